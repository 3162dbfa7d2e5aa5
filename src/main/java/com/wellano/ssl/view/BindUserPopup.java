/*
 * A centered dialog with two text fields. When the bind view is tapped, their trimmed contents go
 * to the OnBindListen callback in the order account name, then account number.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.wellano.ssl.R;

public class BindUserPopup extends CenterPopupView {
    private OnBindListen mListen;
    private EditText etOne;
    private EditText etTwo;
    private TextView tvBind;

    public BindUserPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etOne = findViewById(R.id.et_one);
        etTwo = findViewById(R.id.et_two);
        tvBind = findViewById(R.id.tv_bind);

        tvBind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No validation is done and the popup does not dismiss itself, so empty fields
                // arrive as empty strings. setOnBindListen must have been called before the first
                // tap.
                mListen.bindUser(etOne.getText().toString().trim(),etTwo.getText().toString().trim());
            }
        });
    }

    public void setOnBindListen(OnBindListen listen){
        mListen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_user;
    }

    public interface OnBindListen {
        void bindUser(String accountName,String accountNo);
    }

}
