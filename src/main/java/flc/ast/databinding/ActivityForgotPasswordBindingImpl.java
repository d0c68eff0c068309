/*
 * Binds the forgot-password layout to typed view fields. The static id map gives each view id a
 * slot. The public constructor lets mapBindings fill an eight-slot array from the root view, and
 * the private constructor hands those slots to the superclass. The layout stores no variables and
 * observes no fields, so mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. The constructor ends with invalidateAll, so a new
 * binding reports pending work until its first bind runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

	/**
	 * Slots start at 1 because mapBindings puts the root view in slot 0. The array size of 8
	 * passed below must exceed the highest slot, 7.
	 */
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tvType, 1);
		viewIdMap.put(R.id.event1Container, 2);
		viewIdMap.put(R.id.tvQuestion, 3);
		viewIdMap.put(R.id.etAnswer, 4);
		viewIdMap.put(R.id.ivCancel, 5);
		viewIdMap.put(R.id.ivNext, 6);
		viewIdMap.put(R.id.event5Container, 7);
	}

	public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
	}
	private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatEditText) bindings[4]
			, (stark.common.basic.view.container.StkEvent1Container) bindings[2]
			, (stark.common.basic.view.container.StkEvent5Container) bindings[7]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (android.widget.TextView) bindings[1]
			);
		((LinearLayout) bindings[0]).setTag(null);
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
