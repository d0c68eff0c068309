/*
 * Exposes the picture crop layout's single RecyclerView as a final field, stored after the binding
 * component, root and local field count go to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicCropBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPicCutList;

  public FragmentEditPicCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPicCutList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPicCutList = rvPicCutList;
  }
}
