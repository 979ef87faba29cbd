/*
 * Holds the app's server endpoint paths and web page addresses as public string constants, along
 * with a changeable web base address and getters for pages built from it. Most constants are
 * relative paths, and a few are full URLs with the host written in. The page URLs built from
 * baseH5Url are concatenated once, when the class initializes, so they use whatever baseH5Url held
 * at that moment. setBaseH5Url changes only baseH5Url itself. The getters are instance methods
 * reached through INSTANCE, but they read only static state.
 */
package app.api.urls;

/**
 * No constructor is declared, so Java supplies a public no-argument one. The getters use only
 * static fields and literals, so any instance returns the same values as INSTANCE.
 */
public final class ApiUrls {
    /**
     * Like most entries, this is a path with no scheme, host or leading slash. Entries that differ
     * in form are marked where they appear.
     */
    public static final String CHECK_UPGRADE = "self_center/appEdition";
    public static final String active_priviege = "cjkm/get_tan_userkm";
    public static final String add_gold = "earn_gold_coins/add_gold_coins";
    public static final String add_increase = "earn_gold_coins/add_increase";
    public static final String address_add = "address/add";
    public static final String address_delete = "address/delete";
    public static final String address_list = "address/list";
    public static final String address_update = "address/update";
    public static final String advice = "self_center/feedbacks";
    public static final String alipay = "awaken/alipay";
    /**
     * Full URL with the host written in, so it does not follow baseH5Url and setBaseH5Url leaves
     * it untouched.
     */
    public static final String alipay_rule = "https://backend.example/webapp/withdraw_alipay";
    public static final String app_ad = "self_center/app_ad";
    public static final String apply_touser = "cjkm/apply_touser";
    /**
     * Same path as fansDetail, but held in a separate constant, so editing one leaves the other
     * unchanged.
     */
    public static final String area_fans_detail = "areacolor/get_fens_info";
    public static final String area_fans_search = "areacolor/get_fens_list";
    public static final String area_notice = "areacolor/area_mess";
    public static final String area_order = "areacolor/area_order";
    public static final String area_pay = "areacolor/area_pay";
    public static final String article = "article/article_list";
    public static final String articleCategory = "article/article_category";
    public static final String articleShareSuccess = "article/article_share";
    public static final String authTaoBao = "self_center/taobao_auth";
    public static final String balance_pay = "awaken/juzhe_pay";
    /**
     * Same path as jdOrPingduoduo, held in a separate constant.
     */
    public static final String banner_ad = "home/jp";
    public static final String bindAliPay = "self_center/bind_alipay";
    public static final String bindWechat = "self_center/bind_weixin";
    public static final String brandDetails = "goods/brand_detail";
    public static final String brandHome = "home/brand";
    public static final String brandList = "goods/brand_list";
    public static final String brandType = "goods/brand_type";
    public static final String center_increase = "earn_gold_coins/gift_giving_center";
    public static final String changeLink = "turn/goods_turn";
    public static final String changeLinkPdd = "turn/site_turn";
    public static final String checkSmsCode = "login/verificationCode";
    public static final String collect = "collect/add_collect";
    public static final String collectCancel = "collect/uncollect";
    /**
     * Carries an extra leading api/ segment, unlike most paths here; shareNum has the same form.
     */
    public static final String collectIs = "api/user/iscollect";
    public static final String collects = "collect/collect_list";
    public static final String collegeCate = "college/getcate";
    public static final String college_info = "college/realtime";
    public static final String college_info_list = "college/imagetext";
    public static final String college_search = "college/search_college";
    public static final String common_share = "self_center/currency_share";
    public static final String confirm_increase = "earn_gold_coins/set_confirm";
    public static final String duomai_cate = "duomai/duomai_goods_cate";
    public static final String duomai_data = "duomai/duomai_goods_type";
    public static final String duomai_search = "duomai/duomaisearch";
    /**
     * Not final, so the concatenations that use it are ordinary expressions run at class
     * initialization, not compile-time constants. It is declared above all of them, so they see
     * this initial value.
     */
    public static String baseH5Url = "https://backend.example/";
    /**
     * Same path as relatedList.
     */
    public static final String dyCommodityList = "goods/related_suggest";
    public static final String exchange_yuanbao = "earn_gold_coins/exchange_yuanbao";
    public static final String exclusive_code = "self_center/exclusive_code";
    public static final String explosiveProducts = "goods/faquan";
    /**
     * Same path as area_fans_detail.
     */
    public static final String fansDetail = "areacolor/get_fens_info";
    public static final String fansSearch = "fans/fans_listnew";
    public static final String fastbuy = "goods/fastbuy";
    public static final String fgt_list = "products/talent";
    public static final String finsCount = "fans/fans_number";
    public static final String finsCountNew = "fans/fans_numextend";
    public static final String finsList = "fans/fans_list";
    public static final String footerDel = "footprint/unfootprint";
    public static final String footerDelAll = "footprint/clearfootprint";
    public static final String footerHistory = "footprint/footprint_list";
    public static final String freeBuyList = "freegoods/freelist";
    public static final String friend_list = "quqian/user_quqian_list";
    public static final String frozen_gold_list = "earn_gold_coins/get_frozen_gold";
    public static final String game_account = "self_center/get_youxi_token";
    public static final String get_feedbacklist = "cjkm/get_feedbacklist";
    public static final String get_money = "self_center/get_money";
    public static final String gold_detail = "earn_gold_coins/get_gold_detailed";
    public static final String gold_virture_data = "earn_gold_coins/messageSlide";
    public static final String gold_withdraw = "earn_gold_coins/gold_money_withdraw";
    public static final String goodList = "goods/goods_list";
    public static final String goodsDetails = "goods/goods_detail";
    public static final String goodsSearch = "goods/goods_search";
    public static final String goods_ad = "home/goods_ad";
    /**
     * Same path as taobaoList, held in a separate constant.
     */
    public static final String goods_list = "products/list";
    public static final String goods_type = "cjkm/goods_type";
    /**
     * Same full URL as yyy_rule_old, and it ends in shakerule, not growthrule. getPlayRule returns
     * growthRuleUrl, not this field.
     */
    public static final String growth_rule = "https://backend.example/webapp/shakerule";
    public static final String guanFangNoticeList = "self_center/notice_list";
    public static final String has_csj_ad = "ad/ad_open_off";
    /**
     * Created partway through static initialization, before the URL fields built from baseH5Url
     * are assigned. This does no harm, because the getters read those fields only when called,
     * after initialization has finished.
     */
    public static final ApiUrls INSTANCE = new ApiUrls();
    public static final String hhList = "goods/opgoodslist";
    public static final String homeCategory = "goods/category";
    public static final String homeFreeship = "goods/home_free_ship";
    public static final String homeHot = "goods/home_hot";
    public static final String homeIndex = "home/index";
    /**
     * Full URL with the host written in, independent of baseH5Url.
     */
    public static final String income_rule = "https://backend.example/webapp/accumulated_income";
    public static final String increase_record = "earn_gold_coins/gift_increase_record";
    public static final String is_search = "goods/openshangpin";
    /**
     * Same path as banner_ad.
     */
    public static final String jdOrPingduoduo = "home/jp";
    public static final String jd_querygoods = "goods/jd_querygoods";
    public static final String jpush_login = "login2/jiguang";
    public static final String kami_product = "cjkm/kami_product";
    public static final String kami_productcate_list = "cjkm/kami_productcate_list";
    public static final String kfcsign = "kfc/kfcsign";
    public static final String km_buyer = "cjkm/km_buyer";
    public static final String km_catebrandlist = "cjkm/km_catebrandlist";
    public static final String km_catebrandlist2 = "cjkm/km_catebrandlist2";
    public static final String km_category = "cjkm/km_category";
    public static final String km_usedinfo = "cjkm/km_usedinfo";
    public static final String kmorderlist = "cjkm/kmorderlist";
    public static final String liveGoodsCategory = "goods/liveGoodsCategory";
    public static final String liveGoodsList = "goods/liveGoodsList";
    public static final String loginMobile = "login/login";
    public static final String loginPsd = "login2/password";
    public static final String loginWechat = "login/reg";
    public static final String modifyCover = "self_center/upload_avatar";
    /**
     * Begins with a slash, unlike most paths; shouYi, shouYiHistoryJS and vipAd share that form.
     * Any code that joins these to a base receives the slash exactly as written.
     */
    public static final String modifyMobile = "/self_center/update_phone";
    public static final String modifyUserInfo = "self_center/update_basic_info";
    public static final String money_list = "my_income/money";
    public static final String money_record = "adshake/red_record";
    public static final String msg_home = "message/mess_list";
    public static final String msg_list = "message/mess_typelist";
    public static final String near_station_list = "kuaidian/get_station_list_url";
    public static final String noticeDetail = "self_center/notice_detail";
    public static final String noticeDetailNew = "message/notice_detail";
    public static final String obtain_free = "freegoods/freeuser_go";
    /**
     * Same path as obtain_gold_red_packet on the next line.
     */
    public static final String obtain_gold = "adshake/ad_view";
    public static final String obtain_gold_red_packet = "adshake/ad_view";
    public static final String obtain_list = "quqian/getlist";
    public static final String oil_add_order = "oil_card/add_order";
    public static final String oil_card = "oil_card/oil_card_list";
    public static final String oil_card_detail = "oil_card/oil_card_details";
    public static final String oil_order_list = "oil_card/order_list";
    public static final String operation_center = "areacolor/get_operation_center";
    public static final String orderList = "order/order_list";
    public static final String pay_info = "cjkm/pay_info";
    public static final String payorder = "cjkm/payorder";
    /**
     * Starts with an app/ segment, as does userShouYi.
     */
    public static final String pddRecommendList = "app/pinduoduo/recommendList";
    public static final String pdd_beian = "turn/pdd_keep_on_record";
    public static final String peoplehot = "cjkm/peoplehot";
    public static final String phone_order = "phone/phone_order";
    public static final String phone_order_list = "order/get_phone_order";
    public static final String phone_product = "phone/get_phone_product";
    public static final String playDy = "goods/home_douyin";
    public static final String pop_ad = "home/home_tan_ad";
    public static final String privacyUrl = (baseH5Url + "webapp/privacy");
    public static final String protocolUrl = (baseH5Url + "webapp/protocol");
    /**
     * Uses the web_view/ segment, while orderQuestionWebUrl below uses webapp/ for the same page
     * name. freeBuyUrl also uses web_view/.
     */
    public static final String orderQuestionUrl = (baseH5Url + "web_view/order_question");
    public static final String orderQuestionWebUrl = (baseH5Url + "webapp/order_question");
    public static final String freeBuyUrl = (baseH5Url + "web_view/free_buy");
    public static final String findOrderUrl = (baseH5Url + "webapp/findorder");
    public static final String growthRuleUrl = (baseH5Url + "webapp/growthrule");
    public static final String goldDetailUrl = (baseH5Url + "webapp/gold_detail");
    public static final String adRuleUrl = (baseH5Url + "webapp/lhq");
    /**
     * Returned by getAdZZZRule.
     */
    public static final String turntableRuleUrl = (baseH5Url + "webapp/turntablerule");
    public static final String quqian = "quqian/self_wallet";
    public static final String rechargeorder = "cjkm/rechargeorder";
    public static final String red_all_msg = "message/allisread";
    public static final String regional_area = "areacolor/area_level";
    /**
     * Same path as dyCommodityList.
     */
    public static final String relatedList = "goods/related_suggest";
    public static final String scanner_code = "kuaidian/get_start_charge_url";
    public static final String school_detail = "college/carousel_detail";
    public static final String school_like = "college/my_zan";
    public static final String school_share = "college/my_share";
    public static final String searchHot = "goods/get_search_tag";
    public static final String searchHotKey = "goods/home_hot_key";
    public static final String sellData = "goods/hot_sale";
    public static final String sendSmsCode = "login2/send_code";
    public static final String set_password = "self_center/set_password";
    public static final String settlement_amount = "my_income/settlement_amount";
    public static final String shareInvite = "self_center/invite_share";
    public static final String shareInvite2 = "self_center/invite_share_v2";
    public static final String shareNum = "api/shareNum";
    public static final String shareSuccess = "activity/new_activity_share";
    public static final String shouYi = "/self_center/get_info";
    public static final String shouYi2 = "order/order_extends";
    public static final String shouYiHistoryJS = "/my_income/month_income";
    public static final String shouYiHistoryTX = "my_income/income_logo";
    /**
     * Built from baseH5Url like the block above, although it sits later in the list. Static
     * initializers run in textual order, so it still sees the value assigned on the baseH5Url
     * line.
     */
    public static final String shakeRuleUrl = (baseH5Url + "webapp/shake");
    public static final String signin_money = "earn_gold_coins/get_count";
    public static final String sm_info = "cjkm/sm_info";
    public static final String small_program = "xcx/getaccesstoken";
    public static final String sms_withdraw = "awaken/sms_withdraw";
    public static final String station_detail = "kuaidian/get_station_detail_url";
    public static final String station_user_center = "kuaidian/get_user_center_url";
    public static final String superCategory = "goods/categoryHaodanke";
    public static final String superCategoryPlus = "home/cate_font_color";
    public static final String switch_ = "self_center/set_privacy_switch";
    public static final String systemNotices = "self_center/system_message";
    public static final String taobao = "home/taobao";
    /**
     * Same path as goods_list.
     */
    public static final String taobaoList = "products/list";
    public static final String taoword = "turn/taoword";
    public static final String tenlntorder = "cjkm/tenlntorder";
    public static final String tequan_adv = "home/tequan";
    public static final String tmCS = "goods/tanmao_supermaket";
    public static final String tmGJ = "goods/haitao";
    public static final String unBindWechat = "self_center/untying_weixin";
    public static final String unfinished_order = "kuaidian/get_unfinished_order_url";
    public static final String used_user = "cjkm/used_user";
    public static final String userAd = "home/self_center";
    public static final String userInfo = "self_center/get_userinfo";
    public static final String userShouYi = "app/user/userProfit";
    public static final String user_from_phone = "earn_gold_coins/get_phone_user";
    public static final String user_km = "cjkm/user_km";
    public static final String user_kminfo = "cjkm/user_kminfo";
    public static final String validate_phone = "self_center/validate_phone";
    public static final String value_added_center = "earn_gold_coins/value_added_center";
    public static final String vip = "self_center/get_up_info";
    /**
     * Same as tequan_adv, apart from the leading slash.
     */
    public static final String vipAd = "/home/tequan";
    public static final String vipUpgrade = "self_center/Upgrade";
    public static final String virture_index = "virture/index";
    public static final String vph_category = "goods/get_vph_categorys";
    public static final String wallet = "awaken/get_wallets";
    public static final String withAliPay = "my_income/apply_income";
    public static final String youLike = "goods/you_also_like";
    public static final String yyy = "adshake/get_shake";
    public static final String yyy_list = "adshake/get_list";
    /**
     * Identical to growth_rule.
     */
    public static final String yyy_rule_old = "https://backend.example/webapp/shakerule";
    /**
     * Also built from baseH5Url at class initialization; getYyy_rule returns it.
     */
    public static final String yyyRuleUrl = (baseH5Url + "webapp/quqian");

    /**
     * Reads the field at call time, so it reflects the latest setBaseH5Url call.
     */
    public final String getBaseH5Url() {
        return baseH5Url;
    }

    /**
     * Stores the argument as given, with no null or format check. The URL fields built from the
     * base keep their initial values, and getBaseUrl is not affected.
     */
    public final void setBaseH5Url(String url) {
        baseH5Url = url;
    }

    /**
     * Returns the URL fixed at class initialization, not one rebuilt from the current baseH5Url.
     */
    public final String getPrivacy() {
        return privacyUrl;
    }

    public final String getProtocol() {
        return protocolUrl;
    }

    public final String getOrderQuestion() {
        return orderQuestionUrl;
    }

    public final String getOrderQuestionPlus() {
        return orderQuestionWebUrl;
    }

    public final String getFreeBuy() {
        return freeBuyUrl;
    }

    public final String getFindOrder() {
        return findOrderUrl;
    }

    /**
     * Returns growthRuleUrl (webapp/growthrule), not the growth_rule constant.
     */
    public final String getPlayRule() {
        return growthRuleUrl;
    }

    /**
     * Returns shakeRuleUrl (webapp/shake), which differs from the shakerule address held in
     * growth_rule.
     */
    public final String getShake_rule() {
        return shakeRuleUrl;
    }

    /**
     * Returns yyyRuleUrl (webapp/quqian), not the yyy_rule_old address.
     */
    public final String getYyy_rule() {
        return yyyRuleUrl;
    }

    public final String getGoldDetailRule() {
        return goldDetailUrl;
    }

    /**
     * Returns adRuleUrl, the webapp/lhq page built from the base.
     */
    public final String getAdRule() {
        return adRuleUrl;
    }

    public final String getAdZZZRule() {
        return turntableRuleUrl;
    }

    /**
     * Returns a literal rather than baseH5Url. It equals the base's initial value but stays the
     * same after setBaseH5Url is called.
     */
    public final String getBaseUrl() {
        return "https://backend.example/";
    }
}
