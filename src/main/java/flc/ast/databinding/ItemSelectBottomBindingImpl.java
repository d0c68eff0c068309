/*
 * Shows a chosen media item as an image by passing media.getPath() to ImageLoader for a rounded
 * image view. setVariable with id 5 sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock, then loads the image when either
 * bit is set. No view is mapped by id, so the bindings array holds only the root and the image
 * view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stark.picselect.entity.SelectMediaEntity;

import util.ImageLoader;

public class ItemSelectBottomBindingImpl extends ItemSelectBottomBinding {

    // views
    @NonNull
    public final stark.common.basic.view.RoundImageView mboundView1;

    public ItemSelectBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and image; both lookup arguments are null because there are no includes
        // and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSelectBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((stark.common.basic.view.RoundImageView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if media is never set.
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
        // Only id 5 (media) is accepted; any other id returns false and leaves the state
        // unchanged.
        if (5 == variableId) {
            this.media = (SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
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
        java.lang.String mediaPath = null;
        com.stark.picselect.entity.SelectMediaEntity media = this.media;

        // A null media leaves mediaPath null, and that null is still passed to ImageLoader in the
        // step below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.mboundView1, mediaPath);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
