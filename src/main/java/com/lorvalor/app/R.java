package com.lorvalor.app;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099681;

    public static int cat_bengali = 2131099696;

    public static int cat_gujarati = 2131099697;

    public static int cat_hindi = 2131099698;

    public static int cat_malayalam = 2131099699;

    public static int cat_marathi = 2131099700;

    public static int cat_news = 2131099701;

    public static int cat_punjabi = 2131099702;

    public static int cat_religious = 2131099703;

    public static int colorPrimary = 2131099704;

    public static int colorPrimaryVariant = 2131099705;

    public static int colorSecondary = 2131099706;

    public static int white = 2131100439;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_drag_handle = 2131230841;

    public static int bg_live_badge = 2131230842;

    public static int bg_notif_badge = 2131230843;

    public static int bg_play_btn = 2131230844;

    public static int bg_player_gradient = 2131230845;

    public static int bg_ring_outer = 2131230846;

    public static int bg_splash = 2131230847;

    public static int bg_splash_icon_ring = 2131230848;

    public static int bg_status_dot = 2131230849;

    public static int bg_stop_btn = 2131230850;

    public static int bg_wave_bar = 2131230851;

    public static int ic_arrow_back = 2131230944;

    public static int ic_bell = 2131230946;

    public static int ic_close = 2131230955;

    public static int ic_contact = 2131230956;

    public static int ic_exit = 2131230957;

    public static int ic_favorite = 2131230958;

    public static int ic_favorite_filled = 2131230959;

    public static int ic_home = 2131230960;

    public static int ic_launcher_background = 2131230962;

    public static int ic_launcher_foreground = 2131230963;

    public static int ic_pause = 2131230971;

    public static int ic_pause_notif = 2131230972;

    public static int ic_play = 2131230973;

    public static int ic_play_notif = 2131230974;

    public static int ic_privacy = 2131230975;

    public static int ic_radio = 2131230976;

    public static int ic_radio_notif = 2131230977;

    public static int ic_stop = 2131230979;

    public static int ic_stop_notif = 2131230980;

    public static int ic_terms = 2131230981;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_notifications = 2131361860;

    public static int appBarLayout = 2131361874;

    public static int bellContainer = 2131361886;

    public static int bottomNav = 2131361890;

    public static int btnBack = 2131361895;

    public static int btnClose = 2131361896;

    public static int btnFavPlay = 2131361897;

    public static int btnFavRemove = 2131361898;

    public static int btnFavorite = 2131361899;

    public static int btnMiniPlayPause = 2131361900;

    public static int btnMiniStop = 2131361901;

    public static int btnPlayerPlayPause = 2131361902;

    public static int btnPlayerStop = 2131361903;

    public static int colorOverlay = 2131361928;

    public static int controlsRow = 2131361937;

    public static int drawerLayout = 2131361974;

    public static int emptyState = 2131361985;

    public static int fragmentContainer = 2131362060;

    public static int heroRoot = 2131362074;

    public static int ivCategoryBg = 2131362096;

    public static int ivFavLogo = 2131362097;

    public static int ivHeroBg = 2131362098;

    public static int ivMiniPlayerLogo = 2131362099;

    public static int ivPlayIndicator = 2131362100;

    public static int ivPlayerLogo = 2131362101;

    public static int ivStationLogo = 2131362102;

    public static int miniPlayer = 2131362146;

    public static int nav_contact = 2131362178;

    public static int nav_exit = 2131362179;

    public static int nav_favorites = 2131362180;

    public static int nav_home = 2131362181;

    public static int nav_notifications = 2131362182;

    public static int nav_privacy = 2131362183;

    public static int nav_terms = 2131362184;

    public static int navigationView = 2131362185;

    public static int notifBadge = 2131362201;

    public static int progressBar = 2131362242;

    public static int ringMiddle = 2131362254;

    public static int ringOuter = 2131362255;

    public static int rvCategories = 2131362258;

    public static int rvFavorites = 2131362259;

    public static int rvStations = 2131362260;

    public static int statusDot = 2131362318;

    public static int statusRow = 2131362319;

    public static int swipeRefresh = 2131362327;

    public static int toolbar = 2131362364;

    public static int tvCategoryName = 2131362376;

    public static int tvError = 2131362377;

    public static int tvFavName = 2131362378;

    public static int tvHeroSubtitle = 2131362379;

    public static int tvHeroTitle = 2131362380;

    public static int tvMiniPlayerTitle = 2131362381;

    public static int tvNavVersion = 2131362382;

    public static int tvNowPlayingLabel = 2131362383;

    public static int tvPlayerStatus = 2131362384;

    public static int tvPlayerTitle = 2131362385;

    public static int tvStationName = 2131362386;

    public static int vpHero = 2131362402;

    public static int wave1 = 2131362403;

    public static int wave2 = 2131362404;

    public static int wave3 = 2131362405;

    public static int wave4 = 2131362406;

    public static int wave5 = 2131362407;

    public static int wave6 = 2131362408;

    public static int wave7 = 2131362409;

    public static int wave8 = 2131362410;

    public static int wave9 = 2131362411;

    public static int waveContainer = 2131362412;

    public static int webProgress = 2131362413;

    public static int webView = 2131362414;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_main = 2131558428;

    public static int activity_splash = 2131558429;

    public static int fragment_category_stations = 2131558456;

    public static int fragment_favorites = 2131558457;

    public static int fragment_home = 2131558458;

    public static int fragment_player_full = 2131558459;

    public static int fragment_player_sheet = 2131558460;

    public static int fragment_station_list = 2131558461;

    public static int fragment_webview = 2131558462;

    public static int item_category = 2131558465;

    public static int item_favorite_station = 2131558466;

    public static int item_hero_slide = 2131558467;

    public static int item_radio_station = 2131558468;

    public static int item_station_grid = 2131558469;

    public static int menu_notification_bell = 2131558489;

    public static int nav_header = 2131558522;

    private layout() {
    }
  }

  public static final class menu {
    public static int bottom_nav_menu = 2131689472;

    public static int nav_drawer_menu = 2131689473;

    public static int toolbar_menu = 2131689474;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int categories = 2131886123;

    public static int drawer_close = 2131886128;

    public static int drawer_open = 2131886129;

    public static int error_load_stations = 2131886132;

    public static int exit_confirm = 2131886133;

    public static int favorites = 2131886190;

    public static int listen_anywhere = 2131886194;

    public static int nav_contact = 2131886295;

    public static int nav_exit = 2131886296;

    public static int nav_favorites = 2131886297;

    public static int nav_home = 2131886298;

    public static int nav_notifications = 2131886299;

    public static int nav_privacy = 2131886300;

    public static int nav_terms = 2131886301;

    public static int no = 2131886302;

    public static int notif_disabled = 2131886303;

    public static int notif_enabled = 2131886304;

    public static int url_not_configured = 2131886317;

    public static int version = 2131886318;

    public static int yes = 2131886319;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_LorvaLor = 2131952204;

    private style() {
    }
  }
}
