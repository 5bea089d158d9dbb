/*
 * Republishes three color resource ids from the generated R class as plain static constants.
 */
package app.toast;

/** Resource ids that aapt generates into app.toast.R. */
public final class ColorIds {
    public static final int infoColor = R.color.infoColor;
    public static final int successColor = R.color.successColor;
    public static final int defaultTextColor = R.color.defaultTextColor;
}
