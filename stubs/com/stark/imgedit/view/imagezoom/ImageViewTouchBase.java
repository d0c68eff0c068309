// Stand-in for the stark image editor's ImageViewTouchBase: an ImageView showing its bitmap fitted and
// centred, exposing the matrix that maps bitmap pixels into the view and the bitmap's rect in the view.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    public enum DisplayType { FIT_TO_SCREEN }

    private Matrix mMatrix;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        fit();
    }

    public void setDisplayType(DisplayType type) {
        fit();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        BitmapDrawable d = bm == null ? null : new BitmapDrawable(getResources(), bm);
        if (d != null) d.setTargetDensity(bm.getDensity()); // drawable size = bitmap pixels
        setImageDrawable(d);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        if (mMatrix == null) return;
        mMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            float s = Math.min(vw / (float) dw, vh / (float) dh);
            mMatrix.setScale(s, s);
            mMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        setImageMatrix(mMatrix);
    }

    /** A copy of the matrix mapping the bitmap into the view. */
    public Matrix getImageViewMatrix() {
        return new Matrix(mMatrix);
    }

    /** The bitmap's rect in view coordinates, or null without a bitmap. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        return r;
    }
}
