/*
 * Maps string resource names to int identifiers written in decimal, following the same flat
 * constant-table pattern as the drawable class. Most fields are compile-time constants inlined
 * into callers. copy, not_set, expand_button_title, summary_collapsed_preference_list and
 * preference_copied are blank finals filled in by the static block, so each read of them goes
 * through this class at run time.
 */
package app.res;

public final class StringRes {
    /**
     * Declared without a value; the static initializer supplies 2131623978. Because it is not a
     * constant expression, it cannot serve as a case label or annotation argument.
     */
    public static final int copy;
    public static final int not_set;
    public static final int search_menu_title = 2131624023;
    public static final int status_bar_notification_info_overflow = 2131624028;
    /**
     * The abc_ block starts at 2131623936. The shortcut labels at 2131623944 to 2131623953 are
     * listed after abc_toolbar_collapse_description at 2131623962, so line order does not match
     * value order.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int v7_preference_off = 2131624042;
    public static final int v7_preference_on = 2131624043;
    public static final int expand_button_title;
    public static final int summary_collapsed_preference_list;
    public static final int preference_copied;

    static {
        // Assignments here follow alphabetical field order, which differs from the declaration
        // order above. Java only requires each blank final to be assigned once before the block
        // ends, so the order of these lines has no effect on the values.
        copy = 2131623978;
        expand_button_title = 2131623981;
        not_set = 2131624008;
        preference_copied = 2131624017;
        summary_collapsed_preference_list = 2131624038;
    }
}
