/*
 * Exposes the security setup screen's views as final fields filled once by the subclass
 * constructor: the question and answer inputs, cancel and next images, prompt text and two event
 * containers. The constructor first forwards the binding component, root and observed-field count
 * to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetSecurityBinding extends ViewDataBinding {

	/**
	 * etAnswer and etQuestion are both AppCompatEditText, so swapping the two constructor
	 * arguments compiles without error. The subclass must pass them in the order declared here.
	 */
	@NonNull
	public final AppCompatEditText etAnswer;
	@NonNull
	public final AppCompatEditText etQuestion;
	@NonNull
	public final stark.common.basic.view.container.StkEvent1Container event1Container;
	@NonNull
	public final stark.common.basic.view.container.StkEvent5Container event5Container;
	@NonNull
	public final AppCompatImageView ivCancel;
	@NonNull
	public final AppCompatImageView ivNext;
	@NonNull
	public final android.widget.TextView tvPrompt;

	public ActivitySetSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatEditText etAnswer
		, androidx.appcompat.widget.AppCompatEditText etQuestion
		, stark.common.basic.view.container.StkEvent1Container event1Container
		, stark.common.basic.view.container.StkEvent5Container event5Container
		, androidx.appcompat.widget.AppCompatImageView ivCancel
		, androidx.appcompat.widget.AppCompatImageView ivNext
		, android.widget.TextView tvPrompt
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etAnswer = etAnswer;
		this.etQuestion = etQuestion;
		this.event1Container = event1Container;
		this.event5Container = event5Container;
		this.ivCancel = ivCancel;
		this.ivNext = ivNext;
		this.tvPrompt = tvPrompt;
	}

}
