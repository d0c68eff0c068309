/*
 * Drives the picture, video and favourite album pages through the home screen, as a user would.
 * Each test seeds three pictures dated on two days. It then checks the shared row layout, which
 * has a day head followed by that day's newest-first items. Every action in manage mode is
 * exercised, including the prompts shown when nothing is selected and deletion with all-files
 * access refused and then granted. The details page is covered for both a picture and a video. The
 * private helpers read rows by adapter position, so position 0 and the position after each day's
 * items are always heads.
 */
package flc.ast;

import static flc.ast.TestSupport.title;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import data.AppStore;
import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumEditActivity;
import flc.ast.activity.AlbumManageActivity;
import flc.ast.activity.CollectManageActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.adapter.FileManageAdapter;
import model.CollectEntity;
import model.MediaItem;
import moguyun.shipin.android.R;
import util.PathUtil;

/** The albums of the first home page: picture/video album, manage mode, favourites, the details page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AlbumManageTest {
    /** Noon of two days, in seconds; the heads show them as yyyy-MM-dd. */
    private static final long DAY1 = seconds(4), DAY2 = seconds(5);
    /**
     * These are the three seeded pictures. a falls on DAY1, b one hour before c, and c on DAY2.
     * The pictures tests therefore always see two heads and the order c, b, a.
     */
    private File a, b, c;

    /**
     * Converts noon on the given day of March to epoch seconds in the default time zone, the unit
     * the media store dates use. Noon keeps an hour's offset, as with b, on the same day.
     */
    private static long seconds(int dayOfMarch) {
        return LocalDateTime.of(2024, 3, dayOfMarch, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
        // The colours only make the three pictures tell apart in screenshots. The third argument
        // is the date added, in seconds.
        a = TestSupport.addImage("a.jpg", Color.RED, DAY1);
        b = TestSupport.addImage("b.jpg", Color.GREEN, DAY2 - 3600);
        c = TestSupport.addImage("c.jpg", Color.BLUE, DAY2);
    }

    @Test
    public void pictureAndVideoAlbumsListNewestFirstGroupedByDay() throws Exception {
        // A two-second video on DAY1 is added only for the video album assertions. It must not
        // appear in the picture album.
        File video = TestSupport.addVideo("v.mp4", 2, DAY1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llPictureAlbum).performClick();
        AlbumManageActivity photos = open(AlbumManageActivity.class, home);
        assertEquals(string(R.string.picture_album), title(photos).getTitle().getText().toString());
        // There are five rows: the DAY2 head, c (noon), b (eleven o'clock), the DAY1 head and a.
        // Newer days and newer items come first.
        assertEquals("H2024-03-05 " + c + " " + b + " H2024-03-04 " + a, rows(photos));
        assertEquals("2024-03-05", ((TextView) row(photos, 0).findViewById(R.id.tvItemTime)).getText().toString());
        // Positions 1, 2 and 4 are the item rows; 0 and 3 are heads. The screenshot is taken only
        // once all three Glide loads have finished.
        TestSupport.await(() -> thumbnail(photos, 1) && thumbnail(photos, 2) && thumbnail(photos, 4));
        TestSupport.screenshot(photos, "album_pictures"); // the first frame binds the sticky head, the second shows it
        // The sticky head above the list copies the first visible head's date once it has been
        // bound.
        assertEquals("2024-03-05", photos.mDataBinding.selectHead.tvItemTime.getText().toString());
        assertEquals(View.VISIBLE, photos.mDataBinding.stickyHeadContainer.getVisibility());
        TestSupport.screenshot(photos, "album_pictures");

        home.findViewById(R.id.llVideoAlbum).performClick();
        AlbumManageActivity videos = open(AlbumManageActivity.class, home);
        assertEquals("H2024-03-04 " + video, rows(videos));
        // The video was made two seconds long. Its entity reports the duration in milliseconds, so
        // the value is 2000.
        assertEquals(2000, videos.mFileManageAdapter.getItem(1).entity.getDuration());
    }

    @Test
    public void manageModeCollectsEncryptsSharesAndDeletes() throws Exception {
        AlbumManageActivity activity = openAlbum();
        // Clearing earlier toasts lets each toast() call below see only the prompt raised by the
        // click just before it.
        ShadowToast.reset();
        // The title bar's end button switches the list into manage mode, which reveals the bottom
        // action bar.
        title(activity).getEnd().performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.clBottom.getVisibility());
        int[] actions = {R.id.tvCollect, R.id.tvEncrypt, R.id.tvShare, R.id.tvDelete};
        int[] toasts = {R.string.please_select_the_content_you_want_to_collect, R.string.please_select_the_content_to_be_encrypted,
                R.string.please_select_the_content_you_want_to_share, R.string.please_select_the_content_you_want_to_delete};
        // With nothing selected, each action must show its own prompt and do nothing. The four
        // assertions after the loop check that no favourite, chooser, deletion or encrypted copy
        // came out of it.
        for (int i = 0; i < actions.length; i++) {
            activity.findViewById(actions[i]).performClick();
            TestSupport.idle();
            assertEquals(string(toasts[i]), toast());
        }
        assertEquals(0, AppStore.getInstance().getCollectDao().getData().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(3, mediaCount());
        assertFalse(new File(PathUtil.getRootDir(), "encryption/a.jpg").exists());

        row(activity, 1).performClick(); // c
        // The mark is read from the drawable, so this checks what is drawn rather than the
        // adapter's state. Only c, at row 1, is marked.
        assertTrue(marked(row(activity, 1)) && !marked(row(activity, 2)));
        // With a single file selected, the chooser is opened at once, and the wrapped intent is
        // ACTION_SEND with one stream.
        activity.mDataBinding.tvShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        row(activity, 0).findViewById(R.id.ivIsSelectAll).performClick(); // the whole day: c and b
        // The head's select-all selects every item of its day. Here that replaces the single
        // selection with b and c.
        assertTrue(activity.mFileManageAdapter.isSelectAll(0));
        activity.mDataBinding.tvShare.performClick();
        // The two-file share is waited on, because its chooser does not start within the click,
        // unlike the single-file case.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With more than one file, the action becomes ACTION_SEND_MULTIPLE and carries one uri per
        // selected file, here 2.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Collecting and encrypting both act on the current selection, c and b. The assertions
        // check that a is untouched.
        activity.mDataBinding.tvCollect.performClick();
        assertEquals(string(R.string.collected), toast());
        assertTrue(AppStore.getInstance().getCollectDao().isCollected(c.getPath()));
        assertTrue(AppStore.getInstance().getCollectDao().isCollected(b.getPath()));
        assertFalse(AppStore.getInstance().getCollectDao().isCollected(a.getPath()));
        activity.mDataBinding.tvEncrypt.performClick();
        assertEquals(string(R.string.encrypted), toast());
        // Encryption leaves a copy named after the original in the encryption folder under the
        // app's files directory.
        assertTrue(new File(PathUtil.getRootDir() + "/encryption/c.jpg").exists());
        assertTrue(new File(PathUtil.getRootDir() + "/encryption/b.jpg").exists());

        allFilesAccess(AppOpsManager.MODE_ERRORED); // refused: nothing is deleted and no loading is left up
        activity.mDataBinding.tvDelete.performClick();
        TestSupport.idle();
        // After the refused request, no loading dialog remains showing, and the media store still
        // has all three rows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, mediaCount());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        activity.mDataBinding.tvDelete.performClick(); // all-files access is granted
        // The delete runs in the background, so the test waits for both effects. The media store
        // drops to one row, and the list shrinks to two rows: the DAY1 head and a.
        TestSupport.await(() -> mediaCount() == 1 && activity.mFileManageAdapter.getData().size() == 2);
        assertEquals("H2024-03-04 " + a, rows(activity));
        // Deleted files are moved into the recycle bin under the app's files directory. The
        // originals are then gone from their media folder.
        assertTrue(new File(PathUtil.getRootDir() + "/recycle_bin/c.jpg").exists());
        assertTrue(new File(PathUtil.getRootDir() + "/recycle_bin/b.jpg").exists());
        assertFalse(c.exists());
        // A successful delete also clears the selection.
        assertEquals(0, activity.mFileManageAdapter.selSize());
    }

    @Test
    public void favouritesGroupByDayAndDeleteOnlyFromFavourites() throws Exception {
        // The modification times are matched to the media store dates. The favourites list is then
        // expected to show the same two heads and order as the picture album.
        a.setLastModified(DAY1 * 1000);
        b.setLastModified(DAY2 * 1000 - 3600_000);
        c.setLastModified(DAY2 * 1000);
        // Each picture is favourited directly through the DAO, not through the UI, so the page has
        // three entries to list.
        for (File f : new File[]{a, b, c}) {
            CollectEntity e = new CollectEntity();
            e.path = f.getPath();
            AppStore.getInstance().getCollectDao().add(e);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llFavoriteAlbum).performClick();
        CollectManageActivity activity = open(CollectManageActivity.class, home);
        assertEquals(string(R.string.favorite_album), title(activity).getTitle().getText().toString());
        assertEquals("H2024-03-05 " + c + " " + b + " H2024-03-04 " + a, rows(activity));

        title(activity).getEnd().performClick();
        // Row 4 is a, after the DAY2 head, c, b and the DAY1 head.
        row(activity, 4).performClick(); // a
        activity.mDataBinding.tvDelete.performClick();
        // Deleting in the favourites list removes only the favourite. The file and its media store
        // row stay, so the count is still 3.
        TestSupport.await(() -> activity.mFileManageAdapter.getData().size() == 3);
        assertEquals("H2024-03-05 " + c + " " + b, rows(activity));
        assertFalse(AppStore.getInstance().getCollectDao().isCollected(a.getPath()));
        assertTrue(a.exists());
        assertEquals(3, mediaCount());
    }

    @Test
    public void pictureDetailsCollectShareEditAndDelete() throws Exception {
        AlbumManageActivity album = openAlbum();
        row(album, 2).performClick(); // b
        AlbumDetailsActivity details = open(AlbumDetailsActivity.class, album);
        // Waits until the full picture has been loaded into the details image.
        TestSupport.await(() -> details.mDataBinding.ivAlbum.getDrawable() != null);
        // The video frame stays hidden for a picture.
        assertEquals(View.GONE, details.mDataBinding.flVideo.getVisibility());

        // Collect works as a toggle. Two clicks add and then remove b, and the button's selected
        // state follows the DAO each time.
        details.mDataBinding.tvCollect.performClick();
        assertTrue(details.mDataBinding.tvCollect.isSelected());
        assertTrue(AppStore.getInstance().getCollectDao().isCollected(b.getPath()));
        details.mDataBinding.tvCollect.performClick();
        assertFalse(details.mDataBinding.tvCollect.isSelected());
        assertFalse(AppStore.getInstance().getCollectDao().isCollected(b.getPath()));

        details.mDataBinding.tvShare.performClick();
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        details.mDataBinding.tvEdit.performClick();
        AlbumEditActivity edit = open(AlbumEditActivity.class, details);
        assertEquals(string(R.string.image_editing), title(edit).getTitle().getText().toString());
        // The edit page shows six tools for a picture, the same count as for a video below.
        assertEquals(6, edit.mDataBinding.rvEdit.getAdapter().getItemCount());

        // Deleting from the details page closes the page and removes the file at once. The media
        // store keeps only a and c.
        details.mDataBinding.tvDelete.performClick();
        assertTrue(details.isFinishing());
        assertFalse(b.exists());
        assertEquals(2, mediaCount());
    }

    @Test
    public void videoDetailsPlaysWithTimeAndProgressAndDeletesAppFile() throws Exception {
        // A three-second video is moved into the app's files folder. The details page is then
        // opened with a hand-built entity rather than through an album.
        File video = TestSupport.makeVideo("clip.mp4", 3);
        File appFile = new File(PathUtil.getRootDir(), "clip.mp4");
        assertTrue(video.renameTo(appFile));
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(appFile.getPath());
        entity.setType(MediaType.Type.VIDEO);
        entity.setDuration(3000);
        entity.setDateAdded(DAY1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class).putExtra("data", entity);
        AlbumDetailsActivity details = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        // The right-hand time is the 3000 ms duration shown as "00:03". The seek bar's maximum is
        // counted in whole seconds, so it is 3.
        assertEquals("00:03", details.mDataBinding.tvPlayRight.getText().toString());
        assertEquals(3, details.mDataBinding.sbProgress.getMax());

        ShadowVideoView player = shadowOf(details.mDataBinding.videoView);
        assertEquals(appFile.getPath(), player.getVideoPath());
        // The prepared callback is invoked by hand, which is what starts playback and selects the
        // play button.
        player.getOnPreparedListener().onPrepared(null); // the system player is ready
        assertTrue(details.mDataBinding.videoView.isPlaying());
        assertTrue(details.mDataBinding.ivPlayStart.isSelected());
        // A 2000 ms position plus 600 ms of main looper time gives the progress updater a chance
        // to run. It then shows "00:02" and sets the seek bar to 2 seconds.
        details.mDataBinding.videoView.seekTo(2000); // the video has played two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:02", details.mDataBinding.tvDuration.getText().toString());
        assertEquals(2, details.mDataBinding.sbProgress.getProgress());
        // Clicking play while the video is playing pauses it.
        details.mDataBinding.ivPlayStart.performClick();
        assertFalse(details.mDataBinding.videoView.isPlaying());

        details.mDataBinding.tvEdit.performClick();
        AlbumEditActivity edit = open(AlbumEditActivity.class, details);
        assertEquals(string(R.string.video_editing), title(edit).getTitle().getText().toString());
        assertEquals(6, edit.mDataBinding.rvEdit.getAdapter().getItemCount());

        // Deleting the video also finishes the page and removes the file from the app folder.
        details.mDataBinding.tvDelete.performClick();
        assertTrue(details.isFinishing());
        assertFalse(appFile.exists());
    }

    /** The picture album as the first home page opens it, listed. */
    private static AlbumManageActivity openAlbum() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llPictureAlbum).performClick();
        return open(AlbumManageActivity.class, home);
    }

    /** Starts the page that {@code from} asked for; a list page is waited on until its list shows. */
    private static <T extends Activity> T open(Class<T> type, Activity from) throws Exception {
        // Consumes the next intent started from the given activity and checks that it targets the
        // expected page before building that page from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Album lists load in the background. The helper therefore waits for the first data, then
        // lets the main looper clock run 300 ms so delayed work can settle before the rows are
        // read.
        if (activity instanceof AlbumManageActivity) {
            FileManageAdapter adapter = ((AlbumManageActivity) activity).mFileManageAdapter;
            TestSupport.await(() -> adapter.getData().size() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return activity;
    }

    /** The list as text: "H<date>" for a head, the path for an item. */
    private static String rows(AlbumManageActivity activity) {
        List<String> rows = new ArrayList<>();
        for (MediaItem item : activity.mFileManageAdapter.getData()) {
            // dateAdded is in seconds, so it is multiplied by 1000 before formatting. Heads are
            // compared by day only, as "yyyy-MM-dd".
            rows.add(item.header ? "H" + android.text.format.DateFormat.format("yyyy-MM-dd", item.entity.getDateAdded() * 1000L) : item.entity.getPath());
        }
        return String.join(" ", rows);
    }

    /** Whether the item's mark draws dj_qx (the blue dot) rather than dj_qx2 (the empty ring). */
    private static boolean marked(View row) {
        // getCurrent() returns the drawable actually shown for the view's current state. The mark
        // counts as marked only when its fill equals the blue dot's colour.
        Drawable mark = ((ImageView) row.findViewById(R.id.ivSelect)).getDrawable().getCurrent();
        return ((GradientDrawable) mark).getColor().getDefaultColor() == 0xFF4A7BFF;
    }

    private static View row(AlbumManageActivity activity, int position) {
        RecyclerView rv = activity.mDataBinding.rvMange;
        // The list is measured and laid out by hand at 1080 by 1800 px so the requested position
        // has a bound view holder. Without this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the item's picture has loaded (Glide waits for the pre-draw pass). */
    private static boolean thumbnail(AlbumManageActivity activity, int position) {
        ViewGroup item = (ViewGroup) row(activity, position);
        // Glide starts its load only after a pre-draw pass, so one is dispatched here. The item's
        // first child is expected to be its picture.
        item.getViewTreeObserver().dispatchOnPreDraw();
        return ((ImageView) item.getChildAt(0)).getDrawable() != null;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Sets this app's all-files storage access for its uid and package, so the delete path sees it
     * as refused or granted.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Counts every row of the external images table, which holds the seeded pictures and nothing
     * the recycle bin or encryption folder adds.
     */
    private static int mediaCount() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
