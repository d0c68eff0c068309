// Stand-in for the stark image editor's MosaicPaintView: a transparent layer the size of the view painted
// with the finger in a colour and width; in eraser mode the finger clears strokes with its own width.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MosaicPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private int mColor = Color.RED;
    private float mWidth = 15, mEraserWidth = 15;
    private boolean mEraser;
    private float mLastX, mLastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setEraserWidth(float width) {
        mEraserWidth = width;
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /** The painted layer, in view coordinates (null before the view has a size). */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    /** Clears everything painted. */
    public void reset() {
        if (mPaintBit != null) mPaintBit.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mPaintBit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPaintCanvas == null) return false;
        float x = e.getX(), y = e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                mLastX = x;
                mLastY = y;
            }
            mPaint.setColor(mColor);
            mPaint.setStrokeWidth(mEraser ? mEraserWidth : mWidth);
            mPaint.setXfermode(mEraser ? mClear : null);
            mPaintCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
            mLastX = x;
            mLastY = y;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) canvas.drawBitmap(mPaintBit, 0, 0, null);
    }
}
