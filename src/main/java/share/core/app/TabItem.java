/*
 * Immutable bundle of one tab's fragment, icon resource id and title, which TabsAdapter reads by
 * position.
 */
package share.core.app;

import androidx.fragment.app.Fragment;

public class TabItem {
    public final Fragment fragment;
    public final int icon;
    public final String title;

    public TabItem(Fragment fragment, int icon, String title) {
        this.fragment = fragment;
        this.icon = icon;
        this.title = title;
    }
}
