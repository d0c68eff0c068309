/*
 * Holds the rename dialog's title, input field and negative and positive text views as final
 * fields. They are assigned in one pass, after the binding component, root and observed-field
 * count are forwarded to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameBinding extends ViewDataBinding {

	/**
	 * The only editable field here; the title is a plain TextView and the two action texts are
	 * StkTextView.
	 */
	@NonNull
	public final AppCompatEditText inputEdit;
	@NonNull
	public final stark.common.basic.view.StkTextView negativeText;
	@NonNull
	public final stark.common.basic.view.StkTextView positiveText;
	@NonNull
	public final android.widget.TextView titleText;

	public DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatEditText inputEdit
		, stark.common.basic.view.StkTextView negativeText
		, stark.common.basic.view.StkTextView positiveText
		, android.widget.TextView titleText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputEdit = inputEdit;
		this.negativeText = negativeText;
		this.positiveText = positiveText;
		this.titleText = titleText;
	}

}
