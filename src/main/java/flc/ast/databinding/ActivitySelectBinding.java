/*
 * Holds the selection screen's six views as final fields, plus one bindable click listener that a
 * subclass stores through setVariable. The constructor passes the binding component, root and
 * observed-field count up to ViewDataBinding before saving the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectBinding extends ViewDataBinding {

	/**
	 * Assigned by the subclass's setVariable for variable id 1; nothing in this class sets it, so
	 * it starts as null.
	 */
	@Bindable
	public View.OnClickListener mClickListener;
	@NonNull
	public final stark.common.basic.view.container.StkEvent1Container event1Container;
	@NonNull
	public final stark.common.basic.view.container.StkEvent5Container event5Container;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView ivOK;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvBottom;
	@NonNull
	public final stark.common.basic.view.container.StkRecycleView rvSelect;
	@NonNull
	public final android.widget.TextView tvSelected;

	/**
	 * Views are stored exactly as passed; the caller fixes their types by casting its slot array.
	 */
	public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount
		, stark.common.basic.view.container.StkEvent1Container event1Container
		, stark.common.basic.view.container.StkEvent5Container event5Container
		, androidx.appcompat.widget.AppCompatImageView ivOK
		, androidx.recyclerview.widget.RecyclerView rvBottom
		, stark.common.basic.view.container.StkRecycleView rvSelect
		, android.widget.TextView tvSelected
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.event1Container = event1Container;
		this.event5Container = event5Container;
		this.ivOK = ivOK;
		this.rvBottom = rvBottom;
		this.rvSelect = rvSelect;
		this.tvSelected = tvSelected;
	}

}
