/*
 * Holds one page of a paged listing: page counters at the top and a list of per-item records in
 * the nested DataListBean. No method computes anything; every getter returns its field as stored
 * and every setter overwrites it, so both levels are filled field by field and read back
 * unchanged. Nothing here links totalPageCnt and currentPage to the size of dataList, or checks
 * that currentPage lies within the page count.
 */
package com.evdenix.tm.bean;

import java.util.List;

public class MyShopBean {

    private int totalPageCnt;
    private int currentPage;
    /**
     * Null until setDataList is called, so callers must guard before iterating; an empty list and
     * null are distinct states here.
     */
    private List<DataListBean> dataList;

    public int getTotalPageCnt() {
        return totalPageCnt;
    }

    public void setTotalPageCnt(int totalPageCnt) {
        this.totalPageCnt = totalPageCnt;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
     * this bean and by any other holder of the same list.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A static nested class, so it can be created without a MyShopBean instance; its fields are
     * independent of one another and no setter validates its input.
     */
    public static class DataListBean {

        private int shopId;
        private String shopName;
        private int userId;
        /**
         * Declared as Object, so any value type may be stored here and readers must check the
         * runtime type before casting; the same holds for downUserId, parentUser and city.
         */
        private Object userName;
        private String img1;
        private String createTime;
        /**
         * The rent is kept as text rather than a number, so arithmetic or numeric sorting on it
         * needs parsing first, and a non-numeric string is accepted as is.
         */
        private String rent;
        private int onShelf;
        private Object downUserId;
        private Object parentUser;
        private int readTime;
        private int counts;
        private int countPrice;
        private String shopArea;
        private String cqAddr;
        private Object city;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public int getOnShelf() {
            return onShelf;
        }

        public void setOnShelf(int onShelf) {
            this.onShelf = onShelf;
        }

        public Object getDownUserId() {
            return downUserId;
        }

        public void setDownUserId(Object downUserId) {
            this.downUserId = downUserId;
        }

        public Object getParentUser() {
            return parentUser;
        }

        public void setParentUser(Object parentUser) {
            this.parentUser = parentUser;
        }

        public int getReadTime() {
            return readTime;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public int getCountPrice() {
            return countPrice;
        }

        public void setCountPrice(int countPrice) {
            this.countPrice = countPrice;
        }

        public String getShopArea() {
            return shopArea;
        }

        public void setShopArea(String shopArea) {
            this.shopArea = shopArea;
        }

        public String getCqAddr() {
            return cqAddr;
        }

        public void setCqAddr(String cqAddr) {
            this.cqAddr = cqAddr;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }
    }

}
