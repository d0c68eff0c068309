/*
 * Abstract binding that keeps four text views from one layout: horizontal and vertical rotation
 * labels plus left and right labels, all supplied once by the generated subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditVideoRotateBinding extends ViewDataBinding {
  @NonNull
  public final TextView horizontalRotationText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView verticalRotationText;

  /**
   * Forwards the binding component, the root and the observed-field count to ViewDataBinding, and
   * stores the four views in final fields.
   */
  public FragmentEditVideoRotateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView horizontalRotationText, TextView leftText, TextView rightText,
      TextView verticalRotationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRotationText = horizontalRotationText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.verticalRotationText = verticalRotationText;
  }
}
