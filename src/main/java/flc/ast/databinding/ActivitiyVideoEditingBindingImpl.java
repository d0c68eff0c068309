/*
 * Concrete binding for the video-editing layout. A static id map tells mapBindings which slot of a
 * 9-entry array each view goes into. The private constructor then casts those slots into the
 * superclass fields. The layout has no variables or observed fields, so the dirtyFlags cycle is
 * the only state: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivitiyVideoEditingBindingImpl extends ActivitiyVideoEditingBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(moguyun.shipin.android.R.id.event1Container, 2);
        viewIdMap.put(moguyun.shipin.android.R.id.videoView, 3);
        viewIdMap.put(moguyun.shipin.android.R.id.ivPlayStart, 4);
        viewIdMap.put(moguyun.shipin.android.R.id.tvDuration, 5);
        viewIdMap.put(moguyun.shipin.android.R.id.sbProgress, 6);
        viewIdMap.put(moguyun.shipin.android.R.id.tvPlayRight, 7);
        viewIdMap.put(moguyun.shipin.android.R.id.flVideoEditing, 8);
    }

    public ActivitiyVideoEditingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 9 slots: the root in slot 0 plus the eight mapped views in slots 1 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private ActivitiyVideoEditingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers follow the id map, for example slot 2 is event1Container and slot 8 is
        // flVideoEditing. A changed map number needs the matching index changed here.
        super(dataBindingComponent, view, 0, (StkEvent1Container) bindings[2], (FrameLayout) bindings[8],
                (ImageView) bindings[4], (SeekBar) bindings[6], (TitleView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[7], (VideoView) bindings[3]);
        // invalidateAll below overwrites this -1 with 1, so a first rebind is still pending.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag under the lock is all the work.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable field is registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
