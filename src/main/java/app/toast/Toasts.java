/*
 * Builds styled Toast objects from a custom inflated layout: a frame background that can be
 * tinted, an optional tinted icon, and text in the shared typeface and size. The public static
 * fields act as process-wide settings that every makeToast call reads, so changing them affects
 * only toasts built afterwards. makeInfoToast and makeSuccessToast load an icon and colours from
 * resources and delegate to makeToast. When allowMultiple is false, currentToast tracks the last
 * toast built so that the next one can cancel it.
 */
package app.toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("InflateParams")
public class Toasts {
    /**
     * Default value for typeface, kept in its own constant so it stays reachable after typeface is
     * reassigned.
     */
    public static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static Typeface typeface = condensedTypeface;
    /**
     * Read as scaled pixels (sp) when applied to the text view.
     */
    public static int textSize = 16;
    public static boolean tintIcon = true;
    public static boolean allowMultiple = true;
    /**
     * Updated only while allowMultiple is false, so after allowMultiple is switched back on it
     * keeps pointing at the last toast tracked.
     */
    public static Toast currentToast = null;

    @SuppressLint("ShowToast")
    public static Toast makeToast(Context context,
                                  CharSequence text,
                                  Drawable icon,
                                  int backgroundColor,
                                  int iconTextColor,
                                  int duration,
                                  boolean withIcon,
                                  boolean shouldTint
    ) {
        // The empty text only carries the duration; the whole view is replaced by the custom
        // layout further down.
        Toast toast = Toast.makeText(context, "", duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's layout params are ignored, which is why
        // InflateParams is suppressed on the class.
        View layout = inflater.inflate(LayoutIds.toast_layout, null);
        ImageView view = layout.findViewById(ViewIds.toast_icon);
        TextView textView = layout.findViewById(ViewIds.toast_text);

        Drawable frame;
        if (shouldTint) {
            // The cast requires the frame resource to be a nine-patch whenever tinting is
            // requested.
            frame = (NinePatchDrawable) AppCompatResources.getDrawable(context, DrawableIds.toast_frame);
            // SRC_IN keeps the frame's shape and alpha but replaces its colours with
            // backgroundColor.
            frame.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        } else {
            frame = AppCompatResources.getDrawable(context, DrawableIds.toast_frame);
        }
        layout.setBackground(frame);

        if (withIcon) {
            if (icon != null) {
                if (tintIcon) {
                    // The colour filter is set on the caller's drawable object itself, not on a
                    // private copy made here.
                    icon.setColorFilter(iconTextColor, PorterDuff.Mode.SRC_IN);
                }
                view.setBackground(icon);
            } else {
                // Thrown before the layout is attached, so no toast is returned in this case.
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
        } else {
            // GONE also drops the icon's space, so the text sits alone in the frame.
            view.setVisibility(View.GONE);
        }
        textView.setText(text);
        textView.setTextColor(iconTextColor);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        toast.setView(layout);

        if (!allowMultiple) {
            if (currentToast != null) {
                // Cancels the previously tracked toast even if it is still on screen; the new
                // toast is only built here, not shown.
                currentToast.cancel();
            }
            currentToast = toast;
        }
        return toast;
    }

    public static Toast makeInfoToast(Context context, CharSequence text, int duration, boolean withIcon) {
        // Text and icon use defaultTextColor over an infoColor frame; the icon drawable is loaded
        // even when withIcon is false, but it is then only hidden.
        return makeToast(context, text, AppCompatResources.getDrawable(context, DrawableIds.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, ColorIds.infoColor), ContextCompat.getColor(context, ColorIds.defaultTextColor), duration, withIcon, true);
    }

    public static Toast makeSuccessToast(Context context, CharSequence text) {
        // Always short, always with an icon, always with a tinted frame.
        return makeToast(context, text, AppCompatResources.getDrawable(context, DrawableIds.ic_check_white_24dp),
                ContextCompat.getColor(context, ColorIds.successColor), ContextCompat.getColor(context, ColorIds.defaultTextColor), Toast.LENGTH_SHORT, true, true);
    }
}
