/*
 * Refreshes the shared clipboard text each time the system's primary clip changes.
 */
package share.core.app;

import android.content.ClipboardManager;

public class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    @Override
    public void onPrimaryClipChanged() {
        ClipboardHolder.refresh();
    }
}
