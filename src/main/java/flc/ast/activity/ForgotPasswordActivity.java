/*
 * Password-recovery screen: it shows the stored security question and, when the trimmed typed
 * answer equals the stored answer, opens SetPasswordActivity. The next button and the keyboard's
 * done action both run the same check, and cancel goes back.
 */
package flc.ast.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityForgotPasswordBinding;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ForgotPasswordActivity extends BaseAc<ActivityForgotPasswordBinding> {
    private String mAnswer;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        String question = SPUtil.getString(mContext, "question", "");
        mAnswer = SPUtil.getString(mContext, "answer", "");
        mDataBinding.tvQuestion.setText(question);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.etAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    determine();
                }
                // Returning true consumes every editor action, not only done.
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.ivNext) {
            determine();
        } else if (id == R.id.ivCancel) {
            onBackPressed();
        }

    }

    private void determine() {
        // Only the typed answer is trimmed; the stored answer is compared exactly as it was saved.
        if (!mDataBinding.etAnswer.getText().toString().trim().equals(mAnswer)) {
            ToastUtils.showShort(R.string.wrong_secret_security_answer);
            return;
        }
        // This screen is not finished, so it stays underneath the new one.
        startActivity(SetPasswordActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_forgot_password;
    }
}
