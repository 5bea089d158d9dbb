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
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            clipboardText = clip.getItemAt(0).getText().toString();
        }
    }
}
