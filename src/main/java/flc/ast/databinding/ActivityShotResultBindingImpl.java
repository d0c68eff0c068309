/*
 * Binds the result layout's four views to its parent's fields through a five-slot array that
 * mapBindings fills from the root view with the static id map. The private constructor casts each
 * slot and passes it up in the parent's parameter order. mDirtyFlags is the only state afterwards:
 * invalidateAll sets it, hasPendingBindings checks it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.R;

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding  {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		// R here is stark.common.basic.R, so the container's id comes from that library's
		// resources, while the other three ids use the app's own R class by full name.
		viewIdMap.put(R.id.container, 1);
		viewIdMap.put(moguyun.shipin.android.R.id.ivShotResultImage, 2);
		viewIdMap.put(moguyun.shipin.android.R.id.gsy_vv, 3);
		viewIdMap.put(moguyun.shipin.android.R.id.ivShotResultSave, 4);
	}

	public ActivityShotResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root view in slot 0 and the four mapped views in slots 1 to 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}
	private ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.RelativeLayout) bindings[1]
			, (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[3]
			, (stark.common.basic.view.RoundImageView) bindings[2]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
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
