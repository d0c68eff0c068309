// Stand-in for XPopup's HorizontalAttachPopupView: a PopupWindow opened beside the anchor view (popupInfo.atView),
// on the side popupInfo.popupPosition asks for when it fits, vertically centred on the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class HorizontalAttachPopupView extends BasePopupView {
    private PopupWindow mWindow;

    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void doShow() {
        View anchor = popupInfo.atView;
        if (anchor == null) throw new IllegalStateException("atView() must be set to show an attach popup");
        if (mWindow == null) {
            mWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mWindow.setOutsideTouchable(true);
        }
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        boolean left = popupInfo.popupPosition == PopupPosition.Right
                ? loc[0] + anchor.getWidth() + w > screenW
                : loc[0] >= w;
        mWindow.showAsDropDown(anchor, left ? -w : anchor.getWidth(), -(anchor.getHeight() + h) / 2);
    }

    @Override
    protected void doDismiss() {
        if (mWindow != null) mWindow.dismiss();
        if (popupInfo.isDestroyOnDismiss) mWindow = null;
    }
}
