package ru.cyleno.vagcockpit;

/** @noinspection ALL*/
public final class R {
  private R() { }

  public static final class anim {
    private anim() { }

    public static final int slide_in_left_fade = 2130772004;

    public static final int slide_in_right_fade = 2130772005;

    public static final int slide_out_left_fade = 2130772006;

    public static final int slide_out_right_fade = 2130772007;
  }

  public static final class attr {
    private attr() { }

    public static final int bg_image = 2130903136;

    public static final int bottomIcon = 2130903143;

    public static final int horizontal_imageSize = 2130903547;

    public static final int horizontal_textMargin = 2130903548;

    public static final int navigationIcon = 2130903834;

    public static final int primary_arrow_image = 2130903891;

    public static final int primary_max_angle = 2130903892;

    public static final int primary_max_speed = 2130903893;

    public static final int primary_min_angle = 2130903894;

    public static final int primary_min_speed = 2130903895;

    public static final int primary_speed = 2130903896;

    public static final int secondary_arrow_image = 2130903934;

    public static final int secondary_max_angle = 2130903935;

    public static final int secondary_max_speed = 2130903936;

    public static final int secondary_min_angle = 2130903937;

    public static final int secondary_min_speed = 2130903938;

    public static final int secondary_speed = 2130903939;

    public static final int show_secondary_arrow = 2130903967;

    public static final int title = 2130904152;

    public static final int vertical_imageSize = 2130904208;

    public static final int vertical_textMargin = 2130904209;
  }

  public static final class bool {
    private bool() { }

    public static final int is_tablet = 2130968578;
  }

  public static final class color {
    private color() { }

    public static final int black = 2131034145;

    public static final int black_alpha_40 = 2131034146;

    public static final int black_alpha_50 = 2131034147;

    public static final int black_alpha_60 = 2131034148;

    public static final int black_alpha_80 = 2131034149;

    public static final int check_box_tint = 2131034162;

    public static final int cockpit_background = 2131034163;

    public static final int cockpit_on_primary = 2131034164;

    public static final int cockpit_primary = 2131034165;

    public static final int cockpit_primary_alpha_50 = 2131034166;

    public static final int cockpit_primary_alpha_60 = 2131034167;

    public static final int cockpit_primary_alpha_80 = 2131034168;

    public static final int critical_metric_color = 2131034169;

    public static final int gray = 2131034217;

    public static final int green = 2131034218;

    public static final int ic_vag_launcher_background = 2131034221;

    public static final int ic_vagmc_launcher_background = 2131034222;

    public static final int icon_tint = 2131034223;

    public static final int item_solid_color = 2131034228;

    public static final int item_solid_color_alpha_50 = 2131034229;

    public static final int item_solid_color_selector = 2131034230;

    public static final int light_blue = 2131034231;

    public static final int purple_200 = 2131034728;

    public static final int purple_500 = 2131034729;

    public static final int purple_700 = 2131034730;

    public static final int red = 2131034731;

    public static final int stroke_color = 2131034738;

    public static final int switch_thumb_tint = 2131034745;

    public static final int teal_200 = 2131034746;

    public static final int teal_700 = 2131034747;

    public static final int text_color = 2131034748;

    public static final int text_color_alpha_50 = 2131034749;

    public static final int text_color_inverse = 2131034750;

    public static final int transparent = 2131034753;

    public static final int warning_metric_color = 2131034754;

    public static final int white = 2131034755;

    public static final int white_alpha60 = 2131034756;

    public static final int white_alpha_50 = 2131034757;

    public static final int yellow = 2131034758;
  }

  public static final class dimen {
    private dimen() { }

    public static final int alert_dialog_message_text_size = 2131099729;

    public static final int big = 2131099731;

    public static final int big_scale_size = 2131099732;

    public static final int cockpit_options_container_width = 2131099737;

    public static final int collapsed_toolbar_text_size = 2131099738;

    public static final int dashboard_icon_size = 2131099746;

    public static final int expanded_toolbar_text_size = 2131099798;

    public static final int icon_size = 2131099809;

    public static final int large = 2131099813;

    public static final int medium = 2131100060;

    public static final int menu_icon_size = 2131100061;

    public static final int metric_settings_icon_size = 2131100062;

    public static final int middle = 2131100063;

    public static final int one = 2131100274;

    public static final int small = 2131100276;

    public static final int standard = 2131100277;

    public static final int two = 2131100288;

    public static final int zero = 2131100289;
  }

  public static final class drawable {
    private drawable() { }

    public static final int alert_dialog_bg = 2131165299;

    public static final int audi_arrow = 2131165300;

    public static final int audi_digital_arrow = 2131165301;

    public static final int audi_digital_small_arrow = 2131165302;

    public static final int audi_digital_speedometer = 2131165303;

    public static final int audi_digital_tahometer = 2131165304;

    public static final int audi_speedometer = 2131165305;

    public static final int audi_tahometer = 2131165306;

    public static final int bottom_bar = 2131165309;

    public static final int bottom_to_top_alpha_gradient = 2131165310;

    public static final int half_bar = 2131165325;

    public static final int half_left_bottom_bar = 2131165326;

    public static final int half_left_top_bar = 2131165327;

    public static final int half_right_bottom_bar = 2131165328;

    public static final int half_right_top_bar = 2131165329;

    public static final int ic_arrow_back_24dp = 2131165330;

    public static final int ic_audi_logo = 2131165331;

    public static final int ic_battery = 2131165332;

    public static final int ic_bluetooth = 2131165333;

    public static final int ic_close_24dp = 2131165335;

    public static final int ic_coolant_temperature = 2131165336;

    public static final int ic_delete_black_24dp = 2131165337;

    public static final int ic_delete_black_36dp = 2131165338;

    public static final int ic_demo_type = 2131165339;

    public static final int ic_disconnect_24dp = 2131165340;

    public static final int ic_done_24dp = 2131165341;

    public static final int ic_down_arrow_24dp = 2131165342;

    public static final int ic_edit_24dp = 2131165343;

    public static final int ic_edit_36dp = 2131165344;

    public static final int ic_engine = 2131165345;

    public static final int ic_fuel = 2131165346;

    public static final int ic_info_black_24dp = 2131165347;

    public static final int ic_launcher_background = 2131165349;

    public static final int ic_launcher_foreground = 2131165350;

    public static final int ic_line_chart_24dp = 2131165351;

    public static final int ic_network_signal = 2131165359;

    public static final int ic_no_connection = 2131165362;

    public static final int ic_notification = 2131165363;

    public static final int ic_oil_temperature = 2131165364;

    public static final int ic_pause_24dp = 2131165366;

    public static final int ic_play_24dp = 2131165367;

    public static final int ic_plus_24dp = 2131165368;

    public static final int ic_plus_36dp = 2131165369;

    public static final int ic_plus_40dp = 2131165370;

    public static final int ic_qiwi = 2131165373;

    public static final int ic_reorder_black_24dp = 2131165374;

    public static final int ic_reorder_black_36dp = 2131165375;

    public static final int ic_right_chevron = 2131165376;

    public static final int ic_ruble_24dp = 2131165377;

    public static final int ic_seat_arrow = 2131165378;

    public static final int ic_seat_logo = 2131165379;

    public static final int ic_settings_24dp = 2131165380;

    public static final int ic_settings_36dp = 2131165381;

    public static final int ic_skoda_logo = 2131165382;

    public static final int ic_smartphone = 2131165383;

    public static final int ic_steering_wheel_36dp = 2131165384;

    public static final int ic_steering_wheel_40dp = 2131165385;

    public static final int ic_turbo = 2131165386;

    public static final int ic_usb = 2131165387;

    public static final int ic_vagmc_launcher_foreground = 2131165388;

    public static final int ic_vk_24dp = 2131165389;

    public static final int ic_vw_logo = 2131165390;

    public static final int ic_wifi = 2131165391;

    public static final int icon_turbo = 2131165392;

    public static final int img_bluetooth = 2131165393;

    public static final int img_dsg = 2131165394;

    public static final int img_ecu = 2131165395;

    public static final int img_engine = 2131165396;

    public static final int img_files = 2131165397;

    public static final int img_obd = 2131165398;

    public static final int img_pq35 = 2131165399;

    public static final int img_vw_dashboard = 2131165400;

    public static final int img_wifi = 2131165401;

    public static final int metric_stroke_bg = 2131165420;

    public static final int oil_level_metric_bg = 2131165471;

    public static final int ripple_right_rounded_stroked_bg = 2131165473;

    public static final int ripple_rounded_bg = 2131165474;

    public static final int ripple_rounded_stroked_bg = 2131165475;

    public static final int scale_arrow_skoda = 2131165476;

    public static final int scale_coolant_skoda = 2131165477;

    public static final int scale_coolant_vw = 2131165478;

    public static final int scale_fuel_vw = 2131165479;

    public static final int seat_digital_arrow = 2131165480;

    public static final int seat_digital_speedometer = 2131165481;

    public static final int seat_digital_tahometer = 2131165482;

    public static final int seat_speedometer = 2131165483;

    public static final int seat_tahometer = 2131165484;

    public static final int select_metric_button_bg = 2131165485;

    public static final int skoda_digital_arrow = 2131165490;

    public static final int skoda_digital_speedometer = 2131165491;

    public static final int skoda_digital_tahometer = 2131165492;

    public static final int skoda_fuel = 2131165493;

    public static final int skoda_speedometer = 2131165494;

    public static final int skoda_tahometer = 2131165495;

    public static final int skoda_wallpaper_blue = 2131165496;

    public static final int skoda_wallpaper_red = 2131165497;

    public static final int top_bar = 2131165503;

    public static final int top_sheet_indicator = 2131165504;

    public static final int vw_ambient = 2131165506;

    public static final int vw_arrow = 2131165507;

    public static final int vw_digital_arrow = 2131165508;

    public static final int vw_digital_small_arrow = 2131165509;

    public static final int vw_digital_speedometer = 2131165510;

    public static final int vw_digital_tahometer = 2131165511;

    public static final int vw_speedometer = 2131165512;

    public static final int vw_tahometer = 2131165513;
  }

  public static final class font {
    private font() { }

    public static final int audi_extended_bold = 2131230720;

    public static final int audi_extended_normal = 2131230721;

    public static final int audi_font = 2131230722;

    public static final int audi_font_bold = 2131230723;

    public static final int skoda_font = 2131230724;

    public static final int skoda_font_bold = 2131230725;

    public static final int skoda_pro = 2131230726;

    public static final int skoda_pro_bold = 2131230727;

    public static final int vw_bold = 2131230728;

    public static final int vw_font = 2131230729;

    public static final int vw_font_bold = 2131230730;

    public static final int vw_regular = 2131230731;
  }

  public static final class id {
    private id() { }

    public static final int add_metric = 2131296327;

    public static final int appbar = 2131296337;

    public static final int application_container = 2131296338;

    public static final int audi = 2131296342;

    public static final int bg_view = 2131296352;

    public static final int boost_prefs = 2131296354;

    public static final int bottom = 2131296355;

    public static final int bottom_left = 2131296356;

    public static final int bottom_right = 2131296357;

    public static final int btn_Save = 2131296362;

    public static final int btn_add = 2131296363;

    public static final int btn_bottom = 2131296364;

    public static final int btn_configure = 2131296365;

    public static final int btn_connect = 2131296366;

    public static final int btn_define = 2131296367;

    public static final int btn_enable_bt = 2131296368;

    public static final int btn_full_version = 2131296369;

    public static final int btn_grant_permissions = 2131296370;

    public static final int btn_manual_select_ecu = 2131296371;

    public static final int btn_negative = 2131296372;

    public static final int btn_positive = 2131296373;

    public static final int btn_save = 2131296374;

    public static final int btn_scan_devices = 2131296375;

    public static final int btn_scroll_down = 2131296376;

    public static final int btn_send = 2131296377;

    public static final int btn_skip = 2131296378;

    public static final int btn_start = 2131296379;

    public static final int btn_top = 2131296380;

    public static final int cb_connection_type_selected = 2131296388;

    public static final int cb_device_selected = 2131296389;

    public static final int cb_ecu_type_selected = 2131296390;

    public static final int cb_metric_selected = 2131296391;

    public static final int cb_metric_settings_stroke = 2131296392;

    public static final int cb_platform_selected = 2131296393;

    public static final int cell = 2131296394;

    public static final int cell_wrapper = 2131296395;

    public static final int collapsing_toolbar = 2131296414;

    public static final int coolant_view = 2131296423;

    public static final int critical_threshold_container = 2131296428;

    public static final int critical_threshold_switch = 2131296429;

    public static final int devices_list_container = 2131296446;

    public static final int dots_indicator = 2131296456;

    public static final int drag_bg = 2131296465;

    public static final int ecu_list_not_found_container = 2131296471;

    public static final int et_critical_threshold = 2131296479;

    public static final int et_group = 2131296480;

    public static final int et_image_url = 2131296481;

    public static final int et_input = 2131296482;

    public static final int et_ip = 2131296483;

    public static final int et_name = 2131296484;

    public static final int et_port = 2131296485;

    public static final int et_units = 2131296486;

    public static final int et_warning_threshold = 2131296487;

    public static final int fact_without_atmo_switch = 2131296491;

    public static final int fake_metric_1 = 2131296493;

    public static final int fake_metric_2 = 2131296494;

    public static final int fragment_dashboard_container = 2131296509;

    public static final int fuel_level_view = 2131296511;

    public static final int fuel_tank_volume = 2131296512;

    public static final int full_version_container = 2131296513;

    public static final int guideline2 = 2131296525;

    public static final int image = 2131296537;

    public static final int image_bg = 2131296539;

    public static final int image_primary_arrow = 2131296540;

    public static final int image_secondary_arrow = 2131296541;

    public static final int item_car = 2131296552;

    public static final int item_car_description = 2131296553;

    public static final int item_contact = 2131296554;

    public static final int item_dashboard = 2131296555;

    public static final int item_diesel = 2131296556;

    public static final int item_engine = 2131296557;

    public static final int item_fwd = 2131296558;

    public static final int item_issue = 2131296559;

    public static final int item_petrol_atmo = 2131296560;

    public static final int item_petrol_turbo = 2131296561;

    public static final int item_switch = 2131296562;

    public static final int item_transmission = 2131296564;

    public static final int iv_bg = 2131296565;

    public static final int iv_brand_logo = 2131296566;

    public static final int iv_cockpit_options = 2131296567;

    public static final int iv_drag = 2131296568;

    public static final int iv_ecu = 2131296569;

    public static final int iv_icon = 2131296570;

    public static final int iv_metric_icon = 2131296571;

    public static final int iv_metric_settings = 2131296572;

    public static final int iv_steering_wheel = 2131296573;

    public static final int iv_steering_wheel_brand = 2131296574;

    public static final int line_chart = 2131296584;

    public static final int loading = 2131296588;

    public static final int max_min_value_container = 2131296612;

    public static final int metric_container = 2131296614;

    public static final int metric_container_wrapper = 2131296615;

    public static final int metric_stroke = 2131296616;

    public static final int metrics_container = 2131296617;

    public static final int need_pay_container = 2131296658;

    public static final int oil_level = 2131296671;

    public static final int oil_level_bar_switch = 2131296672;

    public static final int options_button = 2131296675;

    public static final int other_prefs = 2131296676;

    public static final int pager = 2131296681;

    public static final int permissions_denied_container = 2131296692;

    public static final int preset_without_atmo_switch = 2131296696;

    public static final int radio_button = 2131296701;

    public static final int rb_critical_type_equals = 2131296703;

    public static final int rb_critical_type_less_than = 2131296704;

    public static final int rb_critical_type_more_than = 2131296705;

    public static final int rb_metric_0 = 2131296706;

    public static final int rb_metric_1 = 2131296707;

    public static final int rb_metric_2 = 2131296708;

    public static final int rb_metric_3 = 2131296709;

    public static final int rb_metric_type_float = 2131296710;

    public static final int rb_metric_type_integer = 2131296711;

    public static final int rb_metric_type_string = 2131296712;

    public static final int rb_not_set = 2131296713;

    public static final int rb_tp20 = 2131296714;

    public static final int rb_uds = 2131296715;

    public static final int rb_warning_type_equals = 2131296716;

    public static final int rb_warning_type_less_than = 2131296717;

    public static final int rb_warning_type_more_than = 2131296718;

    public static final int recycler_view = 2131296720;

    public static final int rg_critical_metric_type = 2131296722;

    public static final int rg_metric_types = 2131296723;

    public static final int rg_metrics = 2131296724;

    public static final int rg_protocols = 2131296725;

    public static final int rg_warning_metric_type = 2131296726;

    public static final int rpm_center_point = 2131296733;

    public static final int rpm_view = 2131296734;

    public static final int rv_connection_types = 2131296735;

    public static final int rv_devices = 2131296736;

    public static final int rv_ecu_list = 2131296737;

    public static final int rv_ecu_metrics = 2131296738;

    public static final int rv_log_files = 2131296739;

    public static final int rv_menu = 2131296740;

    public static final int rv_metrics = 2131296741;

    public static final int rv_pages = 2131296742;

    public static final int rv_platforms = 2131296743;

    public static final int rv_settings = 2131296744;

    public static final int save_max_value_switch = 2131296745;

    public static final int save_min_value_switch = 2131296746;

    public static final int seat = 2131296767;

    public static final int seek_bar_fuel_volume = 2131296768;

    public static final int select_ecu = 2131296770;

    public static final int send_keep_alive_for_dashboard_checkbox = 2131296773;

    public static final int send_keep_alive_for_engine_checkbox = 2131296774;

    public static final int send_keep_alive_for_fwd_checkbox = 2131296775;

    public static final int send_keep_alive_for_other_checkbox = 2131296776;

    public static final int send_keep_alive_for_transmission_checkbox = 2131296777;

    public static final int skoda = 2131296787;

    public static final int speed_center_point = 2131296796;

    public static final int speed_view = 2131296797;

    public static final int text = 2131296834;

    public static final int text_battery_voltage = 2131296843;

    public static final int text_coolant_temp = 2131296844;

    public static final int text_fuel_consumption = 2131296845;

    public static final int text_fuel_level = 2131296846;

    public static final int text_oil_temp = 2131296850;

    public static final int text_outdoor_temp = 2131296851;

    public static final int text_rpm = 2131296852;

    public static final int text_speed = 2131296853;

    public static final int title = 2131296861;

    public static final int toolbar = 2131296865;

    public static final int top_left = 2131296868;

    public static final int top_panel = 2131296869;

    public static final int top_right = 2131296870;

    public static final int txt_angle = 2131296880;

    public static final int txt_command = 2131296881;

    public static final int txt_command_response = 2131296882;

    public static final int txt_command_type = 2131296883;

    public static final int txt_connection_state = 2131296884;

    public static final int txt_connection_status = 2131296885;

    public static final int txt_description = 2131296886;

    public static final int txt_device_address = 2131296887;

    public static final int txt_device_name = 2131296888;

    public static final int txt_ecu_description = 2131296889;

    public static final int txt_ecu_list_not_found = 2131296890;

    public static final int txt_ecu_name = 2131296891;

    public static final int txt_ecu_platform = 2131296892;

    public static final int txt_ecu_protocol = 2131296893;

    public static final int txt_ecu_type = 2131296894;

    public static final int txt_execution_duration = 2131296895;

    public static final int txt_file_size = 2131296896;

    public static final int txt_fuel_tank_volume = 2131296897;

    public static final int txt_group_params = 2131296898;

    public static final int txt_input_title = 2131296899;

    public static final int txt_label = 2131296900;

    public static final int txt_last_modify_date = 2131296901;

    public static final int txt_max_or_min_value = 2131296902;

    public static final int txt_max_or_min_value_title = 2131296903;

    public static final int txt_message = 2131296904;

    public static final int txt_metric_name = 2131296905;

    public static final int txt_metrics = 2131296906;

    public static final int txt_page_title = 2131296907;

    public static final int txt_select_ecu = 2131296908;

    public static final int txt_selected_ecu = 2131296909;

    public static final int txt_simple_metric_name = 2131296910;

    public static final int txt_simple_metric_unit = 2131296911;

    public static final int txt_simple_metric_value = 2131296912;

    public static final int txt_subtitle = 2131296913;

    public static final int txt_time = 2131296914;

    public static final int txt_title = 2131296915;

    public static final int txt_welcome_description = 2131296916;

    public static final int txt_welcome_subtitle = 2131296917;

    public static final int txt_welcome_title = 2131296918;

    public static final int use_classic_switch = 2131296924;

    public static final int vertical_center_guideline = 2131296925;

    public static final int vertical_toolbar = 2131296927;

    public static final int volkswagen = 2131296936;

    public static final int warning_threshold_container = 2131296937;

    public static final int warning_threshold_switch = 2131296938;
  }

  public static final class integer {
    private integer() { }

    public static final int medium_anim_duration = 2131361845;
  }

  public static final class layout {
    private layout() { }

    public static final int activity_main = 2131492892;

    public static final int dialog_need_configure_app = 2131492909;

    public static final int dialog_need_permissions = 2131492910;

    public static final int fragment_add_ecu_page = 2131492912;

    public static final int fragment_audi_dashboard_page = 2131492913;

    public static final int fragment_audi_digital_dashboard_page = 2131492914;

    public static final int fragment_available_ecu_list = 2131492915;

    public static final int fragment_bluetooth_devices = 2131492916;

    public static final int fragment_cockpit = 2131492917;

    public static final int fragment_create_metric = 2131492918;

    public static final int fragment_dashboard_container_page = 2131492919;

    public static final int fragment_debug_metrics_list = 2131492920;

    public static final int fragment_dtc_details_page = 2131492921;

    public static final int fragment_ecu_interrogation = 2131492922;

    public static final int fragment_ecu_protocol_definition = 2131492923;

    public static final int fragment_enable_bluetooth = 2131492924;

    public static final int fragment_log_files = 2131492925;

    public static final int fragment_menu = 2131492926;

    public static final int fragment_metric_chart = 2131492927;

    public static final int fragment_metric_customization = 2131492928;

    public static final int fragment_metrics_list = 2131492929;

    public static final int fragment_metrics_settings = 2131492930;

    public static final int fragment_other_page = 2131492931;

    public static final int fragment_read_dtc = 2131492932;

    public static final int fragment_seat_dashboard_page = 2131492933;

    public static final int fragment_seat_digital_dashboard_page = 2131492934;

    public static final int fragment_select_connection_type = 2131492935;

    public static final int fragment_select_engine_type = 2131492936;

    public static final int fragment_select_platform = 2131492937;

    public static final int fragment_select_style = 2131492938;

    public static final int fragment_send_file = 2131492939;

    public static final int fragment_set_steering_wheel = 2131492940;

    public static final int fragment_settings_page = 2131492941;

    public static final int fragment_skoda_dashboard_page = 2131492942;

    public static final int fragment_skoda_digital_dashboard_page = 2131492943;

    public static final int fragment_sort_pages = 2131492944;

    public static final int fragment_splash = 2131492945;

    public static final int fragment_volkswagen_dashboard_page = 2131492946;

    public static final int fragment_volkswagen_digital_dashboard_page = 2131492947;

    public static final int fragment_welcome = 2131492948;

    public static final int fragment_wifi_adapter_settings = 2131492949;

    public static final int full_version = 2131492950;

    public static final int horizontal_icon_with_text = 2131492951;

    public static final int include_ecu_type_protocol = 2131492952;

    public static final int include_send_file_item = 2131492953;

    public static final int item_add_metric = 2131492954;

    public static final int item_available_ecu = 2131492955;

    public static final int item_bluetooth_device = 2131492956;

    public static final int item_bluetooth_devices_header = 2131492957;

    public static final int item_combined_metric = 2131492958;

    public static final int item_connection_type = 2131492959;

    public static final int item_debug_metric = 2131492960;

    public static final int item_ecu_metric = 2131492961;

    public static final int item_ecu_type = 2131492962;

    public static final int item_engine_type = 2131492963;

    public static final int item_log_file = 2131492964;

    public static final int item_menu = 2131492965;

    public static final int item_metric = 2131492966;

    public static final int item_oil_level_metric = 2131492967;

    public static final int item_page_for_sorting = 2131492968;

    public static final int item_platform = 2131492969;

    public static final int item_settings = 2131492970;

    public static final int item_settings_toggle = 2131492971;

    public static final int item_text = 2131492972;

    public static final int metric_add_metric = 2131492992;

    public static final int metric_customization_critical = 2131492993;

    public static final int metric_customization_warning = 2131492994;

    public static final int metric_settings_boost = 2131492995;

    public static final int metric_settings_fuel_tank_volume = 2131492996;

    public static final int metric_settings_keep_alive = 2131492997;

    public static final int metric_settings_other = 2131492998;

    public static final int metrics_chart = 2131492999;

    public static final int simple_list_item_1 = 2131493040;

    public static final int speedometer_layout = 2131493041;

    public static final int vertical_icon_with_text = 2131493044;

    public static final int vertical_toolbar = 2131493045;
  }

  public static final class mipmap {
    private mipmap() { }

    public static final int ic_vagmc_launcher = 2131623936;

    public static final int ic_vagmc_launcher_round = 2131623937;
  }

  public static final class string {
    private string() { }

    public static final int add = 2131755035;

    public static final int add_ecu_page_manual = 2131755036;

    public static final int add_ecu_page_message = 2131755037;

    public static final int add_metric = 2131755038;

    public static final int app_name = 2131755040;

    public static final int app_version = 2131755041;

    public static final int available_ecu_description = 2131755043;

    public static final int available_ecu_for_engine = 2131755044;

    public static final int available_ecu_list_empty_for_platform_mask = 2131755045;

    public static final int available_ecu_list_empty_mask = 2131755046;

    public static final int available_ecu_platform_mask = 2131755047;

    public static final int available_ecu_protocol_mask = 2131755048;

    public static final int available_ecu_title = 2131755049;

    public static final int bluetooth_devices_grant_permissions_button = 2131755050;

    public static final int bluetooth_devices_permissions_denied_subtitle = 2131755051;

    public static final int bluetooth_devices_permissions_denied_title = 2131755052;

    public static final int bluetooth_devices_subtitle = 2131755053;

    public static final int bluetooth_devices_title = 2131755054;

    public static final int bluetooth_devices_toolbar_title = 2131755055;

    public static final int bond_state_bonded = 2131755056;

    public static final int bond_state_bonding = 2131755057;

    public static final int bond_state_none = 2131755058;

    public static final int button_select = 2131755065;

    public static final int buy_full_version = 2131755066;

    public static final int cancel = 2131755067;

    public static final int charts_available_in_full_version = 2131755071;

    public static final int clear_dtc = 2131755072;

    public static final int cockpit_options_add_page = 2131755074;

    public static final int cockpit_options_charts = 2131755075;

    public static final int cockpit_options_delete_page = 2131755076;

    public static final int cockpit_options_edit_page = 2131755077;

    public static final int cockpit_options_order_pages = 2131755078;

    public static final int cockpit_options_settings = 2131755079;

    public static final int cockpit_options_vk = 2131755080;

    public static final int configure = 2131755081;

    public static final int connect = 2131755082;

    public static final int connection_type_bt = 2131755083;

    public static final int connection_type_bt_subtitle = 2131755084;

    public static final int connection_type_demo = 2131755085;

    public static final int connection_type_demo_subtitle = 2131755086;

    public static final int connection_type_keep_alive_dashboard = 2131755087;

    public static final int connection_type_keep_alive_engine = 2131755088;

    public static final int connection_type_keep_alive_fwd = 2131755089;

    public static final int connection_type_keep_alive_message = 2131755090;

    public static final int connection_type_keep_alive_other = 2131755091;

    public static final int connection_type_keep_alive_title = 2131755092;

    public static final int connection_type_keep_alive_transmission = 2131755093;

    public static final int connection_type_usb_robotell = 2131755094;

    public static final int connection_type_usb_robotell_subtitle = 2131755095;

    public static final int connection_type_wifi = 2131755096;

    public static final int connection_type_wifi_subtitle = 2131755097;

    public static final int create_metric_group = 2131755098;

    public static final int create_metric_group_number_helper = 2131755099;

    public static final int create_metric_group_number_hint = 2131755100;

    public static final int create_metric_group_parameters = 2131755101;

    public static final int create_metric_metric = 2131755102;

    public static final int create_metric_metric_image_url = 2131755103;

    public static final int create_metric_metric_image_url_check_button = 2131755104;

    public static final int create_metric_metric_image_url_helper = 2131755105;

    public static final int create_metric_metric_image_url_title = 2131755106;

    public static final int create_metric_metric_name_hint = 2131755107;

    public static final int create_metric_metric_name_title = 2131755108;

    public static final int create_metric_metric_save_max_min_value = 2131755109;

    public static final int create_metric_metric_save_max_value = 2131755110;

    public static final int create_metric_metric_save_min_value = 2131755111;

    public static final int create_metric_metric_type = 2131755112;

    public static final int create_metric_metric_type_float = 2131755113;

    public static final int create_metric_metric_type_integer = 2131755114;

    public static final int create_metric_metric_type_string = 2131755115;

    public static final int create_metric_metric_unit = 2131755116;

    public static final int create_metric_metric_unit_title = 2131755117;

    public static final int create_metric_parameters = 2131755118;

    public static final int create_metric_parameters_description = 2131755119;

    public static final int create_metric_select_ecu_placeholder = 2131755120;

    public static final int create_metric_select_ecu_title = 2131755121;

    public static final int create_metric_select_metric_index = 2131755122;

    public static final int create_metric_title = 2131755123;

    public static final int custom_metric_saved = 2131755124;

    public static final int debug_commands = 2131755125;

    public static final int disconnect = 2131755126;

    public static final int disconnected = 2131755127;

    public static final int ecu_dtc_clear_dtc_on_ecu = 2131755128;

    public static final int ecu_dtc_clear_error = 2131755129;

    public static final int ecu_dtc_clear_process = 2131755130;

    public static final int ecu_dtc_clear_process_short = 2131755131;

    public static final int ecu_dtc_clear_run_again = 2131755132;

    public static final int ecu_dtc_confirm_clear = 2131755133;

    public static final int ecu_dtc_confirm_clear_mask = 2131755134;

    public static final int ecu_dtc_details = 2131755135;

    public static final int ecu_dtc_details_bits = 2131755136;

    public static final int ecu_dtc_details_code = 2131755137;

    public static final int ecu_dtc_details_counter = 2131755138;

    public static final int ecu_dtc_details_find_button = 2131755139;

    public static final int ecu_dtc_details_identifiers = 2131755140;

    public static final int ecu_dtc_details_index = 2131755141;

    public static final int ecu_dtc_details_mileage = 2131755142;

    public static final int ecu_dtc_details_priority = 2131755143;

    public static final int ecu_dtc_details_protocol = 2131755144;

    public static final int ecu_dtc_details_status = 2131755145;

    public static final int ecu_dtc_errors_cleared = 2131755146;

    public static final int ecu_dtc_errors_count = 2131755147;

    public static final int ecu_dtc_errors_not_found = 2131755148;

    public static final int ecu_dtc_need_disconnect_message = 2131755149;

    public static final int ecu_dtc_onboarding_message = 2131755150;

    public static final int ecu_dtc_read_complete = 2131755151;

    public static final int ecu_dtc_status_complete = 2131755152;

    public static final int ecu_dtc_status_connecting = 2131755153;

    public static final int ecu_dtc_status_failed = 2131755154;

    public static final int ecu_dtc_status_mask = 2131755155;

    public static final int ecu_dtc_status_read_errors = 2131755156;

    public static final int ecu_protocol_not_set = 2131755157;

    public static final int ecu_protocol_tp20 = 2131755158;

    public static final int ecu_protocol_uds = 2131755159;

    public static final int ecu_protocols_define_button = 2131755160;

    public static final int ecu_protocols_define_title = 2131755161;

    public static final int ecu_protocols_definition_delete_pages_confirmation = 2131755162;

    public static final int ecu_protocols_definition_success = 2131755163;

    public static final int ecu_protocols_definition_wait_text = 2131755164;

    public static final int ecu_protocols_definition_with_page_chaged_success = 2131755165;

    public static final int ecu_type_dashboard = 2131755166;

    public static final int ecu_type_engine = 2131755167;

    public static final int ecu_type_fwd = 2131755168;

    public static final int ecu_type_other = 2131755169;

    public static final int ecu_type_transmission = 2131755170;

    public static final int enable_bluetooth_message = 2131755171;

    public static final int error_bluetooth_device_not_found = 2131755173;

    public static final int error_bluetooth_device_not_selected = 2131755174;

    public static final int error_bluetooth_disabled = 2131755175;

    public static final int error_bluetooth_socket_creation = 2131755176;

    public static final int error_can_go_back_from_ecu_list = 2131755177;

    public static final int error_clear_dtc = 2131755178;

    public static final int error_connect_to_ecu = 2131755179;

    public static final int error_empty_car = 2131755180;

    public static final int error_empty_car_description = 2131755181;

    public static final int error_empty_contact = 2131755182;

    public static final int error_empty_issue = 2131755183;

    public static final int error_empty_selected_metrics = 2131755184;

    public static final int error_failed_load_metric_info = 2131755185;

    public static final int error_failed_load_metrics = 2131755186;

    public static final int error_load_ecu = 2131755188;

    public static final int error_load_ecu_list = 2131755189;

    public static final int error_need_define_protocols = 2131755190;

    public static final int error_need_permissions = 2131755191;

    public static final int error_need_select_connection_type = 2131755192;

    public static final int error_need_select_critical_condition = 2131755193;

    public static final int error_need_select_warning_condition = 2131755194;

    public static final int error_need_set_critical_threshold = 2131755195;

    public static final int error_need_set_warning_threshold = 2131755196;

    public static final int error_protocols_definition = 2131755197;

    public static final int error_read_dtc = 2131755198;

    public static final int error_save_custom_metric = 2131755199;

    public static final int error_too_much_selected_metrics = 2131755200;

    public static final int error_undefined = 2131755201;

    public static final int error_update_ecu_list = 2131755202;

    public static final int error_usb_device_not_found = 2131755203;

    public static final int error_usb_permissions_denied = 2131755204;

    public static final int exit_confirmation = 2131755205;

    public static final int finish_scan_bluetooth_devices = 2131755209;

    public static final int in_development = 2131755212;

    public static final int interrogation_description = 2131755213;

    public static final int interrogation_failed = 2131755214;

    public static final int interrogation_short_description = 2131755215;

    public static final int interrogation_success = 2131755216;

    public static final int interrogation_title = 2131755217;

    public static final int interrogation_wait_text = 2131755218;

    public static final int invalid_metric_ecu_id = 2131755219;

    public static final int invalid_metric_group = 2131755220;

    public static final int invalid_metric_index = 2131755221;

    public static final int invalid_metric_name = 2131755222;

    public static final int invalid_metric_value_type = 2131755223;

    public static final int menu_title = 2131755256;

    public static final int metric_add = 2131755257;

    public static final int metric_customization_critical_threshold_description = 2131755258;

    public static final int metric_customization_critical_threshold_title = 2131755259;

    public static final int metric_customization_critical_type_equals = 2131755260;

    public static final int metric_customization_critical_type_less_than = 2131755261;

    public static final int metric_customization_critical_type_more_than = 2131755262;

    public static final int metric_customization_title = 2131755263;

    public static final int metric_customization_warning_threshold_description = 2131755264;

    public static final int metric_customization_warning_threshold_title = 2131755265;

    public static final int metric_empty_value = 2131755266;

    public static final int metric_list_select_for_chart = 2131755267;

    public static final int metric_max_prefix = 2131755268;

    public static final int metric_min_prefix = 2131755269;

    public static final int metrics_chart_empty_data = 2131755270;

    public static final int metrics_chart_unsupported_value_type = 2131755271;

    public static final int metrics_page_delete_confirmation = 2131755272;

    public static final int metrics_settings_boost = 2131755273;

    public static final int metrics_settings_boost_description = 2131755274;

    public static final int metrics_settings_fact_without_atmo = 2131755275;

    public static final int metrics_settings_fuel_tank_level = 2131755276;

    public static final int metrics_settings_fuel_tank_level_value_mask = 2131755277;

    public static final int metrics_settings_oil_level_bar = 2131755278;

    public static final int metrics_settings_other = 2131755279;

    public static final int metrics_settings_preset_without_atmo = 2131755280;

    public static final int metrics_settings_show_stroke = 2131755281;

    public static final int metrics_settings_title = 2131755282;

    public static final int mm_unit = 2131755283;

    public static final int more_customizations_in_full_version = 2131755284;

    public static final int need_permissions_message = 2131755341;

    public static final int new_version_description = 2131755342;

    public static final int new_version_title = 2131755343;

    public static final int obd_service_force_stop = 2131755344;

    public static final int obd_worker_notification_channel_name = 2131755345;

    public static final int obd_worker_notification_start_text = 2131755346;

    public static final int obd_worker_notification_start_title = 2131755347;

    public static final int oil_level = 2131755348;

    public static final int onboarding_metrics_drag_text = 2131755349;

    public static final int onboarding_metrics_drag_title = 2131755350;

    public static final int pairing_device_failed = 2131755351;

    public static final int pairing_device_pin_set_failed = 2131755352;

    public static final int post_notification_rationale = 2131755358;

    public static final int read_dtc_in_full_version = 2131755359;

    public static final int reading_dtc = 2131755360;

    public static final int run = 2131755361;

    public static final int save = 2131755362;

    public static final int scan_bluetooth_devices = 2131755363;

    public static final int select_connection_type_title = 2131755365;

    public static final int select_engine_type_delete_pages_confirmation = 2131755366;

    public static final int select_engine_type_diesel = 2131755367;

    public static final int select_engine_type_petrol_atmo = 2131755368;

    public static final int select_engine_type_petrol_turbo = 2131755369;

    public static final int select_engine_type_title = 2131755370;

    public static final int select_platform_title = 2131755371;

    public static final int send = 2131755372;

    public static final int send_log_file_car = 2131755373;

    public static final int send_log_file_car_description = 2131755374;

    public static final int send_log_file_contact = 2131755375;

    public static final int send_log_file_issue = 2131755376;

    public static final int send_log_file_success = 2131755377;

    public static final int send_log_file_title = 2131755378;

    public static final int send_log_file_wait_text = 2131755379;

    public static final int settings_auto_connection_enabled_description = 2131755380;

    public static final int settings_auto_connection_enabled_title = 2131755381;

    public static final int settings_clear_all_data_confirmation_message = 2131755382;

    public static final int settings_clear_all_data_description = 2131755383;

    public static final int settings_clear_all_data_title = 2131755384;

    public static final int settings_ecu_protocols_description = 2131755385;

    public static final int settings_ecu_protocols_title = 2131755386;

    public static final int settings_interface_description = 2131755387;

    public static final int settings_interface_title = 2131755388;

    public static final int settings_log_files_description = 2131755389;

    public static final int settings_log_files_title = 2131755390;

    public static final int settings_metrics_description = 2131755391;

    public static final int settings_metrics_title = 2131755392;

    public static final int settings_select_connection_subtitle = 2131755393;

    public static final int settings_select_connection_title = 2131755394;

    public static final int settings_select_engine_type_subtitle = 2131755395;

    public static final int settings_select_platform_subtitle = 2131755396;

    public static final int settings_select_platform_title = 2131755397;

    public static final int settings_select_style_subtitle = 2131755398;

    public static final int settings_select_style_title = 2131755399;

    public static final int settings_select_style_use_classic = 2131755400;

    public static final int settings_title = 2131755401;

    public static final int skip = 2131755402;

    public static final int start = 2131755403;

    public static final int start_create_pairing = 2131755404;

    public static final int start_scan_bluetooth_devices = 2131755405;

    public static final int state_connected_to_adapter = 2131755406;

    public static final int state_connected_to_ecu_notification_title = 2131755407;

    public static final int state_connecting_to_adapter = 2131755408;

    public static final int state_connecting_to_ecu = 2131755409;

    public static final int state_connection_failed = 2131755410;

    public static final int state_connection_failed_usb_not_found = 2131755411;

    public static final int state_not_connected = 2131755412;

    public static final int steering_wheel = 2131755414;

    public static final int steering_wheel_description = 2131755415;

    public static final int steering_wheel_ecu_name = 2131755416;

    public static final int support_project = 2131755417;

    public static final int to_settings = 2131755418;

    public static final int warning = 2131755419;

    public static final int welcome_description = 2131755420;

    public static final int welcome_subtitle = 2131755421;

    public static final int welcome_title = 2131755422;

    public static final int wifi_ip = 2131755423;

    public static final int wifi_port = 2131755424;

    public static final int wifi_settings_description = 2131755425;

    public static final int wifi_settings_title = 2131755426;

    public static final int you_must_be_disconnected = 2131755427;
  }

  public static final class style {
    private style() { }

    public static final int AlertDialogButtonStyle = 2131820546;

    public static final int AlertDialogMessageStyle = 2131820547;

    public static final int AlertDialogStyle = 2131820548;

    public static final int AlertDialogTitleStyle = 2131820549;

    public static final int CollapsedToolbarTextAppearance = 2131820821;

    public static final int ExpandedToolbarTextAppearance = 2131820822;

    public static final int TextAppearance = 2131820920;

    public static final int TextAppearance_Menu = 2131821035;

    public static final int Theme_VagMobileCockpit = 2131821138;

    public static final int Theme_VagMobileCockpit_Audi = 2131821139;

    public static final int Theme_VagMobileCockpit_Seat = 2131821140;

    public static final int Theme_VagMobileCockpit_Skoda = 2131821141;

    public static final int Theme_VagMobileCockpit_Volkswagen = 2131821142;

    public static final int VagButton = 2131821250;

    public static final int VagButton_Flat = 2131821251;

    public static final int VagCockpitTheme = 2131821252;

    public static final int VagSwitch = 2131821253;

    public static final int VagTextViewStyle = 2131821254;
  }

  public static final class styleable {
    private styleable() { }

    public static final int[] HorizontalImageWithTextView = new int[] {
      16843033, 16843041, 16843087, 2130903547, 2130903548
    };

    public static final int HorizontalImageWithTextView_android_src = 0;

    public static final int HorizontalImageWithTextView_android_text = 2;

    public static final int HorizontalImageWithTextView_android_tint = 1;

    public static final int HorizontalImageWithTextView_horizontal_imageSize = 3;

    public static final int HorizontalImageWithTextView_horizontal_textMargin = 4;

    public static final int[] SpeedometerView = new int[] {
      2130903136, 2130903891, 2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903934,
      2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903967
    };

    public static final int SpeedometerView_bg_image = 0;

    public static final int SpeedometerView_primary_arrow_image = 1;

    public static final int SpeedometerView_primary_max_angle = 2;

    public static final int SpeedometerView_primary_max_speed = 3;

    public static final int SpeedometerView_primary_min_angle = 4;

    public static final int SpeedometerView_primary_min_speed = 5;

    public static final int SpeedometerView_primary_speed = 6;

    public static final int SpeedometerView_secondary_arrow_image = 7;

    public static final int SpeedometerView_secondary_max_angle = 8;

    public static final int SpeedometerView_secondary_max_speed = 9;

    public static final int SpeedometerView_secondary_min_angle = 10;

    public static final int SpeedometerView_secondary_min_speed = 11;

    public static final int SpeedometerView_secondary_speed = 12;

    public static final int SpeedometerView_show_secondary_arrow = 13;

    public static final int[] VerticalImageWithTextView = new int[] {
      16843033, 16843041, 16843087, 2130904208, 2130904209
    };

    public static final int VerticalImageWithTextView_android_src = 0;

    public static final int VerticalImageWithTextView_android_text = 2;

    public static final int VerticalImageWithTextView_android_tint = 1;

    public static final int VerticalImageWithTextView_vertical_imageSize = 3;

    public static final int VerticalImageWithTextView_vertical_textMargin = 4;

    public static final int[] VerticalToolbar = new int[] {
      16842901, 2130903143, 2130903834, 2130904152
    };

    public static final int VerticalToolbar_android_textSize = 0;

    public static final int VerticalToolbar_bottomIcon = 1;

    public static final int VerticalToolbar_navigationIcon = 2;

    public static final int VerticalToolbar_title = 3;
  }

  public static final class xml {
    private xml() { }

    public static final int automotive_app_desc = 2131951616;

    public static final int backup_rules = 2131951617;

    public static final int data_extraction_rules = 2131951618;

    public static final int provider_paths = 2131951619;

    public static final int usb_device_filter = 2131951620;
  }
}
