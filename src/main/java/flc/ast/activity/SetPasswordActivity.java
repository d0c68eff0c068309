package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityEnterPasswordBinding;

import moguyun.shipin.android.R;

import util.ResUtil;

public class SetPasswordActivity extends EnterPasswordActivity {

    private String mPassword;

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvCancel) {
            finish();
            return;
        } else if (v == mDataBinding.ivDelete) {
            super.onClickCallback(v);
            return;
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            StringBuilder builder = new StringBuilder();
            mInput = builder.append(mInput).append(text).toString();
            mDataBinding.passwordPointView.setSelectQuantity(mInput.length());
        }
        if (mInput.equals(mPassword)) {
            SetSecurityActivity.goTo(mContext, mPassword);
            finish();
        } else if (mInput.length() == 6) {
            mPassword = mInput;
            mInput = "";
            ToastUtils.a(ResUtil.getString(R.string.enter_the_password_again_to_confirm), 1, ToastUtils.b);
            mDataBinding.passwordPointView.setSelectQuantity(0);
        }
    }

    @Override
    public void initView() {
        mDataBinding.a(this);
        mDataBinding.tvCancel.setText(R.string.cancel);
        mDataBinding.tvTitle.setText(R.string.set_password);
    }
}
