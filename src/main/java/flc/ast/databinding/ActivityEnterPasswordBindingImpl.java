/*
 * Binding for the password keypad layout. Its one variable is a click listener (variable id 1),
 * which executeBindings attaches to the ten digit keys and the clear and delete keys. setVariable
 * and setClickListener store the listener and set dirty bit 1. invalidateAll sets bit 2, and
 * executeBindings applies the listener when either bit is set. The id map covers slots 13 to 16;
 * the twelve key views in slots 1 to 12 are not in it, so mapBindings must find them through their
 * layout binding tags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.QuantitySelectionView;

import moguyun.shipin.android.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityEnterPasswordBindingImpl extends ActivityEnterPasswordBinding {

    /**
     * Holds only the views without bound attributes; the keys are located by tag instead.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.event1Container, 13);
        viewIdMap.put(R.id.tvPrompt, 14);
        viewIdMap.put(R.id.quantity, 15);
        viewIdMap.put(R.id.event5Container, 16);
    }

    public ActivityEnterPasswordBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 17 slots: the root, twelve tagged keys and four mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, viewIdMap));
    }

    private ActivityEnterPasswordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // After the three container views, slot 10 is passed before slots 1 to 9, and slot 12
        // before slot 11. The order must match the superclass parameters.
        super(dataBindingComponent, view, 0, (StkEvent1Container) bindings[13], (StkEvent5Container) bindings[16],
                (QuantitySelectionView) bindings[15], (TextView) bindings[10], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[14]);
        // invalidateAll below overwrites this with 2, so the first execution applies the listener
        // even when none is set.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // the digit keys carry their digit as tag
        tv0.setTag("0");
        tv1.setTag("1");
        tv2.setTag("2");
        tv3.setTag("3");
        tv4.setTag("4");
        tv5.setTag("5");
        tv6.setTag("6");
        tv7.setTag("7");
        tv8.setTag("8");
        tv9.setTag("9");
        // Clear and delete keep a null tag, so the tag alone separates them from the digit keys.
        tvClear.setTag(null);
        tvDelete.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written outside the lock. Only the dirty bit is set under synchronization.
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 1 is the same id that setVariable accepts for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, then applied outside it, so a change
        // that arrives during the view updates sets a new bit for the next pass.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // The mask 3 covers bit 1 (listener set) and bit 2 (invalidateAll). For example, after
        // construction dirty is 2, and 2 & 3 = 2, so all twelve keys get the current listener,
        // which may still be null.
        if ((dirty & 3) != 0) {
            tv0.setOnClickListener(onClickListener);
            tv1.setOnClickListener(onClickListener);
            tv2.setOnClickListener(onClickListener);
            tv3.setOnClickListener(onClickListener);
            tv4.setOnClickListener(onClickListener);
            tv5.setOnClickListener(onClickListener);
            tv6.setOnClickListener(onClickListener);
            tv7.setOnClickListener(onClickListener);
            tv8.setOnClickListener(onClickListener);
            tv9.setOnClickListener(onClickListener);
            tvClear.setOnClickListener(onClickListener);
            tvDelete.setOnClickListener(onClickListener);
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
            // Bit 2 forces the listener to be reapplied on the next execution.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 1 is handled. A value that is not a View.OnClickListener makes the cast throw,
        // and any other id returns false.
        boolean handled = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else {
            handled = false;
        }
        return handled;
    }

}
