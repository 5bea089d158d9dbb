/*
 * Robolectric tests of the Toasts helper. The info and success variants must build a custom view
 * with the default text color, a visible icon with a background, and a nine-patch frame.
 * Cancelling the previous toast must follow the static allowMultiple flag.
 */
package app.toast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToastsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void infoAndSuccessToastsShowTextAndIcon() {
        // Both factory variants run through the same set of checks.
        for (Toast toast : new Toast[]{Toasts.makeInfoToast(context, "info", Toast.LENGTH_SHORT, true), Toasts.makeSuccessToast(context, "done")}) {
            View root = toast.getView();
            TextView text = root.findViewById(ViewIds.toast_text);
            assertEquals(ContextCompat.getColor(context, ColorIds.defaultTextColor), text.getCurrentTextColor());
            assertEquals(View.VISIBLE, root.findViewById(ViewIds.toast_icon).getVisibility());
            assertNotNull(root.findViewById(ViewIds.toast_icon).getBackground());
            assertTrue(root.getBackground() instanceof NinePatchDrawable);
        }
        assertEquals("done", ((TextView) Toasts.makeSuccessToast(context, "done").getView().findViewById(ViewIds.toast_text)).getText().toString());
        // Passing false as the last argument hides the icon view entirely: GONE, not INVISIBLE.
        assertEquals(View.GONE, Toasts.makeInfoToast(context, "plain", Toast.LENGTH_LONG, false).getView().findViewById(ViewIds.toast_icon).getVisibility());
        // This argument combination, with a null third argument, must be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Toasts.makeToast(context, "x", null, 0, 0, Toast.LENGTH_SHORT, true, false));
    }

    @Test
    public void newToastCancelsPreviousUnlessMultipleAllowed() {
        Toast first = Toasts.makeSuccessToast(context, "one");
        Toasts.makeSuccessToast(context, "two");
        // With allowMultiple at its default of true, showing a second toast leaves the first one
        // uncancelled.
        assertFalse(shadowOf(first).isCancelled());
        Toasts.allowMultiple = false;
        try {
            first = Toasts.makeSuccessToast(context, "one");
            Toasts.makeSuccessToast(context, "two");
            assertTrue(shadowOf(first).isCancelled());
        } finally {
            // The finally block restores the static flag even if the assertion fails, so later
            // tests see the default.
            Toasts.allowMultiple = true;
        }
    }
}
