/*
 * A manual run harness rather than an assertion test. It reuses AppTest's helpers to start the
 * real server inside Robolectric, then keeps the test thread asleep so a browser can connect.
 */
package com.obbeza.laxman;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, taps Start, serves for -Dlaunch.seconds (default 60), then taps Stop. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void serve() throws Exception {
        MainActivity activity = AppTest.launch();
        AppTest.toggle(activity);
        // Child 0 of Home's root is the address label.
        TextView address = (TextView) ((ViewGroup) AppTest.page(activity, 0)).getChildAt(0);
        System.out.println("Serving at " + address.getText() + " and http://localhost:8080/");
        // launch.seconds is read as a system property in seconds and converted to milliseconds for
        // sleep.
        Thread.sleep(Long.getLong("launch.seconds", 60) * 1000);
        AppTest.toggle(activity);
    }
}
