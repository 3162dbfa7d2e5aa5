/*
 * A full-width positioned popup that shows a notification message and closes through its close
 * view.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.wellano.ssl.R;

public class NotificationPopup extends PositionPopupView {
    public NotificationPopup(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        initListen();
    }
    /**
     * 关闭按钮监听
     */
    private void initListen() {

        findViewById(R.id.tvClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // After dismissing, it stores isKnow = true in the private "know" preferences. The
                // write is applied asynchronously, and the acknowledgement lasts beyond this
                // popup.
                getContext().getSharedPreferences("know",Context.MODE_PRIVATE).edit().putBoolean("isKnow",true).apply();
            }
        });
    }
    @Override
    protected int getPopupWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels; //   全屏弹窗
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }
}
