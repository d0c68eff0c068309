/*
 * Checks the ordering rules behind the album lists and the behaviour of the album and favourite
 * DAOs, without opening any page. Album lists carry a shared entry object at the head and
 * optionally at the tail. arrangeList sorts the albums between these and sets the adapter's view
 * types.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import data.AlbumDao;
import data.AppStore;
import data.CollectDao;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.AlbumEntity;
import model.CollectEntity;
import moguyun.shipin.android.R;

/** The rules the album pages rest on: how an album list is ordered with its entries, and what the DAOs return. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsRulesTest {

    /**
     * The list starts with the entry at both ends and three albums between them. arrangeList must
     * keep the head and tail entries in place and sort the albums by creation time.
     */
    @Test
    public void albumListsPutTheNewEntryFirstAndTheMoreEntryLast() {
        // the albums page adds one entry object at the head and at the end; the album list page adds it at the end only
        AlbumEntity entry = album(-1, "entry", 0), late = album(3, "late", 300), early = album(7, "early", 100),
                tie = album(2, "tie", 300);
        entry.coverRes = R.drawable.cpq_smxc;
        List<AlbumEntity> list = new ArrayList<>(Arrays.asList(entry, late, early, tie, entry));
        // early (100) comes first. tie and late both have 300, and tie, with id 2, is placed
        // before late, with id 3. late is also left holding the entry's cover resource.
        AlbumEntity.arrangeList(list);
        assertEquals(Arrays.asList(entry, early, tie, late, entry), list);
        assertEquals(R.drawable.cpq_smxc, late.coverRes);
        // The head entry takes view type 2002, albums take 0, and the tail entry takes 2001.
        assertEquals("[2002, 0, 0, 0, 2001]", types(list));

        // When the entry is only at the end, arrangeList moves it to the head. No tail entry is
        // added, so the list has one 2002 and one album.
        list = new ArrayList<>(Arrays.asList(late, entry));
        AlbumEntity.arrangeList(list);
        assertEquals(Arrays.asList(entry, late), list);
        assertEquals("[2002, 0]", types(list));
    }

    @Test
    public void daosStoreAndQueryAlbumsAndFavourites() {
        AlbumDao albums = AppStore.getInstance().getAlbumDao();
        // Albums are returned per type in creation time order, so a (100) precedes b (200) even
        // though b was inserted first.
        albums.insert(album(0, "b", 200), album(0, "a", 100));
        AlbumEntity secret = album(0, "p", 50);
        secret.type = AlbumEntity.AlbumType.private1;
        albums.insert(secret);
        assertEquals("[a, b]", names(albums.getByType(AlbumEntity.AlbumType.public1)));
        assertEquals("[p]", names(albums.getByType(AlbumEntity.AlbumType.private1)));
        // getSize counts albums of every type, here two public and one private.
        assertEquals(3, albums.getSize());
        AlbumEntity b = albums.getByType(AlbumEntity.AlbumType.public1).get(1);
        b.name = "B";
        albums.update(b);
        albums.delete(albums.getByType(AlbumEntity.AlbumType.public1).get(0));
        assertEquals("[B]", names(albums.getByType(AlbumEntity.AlbumType.public1)));
        assertEquals(2, albums.getSize());
        // After two reloads there are exactly two private albums: p and one more album. The second
        // reload does not add another.
        AppStore.getInstance().getEncryptManager().reload();
        AppStore.getInstance().getEncryptManager().reload();
        assertEquals(2, albums.getByType(AlbumEntity.AlbumType.private1).size());

        CollectDao collects = AppStore.getInstance().getCollectDao();
        CollectEntity x = new CollectEntity();
        x.path = "/x.jpg";
        x.creationTime = 1;
        collects.add(x);
        // Adding the same path twice still counts it once. toggleCollect returns the new state:
        // true when added and false when removed.
        collects.add(x);
        assertTrue(collects.isCollected("/x.jpg"));
        assertTrue(collects.toggleCollect("/y.jpg"));
        assertFalse(collects.toggleCollect("/y.jpg"));
        assertTrue(collects.toggleCollect("/y.jpg"));
        // /y.jpg is listed before /x.jpg, whose creationTime is 1.
        assertEquals("[/y.jpg, /x.jpg]", paths(collects.getData()));
        collects.remove("/x.jpg");
        assertFalse(collects.isCollected("/x.jpg"));
        assertEquals("[/y.jpg]", paths(collects.getData()));
    }

    /**
     * Builds a public album with the given id, name and creation time. It is not stored.
     */
    private static AlbumEntity album(int id, String name, long time) {
        AlbumEntity album = new AlbumEntity();
        album.id = id;
        album.name = name;
        album.creationTime = time;
        album.type = AlbumEntity.AlbumType.public1;
        return album;
    }

    /**
     * Reads the view type of each row after the list is set on a fresh AlbumAdapter.
     */
    private static String types(List<AlbumEntity> list) {
        AlbumAdapter adapter = new AlbumAdapter();
        adapter.setList(list);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types.toString();
    }

    private static String names(List<AlbumEntity> list) {
        List<String> names = new ArrayList<>();
        for (AlbumEntity album : list) names.add(album.name);
        return names.toString();
    }

    private static String paths(List<CollectEntity> list) {
        List<String> paths = new ArrayList<>();
        for (CollectEntity c : list) paths.add(c.path);
        return paths.toString();
    }
}
