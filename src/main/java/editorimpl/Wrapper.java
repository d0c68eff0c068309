/*
 * Adds three single-input edits on top of VideoEditorImpl.run: trim by time, speed change, and
 * rotate or mirror. Each builds an ffmpeg argument list with yuv420p output and leaves the output
 * file and main-thread delivery to run.
 */
package editorimpl;

import android.content.Context;

import editor.EditorCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 共享的视频编辑服务：截取、变速、旋转/镜像
 */
public class Wrapper extends VideoEditorImpl {

    public Wrapper(Context context) {
    }

    /** 只保留 [startMs, endMs] 这一段 */
    public void cutVideo(String path, long startMs, long endMs, EditorCallback callback) {
        // The output length goes to run in microseconds, so 1500 to 4000 ms gives 2500000. The
        // bounds go to ffmpeg as seconds, for example "1.500".
        run(Arrays.asList("-i", path, "-ss", seconds(startMs), "-to", seconds(endMs), "-pix_fmt", "yuv420p"),
                (endMs - startMs) * 1000, callback);
    }

    /** 变速：画面 setpts，声音 atempo（单个 atempo 只接受 0.5~2，超出时串联）；withAudio 为 0 时去掉声音 */
    public void changeSpeed(String path, float speed, int withAudio, EditorCallback callback) {
        StringBuilder atempo = new StringBuilder();
        float rest = speed;
        // Halves the remaining factor while it is above 2. For example, speed 5 gives
        // atempo=2.0,atempo=2.0,atempo=1.25.
        for (; rest > 2f; rest /= 2f) {
            atempo.append("atempo=2.0,");
        }
        // Slow speeds work the same way by dividing by 0.5. For example, 0.2 gives
        // atempo=0.5,atempo=0.5 and then about 0.8.
        for (; rest < 0.5f; rest /= 0.5f) {
            atempo.append("atempo=0.5,");
        }
        atempo.append("atempo=").append(rest);
        // PTS/speed shortens timestamps by the factor, so speed 2 plays the video twice as fast.
        List<String> args = new ArrayList<>(Arrays.asList("-i", path, "-filter:v", "setpts=PTS/" + speed, "-pix_fmt", "yuv420p"));
        // Zero removes the audio track with -an. Any other value keeps it and applies the atempo
        // chain.
        args.addAll(withAudio != 0 ? Arrays.asList("-filter:a", atempo.toString()) : Arrays.asList("-an"));
        run(args, 0, callback);
    }

    /** 逆时针旋转 angle 度（90/270）；flip 时为镜像：angle 0 水平、180 垂直 */
    public void rotate(String path, int angle, boolean flip, EditorCallback callback) {
        String filter;
        switch (angle) {
            case 90:
                // In ffmpeg, transpose=2 turns 90 degrees counterclockwise and transpose=1 turns
                // 90 degrees clockwise, which is a 270-degree counterclockwise turn.
                filter = "transpose=2";
                break;
            case 270:
                filter = "transpose=1";
                break;
            case 180:
                // Without flip, hflip plus vflip makes a half turn.
                filter = flip ? "vflip" : "hflip,vflip";
                break;
            default:
                // "null" is ffmpeg's pass-through filter, so angle 0 without flip only re-encodes.
                // Any angle not listed above also lands here.
                filter = flip ? "hflip" : "null";
                break;
        }
        run(Arrays.asList("-i", path, "-vf", filter, "-pix_fmt", "yuv420p"), 0, callback);
    }

    private static String seconds(long ms) {
        // Locale.US keeps the decimal separator a dot, so 1500 ms becomes "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
