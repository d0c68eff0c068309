/*
 * Creates the binding for a layout with no variables and a single view that has an id. mapBindings
 * returns a two-slot array holding the root and the soundtrack list, and the constructor casts
 * slot 1 into the base field and tags the root with a string resource. invalidateAll sets
 * dirtyFlags to 1, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import moguyun.shipin.android.R;

public class FragmentEditVideoSoundtrackBindingImpl extends FragmentEditVideoSoundtrackBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view with an id; slot 0 is the root, which is why mapBindings is
        // given 2 slots.
        sViewsWithIds.put(R.id.rvSoundtrack, 1);
    }

    public long dirtyFlags = -1l;

    public FragmentEditVideoSoundtrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentEditVideoSoundtrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is replaced with the text of R.string.video_soundtrack.
        mboundView0.setTag(mboundView0.getResources().getString(R.string.video_soundtrack));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write and the clear in executeBindings from interleaving.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
