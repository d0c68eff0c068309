/*
 * Holds one Room database file, "album.db", and hands out its album and favourites DAOs, along
 * with a helper that makes sure the encryption folder has a private album row. getInstance builds
 * the holder lazily and builds it again whenever Utils.getApp() returns a different Application
 * from the one it was built with. The helper is an inner instance, so it reaches the DAO through
 * this store.
 */
package data;

import android.app.Application;

import androidx.room.Room;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.bean.AlbumEntity;
import flc.ast.db.AppDatabase;

import moguyun.shipin.android.R;

import util.PathUtil;

/** The app's database: albums and favourites (queries may run on the main thread). */
public class AppStore {
    /**
     * Relative path. It is stored as-is in AlbumEntity.path and appended to the root directory to
     * get the real folder.
     */
    private static final String ENCRYPTION_PATH = "/encryption";
    private static AppStore sInstance;
    private final Application mApp;
    private final AppDatabase mDatabase;
    /**
     * Non-static inner class, so its reload method calls this store's getAlbumDao.
     */
    private final EncryptManager mEncryptManager = new EncryptManager();

    private AppStore(Application app) {
        mApp = app;
        mDatabase = Room.databaseBuilder(app, AppDatabase.class, "album.db").allowMainThreadQueries().build();
    }

    public static synchronized AppStore getInstance() {
        Application app = Utils.getApp();
        // synchronized, so concurrent first calls build only one instance and one database.
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new AppStore(app);
        }
        return sInstance;
    }

    public AlbumDao getAlbumDao() {
        return mDatabase.albumDao();
    }

    public CollectDao getCollectDao() {
        return mDatabase.collectDao();
    }

    public EncryptManager getEncryptManager() {
        return mEncryptManager;
    }

    /** The encryption folder is shown as a private album. */
    public class EncryptManager {
        /** Makes sure the private album of the encryption folder exists. */
        public void reload() {
            // Creates the folder before checking the table, so it exists even when the album row
            // is already there.
            FileUtils.createOrExistsDir(PathUtil.getRootDir() + ENCRYPTION_PATH);
            // Looks for the album by stored path, not by name, and stops at the first match.
            for (AlbumEntity album : getAlbumDao().getByType(AlbumEntity.AlbumType.private1)) {
                if (ENCRYPTION_PATH.equals(album.path)) {
                    return;
                }
            }
            // Only reached when no private album has this path, so calling reload again does not
            // add a second row.
            AlbumEntity album = new AlbumEntity();
            album.name = StringUtils.getString(R.string.encrypted_album);
            album.path = ENCRYPTION_PATH;
            album.type = AlbumEntity.AlbumType.private1;
            getAlbumDao().insert(album);
        }
    }
}
