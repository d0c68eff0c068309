/*
 * Abstract binding for an album list item that has an image, a text view and a bindable album
 * entity. The subclass turns the entity's background color into the background of the item's
 * container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.AlbumEntity;

public abstract class ItemAlbumAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final TextView textView3;

  /**
   * Current album entity; null until assigned through setVariable, and read by the subclass in
   * executeBindings.
   */
  @Bindable
  public AlbumEntity mItem;

  /**
   * Forwards the construction values to ViewDataBinding and keeps the image and text views in
   * final fields.
   */
  public ItemAlbumAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView4 = appCompatImageView4;
    this.textView3 = textView3;
  }
}
