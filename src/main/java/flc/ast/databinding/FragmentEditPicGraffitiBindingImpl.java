/*
 * Builds the graffiti layout binding. The id table puts five views in slots 1 to 5 of a six-slot
 * array, with the root FrameLayout at 0. The constructor passes the slots to
 * FragmentEditPicGraffitiBinding in its parameter order. Nothing is bound from variables, so the
 * remaining methods only set, test and clear a dirty flag under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import moguyun.shipin.android.R;

public class FragmentEditPicGraffitiBindingImpl extends FragmentEditPicGraffitiBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBrush, 1);
        sViewsWithIds.put(R.id.ivEraser, 2);
        sViewsWithIds.put(R.id.sb_pen_size, 3);
        sViewsWithIds.put(R.id.sb_eraser_size, 4);
        sViewsWithIds.put(R.id.rvGraffiti, 5);
    }

    public FragmentEditPicGraffitiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentEditPicGraffitiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from slot order for the SeekBars. sbEraserSize takes
        // bindings[4] (the sb_eraser_size id) and sbPenSize takes bindings[3] (sb_pen_size);
        // swapping these would put each bar on the wrong field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (AppCompatSeekBar) bindings[4]
            , (AppCompatSeekBar) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, replacing the all-ones value from the field initializer, and
        // schedules a pass.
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
            // Always true, with nothing stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass consists only of this reset, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; all set until the first invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
