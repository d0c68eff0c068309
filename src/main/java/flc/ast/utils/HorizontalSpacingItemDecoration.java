/*
 * Adds horizontal gaps around RecyclerView items by setting only left and right offsets. Every
 * item gets the item gap on its right, the first item also gets the start gap on its left, and the
 * last item's right gap is swapped for the end gap. The constructors convert dp to pixels once,
 * and getItemOffsets reads only these pixel fields.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这是一个 在RecyclerView左右添加间距的工具类
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing = 0; // 条目间距
    public int startSpacing = 0; // 起始间距
    public int endSpacing = 0; // 末尾间距

    /***
     * 全局生效 这里传入单位为DP的间距
     */
    public HorizontalSpacingItemDecoration(int horizontalSpacing) {
        this.spacing = dpToPx(horizontalSpacing);
        this.startSpacing = dpToPx(horizontalSpacing);
        this.endSpacing = dpToPx(horizontalSpacing);
    }

    /**
     * 可以单独设置起始/末尾间距的 版本 这里传入单位为DP的间距
     *
     * @param spacing  条目间距
     * @param startGap 起始间距
     * @param endGap   末尾间距
     */
    public HorizontalSpacingItemDecoration(int startGap, int endGap, int spacing) {
        this.spacing = dpToPx(spacing);
        this.startSpacing = dpToPx(startGap);
        this.endSpacing = dpToPx(endGap);
    }

    /**
     * dp转px
     *
     * @param dp dp
     * @return 返回px
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, giving 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // An adapter must be attached here, since its item count is read directly to find the last
        // position.
        int childCount = parent.getAdapter().getItemCount(); // item count
        // The item gap is set first so the end-gap check below can overwrite it. With a single
        // item, position 0 is both first and last, so it gets the start gap on the left and the
        // end gap on the right.
        outRect.right = spacing;
        if (position == 0) {
            outRect.left = startSpacing;
        }
        if (position == childCount - 1) {
            outRect.right = endSpacing;
        }
    }

}
