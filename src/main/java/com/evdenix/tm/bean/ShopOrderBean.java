/*
 * Holds the reply listing bookings on the user's shops: the top-level data is a list with one
 * entry per shop. Each entry nests that shop's area, its rent and a list of bookings, and each
 * booking lists the users behind it by nickname. Values are only stored and returned, with no
 * checks, and lists and nested objects are null until set.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * Bookings made on the user's own shops, grouped by shop.
 */
public class ShopOrderBean {

    /**
     * One element per shop; the getter returns this same List object, so a caller that changes it
     * changes the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String shopName;
        private String cqAddr;
        private String img1;
        private String city;
        /**
         * Area and rent each sit in a one-field wrapper, so reading them takes two steps, for
         * example getShopRent().getRent(), and the outer object may be null.
         */
        private ShopPropertyBean shopProperty;
        private ShopRentBean shopRent;
        private List<ShopBesListBean> shopBesList;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCqAddr() {
            return cqAddr;
        }

        public void setCqAddr(String cqAddr) {
            this.cqAddr = cqAddr;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public ShopPropertyBean getShopProperty() {
            return shopProperty;
        }

        public void setShopProperty(ShopPropertyBean shopProperty) {
            this.shopProperty = shopProperty;
        }

        public ShopRentBean getShopRent() {
            return shopRent;
        }

        public void setShopRent(ShopRentBean shopRent) {
            this.shopRent = shopRent;
        }

        public List<ShopBesListBean> getShopBesList() {
            return shopBesList;
        }

        public void setShopBesList(List<ShopBesListBean> shopBesList) {
            this.shopBesList = shopBesList;
        }

        public static class ShopPropertyBean {

            private String shopArea;

            public String getShopArea() {
                return shopArea;
            }

            public void setShopArea(String shopArea) {
                this.shopArea = shopArea;
            }
        }

        public static class ShopRentBean {

            private String rent;

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }
        }

        /**
         * One booking: its int id reads 0 when never set, and createTime is kept as text with no
         * parsing.
         */
        public static class ShopBesListBean {

            private int id;
            private String createTime;
            /**
             * The users tied to this booking; only their nickname is kept.
             */
            private List<UserListBean> userList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }

            /**
             * Single-field holder for one entry of userList.
             */
            public static class UserListBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
