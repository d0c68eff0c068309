/*
 * Confirmation dialog. The constructor inflates dialog_delete, clears the window background and
 * routes both buttons to onClick. onClick dismisses the dialog and then calls the listener's
 * onDelete only for the OK button.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import flc.ast.databinding.DialogDeleteBinding;

import moguyun.shipin.android.R;

/** Asks before deleting; OK calls the listener. */
public class DeleteDialog extends AppCompatDialog implements View.OnClickListener {
    private final DeleteListener listener;
    private final DialogDeleteBinding mBinding;

    public DeleteDialog(@NonNull Context context, DeleteListener listener) {
        super(context);
        this.listener = listener;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
        setContentView(mBinding.getRoot());
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Dismissal happens first for either button. The listener is called without a null check,
        // so it must be non-null whenever OK can be tapped.
        if (v == mBinding.tvOk) {
            listener.onDelete();
        }
    }

    public interface DeleteListener {
        void onDelete();
    }
}
