/*
 * A centered dialog that collects a phone number and a second code field, and passes both to the
 * listener set through setOnBindPhoneListen. onCreate finds the views before wiring the buttons,
 * because the click handlers read them. The hint color of the phone field signals validation: red
 * when the phone is blank, grey otherwise.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.wellano.ssl.R;

public class BindPhonePopup extends CenterPopupView {

    private EditText etPhone;
    private AppCompatButton btnCancel;
    private AppCompatButton btnSure;
    private EditText etCode;
    private BindPhonePopup.OnBindPhoneListen mListen;


    public BindPhonePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListen();
    }

    /**
     * 按下按钮监听
     */
    private void initListen() {
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Resets the hint to the normal grey, so a red warning from an earlier tap does
                // not remain the next time the popup is shown.
                etPhone.setHintTextColor(Color.parseColor("#A0A0A0"));
            }
        });
        btnSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is checked. Empty or whitespace-only text turns the hint red and
                // sends nothing, while the code may be empty. The untrimmed texts are passed on,
                // and the popup stays open for the listener to close.
                if(!StringUtils.isTrimEmpty(etPhone.getText().toString())) {
                    etPhone.setHintTextColor(Color.parseColor("#A0A0A0"));
                    mListen.bindPhone(etPhone.getText().toString(),etCode.getText().toString());
                }else {
                    etPhone.setHintTextColor(Color.RED);
                }
            }
        });
    }
    /**
     * 初始化控件
     */
    private void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_invitation_code);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSure = findViewById(R.id.btn_sure);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_phone;
    }
    public void setOnBindPhoneListen(BindPhonePopup.OnBindPhoneListen listen){
        mListen = listen;
    }

    public interface OnBindPhoneListen{
        void bindPhone(String phone,String code);
    }

}
