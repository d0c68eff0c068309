/*
 * Abstract binding for a splice list row. It keeps the delete and exchange icons and the round
 * cover view passed in by the subclass constructor, plus a bindable SpliceItem for the row's data.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import splice.SpliceItem;

public abstract class ItemEditVideoSpliceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSpliceItemDelete;
    @NonNull
    public final android.widget.ImageView ivSpliceItemExchange;
    @NonNull
    public final stark.common.basic.view.RoundImageView coverView;
    // variables
    @Bindable
    public SpliceItem mSpliceItem;

    /**
     * The three views are stored once here as final fields, so they stay fixed for the life of the
     * binding.
     */
    public ItemEditVideoSpliceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSpliceItemDelete
        , android.widget.ImageView ivSpliceItemExchange
        , stark.common.basic.view.RoundImageView coverView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpliceItemDelete = ivSpliceItemDelete;
        this.ivSpliceItemExchange = ivSpliceItemExchange;
        this.coverView = coverView;
    }

}
