// Stand-in for the stark image editor's StickerView: the stickers placed over the picture, each a bitmap
// with its matrix in view coordinates (bank, in order of addition); drag one to move it, pinch to scale it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNextKey;
    private StickerItem mCurrent;
    private float mLastX, mLastY, mLastDist;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setColor(0xFFFFFFFF);
        mBorder.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Places the sticker in the middle of the view, at most half the view's size. */
    public void addBitImage(Bitmap bitmap) {
        if (bitmap == null) return;
        StickerItem item = new StickerItem(bitmap);
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float s = getWidth() == 0 ? 1 : Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bw, bh));
        item.matrix.setScale(s, s);
        item.matrix.postTranslate((getWidth() - bw * s) / 2f, (getHeight() - bh * s) / 2f);
        bank.put(++mNextKey, item);
        mCurrent = item;
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    private RectF rectOf(StickerItem item) {
        RectF r = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
        item.matrix.mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            if (item == mCurrent) canvas.drawRect(rectOf(item), mBorder);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mCurrent = null;
            for (StickerItem item : bank.values()) if (rectOf(item).contains(x, y)) mCurrent = item;
            invalidate();
        } else if (mCurrent != null && e.getPointerCount() > 1) {
            float dist = (float) Math.hypot(e.getX(1) - x, e.getY(1) - y);
            if (action == MotionEvent.ACTION_MOVE && mLastDist > 0) {
                float f = dist / mLastDist;
                mCurrent.matrix.postScale(f, f, (x + e.getX(1)) / 2, (y + e.getY(1)) / 2);
                invalidate();
            }
            mLastDist = dist;
            return true;
        } else if (mCurrent != null && action == MotionEvent.ACTION_MOVE && mLastDist == 0) {
            mCurrent.matrix.postTranslate(x - mLastX, y - mLastY);
            invalidate();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) mLastDist = 0;
        mLastX = x;
        mLastY = y;
        return mCurrent != null;
    }
}
