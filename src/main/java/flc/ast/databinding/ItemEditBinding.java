/*
 * Abstract binding holding one bindable EditItem; ItemEditBindingImpl copies its icon and title
 * into the row's image and text views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.EditItem;

public abstract class ItemEditBinding extends ViewDataBinding {
    // variables
    @Bindable
    public EditItem mItem;

    public ItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
