/*
 * Holds final references to a layout's views: a RecyclerView inside a StickyHeadContainer, an
 * included header binding, an add icon, a ConstraintLayout container, six text views and two Flow
 * helpers. A concrete subclass supplies every view through the constructor, which stores each once
 * after ViewDataBinding's setup; nothing here is bindable, so the class only gives typed access.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.sticky.StickyHeadContainer;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityAlbumManageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final StkEvent1Container event1Container;
    /**
     * A nested binding object rather than a View; the included layout's own views are reached
     * through its fields.
     */
    @NonNull
    public final ItemSelectHeadBinding selectHead;
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final Flow operation;
    /**
     * One of two Flow helpers; which views each one arranges is set in the layout, not here.
     */
    @NonNull
    public final Flow recycling;
    @NonNull
    public final RecyclerView rvMange;
    @NonNull
    public final StickyHeadContainer stickyHeadContainer;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEncrypt;
    @NonNull
    public final TextView tvRecovery;
    @NonNull
    public final TextView tvRecoveryDelete;
    @NonNull
    public final TextView tvShare;

    /**
     * Arguments follow the field order after the three ViewDataBinding values; the six TextViews
     * share a type, so a misordered call compiles but binds the wrong view.
     */
    public ActivityAlbumManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBottom
        , StkEvent1Container event1Container
        , ItemSelectHeadBinding selectHead
        , AppCompatImageView ivAdd
        , Flow operation
        , Flow recycling
        , RecyclerView rvMange
        , StickyHeadContainer stickyHeadContainer
        , TextView tvCollect
        , TextView tvDelete
        , TextView tvEncrypt
        , TextView tvRecovery
        , TextView tvRecoveryDelete
        , TextView tvShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.event1Container = event1Container;
        this.selectHead = selectHead;
        this.ivAdd = ivAdd;
        this.operation = operation;
        this.recycling = recycling;
        this.rvMange = rvMange;
        this.stickyHeadContainer = stickyHeadContainer;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
        this.tvEncrypt = tvEncrypt;
        this.tvRecovery = tvRecovery;
        this.tvRecoveryDelete = tvRecoveryDelete;
        this.tvShare = tvShare;
    }

}
