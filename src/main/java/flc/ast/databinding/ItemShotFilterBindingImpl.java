/*
 * Shows a ShotFilter's title in a text view inside a linear-layout list item. setVariable with id
 * 3 stores the filter and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock, and when either bit is set it writes the title.
 * No view ids are mapped, so callers get no direct view fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shot.ShotFilter;

public class ItemShotFilterBindingImpl extends ItemShotFilterBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemShotFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and title; null for both includes and the id map, since no view is
        // exposed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemShotFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((android.widget.TextView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures an initial pass, which shows an empty title until a filter is set.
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
        // Only id 3 (filter) is accepted; any other id returns false without touching the flags.
        if (3 == variableId) {
            this.filter = (ShotFilter) variable;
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
        java.lang.String filterTitle = null;
        ShotFilter filter = this.filter;

        // Mask 0x3 covers both bits. A null filter leaves filterTitle null, which clears the text
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, filterTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
