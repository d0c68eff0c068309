/*
 * Builds the binding for a layout that declares no variables. The constructor has mapBindings
 * gather the root and three views that carry ids into an array, casts three of those slots into
 * the base fields and attaches the binding to the root. dirtyFlags starts at -1, invalidateAll
 * resets it to 1 and schedules a pass, and executeBindings only clears it, so hasPendingBindings
 * turns false after the first pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentEditPicTextBindingImpl extends FragmentEditPicTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array; slot 0 is the root, so mapBindings is
        // given 4 slots for these three ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview10, 1);
        sViewsWithIds.put(R.id.etPicTextAdd, 2);
        sViewsWithIds.put(R.id.rvPicTextColorList, 3);
    }

    public long dirtyFlags = -1l;

    public FragmentEditPicTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentEditPicTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by number, not by name: slot 2 (etPicTextAdd) becomes editText and
        // slot 3 becomes recyclerView, so any change to an index above needs the same change here.
        super(bindingComponent, root, 0
            , (StkEditText) bindings[2]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[1]
            );
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the clear in executeBindings from interleaving.
        synchronized(this) {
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
