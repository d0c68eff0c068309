/*
 * Connects the album-edit dialog layout to its two text fields. The static map puts the rename and
 * delete ids in slots 1 and 2, and mapBindings fills a three-slot array from the root. The private
 * constructor casts those slots for the parent. The dialog keeps no variables, so mDirtyFlags is
 * the only state: invalidateAll sets it, hasPendingBindings checks it and executeBindings clears
 * it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

public class DialogAlbumEditBindingImpl extends DialogAlbumEditBinding  {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tvAlbumRename, 1);
		viewIdMap.put(R.id.tvAlbumDelete, 2);
	}

	public DialogAlbumEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
	}
	private DialogAlbumEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Delete comes first in the parent's parameter list, so slot 2 (tvAlbumDelete) is passed
		// before slot 1 (tvAlbumRename). Both are TextView, so swapping them would compile and
		// quietly exchange the two fields.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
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
