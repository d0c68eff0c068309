/*
 * Binds a layout whose only tracked view is its LinearLayout root. setVariable stores the click
 * listener for id 1. invalidateAll sets mDirtyFlags to 0x2, and it stays non-zero until
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BaseBindingImpl extends BaseBinding  {

	public BaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// With a one-slot array and a null id map, mapBindings records only the root in slot 0.
		// Exposing any child view would need both an id map entry and a larger slot count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}
	private BaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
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
		// variable id 1 is the click listener
		if (1 == variableId) {
			this.mClickListener = (android.view.View.OnClickListener) variable;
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// Non-zero while a rebind is pending; -1 marks everything dirty until the first bind
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
