// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (not served): a popup centred over the activity.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    /**
     * No width cap here, unlike XPopup's centred popups.
     */
    public CenterPopupView(Context context) {
        super(context);
    }
}
