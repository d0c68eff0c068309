/*
 * Base binding for a section-header item. It exposes the select-all icon and the time label as
 * final fields, set once from views the subclass finds by id, and declares no bindable variables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectHeadBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelectAll;
    @NonNull
    public final android.widget.TextView tvItemTime;

    public ItemSelectHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivSelectAll
        , android.widget.TextView tvItemTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectAll = ivSelectAll;
        this.tvItemTime = tvItemTime;
    }
}
