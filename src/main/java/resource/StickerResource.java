package resource;

import androidx.annotation.DrawableRes;

/** A sticker picture offered by the sticker tool. */
public class StickerResource {
    /**
     * A drawable id the row sets with setImageResource; name is the text under it.
     */
    @DrawableRes
    public final int resId;
    public final String name;

    public StickerResource(@DrawableRes int resId, String name) {
        this.resId = resId;
        this.name = name;
    }
}
