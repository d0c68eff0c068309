/*
 * Abstract binding holding a scrolling clip track view and two text views, left and right, that
 * the generated subclass passes in at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

public abstract class FragmentEditVideoCroppingBinding extends ViewDataBinding {
  @NonNull
  public final ScrollClipVideoTrackView trackView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Hands the binding component, the root and the observed-field count to ViewDataBinding, then
   * stores the three views in final fields.
   */
  public FragmentEditVideoCroppingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollClipVideoTrackView trackView, TextView leftText,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackView = trackView;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
