package model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/** One entry of an edit tool list: icon, title and the tool fragment it opens. */
public class EditItem {
    @DrawableRes
    public final int icon;
    @StringRes
    public final int title;
    public final Class<? extends Fragment> fragmentClass;

    /**
     * icon and title are resource ids, not values. fragmentClass is the tool this entry opens.
     */
    public EditItem(@DrawableRes int icon, @StringRes int title, Class<? extends Fragment> fragmentClass) {
        this.icon = icon;
        this.title = title;
        this.fragmentClass = fragmentClass;
    }
}
