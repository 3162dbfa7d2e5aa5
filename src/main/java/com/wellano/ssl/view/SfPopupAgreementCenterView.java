/*
 * A centered agreement dialog. Two links open WebActivity with a url extra and a title, the finish
 * view exits the process, and the agree view continues only when the checkbox is ticked. Consent
 * is saved as agree = true in the private "agree" preferences, and then the listener is told to
 * dismiss and move on. Without the tick, the consent row plays the ys_animal animation and a toast
 * asks the user to accept both documents first. initView must run before initListen, because the
 * agree handler reads checkBox and ll.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.wellano.ssl.R;
import com.wellano.ssl.SfApp;
import com.wellano.ssl.ui.activity.WebActivity;

public class SfPopupAgreementCenterView extends CenterPopupView {


    private CheckBox checkBox;
    private OnAgreeListen listen;
    private LinearLayout ll;

    public SfPopupAgreementCenterView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListen();
    }
    /**
     * 按钮点击监听
     */
    private void initListen() {

        findViewById(R.id.tv_ys).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the literal string in the url extra and the privacy-policy title in
                // ysorxy. The user-agreement link below differs only in these two values.
                getContext().startActivity(new Intent(getContext(),WebActivity.class).putExtra("url", "app.privacy.url").putExtra("ysorxy","隐私政策"));
            }
        });

        findViewById(R.id.tv_xy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(),WebActivity.class).putExtra("url", "app.protocol.url").putExtra("ysorxy","用户协议"));
            }
        });

        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process at once, without recording any consent.
                System.exit(0);
            }
        });

        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    // The preference is written before the callback, so consent is saved even if
                    // the listener leaves the screen right away.
                    getContext().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree",true).apply();
                    listen.dismissAndToMain();
                }else{
                    Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.ys_animal);
                    ll.startAnimation(animation);
                    Toast.makeText(SfApp.context, "请先同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initView() {
        checkBox = findViewById(R.id.cb);
        ll = findViewById(R.id.ll_ys);
        TextView tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setText(getContext().getResources().getString(R.string.agreement));

    }

    public void setOnAgreeListen(OnAgreeListen listen){
        this.listen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement_layout;
    }

    public interface OnAgreeListen{
        void dismissAndToMain();
    }
}
