/*
 * Exposes the sticker layout's single RecyclerView as a final field, set after the component, root
 * and local field count go to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicStickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSticker;

  public FragmentEditPicStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSticker = rvSticker;
  }
}
