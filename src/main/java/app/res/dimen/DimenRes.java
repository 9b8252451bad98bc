/*
 * Lists dimension resource identifiers as int constants written in decimal. The three fastscroll_
 * fields are blank finals assigned in the static block, so unlike the others they are not inlined
 * by the compiler and are read from this class when used. All remaining fields are plain
 * compile-time constants.
 */
package app.res.dimen;

public final class DimenRes {
    /**
     * Values are distinct within the class but not ascending: the notification_ entries at
     * 2131165320 to 2131165329 come before the compat_ entries starting at 2131165262.
     */
    public static final int notification_large_icon_width = 2131165320;
    public static final int notification_main_column_padding_top = 2131165321;
    public static final int notification_media_narrow_margin = 2131165322;
    public static final int notification_right_icon_size = 2131165323;
    public static final int notification_right_side_padding_top = 2131165324;
    public static final int notification_small_icon_background_padding = 2131165325;
    public static final int notification_small_icon_size_as_large = 2131165326;
    public static final int notification_subtext_size = 2131165327;
    public static final int notification_top_pad = 2131165328;
    public static final int notification_top_pad_large_text = 2131165329;
    public static final int compat_button_inset_horizontal_material = 2131165262;
    public static final int compat_button_inset_vertical_material = 2131165263;
    public static final int compat_button_padding_horizontal_material = 2131165264;
    public static final int compat_button_padding_vertical_material = 2131165265;
    public static final int compat_control_corner_material = 2131165266;
    public static final int compat_notification_large_icon_max_height = 2131165267;
    public static final int compat_notification_large_icon_max_width = 2131165268;
    public static final int notification_action_icon_size = 2131165315;
    public static final int notification_action_text_size = 2131165316;
    public static final int notification_big_circle_margin = 2131165317;
    public static final int notification_content_margin_start = 2131165318;
    public static final int notification_large_icon_height = 2131165319;
    /**
     * The item_touch_helper values 2131165312 to 2131165314 lie just below
     * notification_action_icon_size at 2131165315.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165312;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165313;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165314;
    /**
     * No initializer here; a blank final of this kind cannot be a switch case label.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;

    static {
        // Each fastscroll_ field receives its single required assignment here, with consecutive
        // values 2131165302 to 2131165304.
        fastscroll_default_thickness = 2131165302;
        fastscroll_margin = 2131165303;
        fastscroll_minimum_range = 2131165304;
    }
}
