/*
 * Keeps a pinned section header above a RecyclerView in step with scrolling. On each draw it finds
 * the first visible adapter position for grid, linear or staggered layouts. It then walks back
 * from that position to the nearest item whose view type is headerViewType and treats that item as
 * the sticky section. When the section changes, it rebinds the header's date and select-all icon
 * through the album activity reached via the container's callback. It then slides the header up as
 * the next header pushes into it, while the container's dataPosition, lastOffset and currentOffset
 * carry state between draws.
 */
package flc.ast.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import flc.ast.activity.AlbumManageActivity.HeadDataListener;
import flc.ast.activity.AlbumManageActivity.StickyListener;

import moguyun.shipin.android.R;

import observer.StickyDataObserver;

import stark.common.basic.utils.TimeUtil;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public StickyHeadContainer headContainer;
    public StickyHeaderListener listener;
    public int headerViewType;
    public boolean enabled = true;
    public int firstVisiblePosition;
    /**
     * Adapter position of the pinned header, kept between frames; it is -1 right after a new
     * adapter is seen.
     */
    public int stickyPosition;
    public RecyclerView.Adapter adapter;
    /**
     * First visible position of each span, reallocated on every draw when a staggered grid is
     * used.
     */
    public int[] spanFirstPositions;

    public StickyItemDecoration(StickyHeadContainer container, int headerViewType) {
        headContainer = container;
        this.headerViewType = headerViewType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling hides the header at once; after re-enabling, it appears again only when a
        // later onDraw passes its checks.
        if (!enabled) {
            headContainer.setVisibility(View.INVISIBLE);
        }
    }

    public static void resetStickyOffset(StickyItemDecoration decoration) {
        // MIN_VALUE never matches a real position, so the next onDraw treats the section as
        // changed and rebinds the header content.
        decoration.headContainer.dataPosition = Integer.MIN_VALUE;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A newly seen adapter resets the sticky position and gets its own data observer,
        // registered once for as long as it stays the parent's adapter.
        if (this.adapter != adapter) {
            this.adapter = adapter;
            stickyPosition = -1;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(new StickyDataObserver(this));
            }
        }
        if (this.adapter == null) {
            return;
        }

        int position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            position = gridLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            position = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Each span reports its own first visible item and the smallest is used; spans at 4
            // and 3 give 3.
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            spanFirstPositions = new int[spanCount];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(spanFirstPositions);
            position = Integer.MAX_VALUE;
            for (int itemPosition : spanFirstPositions) {
                position = Math.min(itemPosition, position);
            }
        } else {
            // Other layout managers fall back to position 0, so the search below starts from the
            // top.
            position = 0;
        }
        firstVisiblePosition = position;

        // Nearest header at or above the first visible item
        int stickyPosition = -1;
        // Steps upward one position at a time, so the cost grows with the distance to the previous
        // header; an empty list gives -1 and the loop is skipped.
        for (int index = firstVisiblePosition; index >= 0; --index) {
            int itemViewType = adapter.getItemViewType(index);
            if (headerViewType == itemViewType) {
                stickyPosition = index;
                break;
            }
        }
        // A frame that finds no header at or above keeps the previously found sticky position
        // rather than clearing it.
        if (stickyPosition >= 0 && this.stickyPosition != stickyPosition) {
            this.stickyPosition = stickyPosition;
        }
        // Hides the header when disabled, when no header has been found, or when the first visible
        // item lies above the pinned header. dataPosition is reset, so the content is rebound when
        // the header shows again.
        if (!enabled || firstVisiblePosition < this.stickyPosition || this.stickyPosition == -1) {
            if (listener != null) {
                StickyListener itemUpdatedListener = (StickyListener) listener;
                itemUpdatedListener.container.dataPosition = Integer.MIN_VALUE;
                itemUpdatedListener.container.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Probes the child just below the header's bottom edge at the horizontal centre; the added
        // 0.01 puts the point just past that edge.
        View firstViewUnder = parent.findChildViewUnder(c.getWidth() / 2, headContainer.getChildHeight() + 0.01f);
        // Rebind the header content only when the sticky section changed
        StickyHeadContainer.DataCallback dataCallback = headContainer.dataCallback;
        if (dataCallback != null && headContainer.dataPosition != this.stickyPosition) {
            HeadDataListener headDataListener = (HeadDataListener) dataCallback;
            // The stored date is treated as seconds and scaled to milliseconds for TimeUtil;
            // 1,000,000 becomes 1,000,000,000.
            long dateAdded = headDataListener.activity.mFileManageAdapter.getItem(this.stickyPosition).entity.getDateAdded() * 1000L;
            headDataListener.activity.mDataBinding.selectHead.tvItemTime
                    .setText(TimeUtil.timeByPattern(dateAdded, "yyyy-MM-dd"));
            // The icon follows the adapter's isSelectAll answer for this section's header
            // position.
            boolean selectAll = headDataListener.activity.mFileManageAdapter.isSelectAll(this.stickyPosition);
            headDataListener.activity.mDataBinding.selectHead.ivSelectAll
                    .setImageResource(selectAll ? R.drawable.dj_qx : R.drawable.dj_qx2);
        }
        // Recorded after binding, so later frames skip rebinding while the same section stays
        // pinned.
        headContainer.dataPosition = this.stickyPosition;
        position = parent.getChildAdapterPosition(firstViewUnder);
        boolean headerUnder = false;
        if (position != RecyclerView.NO_POSITION) {
            int viewType = adapter.getItemViewType(position);
            if (headerViewType == viewType) {
                headerUnder = true;
            }
        }

        int offset;
        // When the next header sits just below the pinned one, the pinned header is pushed up by
        // the overlap. With a header height of 50 and the next header's top at 30, the offset is
        // -20; otherwise it is 0.
        if (headerUnder && firstViewUnder.getTop() > 0) {
            offset = firstViewUnder.getTop() - headContainer.getChildHeight();
        } else {
            offset = 0;
        }
        if (listener != null) {
            StickyListener itemUpdatedListener = (StickyListener) listener;
            StickyHeadContainer container = itemUpdatedListener.container;
            // offsetTopAndBottom moves the child by a delta, so only the change is applied; going
            // from -20 to -35 shifts the child by -15.
            if (container.lastOffset != offset) {
                container.currentOffset = offset;
                ViewCompat.offsetTopAndBottom(container.getChildAt(0), container.currentOffset - container.lastOffset);
            }
            // Remembers the applied offset, so repeated frames with the same offset move nothing.
            container.lastOffset = container.currentOffset;
            itemUpdatedListener.container.setVisibility(View.VISIBLE);
        }
    }

    // Listener that shows, hides and offsets the sticky header
    public interface StickyHeaderListener {

    }
}
