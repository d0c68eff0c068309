/*
 * Abstract binding holding one bindable MyCutBean; ItemEditPicCutBindingImpl copies its image
 * resource and name into the row's views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.picEdit.MyCutBean;

public abstract class ItemEditPicCutBinding extends ViewDataBinding {
    // variables
    @Bindable
    public MyCutBean mItem;

    public ItemEditPicCutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
