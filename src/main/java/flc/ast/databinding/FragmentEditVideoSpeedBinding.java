/*
 * Abstract binding for a speed-choice layout. It fixes five speed option views and an
 * inverted-mode container at construction, and it declares a click listener as a bindable
 * variable. The generated subclass stores that listener and applies it to the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout invertedModeLayout;

  @NonNull
  public final AppCompatTextView speedOption1;

  @NonNull
  public final AppCompatTextView speedOption2;

  @NonNull
  public final AppCompatTextView speedOption3;

  @NonNull
  public final AppCompatTextView speedOption4;

  @NonNull
  public final AppCompatTextView speedOption5;

  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * Stores the six views that the subclass takes from its mapped bindings array; none of them are
   * reassigned later.
   */
  public FragmentEditVideoSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout invertedModeLayout, AppCompatTextView speedOption1,
      AppCompatTextView speedOption2, AppCompatTextView speedOption3,
      AppCompatTextView speedOption4, AppCompatTextView speedOption5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invertedModeLayout = invertedModeLayout;
    this.speedOption1 = speedOption1;
    this.speedOption2 = speedOption2;
    this.speedOption3 = speedOption3;
    this.speedOption4 = speedOption4;
    this.speedOption5 = speedOption5;
  }

  /**
   * An implementation must store the listener, mark it dirty and schedule a rebind so it reaches
   * the option views; null is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
