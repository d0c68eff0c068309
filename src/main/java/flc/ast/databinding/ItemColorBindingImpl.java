/*
 * Paints one view inside a FrameLayout with the colour of a MyColorBean. Setting the item raises
 * bit 0 and invalidateAll bit 1; executeBindings snapshots and clears those flags under the lock
 * and, when either is set and an item exists, replaces the view's background with a drawable of
 * that colour.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.bean.picEdit.MyColorBean;

public class ItemColorBindingImpl extends ItemColorBinding {

    /**
     * Null map: both slots, root and colour view, are found by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.view.View mboundView1;

    public ItemColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((android.view.View) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and asks for a first pass, which does nothing until an item is
        // set.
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
        if (3 == variableId) {
            this.mItem = (MyColorBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemColor = 0;
        MyColorBean item = mItem;

        // Example: a new row given an item holds 0x2 | 0x1 = 0x3, so the background is set once; a
        // later pass with all flags clear skips this block.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.color
            itemColor = item.getColor();

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
