/*
 * Binds one splice list item: the SpliceItem's typeStr goes into a text view and its coverPath
 * goes to ImageLoader for the cover image. setVariable stores the item and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object
 * lock, then rewrites both views when either bit is set. The exchange and delete icons are found
 * by id into slots 3 and 4 and handed to the base class; they carry no bound values.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import splice.SpliceItem;

import moguyun.shipin.android.R;

import util.ImageLoader;

public class ItemEditVideoSpliceBindingImpl extends ItemEditVideoSpliceBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor: slot 3 becomes the
        // exchange icon and slot 4 the delete icon.
        sViewsWithIds.put(R.id.ivSpliceItemExchange, 3);
        sViewsWithIds.put(R.id.ivSpliceItemDelete, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemEditVideoSpliceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, cover at 1, text at 2, and the two id-mapped icons at 3 and 4;
        // the null argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemEditVideoSpliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (stark.common.basic.view.RoundImageView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.coverView.setTag(null);
        setRootTag(root);
        // Forces a first bind even before any item is set, so the text and cover start from a null
        // item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 instead of OR-ing. Nothing is lost, because
                // executeBindings treats 0x1 and 0x2 the same through the 0x3 mask.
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
        // Id 3 is the only variable this layout takes; any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            this.mSpliceItem = (SpliceItem) variable;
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
            // The flags are copied and cleared inside one lock, so a setVariable that runs during
            // the view updates sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String spliceItemCoverPath = null;
        java.lang.String spliceItemTypeStr = null;
        SpliceItem spliceItem = mSpliceItem;

        // Mask 0x3 covers both the item bit and the full-refresh bit. With a null item both
        // strings stay null, so the text is cleared and ImageLoader receives a null path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (spliceItem != null) {
                    // read spliceItem.coverPath
                    spliceItemCoverPath = spliceItem.coverPath;
                    // read spliceItem.typeStr
                    spliceItemTypeStr = spliceItem.typeStr;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spliceItemTypeStr);
            ImageLoader.loadImage(this.coverView, spliceItemCoverPath);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spliceItem
        flag 1 (0x2L): null
    flag mapping end*/
}
