/*
 * Name-entry dialog. show sets the title and clears the input each time. onClick trims the typed
 * text, hands a non-empty name to the listener and then closes the dialog. An empty name keeps the
 * dialog open with a toast, and the cancel button only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameBinding;

import moguyun.shipin.android.R;

/** Asks for a name (a new album, or a new name for an album). */
public class RenameDialog extends AppCompatDialog implements View.OnClickListener {
    private final RenameListener listener;
    private final DialogRenameBinding mBinding;

    public RenameDialog(@NonNull Context context, RenameListener listener) {
        super(context);
        this.listener = listener;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rename, null, false);
        setContentView(mBinding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mBinding.negativeText.setOnClickListener(this);
        mBinding.positiveText.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The no-argument show always uses the new album title; callers that rename pass their own
        // string resource.
        show(R.string.new_album);
    }

    public void show(@StringRes int title) {
        mBinding.titleText.setText(title);
        // Clearing here means a reopened dialog never shows the previous entry.
        mBinding.inputEdit.setText("");
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.positiveText) {
            // A null text counts as empty, and surrounding spaces are trimmed, so "  Trip "
            // reaches the listener as "Trip".
            String name = mBinding.inputEdit.getText() == null ? "" : mBinding.inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_enter_a_name);
                // Returning before dismiss keeps the dialog up, so input made only of spaces never
                // reaches the listener.
                return;
            }
            listener.onNewName(name);
        }
        dismiss();
    }

    public interface RenameListener {
        void onNewName(String name);
    }
}
