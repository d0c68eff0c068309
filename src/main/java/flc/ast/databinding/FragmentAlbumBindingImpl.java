/*
 * Builds the album screen binding. mapBindings fills a six-slot array using the id table, with the
 * root NestedScrollView in slot 0. The private constructor hands the slots to FragmentAlbumBinding
 * in the order its parameters expect. Dirty state is one long guarded by the object's lock:
 * invalidateAll writes 0x2, executeBindings clears it and hasPendingBindings tests it for nonzero.
 * A click listener can be stored, but no view receives it here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivPrivate, 2);
        sViewsWithIds.put(R.id.rvPublicAlbum, 3);
        sViewsWithIds.put(R.id.rvPrivateAlbum, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of order to match the superclass parameters. For example,
        // rvPrivateAlbum takes bindings[4] and rvPublicAlbum takes bindings[3], matching the ids
        // put at 4 and 3 above.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (StkRecycleView) bindings[4]
            , (StkRecycleView) bindings[3]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones flags, set by the field initializer after super returns, with
        // 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the click listener variable
        if (1 == variableId) {
            // Only the field is written. No dirty bit is set and no rebind is requested, so
            // executeBindings does nothing with the listener.
            mClickListener = (View.OnClickListener) variable;
        }
        else {
            // Any other id leaves state untouched and returns false, telling the caller the
            // variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so the pass just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; all set until the first invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
