// Stand-in for the stark image editor's TextStickerView: a text (one or more lines) drawn over the picture,
// centred at (layoutX, layoutY) in view coordinates with its scale and rotation; drag to move, pinch to scale.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    public int layoutX, layoutY;
    public float scale = 1f, rotateAngle;
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mLastX, mLastY, mLastDist;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void clearText() {
        setText("");
    }

    /** Back to the middle of the view, unscaled and unrotated. */
    public void resetView() {
        layoutX = getWidth() / 2;
        layoutY = getHeight() / 2;
        scale = 1f;
        rotateAngle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutX == 0 && layoutY == 0) resetView();
    }

    /** Draws the text centred at (x, y), scaled and rotated (degrees) about that point. */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        if (mText.isEmpty()) return;
        String[] lines = mText.split("\n");
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        canvas.scale(scale, scale);
        float baseline = -lineHeight * lines.length / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, 0, baseline, mPaint);
            baseline += lineHeight;
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layoutX, layoutY, scale, rotateAngle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mText.isEmpty()) return false;
        float x = e.getX(), y = e.getY();
        int action = e.getActionMasked();
        if (e.getPointerCount() > 1) {
            float dist = (float) Math.hypot(e.getX(1) - x, e.getY(1) - y);
            if (action == MotionEvent.ACTION_MOVE && mLastDist > 0) scale *= dist / mLastDist;
            mLastDist = dist;
        } else if (action == MotionEvent.ACTION_MOVE && mLastDist == 0) {
            int dx = (int) (x - mLastX), dy = (int) (y - mLastY); // whole pixels, the rest carried over
            layoutX += dx;
            layoutY += dy;
            x = mLastX + dx;
            y = mLastY + dy;
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            mLastDist = 0;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
