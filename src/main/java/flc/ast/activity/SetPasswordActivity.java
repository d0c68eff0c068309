/*
 * Two-pass entry of a six-digit password. Tapped digits are appended to mInput. The first
 * six-digit entry is stored in mPassword and the input is reset with a prompt to enter it again.
 * When the input equals the stored value, SetSecurityActivity is opened with it and this screen
 * closes. Clear cancels the screen; delete is handled by EnterPasswordActivity.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityEnterPasswordBinding;

import moguyun.shipin.android.R;

import com.blankj.utilcode.util.StringUtils;

public class SetPasswordActivity extends EnterPasswordActivity {

    private String mPassword;

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvClear) {
            finish();
            return;
        } else if (v == mDataBinding.tvDelete) {
            super.onClickCallback(v);
            return;
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            StringBuilder builder = new StringBuilder();
            mInput = builder.append(mInput).append(text).toString();
            mDataBinding.quantity.setSelectQuantity(mInput.length());
        }
        // The match test runs before the length test, so a matching second entry is caught first.
        // A six-digit mismatch replaces mPassword and restarts: for example, 123456 then 123457
        // stores 123457 and asks again.
        if (mInput.equals(mPassword)) {
            SetSecurityActivity.goTo(mContext, mPassword);
            finish();
        } else if (mInput.length() == 6) {
            mPassword = mInput;
            mInput = "";
            ToastUtils.showLong(StringUtils.getString(R.string.enter_the_password_again_to_confirm));
            mDataBinding.quantity.setSelectQuantity(0);
        }
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.tvClear.setText(R.string.cancel);
        mDataBinding.tvPrompt.setText(R.string.set_password);
    }
}
