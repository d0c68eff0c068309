// Stand-in for the stark jigsaw library's PuzzleView: draws a PuzzleLayout at the view's size, each piece
// centre-cropped into its area (grey areas without pieces) with white dividers; tap a piece to select it,
// drag to shift the picture inside its area.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final List<Bitmap> mPieces = new ArrayList<>();
    private final List<float[]> mOffsets = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mLine;
    private PuzzleLayout mLayout;
    private int mHandling = -1;
    private float mLastX, mLastY;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLine = 2 * getResources().getDisplayMetrics().density;
    }

    /** Shows the layout, without pieces. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        mOffsets.clear();
        mHandling = -1;
        invalidate();
    }

    /** Adds pieces to the next free areas, in order. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps) {
            mPieces.add(b);
            mOffsets.add(new float[2]);
        }
        invalidate();
    }

    /** Drops the selection of a piece. */
    public void clearHandling() {
        mHandling = -1;
        invalidate();
    }

    private Path path(int i) {
        float[] q = mLayout.getArea(i);
        mPath.rewind();
        mPath.moveTo(q[0] * getWidth(), q[1] * getHeight());
        for (int k = 2; k < 8; k += 2) mPath.lineTo(q[k] * getWidth(), q[k + 1] * getHeight());
        mPath.close();
        return mPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayout == null) return;
        for (int i = 0; i < mLayout.getAreaCount(); i++) {
            Path p = path(i);
            mPaint.setStyle(Paint.Style.FILL);
            if (i < mPieces.size() && mPieces.get(i) != null) {
                Bitmap b = mPieces.get(i);
                float[] off = mOffsets.get(i);
                p.computeBounds(mRect, true);
                float s = Math.max(mRect.width() / b.getWidth(), mRect.height() / b.getHeight());
                float mx = (b.getWidth() * s - mRect.width()) / 2, my = (b.getHeight() * s - mRect.height()) / 2;
                off[0] = Math.max(-mx, Math.min(mx, off[0]));
                off[1] = Math.max(-my, Math.min(my, off[1]));
                mRect.set(mRect.left - mx + off[0], mRect.top - my + off[1], mRect.right + mx + off[0], mRect.bottom + my + off[1]);
                canvas.save();
                canvas.clipPath(p);
                canvas.drawBitmap(b, null, mRect, mPaint);
                canvas.restore();
            } else {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawPath(p, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mLine * (i == mHandling ? 2 : 1));
            mPaint.setColor(i == mHandling ? 0xFF4E88F1 : Color.WHITE);
            canvas.drawPath(p, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null || mPieces.isEmpty()) return false;
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHandling = -1;
            for (int i = 0; i < Math.min(mPieces.size(), mLayout.getAreaCount()); i++) {
                if (inside(mLayout.getArea(i), x / getWidth(), y / getHeight())) mHandling = i;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mHandling >= 0) {
            mOffsets.get(mHandling)[0] += x - mLastX;
            mOffsets.get(mHandling)[1] += y - mLastY;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /** Whether (x, y) lies in the convex quad q. */
    private static boolean inside(float[] q, float x, float y) {
        int sign = 0;
        for (int k = 0; k < 8; k += 2) {
            float ax = q[k], ay = q[k + 1], bx = q[(k + 2) % 8], by = q[(k + 3) % 8];
            float c = (bx - ax) * (y - ay) - (by - ay) * (x - ax);
            if (c != 0) {
                if (sign != 0 && sign != (c > 0 ? 1 : -1)) return false;
                sign = c > 0 ? 1 : -1;
            }
        }
        return true;
    }
}
