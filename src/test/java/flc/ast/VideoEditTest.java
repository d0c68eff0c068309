/*
 * Each test opens VideoEditingActivity with one tool fragment, starting it from SelectActivity as
 * the app does. It drives the tool's controls and the title bar's end button, then checks the
 * saved gallery video with ffprobe and ffmpeg run as external processes. open and openPath set
 * mSelect, mController and mVideo, which saved, the rotate test and the frame checks read later.
 * Frames are compared as pixel arrays: assertLooksLike wants a frame close to the expected picture
 * and at least twice as far from a plausible wrong one. Refused or failed runs are checked through
 * the toast, an empty gallery and an empty work directory.
 */
package flc.ast;

import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clip.ClipView;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.fragment.videoEdit.BackgroundFragment;
import flc.ast.fragment.videoEdit.CroppingFragment;
import flc.ast.fragment.videoEdit.RotateFragment;
import flc.ast.fragment.videoEdit.SoundtrackFragment;
import flc.ast.fragment.videoEdit.SpeedFragment;
import flc.ast.fragment.videoEdit.SplicingFragment;
import flc.ast.view.TitleView;
import moguyun.shipin.android.R;

/** The six video tools of VideoEditingActivity, run through the app's video editor on Debian's ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class VideoEditTest {
    /**
     * The size that makeVideo produces (testsrc 160x120), also reported to the player and the
     * retriever so that the app and the file agree.
     */
    private static final int W = 160, H = 120;
    /**
     * The page that launched the editor; saved expects it to close together with the editor.
     */
    private SelectActivity mSelect;
    /**
     * Kept so that the rotate test can drive the editor through pause, stop and destroy.
     */
    private ActivityController<VideoEditingActivity> mController;
    /**
     * Input video made by open; openPath alone leaves it unchanged.
     */
    private File mVideo;

    @Before
    public void setUp() {
        TestSupport.setUpDevice();
    }

    @Test
    public void clipKeepsTheRangeBetweenTheSliders() throws Exception {
        VideoEditingActivity a = open(4, CroppingFragment.class);
        CroppingFragment f = fragment(a);
        // With the full range untouched, applying shows cut_tip and saves nothing.
        apply(a);
        assertToast(R.string.cut_tip);
        assertEquals(0, gallery().size());
        ClipView track = f.mDataBinding.trackView.getClipVideoTrackView();
        // Converts one second into pixels along the track, e.g. at a pixelsPerMs of 0.1 one second
        // is 100 px.
        float oneSecond = 1000 * track.pixelsPerMs;
        drag(track, track.clipLeftRect.centerX(), oneSecond);
        // The left handle moves one second right and the right handle one second left, so the
        // 4-second video keeps 1 s to 3 s.
        drag(track, track.clipRightRect.centerX(), -oneSecond);
        assertTrue(f.mDataBinding.leftText.getText().toString().endsWith(":01"));
        assertTrue(f.mDataBinding.rightText.getText().toString().endsWith(":03"));
        apply(a);
        File out = saved(a);
        assertEquals(2.0, duration(out), 0.3);
        assertEquals("video 160x120,audio", streams(out));
        // The first output frame must resemble the source at 1.05 s and not at 0.05 s, which shows
        // the cut starts at second 1.
        assertLooksLike(frame(out, 0.05), frame(mVideo, 1.05), frame(mVideo, 0.05));
    }

    @Test
    public void speedChangesTheDuration() throws Exception {
        VideoEditingActivity a = open(4, SpeedFragment.class);
        SpeedFragment f = fragment(a);
        apply(a);
        assertToast(R.string.please_select_double_speed);
        assertEquals(0, gallery().size());
        f.mDataBinding.speedOption4.performClick(); // 2.0x
        assertTrue(f.mDataBinding.speedOption4.isSelected());
        apply(a);
        File out = saved(a);
        // Four seconds played at 2.0x last about 2 s.
        assertEquals(2.0, duration(out), 0.3);
        assertEquals("video 160x120,audio", streams(out));
    }

    @Test
    public void rotateAndFlipArePreviewedThenSaved() throws Exception {
        VideoEditingActivity a = open(2, RotateFragment.class);
        RotateFragment f = fragment(a);
        // The first source frame, from which every expected picture is built.
        int[][] in = frame(mVideo, 0.05);
        View[] buttons = {f.mDataBinding.leftText, f.mDataBinding.rightText,
                f.mDataBinding.horizontalRotationText, f.mDataBinding.verticalRotationText};
        // Both turns swap width and height; both flips keep 160x120.
        String[] sizes = {"120x160", "120x160", "160x120", "160x120"};
        // Left is one turnLeft and right is three; horizontal is a mirror, and vertical is a
        // mirror turned through 180 degrees. others holds the picture each result could be
        // confused with: the opposite turn, or the unflipped source for the flips.
        int[][][] expected = {turnLeft(in), turnLeft(turnLeft(turnLeft(in))), mirror(in), turnLeft(turnLeft(mirror(in)))};
        int[][][] others = {expected[1], expected[0], in, in};
        String last = mVideo.getPath();
        // Each expected picture is built from the source, not from the previous preview, matching
        // the unchanged main path checked afterwards.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            String before = last;
            // The transform finishes in the background, so the test waits until the preview path
            // changes to a non-empty file; before is a copy because the lambda needs an
            // effectively final value.
            TestSupport.await(() -> !before.equals(preview(a)) && new File(preview(a)).length() > 0);
            last = preview(a);
            File out = new File(last);
            assertEquals("video " + sizes[i] + ",audio", streams(out));
            assertLooksLike(frame(out, 0.05), expected[i], others[i]);
        }
        assertEquals(mVideo.getPath(), a.getMainPath());
        apply(a);
        File out = saved(a);
        assertEquals("video 160x120,audio", streams(out));
        // The saved video carries the last choice, the vertical flip.
        assertLooksLike(frame(out, 0.05), expected[3], in);
        // the page's working videos go with it; the user's own video stays
        assertTrue(new File(a.getMainPath()).exists());
        mController.pause().stop().destroy();
        assertEquals(0, workDir().list().length);
        assertTrue(mVideo.exists());
    }

    @Test
    public void backgroundPadsOnTheChosenColour() throws Exception {
        VideoEditingActivity a = open(2, BackgroundFragment.class);
        BackgroundFragment f = fragment(a);
        RecyclerView colors = f.mDataBinding.colorList;
        item(colors, 2).performClick(); // #FF3B30
        apply(a);
        File out = saved(a);
        // The output is the source plus this padding on each axis, each side rounded up to even by
        // even().
        int pad = SizeUtils.dp2px(90f);
        assertEquals("video " + even(W + pad) + "x" + even(H + pad) + ",audio", streams(out));
        int[] corner = frame(out, 0.05)[0];
        // The top-left pixel of the first frame lies in the padding, so it must show the chosen
        // colour within 12 per channel.
        assertColor(0xFF3B30, corner[0]);
    }

    @Test
    public void soundtrackPutsMusicUnderTheVideo() throws Exception {
        VideoEditingActivity a = open(4, SoundtrackFragment.class);
        SoundtrackFragment f = fragment(a);
        RecyclerView list = f.mDataBinding.soundtrackList;
        assertEquals(4, list.getAdapter().getItemCount()); // none + three tracks
        item(list, 1).performClick();
        TestSupport.await(() -> preview(a).startsWith(workDir().getPath()));
        // The music's 22050 Hz rate differs from the source's 44100 Hz, so the sample rate shows
        // which audio a file holds.
        assertEquals("22050", audioRate(new File(preview(a))));
        // "none": the original is played again and nothing new is saved
        item(list, 0).performClick();
        idle();
        assertEquals(mVideo.getPath(), preview(a));
        apply(a);
        assertToast(R.string.please_operate_first);
        assertEquals(0, gallery().size());
        item(list, 2).performClick();
        TestSupport.await(() -> preview(a).startsWith(workDir().getPath()));
        apply(a);
        File out = saved(a);
        assertEquals("video 160x120,audio", streams(out));
        // The result keeps the 4-second length of the video.
        assertEquals(4.0, duration(out), 0.3);
        assertEquals("22050", audioRate(out));
        assertEquals("44100", audioRate(mVideo));
    }

    @Test
    public void splicingJoinsTheVideosInOrder() throws Exception {
        VideoEditingActivity a = open(2, SplicingFragment.class);
        SplicingFragment f = fragment(a);
        RecyclerView list = f.mDataBinding.spliceList;
        // With only the page's own video in the list, applying is refused, and deleting that
        // single item is refused as well.
        apply(a);
        assertToast(R.string.stitching_requires_at_least_two_videos);
        child(list, 0, R.id.ivSpliceItemDelete).performClick();
        assertToast(R.string.just_have_one);
        // pick three videos in the selection page
        File three = TestSupport.addVideo("three.mp4", 3, 100);
        File one = TestSupport.addVideo("one.mp4", 1, 200);
        File extra = TestSupport.addVideo("extra.mp4", 1, 300);
        known(three.getPath(), 3);
        known(one.getPath(), 1);
        f.mDataBinding.addImageView.performClick();
        select(a, three, one, extra);
        // The original plus three picked videos.
        assertEquals(4, list.getAdapter().getItemCount());
        child(list, 3, R.id.ivSpliceItemDelete).performClick(); // drop "extra"
        child(list, 1, R.id.ivSpliceItemExchange).performClick(); // move "three" after "one"
        assertEquals(3, list.getAdapter().getItemCount());
        apply(a);
        File out = saved(a);
        // After the delete and the exchange the order is original (2 s), one (1 s), three (3 s): 6
        // s in all, with three starting at second 3.
        assertEquals(2 + 1 + 3, duration(out), 0.4);
        assertEquals("video 160x120,audio", streams(out));
        // second 4 of the join is second 1 of "three" (not second 2, as without the exchange)
        assertLooksLike(frame(out, 4.05), frame(three, 1.05), frame(three, 2.05));
    }

    @Test
    public void failedFfmpegRunShowsTheToast() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), "broken.mp4");
        // Bytes that are not a video, so the ffmpeg run fails.
        java.nio.file.Files.write(broken.toPath(), "not a video".getBytes());
        VideoEditingActivity a = openPath(broken, SpeedFragment.class);
        SpeedFragment f = fragment(a);
        f.mDataBinding.speedOption1.performClick();
        apply(a);
        // The failure toast arrives after background work, hence the wait.
        TestSupport.await(() -> a.getString(R.string.video_failed).equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(0, gallery().size());
        String[] left = workDir().list();
        // list() returns null when the directory does not exist; either way no partial output is
        // left behind.
        assertTrue(left == null || left.length == 0);
    }

    // ---- the app's pages, as the user drives them

    private VideoEditingActivity open(int seconds, Class<? extends Fragment> tool) throws Exception {
        mVideo = TestSupport.makeVideo("in.mp4", seconds);
        known(mVideo.getPath(), seconds);
        return openPath(mVideo, tool);
    }

    /** Starts the editor from the selection page as the app does; the player reports the video's size. */
    private VideoEditingActivity openPath(File video, Class<? extends Fragment> tool) {
        mSelect = Robolectric.buildActivity(SelectActivity.class).setup().get();
        VideoEditingActivity.goTo(mSelect, video.getPath(), tool);
        Intent intent = shadowOf(mSelect).getNextStartedActivity();
        mController = Robolectric.buildActivity(VideoEditingActivity.class, intent).setup();
        VideoEditingActivity a = mController.get();
        // The prepared callback is fired by hand with a player that answers W and H, so the editor
        // learns the size it would get from a real player.
        shadowOf(a.mVideoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return W;
            }

            @Override
            public int getVideoHeight() {
                return H;
            }
        });
        idle();
        return a;
    }

    /** What MediaMetadataRetriever tells the app about a video (Robolectric reads no files). */
    private static void known(String path, int seconds) {
        // Duration is in milliseconds, e.g. 4 s gives "4000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(W));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(H));
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(VideoEditingActivity a) {
        // The tool is taken as the manager's first fragment; the unchecked cast lets callers
        // assign it to the tool's type, and a wrong type fails with ClassCastException at that
        // assignment.
        return (F) a.getSupportFragmentManager().getFragments().get(0);
    }

    private static void apply(Activity a) {
        ((TitleView) a.getWindow().getDecorView().findViewWithTag("TitleView")).getEnd().performClick();
        idle();
    }

    private static String preview(VideoEditingActivity a) {
        // The path the VideoView was last given; the tests read previews from it.
        return shadowOf(a.mVideoView).getVideoPath();
    }

    /** Drags the slider found at x by dx pixels, as a finger does. */
    private static void drag(View v, float x, float dx) {
        long t = SystemClock.uptimeMillis();
        // At y = 10 the touch stays on the track; down, one move by dx and up follow 50 ms apart.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, 10, 0));
    }

    /** The list's item at position, scrolled into view as a finger would. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // RecyclerView binds view holders during layout; without this pass
        // findViewHolderForAdapterPosition could return null.
        layout((Activity) list.getContext());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View child(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }

    /** Picks the videos on the selection page the splicing tool opened, and hands its result back. */
    private void select(VideoEditingActivity a, File... videos) throws Exception {
        // The request the add button started; the page is built from it so that it answers with a
        // result.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectActivity page = Robolectric.buildActivity(SelectActivity.class, request).setup().get();
        RecyclerView grid = page.mDataBinding.rvSelect;
        // The grid loads in the background; 3 is the number of videos the splicing test inserted
        // into the MediaStore.
        TestSupport.await(() -> grid.getAdapter().getItemCount() == 3);
        layout(page);
        for (File video : videos) {
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // Matching is by path, so the videos are clicked in the order given.
                if (((flc.ast.adapter.SelectAdapter) grid.getAdapter()).getItem(i).getPath().equals(video.getPath())) {
                    grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
        }
        page.mDataBinding.ivOK.performClick();
        assertTrue(page.isFinishing());
        // Hands the page's result code and intent to the editor's result handling by hand.
        shadowOf(a).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // 1080x2160 is the configured 360x720 dp at xxhdpi's scale of 3.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
    }

    /** Waits for the save: the new video in the gallery, the selection page and the editor closed. */
    private File saved(VideoEditingActivity a) throws Exception {
        // Saving runs in the background, so the test waits for the editor to close.
        TestSupport.await(a::isFinishing);
        assertToast(R.string.save_success);
        assertTrue(mSelect.isFinishing());
        List<String> rows = gallery();
        assertEquals(1, rows.size());
        return new File(rows.get(0));
    }

    private static List<String> gallery() {
        List<String> paths = new ArrayList<>();
        // Leaves out the splicing inputs by display name; the videos made by open are never
        // inserted.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, "_display_name NOT IN ('three.mp4','one.mp4','extra.mp4')", null, null)) {
            while (c.moveToNext()) paths.add(c.getString(0));
        }
        return paths;
    }

    private static File workDir() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "work/video");
    }

    private static void assertToast(int text) {
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(text), toast());
        // Cleared so that a later assertToast cannot see an older toast.
        ShadowToast.reset();
    }

    private static void idle() {
        // Advances the main looper clock by only 10 ms, which is enough for posted UI work; longer
        // background results need TestSupport.await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    // ---- looking at the videos with ffprobe / ffmpeg

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] buf = new byte[65536];
            // Reads stdout until end of stream before waitFor, so a large raw frame cannot block
            // the process.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        assertEquals(Arrays.toString(cmd), 0, p.waitFor());
        // ISO-8859-1 maps each byte to one char, so frame() can recover the exact bytes.
        return out.toString("ISO-8859-1");
    }

    private static double duration(File f) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()).trim());
    }

    /** e.g. "video 160x120,audio" */
    private static String streams(File f) throws Exception {
        String csv = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", f.getPath());
        // Turns "video,160,120\naudio\n" into "video 160x120,audio": sizes become WxH, lines are
        // joined with commas and trailing commas are dropped.
        return csv.trim().replaceAll(",(\\d+),(\\d+)", " $1x$2").replace("\n", ",").replaceAll(",+$", "");
    }

    private static String audioRate(File f) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=sample_rate", "-of", "csv=p=0", f.getPath()).trim();
    }

    /** The frame at t seconds as [y][x] = 0xRRGGBB. */
    private static int[][] frame(File f, double t) throws Exception {
        // Takes the size from the video stream, which the pattern expects to be listed first.
        String size = streams(f).replaceAll("^video (\\d+)x(\\d+).*", "$1 $2");
        int w = Integer.parseInt(size.split(" ")[0]), h = Integer.parseInt(size.split(" ")[1]);
        // Placing -ss after -i decodes up to t, then emits one frame of w*h*3 raw RGB bytes.
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", f.getPath(), "-ss", String.valueOf(t), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").getBytes("ISO-8859-1");
        int[][] px = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y * w + x) * 3;
                // Packs the three bytes, e.g. FF, 3B, 30 becomes 0xFF3B30.
                px[y][x] = (rgb[i] & 0xFF) << 16 | (rgb[i + 1] & 0xFF) << 8 | rgb[i + 2] & 0xFF;
            }
        }
        return px;
    }

    private static int[][] turnLeft(int[][] in) {
        int h = in.length, w = in[0].length;
        int[][] out = new int[w][h];
        // Counter-clockwise quarter turn: an h×w picture becomes w×h, e.g. the top-right pixel
        // in[0][w-1] lands at out[0][0].
        for (int y = 0; y < w; y++) for (int x = 0; x < h; x++) out[y][x] = in[x][w - 1 - y];
        return out;
    }

    private static int[][] mirror(int[][] in) {
        int[][] out = new int[in.length][];
        for (int y = 0; y < in.length; y++) {
            out[y] = new int[in[y].length];
            // Left-right mirror; the row count stays the same.
            for (int x = 0; x < in[y].length; x++) out[y][x] = in[y][in[y].length - 1 - x];
        }
        return out;
    }

    /** Mean difference per channel; frames of other sizes are as far apart as can be. */
    private static double diff(int[][] a, int[][] b) {
        // A size mismatch gives 255, the largest mean difference, so a wrongly turned frame can
        // never count as near.
        if (a.length != b.length || a[0].length != b[0].length) return 255;
        long sum = 0;
        for (int y = 0; y < a.length; y++) {
            for (int x = 0; x < a[y].length; x++) {
                // Shifts 0, 8 and 16 select blue, green and red.
                for (int s = 0; s <= 16; s += 8) sum += Math.abs((a[y][x] >> s & 0xFF) - (b[y][x] >> s & 0xFF));
            }
        }
        // Mean absolute difference per channel and pixel, from 0 to 255.
        return sum / (3.0 * a.length * a[0].length);
    }

    /** The frame is much nearer the expected picture than the other one. */
    private static void assertLooksLike(int[][] got, int[][] expected, int[][] other) {
        double near = diff(got, expected), far = diff(got, other);
        // For example, near 6 with far 40 passes, while near 6 with far 11 fails.
        assertTrue("diff " + near + " vs " + far, near < 15 && near * 2 < far);
    }

    private static void assertColor(int expected, int got) {
        for (int s = 0; s <= 16; s += 8) {
            // Each channel may differ by up to 12; the message shows the actual colour in hex.
            assertEquals(Integer.toHexString(got), expected >> s & 0xFF, got >> s & 0xFF, 12);
        }
    }

    private static int even(int n) {
        // Rounds odd values up to even, e.g. 431 becomes 432 and 430 stays.
        return (n + 1) / 2 * 2;
    }
}
