/*
 * Base binding for a soundtrack list row; it holds the bindable SoundtrackItem in mItem, which the
 * Impl subclass reads into an icon and a name.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.SoundtrackItem;

public abstract class ItemEditVideoSountrackBinding extends ViewDataBinding {
    // variables
    @Bindable
    public SoundtrackItem mItem;

    public ItemEditVideoSountrackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
