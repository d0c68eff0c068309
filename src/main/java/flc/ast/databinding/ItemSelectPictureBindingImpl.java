/*
 * Renders a picker picture cell: the media's path goes through ImageLoader into the rounded image,
 * and the text variable goes into a text view. Each variable has its own dirty bit (media 0x1,
 * text 0x2), and invalidateAll sets 0x4. With separate bits, executeBindings refreshes only the
 * view whose input changed. The ivSelect icon is exposed by id at slot 3 and is left for callers
 * to drive.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stark.picselect.entity.SelectMediaEntity;

import moguyun.shipin.android.R;

import util.ImageLoader;

public class ItemSelectPictureBindingImpl extends ItemSelectPictureBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSelect, 3);
    }
    // views
    @NonNull
    public final stark.common.basic.view.RoundImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemSelectPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, image 1, title 2, and the id-mapped select icon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSelectPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((stark.common.basic.view.RoundImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used in executeBindings, so a full invalidate
                // refreshes the image and the title.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the title text and id 5 is the media; these match the ids used by the video cell
        // binding.
        if (2 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (5 == variableId) {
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
        // The text field is read without any mask check but is applied only under mask 0x6 below.
        java.lang.String picTitle = text;
        java.lang.String mediaPath = null;
        com.stark.picselect.entity.SelectMediaEntity media = this.media;

        // 0x5 means the media changed or a full refresh is pending. For example, setting only the
        // text leaves the flags at 0x2, which fails this mask and passes 0x6, so the image is not
        // reloaded.
        if ((dirtyFlags & 0x5L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadImage(this.mboundView1, mediaPath);
        }
        // 0x6 means the text changed or a full refresh is pending; a null text clears the label.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, picTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
