// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (not served): a popup under the builder's atView
// (PopupPosition.Bottom), aligned on its left edge; attachPopupContainer holds the popup's layout.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = container;
    }

    @Override
    void placeContent(FrameLayout.LayoutParams params, View parent) {
        // Always below atView here, ignoring popupPosition; XPopup also places it above when the
        // space below is short.
        params.gravity = Gravity.TOP | Gravity.START;
        View atView = popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        atView.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        params.leftMargin = at[0] - origin[0];
        params.topMargin = at[1] - origin[1] + atView.getHeight();
    }
}
