/*
 * Concrete binding for the album-details layout. It maps fifteen view ids to slots 1 to 15 of a
 * 16-entry array, with the root in slot 0, and hands the cast views to the superclass constructor.
 * No variables or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear the dirtyFlags counter.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import moguyun.shipin.android.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding {

    /**
     * View id to array slot. The numbers must match the indices the private constructor reads.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivAlbum, 2);
        viewIdMap.put(R.id.flVideo, 3);
        viewIdMap.put(R.id.videoView, 4);
        viewIdMap.put(R.id.ivPlayStart, 5);
        viewIdMap.put(R.id.tvDuration, 6);
        viewIdMap.put(R.id.sbProgress, 7);
        viewIdMap.put(R.id.tvPlayRight, 8);
        viewIdMap.put(R.id.clBottom, 9);
        viewIdMap.put(R.id.operation, 10);
        viewIdMap.put(R.id.tvCollect, 11);
        viewIdMap.put(R.id.tvEdit, 12);
        viewIdMap.put(R.id.tvShare, 13);
        viewIdMap.put(R.id.tvDelete, 14);
        viewIdMap.put(R.id.rvEdit, 15);
    }

    public ActivityAlbumDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 16 = root slot 0 plus the fifteen mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, viewIdMap));
    }

    private ActivityAlbumDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order follows the superclass parameters, not slot order. The first argument
        // is slot 9 (clBottom, a ConstraintLayout), then slot 1. Slot 10 (operation) is cast to
        // Flow and slot 2 (ivAlbum) to RoundImageView, so a layout change in either view's type
        // fails here with a ClassCastException.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[9], (StkEvent1Container) bindings[1],
                (FrameLayout) bindings[3], (RoundImageView) bindings[2], (ImageView) bindings[5], (Flow) bindings[10],
                (RecyclerView) bindings[15], (SeekBar) bindings[7], (TextView) bindings[11], (TextView) bindings[14],
                (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[13],
                (VideoView) bindings[4]);
        // Replaced by 1 in invalidateAll at the end of this constructor.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so clearing the flag is the whole execution.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
