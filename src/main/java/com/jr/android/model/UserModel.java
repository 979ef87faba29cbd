package com.jr.android.model;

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
    }

    public static class PayInfo {
        public int is_view;
    }

    public static class Tutor {
        public String name;
        public String coverurl;
    }
}
