/*
 * Feeds the ViewPager from a fixed TabItem list. Page count, fragment and title all come from the
 * same index, so the list's order is the order of the tabs.
 */
package share.core.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import share.core.app.TabItem;

/**
 * One page a tab; only the shown page's fragment is resumed.
 */
public class TabsAdapter extends FragmentPagerAdapter {
    private final List<TabItem> tabs;

    public TabsAdapter(FragmentManager fm, List<TabItem> tabs) {
        // With this behavior, a fragment's onResume runs each time its page is shown, and
        // DownloadsFragment relists its files in onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment instance stored in the TabItem rather than creating a new
        // one.
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
