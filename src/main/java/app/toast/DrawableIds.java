/*
 * Republishes the toast frame drawable and two icon drawable ids from the generated R class as
 * static constants.
 */
package app.toast;

/** Resource ids that aapt generates into app.toast.R. */
public final class DrawableIds {
    public static final int toast_frame = R.drawable.toast_frame;
    public static final int ic_info_outline_white_24dp = R.drawable.ic_info_outline_white_24dp;
    public static final int ic_check_white_24dp = R.drawable.ic_check_white_24dp;
}
