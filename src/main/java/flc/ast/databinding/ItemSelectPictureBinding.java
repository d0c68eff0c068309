/*
 * Base binding for a picture cell in a media picker. The selection icon is a fixed field from the
 * subclass's id map, while the title text and the SelectMediaEntity are bindable variables that
 * the subclass sets and renders.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelect;
    // variables
    @Bindable
    public String text;
    @Bindable
    public SelectMediaEntity media;

    public ItemSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
    }

}
