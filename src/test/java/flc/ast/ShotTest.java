/*
 * Drives the camera flow from the home page's camera button to a saved gallery item. The home
 * button starts ShotActivity, which asks for a capture with an intent that carries an output Uri.
 * The test writes a made-up photo or video into that Uri, answers RESULT_OK, opens
 * ShotResultActivity and presses save. shoot keeps the capture page in the shot field so that save
 * and the refusal test can later check whether it is closing. The gallery row is then read back
 * through the content resolver and compared with what was written.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.activity.ShotResultActivity;
import moguyun.shipin.android.R;

/** Shooting a picture or a video with the device camera and saving it to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ShotTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before shoot, because both the camera's output Uri and the save go through the
        // media provider registered here.
        TestSupport.setUpDevice();
    }

    @Test
    public void shootsPictureAndSavesItToGallery() throws Exception {
        // Columns 0–31 are red and 32–63 are blue, so the saved file is checked for orientation as
        // well as size: a mirrored copy would put blue at x=10.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        int[] blue = new int[32 * 48];
        Arrays.fill(blue, Color.BLUE);
        // Offset 0 and stride 32 read the 32×48 array row by row into x 32..63, y 0..47.
        photo.setPixels(blue, 0, 32, 32, 0, 32, 48);
        ShotResultActivity result = shoot(false, MediaStore.ACTION_IMAGE_CAPTURE, out -> photo.compress(Bitmap.CompressFormat.JPEG, 95, out));
        ImageView shown = result.findViewById(R.id.ivShotResultImage);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The picture reaches the view only after loading, so the test waits for a drawable before
        // the screenshot.
        TestSupport.await(() -> shown.getDrawable() != null);
        TestSupport.screenshot(result, "shot_result_picture");

        Uri saved = save(result, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Bitmap bitmap;
        try (InputStream in = app.getContentResolver().openInputStream(saved)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // This PNG copy is for looking at; the checks below use the decoded bitmap.
        try (OutputStream out = Files.newOutputStream(new File("target", "shot_saved_picture.png").toPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(64, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
        // The sample points (10,24) and (54,24) lie deep inside each half, away from the seam,
        // where JPEG blur is largest.
        assertNear(Color.RED, bitmap.getPixel(10, 24));
        assertNear(Color.BLUE, bitmap.getPixel(54, 24));
    }

    @Test
    public void recordsVideoAndCopiesItToGallery() throws Exception {
        File video = TestSupport.makeVideo("camera.mp4", 1);
        // The camera's output is the ffmpeg file copied byte for byte.
        ShotResultActivity result = shoot(true, MediaStore.ACTION_VIDEO_CAPTURE, out -> Files.copy(video.toPath(), out));
        assertEquals(View.VISIBLE, result.findViewById(R.id.gsy_vv).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ivShotResultImage).getVisibility());

        Uri saved = save(result, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        try (InputStream in = app.getContentResolver().openInputStream(saved)) {
            // The gallery copy must equal the recorded file exactly.
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void pictureStaysUnsavedWhenStorageIsRefused() throws Exception {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ShotResultActivity result = shoot(false, MediaStore.ACTION_IMAGE_CAPTURE, out -> photo.compress(Bitmap.CompressFormat.JPEG, 95, out));
        // Refused only after the result page is open, so the capture succeeds and only the save
        // meets the denied permissions.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        result.findViewById(R.id.ivShotResultSave).performClick();
        TestSupport.idle();
        assertFalse(result.isFinishing() || shot.isFinishing());
        // A null toast also passes; only the success text is ruled out.
        assertNotEquals(app.getString(R.string.save_sys_gallery_tip), TestSupport.toast());
    }

    /**
     * Writes the captured media into the stream opened on the request's output Uri, so one shoot
     * method serves both a JPEG and a copied video.
     */
    private interface Camera {
        void write(OutputStream out) throws Exception;
    }

    /**
     * Capture page of the latest shoot call; null until shoot runs.
     */
    private ShotActivity shot;

    /** Starts the capture page from the home page's camera button (tap: picture, long press: video), answers the camera's request as the device would and opens the result page. */
    private ShotResultActivity shoot(boolean video, String action, Camera camera) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        if (video) {
            home.mDataBinding.ivShot.performLongClick();
        } else {
            home.mDataBinding.ivShot.performClick();
        }
        shot = Robolectric.buildActivity(ShotActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(shot).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        // The app chose this Uri; the test writes there itself, as a camera would.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            camera.write(out);
        }
        // The reply carries no data, so the app must find the media at its own output Uri.
        shadowOf(shot).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        TestSupport.idle();
        Intent next = shadowOf(shot).getNextStartedActivity();
        assertEquals(ShotResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShotResultActivity.class, next).setup().get();
    }

    /** Clicks save and returns the gallery's only row of {@code table}, once both pages are closed. */
    private Uri save(ShotResultActivity result, Uri table) throws Exception {
        result.findViewById(R.id.ivShotResultSave).performClick();
        TestSupport.idle();
        // A save closes the result page and the capture page behind it.
        assertTrue(result.isFinishing());
        assertTrue(shot.isFinishing());
        assertEquals(app.getString(R.string.save_sys_gallery_tip), TestSupport.toast());
        // Exactly one row is allowed, so both a missed insert and a duplicate fail here; the
        // returned Uri is the table Uri with the row's _id appended.
        try (Cursor c = app.getContentResolver().query(table, new String[]{"_id"}, null, null, null)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            return Uri.withAppendedPath(table, c.getString(0));
        }
    }

    /**
     * Each RGB channel may differ by at most 15; alpha is ignored. For example, with red expected,
     * 0xF20305 passes (13, 3, 5) and 0xEE0000 fails (17).
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }
}
