/*
 * End-to-end Robolectric tests that drive MainActivity through its tabs and talk to the real
 * NanoHTTPD server over HTTP on localhost:8080. Helpers launch the activity and idle the main
 * looper, select a tab and return its fragment's view, tap the Home button, and send GET or
 * multipart POST requests. The server uses a fixed port, so a test that starts it must stop it
 * before the next test. The finally blocks and assertNotServing enforce this.
 */
package com.obbeza.laxman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import share.core.app.ClipboardHolder;
import share.core.app.ClipboardListener;
import share.core.app.ServerViewModel;
import share.core.app.WebServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work, such as LiveData observers and pager setup, before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View page(MainActivity activity, int tab) {
        activity.tabLayout.getTabAt(tab).select();
        // Selecting a tab only queues the page change; idling lets the ViewPager create the
        // fragment so that requireView succeeds.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.tabs.get(tab).fragment.requireView();
    }

    /** Taps Start or Stop on the Home tab and gives back the button. */
    static TextView toggle(MainActivity activity) {
        // Child 1 of Home's root is the button, because HomeFragment adds the address, the button
        // and the status in that order.
        TextView button = (TextView) ((ViewGroup) page(activity, 0)).getChildAt(1);
        button.performClick();
        return button;
    }

    /**
     * Appends the response body to answer and returns the status. Responses of 400 and above carry
     * their body on the error stream, because getInputStream throws for them.
     */
    static int request(String method, String body, StringBuilder answer) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/").openConnection();
        c.setRequestMethod(method);
        // A non-null body is sent as multipart with the fixed boundary XyZ that part also uses.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            answer.append(new String(in.readAllBytes(), "UTF-8"));
        }
        return status;
    }

    /**
     * Passes only when the connection is refused, meaning nothing listens on 8080 any more.
     */
    static void assertNotServing() throws Exception {
        try {
            request("GET", null, new StringBuilder());
            fail("still serving");
        } catch (ConnectException expected) {
        }
    }

    /**
     * Builds one multipart part for the field "file"; callers append the closing "--XyZ--" line.
     */
    static String part(String filename, String content) {
        return "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + filename
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + content + "\r\n";
    }

    @Test
    public void tabsRestyleOnSelection() {
        MainActivity activity = launch();
        TabLayout tabs = activity.tabLayout;
        assertEquals(3, tabs.getTabCount());
        // Only the selected tab carries a custom view with a title; the other tabs show just an
        // icon.
        TextView title = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_title);
        assertEquals("Home", title.getText().toString());
        for (int i = 1; i < 3; i++) {
            assertNull(tabs.getTabAt(i).getCustomView());
            assertNull(tabs.getTabAt(i).getText());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // The Downloads notice is visible because nothing has been received in this fresh test.
        assertEquals(View.VISIBLE, ((ViewGroup) page(activity, 1)).getChildAt(0).getVisibility());
        TextView more = (TextView) page(activity, 2);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // After More is selected, the first tab loses its custom view and falls back to its icon.
        assertNull(tabs.getTabAt(0).getCustomView());
        assertNotNull(tabs.getTabAt(0).getIcon());
        title = tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_title);
        assertEquals("More", title.getText().toString());
        assertEquals("Share\nVersion 1.0", more.getText().toString());
    }

    @Test
    public void serverSharesClipboardAndReceivesFiles() throws Exception {
        MainActivity activity = launch();
        assertEquals("Stop", toggle(activity).getText().toString());
        try {
            StringBuilder answer = new StringBuilder();
            assertEquals(200, request("GET", null, answer));
            // answer is reused across requests, so each contains check searches every body
            // received so far.
            assertTrue(answer.toString().contains("Share is not allowed to access your clipboard"));
            // Markup in the clipboard must come out HTML-escaped in the page.
            ClipboardHolder.clipboardText = "<b>&";
            assertEquals(200, request("GET", null, answer));
            assertTrue(answer.toString().contains("&lt;b&gt;&amp;"));

            // The server cuts the backslash path down to a.txt.
            assertEquals(200, request("POST", part("C:\\docs\\a.txt", "hello") + "--XyZ--\r\n", answer));
            assertEquals(200, request("POST", part("b.png", "PNG") + "--XyZ--\r\n", answer));
            assertTrue(answer.toString().contains("b.png"));
            StringBuilder refused = new StringBuilder();
            // An empty file name means nothing is saved, so the server answers 400 and writes no
            // file.
            assertEquals(400, request("POST", part("", "") + "--XyZ--\r\n", refused));
            File dir = WebServer.downloads(activity);
            assertEquals(new HashSet<>(Arrays.asList("a.txt", "b.png")), new HashSet<>(Arrays.asList(dir.list())));

            ListView list = (ListView) ((ViewGroup) page(activity, 1)).getChildAt(1);
            assertEquals(2, list.getAdapter().getCount());
            // Finds the row for a.txt whatever order listFiles returned.
            int a = "a.txt".equals(list.getAdapter().getItem(0)) ? 0 : 1;
            list.performItemClick(null, a, a);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The txt extension maps to text/plain through MimeTypeMap.
            assertEquals("text/plain", view.getType());
            assertEquals("com.obbeza.laxman.provider", view.getData().getAuthority());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Reading through the content URI returns the uploaded bytes, which shows the
            // FileProvider URI reaches the saved file.
            try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
                assertEquals("hello", new String(in.readAllBytes(), "UTF-8"));
            }
            // Makes Robolectric resolve activities strictly, so with no handler startActivity
            // throws and the fallback toast appears.
            shadowOf(activity.getApplication()).checkActivities(true);
            list.performItemClick(null, a, a);
            assertEquals("No app opens this file", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stops the server even if an assertion fails, freeing the port for other tests.
            toggle(activity);
        }
        assertNotServing();
    }

    @Test
    public void recreatedActivityTakesOverServer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        toggle(controller.get());
        // The recreated activity must keep serving without showing a toast, since the flag
        // survives in the ViewModel.
        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(200, request("GET", null, new StringBuilder()));
        // Setting the flag to false through the new activity's ViewModel must stop the server.
        new ViewModelProvider(activity).get(ServerViewModel.class).getServerState().setValue(false);
        assertNotServing();
    }

    @Test
    public void takenPortShowsToast() throws Exception {
        // Holding 8080 open makes the server's start fail, which must surface as the "Port not
        // available" toast.
        try (ServerSocket taken = new ServerSocket(8080)) {
            toggle(launch());
            assertEquals("Port not available", ((TextView) ShadowToast.getLatestToast().getView().findViewById(app.toast.ViewIds.toast_text)).getText().toString());
        }
    }

    @Test
    public void clipboardRefreshTakesClipText() {
        // The launch is needed so that ClipboardHolder.clipboardManager is set before it is used.
        launch();
        ClipboardHolder.clipboardManager.setPrimaryClip(ClipData.newPlainText("l", "first"));
        ClipboardHolder.refresh();
        assertEquals("first", ClipboardHolder.clipboardText);
        ClipboardHolder.clipboardManager.setPrimaryClip(ClipData.newPlainText("l", "second"));
        // The listener callback must copy the new clip text, just as the direct refresh did.
        new ClipboardListener().onPrimaryClipChanged();
        assertEquals("second", ClipboardHolder.clipboardText);
    }
}
