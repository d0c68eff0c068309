/*
 * Exposes a layout's views: ten TextViews tv0 to tv9, clear, delete and prompt texts, a
 * QuantitySelectionView and two event containers. Unlike the other screen bindings here it has one
 * bindable variable, a click listener, whose setter is abstract so the concrete subclass decides
 * how it reaches the views; the view references themselves are fixed once the constructor stores
 * them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.QuantitySelectionView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityEnterPasswordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final QuantitySelectionView quantity;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tv8;
    @NonNull
    public final TextView tv9;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvPrompt;

    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Stores sixteen views in declaration order after the three ViewDataBinding values; thirteen
     * are TextViews, so swapping any two compiles and silently wires the wrong view.
     */
    public ActivityEnterPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , StkEvent5Container event5Container
        , QuantitySelectionView quantity
        , TextView tv0
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tv6
        , TextView tv7
        , TextView tv8
        , TextView tv9
        , TextView tvClear
        , TextView tvDelete
        , TextView tvPrompt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.quantity = quantity;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
        this.tvPrompt = tvPrompt;
    }

    /**
     * Takes null as well as a listener; the subclass implementation decides how the value is
     * stored and applied to the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
