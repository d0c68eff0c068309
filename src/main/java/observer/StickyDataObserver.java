/*
 * Adapter observer that sends every kind of data change, whole or ranged, to onChanged. onChanged
 * resets the sticky offset on the decoration passed to the constructor.
 */
package observer;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.sticky.StickyItemDecoration;

/** Any change of the list data makes the sticky head bind again. */
public class StickyDataObserver extends RecyclerView.AdapterDataObserver {
    private final StickyItemDecoration decoration;

    public StickyDataObserver(StickyItemDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        // Range details are ignored: inserts, removals, moves and changes all lead to this one
        // reset.
        StickyItemDecoration.resetStickyOffset(decoration);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
