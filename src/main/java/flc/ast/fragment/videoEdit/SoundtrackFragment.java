/*
 * Lets the user put a bundled music track onto the video. initData lists a "none" entry followed
 * by one entry for each file in the assets music folder. Picking a track copies that asset into a
 * music folder under the app root and runs EpEditor.music from the main video into a new work
 * file. The result is then previewed through start(). apply() commits mOutput as the main path,
 * and the last output is deleted on destroy.
 */
package flc.ast.fragment.videoEdit;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseVideoEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.FragmentEditVideoSoundtrackBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import model.SoundtrackItem;

import moguyun.shipin.android.R;

import com.blankj.utilcode.util.FileUtils;
import util.PathUtil;

import stark.common.basic.utils.WorkPathUtil;

public class SoundtrackFragment extends BaseVideoEditFragment<FragmentEditVideoSoundtrackBinding> {
    private StkBaseAdapter<SoundtrackItem> mSoundtrackAdapter;
    /**
     * The current preview file; null after "none" is picked.
     */
    private String mOutput;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_soundtrack;
    }

    @Override
    public void initView() {
        mSoundtrackAdapter = new StkBaseAdapter<>(1, R.layout.item_edit_video_sountrack);
        mDataBinding.soundtrackList.setAdapter(mSoundtrackAdapter);
        mDataBinding.soundtrackList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.soundtrackList.addItemDecoration(new HorizontalSpacingItemDecoration(20, 20, 20));
        mSoundtrackAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SoundtrackItem item = mSoundtrackAdapter.getItem(position);
        mSoundtrackAdapter.selectOnly(position);
        // Position 0 is the "none" entry, added first in initData, which drops any preview and
        // restarts the original.
        if (position == 0) {
            FileUtils.delete(mOutput);
            mOutput = null; // "none": the original stays, nothing to save
            mVideoEditActivity.start();
        } else {
            // The previous preview is deleted before a new path is generated, so at most one
            // exists at a time.
            FileUtils.delete(mOutput);
            mOutput = WorkPathUtil.generateVideoFilePath("");
            showDialog(getString(R.string.loading));
            // The copy is named after the display name, so item "X" becomes "X.mp3"; the helper
            // returns null if copying fails.
            String audio = copyAssetToMusicDirectory(item.path, item.name + ".mp3");
            EpEditor.music(mVideoEditActivity.getMainPath(), audio, mOutput, 0f, 1f, new OnEditorListener() {
                @Override
                public void onFailure() {
                    ToastUtils.showShort(R.string.video_failed);
                    dismissDialog();
                }

                @Override
                public void onProgress(float v) {

                }

                @Override
                public void onSuccess() {
                    dismissDialog();
                    // start() is posted to the UI thread because the editor may report success off
                    // the main thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVideoEditActivity.start(mOutput);
                        }
                    });

                }
            });
        }
    }

    @Override
    public void initData() {
        String format = getString(R.string.music);
        AssetManager assetManager = mContext.getAssets();
        mSoundtrackAdapter.addData(new SoundtrackItem(R.drawable.kp_wu, getString(R.string.none), ""));
        try {
            String[] files = assetManager.list("music");
            // If listing returns null, only the "none" entry exists and the selectOnly(0) below is
            // skipped.
            if (files == null) return;
            for (int i = 0; i < files.length; i++) {
                String name = files[i];
                String path = "music/" + name;
                // Names come from list position and not from the file name: the third asset is
                // formatted with 3.
                String outName = String.format(format, i + 1);
                mSoundtrackAdapter.addData(new SoundtrackItem(R.drawable.kp_py, outName, path));
            }
        } catch (IOException e) {
            Log.e("AssetsLoader", "Error listing music files in assets", e);
        }
        mSoundtrackAdapter.selectOnly(0);
    }

    @Override
    public void apply() {
        // Commits the current preview path, which is null when "none" is selected.
        mVideoEditActivity.changeMainPath(mOutput);
    }


    private String copyAssetToMusicDirectory(String assetPath, String fileName) {
        File file = getMusicDirectory();
        File output = new File(file, fileName);

        // 检查文件是否已经存在
        if (output.exists()) {
            Log.d("AssetCopy", "File already exists: " + output.getAbsolutePath());
            return output.getAbsolutePath(); // 返回已存在的文件路径
        }

        try {
            try (InputStream in = mContext.getAssets().open(assetPath);
                 FileOutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return output.getAbsolutePath(); // 返回新复制文件的路径
        } catch (IOException e) {
            Log.e("AssetCopy", "Error copying asset to music directory: " + assetPath, e);
            // Removes a partly written copy so that a later pick cannot reuse it through the
            // exists() check.
            output.delete(); // 不留下不完整的文件
            return null; // 复制失败，返回 null
        }
    }

    private File getMusicDirectory() {
        String rootPath = PathUtil.getRootPath();
        File directory = new File(rootPath, "music");
        if (!directory.exists()) {
            // A failure here is only logged. The directory is returned anyway, and the
            // FileOutputStream above then throws an IOException, which makes the copy return null.
            if (!directory.mkdirs())
                Log.e("MusicDirectory", "Failed to create directory: " + directory.getAbsolutePath());
        }
        return directory;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the last generated preview.
        FileUtils.delete(mOutput);
    }
}
