/*
 * Holds the delete-confirmation dialog's prompt text and its cancel and OK text views as final
 * fields. They are stored after the binding component, root and observed-field count are forwarded
 * to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteBinding extends ViewDataBinding {

	@NonNull
	public final stark.common.basic.view.StkTextView tvCancel;
	@NonNull
	public final android.widget.TextView tvDeletePrompt;
	@NonNull
	public final stark.common.basic.view.StkTextView tvOk;

	public DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
		, stark.common.basic.view.StkTextView tvCancel
		, android.widget.TextView tvDeletePrompt
		, stark.common.basic.view.StkTextView tvOk
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvCancel = tvCancel;
		this.tvDeletePrompt = tvDeletePrompt;
		this.tvOk = tvOk;
	}

}
