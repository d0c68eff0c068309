/*
 * Wires the delete dialog layout to its three text fields. The static map puts the prompt, cancel
 * and OK ids in slots 1 to 3, and mapBindings fills a four-slot array from the root. The private
 * constructor casts those slots into the parent's fields. Afterwards only mDirtyFlags changes:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

import stark.common.basic.view.container.StkLinearLayout;

public class DialogDeleteBindingImpl extends DialogDeleteBinding  {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tvDeletePrompt, 1);
		viewIdMap.put(R.id.tvCancel, 2);
		viewIdMap.put(R.id.tvOk, 3);
	}

	public DialogDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
	}
	private DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (stark.common.basic.view.StkTextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (stark.common.basic.view.StkTextView) bindings[3]
			);
		((StkLinearLayout) bindings[0]).setTag(null);
		// The root is cast to StkLinearLayout in the line above rather than LinearLayout, so this
		// dialog layout's root must be that class or construction throws ClassCastException.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
