/*
 * Exposes the filter layout's single RecyclerView as a final field, after handing the component,
 * root and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilter;

  public FragmentEditPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
  }
}
