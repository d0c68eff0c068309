/*
 * Abstract binding holding one bindable MyColorBean; ItemColorBindingImpl turns its colour into
 * the background of a single view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.picEdit.MyColorBean;

public abstract class ItemColorBinding extends ViewDataBinding {
    // variables
    @Bindable
    public MyColorBean mItem;

    public ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
