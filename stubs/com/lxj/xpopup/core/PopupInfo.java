// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (not served): the options an XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    public int offsetY;
    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
