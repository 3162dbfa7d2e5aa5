// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served): a popup is a FrameLayout laid over the
// activity's content (android.R.id.content) while it shows; its layout is inflated on the first show, before onCreate.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.asCustom / asLoading; a popup shown without a builder keeps the defaults. */
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the popup's own layout; the overlay around it is this view. */
    final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = BasePopupView.this.getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec));
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(container);
        setFocusableInTouchMode(true);
    }

    /** Called once, on the first show, after the layout is inflated. */
    protected void onCreate() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show, between the inflation and onCreate. */
    protected void initPopupContent() {
    }

    protected View getPopupImplView() {
        return implView;
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: as wide as the layout wants. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Places the content in the overlay; centred here, the subclasses follow the builder's options. */
    void placeContent(FrameLayout.LayoutParams params, View parent) {
        params.gravity = Gravity.CENTER;
    }

    /** Like XPopup, attaches on a later turn of the main looper: code run after show() comes first. */
    public BasePopupView show() {
        handler.post(() -> {
            if (getParent() != null) {
                return;
            }
            // Shown over android.R.id.content here; XPopup adds the popup to the window's decor
            // view or to its own dialog.
            ViewGroup parent = activityOf(getContext()).findViewById(android.R.id.content);
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (!created) {
                created = true;
                if (getImplLayoutId() != 0) {
                    implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
                    container.addView(implView);
                }
                initPopupContent();
                onCreate();
                if (callback != null) {
                    callback.onCreated();
                }
            }
            LayoutParams params = new LayoutParams(getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            placeContent(params, parent);
            container.setLayoutParams(params);
            setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
            if (callback != null) {
                callback.beforeShow();
            }
            // Added at once with no animation; XPopup animates the content and the shadow in.
            parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            requestFocus();
            if (callback != null) {
                callback.onShow();
            }
        });
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Removes the popup, then runs {@code after} on the main thread. */
    public void dismissWith(Runnable after) {
        // Removed at once; XPopup first plays a dismiss animation and calls onDismiss after it
        // ends.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss();
            }
        }
        if (after != null) {
            handler.post(after);
        }
    }

    public void delayDismiss(long delay) {
        delayDismissWith(delay, null);
    }

    public void delayDismissWith(long delay, Runnable after) {
        handler.postDelayed(() -> dismissWith(after), delay);
    }

    /** A touch outside the content dismisses the popup when the builder allows it; no touch passes through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && !onContent(event)) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (event.getAction() == KeyEvent.ACTION_UP && (callback == null || !callback.onBackPressed())
                && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private boolean onContent(MotionEvent event) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
