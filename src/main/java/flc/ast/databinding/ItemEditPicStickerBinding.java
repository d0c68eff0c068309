/*
 * Base binding for a sticker list row; it holds the bindable StickerResource in mItem, which the
 * Impl subclass reads to fill the row's image and text.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import resource.StickerResource;

public abstract class ItemEditPicStickerBinding extends ViewDataBinding {
    // variables
    @Bindable
    public StickerResource mItem;

    public ItemEditPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
