// Stand-in for the stark image editor's CropImageView: the crop frame over the picture (view coordinates),
// kept inside the picture's rect, with a free or fixed width/height ratio; drag inside to move it, drag a
// corner to resize it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF mBounds = new RectF();
    private final RectF mCrop = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouch;
    private float mRatio = -1;
    private int mDrag = -1; // 0..3 corner (bit 0: right, bit 1: bottom), 4 move
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouch = 24 * getResources().getDisplayMetrics().density;
    }

    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, -1);
    }

    /** Sets the picture's rect; ratio -1 crops all of it, else the largest centred rect of width/height ratio. */
    public void setRatioCropRect(RectF rect, float ratio) {
        if (rect == null) return;
        mBounds.set(rect);
        mRatio = ratio;
        float w = rect.width(), h = rect.height();
        if (ratio > 0) {
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        mCrop.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        invalidate();
    }

    /** A copy of the crop rect in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCrop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = mCrop.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    float cx = (i & 1) == 0 ? mCrop.left : mCrop.right, cy = (i & 2) == 0 ? mCrop.top : mCrop.bottom;
                    if (Math.hypot(x - cx, y - cy) < mTouch) mDrag = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 4) {
                    float dx = Math.max(mBounds.left - mCrop.left, Math.min(mBounds.right - mCrop.right, x - mLastX));
                    float dy = Math.max(mBounds.top - mCrop.top, Math.min(mBounds.bottom - mCrop.bottom, y - mLastY));
                    mCrop.offset(dx, dy);
                } else if (mDrag >= 0) {
                    boolean right = (mDrag & 1) != 0, bottom = (mDrag & 2) != 0;
                    float ax = right ? mCrop.left : mCrop.right, ay = bottom ? mCrop.top : mCrop.bottom;
                    float px = Math.max(mBounds.left, Math.min(mBounds.right, x));
                    float py = Math.max(mBounds.top, Math.min(mBounds.bottom, y));
                    float w = Math.max(Math.abs(px - ax), mTouch), h = Math.max(Math.abs(py - ay), mTouch);
                    if (mRatio > 0) {
                        if (w / h > mRatio) w = h * mRatio;
                        else h = w / mRatio;
                    }
                    float nx = right ? ax + w : ax - w, ny = bottom ? ay + h : ay - h;
                    mCrop.set(Math.min(ax, nx), Math.min(ay, ny), Math.max(ax, nx), Math.max(ay, ny));
                    mCrop.intersect(mBounds);
                }
                invalidate();
                break;
            default:
                mDrag = -1;
        }
        mLastX = x;
        mLastY = y;
        return mDrag >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCrop.isEmpty()) return;
        int w = getWidth(), h = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, mCrop.top, mPaint);
        canvas.drawRect(0, mCrop.bottom, w, h, mPaint);
        canvas.drawRect(0, mCrop.top, mCrop.left, mCrop.bottom, mPaint);
        canvas.drawRect(mCrop.right, mCrop.top, w, mCrop.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(1);
        for (int i = 1; i < 3; i++) {
            float gx = mCrop.left + mCrop.width() * i / 3, gy = mCrop.top + mCrop.height() * i / 3;
            canvas.drawLine(gx, mCrop.top, gx, mCrop.bottom, mPaint);
            canvas.drawLine(mCrop.left, gy, mCrop.right, gy, mPaint);
        }
        mPaint.setStrokeWidth(mTouch / 8);
        canvas.drawRect(mCrop, mPaint);
    }
}
