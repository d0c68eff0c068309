/*
 * Keeps the result screen's container, video player, rounded image and save image as final fields.
 * They are assigned once, after the binding component, root and observed-field count go to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShotResultBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.RelativeLayout container;
	/**
	 * Holds the player view that the subclass id map finds under R.id.gsy_vv.
	 */
	@NonNull
	public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVv;
	@NonNull
	public final stark.common.basic.view.RoundImageView ivShotResultImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView ivShotResultSave;

	public ActivityShotResultBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.RelativeLayout container
		, com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVv
		, stark.common.basic.view.RoundImageView ivShotResultImage
		, androidx.appcompat.widget.AppCompatImageView ivShotResultSave
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.gsyVv = gsyVv;
		this.ivShotResultImage = ivShotResultImage;
		this.ivShotResultSave = ivShotResultSave;
	}

}
