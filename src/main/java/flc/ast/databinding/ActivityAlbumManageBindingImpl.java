/*
 * Binding for the album-manage layout, which contains an included item_select_head layout inside
 * the sticky header container. The static setup maps the include to slot 2 and twelve view ids to
 * slots 3 to 14; mapBindings fills a 15-slot array from these. The included binding is observed as
 * local field 0. Invalidation, pending checks, execution and the lifecycle owner are forwarded to
 * it. dirtyFlags uses bit 1 for a change in the header and bit 2 for a full invalidation.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.sticky.StickyHeadContainer;

import moguyun.shipin.android.R;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityAlbumManageBindingImpl extends ActivityAlbumManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Sized to the same 15 slots that mapBindings is given.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // Parent slot 1, the sticky container, holds the include, whose binding goes into slot 2
        // and is inflated from R.layout.item_select_head.
        includedLayouts.setIncludes(1, new String[] {"item_select_head"}, new int[] {2}, new int[] {R.layout.item_select_head});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.event1Container, 3);
        viewIdMap.put(R.id.rvMange, 4);
        viewIdMap.put(R.id.ivAdd, 5);
        viewIdMap.put(R.id.clBottom, 6);
        viewIdMap.put(R.id.operation, 7);
        viewIdMap.put(R.id.tvCollect, 8);
        viewIdMap.put(R.id.tvEncrypt, 9);
        viewIdMap.put(R.id.tvShare, 10);
        viewIdMap.put(R.id.tvDelete, 11);
        viewIdMap.put(R.id.recycling, 12);
        viewIdMap.put(R.id.tvRecovery, 13);
        viewIdMap.put(R.id.tvRecoveryDelete, 14);
    }

    public ActivityAlbumManageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includedLayouts, viewIdMap));
    }

    private ActivityAlbumManageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {

        // localFieldCount 1 reserves local field 0 for the included selectHead binding that
        // onFieldChange dispatches. Slots 7 and 12 (operation and recycling) are both Flows.
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[6], (StkEvent1Container) bindings[3],
                (ItemSelectHeadBinding) bindings[2], (AppCompatImageView) bindings[5], (Flow) bindings[7],
                (Flow) bindings[12], (RecyclerView) bindings[4], (StickyHeadContainer) bindings[1],
                (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[10]);
        // invalidateAll at the end replaces this with 2.
        this.dirtyFlags = -1;
        // Makes the included binding route its rebind requests through this one.
        setContainedBinding(this.selectHead);
        LinearLayout linearLayout = (LinearLayout) bindings[0];

        linearLayout.setTag(null);
        // The sticky container carries a binding tag only so mapBindings could find it. The tag is
        // cleared like the root's.
        this.stickyHeadContainer.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0, the whole included binding, sets dirty bit 1. Any specific property id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeSelectHead(ItemSelectHeadBinding itemSelectHeadBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered, so every other id returns false.
                return onChangeSelectHead((ItemSelectHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included binding gets its own pass even though
        // this layout binds nothing.
        executeBindingsOn(this.selectHead);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock. The lock is released before the included binding
        // is asked, so the two locks are never held together.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (selectHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, apart from bit 1, which a header change sets.
            this.dirtyFlags = 2;
        }
        // The included layout is invalidated as well, so both bindings rebind.
        selectHead.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        selectHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id is reported as handled and the value is dropped.
        return true;
    }

}
