/*
 * Unlock screen for a private album. Keypad buttons append their text to the input and a dot
 * indicator tracks its length; once the input is as long as the saved password it is checked. A
 * match closes this screen and opens PrivateManageActivity for the album in the "data" extra, and
 * a mismatch shows a message and starts over. Without a saved password the user is sent to
 * SetPasswordActivity instead.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.AlbumEntity;
import flc.ast.databinding.ActivityEnterPasswordBinding;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class EnterPasswordActivity extends BaseAc<ActivityEnterPasswordBinding> {
    private String mSavedPassword;
    /**
     * Keys typed so far: grows by one key's text per press, shrinks with the delete key, and
     * resets to empty after a wrong attempt.
     */
    public String mInput = "";
    private AlbumEntity mAlbumEntity;

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // tvDelete and tvClear are checked first; every other clicked TextView counts as a key.
        // The check runs only at exact length: with a saved "1234", the input "1235" fails on the
        // fourth key and resets.
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.tvDelete) {
            removeLast();
        } else if (id == R.id.tvClear) {
            startActivity(ForgotPasswordActivity.class);
        } else {
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                String s = textView.getText().toString();
                mInput += s;
                mDataBinding.quantity.setSelectQuantity(mInput.length());
            }

            if (mInput.length() == mSavedPassword.length()) {
                if (mInput.equals(mSavedPassword)) {
                    finish();
                    PrivateManageActivity.goTo(mContext, mAlbumEntity.name, mAlbumEntity.path);
                } else {
                    ToastUtils.showShort(R.string.wrong_password);
                    mInput = "";
                    mDataBinding.quantity.setSelectQuantity(0);
                }
            }

        }
    }

    public static void goTo(Context context, AlbumEntity entity) {
        Intent intent = new Intent(context, EnterPasswordActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    /**
     * Does nothing when the input is already empty.
     */
    private void removeLast() {
        if (mInput != null && mInput.length() > 0) {
            mInput = mInput.substring(0, mInput.length() - 1);
            mDataBinding.quantity.setSelectQuantity(mInput.length());
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        // Click handling is bound only when a password exists, so onClickCallback always has
        // mSavedPassword set.
        String password = SPUtil.getString(mContext, "password", "");
        if (TextUtils.isEmpty(password)) {
            startActivity(SetPasswordActivity.class);
            finish();
        } else {
            mAlbumEntity = (AlbumEntity) getIntent().getSerializableExtra("data");
            mSavedPassword = SPUtil.getString(mContext, "password", "");
            mDataBinding.quantity.setTotal(mSavedPassword.length());
            mDataBinding.setClickListener(this);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_enter_password;
    }
}
