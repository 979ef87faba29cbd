package com.jr.android.model;

import java.io.Serializable;

import lib.core.base.model.BaseModel;

/** The signed-in user as the API server gives it. */
public class UserModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String nickname;
        public String avatar;
        public String phone;
        public String alipay_account;
        public String tb_rid;
        public String invite_code;
        public String weixin_no;
        public String area_end_time;
        public PayInfo pay_info = new PayInfo();
        public Tutor tutor;
        public Notice notice;
        public Income income;
        /** "0" while the invite code is not a bought exclusive one. */
        private String is_exclusive;

        public String is_exclusive() {
            return is_exclusive;
        }
    }

    public static class PayInfo {
        public int is_view;
    }

    public static class Tutor {
        public String name;
        public String coverurl;
    }

    public static class Notice {
        public String title;
        public String h5url;
    }

    /** The income figures: the balance to withdraw, today's, yesterday's, this and last month's estimates. */
    public static class Income implements Serializable {
        public String money;
        public String today;
        public String yesterday;
        public String month;
        public String last_month;
    }
}
