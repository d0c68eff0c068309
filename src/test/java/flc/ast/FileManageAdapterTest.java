package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import flc.ast.adapter.FileManageAdapter;
import model.MediaItem;

/** The grouped list's rules: heads span the grid, a day is selected when all its items are, and the head selects its day. */
@RunWith(RobolectricTestRunner.class)
public class FileManageAdapterTest {

    /**
     * A true flag marks a day's head, and the items after it up to the next head form its day. So
     * items 1..3 are the day of c, v and b, and item 5 is the day of a.
     */
    @Test
    public void daysSpanTheGridAndSelectAsAWhole() {
        SelectMediaEntity c = media("c.jpg", MediaType.Type.IMAGE), v = media("v.mp4", MediaType.Type.VIDEO),
                b = media("b.jpg", MediaType.Type.IMAGE), a = media("a.jpg", MediaType.Type.IMAGE);
        FileManageAdapter adapter = new FileManageAdapter(3);
        adapter.setList(Arrays.asList(new MediaItem(c, true), new MediaItem(c, false), new MediaItem(v, false),
                new MediaItem(b, false), new MediaItem(a, true), new MediaItem(a, false)));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        rv.setLayoutManager(grid);
        rv.setAdapter(adapter);
        int[] spans = new int[6];
        // The span lookup answers only once the adapter sits in a RecyclerView with this grid. A
        // head fills all three columns, and each media cell takes one.
        for (int i = 0; i < 6; i++) spans[i] = grid.getSpanSizeLookup().getSpanSize(i);
        assertEquals("[3, 1, 1, 1, 3, 1]", Arrays.toString(spans));
        assertEquals(FileManageAdapter.SELECT_ADAPTER_HEAD, adapter.getItemViewType(0));
        assertTrue(adapter.getItemViewType(1) != adapter.getItemViewType(2)); // picture and video cells

        adapter.setSelect(1);
        adapter.setSelect(2);
        assertFalse(adapter.isSelectAll(0));
        adapter.setSelect(3); // each item of the day: the day is selected, the other day is not
        assertTrue(adapter.isSelectAll(0));
        assertFalse(adapter.isSelectAll(4));
        adapter.setSelect(2); // one unselected: the day is not
        assertFalse(adapter.isSelectAll(0));
        // v was selected and then unselected again, so only c and b remain.
        assertEquals(Arrays.asList(c, b), adapter.getSelectData());

        adapter.setSelectAll(4); // the head selects its whole day
        assertTrue(adapter.isSelect(5));
        // Unselecting one item of a fully selected day is enough to clear the day's selected
        // state.
        adapter.setSelect(5);
        assertFalse(adapter.isSelectAll(4));
        adapter.setSelectAll(0); // the day of items 1..3
        assertTrue(adapter.isSelect(1) && adapter.isSelect(2) && adapter.isSelect(3));
        // On a day that is already fully selected, setSelectAll unselects the whole day. Item 5
        // was cleared earlier, so nothing is left selected.
        adapter.setSelectAll(0); // and unselects it again
        assertEquals(0, adapter.selSize());
        assertFalse(adapter.isSelectAll(0));
    }

    private static SelectMediaEntity media(String path, MediaType.Type type) {
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(path);
        entity.setType(type);
        return entity;
    }
}
