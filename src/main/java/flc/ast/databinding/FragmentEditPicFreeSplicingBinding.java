/*
 * Holds the free-splicing layout's add button and its RecyclerView as final fields, both set once
 * in the constructor after the component, root and local field count are passed to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicFreeSplicingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFreeSplicingAdd;

  @NonNull
  public final RecyclerView rvFreeSplicing;

  public FragmentEditPicFreeSplicingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFreeSplicingAdd, RecyclerView rvFreeSplicing) {
    // The local field count comes from the concrete binding, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFreeSplicingAdd = ivFreeSplicingAdd;
    this.rvFreeSplicing = rvFreeSplicing;
  }
}
