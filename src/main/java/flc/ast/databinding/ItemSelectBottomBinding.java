/*
 * Base for a bottom-row media item binding, holding one bindable SelectMediaEntity that the
 * subclass's setVariable writes and its executeBindings reads.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelectBottomBinding extends ViewDataBinding {
    // variables
    @Bindable
    public SelectMediaEntity media;

    public ItemSelectBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
