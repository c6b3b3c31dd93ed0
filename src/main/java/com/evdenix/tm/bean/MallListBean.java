/*
 * Carries a list of business-circle entries. Each entry is a flat DataBean holding an address, a
 * food category and code, a city, two counts, a heat mark, a rate and a coordinate pair. Numbers
 * are primitives, so a value never set reads 0 or 0.0 and looks the same as a real zero. Strings
 * and the outer list stay null instead.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * Business circles; heat 1 marks a hot one.
 */
public class MallListBean {

    /**
     * getData returns this same list, not a copy; it is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field names mix snake_case and camelCase, and each accessor mirrors its field, e.g.
         * detail_addr has getDetail_addr.
         */
        private String detail_addr;
        private String store_food_type;
        private String store_food_cd;
        private String city;
        private int peopleFlow;
        private int shopCount;
        /**
         * Plain int with no range check in this class, which never tests it itself.
         */
        private int heat;
        /**
         * Double, so fractional rates keep their precision; no bounds are enforced here.
         */
        private double rate;
        /**
         * position_x and position_y form one coordinate pair. Both default to 0.0, so an unset
         * point cannot be told apart from one at 0,0.
         */
        private double position_x;
        private double position_y;

        public String getDetail_addr() {
            return detail_addr;
        }

        public void setDetail_addr(String detail_addr) {
            this.detail_addr = detail_addr;
        }

        public String getStore_food_type() {
            return store_food_type;
        }

        public void setStore_food_type(String store_food_type) {
            this.store_food_type = store_food_type;
        }

        public String getStore_food_cd() {
            return store_food_cd;
        }

        public void setStore_food_cd(String store_food_cd) {
            this.store_food_cd = store_food_cd;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getPeopleFlow() {
            return peopleFlow;
        }

        public void setPeopleFlow(int peopleFlow) {
            this.peopleFlow = peopleFlow;
        }

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getPosition_x() {
            return position_x;
        }

        public void setPosition_x(double position_x) {
            this.position_x = position_x;
        }

        public double getPosition_y() {
            return position_y;
        }

        public void setPosition_y(double position_y) {
            this.position_y = position_y;
        }
    }
}
