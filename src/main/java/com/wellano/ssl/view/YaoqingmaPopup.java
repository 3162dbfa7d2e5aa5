/*
 * A centered dialog with one code field: cancel dismisses it, and confirm passes the trimmed text
 * to the OnCodeInputListen callback.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.CenterPopupView;
import com.wellano.ssl.R;

public class YaoqingmaPopup extends CenterPopupView {


    private EditText etCode;
    private AppCompatButton btnCancel;
    private AppCompatButton btnSure;
    private OnCodeInputListen mListen;



    public YaoqingmaPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The views are looked up before the listeners are attached, because the handlers read
        // etCode.
        etCode = findViewById(R.id.et_code);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSure = findViewById(R.id.btn_sure);

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after confirm and does not check for emptiness, so a blank
                // entry arrives as an empty string and the listener decides whether to dismiss.
                // setOnCodeInputListen must have been called before the first tap.
                mListen.inputCode(etCode.getText().toString().trim());
            }
        });
    }

    public void setOnCodeInputListen(YaoqingmaPopup.OnCodeInputListen listen){
        mListen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yaoqingma;
    }

    public interface OnCodeInputListen{
        void inputCode(String code);
    }

}
