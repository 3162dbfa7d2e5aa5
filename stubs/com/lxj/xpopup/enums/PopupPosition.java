// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (not served): where an attached popup goes.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup also has Left, Right and Top.
     */
    Bottom
}
