/*
 * A full-width positioned popup that shows one text supplied by the caller.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.wellano.ssl.R;

public class QQMsgPopup extends PositionPopupView {

    private TextView tvContent;

    public QQMsgPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Works only after onCreate has looked up tvContent. The text is not kept anywhere else, so it
     * must be set once the popup has been created.
     */
    public void setShowContent(String content){
        tvContent.setText(content);
    }


    @Override
    protected int getMaxWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels; //   全屏弹窗
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qq_msg;
    }
}
