/*
 * Abstract binding exposing a color list, a transparency seek bar and a percentage label from a
 * single layout. The generated subclass resolves the three views and hands them to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditVideoBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final AppCompatSeekBar transparencySeekBar;

  @NonNull
  public final TextView percentageText;

  /**
   * Forwards the binding component, the root and the observed-field count to ViewDataBinding, and
   * keeps each view in a final field that is not reassigned.
   */
  public FragmentEditVideoBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView colorList, AppCompatSeekBar transparencySeekBar,
      TextView percentageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorList = colorList;
    this.transparencySeekBar = transparencySeekBar;
    this.percentageText = percentageText;
  }
}
