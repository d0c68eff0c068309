/*
 * Abstract binding for the video-editing screen that exposes eight view references as public final
 * fields. A subclass locates the views and passes them to the constructor, which assigns each one
 * once, so the fields never change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitiyVideoEditingBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final FrameLayout flVideoEditing;
    @NonNull
    public final ImageView ivPlayStart;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvPlayRight;
    @NonNull
    public final VideoView videoView;

    /**
     * The two TextViews map by position: textView becomes tvDuration and textView2 becomes
     * tvPlayRight. Passing them in the other order swaps the fields silently, with no error.
     * localFieldCount goes straight to ViewDataBinding.
     */
    public ActivitiyVideoEditingBinding(
        Object obj, View view, int localFieldCount, StkEvent1Container stkEvent1Container,
        FrameLayout frameLayout, ImageView imageView, SeekBar seekBar,
        TitleView titleView, TextView textView, TextView textView2, VideoView videoView){
        super(obj, view, localFieldCount);
        this.event1Container = stkEvent1Container;
        this.flVideoEditing = frameLayout;
        this.ivPlayStart = imageView;
        this.sbProgress = seekBar;
        this.title = titleView;
        this.tvDuration = textView;
        this.tvPlayRight = textView2;
        this.videoView = videoView;
    }
}
