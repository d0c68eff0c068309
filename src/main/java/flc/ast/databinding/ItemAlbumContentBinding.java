/*
 * Abstract binding for an album content item that exposes two images, two text labels and a
 * bindable album entity, all supplied to or set on this class by a subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.AlbumEntity;

public abstract class ItemAlbumContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivAlbumEdit;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  /**
   * Album entity shown by this item; null until assigned.
   */
  @Bindable
  public AlbumEntity mItem;

  /**
   * Parameter names differ from the field names: appCompatImageView4 is stored as imageView,
   * appCompatImageView5 as ivAlbumEdit, textView6 as labelText and textView7 as detailText.
   * Callers must pass the views in this order.
   */
  public ItemAlbumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
      TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = appCompatImageView4;
    this.ivAlbumEdit = appCompatImageView5;
    this.labelText = textView6;
    this.detailText = textView7;
  }
}
