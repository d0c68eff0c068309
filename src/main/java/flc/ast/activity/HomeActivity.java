/*
 * Home screen that shows three fragment pages in a ViewPager, with three text tabs kept in step
 * with it. Tapping a tab goes through TabPagerAdapter to change the page, and swiping changes
 * which tab is marked selected. The shoot button opens the capture page for a photo on a tap and
 * for a video on a long press.
 */
package flc.ast.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import app.tabs.PageClickListener;
import app.tabs.TabPagerAdapter;
import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.AlbumManageFragment;
import flc.ast.fragment.EditFragment;
import moguyun.shipin.android.R;

public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // The fragments are created once and returned by position, so the adapter reuses the same
        // instances.
        final List<Fragment> pages = Arrays.asList(new AlbumManageFragment(), new EditFragment(), new AlbumFragment());
        // A limit equal to the page count keeps every page alive while swiping.
        mDataBinding.viewPager.setOffscreenPageLimit(pages.size());
        // With this behaviour, only the visible page reaches the resumed state.
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        TabPagerAdapter tabAdapter = new TabPagerAdapter(Arrays.asList(getString(R.string.tab_album_manage), getString(R.string.tab_edit), getString(R.string.tab_album)));
        tabAdapter.pager = mDataBinding.viewPager;
        // The tab order must match the page list, because tab i selects page i.
        final TextView[] tabs = {mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(tabAdapter.titles.get(i));
            tabs[i].setOnClickListener(new PageClickListener(tabAdapter, i));
        }
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setSelected(i == position);
                }
            }
        });
        // onPageSelected does not fire for the starting page, so the first tab is marked by hand.
        tabs[0].setSelected(true);
        mDataBinding.ivShot.setOnClickListener(v -> ShotActivity.start(this, false));
        // Returning true consumes the long press, so no click follows it.
        mDataBinding.ivShot.setOnLongClickListener(v -> {
            ShotActivity.start(this, true);
            return true;
        });
    }

    @Override
    public void initData() {
    }
}
