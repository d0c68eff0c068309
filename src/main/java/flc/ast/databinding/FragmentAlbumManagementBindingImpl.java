/*
 * Binds the album management screen, and is the only binding in this set whose executeBindings
 * updates views. A click listener given through setVariable or setClickListener is attached to
 * four LinearLayouts. Setting the listener marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings takes and clears the flags under the object's lock before acting on either bit.
 * The id table lists only the two event containers; mapBindings finds the layouts in slots 1 to 4
 * from their view tags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentAlbumManagementBindingImpl extends FragmentAlbumManagementBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 5);
        sViewsWithIds.put(R.id.event5Container, 6);
    }
    /**
     * A fourth clickable layout, held only in this class because the base binding has no field for
     * it. It gets the same listener in executeBindings.
     */
    @NonNull
    public final LinearLayout layoutMove;

    public FragmentAlbumManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, tagged layouts at 1 to 4, event containers at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentAlbumManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[5]
            , (StkEvent5Container) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // Tags on the located views are cleared once mapBindings has used them.
        this.llFavoriteAlbum.setTag(null);
        this.llVideoAlbum.setTag(null);
        this.llPictureAlbum.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.layoutMove = (LinearLayout) bindings[4];
        this.layoutMove.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass attaches the current listener, which is null
        // until one is set.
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
            // Goes through the setter, so the dirty bit and the rebind request happen just as they
            // would for a direct call.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll; for example, flags of 0x2 become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property id 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame are applied in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step matters when a listener is set while
        // views are being updated. That change marks a fresh bit for the next pass instead of
        // being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released; the lock covers only the flags.
        View.OnClickListener clickListener = mClickListener;
        // rebind when the listener changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all four
            // layouts get the listener. A later setClickListener alone leaves 0x1, which also
            // passes the test and reapplies it.
            this.llFavoriteAlbum.setOnClickListener(clickListener);
            this.llVideoAlbum.setOnClickListener(clickListener);
            this.llPictureAlbum.setOnClickListener(clickListener);
            this.layoutMove.setOnClickListener(clickListener);
        }
    }
    // bit 0: click listener changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
