/*
 * Fills the selection screen's view fields from a seven-slot array that mapBindings builds from
 * the root view using the static id map. It also keeps the click listener handed over by
 * setVariable. mDirtyFlags is the only binding state: invalidateAll sets bit 0x2,
 * hasPendingBindings reports any non-zero value, and executeBindings clears it without reading the
 * listener.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

public class ActivitySelectBindingImpl extends ActivitySelectBinding  {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.event1Container, 1);
		viewIdMap.put(R.id.rvSelect, 2);
		viewIdMap.put(R.id.tvSelected, 3);
		viewIdMap.put(R.id.rvBottom, 4);
		viewIdMap.put(R.id.ivOK, 5);
		viewIdMap.put(R.id.event5Container, 6);
	}

	public ActivitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
	}
	private ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (stark.common.basic.view.container.StkEvent1Container) bindings[1]
			, (stark.common.basic.view.container.StkEvent5Container) bindings[6]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[4]
			, (stark.common.basic.view.container.StkRecycleView) bindings[2]
			, (android.widget.TextView) bindings[3]
			);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Uses 0x2 here, where the layouts without variables use 0x1. Either way the value
				// is non-zero, which is all that hasPendingBindings tests before executeBindings
				// zeroes it.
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
		// variable id 1 is the click listener
		if (1 == variableId) {
			// Stores the listener only: mDirtyFlags is left unchanged and no rebind is requested.
			this.mClickListener = (android.view.View.OnClickListener) variable;
		}
		else {
			// Any other id returns false, telling the caller the variable was not accepted.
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// Non-zero while a rebind is pending; -1 marks everything dirty until the first bind
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
