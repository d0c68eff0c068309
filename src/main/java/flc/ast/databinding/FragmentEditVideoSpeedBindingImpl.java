/*
 * Binds a layout whose one variable is a click listener. setVariable sends id 1 to
 * setClickListener, which stores the listener, sets dirty bit 0 and schedules a rebind.
 * executeBindings then takes a snapshot of the flags under the lock and, if bit 0 or bit 1 is set,
 * installs the same listener on all five speed options. The inverted-mode container is captured
 * but is not given the listener here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

public class FragmentEditVideoSpeedBindingImpl extends FragmentEditVideoSpeedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id entry, in slot 6. mapBindings fills slots 1 to 5 from the
        // binding tags of the speed option views, and slot 0 holds the root, which makes 7 slots.
        sViewsWithIds.put(R.id.clInvertedMode, 6);
    }

    // bit 0: click listener changed, bit 1: full rebind
    public long dirtyFlags = -1l;

    public FragmentEditVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentEditVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(mboundView0.getResources().getString(R.string.video_variable_speed));
        // After the option views are captured, their binding tags are cleared.
        this.speedOption1.setTag(null);
        this.speedOption2.setTag(null);
        this.speedOption3.setTag(null);
        this.speedOption4.setTag(null);
        this.speedOption5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, so the next pass reapplies the listener even if
                // setClickListener was never called; in that case the applied listener is null.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the listener variable; any other id returns false so the caller knows the value
        // was not taken.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.onClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setter that runs after this point sets
            // fresh bits and gets its own pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = onClickListener;
        // Example: construction leaves 0x2, and a later setClickListener makes it 0x3. Since 0x3 &
        // 0x3 is nonzero, all five options receive the listener; a snapshot of 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.speedOption1.setOnClickListener(clickListener);
            this.speedOption2.setOnClickListener(clickListener);
            this.speedOption3.setOnClickListener(clickListener);
            this.speedOption4.setOnClickListener(clickListener);
            this.speedOption5.setOnClickListener(clickListener);
        }
    }
}
