/*
 * Binds the rename dialog layout to its views. The static id table tells mapBindings which array
 * slot each of four views goes into. The private constructor casts those slots into the fields of
 * DialogRenameBinding. No variables are read, so the remaining methods only set, test and clear
 * one dirty-flag word under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkConstraintLayout;

public class DialogRenameBindingImpl extends DialogRenameBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root view in slot 0. The array size of 5
        // passed below is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRenameTitle, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.tvRenameCancel, 3);
        sViewsWithIds.put(R.id.tvRenameDetermine, 4);
    }

    public DialogRenameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, etInput
        // comes first and takes bindings[2], while the title TextView comes last and takes
        // bindings[1].
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (StkTextView) bindings[3]
            , (StkTextView) bindings[4]
            , (TextView) bindings[1]
            );
        ((StkConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so it can be retrieved from that view later.
        setRootTag(root);
        // The field initializer runs just after super returns and sets the flags to all ones. This
        // call replaces that value with 0x1 and schedules the first pass.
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
            // Stores nothing and reports true for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that invalidateAll uses means hasPendingBindings returns
        // false once this has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; all set until the first invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
