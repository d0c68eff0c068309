/*
 * Abstract binding that holds typed references to an edit text, a recycler list and a text view
 * from one inflated layout. The generated subclass resolves these views and passes them in once,
 * and they never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentEditPicTextBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText editText;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final TextView textview10;

  /**
   * Forwards the binding component, the root and the observed-field count to ViewDataBinding, then
   * keeps each of the three views in a final field.
   */
  public FragmentEditPicTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEditText editText, StkRecycleView recyclerView, TextView textview10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.textview10 = textview10;
  }
}
