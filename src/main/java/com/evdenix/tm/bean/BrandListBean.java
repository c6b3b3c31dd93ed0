/*
 * Groups two holders under one name: Get describes a paged list of brand records, and Post holds
 * two strings, brandName and type. The outer class has no fields or methods of its own and serves
 * as a namespace for the static nested types. Get keeps page-level values (code, imgUrl,
 * pageTotal) next to a list of DataBean items. Those items have the same fields as
 * BrandDetailBean.DataBean except userPhone. Every accessor stores or returns values unchanged,
 * with no checks.
 */
package com.evdenix.tm.bean;

import java.util.List;

public class BrandListBean {

    /**
     * Get is static, so instances are created directly as new BrandListBean.Get() without an
     * enclosing object.
     */
    public static class Get {

        /**
         * imgUrl is one string for the whole page, separate from each item's own image and logo
         * fields; this class does not combine them.
         */
        private String imgUrl;
        /**
         * code is text and starts as null, so any check on it must compare strings and handle
         * null.
         */
        private String code;
        /**
         * pageTotal is 0 until set, which a caller cannot tell apart from a result that reports
         * zero pages.
         */
        private int pageTotal;
        /**
         * data is null until set. getData returns the same list object that was passed to setData,
         * so changes made through either reference are seen through the other.
         */
        private List<DataBean> data;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * This DataBean is a separate class from BrandDetailBean.DataBean, even though 25 of their
         * fields share names and types. Converting between them means copying each field by hand
         * or with a name-based tool.
         */
        public static class DataBean {

            private String brand_title;
            private String main_img;
            private String main_img_path;
            private String core_features;
            private String intro_info;
            private String brand_nm;
            /**
             * brands_id and brand_id are independent ints that read 0 when never set.
             */
            private int brands_id;
            private int expenses_type;
            /**
             * item_detail_imgs holds one string, and no splitting or parsing is done here.
             */
            private String item_detail_imgs;
            private String contract_addr;
            private String contracter_phone;
            private String ord_main_img;
            private String logo;
            private String logo_path;
            /**
             * brand_id stays 0 until set, so code that uses it as a key must treat 0 as possibly
             * unset.
             */
            private int brand_id;
            private String ord_logo;
            private String contracter_nm;
            /**
             * appr_status and status are independent strings; setting one leaves the other as it
             * was.
             */
            private String appr_status;
            private String appr_msg;
            private String status;
            private String expenses;
            /**
             * ins_dtm and mod_dtm are plain longs with no unit conversion or ordering check in
             * this class.
             */
            private long ins_dtm;
            private long mod_dtm;
            /**
             * clk_cnt and shop_count default to 0 and accept any int, including negative values.
             */
            private int clk_cnt;
            private int shop_count;

            public String getLogo_path() {
                return logo_path;
            }

            public void setLogo_path(String logo_path) {
                this.logo_path = logo_path;
            }

            public String getMain_img_path() {
                return main_img_path;
            }

            public void setMain_img_path(String main_img_path) {
                this.main_img_path = main_img_path;
            }

            public String getCore_features() {
                return core_features;
            }

            public void setCore_features(String core_features) {
                this.core_features = core_features;
            }

            public String getIntro_info() {
                return intro_info;
            }

            public void setIntro_info(String intro_info) {
                this.intro_info = intro_info;
            }

            public String getBrand_nm() {
                return brand_nm;
            }

            public void setBrand_nm(String brand_nm) {
                this.brand_nm = brand_nm;
            }

            public int getBrands_id() {
                return brands_id;
            }

            public void setBrands_id(int brands_id) {
                this.brands_id = brands_id;
            }

            public int getExpenses_type() {
                return expenses_type;
            }

            public void setExpenses_type(int expenses_type) {
                this.expenses_type = expenses_type;
            }

            public String getItem_detail_imgs() {
                return item_detail_imgs;
            }

            public void setItem_detail_imgs(String item_detail_imgs) {
                this.item_detail_imgs = item_detail_imgs;
            }

            public String getContract_addr() {
                return contract_addr;
            }

            public void setContract_addr(String contract_addr) {
                this.contract_addr = contract_addr;
            }

            public String getContracter_phone() {
                return contracter_phone;
            }

            public void setContracter_phone(String contracter_phone) {
                this.contracter_phone = contracter_phone;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public long getIns_dtm() {
                return ins_dtm;
            }

            public void setIns_dtm(long ins_dtm) {
                this.ins_dtm = ins_dtm;
            }

            public int getClk_cnt() {
                return clk_cnt;
            }

            public void setClk_cnt(int clk_cnt) {
                this.clk_cnt = clk_cnt;
            }

            public String getOrd_main_img() {
                return ord_main_img;
            }

            public void setOrd_main_img(String ord_main_img) {
                this.ord_main_img = ord_main_img;
            }

            public int getShop_count() {
                return shop_count;
            }

            public void setShop_count(int shop_count) {
                this.shop_count = shop_count;
            }

            public String getAppr_msg() {
                return appr_msg;
            }

            public void setAppr_msg(String appr_msg) {
                this.appr_msg = appr_msg;
            }

            public int getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public String getBrand_title() {
                return brand_title;
            }

            public void setBrand_title(String brand_title) {
                this.brand_title = brand_title;
            }

            public String getOrd_logo() {
                return ord_logo;
            }

            public void setOrd_logo(String ord_logo) {
                this.ord_logo = ord_logo;
            }

            public String getContracter_nm() {
                return contracter_nm;
            }

            public void setContracter_nm(String contracter_nm) {
                this.contracter_nm = contracter_nm;
            }

            public String getMain_img() {
                return main_img;
            }

            public void setMain_img(String main_img) {
                this.main_img = main_img;
            }

            public String getAppr_status() {
                return appr_status;
            }

            public void setAppr_status(String appr_status) {
                this.appr_status = appr_status;
            }

            public long getMod_dtm() {
                return mod_dtm;
            }

            public void setMod_dtm(long mod_dtm) {
                this.mod_dtm = mod_dtm;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExpenses() {
                return expenses;
            }

            public void setExpenses(String expenses) {
                this.expenses = expenses;
            }
        }
    }

    /**
     * Post holds only two strings. Both start as null, and the setters accept null or empty text
     * without complaint.
     */
    public static class Post {
        private String brandName;
        /**
         * type is free text rather than an enum, so this class accepts any string and enforces no
         * set of allowed values.
         */
        private String type;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
