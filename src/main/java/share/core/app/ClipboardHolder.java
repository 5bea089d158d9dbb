/*
 * Keeps the latest clipboard text in static fields so the web server can read it without a
 * Context. clipboardManager must be assigned before refresh is called.
 */
package share.core.app;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * The clipboard text that the web page shows.
 */
public class ClipboardHolder {
    public static ClipboardManager clipboardManager;
    public static String clipboardText = "";

    /** Copies the primary clip's text, if there is one. */
    public static void refresh() {
        ClipData clip = clipboardManager.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        // A clip with no items or no text leaves the previous text in place rather than clearing
        // it.
        if (text != null) {
            clipboardText = text.toString();
        }
    }
}
