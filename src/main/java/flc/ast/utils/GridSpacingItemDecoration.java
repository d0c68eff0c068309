package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在RecyclerView条目之间插入横纵向间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds a column count and spacings in px. It is used as a divisor, so it must be above zero.
     */
    public int spanCount; // 每一行显示的数量
    public int horizontalSpacing; // 横向间距
    public int verticalSpacing;
    /**
     * -1 means the last row keeps verticalSpacing as its bottom offset.
     */
    public int lastRowSpacing = -1; // 最后一行的纵向间距 默认是不使用

    /**
     * 默认版本 横纵向间距一样
     *
     * @param spanCount spanCount 每一行显示的图标数量
     * @param spacing   itemSpacing 布局间距 这里需要传入单位为DP的间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(spacing);
        this.verticalSpacing = dpToPx(spacing);
    }

    /**
     * 横纵向间距不一样
     *
     * @param spanCount spanCount 每一行显示的图标数量
     * @param itemx     x轴布局间距 这里需要传入单位为DP的间距
     * @param itemy     y轴布局间距 这里需要传入单位为DP的间距
     */
    public GridSpacingItemDecoration(int spanCount, int itemx, int itemy) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(itemx);
        this.verticalSpacing = dpToPx(itemy);
    }

    /**
     * 横纵向间距不一样(底部间距)
     *
     * @param spanCount    spanCount 每一行显示的图标数量
     * @param itemx        x轴布局间距 这里需要传入单位为DP的间距
     * @param itemy        y轴布局间距 这里需要传入单位为DP的间距
     * @param lastRowSpace 最后一行布局底部间距 这里需要传入单位为DP的间距
     */
    public GridSpacingItemDecoration(int spanCount, int itemx, int itemy, int lastRowSpace) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(itemx);
        this.verticalSpacing = dpToPx(itemy);
        this.lastRowSpacing = dpToPx(lastRowSpace);
    }

    /**
     * dp转px
     *
     * @param dp dp
     * @return 返回px
     */
    public int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest px: 3dp at density 2.75 is 8.25, giving 8. This uses
        // the system display metrics, not the RecyclerView's context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Each item takes a share of the gap so that all items keep the same width. With 3 columns
        // and 30px, columns 0/1/2 get left 0/10/20 and right 20/10/0. Adjacent items are then 30px
        // apart.
        int column = position % spanCount;
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // 设置上下间距
        outRect.bottom = verticalSpacing;
        // With 7 items in 3 columns there are 3 rows. Position 6 falls in row 3, the last row.
        int totalRows = (int) Math.ceil((double) parent.getAdapter().getItemCount() / spanCount);
        int currentRow = position / spanCount + 1;
        if (currentRow == totalRows && lastRowSpacing != -1) {
            // 如果是最后一行，使用指定的最后一行底部间距
            outRect.bottom = lastRowSpacing;
        }

    }

}
