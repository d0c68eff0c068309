/*
 * Base binding for a filter list item, holding one bindable ShotFilter that the subclass's
 * setVariable writes and its executeBindings shows.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import shot.ShotFilter;

public abstract class ItemShotFilterBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ShotFilter filter;

    public ItemShotFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
