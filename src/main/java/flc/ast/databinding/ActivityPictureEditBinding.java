/*
 * Declares the picture-edit screen's view references as final fields that the subclass constructor
 * fills once. Callers then reach the crop, rotate, paint, mosaic, sticker, text-sticker, zoomable
 * image and puzzle views directly. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPictureEditBinding extends ViewDataBinding {

	@NonNull
	public final com.stark.imgedit.view.CropImageView cropImgView;
	@NonNull
	public final com.stark.imgedit.view.CustomPaintView customPaintView;
	@NonNull
	public final stark.common.basic.view.container.StkEvent1Container event1Container;
	@NonNull
	public final FrameLayout flBackground;
	@NonNull
	public final FrameLayout flPictureEdit;
	@NonNull
	public final com.stark.imgedit.view.imagezoom.ImageViewTouch ivImagePicEdit;
	@NonNull
	public final com.stark.imgedit.view.MosaicPaintView mosaicPaintView;
	@NonNull
	public final com.stark.jigsaw.puzzle.PuzzleView puzzleView;
	@NonNull
	public final com.stark.imgedit.view.RotateImageView rotateImgView;
	@NonNull
	public final com.stark.imgedit.view.StickerView stickerView;
	@NonNull
	public final com.stark.imgedit.view.TextStickerView txtStickerView;

	public ActivityPictureEditBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.stark.imgedit.view.CropImageView cropImgView
		, com.stark.imgedit.view.CustomPaintView customPaintView
		, stark.common.basic.view.container.StkEvent1Container event1Container
		, FrameLayout flBackground
		, FrameLayout flPictureEdit
		, com.stark.imgedit.view.imagezoom.ImageViewTouch ivImagePicEdit
		, com.stark.imgedit.view.MosaicPaintView mosaicPaintView
		, com.stark.jigsaw.puzzle.PuzzleView puzzleView
		, com.stark.imgedit.view.RotateImageView rotateImgView
		, com.stark.imgedit.view.StickerView stickerView
		, com.stark.imgedit.view.TextStickerView txtStickerView
	) {
		// The superclass must be built first; _localFieldCount sizes its table of observed fields,
		// and the subclass passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.cropImgView = cropImgView;
		this.customPaintView = customPaintView;
		this.event1Container = event1Container;
		this.flBackground = flBackground;
		this.flPictureEdit = flPictureEdit;
		this.ivImagePicEdit = ivImagePicEdit;
		this.mosaicPaintView = mosaicPaintView;
		this.puzzleView = puzzleView;
		this.rotateImgView = rotateImgView;
		this.stickerView = stickerView;
		this.txtStickerView = txtStickerView;
	}

}
