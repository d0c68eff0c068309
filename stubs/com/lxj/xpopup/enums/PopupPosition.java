// Stand-in for XPopup's PopupPosition: the side of the anchor a horizontal attach popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup also has Top and Bottom.
     */
    Left, Right
}
