/*
 * Holds one fan as the server sends it, with snake_case field names matching the JSON keys. Fields
 * are private and have getters only, so the class offers no way to change them after creation.
 */
package com.jr.android.model;

/** A fan: avatar, nickname, WeChat id, level and the estimated and direct counts of today and this month. */
public class FansItem {
    private String avatar;
    private String nickname;
    private String weixin_no;
    /**
     * Null unless set, so check getLevel_info before calling getIcon.
     */
    private LevelInfo level_info;
    /**
     * The four counts are strings as received, not numbers, so parse them before any arithmetic.
     */
    private String today_estimate;
    private String thismonth_estimate;
    private String today_direct;
    private String thismonth_direct;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWeixin_no() {
        return weixin_no;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public String getToday_estimate() {
        return today_estimate;
    }

    public String getThismonth_estimate() {
        return thismonth_estimate;
    }

    public String getToday_direct() {
        return today_direct;
    }

    public String getThismonth_direct() {
        return thismonth_direct;
    }

    public static class LevelInfo {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
