// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupCallback (not served): a popup's life-cycle callbacks.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** Once per popup, after its onCreate. */
    void onCreated();

    /** On every show, before the popup is added. */
    void beforeShow();

    void onShow();

    void onDismiss();

    /** True when the callback has handled the back key itself. */
    boolean onBackPressed();
}
