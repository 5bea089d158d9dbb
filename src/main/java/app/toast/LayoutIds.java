/*
 * Republishes the toast layout id from the generated R class.
 */
package app.toast;

/** Resource ids that aapt generates into app.toast.R. */
public final class LayoutIds {
    public static final int toast_layout = R.layout.toast_layout;
}
