/*
 * An attached popup that shows a tip text supplied by the caller. When the library builds the
 * popup content, applyBg moves the background drawn on the inflated layout onto the attach
 * container and gives that container a 20dp elevation shadow. The tip text can only be set after
 * onCreate has found the text view.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.wellano.ssl.R;

public class AddFilePopup extends AttachPopupView {

    private TextView tvTipContent;

    public AddFilePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvTipContent = findViewById(R.id.tv_tip_content);
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        applyBg();
    }

    protected void applyBg() {
        // A new drawable is built from the constant state, so the container gets its own instance.
        // The inner view's background is cleared only when that copy succeeds, which leaves a
        // single visible background.
        if (getPopupImplView().getBackground() != null) {
            Drawable.ConstantState drawableConstantState = getPopupImplView().getBackground().getConstantState();
            if (drawableConstantState != null) {
                Drawable drawable = drawableConstantState.newDrawable(getResources());
                attachPopupContainer.setBackground(drawable);
                getPopupImplView().setBackground(null);
            }
        }
        attachPopupContainer.setElevation(XPopupUtils.dp2px(getContext(), 20f));
    }

    /**
     * Sets the tip text despite its name. It must be called after onCreate, because until then
     * tvTipContent has not been looked up.
     */
    public void getText(String text){
        tvTipContent.setText(text);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_file;
    }




}
