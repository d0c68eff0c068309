/*
 * Drives the app through Robolectric as a user would. Pictures and videos are written into
 * storage, and activities are built from the intents the app itself starts. Taps and drags are
 * dispatched to real views, and results are read back from activity results or from the newest
 * image in MediaStore. A tool page is opened by passing the file path and the fragment class as
 * the "path" and "content" extras to PictureEditActivity, and openEditor waits until that fragment
 * is shown. Saved pictures are checked by colour with a summed-channel tolerance, and some are
 * also written as PNGs under target.
 */
package flc.ast;

import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.BasePictureEditFragment.PictureEditTargets;
import flc.ast.BaseVideoEditFragment.VideoEditTargets;
import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumEditActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PictureEditActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.bean.SelectConfig;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.picEdit.AddTextFragment;
import flc.ast.fragment.picEdit.CropFragment;
import flc.ast.fragment.picEdit.FilterFragment;
import flc.ast.fragment.picEdit.FreeSplicingFragment;
import flc.ast.fragment.picEdit.GraffitiFragment;
import flc.ast.fragment.picEdit.StickerFragment;
import flc.ast.utils.SelectContract;
import media.select.AlbumType;
import moguyun.shipin.android.R;
import com.stark.imgedit.view.StickerItem;

/** Media selection, the edit page and the six picture tools, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class PictureEditTest {
    /**
     * The Robolectric application, used for strings, intents, the content resolver and the
     * pictures folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.setUpDevice();
    }

    @Test
    public void selectionListsSelectsAndReturns() throws Exception {
        // The expected lists below put these files in descending order of their last argument: v,
        // c, b, a.
        File a = TestSupport.addImage("a.jpg", Color.RED, 100), b = TestSupport.addImage("b.jpg", Color.GREEN, 200);
        File c = TestSupport.addImage("c.jpg", Color.BLUE, 300);
        File v = TestSupport.addVideo("v.mp4", 1, 400);
        SelectContract contract = new SelectContract();
        // The video config lists only the video; the multi-all config lists all four files.
        assertEquals(Arrays.asList(v.getPath()), paths(listed(select(SelectConfig.getVideoSelConfig(0)))));
        assertEquals(Arrays.asList(v.getPath(), c.getPath(), b.getPath(), a.getPath()), paths(listed(select(SelectConfig.getMultiAllConfig()))));

        // The later steps show that one selection is too few for OK and a third tap is refused, so
        // both the minimum and the maximum are two here.
        SelectActivity activity = select(SelectConfig.getSelectConfig(2, 2, AlbumType.PHOTO, 0));
        RecyclerView grid = activity.mDataBinding.rvSelect, strip = activity.mDataBinding.rvBottom;
        assertEquals(Arrays.asList(c.getPath(), b.getPath(), a.getPath()), paths(listed(activity)));
        tap(grid, 0);
        // A selected item shows its selection number; number() returns null for an unselected one.
        assertEquals("1", number(grid, 0));
        activity.mDataBinding.ivOK.performClick();
        // With one of the two required pictures chosen, OK only shows the minimum-count toast and
        // the page stays open.
        assertEquals(app.getString(R.string.select_count_small_mincount, 2), toast());
        assertFalse(activity.isFinishing());
        tap(grid, 1);
        tap(grid, 2); // a third one is more than maxCount
        // c and b get numbers 1 and 2, and a stays unselected because the limit of two was already
        // reached.
        assertEquals(Arrays.asList("1", "2", null), Arrays.asList(number(grid, 0), number(grid, 1), number(grid, 2)));
        // The bottom strip lists the selected media in the order they were chosen.
        assertEquals(Arrays.asList(c.getPath(), b.getPath()), paths(listed(strip)));
        tap(strip, 0); // unselects c
        // Removing c from the strip unselects it in the grid and renumbers b from 2 to 1.
        assertEquals(Arrays.asList(null, "1"), Arrays.asList(number(grid, 0), number(grid, 1)));
        tap(grid, 2);
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), paths(listed(strip)));
        assertEquals(String.format(app.getString(R.string.selected_picture), 2, 2), activity.mDataBinding.tvSelected.getText().toString());
        activity.mDataBinding.ivOK.performClick();
        assertTrue(activity.isFinishing());
        // The result is decoded by the same contract callers use, giving the paths in selection
        // order.
        assertEquals(Arrays.asList(b.getPath(), a.getPath()),
                paths(contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent())));
    }

    @Test
    public void editPageAndEditMenuOpenTheTools() throws Exception {
        File picture = TestSupport.addImage("p.jpg", Color.RED, 100);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTab2.performClick();
        TestSupport.idle();
        EditFragment page = (EditFragment) home.getSupportFragmentManager().getFragments().get(1);
        // Position 2 of the picture tools starts the selection page for a result; that request is
        // then played out in a real SelectActivity.
        tap(page.mDataBinding.rvPicture, 2); // crop
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, request).setup().get();
        assertEquals(Arrays.asList(picture.getPath()), paths(listed(select)));
        tap(select.mDataBinding.rvSelect, 0);
        select.mDataBinding.ivOK.performClick();
        // Handing the selection result back to home makes it start PictureEditActivity for the
        // chosen path.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        PictureEditActivity editor = openEditor(shadowOf(home).getNextStartedActivity());
        assertEquals(picture.getPath(), editor.getImgPath());
        assertTrue(shown(editor, PictureEditTargets.crop));

        // Position 2 of the video tools asks for a selection in video mode, checked through the
        // config extra.
        tap(page.mDataBinding.rvVideo, 2); // clip
        request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AlbumType.VIDEO, ((SelectConfig) request.getSerializableExtra(SelectActivity.CONFIG)).getMode());
        SelectMediaEntity video = entity(TestSupport.makeVideo("v.mp4", 1).getPath(), MediaType.Type.VIDEO);
        // This result is built by hand with the RESULTS extra instead of going through a
        // SelectActivity.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(SelectActivity.RESULTS, new ArrayList<>(Arrays.asList(video))));
        Intent videoIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoEditingActivity.class.getName(), videoIntent.getComponent().getClassName());
        VideoEditingActivity videoEditor = Robolectric.buildActivity(VideoEditingActivity.class, videoIntent).setup().get();
        TestSupport.idle();
        // The video editor must end up showing its crop page.
        assertTrue(shown(videoEditor, VideoEditTargets.crop));

        // the edit menu of a picture in the album
        AlbumDetailsActivity.goTo(home, entity(picture.getPath(), MediaType.Type.IMAGE));
        // From the album: details page, then its edit button, then the first entry of the edit
        // menu, which opens the text tool.
        AlbumDetailsActivity details = Robolectric.buildActivity(AlbumDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        details.mDataBinding.tvEdit.performClick();
        AlbumEditActivity menu = Robolectric.buildActivity(AlbumEditActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        tap(menu.mDataBinding.rvEdit, 0); // text
        editor = openEditor(shadowOf(menu).getNextStartedActivity());
        assertTrue(shown(editor, PictureEditTargets.addText));
    }

    @Test
    public void cropSavesTheChosenPart() throws Exception {
        // The gradient makes position readable from colour: red = x*255/400 and green = y*255/240.
        File picture = gradient();
        // free (top-left corner dragged to (100, 60)), square, 4:3, 3:4 of a 400x240 picture
        float[][] expected = {{100, 60, 400, 240}, {80, 0, 320, 240}, {40, 0, 360, 240}, {110, 0, 290, 240}};
        // The ratio rows follow the largest centred rectangle: square is 240 wide, left
        // (400-240)/2 = 80; 4:3 is 320 wide, left 40; 3:4 is 180 wide, left 110.
        for (int i = 0; i < 4; i++) {
            PictureEditActivity editor = openEditor(goTo(picture, PictureEditTargets.crop));
            tap(((CropFragment) find(editor, PictureEditTargets.crop)).mDataBinding.rvPicCutList, i);
            // Only the free crop is dragged; passing the editor makes drag treat (0, 0) and (100,
            // 60) as picture coordinates.
            if (i == 0) drag(editor.mCropView, editor, 0, 0, 100, 60);
            // Only the square crop is also kept as a PNG under target.
            Bitmap saved = save(editor, i == 1 ? "crop_square" : null);
            float[] e = expected[i];
            // Width and height may differ from the expected rectangle by up to 3 pixels.
            assertEquals(e[2] - e[0], saved.getWidth(), 3);
            assertEquals(e[3] - e[1], saved.getHeight(), 3);
            // Samples 2 pixels inside opposite corners. For the free crop the top-left should read
            // red 100*255/400 ≈ 64 and green 60*255/240 ≈ 64, within 8 levels.
            int tl = saved.getPixel(2, 2), br = saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3);
            assertEquals(e[0] * 255 / 400, Color.red(tl), 8);
            assertEquals(e[1] * 255 / 240, Color.green(tl), 8);
            assertEquals(e[2] * 255 / 400, Color.red(br), 8);
            assertEquals(e[3] * 255 / 240, Color.green(br), 8);
        }
    }

    @Test
    public void filterChangesThePixels() throws Exception {
        PictureEditActivity editor = openEditor(goTo(plain("f.png", Color.rgb(200, 60, 20)), PictureEditTargets.filter));
        // Position 3 of the filter list is expected to invert the colours.
        tap(((FilterFragment) find(editor, PictureEditTargets.filter)).mDataBinding.rvFilter, 3); // invert
        // Filtering runs asynchronously, so this waits until the image view shows a bitmap other
        // than the editor's main one.
        TestSupport.await(() -> editor.mImgView.getDrawable() != null
                && ((android.graphics.drawable.BitmapDrawable) editor.mImgView.getDrawable()).getBitmap() != editor.getMainBit());
        // The inverse of (200, 60, 20) is (255-200, 255-60, 255-20) = (55, 195, 235).
        assertTrue(near(save(editor, "filter").getPixel(10, 10), Color.rgb(55, 195, 235)));
    }

    @Test
    public void largePictureIsLoadedWithinTheScreen() throws Exception {
        Bitmap big = Bitmap.createBitmap(4000, 2400, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.GREEN);
        PictureEditActivity editor = openEditor(goTo(write(big, "big.png"), PictureEditTargets.filter));
        // Loading runs asynchronously, so the main bitmap is awaited before its size is checked.
        TestSupport.await(() -> editor.getMainBit() != null);
        assertTrue(editor.getMainBit().getWidth() <= 1080); // half the 1080x2160 screen's height
    }

    @Test
    public void stickerIsDrawnWherePlaced() throws Exception {
        int bg = Color.rgb(40, 40, 160);
        PictureEditActivity editor = openEditor(goTo(plain("s.png", bg), PictureEditTargets.sticker));
        tap(((StickerFragment) find(editor, PictureEditTargets.sticker)).mDataBinding.rvSticker, 0);
        // Takes the first sticker in the view's bank; its bitmap bounds mapped through its matrix
        // give its place in view coordinates.
        StickerItem item = editor.mStickerView.getBank().values().iterator().next();
        RectF r = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
        item.matrix.mapRect(r);
        // The drop point is converted to picture coordinates before the drag, because the saved
        // file has the picture's pixel size.
        float[] to = toPicture(editor, r.centerX() + 200, r.centerY() - 100);
        // No editor is passed, because these points are already view coordinates.
        drag(editor.mStickerView, null, r.centerX(), r.centerY(), r.centerX() + 200, r.centerY() - 100);
        Bitmap saved = save(editor, "sticker");
        // 0xFFFF7A45 is the colour the first sticker is expected to have at its new centre.
        assertTrue(near(saved.getPixel((int) to[0], (int) to[1]), 0xFFFF7A45));
        // (200, 120) is the centre of the 400x240 picture, where the sticker started.
        assertTrue(near(saved.getPixel(200, 120), bg)); // no longer in the middle
    }

    @Test
    public void textIsDrawnInTheChosenColour() throws Exception {
        PictureEditActivity editor = openEditor(goTo(plain("t.png", Color.WHITE), PictureEditTargets.addText));
        AddTextFragment tool = (AddTextFragment) find(editor, PictureEditTargets.addText);
        tool.mDataBinding.editText.setText("Hello");
        tap(tool.mDataBinding.recyclerView, 8); // #007AFF
        Bitmap saved = save(editor, "text");
        assertTrue(count(saved, 0xFF007AFF, 90) > 150); // thin strokes: JPEG blurs their colour
    }

    @Test
    public void graffitiPaintsAndErases() throws Exception {
        PictureEditActivity editor = openEditor(goTo(plain("g.png", Color.WHITE), PictureEditTargets.graffiti));
        GraffitiFragment tool = (GraffitiFragment) find(editor, PictureEditTargets.graffiti);
        tap(tool.mDataBinding.rvGraffiti, 2); // #FF3B30
        tool.mDataBinding.sbPenSize.setProgress(20); // 45 px
        // First stroke along y = 60 through three points, then a second stroke along y = 180.
        drag(editor.mMosaicPaintView, editor, 20, 60, 200, 60, 380, 60);
        drag(editor.mMosaicPaintView, editor, 20, 180, 380, 180);
        // The eraser is then drawn over the whole second stroke, so only the first should remain
        // in the saved picture.
        tool.mDataBinding.ivEraser.performClick();
        tool.mDataBinding.sbEraserSize.setProgress(40);
        drag(editor.mMosaicPaintView, editor, 10, 180, 390, 180);
        // mapRadius(1) gives how many view pixels one picture pixel spans, so a 45 px pen should
        // leave 45/scale picture rows.
        float scale = editor.mImgView.getImageViewMatrix().mapRadius(1);
        Bitmap saved = save(editor, "graffiti");
        int thick = 0;
        // Counts red pixels down column x = 200, which crosses both stroke lines.
        for (int y = 0; y < 240; y++) if (near(saved.getPixel(200, y), 0xFFFF3B30)) thick++;
        assertEquals(45 / scale, thick, 3); // only the first stroke, as wide as chosen
        assertTrue(near(saved.getPixel(200, 180), Color.WHITE));
    }

    @Test
    public void puzzleHoldsAllPieces() throws Exception {
        File red = plain("r.png", Color.RED), green = plain("gr.png", Color.GREEN), blue = plain("b.png", Color.BLUE);
        PictureEditActivity editor = openEditor(goTo(red, PictureEditTargets.freeSplicing));
        FreeSplicingFragment tool = (FreeSplicingFragment) find(editor, PictureEditTargets.freeSplicing);
        // Saving with only the edited picture must be refused with a toast and keep the page open.
        endView(editor).performClick();
        assertEquals(app.getString(R.string.select_at_least_two_materials), toast());
        assertFalse(editor.isFinishing());
        tool.mDataBinding.ivFreeSplicingAdd.performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(8, ((SelectConfig) request.getSerializableExtra(SelectActivity.CONFIG)).getMaxCount()); // the edited picture is the ninth
        ArrayList<SelectMediaEntity> picked = new ArrayList<>(Arrays.asList(entity(green.getPath(), MediaType.Type.IMAGE),
                entity(blue.getPath(), MediaType.Type.IMAGE)));
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, picked));
        // Adding the picked pictures runs asynchronously, so this waits until the list holds more
        // than the edited one.
        TestSupport.await(() -> tool.mDataBinding.rvFreeSplicing.getAdapter().getItemCount() > 1);
        tap(tool.mDataBinding.rvFreeSplicing, 1); // one column, then two rows
        tool.mDataBinding.ivFreeSplicingAdd.performClick(); // three placed: six more
        // With three pictures placed, the next request may pick 9 - 3 = 6 more.
        assertEquals(6, ((SelectConfig) shadowOf(editor).getNextStartedActivityForResult().intent.getSerializableExtra(SelectActivity.CONFIG)).getMaxCount());
        Bitmap saved = save(editor, "puzzle");
        int w = saved.getWidth(), h = saved.getHeight();
        // Red fills the left half; green and blue share the right half, top and bottom.
        assertTrue(near(saved.getPixel(w / 4, h / 2), Color.RED));
        assertTrue(near(saved.getPixel(w * 3 / 4, h / 4), Color.GREEN));
        assertTrue(near(saved.getPixel(w * 3 / 4, h * 3 / 4), Color.BLUE));
    }

    // --- helpers ---

    private SelectActivity select(SelectConfig config) {
        // Builds the selection page from the contract's own intent, as callers of the contract do.
        return Robolectric.buildActivity(SelectActivity.class, new SelectContract().createIntent(app, config)).setup().get();
    }

    private static List<SelectMediaEntity> listed(SelectActivity activity) throws Exception {
        RecyclerView grid = activity.mDataBinding.rvSelect;
        // Media are listed asynchronously, so this waits for the grid to fill before reading it.
        TestSupport.await(() -> grid.getAdapter().getItemCount() > 0);
        return listed(grid);
    }

    @SuppressWarnings("unchecked")
    private static List<SelectMediaEntity> listed(RecyclerView rv) {
        // Both the grid and the bottom strip use BaseQuickAdapter, whose data list is the media
        // shown in order.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<SelectMediaEntity, ?>) rv.getAdapter()).getData();
    }

    private static List<String> paths(List<SelectMediaEntity> list) {
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity e : list) paths.add(e.getPath());
        return paths;
    }

    private static SelectMediaEntity entity(String path, MediaType.Type type) {
        SelectMediaEntity e = new SelectMediaEntity();
        e.setPath(path);
        e.setType(type);
        return e;
    }

    private static void tap(RecyclerView rv, int position) {
        TestSupport.idle();
        // Scrolling first makes sure a view holder exists for the position; the idles let layout
        // run before the click and the click handlers run after it.
        rv.scrollToPosition(position);
        TestSupport.idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    /** The number shown on a grid item, null when it is not selected. */
    private static String number(RecyclerView grid, int position) {
        TestSupport.idle();
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // The item's second child holds the number text, which must agree with the selected state
        // of ivSelect.
        CharSequence text = ((TextView) ((ViewGroup) item).getChildAt(1)).getText();
        assertEquals(text.length() > 0, item.findViewById(R.id.ivSelect).isSelected());
        return text.length() > 0 ? text.toString() : null;
    }

    private Intent goTo(File picture, Class<? extends Fragment> tool) {
        // The "path" and "content" keys are the same extras openEditor reads back.
        return new Intent(app, PictureEditActivity.class).putExtra("path", picture.getPath()).putExtra("content", tool);
    }

    private static PictureEditActivity openEditor(Intent intent) throws Exception {
        // Callers pass intents the app started, so this first checks the intent is meant for the
        // editor.
        assertEquals(PictureEditActivity.class.getName(), intent.getComponent().getClassName());
        PictureEditActivity editor = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        Class<?> tool = (Class<?>) intent.getSerializableExtra("content");
        TestSupport.await(() -> shown(editor, tool));
        return editor;
    }

    private static Fragment find(androidx.fragment.app.FragmentActivity activity, Class<?> tool) {
        // Matches the exact class, so a subclass does not count; returns null when no fragment
        // matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.getClass() == tool) return f;
        return null;
    }

    private static boolean shown(androidx.fragment.app.FragmentActivity activity, Class<?> tool) {
        Fragment f = find(activity, tool);
        // Shown means resumed, not hidden, and its view visible on screen.
        return f != null && f.isResumed() && !f.isHidden() && f.getView().isShown();
    }

    private static View endView(PictureEditActivity editor) {
        // The title bar's end view, which these tests tap to save.
        return editor.findViewById(R.id.tv_title_end1);
    }

    /** Taps save, waits for the page to close and returns the newest picture of the gallery (also as target/name.png). */
    private Bitmap save(PictureEditActivity editor, String name) throws Exception {
        endView(editor).performClick();
        // The page finishes once saving completes, so the gallery is queried only after that.
        TestSupport.await(editor::isFinishing);
        // Sorting by _id descending puts the newest image first; its _data column holds the file
        // path.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, "_id DESC")) {
            assertTrue(c.moveToFirst());
            Bitmap saved = BitmapFactory.decodeFile(c.getString(0));
            if (name != null) {
                // Written to target/pic_<name>.png relative to the working directory.
                try (FileOutputStream out = new FileOutputStream(new File("target", "pic_" + name + ".png"))) {
                    saved.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            return saved;
        }
    }

    /** Drags over the view through the points (x0, y0, x1, y1, ...); picture coordinates when editor is given. */
    private static void drag(View view, PictureEditActivity editor, float... xy) {
        // mapPoints works in place, turning picture coordinates into view coordinates.
        if (editor != null) editor.mImgView.getImageViewMatrix().mapPoints(xy);
        int n = xy.length;
        // One down at the first point, one move for each further point, and an up at the last,
        // with increasing event times 0, k, n.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int k = 2; k < n; k += 2) view.dispatchTouchEvent(MotionEvent.obtain(0, k, MotionEvent.ACTION_MOVE, xy[k], xy[k + 1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, n, MotionEvent.ACTION_UP, xy[n - 2], xy[n - 1], 0));
        TestSupport.idle();
    }

    private static float[] toPicture(PictureEditActivity editor, float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse of the image matrix maps view coordinates back to picture pixels.
        editor.mImgView.getImageViewMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    private static boolean near(int c, int expected) {
        return near(c, expected, 40);
    }

    private static boolean near(int c, int expected, int tolerance) {
        // Sums the absolute channel differences and ignores alpha; by default the sum must stay
        // under 40.
        return Math.abs(Color.red(c) - Color.red(expected)) + Math.abs(Color.green(c) - Color.green(expected))
                + Math.abs(Color.blue(c) - Color.blue(expected)) < tolerance;
    }

    private static int count(Bitmap b, int color, int tolerance) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        // Counts the pixels within the tolerance of the colour, so JPEG blurring at edges can be
        // allowed for.
        for (int p : px) if (near(p, color, tolerance)) n++;
        return n;
    }

    /** A 400x240 PNG of one colour in the app's pictures folder. */
    private File plain(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return write(b, name);
    }

    /** A 400x240 PNG whose red grows with x and green with y. */
    private File gradient() throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
        // Blue stays at 128. For example, the centre pixel (200, 120) is (127, 127, 128).
        for (int y = 0; y < 240; y++) for (int x = 0; x < 400; x++) b.setPixel(x, y, Color.rgb(x * 255 / 400, y * 255 / 240, 128));
        return write(b, "gradient.png");
    }

    private File write(Bitmap b, String name) throws Exception {
        // Files go in the app's external Pictures folder.
        File file = new File(app.getExternalFilesDir("Pictures"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
