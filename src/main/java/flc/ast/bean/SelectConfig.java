/*
 * Serializable settings object for a media picker: it holds a minimum and maximum item count, an
 * AlbumType mode and a caller-chosen integer type. Every static factory funnels into
 * getSelectConfig and differs only in the four values it passes; the overloads without a parameter
 * pass type 0. The @Keep annotation stops code shrinking from removing or renaming the class.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import media.select.AlbumType;

@Keep
public class SelectConfig implements Serializable {
    /**
     * Opaque integer carried through unchanged; nothing here reads it.
     */
    private int type;
    private int maxCount;
    private int minCount;
    private AlbumType mMode;

    public static SelectConfig getAllSelConfig(int type) {
        return getSelectConfig(1, 1, AlbumType.ALL, type);
    }

    public static SelectConfig getMultiAllConfig() {
        return getSelectConfig(1, 20, AlbumType.ALL, 0);
    }

    public static SelectConfig getMultiPhotoConfig() {
        return getSelectConfig(1, 9, AlbumType.PHOTO, 0);
    }

    /**
     * Unlike the parameterless overload, which allows one photo, this one needs at least 2 (min 2,
     * max 9).
     */
    public static SelectConfig getMultiPhotoConfig(int type) {
        return getSelectConfig(2, 9, AlbumType.PHOTO, type);
    }

    public static SelectConfig getMultiVideoConfig() {
        return getSelectConfig(1, 9, AlbumType.VIDEO, 0);
    }

    /**
     * Needs 2 to 9 videos, where the parameterless overload accepts 1 to 9.
     */
    public static SelectConfig getMultiVideoConfig(int type) {
        return getSelectConfig(2, 9, AlbumType.VIDEO, type);
    }

    public static SelectConfig getPhotoSelConfig() {
        return getSelectConfig(1, 1, AlbumType.PHOTO, 0);
    }

    public static SelectConfig getPhotoSelConfig(int type) {
        return getSelectConfig(1, 1, AlbumType.PHOTO, type);
    }

    /**
     * Builds a new instance through the setters on each call. There is no check that minCount is
     * at most maxCount, or that mode is non-null; for example, (5, 2, null, 0) is stored as given.
     */
    public static SelectConfig getSelectConfig(int minCount, int maxCount, AlbumType mode, int type) {
        SelectConfig selectConfig = new SelectConfig();
        selectConfig.setMinCount(minCount);
        selectConfig.setMaxCount(maxCount);
        selectConfig.setMode(mode);
        selectConfig.setType(type);
        return selectConfig;
    }

    public static SelectConfig getVideoSelConfig(int type) {
        return getSelectConfig(1, 1, AlbumType.VIDEO, type);
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getMinCount() {
        return this.minCount;
    }

    public int getType() {
        return this.type;
    }

    public AlbumType getMode() {
        return this.mMode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMode(AlbumType mode) {
        this.mMode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
