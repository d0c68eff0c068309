/*
 * Lets the user set a security question and answer that go with a password handed in by the
 * caller, and stores all three through SPUtil. goTo puts the password in the intent under
 * "content", onCreate reads it back, and initView fills the question field with the stored one.
 * determine runs from the next button or the keyboard's done action. Only when both fields are
 * non-empty does it write the values and close the set, forgot and enter password pages along with
 * itself.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySetSecurityBinding;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class SetSecurityActivity extends BaseAc<ActivitySetSecurityBinding> {

    /**
     * Read once in onCreate. determine saves it unchanged under the key "password".
     */
    private String mPassword;

    @Override
    public int onCreate() {
        mPassword = getIntent().getStringExtra("content");

        return R.layout.activity_set_security;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        // Starts from the saved question, so a user changing it sees the old one. The default ""
        // leaves the field empty when none is saved.
        String question = SPUtil.getString(mContext, "question", "");
        mDataBinding.etQuestion.setText(question);

        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);

        mDataBinding.etAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    determine();
                }
                // Returning true for every action consumes it, so actions other than done do
                // nothing here.
                return true;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();
        if (id == R.id.ivCancel) {
            onBackPressed();
        } else if (id == R.id.ivNext) {
            determine();
        }
    }

    private void determine() {
        // Both fields are trimmed, so input of only spaces counts as empty and is refused with a
        // toast.
        String question = mDataBinding.etQuestion.getText().toString().trim();
        String answer = mDataBinding.etAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
            ToastUtils.showShort(R.string.please_enter_questions_and_answers);
        } else {
            SPUtil.putString(mContext, "password", mPassword);
            SPUtil.putString(mContext, "question", question);
            SPUtil.putString(mContext, "answer", answer);

            // Closing these pages as well as this one takes the user past the whole password flow
            // once the values are saved.
            ActivityUtils.finishActivity(SetPasswordActivity.class);
            ActivityUtils.finishActivity(ForgotPasswordActivity.class);
            ActivityUtils.finishActivity(EnterPasswordActivity.class);
            finish();
        }
    }

    public static void goTo(Context context, String password) {
        Intent intent = new Intent(context, SetSecurityActivity.class);
        intent.putExtra("content", password);
        context.startActivity(intent);
    }
}
