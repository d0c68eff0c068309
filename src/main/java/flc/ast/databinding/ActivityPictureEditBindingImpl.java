/*
 * Connects the picture-edit layout to the typed fields of its abstract parent. The static id map
 * gives each of eleven view ids a slot from 1 to 11, and mapBindings walks the root view into a
 * twelve-slot array. The private constructor casts each slot to the view type the parent expects.
 * With no variables or observed fields, mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import moguyun.shipin.android.R;

public class ActivityPictureEditBindingImpl extends ActivityPictureEditBinding  {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.event1Container, 1);
		viewIdMap.put(R.id.flBackground, 2);
		viewIdMap.put(R.id.ivImagePicEdit, 3);
		viewIdMap.put(R.id.stickerView, 4);
		viewIdMap.put(R.id.cropImgView, 5);
		viewIdMap.put(R.id.rotateImgView, 6);
		viewIdMap.put(R.id.txtStickerView, 7);
		viewIdMap.put(R.id.customPaintView, 8);
		viewIdMap.put(R.id.mosaicPaintView, 9);
		viewIdMap.put(R.id.puzzleView, 10);
		viewIdMap.put(R.id.flPictureEdit, 11);
	}

	public ActivityPictureEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
	}
	private ActivityPictureEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent constructor's parameter order, not slot order. For example,
		// cropImgView is passed first but comes from slot 5, because R.id.cropImgView was mapped
		// to 5 above.
		super(bindingComponent, root, 0
			, (com.stark.imgedit.view.CropImageView) bindings[5]
			, (com.stark.imgedit.view.CustomPaintView) bindings[8]
			, (stark.common.basic.view.container.StkEvent1Container) bindings[1]
			, (android.widget.FrameLayout) bindings[2]
			, (android.widget.FrameLayout) bindings[11]
			, (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
			, (com.stark.imgedit.view.MosaicPaintView) bindings[9]
			, (com.stark.jigsaw.puzzle.PuzzleView) bindings[10]
			, (com.stark.imgedit.view.RotateImageView) bindings[6]
			, (com.stark.imgedit.view.StickerView) bindings[4]
			, (com.stark.imgedit.view.TextStickerView) bindings[7]
			);
		((LinearLayout) bindings[0]).setTag(null);
		// The cast just above throws ClassCastException unless the layout root is a LinearLayout.
		// After that line clears the root's own tag, this call attaches the binding to the root
		// view through a view tag.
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
