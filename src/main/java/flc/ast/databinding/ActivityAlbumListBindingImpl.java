/*
 * Concrete binding for the album-list layout. It maps three view ids into a 4-slot array, casts
 * the slots into the superclass fields, and keeps only the dirtyFlags counter, since nothing is
 * bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import moguyun.shipin.android.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityAlbumListBindingImpl extends ActivityAlbumListBinding {

    /**
     * The values are slot indices. event5Container takes slot 3 even though it is the second field
     * in the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.rvAlbumList, 2);
        viewIdMap.put(R.id.event5Container, 3);
    }

    public ActivityAlbumListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots: the root plus three mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private ActivityAlbumListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 is passed before slot 2 to match the superclass parameter order (event5Container,
        // then rvAlbumList).
        super(dataBindingComponent, view, 0, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[3],
                (RecyclerView) bindings[2]);
        // invalidateAll below resets this to 1.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the binding to its root view so the view can return it later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work; no views take bound values.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks for a deferred executeBindings call.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
