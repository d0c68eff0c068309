/*
 * Span lookup for a grid with head rows. It asks the adapter for each position's view type and
 * gives head rows the manager's full span count.
 */
package layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Head rows span the whole grid; other items keep the original span size. */
public class HeadSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final RecyclerView.Adapter<?> adapter;
    private final int headType;
    private final GridLayoutManager manager;
    private final GridLayoutManager.SpanSizeLookup original;

    public HeadSpanSizeLookup(RecyclerView.Adapter<?> adapter, int headType, GridLayoutManager manager,
                              GridLayoutManager.SpanSizeLookup original) {
        this.adapter = adapter;
        this.headType = headType;
        this.manager = manager;
        this.original = original;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == headType) {
            return manager.getSpanCount();
        }
        // Non-head items defer to the wrapped lookup, or take one span when none was given. With 3
        // spans, a head returns 3 and a normal cell 1.
        return original != null ? original.getSpanSize(position) : 1;
    }
}
