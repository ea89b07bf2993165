/*
 * Holds a table of named int constants with no methods or instances. Most fields get a literal at
 * declaration; the four gamehelper_ fields are blank finals that the static initializer assigns
 * instead.
 */
package com.google.a.a.a;

public final class g {
	/**
	 * A static final int initialised with a literal is a compile-time constant, so javac copies
	 * its value into every class that reads it. Changing a value here only reaches those readers
	 * once they are recompiled too.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_up_description = 2131165185;
	public static final int abc_action_menu_overflow_description = 2131165186;
	public static final int abc_action_mode_done = 2131165187;
	public static final int abc_activity_chooser_view_see_all = 2131165188;
	public static final int abc_activitychooserview_choose_application = 2131165189;
	public static final int abc_searchview_description_clear = 2131165190;
	public static final int abc_searchview_description_query = 2131165191;
	public static final int abc_searchview_description_search = 2131165192;
	public static final int abc_searchview_description_submit = 2131165193;
	public static final int abc_searchview_description_voice = 2131165194;
	public static final int abc_shareactionprovider_share_with = 2131165195;
	public static final int abc_shareactionprovider_share_with_application = 2131165196;
	public static final int app_misconfigured = 2131165228;
	public static final int common_google_play_services_api_unavailable_text = 2131165197;
	public static final int common_google_play_services_enable_button = 2131165198;
	public static final int common_google_play_services_enable_text = 2131165199;
	public static final int common_google_play_services_enable_title = 2131165200;
	public static final int common_google_play_services_install_button = 2131165201;
	public static final int common_google_play_services_install_text_phone = 2131165202;
	public static final int common_google_play_services_install_text_tablet = 2131165203;
	public static final int common_google_play_services_install_title = 2131165204;
	public static final int common_google_play_services_invalid_account_text = 2131165205;
	public static final int common_google_play_services_invalid_account_title = 2131165206;
	public static final int common_google_play_services_network_error_text = 2131165207;
	public static final int common_google_play_services_network_error_title = 2131165208;
	public static final int common_google_play_services_notification_ticker = 2131165209;
	public static final int common_google_play_services_sign_in_failed_text = 2131165212;
	public static final int common_google_play_services_sign_in_failed_title = 2131165213;
	public static final int common_google_play_services_unknown_issue = 2131165214;
	public static final int common_google_play_services_unsupported_text = 2131165215;
	public static final int common_google_play_services_unsupported_title = 2131165216;
	public static final int common_google_play_services_update_button = 2131165217;
	public static final int common_google_play_services_update_text = 2131165218;
	public static final int common_google_play_services_update_title = 2131165219;
	public static final int common_google_play_services_updating_text = 2131165220;
	public static final int common_google_play_services_updating_title = 2131165221;
	public static final int common_open_on_phone = 2131165223;
	public static final int common_signin_button_text = 2131165224;
	public static final int common_signin_button_text_long = 2131165225;
	/**
	 * Every value in this table is distinct, but the order does not follow the values: the two
	 * auth_ entries, for example, are declared in descending order. Code must not assume that
	 * values rise with declaration order.
	 */
	public static final int auth_google_play_services_client_google_display_name = 2131165231;
	public static final int auth_google_play_services_client_facebook_display_name = 2131165230;
	/**
	 * These four have no initializer, so Java requires the static block to assign each exactly
	 * once. Because they are not constant expressions, readers load them at run time, which
	 * triggers initialization of this class.
	 */
	public static final int gamehelper_app_misconfigured;
	public static final int gamehelper_sign_in_failed;
	public static final int gamehelper_license_failed;
	public static final int gamehelper_unknown_error;
	public static final int license_failed = 2131165243;
	public static final int sign_in_failed = 2131165245;
	public static final int unknown_error = 2131165248;

	static {
		// The assignments run in a different order from the declarations. That is harmless, since
		// each blank final is assigned exactly once before any read.
		gamehelper_app_misconfigured = 2131165236;
		gamehelper_license_failed = 2131165237;
		gamehelper_sign_in_failed = 2131165238;
		gamehelper_unknown_error = 2131165239;
	}
}
