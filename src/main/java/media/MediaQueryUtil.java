/*
 * Reads picture and video file paths from MediaStore. queryMedia picks the collections by
 * AlbumType, query appends one entity per cursor row to a shared list, and the merged list is then
 * sorted newest first.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.select.AlbumType;

public class MediaQueryUtil {

    /** The device's pictures and/or videos (by mode), newest first. */
    public static List<SelectMediaEntity> queryMedia(Context context, AlbumType mode) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // ALL passes both checks; PHOTO passes only this one and VIDEO only the next.
        if (mode != AlbumType.VIDEO) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.Type.IMAGE, list);
        }
        if (mode != AlbumType.PHOTO) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.Type.VIDEO, list);
        }
        // Sorts by date added in descending order. The sort is stable, so items with equal dates
        // keep pictures ahead of videos.
        Collections.sort(list, (a, b) -> Long.compare(b.getDateAdded(), a.getDateAdded()));
        return list;
    }

    private static void query(Context context, Uri uri, MediaType.Type type, List<SelectMediaEntity> list) {
        boolean video = type == MediaType.Type.VIDEO;
        // Columns are read by position below, so the order path, date added, duration must stay in
        // step with the getString and getLong indexes.
        String[] projection = video ? new String[]{"_data", "date_added", "duration"} : new String[]{"_data", "date_added"};
        // A null cursor ends the loop at once, and try-with-resources closes a non-null one even
        // if reading fails.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped.
                if (path == null) continue;
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(path);
                entity.setType(type);
                entity.setDateAdded(cursor.getLong(1));
                if (video) entity.setDuration(cursor.getLong(2));
                list.add(entity);
            }
        }
    }
}
