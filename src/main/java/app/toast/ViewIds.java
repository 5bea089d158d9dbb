/*
 * Holds integer view identifiers as compile-time constants for use with findViewById. Toasts reads
 * toast_icon and toast_text to locate the icon and text views inside the inflated toast layout.
 */
package app.toast;

/**
 * Because every member is a static final int initialised with a literal, the Java compiler copies
 * these values into the classes that use them, so changing a value has no effect on those classes
 * until they are recompiled.
 */
public final class ViewIds {
    public static final int action_bar = 2131361835;
    public static final int action_bar_activity_content = 2131361836;
    public static final int action_bar_container = 2131361837;
    public static final int action_bar_root = 2131361838;
    public static final int action_bar_spinner = 2131361839;
    public static final int action_bar_subtitle = 2131361840;
    public static final int action_bar_title = 2131361841;
    public static final int action_container = 2131361842;
    public static final int action_context_bar = 2131361843;
    public static final int action_divider = 2131361844;
    public static final int action_image = 2131361845;
    public static final int action_menu_divider = 2131361846;
    public static final int action_menu_presenter = 2131361847;
    public static final int action_mode_bar = 2131361848;
    public static final int action_mode_bar_stub = 2131361849;
    public static final int action_mode_close_button = 2131361850;
    public static final int action_text = 2131361851;
    public static final int actions = 2131361852;
    public static final int activity_chooser_view_content = 2131361853;
    public static final int add = 2131361854;
    public static final int alertTitle = 2131361855;
    public static final int async = 2131361858;
    public static final int blocking = 2131361862;
    public static final int bottom = 2131361863;
    public static final int buttonPanel = 2131361864;
    public static final int checkbox = 2131361870;
    public static final int chronometer = 2131361874;
    public static final int content = 2131361882;
    public static final int contentPanel = 2131361883;
    public static final int custom = 2131361885;
    public static final int customPanel = 2131361886;
    public static final int decor_content_parent = 2131361889;
    public static final int default_activity_button = 2131361890;
    public static final int edit_query = 2131361902;
    public static final int end = 2131361903;
    public static final int expand_activities_button = 2131361907;
    public static final int expanded_menu = 2131361908;
    public static final int forever = 2131361919;
    public static final int group_divider = 2131361924;
    public static final int home = 2131361927;
    public static final int icon = 2131361929;
    public static final int icon_group = 2131361930;
    public static final int image = 2131361932;
    public static final int info = 2131361934;
    public static final int italic = 2131361936;
    public static final int left = 2131361940;
    public static final int line1 = 2131361941;
    public static final int line3 = 2131361942;
    public static final int listMode = 2131361943;
    public static final int list_item = 2131361945;
    public static final int message = 2131361947;
    public static final int multiply = 2131361977;
    public static final int none = 2131361981;
    public static final int normal = 2131361982;
    public static final int notification_background = 2131361983;
    public static final int notification_main_column = 2131361984;
    public static final int notification_main_column_container = 2131361985;
    public static final int parentPanel = 2131361992;
    public static final int progress_circular = 2131361998;
    public static final int progress_horizontal = 2131361999;
    public static final int radio = 2131362000;
    public static final int right = 2131362002;
    public static final int right_icon = 2131362003;
    public static final int right_side = 2131362004;
    public static final int screen = 2131362009;
    public static final int scrollIndicatorDown = 2131362011;
    public static final int scrollIndicatorUp = 2131362012;
    public static final int scrollView = 2131362013;
    public static final int search_badge = 2131362015;
    public static final int search_bar = 2131362016;
    public static final int search_button = 2131362017;
    public static final int search_close_btn = 2131362018;
    public static final int search_edit_frame = 2131362019;
    public static final int search_go_btn = 2131362020;
    public static final int search_mag_icon = 2131362021;
    public static final int search_plate = 2131362022;
    public static final int search_src_text = 2131362023;
    public static final int search_voice_btn = 2131362024;
    public static final int select_dialog_listview = 2131362025;
    public static final int shortcut = 2131362028;
    public static final int spacer = 2131362039;
    public static final int split_action_bar = 2131362040;
    public static final int src_atop = 2131362043;
    public static final int src_in = 2131362044;
    public static final int src_over = 2131362045;
    public static final int start = 2131362047;
    public static final int submenuarrow = 2131362049;
    public static final int submit_area = 2131362050;
    public static final int tabMode = 2131362052;
    public static final int tag_transition_group = 2131362060;
    public static final int tag_unhandled_key_event_manager = 2131362061;
    public static final int tag_unhandled_key_listeners = 2131362062;
    public static final int text = 2131362065;
    public static final int text2 = 2131362066;
    public static final int textSpacerNoButtons = 2131362068;
    public static final int textSpacerNoTitle = 2131362069;
    public static final int time = 2131362078;
    public static final int title = 2131362079;
    public static final int titleDividerNoCustom = 2131362080;
    public static final int title_template = 2131362081;
    /**
     * Toasts looks this id up in the inflated toast layout and uses it as an ImageView, either
     * setting the icon as its background or hiding it; the value must match the id in that layout,
     * or the lookup yields null and makeToast fails when it touches the view.
     */
    public static final int toast_icon = 2131362082;
    public static final int toast_root = 2131362083;
    /**
     * Toasts uses this id to find the TextView that gets the text, colour, typeface and size; the
     * same matching rule as for toast_icon applies.
     */
    public static final int toast_text = 2131362084;
    public static final int top = 2131362086;
    public static final int topPanel = 2131362087;
    public static final int uniform = 2131362095;
    public static final int up = 2131362097;
    public static final int wrap_content = 2131362109;
}
