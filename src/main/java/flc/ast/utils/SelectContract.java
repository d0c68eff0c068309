/*
 * Starts SelectActivity with a SelectConfig passed as an extra, and turns its result into a list
 * of selected media. The CONFIG and RESULTS keys must match the ones SelectActivity reads and
 * writes.
 */
package flc.ast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelectActivity;
import flc.ast.bean.SelectConfig;

import java.util.ArrayList;
import java.util.List;

public class SelectContract extends ActivityResultContract<SelectConfig, List<SelectMediaEntity>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, SelectConfig input) {
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.CONFIG, input);
        return intent;
    }

    @Override
    public List<SelectMediaEntity> parseResult(int resultCode, @Nullable Intent intent) {
        ArrayList resultList;
        // A cancelled result, a missing intent or a missing extra each produce an empty list
        // rather than null. The unchecked cast expects the extra to be an ArrayList of
        // SelectMediaEntity.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            resultList = (ArrayList) intent.getSerializableExtra(SelectActivity.RESULTS);
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
        } else {
            resultList = new ArrayList<>();
        }
        return resultList;
    }

}
