/*
 * Holds the album screen's views as final fields for the concrete binding to fill, plus a bindable
 * click-listener field. FragmentAlbumBindingImpl writes that field when setVariable gets variable
 * id 1. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view as given.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final AppCompatImageView ivPrivate;

  @NonNull
  public final StkRecycleView rvPrivateAlbum;

  @NonNull
  public final StkRecycleView rvPublicAlbum;

  /**
   * Public and non-final, because the subclass assigns it directly; no setter is declared for it
   * here.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      AppCompatImageView ivPrivate, StkRecycleView rvPrivateAlbum, StkRecycleView rvPublicAlbum) {
    // The local field count is 0 in every caller shown, since no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivPrivate = ivPrivate;
    this.rvPrivateAlbum = rvPrivateAlbum;
    this.rvPublicAlbum = rvPublicAlbum;
  }
}
