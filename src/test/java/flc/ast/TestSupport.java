package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import flc.ast.view.TitleView;

/** What the tests share: the MediaStore stand-in, granted permissions, media files, waiting, screenshots. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Registers the MediaStore stand-in, a shared storage volume and the permissions a user would grant; points
     * blankj at this test's application (it keeps the first one it saw).
     */
    public static void setUpDevice() {
        // "media" is the MediaStore authority, so every content resolver query in the app reaches
        // this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ShadowEnvironment.addExternalDir("emulated");
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A JPEG of one colour in the device's pictures, listed in the MediaStore as added at {@code dateAdded} seconds. */
    public static File addImage(String name, int color, long dateAdded) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The MediaStore row keeps this absolute path in its DATA column.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, "image/jpeg", dateAdded, 0);
        return file;
    }

    /** A short mp4 made by ffmpeg, listed in the MediaStore as added at {@code dateAdded} seconds. */
    public static File addVideo(String name, int seconds, long dateAdded) throws Exception {
        File file = makeVideo(name, seconds);
        // The duration is in milliseconds, so 3 seconds is stored as 3000.
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4", dateAdded, seconds * 1000L);
        return file;
    }

    public static File makeVideo(String name, int seconds) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), name);
        // The source is a 160x120 test pattern at 10 fps with a 440 Hz tone. -y overwrites a file
        // of the same name, so a test can reuse a name, and -shortest ends the file with the
        // shorter of the two streams. inheritIO sends ffmpeg's errors to the test output.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=" + seconds, "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", file.getPath()).inheritIO().start();
        // A failed run stops the test here instead of later, on a missing or empty file.
        if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg failed");
        return file;
    }

    private static void insert(android.net.Uri uri, File file, String mime, long dateAdded, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        // Images get 0 here and videos their length.
        values.put("duration", duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** Runs the main looper, its clock going on, until {@code done} holds (background work posts its results there). */
    public static void await(Callable<Boolean> done) throws Exception {
        // The deadline is 90 s of real time, because ffmpeg and other background threads run at
        // real speed.
        long end = System.nanoTime() + 90_000_000_000L;
        while (true) {
            // Advancing the looper clock by 100 ms each round lets delayed posts fire. The 20 ms
            // sleep that follows leaves background threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    public static void idle() {
        // This runs only what is already due and does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, or null (the app's toasts show it in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The page's title bar. */
    public static TitleView title(Activity activity) {
        // This finds the bar only if the view carries the tag "TitleView". If no view does, it
        // returns null.
        return activity.getWindow().getDecorView().findViewWithTag("TitleView");
    }

    /** Saves what the activity shows to target/&lt;name&gt;.png, as a person would see it. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 360dp x 720dp at xxhdpi (3 px per dp) is 1080 x 2160 px, which matches the tests'
        // qualifiers.
        int w = 1080, h = 2160;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Painting white first makes transparent areas white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
