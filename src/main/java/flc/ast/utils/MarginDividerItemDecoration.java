/*
 * Draws a rectangle below each visible RecyclerView child except the last, spanning the parent's
 * width inside its left and right padding, without reserving any layout space for it.
 */
package flc.ast.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线
 */
public class MarginDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(); // 分割线画笔

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 设置分割线的间距 left top right bottom
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Sets the line thickness: top and bottom differ by this value, so at 0 they coincide.
        int height = 0; // 分割线高度
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // 遍历每个子项，在底部绘制分割线
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // 将 ViewGroup.LayoutParams 转换为 RecyclerView.LayoutParams
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 计算绘制分割线的起始位置和结束位置，加上bottomMargin来考虑间距
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + height;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
