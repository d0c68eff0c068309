/*
 * Declares the album management screen binding: five view fields fixed at construction, a bindable
 * click listener, and an abstract setClickListener. The concrete binding implements that setter to
 * store the listener and schedule a rebind. The constructor passes the component, root and local
 * field count to ViewDataBinding before storing the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentAlbumManagementBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final LinearLayout llFavoriteAlbum;

  @NonNull
  public final LinearLayout llPictureAlbum;

  @NonNull
  public final LinearLayout llVideoAlbum;

  /**
   * Written by the setter below; FragmentAlbumManagementBindingImpl reads it during
   * executeBindings.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public FragmentAlbumManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container,
      LinearLayout llFavoriteAlbum, LinearLayout llPictureAlbum, LinearLayout llVideoAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.llFavoriteAlbum = llFavoriteAlbum;
    this.llPictureAlbum = llPictureAlbum;
    this.llVideoAlbum = llVideoAlbum;
  }

  /**
   * Implementations must also flag the change so that the next pass attaches the listener.
   * FragmentAlbumManagementBindingImpl sets bit 0x1 for this.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
