package flc.ast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.activity.SelectActivity;
import flc.ast.bean.SelectConfig;

import java.util.ArrayList;

public class SelectContract extends ActivityResultContract {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Object input) {
        SelectConfig config = (SelectConfig) input;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra("config", config);
        return intent;
    }

    @Override
    public Object parseResult(int i, @Nullable Intent intent) {
        ArrayList resultList;
        if (i == Activity.RESULT_OK && intent != null) {
            resultList = (ArrayList) intent.getSerializableExtra("return");
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
        } else {
            resultList = new ArrayList<>();
        }
        return resultList;
    }

}
