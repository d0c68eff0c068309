/*
 * Concrete binding for that layout: a static id-to-index map lets mapBindings put each of the five
 * views into its own array slot, with the root at index 0. The layout has no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

	@Nullable
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.viewPager, 1);
		viewIdMap.put(R.id.tvTab1, 2);
		viewIdMap.put(R.id.tvTab2, 3);
		viewIdMap.put(R.id.tvTab3, 4);
		viewIdMap.put(R.id.ivShot, 5);
	}

	public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
	}
	private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast reads the slot the map assigned, for example bindings[5] for R.id.ivShot.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (androidx.viewpager.widget.ViewPager) bindings[1]
			);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Replaces the all-ones start value with 0x1; Java has already applied that field
		// initialiser once super returned.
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

	/**
	 * No variables exist, so every id is refused with false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return false;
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
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
