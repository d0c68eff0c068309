package flc.ast.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the sticky head view above the list; {@link StickyItemDecoration} binds and offsets it. */
public class StickyHeadContainer extends FrameLayout {
    /** The adapter position the head shows, Integer.MIN_VALUE when it must bind again. */
    public int dataPosition = Integer.MIN_VALUE;
    /**
     * currentOffset is the vertical shift for the next layout; lastOffset is the one applied last.
     */
    public int currentOffset;
    public int lastOffset;
    public DataCallback dataCallback;

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public int getLastStickyHeadPosition() {
        return dataPosition;
    }

    public int getChildHeight() {
        View child = getChildAt(0);
        // Returns 0 until a head view has been added.
        return child == null ? 0 : child.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = getChildAt(0);
        if (child != null) {
            // Layout puts the child back at its laid-out position, so the offset is applied again
            // after every pass.
            child.offsetTopAndBottom(currentOffset);
            lastOffset = currentOffset;
        }
    }

    /** Binds the head's content when the sticky group changes. */
    public interface DataCallback {
    }
}
