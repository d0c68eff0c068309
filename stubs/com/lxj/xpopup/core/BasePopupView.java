// Stand-in for XPopup's BasePopupView: the popup's own layout (getImplLayoutId) is inflated into this view on the
// first show(), then onCreate() runs; subclasses put the view in a window (HorizontalAttachPopupView: a PopupWindow).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean mCreated;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!mCreated) {
            mCreated = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        doShow();
        return this;
    }

    public void dismiss() {
        doDismiss();
    }

    protected abstract void doShow();

    protected abstract void doDismiss();
}
