/*
 * Describes one shop for a detail view. The top level holds the collected flag hasSou, an imgurl
 * string and a single DataBean with the shop's own fields. DataBean keeps rent, area, fees,
 * floors, description, owner contact, images and place names as Strings. It keeps payMethod,
 * shopType, isMainRoad, houseLet, businessType and fitUp as ints, and the position as two doubles.
 * It also holds a matlist whose items carry only an int id. City, area and road each appear as
 * both a name and an id, the same three levels the city tree uses.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * Detail of one shop; hasSou tells whether the user has collected it.
 */
public class ShopDetailBean {

    /**
     * Primitive boolean, so an unset flag reads false. Its accessor uses the is prefix: isHasSou.
     */
    private boolean hasSou;
    /**
     * Sits beside data rather than inside it. It is read as getImgurl() on the outer bean, apart
     * from the three image fields in DataBean.
     */
    private String imgurl;
    /**
     * A single shop, not a list. It is null until set, so getData() must be checked before any
     * field is read.
     */
    private DataBean data;

    public boolean isHasSou() {
        return hasSou;
    }

    public void setHasSou(boolean hasSou) {
        this.hasSou = hasSou;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String shopName;
        /**
         * Money and size values are Strings, so they are shown exactly as given. They need parsing
         * before any comparison, and a non-numeric value makes Double.parseDouble throw
         * NumberFormatException.
         */
        private String rent;
        private String shopArea;
        private String cqAddr;
        private String letTime;
        private String propertyFee;
        private String transferFee;
        /**
         * floor and allFloor are Strings too, so checking that floor does not exceed allFloor
         * needs both parsed first. Compared as text, "10" sorts before "9".
         */
        private String floor;
        private String allFloor;
        private String infomation;
        /**
         * Owner name and phone are held with the other fields; nothing in this class formats or
         * masks them.
         */
        private String ownerName;
        private String ownerPhone;
        /**
         * Three separate image strings rather than a list, so counting a shop's images means
         * checking each one for null.
         */
        private String img1;
        private String img2;
        private String img3;
        /**
         * Names and ids are separate fields with no link kept between them, so setting cityId
         * leaves cityName unchanged.
         */
        private String cityName;
        private String areaName;
        private String roadName;
        private String cityId;
        private String areaId;
        private String roadId;
        /**
         * Coded values are plain ints. An unset one reads 0, so the class cannot tell an unset
         * code from a real code of 0.
         */
        private int payMethod;
        private int shopType;
        private int isMainRoad;
        private int houseLet;
        private int businessType;
        private int fitUp;
        /**
         * positionX and positionY default to 0.0, so an unset position looks like the point 0,0.
         */
        private double positionX;
        private double positionY;
        /**
         * Null until set, and each element holds only an id.
         */
        private List<MatlistBean> matlist;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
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

        public String getLetTime() {
            return letTime;
        }

        public void setLetTime(String letTime) {
            this.letTime = letTime;
        }

        public String getPropertyFee() {
            return propertyFee;
        }

        public void setPropertyFee(String propertyFee) {
            this.propertyFee = propertyFee;
        }

        public String getTransferFee() {
            return transferFee;
        }

        public void setTransferFee(String transferFee) {
            this.transferFee = transferFee;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getAllFloor() {
            return allFloor;
        }

        public void setAllFloor(String allFloor) {
            this.allFloor = allFloor;
        }

        public String getInfomation() {
            return infomation;
        }

        public void setInfomation(String infomation) {
            this.infomation = infomation;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public int getIsMainRoad() {
            return isMainRoad;
        }

        public void setIsMainRoad(int isMainRoad) {
            this.isMainRoad = isMainRoad;
        }

        public int getHouseLet() {
            return houseLet;
        }

        public void setHouseLet(int houseLet) {
            this.houseLet = houseLet;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getFitUp() {
            return fitUp;
        }

        public void setFitUp(int fitUp) {
            this.fitUp = fitUp;
        }

        public double getPositionX() {
            return positionX;
        }

        public void setPositionX(double positionX) {
            this.positionX = positionX;
        }

        public double getPositionY() {
            return positionY;
        }

        public void setPositionY(double positionY) {
            this.positionY = positionY;
        }

        public List<MatlistBean> getMatlist() {
            return matlist;
        }

        public void setMatlist(List<MatlistBean> matlist) {
            this.matlist = matlist;
        }

        /**
         * Holds just an int id. No equals is defined here, so two entries with the same id are
         * still unequal objects under the default identity check.
         */
        public static class MatlistBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
