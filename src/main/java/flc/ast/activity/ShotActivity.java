/*
 * Runs the system camera contracts on a new cache file, then passes the result through static
 * fields of ShotResultActivity before starting it. mFile and mResultShown are kept in the
 * saved-instance bundle, so a recreated page restores them instead of opening the camera again.
 * When the user comes back from the result page, onRestart sees mResultShown and starts a new
 * capture.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * The capture page: takes a photo or records a video with the device camera, hands it to
 * {@link ShotResultActivity} and stays below it (the result page closes it after saving;
 * coming back without saving shoots again).
 */
public class ShotActivity extends AppCompatActivity {
    /**
     * Intent extra that is true for video. When it is false or absent, the page takes a photo.
     */
    public static final String EXTRA_VIDEO = "video";
    private File mFile;
    /**
     * Set when the result page opens. onRestart clears it and then captures again.
     */
    private boolean mResultShown;

    /**
     * Registered in a field initializer, before onCreate, as the activity result API requires.
     */
    private final ActivityResultLauncher<Uri> mPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), success -> {
                // Needs both a true result and a non-empty file. A cancel or an empty file closes
                // the page.
                if (Boolean.TRUE.equals(success) && mFile.length() > 0) {
                    showResult(false);
                } else {
                    finish();
                }
            });

    private final ActivityResultLauncher<Uri> mVideoLauncher = registerForActivityResult(
            new ActivityResultContracts.TakeVideo(), thumbnail -> {
                if (mFile.length() > 0) {
                    showResult(true);
                } else {
                    finish();
                }
            });

    public static void start(Context context, boolean video) {
        Intent intent = new Intent(context, ShotActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mFile must be restored here, because the launcher callbacks read its length after
        // recreation.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("file");
            mFile = path == null ? null : new File(path);
            mResultShown = savedInstanceState.getBoolean("shown");
        } else {
            capture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("file", mFile == null ? null : mFile.getAbsolutePath());
        outState.putBoolean("shown", mResultShown);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mResultShown) {
            mResultShown = false;
            capture();
        }
    }

    private boolean isVideo() {
        return getIntent().getBooleanExtra(EXTRA_VIDEO, false);
    }

    private void capture() {
        boolean video = isVideo();
        // Uses a new name for each capture, based on the current time, with .mp4 or .jpg to match
        // the mode.
        mFile = new File(getCacheDir(), "shot/shot_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        FileUtils.createOrExistsFile(mFile); // makes the folder too; file2Uri gives null for a file that does not exist
        Uri uri = UriUtils.file2Uri(mFile);
        if (video) {
            mVideoLauncher.launch(uri);
        } else {
            mPhotoLauncher.launch(uri);
        }
    }

    private void showResult(boolean video) {
        if (video) {
            // A photo passes a decoded bitmap and a video passes only a path. The other field is
            // cleared so data from an earlier shot is not shown.
            ShotResultActivity.shotResultBitmap = null;
            ShotResultActivity.shotResultPath = mFile.getAbsolutePath();
        } else {
            ShotResultActivity.shotResultBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
            ShotResultActivity.shotResultPath = null;
        }
        // Set before starting, so returning from the result page leads onRestart to capture again.
        mResultShown = true;
        startActivity(new Intent(this, ShotResultActivity.class));
    }
}
