/*
 * Maps each text entry name to an int identifier, with one public static int field per name,
 * inside a final class whose private constructor blocks instances. Fields are declared in
 * alphabetical order of name, and their values rise strictly with that order with no value
 * repeated. The values have gaps, so no identifier can be worked out from a neighbour by
 * arithmetic. The fields are not final, so they are not compile-time constants: readers fetch the
 * current value at run time, and any assignment changes it for every later reader.
 */
package com.dorrarex.strings;

/**
 * Being final, the class cannot be subclassed, so no subclass can add entries or hide one of these
 * fields.
 */
public final class R$string {

  /**
   * The only constructor is private and empty, so there are no instances and no per-object state;
   * all data lives in the static fields below.
   */
  private R$string() {}

  /**
   * The lowest value in the class; every later field is larger. about_agreements is one above at
   * 2131886108, yet the next field jumps to 2131886111, so 2131886109 and 2131886110 belong to no
   * field here.
   */
  public static int about_additional = 2131886107;
  public static int about_agreements = 2131886108;
  public static int about_contact_technical_support = 2131886111;
  public static int about_main_copyright = 2131886123;
  public static int about_main_copyright_non_eur = 2131886124;
  public static int about_other_apps_from_kaspersky_lab = 2131886125;
  /**
   * The log viewer texts run from 2131886126 to 2131886128 with no gap, and are distinct from the
   * view_about_log_viewer_ fields near the end of the class.
   */
  public static int about_screen_log_viewer_error_message = 2131886126;
  public static int about_screen_log_viewer_loading_message = 2131886127;
  public static int about_screen_log_viewer_title = 2131886128;
  /**
   * From here to about_screen_logging_title, 21 names hold 21 consecutive values, 2131886129 to
   * 2131886149, with no free value inside the run.
   */
  public static int about_screen_logging_delete_log_files_btn_cancel = 2131886129;
  public static int about_screen_logging_delete_log_files_btn_delete = 2131886130;
  public static int about_screen_logging_delete_log_files_info = 2131886131;
  public static int about_screen_logging_delete_log_files_title = 2131886132;
  public static int about_screen_logging_log_record_title = 2131886133;
  /**
   * The request number dialog entries are consecutive, 2131886134 to 2131886140, and are ordered
   * by name, not by where they might appear on screen.
   */
  public static int about_screen_logging_request_number_dialog_btn_cancel = 2131886134;
  public static int about_screen_logging_request_number_dialog_btn_ok = 2131886135;
  public static int about_screen_logging_request_number_dialog_btn_skip = 2131886136;
  public static int about_screen_logging_request_number_dialog_enter_request_number = 2131886137;
  public static int about_screen_logging_request_number_dialog_request_number_hint = 2131886138;
  public static int about_screen_logging_request_number_dialog_technical_support_info = 2131886139;
  public static int about_screen_logging_request_number_dialog_technical_support_link = 2131886140;
  public static int about_screen_logging_start_log_record_toast = 2131886141;
  public static int about_screen_logging_stop_log_record_title = 2131886142;
  public static int about_screen_logging_stop_logging_btn_resume_record = 2131886143;
  public static int about_screen_logging_stop_logging_btn_send = 2131886144;
  public static int about_screen_logging_stop_logging_btn_view_logs = 2131886145;
  public static int about_screen_logging_stop_logging_info = 2131886146;
  public static int about_screen_logging_stop_logging_title = 2131886147;
  public static int about_screen_logging_technical_support_portal = 2131886148;
  public static int about_screen_logging_title = 2131886149;
  /**
   * After the logging run the sequence skips 2131886150 and 2131886151; the additional_info_
   * entries that follow start at 2131886156, a further skip of three.
   */
  public static int about_url_not_ready = 2131886152;
  public static int additional_info_button_copy = 2131886156;
  public static int additional_info_dialog_message_body = 2131886157;
  /**
   * The seven all_ entries are consecutive, 2131886233 through 2131886239, and start 76 above the
   * previous field at 2131886157.
   */
  public static int all_confirm = 2131886233;
  public static int all_next = 2131886234;
  public static int all_settings = 2131886235;
  public static int all_show_condition = 2131886236;
  public static int all_skip = 2131886237;
  public static int all_turn_off = 2131886238;
  public static int all_turn_on = 2131886239;
  /**
   * app_name at 2131886246 is directly followed by the five app_removal_ entries, 2131886247 to
   * 2131886251. Because the field is not final, Java does not accept it as a switch case label, so
   * comparisons against it must use if.
   */
  public static int app_name = 2131886246;
  public static int app_removal_description = 2131886247;
  public static int app_removal_floating_action_button = 2131886248;
  public static int app_removal_negative_button = 2131886249;
  public static int app_removal_positive_button = 2131886250;
  public static int app_removal_title = 2131886251;
  /**
   * In this sparse stretch the values run 2131886324, 2131886326, 2131886329 and then 2131886356,
   * so neighbouring fields differ by 2, 3 and 27.
   */
  public static int company_name_copyright = 2131886324;
  public static int create_my_kaspersky_agree_privacy_policy_checkbox = 2131886326;
  public static int default_wait_loading_message = 2131886329;
  public static int eula_toolbar_text = 2131886356;
  /**
   * From here to gdpr_welcome_screen_title, 38 gdpr_ fields hold 38 consecutive values, 2131886465
   * to 2131886502.
   */
  public static int gdpr_accept_eula_eula_sub_describing = 2131886465;
  public static int gdpr_accept_eula_privacy_policy_describing = 2131886466;
  public static int gdpr_accept_eula_privacy_policy_sub_describing = 2131886467;
  public static int gdpr_accept_eula_term_and_condition = 2131886468;
  public static int gdpr_accept_eula_title = 2131886469;
  /**
   * Within gdpr_terms_and_conditions_ the order of values follows the order of names, not meaning:
   * data_provision_turned_off (2131886475) comes before data_provision_turned_on (2131886476).
   */
  public static int gdpr_terms_and_conditions_additional_free_app_text = 2131886470;
  public static int gdpr_terms_and_conditions_call_filter = 2131886471;
  public static int gdpr_terms_and_conditions_data_provision_base = 2131886472;
  public static int gdpr_terms_and_conditions_data_provision_marketing = 2131886473;
  public static int gdpr_terms_and_conditions_data_provision_protection = 2131886474;
  public static int gdpr_terms_and_conditions_data_provision_turned_off = 2131886475;
  public static int gdpr_terms_and_conditions_data_provision_turned_on = 2131886476;
  public static int gdpr_terms_and_conditions_data_provision_vpn = 2131886477;
  public static int gdpr_terms_and_conditions_data_provision_websites = 2131886478;
  public static int gdpr_terms_and_conditions_data_provision_wifi = 2131886479;
  public static int gdpr_terms_and_conditions_marketing_title = 2131886480;
  public static int gdpr_terms_and_conditions_opt_in_to_data_processing = 2131886481;
  public static int gdpr_terms_and_conditions_optional_check_view_subtitle = 2131886482;
  public static int gdpr_terms_and_conditions_optional_text = 2131886483;
  public static int gdpr_terms_and_conditions_protection_title = 2131886484;
  public static int gdpr_terms_and_conditions_smart_protection_websites_title = 2131886485;
  public static int gdpr_terms_and_conditions_smart_protection_wifi_title = 2131886486;
  public static int gdpr_terms_and_conditions_title = 2131886487;
  public static int gdpr_terms_and_conditions_updated_title = 2131886488;
  public static int gdpr_upgrade_welcome_screen_title = 2131886489;
  /**
   * The six bottom_text variants hold 2131886490 to 2131886495. Each suffix is its own field with
   * its own value, so a caller must name the exact variant it wants.
   */
  public static int gdpr_welcome_screen_bottom_text = 2131886490;
  public static int gdpr_welcome_screen_bottom_text_new = 2131886491;
  public static int gdpr_welcome_screen_bottom_text_new_with_full_href = 2131886492;
  public static int gdpr_welcome_screen_bottom_text_new_with_full_href_new_vietnam = 2131886493;
  public static int gdpr_welcome_screen_bottom_text_new_with_href = 2131886494;
  public static int gdpr_welcome_screen_bottom_text_with_href = 2131886495;
  /**
   * The non_gdpr_text_ entries here are still inside the gdpr_ prefix and run, 2131886496 to
   * 2131886501, and are separate from the non_gdpr_ fields further down.
   */
  public static int gdpr_welcome_screen_non_gdpr_text_2 = 2131886496;
  public static int gdpr_welcome_screen_non_gdpr_text_3 = 2131886497;
  public static int gdpr_welcome_screen_non_gdpr_text_license_agreement = 2131886498;
  public static int gdpr_welcome_screen_non_gdpr_text_license_data_provision = 2131886499;
  public static int gdpr_welcome_screen_non_gdpr_text_license_privacy_policy = 2131886500;
  public static int gdpr_welcome_screen_non_gdpr_text_license_web_portal = 2131886501;
  public static int gdpr_welcome_screen_title = 2131886502;
  /**
   * Past the gdpr_ run the values spread out again: hint_device_name is 2131886508, six above the
   * last gdpr_ field, and internet_required jumps to 2131886532.
   */
  public static int hint_device_name = 2131886508;
  public static int internet_required = 2131886532;
  public static int internet_required_action = 2131886533;
  /**
   * The kl_ entries skip 2131886536: kl_done_text is 2131886535 and kl_rate_us_rate_confirm is
   * 2131886537.
   */
  public static int kl_done_text = 2131886535;
  public static int kl_rate_us_rate_confirm = 2131886537;
  public static int kl_rate_us_rate_later = 2131886538;
  public static int kl_skip_text = 2131886539;
  public static int kl_wizard_settings = 2131886540;
  /**
   * The ksk_only_sso_ entries are consecutive, 2131886542 to 2131886544;
   * license_expiration_summary follows six higher, at 2131886550.
   */
  public static int ksk_only_sso_account_text = 2131886542;
  public static int ksk_only_sso_link_ru_region_text = 2131886543;
  public static int ksk_only_sso_link_text = 2131886544;
  public static int license_expiration_summary = 2131886550;
  /**
   * These non_gdpr_ welcome entries repeat several gdpr_welcome_screen_bottom_text suffixes, but
   * they are separate fields with their own values, 2131886856 to 2131886862. Assigning one does
   * not change its counterpart in the other group.
   */
  public static int non_gdpr_welcome_screen_bottom_text = 2131886856;
  public static int non_gdpr_welcome_screen_bottom_text_new = 2131886857;
  public static int non_gdpr_welcome_screen_bottom_text_new_vietnam = 2131886858;
  public static int non_gdpr_welcome_screen_bottom_text_new_with_full_href = 2131886859;
  public static int non_gdpr_welcome_screen_bottom_text_new_with_full_href_new_vietnam = 2131886860;
  public static int non_gdpr_welcome_screen_bottom_text_new_with_href = 2131886861;
  public static int non_gdpr_welcome_screen_bottom_text_with_href = 2131886862;
  /**
   * The gap from 2131886862 above to 2131887205 here, 343, is the largest between neighbouring
   * fields. Since the fields are neither final nor volatile, an unsynchronized assignment from one
   * thread is not guaranteed to be seen by another.
   */
  public static int policy_toolbar_text = 2131887205;
  public static int portal_name = 2131887206;
  public static int purchase_statement_toolbar_text = 2131887256;
  /**
   * The free and premium mode texts are separate fields, 2131887281 and 2131887282, and nothing in
   * this class picks between them.
   */
  public static int send_log_files_to_tech_support_email_body = 2131887280;
  public static int send_log_files_to_tech_support_email_free_license_mode = 2131887281;
  public static int send_log_files_to_tech_support_email_premium_license_mode = 2131887282;
  /**
   * The statement_ toolbar entries hold 2131887305 to 2131887308; 2131887309 is skipped before the
   * str_ block begins.
   */
  public static int statement_marketing_toolbar_text = 2131887305;
  public static int statement_protection_toolbar_text = 2131887306;
  public static int statement_smart_protection_websites_toolbar_text = 2131887307;
  public static int statement_smart_protection_wifi_toolbar_text = 2131887308;
  /**
   * From here to str_ksn_agreements_changed_notification_message, 27 str_ fields hold 27
   * consecutive values, 2131887310 to 2131887336.
   */
  public static int str_all_agreements_changed_notification_message = 2131887310;
  /**
   * Despite the str_array_ prefix, each of these is a single int field like the rest, holding
   * values 2131887311 to 2131887319.
   */
  public static int str_array_about_agreements_list_eula_base = 2131887311;
  public static int str_array_about_agreements_list_eula_gdpr = 2131887312;
  public static int str_array_about_agreements_list_ksn_base = 2131887313;
  public static int str_array_about_agreements_list_ksn_gdpr = 2131887314;
  public static int str_array_about_agreements_list_ksn_marketing = 2131887315;
  public static int str_array_about_agreements_list_pp = 2131887316;
  public static int str_array_about_agreements_list_smart_protection_websites_base = 2131887317;
  public static int str_array_about_agreements_list_smart_protection_wifi_base = 2131887318;
  public static int str_array_about_agreements_list_third_party_code = 2131887319;
  /**
   * The disable set has only websites and wifi variants (2131887323, 2131887324), while the enable
   * set has five data_provision variants, so not every enable text has a disable counterpart here.
   */
  public static int str_dialog_about_agreement_accept_the_statement = 2131887320;
  public static int str_dialog_about_agreement_decline_the_statement = 2131887321;
  public static int str_dialog_about_agreement_disable_cancel = 2131887322;
  public static int str_dialog_about_agreement_disable_data_provision_websites = 2131887323;
  public static int str_dialog_about_agreement_disable_data_provision_wifi = 2131887324;
  public static int str_dialog_about_agreement_disable_ok = 2131887325;
  public static int str_dialog_about_agreement_disable_title = 2131887326;
  public static int str_dialog_about_agreement_enable_cancel = 2131887327;
  public static int str_dialog_about_agreement_enable_data_provision_base = 2131887328;
  public static int str_dialog_about_agreement_enable_data_provision_marketing = 2131887329;
  public static int str_dialog_about_agreement_enable_data_provision_protection = 2131887330;
  public static int str_dialog_about_agreement_enable_data_provision_websites = 2131887331;
  public static int str_dialog_about_agreement_enable_data_provision_wifi = 2131887332;
  public static int str_dialog_about_agreement_enable_ok = 2131887333;
  public static int str_dialog_about_agreement_enable_title = 2131887334;
  public static int str_eula_agreements_changed_notification_message = 2131887335;
  public static int str_ksn_agreements_changed_notification_message = 2131887336;
  /**
   * The region entries are consecutive, 2131887338 to 2131887340, after 2131887337 is skipped.
   */
  public static int str_region_dialog_hint = 2131887338;
  public static int str_region_loading = 2131887339;
  public static int str_region_loading_error = 2131887340;
  /**
   * third_party_toolbar_text is 45 above the previous field; ucp_shared_progress_text, at
   * 2131887390, is the last name before the uikit2_ block.
   */
  public static int third_party_toolbar_text = 2131887385;
  public static int ucp_shared_progress_text = 2131887390;
  /**
   * The uikit2_ block starts at 2131887391 and runs to just before view_about_log_viewer_btn_send.
   * Inside it, values often step by 2; here 2131887396 and 2131887398 belong to no field.
   */
  public static int uikit2_activation_cant_query_huawei_inventory_message = 2131887391;
  public static int uikit2_activation_cant_query_inventory_message = 2131887392;
  public static int uikit2_activation_no_google_account_message = 2131887393;
  public static int uikit2_activation_no_huawei_account_message = 2131887394;
  public static int uikit2_auth_dialog_negative_button = 2131887395;
  public static int uikit2_auth_generic_dialog_message = 2131887397;
  public static int uikit2_auth_generic_dialog_title = 2131887399;
  public static int uikit2_auth_personal_dialog_bad_certificate_message = 2131887400;
  public static int uikit2_auth_personal_dialog_bad_request_message = 2131887401;
  public static int uikit2_auth_personal_dialog_bad_request_title = 2131887402;
  public static int uikit2_auth_personal_dialog_bad_token_message = 2131887403;
  public static int uikit2_auth_personal_dialog_bad_token_positive_button_text = 2131887404;
  public static int uikit2_auth_personal_dialog_bad_token_title = 2131887405;
  public static int uikit2_auth_personal_dialog_connection_error_message = 2131887406;
  public static int uikit2_auth_personal_dialog_connection_error_title = 2131887408;
  /**
   * Paired message and title entries step by 2 here, 2131887410 then 2131887412, so a title is not
   * always its message plus one.
   */
  public static int uikit2_auth_personal_dialog_email_already_used_message = 2131887410;
  public static int uikit2_auth_personal_dialog_email_already_used_title = 2131887412;
  public static int uikit2_auth_personal_dialog_lisense_limit_error_message = 2131887414;
  public static int uikit2_auth_personal_dialog_lisense_limit_error_title = 2131887415;
  public static int uikit2_auth_personal_dialog_password_blacklisted_error_message = 2131887416;
  public static int uikit2_auth_personal_dialog_password_blacklisted_error_title = 2131887417;
  public static int uikit2_auth_personal_dialog_positive_button = 2131887418;
  /**
   * The two renewal entries sit on adjacent values, 2131887420 and 2131887421; the longer name is
   * a separate field, not a variant derived from the first.
   */
  public static int uikit2_auto_renewal_unavailable_india = 2131887420;
  public static int uikit2_auto_renewal_unavailable_india_with_moneyback = 2131887421;
  /**
   * Button values skip one each time, 2131887422, 2131887424, 2131887426 and 2131887428, and then
   * uikit2_button_wizard_skip follows directly at 2131887429.
   */
  public static int uikit2_button_create_account = 2131887422;
  public static int uikit2_button_forget_password = 2131887424;
  public static int uikit2_button_login = 2131887426;
  public static int uikit2_button_no_account_yet = 2131887428;
  public static int uikit2_button_wizard_skip = 2131887429;
  public static int uikit2_create_my_kaspersky = 2131887430;
  public static int uikit2_create_my_kaspersky_news_checkbox = 2131887431;
  public static int uikit2_custom_about_main_copyright = 2131887434;
  public static int uikit2_custom_about_main_copyright_non_eur = 2131887435;
  public static int uikit2_custom_about_main_copyright_non_eur_new = 2131887436;
  public static int uikit2_custom_about_main_copyright_non_eur_new_vietnam = 2131887437;
  public static int uikit2_custom_auth_generic_dialog_title = 2131887438;
  public static int uikit2_custom_auth_personal_dialog_bad_request_title = 2131887440;
  public static int uikit2_custom_auth_personal_dialog_connection_error_title = 2131887441;
  /**
   * Custom fields share their remaining name with non-custom fields that hold different values:
   * this one is 2131887443, while the same name without custom_ is 2131887519.
   */
  public static int uikit2_custom_signin_2fa_progreas_dialog_connection_successful_title = 2131887443;
  public static int uikit2_custom_signin_create_account_text = 2131887445;
  public static int uikit2_custom_signin_dialog_error_cannot_connect_title = 2131887446;
  public static int uikit2_custom_signin_error_session_expired = 2131887447;
  public static int uikit2_custom_signin_my_kaspersky = 2131887448;
  public static int uikit2_custom_signin_register_account_text = 2131887449;
  public static int uikit2_custom_ucp_shared_progress_text = 2131887450;
  /**
   * The three services_provider_changed entries are consecutive, 2131887451 to 2131887453, ordered
   * ok, text, title by name.
   */
  public static int uikit2_dialog_services_provider_changed_restart_app_ok = 2131887451;
  public static int uikit2_dialog_services_provider_changed_restart_app_text = 2131887452;
  public static int uikit2_dialog_services_provider_changed_restart_app_title = 2131887453;
  public static int uikit2_gdpr_accept_agreements_title_google = 2131887454;
  public static int uikit2_gdpr_accept_agreements_title_huawei = 2131887455;
  public static int uikit2_gdpr_welcome_screen_eula_updated_text = 2131887456;
  public static int uikit2_hint_email = 2131887457;
  /**
   * The hint entries step by 2: 2131887457, 2131887459 and 2131887461.
   */
  public static int uikit2_hint_password = 2131887459;
  public static int uikit2_hint_repeat_password = 2131887461;
  public static int uikit2_in_app_trial_description_huawei = 2131887462;
  public static int uikit2_ksn_discovery_service_notification_text = 2131887463;
  public static int uikit2_location_permission_continue_button_text = 2131887464;
  public static int uikit2_location_permission_dialog_text = 2131887465;
  /**
   * uikit2_location_permission_step_1 and its android_12 variant are neighbours at 2131887466 and
   * 2131887467; picking between them is up to callers.
   */
  public static int uikit2_location_permission_step_1 = 2131887466;
  public static int uikit2_location_permission_step_1_android_12 = 2131887467;
  public static int uikit2_location_permission_step_2 = 2131887468;
  public static int uikit2_myk_choose_region_search_icon = 2131887469;
  public static int uikit2_myk_choose_region_toolbar_title = 2131887470;
  /**
   * Only three password conditions are here, 2131887471 to 2131887473.
   * uikit2_password_condition_length is in R$plurals instead, with value 2131755012, which is
   * below every value in this class.
   */
  public static int uikit2_password_condition_allowable_symbols = 2131887471;
  public static int uikit2_password_condition_at_least_one_numeric = 2131887472;
  public static int uikit2_password_condition_uppercase_lowercase = 2131887473;
  public static int uikit2_permission_explanation_title = 2131887474;
  public static int uikit2_permission_explanation_todo_list = 2131887475;
  public static int uikit2_permission_explanation_todo_title = 2131887476;
  public static int uikit2_send_data_portal = 2131887477;
  public static int uikit2_send_logging_disable = 2131887478;
  public static int uikit2_send_logging_enable = 2131887479;
  public static int uikit2_send_logging_send = 2131887480;
  public static int uikit2_sign_up_region_hint = 2131887481;
  /**
   * uikit2_sign_up_region_progress, at 2131887483, leaves 2131887482 unused by any field here.
   */
  public static int uikit2_sign_up_region_progress = 2131887483;
  public static int uikit2_sign_up_select_region_title = 2131887484;
  public static int uikit2_sign_up_top_agreement_disclaimer = 2131887485;
  /**
   * The 2fa entries step mostly by 2, from 2131887486 to 2131887521; the only adjacent pair is
   * error_code_too_many_sms (2131887498) and error_wrong_code (2131887499).
   */
  public static int uikit2_signin_2fa_captcha_wrong_code = 2131887486;
  public static int uikit2_signin_2fa_code_continue_button_text = 2131887488;
  public static int uikit2_signin_2fa_code_enter_hint = 2131887490;
  public static int uikit2_signin_2fa_code_error_attempts_exceeded = 2131887492;
  public static int uikit2_signin_2fa_code_error_cannot_verify = 2131887494;
  public static int uikit2_signin_2fa_code_error_code_expired = 2131887496;
  public static int uikit2_signin_2fa_code_error_code_too_many_sms = 2131887498;
  public static int uikit2_signin_2fa_code_error_wrong_code = 2131887499;
  public static int uikit2_signin_2fa_code_no_sms_button_text = 2131887501;
  public static int uikit2_signin_2fa_code_resend_button_text = 2131887503;
  public static int uikit2_signin_2fa_code_resend_text = 2131887505;
  public static int uikit2_signin_2fa_code_text = 2131887507;
  public static int uikit2_signin_2fa_code_text_title = 2131887509;
  public static int uikit2_signin_2fa_code_text_with_phone = 2131887511;
  public static int uikit2_signin_2fa_code_title = 2131887513;
  /**
   * The progress dialog titles keep the step of 2, 2131887515 to 2131887521; the default message
   * is 2131887523, and the captcha block begins one above at 2131887524.
   */
  public static int uikit2_signin_2fa_progreas_dialog_checking_license_title = 2131887515;
  public static int uikit2_signin_2fa_progreas_dialog_connect_to_my_kaspersky_title = 2131887517;
  public static int uikit2_signin_2fa_progreas_dialog_connection_successful_title = 2131887519;
  public static int uikit2_signin_2fa_progreas_dialog_requesting_license_title = 2131887521;
  public static int uikit2_signin_2fa_progress_dialog_default_message = 2131887523;
  /**
   * The captcha entries step by 2 until uikit2_signin_captcha_text_title (2131887534) and
   * uikit2_signin_captcha_title (2131887535) meet.
   */
  public static int uikit2_signin_captcha_continue_button_text = 2131887524;
  public static int uikit2_signin_captcha_enter_hint = 2131887526;
  public static int uikit2_signin_captcha_error_cannot_verify = 2131887528;
  public static int uikit2_signin_captcha_loading_error = 2131887530;
  public static int uikit2_signin_captcha_text = 2131887532;
  public static int uikit2_signin_captcha_text_title = 2131887534;
  public static int uikit2_signin_captcha_title = 2131887535;
  /**
   * The choose-account entries hold 2131887536, 2131887538 and 2131887539, and create_account_text
   * follows at 2131887540.
   */
  public static int uikit2_signin_choose_account_button_select_another = 2131887536;
  public static int uikit2_signin_choose_account_error = 2131887538;
  public static int uikit2_signin_choose_account_text = 2131887539;
  public static int uikit2_signin_create_account_text = 2131887540;
  /**
   * Nine dialog entries, the account-exists and cannot-connect sets plus the fatal default text,
   * hold consecutive values 2131887541 to 2131887549.
   */
  public static int uikit2_signin_dialog_error_account_exists_option_signin = 2131887541;
  public static int uikit2_signin_dialog_error_account_exists_option_use_another = 2131887542;
  public static int uikit2_signin_dialog_error_account_exists_text = 2131887543;
  public static int uikit2_signin_dialog_error_account_exists_title = 2131887544;
  public static int uikit2_signin_dialog_error_cannot_connect_option_close = 2131887545;
  public static int uikit2_signin_dialog_error_cannot_connect_option_try_again = 2131887546;
  public static int uikit2_signin_dialog_error_cannot_connect_text = 2131887547;
  public static int uikit2_signin_dialog_error_cannot_connect_title = 2131887548;
  public static int uikit2_signin_dialog_fatal_error_default_text = 2131887549;
  /**
   * The sign-in error values run 2131887550, 2131887551, 2131887553, 2131887555, 2131887556 and
   * 2131887557, so the gaps do not follow a fixed stride.
   */
  public static int uikit2_signin_error_account_exists = 2131887550;
  public static int uikit2_signin_error_email_is_empty = 2131887551;
  public static int uikit2_signin_error_invalid_email_format = 2131887553;
  public static int uikit2_signin_error_password_is_blacklisted = 2131887555;
  public static int uikit2_signin_error_password_is_too_weak = 2131887556;
  public static int uikit2_signin_error_session_expired = 2131887557;
  public static int uikit2_signin_my_kaspersky = 2131887558;
  /**
   * The progress entries hold 2131887559 to 2131887566 with 2131887562 and 2131887564 skipped;
   * register_account_text follows at 2131887567.
   */
  public static int uikit2_signin_progress_account_created_title = 2131887559;
  public static int uikit2_signin_progress_account_registered_title = 2131887560;
  public static int uikit2_signin_progress_create_account_text = 2131887561;
  public static int uikit2_signin_progress_create_account_title = 2131887563;
  public static int uikit2_signin_progress_register_account_text = 2131887565;
  public static int uikit2_signin_progress_register_account_title = 2131887566;
  public static int uikit2_signin_register_account_text = 2131887567;
  /**
   * The sso_ block starts at 2131887568; the next field skips to 2131887570.
   */
  public static int uikit2_sso_another_service = 2131887568;
  public static int uikit2_sso_apple_button = 2131887570;
  /**
   * The four custom_country_code entries hold consecutive values 2131887572 to 2131887575, one
   * field per suffix.
   */
  public static int uikit2_sso_custom_country_code_lm = 2131887572;
  public static int uikit2_sso_custom_country_code_mi = 2131887573;
  public static int uikit2_sso_custom_country_code_xt = 2131887574;
  public static int uikit2_sso_custom_country_code_xx = 2131887575;
  public static int uikit2_sso_description = 2131887576;
  public static int uikit2_sso_description_agreement = 2131887577;
  /**
   * The auth_failed dialog entries step by 2, 2131887579 to 2131887585, as do the
   * email_permission_denied ones after them.
   */
  public static int uikit2_sso_dialog_auth_failed_description = 2131887579;
  public static int uikit2_sso_dialog_auth_failed_negative_button = 2131887581;
  public static int uikit2_sso_dialog_auth_failed_positive_button = 2131887583;
  public static int uikit2_sso_dialog_auth_failed_title = 2131887585;
  public static int uikit2_sso_dialog_email_permission_denied_description = 2131887587;
  public static int uikit2_sso_dialog_email_permission_denied_negative_button = 2131887589;
  public static int uikit2_sso_dialog_email_permission_denied_title = 2131887591;
  public static int uikit2_sso_dialog_general_description = 2131887593;
  public static int uikit2_sso_dialog_general_negative_button = 2131887594;
  public static int uikit2_sso_dialog_general_title = 2131887595;
  /**
   * The mfa_required description has one generic field and five suffixed variants, 2131887596 to
   * 2131887602, with 2131887600 skipped. Nothing in this class maps a provider to its variant.
   */
  public static int uikit2_sso_dialog_mfa_required_description = 2131887596;
  public static int uikit2_sso_dialog_mfa_required_description_apple_auth_provider = 2131887597;
  public static int uikit2_sso_dialog_mfa_required_description_facebook_auth_provider = 2131887598;
  public static int uikit2_sso_dialog_mfa_required_description_google_auth_provider = 2131887599;
  public static int uikit2_sso_dialog_mfa_required_description_vk_auth_provider = 2131887601;
  public static int uikit2_sso_dialog_mfa_required_description_yandex_auth_provider = 2131887602;
  public static int uikit2_sso_dialog_mfa_required_negative_button = 2131887603;
  public static int uikit2_sso_dialog_mfa_required_positive_button = 2131887605;
  public static int uikit2_sso_dialog_mfa_required_title = 2131887607;
  /**
   * The no_internet dialog entries are consecutive, 2131887609 to 2131887611, and the
   * unconfirmed_email entries then resume stepping by 2.
   */
  public static int uikit2_sso_dialog_no_internet_close_button = 2131887609;
  public static int uikit2_sso_dialog_no_internet_description = 2131887610;
  public static int uikit2_sso_dialog_no_internet_title = 2131887611;
  public static int uikit2_sso_dialog_unconfirmed_email_description = 2131887612;
  public static int uikit2_sso_dialog_unconfirmed_email_negative_button = 2131887614;
  public static int uikit2_sso_dialog_unconfirmed_email_positive_button = 2131887616;
  public static int uikit2_sso_dialog_unconfirmed_email_title = 2131887618;
  /**
   * From the divider at 2131887620 to the last sso_ button at 2131887637, values step by 2, apart
   * from title and troubleshooting_footer, which are 3 apart.
   */
  public static int uikit2_sso_divider = 2131887620;
  public static int uikit2_sso_email_button = 2131887622;
  public static int uikit2_sso_facebook_button = 2131887624;
  public static int uikit2_sso_google_button = 2131887626;
  public static int uikit2_sso_sign_up_confirm_button = 2131887628;
  public static int uikit2_sso_sign_up_toolbar_title = 2131887630;
  public static int uikit2_sso_title = 2131887631;
  public static int uikit2_sso_troubleshooting_footer = 2131887633;
  public static int uikit2_sso_vk_button = 2131887635;
  public static int uikit2_sso_yandex_button = 2131887637;
  /**
   * Sixteen str_ and related fields from here to uikit2_ucp_create_account_region_load_error_text
   * hold 16 consecutive values, 2131887639 to 2131887654.
   */
  public static int uikit2_str_enter_code_repeat_code_incorrect = 2131887639;
  public static int uikit2_str_gplay_grace_expiring_body = 2131887640;
  public static int uikit2_str_grace_expiring_body_huawei = 2131887641;
  public static int uikit2_str_premium_feature_buy_activation_code = 2131887642;
  public static int uikit2_str_premium_feature_buy_activation_code_additional_string = 2131887643;
  public static int uikit2_str_premium_feature_i_have_a_code = 2131887644;
  public static int uikit2_str_premium_feature_sku_error = 2131887645;
  public static int uikit2_str_premium_feature_sku_error_huawei = 2131887646;
  public static int uikit2_str_premium_feature_sku_subscription_price_disclaimer = 2131887647;
  public static int uikit2_str_premium_feature_sku_subscription_price_disclaimer_continue = 2131887648;
  public static int uikit2_str_premium_feature_sku_subscription_price_disclaimer_continue_huawei = 2131887649;
  public static int uikit2_str_premium_feature_sku_subscription_price_disclaimer_continue_huawei_ref = 2131887650;
  public static int uikit2_str_premium_feature_sku_subscription_price_disclaimer_huawei = 2131887651;
  public static int uikit2_str_rate_good_dialog_hms_action = 2131887652;
  public static int uikit2_str_rate_good_dialog_hms_text = 2131887653;
  public static int uikit2_ucp_create_account_region_load_error_text = 2131887654;
  /**
   * uikit2_ucp_error_bad_credentials is 2131887655; the vpn agreement entries then skip 2131887656
   * and start at 2131887657.
   */
  public static int uikit2_ucp_error_bad_credentials = 2131887655;
  public static int uikit2_vpn_agreement_title = 2131887657;
  public static int uikit2_vpn_agreement_title_about = 2131887658;
  public static int uikit2_vpn_confirm_agreement_dialog_message = 2131887659;
  /**
   * These two view_about_log_viewer_ fields, 2131887660 and 2131887661, are separate from the
   * about_screen_log_viewer_ texts near the top of the class.
   */
  public static int view_about_log_viewer_btn_send = 2131887660;
  public static int view_about_log_viewer_delete_btn_delete_logs = 2131887661;
  /**
   * webportal_statement_toolbar_text is 5 above the previous field.
   */
  public static int webportal_statement_toolbar_text = 2131887666;
  /**
   * The last and highest value, so every field in this class lies between 2131886107 and
   * 2131887667.
   */
  public static int whats_new_bottom_sheet_behavior = 2131887667;
}
