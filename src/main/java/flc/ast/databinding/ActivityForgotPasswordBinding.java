/*
 * Abstract binding for the forgot-password screen that holds an answer field, two event
 * containers, cancel and next icons, a question text and a type label as final fields, each
 * assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etAnswer;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final AppCompatImageView ivCancel;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final AppCompatTextView tvQuestion;
    @NonNull
    public final TextView tvType;

    /**
     * The two image views map by position: appCompatImageView becomes ivCancel and
     * appCompatImageView2 becomes ivNext. The text views map the same way, with appCompatTextView
     * becoming tvQuestion and textView becoming tvType. Swapping either pair exchanges the fields
     * without any error.
     */
    public ActivityForgotPasswordBinding(
        Object obj, View view, int localFieldCount, AppCompatEditText appCompatEditText,
        StkEvent1Container stkEvent1Container, StkEvent5Container stkEvent5Container,
        AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, TextView textView){
        super(obj, view, localFieldCount);
        this.etAnswer = appCompatEditText;
        this.event1Container = stkEvent1Container;
        this.event5Container = stkEvent5Container;
        this.ivCancel = appCompatImageView;
        this.ivNext = appCompatImageView2;
        this.tvQuestion = appCompatTextView;
        this.tvType = textView;
    }

}
