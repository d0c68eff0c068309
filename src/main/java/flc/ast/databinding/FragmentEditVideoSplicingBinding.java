/*
 * Abstract binding that keeps an add image, its enclosing linear layout and a splice list. All
 * three are final and are supplied by the generated subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditVideoSplicingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addImageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView spliceList;

  /**
   * Stores the views; the subclass passes its root view as `layout`.
   */
  public FragmentEditVideoSplicingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addImageView, LinearLayout layout,
      RecyclerView spliceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageView = addImageView;
    this.layout = layout;
    this.spliceList = spliceList;
  }
}
