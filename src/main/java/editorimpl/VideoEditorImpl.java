/*
 * Turns ffmpeg argument lists into new video files through EpEditor. run appends a fresh output
 * path, deletes that file if the command fails, and posts every listener event to the main thread
 * through one Handler. splice builds a filter graph that gives each input the same size, pixel
 * aspect and frame rate before concat. Its first attempt includes audio and wraps the caller's
 * callback, so a failure there starts exactly one silent attempt.
 */
package editorimpl;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;

import editor.EditorCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import service.Service;
import stark.common.basic.utils.WorkPathUtil;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

/**
 * 基于 EpEditor(ffmpeg) 的视频编辑：输出写到新的工作文件，结果回到主线程
 */
public class VideoEditorImpl implements Service {
    /**
     * Bound to the main looper. Every result and progress event is posted through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 按顺序拼接，画面统一为第一段的尺寸；先带声音拼接，失败（有视频没有声音）再只拼画面 */
    public void splice(List<String> paths, EditorCallback callback) {
        splice(paths, true, callback);
    }

    private void splice(final List<String> paths, boolean audio, final EditorCallback callback) {
        // The list must hold at least one path, because get(0) throws on an empty list.
        int[] size = videoSize(paths.get(0));
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder segments = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            args.add("-i");
            args.add(paths.get(i));
            filter.append('[').append(i).append(":v]");
            // When the first clip's size can't be read, scaling and padding are skipped for every
            // clip.
            if (size != null) {
                // Scales each clip down to fit the first clip's box while keeping its aspect, then
                // centres it with padding. For example, a 1920x540 clip in a 960x960 box scales to
                // 960x270 and gets 345 rows of padding above and below.
                filter.append("scale=").append(size[0]).append(':').append(size[1])
                        .append(":force_original_aspect_ratio=decrease:force_divisible_by=2,pad=")
                        .append(size[0]).append(':').append(size[1]).append(":(ow-iw)/2:(oh-ih)/2,");
            }
            // setsar=1 and a fixed 30 fps give every segment the same pixel aspect and frame rate
            // for concat.
            filter.append("setsar=1,fps=30[v").append(i).append("];");
            // Inputs are listed in order, with each input's video followed by its audio, for
            // example [v0][0:a][v1][1:a].
            segments.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
        }
        // For two inputs with audio this ends in concat=n=2:v=1:a=1[v][a], and without audio in
        // concat=n=2:v=1:a=0[v].
        filter.append(segments).append("concat=n=").append(paths.size()).append(":v=1:a=").append(audio ? "1[v][a]" : "0[v]");
        // Maps the concatenated video label into the output and encodes it as yuv420p.
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-pix_fmt", "yuv420p"));
        if (audio) {
            args.addAll(Arrays.asList("-map", "[a]"));
        }
        // Only the audio attempt wraps the callback. Its failure reruns splice with audio off and
        // the caller's own callback, so a second failure reaches the caller and there is no third
        // try.
        run(args, 0, !audio ? callback : new EditorCallback() {
            @Override
            public void onSuccess(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFailure(String msg) {
                splice(paths, false, callback);
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }
        });
    }

    /** 显示尺寸（已按旋转角度交换宽高），读不到时为 null */
    private static int[] videoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing width or height makes parseInt throw, and the catch below then returns
            // null.
            int w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            // Dividing by 2 and then multiplying by 2 rounds down to an even number. For example,
            // a 721x1281 clip with rotation 90 gives {1280, 720}.
            return new int[]{(turned ? h : w) / 2 * 2, (turned ? w : h) / 2 * 2};
        } catch (Exception e) {
            return null;
        } finally {
            // Errors from release are ignored so that they cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** 用 ffmpeg 参数（不含输出文件）生成一个新视频；durationUs 为输出时长，0 表示取第一个输入的时长 */
    public void run(List<String> args, long durationUs, final EditorCallback callback) {
        // The output path is fixed before the command runs, so the failure branch can delete that
        // same file.
        final String output = WorkPathUtil.generateVideoFilePath("");
        // Copies the arguments so the caller's list, which may be a fixed-size Arrays.asList, is
        // never changed.
        List<String> cmd = new ArrayList<>(args);
        cmd.add(output);
        EpEditor.execCmd(cmd.toArray(new String[0]), durationUs, new OnEditorListener() {
            @Override
            public void onSuccess() {
                mHandler.post(() -> callback.onSuccess(output));
            }

            @Override
            public void onFailure() {
                // Removes any partial output before reporting the failure.
                FileUtils.delete(output);
                mHandler.post(() -> callback.onFailure("ffmpeg failed: " + output));
            }

            @Override
            public void onProgress(float progress) {
                // Multiplied by 100 and truncated, so 0.375 becomes 37.
                mHandler.post(() -> callback.onProgress((int) (progress * 100)));
            }
        });
    }
}
