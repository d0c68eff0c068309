/*
 * Indicator adapter holding the tab titles and the ViewPager that page clicks drive.
 */
package app.tabs;

import androidx.viewpager.widget.ViewPager;

import indicator.IndicatorAdapter;

import java.util.List;

public class TabPagerAdapter extends IndicatorAdapter {

    public List<String> titles;
    /**
     * Stays null until assigned, and PageClickListener ignores clicks while it is null.
     */
    public ViewPager pager;

    public TabPagerAdapter(List<String> titles) {
        this.titles = titles;
    }
}
