/*
 * Launches the home activity through Robolectric's full lifecycle, then taps each of its three tab
 * views in turn. After each tap it checks that the pager moved to the same index, that the tab is
 * marked selected, and that the fragment at that index is the expected page class and is resumed.
 * A screenshot of each page is written through TestSupport, and setUp prepares the device before
 * the test runs.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.HomeActivity;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.AlbumManageFragment;
import flc.ast.fragment.EditFragment;

/** Starts the app as the launcher does and shows each of its three pages; the PNGs land in target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUpDevice();
    }

    @Test
    public void startsAndShowsEachPage() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View[] tabs = {activity.mDataBinding.tvTab1, activity.mDataBinding.tvTab2, activity.mDataBinding.tvTab3};
        Class<?>[] pages = {AlbumManageFragment.class, EditFragment.class, AlbumFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            // Idling lets the pager's page change and the fragment transactions it starts run
            // before the checks below read their state.
            TestSupport.idle();
            assertEquals(i, activity.mDataBinding.viewPager.getCurrentItem());
            assertTrue(tabs[i].isSelected());
            // The fragment is looked up by the tab's own index, so this relies on the fragment
            // manager listing the pages in tab order.
            Fragment page = activity.getSupportFragmentManager().getFragments().get(i);
            assertEquals(pages[i], page.getClass());
            assertTrue(page.isResumed());
            TestSupport.screenshot(activity, "home_page" + (i + 1));
        }
    }
}
