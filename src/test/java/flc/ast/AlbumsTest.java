/*
 * Runs the albums page and the pages it leads to through the home screen, one user action at a
 * time. Covered are creating, renaming and deleting albums; a public album's files; the password
 * and security question; the recycle bin; and encryption into the private album. Pages are
 * followed by taking the intent the application last started and building that page from it. The
 * helpers idle the main looper after every click, so dialogs, popups and started intents are in
 * place before they are read.
 */
package flc.ast;

import static flc.ast.TestSupport.title;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.List;

import data.AppStore;
import flc.ast.activity.AlbumListActivity;
import flc.ast.activity.AlbumManageActivity;
import flc.ast.activity.EnterPasswordActivity;
import flc.ast.activity.ForgotPasswordActivity;
import flc.ast.activity.PrivateManageActivity;
import flc.ast.activity.RecycleBinManageActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.activity.SetSecurityActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.FileManageAdapter;
import flc.ast.databinding.ActivityEnterPasswordBinding;
import flc.ast.activity.HomeActivity;
import flc.ast.bean.AlbumEntity;
import flc.ast.fragment.AlbumFragment;
import model.MediaItem;
import moguyun.shipin.android.R;
import stark.common.basic.utils.SPUtil;

/** The albums page, public and private albums, the password, the recycle bin and encryption, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AlbumsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the home screen that is being driven, so later screenshots and tab clicks reach the
     * same instance.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        TestSupport.setUpDevice();
    }

    @Test
    public void albumsPageListsCreatesRenamesAndDeletesAlbums() throws Exception {
        album("Trips", AlbumEntity.AlbumType.public1);
        album("Secret", AlbumEntity.AlbumType.private1);
        AlbumFragment page = albumsPage();
        RecyclerView pub = page.mDataBinding.rvPublicAlbum, pri = page.mDataBinding.rvPrivateAlbum;
        // Each album list shows the 2002 head entry, the albums by name, and the 2001 tail entry.
        assertEquals("[2002, Trips, 2001]", rows(pub));
        assertEquals("[2002, Secret, 2001]", rows(pri));

        // Position 2 is the tail entry. It opens the full album list, and the type extra shows
        // which kind.
        click(pub, 2);
        assertEquals(AlbumEntity.AlbumType.public1, started(AlbumListActivity.class).getSerializableExtra("type"));
        page.mDataBinding.ivPrivate.performClick();
        assertEquals(AlbumEntity.AlbumType.private1, started(AlbumListActivity.class).getSerializableExtra("type"));

        // The head entry opens the name dialog. An empty name shows a prompt, leaves the dialog
        // open and inserts nothing.
        click(pub, 0);
        name("");
        assertEquals(app.getString(R.string.please_enter_a_name), toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, AppStore.getInstance().getAlbumDao().getSize());
        name("Holiday");
        assertEquals("[2002, Trips, Holiday, 2001]", rows(pub));
        AlbumEntity holiday = AppStore.getInstance().getAlbumDao().getByType(AlbumEntity.AlbumType.public1).get(1);
        // A created album also gets a folder, at its stored path under the files directory.
        assertTrue(new File(app.getFilesDir(), holiday.path).isDirectory());
        TestSupport.screenshot(home.get(), "albums_page");

        // Position 2 is now Holiday. Its edit icon opens a popup, and rename reuses the name
        // dialog with a different title.
        clickChild(pub, 2, R.id.ivAlbumEdit);
        popupClick(R.id.tvAlbumRename);
        assertEquals(app.getString(R.string.rename_album), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRenameTitle)).getText().toString());
        name("Summer");
        assertEquals("[2002, Trips, Summer, 2001]", rows(pub));
        assertEquals("Summer", AppStore.getInstance().getAlbumDao().getByType(AlbumEntity.AlbumType.public1).get(1).name);

        clickChild(pub, 2, R.id.ivAlbumEdit);
        popupClick(R.id.tvAlbumDelete);
        // Deleting an album needs confirmation in a second dialog before it is removed from the
        // list and the DAO.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        TestSupport.idle();
        assertEquals("[2002, Trips, 2001]", rows(pub));
        assertEquals(1, AppStore.getInstance().getAlbumDao().getByType(AlbumEntity.AlbumType.public1).size());
    }

    @Test
    public void publicAlbumShowsItsFilesByDayAddsAndDeletes() throws Exception {
        AlbumEntity trips = album("Trips", AlbumEntity.AlbumType.public1);
        File dir = new File(app.getFilesDir(), trips.path);
        // The pictures are copied into the album folder with set dates. These copies are what the
        // album lists. c.jpg exists only in the media store, ready to be picked.
        file(TestSupport.addImage("a.jpg", Color.RED, 1), new File(dir, "a.jpg"), "2024-05-03");
        file(TestSupport.addImage("b.jpg", Color.GREEN, 1), new File(dir, "b.jpg"), "2024-05-01");
        File picked = TestSupport.addImage("c.jpg", Color.BLUE, 2);
        click(albumsPage().mDataBinding.rvPublicAlbum, 1);
        ActivityController<PrivateManageActivity> album = Robolectric.buildActivity(PrivateManageActivity.class, started(PrivateManageActivity.class)).setup();
        RecyclerView rv = album.get().mDataBinding.rvMange;
        // Four rows means two day heads and two files, with the newer day first.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("Trips", title(album.get()).getTitle().getText().toString());
        assertEquals("[2024-05-03, a.jpg, 2024-05-01, b.jpg]", media(rv));

        album.get().mDataBinding.ivAdd.performClick();
        Intent select = started(SelectActivity.class);
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(picked.getPath());
        album.pause(); // the selection page covers the album; its result arrives before the album resumes
        // The result carries one picked entity, and its file is copied into the album folder.
        shadowOf(album.get()).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, new ArrayList<>(Collections.singletonList(entity))));
        album.resume();
        assertTrue(new File(dir, "c.jpg").isFile());
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 6);
        // The copied c.jpg gets a current date and a head for today, which varies. Only the end of
        // the list is asserted, because the older rows keep their order.
        assertTrue(media(rv).endsWith(", c.jpg, 2024-05-03, a.jpg, 2024-05-01, b.jpg]"));

        title(album.get()).getEnd().performClick();
        // Position 5 is b.jpg, after the today head, c.jpg, the 2024-05-03 head, a.jpg and the
        // 2024-05-01 head.
        click(rv, 5);
        album.get().mDataBinding.tvDelete.performClick();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 4);
        assertFalse(new File(dir, "b.jpg").exists());
        // Deleting from an album moves the file into the recycle bin, and the list drops b.jpg
        // with its now-empty head.
        assertTrue(new File(app.getFilesDir(), "recycle_bin/b.jpg").isFile());
    }

    @Test
    public void passwordIsSetThenOpensThePrivateAlbumAndCanBeReset() throws Exception {
        AlbumEntity secret = album("Secret", AlbumEntity.AlbumType.private1);
        RecyclerView pri = albumsPage().mDataBinding.rvPrivateAlbum;
        click(pri, 1);
        // With no password stored, opening a private album passes through the password page, which
        // finishes at once and starts the set-password page.
        assertTrue(open(EnterPasswordActivity.class).isFinishing());
        // SetPasswordActivity is used as an EnterPasswordActivity, so it shares the keypad and
        // dots read by type() and dots().
        EnterPasswordActivity set = open(SetPasswordActivity.class);
        assertEquals(app.getString(R.string.set_password), set.mDataBinding.tvPrompt.getText().toString());
        type(set, "12345");
        assertEquals("5/6", dots(set));
        // The sixth digit completes the first entry. The dots reset and a prompt asks for the
        // password again.
        type(set, "6");
        assertEquals(app.getString(R.string.enter_the_password_again_to_confirm), toast());
        assertEquals("0/6", dots(set));
        // A different second entry starts nothing and resets the dots. Only a matching entry
        // finishes the page.
        type(set, "654321");
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("0/6", dots(set));
        type(set, "654321");
        assertTrue(set.isFinishing());

        SetSecurityActivity security = open(SetSecurityActivity.class);
        security.mDataBinding.etQuestion.setText("Pet?");
        // With the answer missing, only a prompt is shown and the password is not yet saved. It is
        // stored together with the question and answer once both are given.
        security.mDataBinding.ivNext.performClick();
        assertEquals(app.getString(R.string.please_enter_questions_and_answers), toast());
        assertEquals("", SPUtil.getString(app, "password", ""));
        security.mDataBinding.etAnswer.setText("Rex");
        security.mDataBinding.ivNext.performClick();
        assertTrue(security.isFinishing());
        assertEquals("654321/Pet?/Rex", SPUtil.getString(app, "password", "") + "/" + SPUtil.getString(app, "question", "") + "/" + SPUtil.getString(app, "answer", ""));

        click(pri, 1);
        EnterPasswordActivity enter = open(EnterPasswordActivity.class);
        type(enter, "111111");
        assertEquals(app.getString(R.string.wrong_password), toast());
        assertEquals("0/6", dots(enter));
        // Typing 6 and 5, deleting once, then typing 54321 gives 654321. This checks that delete
        // removes just the last digit.
        type(enter, "65");
        enter.mDataBinding.tvDelete.performClick();
        assertEquals("1/6", dots(enter));
        type(enter, "654321".substring(1));
        assertTrue(enter.isFinishing());
        // The correct password opens the album, passing its folder path as "path".
        assertEquals(secret.path, started(PrivateManageActivity.class).getStringExtra("path"));

        click(pri, 1);
        // The clear key on the password page leads to the forgot-password page, which shows the
        // stored question.
        open(EnterPasswordActivity.class).mDataBinding.tvClear.performClick();
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        assertEquals("Pet?", ((TextView) forgot.findViewById(R.id.tvQuestion)).getText().toString());
        ((TextView) forgot.findViewById(R.id.etAnswer)).setText("Cat");
        forgot.findViewById(R.id.ivNext).performClick();
        assertEquals(app.getString(R.string.wrong_secret_security_answer), toast());
        // A wrong answer shows a toast and starts nothing. The right answer leads back to setting
        // a password.
        assertNull(shadowOf(app).peekNextStartedActivity());
        ((TextView) forgot.findViewById(R.id.etAnswer)).setText("Rex");
        forgot.findViewById(R.id.ivNext).performClick();
        started(SetPasswordActivity.class);
    }

    @Test
    public void recycleBinRestoresToTheGalleryAndDeletesForGood() throws Exception {
        File bin = new File(app.getFilesDir(), "recycle_bin");
        bin.mkdirs();
        // Each addImage also adds a media store row. Only the copies in the recycle bin are listed
        // by the bin page, and images records the baseline count.
        file(TestSupport.addImage("a.jpg", Color.RED, 1), new File(bin, "a.jpg"), "2024-05-03");
        file(TestSupport.makeVideo("v.mp4", 1), new File(bin, "v.mp4"), "2024-05-03");
        file(TestSupport.addImage("b.jpg", Color.GREEN, 1), new File(bin, "b.jpg"), "2024-05-01");
        int images = count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.layoutMove).performClick();
        RecycleBinManageActivity rb = open(RecycleBinManageActivity.class);
        RecyclerView rv = rb.mDataBinding.rvMange;
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals(app.getString(R.string.recycle_bin), title(rb).getTitle().getText().toString());
        // a.jpg and v.mp4 share a day, and either may come first. The replace puts them in a fixed
        // order before the comparison.
        assertEquals("[2024-05-03, a.jpg, v.mp4, 2024-05-01, b.jpg]", media(rv).replace("v.mp4, a.jpg", "a.jpg, v.mp4"));

        rb.mDataBinding.tvRecovery.performClick();
        assertEquals(app.getString(R.string.please_select_what_needs_to_be_restored), toast());
        title(rb).getEnd().performClick();
        // Select-all on the first head picks a.jpg and v.mp4, and restoring them leaves two rows:
        // the 2024-05-01 head and b.jpg.
        clickChild(rv, 0, R.id.ivIsSelectAll);
        rb.mDataBinding.tvRecovery.performClick();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(app.getString(R.string.restored), toast());
        assertFalse(new File(bin, "a.jpg").exists() || new File(bin, "v.mp4").exists());
        // Restoring a file puts it back in the media store, so there is one more image and one
        // video.
        assertEquals(images + 1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(1, count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        click(rv, 1);
        rb.mDataBinding.tvRecoveryDelete.performClick();
        // Deleting b.jpg for good leaves the list either empty or showing only its empty view. The
        // bin folder is empty and the image count is unchanged.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 0 || rv.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        assertEquals(0, bin.list().length);
        assertEquals(images + 1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void encryptedFilesAppearInThePrivateAlbumBehindThePassword() throws Exception {
        TestSupport.addImage("e.jpg", Color.MAGENTA, 1_700_000_000L);
        // The password is stored in advance, so the private album opens straight to the password
        // page without the set-password flow.
        SPUtil.putString(app, "password", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.llPictureAlbum).performClick();
        AlbumManageActivity pictures = open(AlbumManageActivity.class);
        RecyclerView rv = pictures.mDataBinding.rvMange;
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        title(pictures).getEnd().performClick();
        click(rv, 1);
        pictures.mDataBinding.tvEncrypt.performClick();
        assertEquals(app.getString(R.string.encrypted), toast());

        home.get().mDataBinding.tvTab3.performClick();
        TestSupport.idle();
        // The third fragment, at index 2, is the albums page. After an encryption its private list
        // contains the encrypted album.
        RecyclerView pri = ((AlbumFragment) home.get().getSupportFragmentManager().getFragments().get(2)).mDataBinding.rvPrivateAlbum;
        assertEquals("[2002, " + app.getString(R.string.encrypted_album) + ", 2001]", rows(pri));
        click(pri, 1);
        type(open(EnterPasswordActivity.class), "123456");
        PrivateManageActivity album = open(PrivateManageActivity.class);
        TestSupport.await(() -> album.mDataBinding.rvMange.getAdapter().getItemCount() == 2);
        assertTrue(media(album.mDataBinding.rvMange).endsWith(", e.jpg]"));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> cls) {
        // Builds the page from the next intent the application started, then idles so its startup
        // work has run.
        T activity = Robolectric.buildActivity(cls, started(cls)).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** A copy of {@code src} at {@code dest}, last modified at noon of the day. */
    private static void file(File src, File dest, String day) throws Exception {
        FileUtils.copy(src, dest);
        // The copy's modification time is set to noon, in the default time zone, of the given day.
        // This is what its head date is expected to show.
        dest.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(day + " 12:00").getTime());
    }

    /** The rows of a media list: a day head's shown date, a file's name. */
    private static String media(RecyclerView rv) {
        // Rows are laid out first so each head's shown date can be read from its bound view. Items
        // are reduced to their file names.
        layout(rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            MediaItem item = ((FileManageAdapter) rv.getAdapter()).getItem(i);
            rows.add(item.header ? ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvItemTime)).getText().toString()
                    : new File(item.entity.getPath()).getName());
        }
        return rows.toString();
    }

    private static void type(EnterPasswordActivity activity, String digits) {
        ActivityEnterPasswordBinding b = activity.mDataBinding;
        TextView[] keys = {b.tv0, b.tv1, b.tv2, b.tv3, b.tv4, b.tv5, b.tv6, b.tv7, b.tv8, b.tv9};
        // Each digit character indexes its key, so c - '0' maps '0' to tv0 through '9' to tv9.
        for (char c : digits.toCharArray()) keys[c - '0'].performClick();
        TestSupport.idle();
    }

    /** The password dots: selected/total. */
    private static String dots(EnterPasswordActivity activity) {
        ViewGroup dots = activity.mDataBinding.quantity.container;
        int total = 0, selected = 0;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Only image children are counted as dots. A dot is filled when its drawable was
            // created from ic_dot_sel.
            if (!(dots.getChildAt(i) instanceof ImageView)) continue;
            total++;
            if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ic_dot_sel) selected++;
        }
        return selected + "/" + total;
    }

    private int count(Uri table) {
        try (Cursor c = app.getContentResolver().query(table, null, null, null, null)) {
            return c.getCount();
        }
    }

    private static AlbumEntity album(String name, AlbumEntity.AlbumType type) {
        AlbumEntity album = new AlbumEntity();
        album.name = name;
        album.type = type;
        // The path comes from the album count at the time of the call, so each call to this helper
        // gets a different input.
        album.path = storage.StoragePath.create("/album", AppStore.getInstance().getAlbumDao().getSize());
        AppStore.getInstance().getAlbumDao().insert(album);
        return album;
    }

    private AlbumFragment albumsPage() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The third tab shows the albums page, which is the fragment at index 2.
        home.get().mDataBinding.tvTab3.performClick();
        TestSupport.idle();
        return (AlbumFragment) home.get().getSupportFragmentManager().getFragments().get(2);
    }

    /** The rows of an album list: an album's shown name, an entry's item type. */
    private static String rows(RecyclerView rv) {
        layout(rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int type = rv.getAdapter().getItemViewType(i);
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            // Album rows are shown by their displayed name. Entry rows appear as their view type,
            // 2002 or 2001.
            rows.add(type == AlbumAdapter.TYPE_ALBUM ? ((TextView) item.findViewById(R.id.textView6)).getText().toString() : String.valueOf(type));
        }
        return rows.toString();
    }

    /**
     * Idles first so pending updates reach the adapter. Then the whole window is measured and laid
     * out at 1080 by 2160 px, so every row has a view holder.
     */
    private static void layout(View view) {
        TestSupport.idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
    }

    private static void click(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    private static void clickChild(RecyclerView rv, int position, int id) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static void popupClick(int id) {
        // The popup is found as the latest one the application has shown, which is the one the
        // edit icon just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Types the name into the shown rename dialog and presses OK. */
    private static void name(String name) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etInput)).setText(name);
        dialog.findViewById(R.id.tvRenameDetermine).performClick();
        TestSupport.idle();
    }

    private Intent started(Class<? extends Activity> cls) {
        // Consumes the intent, so each page start is read only once. It fails if a different page
        // was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

}
