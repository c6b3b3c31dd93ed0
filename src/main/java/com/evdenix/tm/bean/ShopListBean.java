/*
 * Models a shop search as two plain holders: Post carries the filter values and the page number
 * sent with a query, and Get wraps one reply whose data holds the list of shop rows. Nothing here
 * checks, parses or converts a value. Every setter stores its argument as given and every getter
 * hands back the same reference, so a list read through a getter and then changed also changes the
 * bean. Fields never set stay null, or 0 for the int fields.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * Shop search: the query (Post) and one page of results (Get).
 */
public class ShopListBean {

    /**
     * Query side: each filter is kept as the raw value to send, so an empty string and null stay
     * distinct here and nothing in this class decides which of them means no filter.
     */
    public static class Post {

        private String poiAddr;
        private String city;
        private String cityNm;
        private String area;
        private String road;
        private String houseType;
        private String floor;
        /**
         * These two list filters can hold several values at once; they are null until set, not
         * empty lists.
         */
        private List<String> matching;
        private List<String> shopType;
        /**
         * Area and price bounds are strings, so nothing here checks that the minimum is below the
         * maximum or that either one is a number.
         */
        private String minArea;
        private String maxArea;
        private String minPrice;
        private String maxPrice;
        /**
         * An int, so a Post whose page is never set carries page 0.
         */
        private int pageNum;

        public String getPoiAddr() {
            return poiAddr;
        }

        public void setPoiAddr(String poiAddr) {
            this.poiAddr = poiAddr;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityNm() {
            return cityNm;
        }

        public void setCityNm(String cityNm) {
            this.cityNm = cityNm;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRoad() {
            return road;
        }

        public void setRoad(String road) {
            this.road = road;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public List<String> getMatching() {
            return matching;
        }

        public void setMatching(List<String> matching) {
            this.matching = matching;
        }

        public List<String> getShopType() {
            return shopType;
        }

        public void setShopType(List<String> shopType) {
            this.shopType = shopType;
        }

        public String getMinArea() {
            return minArea;
        }

        public void setMinArea(String minArea) {
            this.minArea = minArea;
        }

        public String getMaxArea() {
            return maxArea;
        }

        public void setMaxArea(String maxArea) {
            this.maxArea = maxArea;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * Reply side: the rows sit two levels down, in getData().getDataList(), and either level is
     * null until it is set.
     */
    public static class Get {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private List<DataListBean> dataList;

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * One shop row of the result page; rent and shopArea stay text, so any unit or
             * formatting is whatever the value itself contains.
             */
            public static class DataListBean {

                /**
                 * id and defaultPosition are ints, so a row where they were never set reads as 0
                 * rather than null.
                 */
                private int id;
                private String shopName;
                private String shopArea;
                private String rent;
                private String detailAddr;
                private String createTime;
                /**
                 * img1 holds the image reference as a plain string; nothing here builds a full URL
                 * from it.
                 */
                private String img1;
                private int defaultPosition;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getRent() {
                    return rent;
                }

                public void setRent(String rent) {
                    this.rent = rent;
                }

                public String getDetailAddr() {
                    return detailAddr;
                }

                public void setDetailAddr(String detailAddr) {
                    this.detailAddr = detailAddr;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImg1() {
                    return img1;
                }

                public void setImg1(String img1) {
                    this.img1 = img1;
                }

                public int getDefaultPosition() {
                    return defaultPosition;
                }

                public void setDefaultPosition(int defaultPosition) {
                    this.defaultPosition = defaultPosition;
                }
            }
        }
    }
}
