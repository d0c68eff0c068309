/*
 * Click handler that switches the adapter's ViewPager to a fixed page.
 */
package app.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageClickListener implements View.OnClickListener {
    public final TabPagerAdapter adapter;
    public final int pageIndex;

    public PageClickListener(TabPagerAdapter adapter, int pageIndex) {
        this.adapter = adapter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View view) {
        // The pager is read at click time, so one attached after construction is used; clicks
        // while it is null do nothing.
        ViewPager viewPager = this.adapter.pager;
        if (viewPager != null) {
            // Passing false jumps straight to the page without smooth scrolling.
            viewPager.setCurrentItem(this.pageIndex, false);
        }
    }
}
