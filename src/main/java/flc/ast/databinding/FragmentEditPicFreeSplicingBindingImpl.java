/*
 * Builds the free-splicing layout binding. mapBindings fills three slots: the root LinearLayout at
 * 0, rvFreeSplicing at 1 and ivFreeSplicingAdd at 2. The constructor passes them in the superclass
 * order, image first. As nothing is bound from variables, the rest only maintains a lock-guarded
 * dirty flag: invalidateAll sets it to 0x1, executeBindings zeroes it and hasPendingBindings
 * checks it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import moguyun.shipin.android.R;

public class FragmentEditPicFreeSplicingBindingImpl extends FragmentEditPicFreeSplicingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvFreeSplicing, 1);
        sViewsWithIds.put(R.id.ivFreeSplicingAdd, 2);
    }

    public FragmentEditPicFreeSplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentEditPicFreeSplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is swapped relative to the slots: ivFreeSplicingAdd takes bindings[2] and
        // rvFreeSplicing takes bindings[1].
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is overwritten with 0x1 and a first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true whatever the id, and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock matches the one in invalidateAll, so a concurrent invalidation either lands
            // before this reset or after it.
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; all set until the first invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
