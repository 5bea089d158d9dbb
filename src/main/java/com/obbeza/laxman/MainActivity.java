/*
 * Hosts the app's three tabs and ties a WebServer on port 8080 to the on/off state published by
 * ServerViewModel. onCreate sets up clipboard access, fills the tab list, binds the ViewPager and
 * TabLayout, styles each tab and then starts observing the server state; onDestroy stops the
 * server. Each selection restyles every tab: the selected one gets an inflated custom view with
 * title and animation, the others only an icon. Position i in the TabLayout must match
 * tabs.get(i), since both styling loops rely on it.
 */
package com.obbeza.laxman;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.toast.Toasts;
import share.core.app.ClipboardHolder;
import share.core.app.ClipboardListener;
import share.core.app.ServerViewModel;
import share.core.app.TabItem;
import share.core.app.WebServer;
import share.core.app.adapter.TabsAdapter;
import share.ui.tabs.fragment.DownloadsFragment;
import share.ui.tabs.fragment.HomeFragment;
import share.ui.tabs.fragment.MoreFragment;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * The order of entries here is the order of pages and tabs.
     */
    public List<TabItem> tabs;
    public TabLayout tabLayout;
    private WebServer server;

    public MainActivity() {
        tabs = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The assignment inside the condition stores the manager in ClipboardHolder even when the
        // first branch is taken; on Android Q and later a fixed message is used instead and no
        // change listener is registered.
        if ((ClipboardHolder.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE)) == null
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ClipboardHolder.clipboardText = getString(R.string.app_name) + " is not allowed to access your clipboard";
        } else {
            ClipboardHolder.refresh();
            ClipboardHolder.clipboardManager.addPrimaryClipChangedListener(new ClipboardListener());
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        tabs.add(new TabItem(new HomeFragment(), R.drawable.web, "Home"));
        tabs.add(new TabItem(new DownloadsFragment(), R.drawable.downloads, "Downloads"));
        tabs.add(new TabItem(new MoreFragment(), R.drawable.more, "More"));
        // The adapter gets the same list, so page positions follow the order added above.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), tabs));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        // Position 0 is styled as active to match the pager's starting page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                styleTab(tab, tabs.get(i).title, tabs.get(i).icon, i == 0);
            }
        }

        // Start or stop the server whenever the view model reports a new state
        server = new WebServer(this, 8080);
        ServerViewModel model = new ViewModelProvider(this).get(ServerViewModel.class);
        model.getServerState().observe(this, on -> {
            if (on) {
                try {
                    server.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only a toast reports the failure; the view model's state is not reset here.
                    Toasts.makeInfoToast(getApplicationContext(), "Port not available", Toast.LENGTH_SHORT, true).show();
                }
            } else {
                // Close the listening socket and every open connection, then wait for the server thread
                server.stop();
            }
        });
    }

    /** A recreated activity starts its own server, so this one gives up the port. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        server.stop();
    }

    /**
     * Inactive tabs lose their custom view and text and show only the icon; the active tab gets a
     * freshly inflated view with a custom font and a slide-in animation.
     */
    public final void styleTab(TabLayout.Tab tab, String title, int iconId, boolean isActive) {
        if (!isActive) {
            tab.setCustomView(null);
            tab.setText(null);
            HorizontalScrollView parent = tab.parent;
            if (parent == null) {
                // A tab without a parent cannot supply the context needed to load its icon.
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tab.setIcon(AppCompatResources.getDrawable(parent.getContext(), iconId));
            return;
        }
        // A new view is inflated on each call, so earlier custom views are not reused.
        View tabView = View.inflate(this, R.layout.tab_background, null);

        TextView titleView = tabView.findViewById(R.id.tab_title);
        ImageView iconView = tabView.findViewById(R.id.tab_icon);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.poppins_medium);
        titleView.setTypeface(typeface);
        tab.setCustomView(tabView);
        // One Animation instance drives both the title and the icon, so they move together.
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        titleView.setText(title);
        iconView.setImageResource(iconId);
        titleView.startAnimation(animation);
        iconView.startAnimation(animation);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Restyles every tab, so the previously selected one reverts to icon-only; tabs are
        // matched by reference.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab2 = tabLayout.getTabAt(i);
            if (tab2 != null) {
                styleTab(tab2, tabs.get(i).title, tabs.get(i).icon, tab == tab2);
            }
        }
    }

    /**
     * Nothing to do here because onTabSelected already restyles every tab, including the one being
     * left.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting leaves the active tab's custom view as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
