// Stand-in for EpMedia's VideoHandle.EpEditor: runs ffmpeg (Debian's /usr/bin/ffmpeg) in a background
// thread to write the output file, reporting progress parsed from ffmpeg's "time=" lines.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern TIME = Pattern.compile("(?:time=|Duration: )(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Pads the video centred on a width x height background of colour RRGGBB[AA] (hex, '#' or "0x" optional). */
    public static void insertBgColor(String videoIn, int width, int height, String color, String out, OnEditorListener listener) {
        String c = color.startsWith("#") ? color.substring(1) : color.startsWith("0x") ? color.substring(2) : color;
        String pad = "pad=w=ceil(max(iw\\," + width + ")/2)*2:h=ceil(max(ih\\," + height + ")/2)*2"
                + ":x=(ow-iw)/2:y=(oh-ih)/2:color=0x" + c + ",format=yuv420p";
        execCmd(new String[]{"-i", videoIn, "-vf", pad, "-c:a", "aac", out}, 0, listener);
    }

    /** Puts the audio (looped) under the video, mixing volumes; a video volume of 0 drops the video's own sound. */
    public static void music(String videoIn, String audioIn, String out, float videoVolume, float audioVolume, OnEditorListener listener) {
        String mix = videoVolume <= 0 ? "[1:a]volume=" + audioVolume + "[a]"
                : "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + audioVolume + "[a1];[a0][a1]amix=inputs=2:duration=first:normalize=0[a]";
        execCmd(new String[]{"-i", videoIn, "-stream_loop", "-1", "-i", audioIn, "-filter_complex", mix,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest", out}, 0, listener);
    }

    /** Runs ffmpeg with the arguments (the output file last); durationUs <= 0 takes the first input's. */
    public static void execCmd(String[] args, long durationUs, OnEditorListener listener) {
        new Thread(() -> {
            boolean ok = false;
            try {
                List<String> cmd = new ArrayList<>(Arrays.asList(FFMPEG, "-y", "-hide_banner", "-nostdin"));
                cmd.addAll(Arrays.asList(args));
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                double total = durationUs / 1e6;
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                StringBuilder line = new StringBuilder();
                int ch;
                while ((ch = r.read()) != -1) {
                    if (ch != '\r' && ch != '\n') {
                        line.append((char) ch);
                        continue;
                    }
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        double t = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                        if (m.group().startsWith("D")) {
                            if (total <= 0) total = t;
                        } else if (total > 0 && listener != null) {
                            listener.onProgress((float) Math.min(1, t / total));
                        }
                    }
                    line.setLength(0);
                }
                File out = new File(args[args.length - 1]);
                ok = p.waitFor() == 0 && out.length() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener == null) return;
            if (ok) {
                listener.onProgress(1f);
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }
}
