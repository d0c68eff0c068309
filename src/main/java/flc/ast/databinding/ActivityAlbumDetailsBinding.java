/*
 * Holds final references to one layout's views so calling code reaches them without findViewById:
 * a rounded image, a VideoView in a FrameLayout with a play icon, a SeekBar with duration text, a
 * RecyclerView, a Flow helper and several text views. The class is abstract; a concrete subclass
 * finds the views and passes them to the constructor, which stores each once after ViewDataBinding
 * has set up the root. It declares no bindable variables, so these references are all it exposes.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final RoundImageView ivAlbum;
    @NonNull
    public final ImageView ivPlayStart;
    /**
     * A ConstraintLayout helper that positions the views it references; it draws nothing itself.
     */
    @NonNull
    public final Flow operation;
    @NonNull
    public final RecyclerView rvEdit;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvPlayRight;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final VideoView videoView;

    /**
     * After the binding component, root and observed-field count, takes one view per field in
     * declaration order; swapping two same-typed arguments, such as the six TextViews, still
     * compiles but wires the wrong view.
     */
    public ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBottom
        , StkEvent1Container event1Container
        , FrameLayout flVideo
        , RoundImageView ivAlbum
        , ImageView ivPlayStart
        , Flow operation
        , RecyclerView rvEdit
        , SeekBar sbProgress
        , TextView tvCollect
        , TextView tvDelete
        , TextView tvDuration
        , TextView tvEdit
        , TextView tvPlayRight
        , TextView tvShare
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.event1Container = event1Container;
        this.flVideo = flVideo;
        this.ivAlbum = ivAlbum;
        this.ivPlayStart = ivPlayStart;
        this.operation = operation;
        this.rvEdit = rvEdit;
        this.sbProgress = sbProgress;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
        this.tvDuration = tvDuration;
        this.tvEdit = tvEdit;
        this.tvPlayRight = tvPlayRight;
        this.tvShare = tvShare;
        this.videoView = videoView;
    }

}
