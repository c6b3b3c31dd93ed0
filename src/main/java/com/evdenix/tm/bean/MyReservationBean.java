/*
 * Holds a user's list of bookings, where each DataBean only wraps one InfoBean describing the
 * booked shop. Reading a shop name takes two hops: getData().get(i).getInfo().getShopName(). Both
 * the list and each info stay null until set, so a caller must check both before reading.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * The user's bookings; info is the booked shop.
 */
public class MyReservationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only member of DataBean. A booking whose info was never set returns null here.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * Same shop fields as a collection entry, minus the int id, plus the two time strings.
             */
            private String shopName;
            private String shopArea;
            private String detailAddr;
            private String rent;
            /**
             * letTime and createTime stay Strings, and no date parsing or ordering happens in this
             * class. Sorting bookings by time therefore needs both parsed first, because comparing
             * them as text orders by characters, not by dates.
             */
            private String letTime;
            private String createTime;
            private String cityId;
            private String img1;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopArea() {
                return shopArea;
            }

            public void setShopArea(String shopArea) {
                this.shopArea = shopArea;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public void setDetailAddr(String detailAddr) {
                this.detailAddr = detailAddr;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public String getLetTime() {
                return letTime;
            }

            public void setLetTime(String letTime) {
                this.letTime = letTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getImg1() {
                return img1;
            }

            public void setImg1(String img1) {
                this.img1 = img1;
            }
        }
    }
}
