/*
 * Holds one shop entry as a flat object: name, rent and fee values, layout, location, up to six
 * media ids, owner contact, map position, a user id and an optional shop id. The outer class has
 * no members and only names the nested Post type. Every field except userId is a String, so
 * amounts, areas, floors and coordinates are carried as text. The setters store whatever string
 * they receive, including null or empty, and nothing here parses or validates it. Fields that are
 * never set stay null, and userId stays 0.
 */
package com.evdenix.tm.bean;

public class EntrustRentBen {

    /**
     * Post is static and needs no enclosing EntrustRentBen instance.
     */
    public static class Post{

        private String shopName;
        /**
         * rent, propertyFee and transferFee are text, so a value such as "3500" is kept exactly as
         * written. A caller who needs arithmetic must parse it first.
         */
        private String rent;
        private String payMethod;
        /**
         * letTime and payMethod are stored as given; no format or allowed value is checked here.
         */
        private String letTime;
        private String propertyFee;
        private String transferFee;
        /**
         * houseLet, businessType, fitUp and shopType are separate strings, each set and read on
         * its own with no dependency between them.
         */
        private String houseLet;
        private String businessType;
        private String fitUp;
        private String shopType;
        /**
         * matches and isMainRoad are strings rather than a list or a boolean, so any encoding of
         * their values is up to whoever sets them.
         */
        private String matches;
        private String isMainRoad;
        /**
         * city, area, road, cqAddr and detailAddr are five independent strings. None is derived
         * from another, so changing city leaves an earlier road or detailAddr in place.
         */
        private String city;
        private String area;
        private String road;
        private String cqAddr;
        private String detailAddr;
        private String infomation;
        /**
         * shopArea, floor and allFloor are stored as text and are never compared or parsed in this
         * class.
         */
        private String shopArea;
        private String floor;
        private String allFloor;
        /**
         * mediaId through mediaId5 are six separate fields rather than an array. Each slot is set
         * and read through its own accessor, and an unused slot stays null.
         */
        private String mediaId;
        private String mediaId1;
        private String mediaId2;
        private String mediaId3;
        private String mediaId4;
        private String mediaId5;
        /**
         * userId is the only primitive field. It reads 0 when never set, so a missing user and a
         * user with id 0 look the same.
         */
        private int userId;
        /**
         * ownerName and ownerPhone are stored exactly as given, with no format check on the phone
         * text.
         */
        private String ownerName;
        private String ownerPhone;
        /**
         * positionX and positionY are two strings with no pairing enforced, so one can be set
         * while the other stays null.
         */
        private String positionX;
        private String positionY;
        /**
         * Set only when an existing shop is edited; null for a new shop.
         */
        private String shopId;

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

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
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

        public String getHouseLet() {
            return houseLet;
        }

        public void setHouseLet(String houseLet) {
            this.houseLet = houseLet;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getFitUp() {
            return fitUp;
        }

        public void setFitUp(String fitUp) {
            this.fitUp = fitUp;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getMatches() {
            return matches;
        }

        public void setMatches(String matches) {
            this.matches = matches;
        }

        public String getIsMainRoad() {
            return isMainRoad;
        }

        public void setIsMainRoad(String isMainRoad) {
            this.isMainRoad = isMainRoad;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getCqAddr() {
            return cqAddr;
        }

        public void setCqAddr(String cqAddr) {
            this.cqAddr = cqAddr;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getInfomation() {
            return infomation;
        }

        public void setInfomation(String infomation) {
            this.infomation = infomation;
        }

        public String getShopArea() {
            return shopArea;
        }

        public void setShopArea(String shopArea) {
            this.shopArea = shopArea;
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

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getMediaId1() {
            return mediaId1;
        }

        public void setMediaId1(String mediaId1) {
            this.mediaId1 = mediaId1;
        }

        public String getMediaId2() {
            return mediaId2;
        }

        public void setMediaId2(String mediaId2) {
            this.mediaId2 = mediaId2;
        }

        public String getMediaId3() {
            return mediaId3;
        }

        public void setMediaId3(String mediaId3) {
            this.mediaId3 = mediaId3;
        }

        public String getMediaId4() {
            return mediaId4;
        }

        public void setMediaId4(String mediaId4) {
            this.mediaId4 = mediaId4;
        }

        public String getMediaId5() {
            return mediaId5;
        }

        public void setMediaId5(String mediaId5) {
            this.mediaId5 = mediaId5;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public String getPositionX() {
            return positionX;
        }

        public void setPositionX(String positionX) {
            this.positionX = positionX;
        }

        public String getPositionY() {
            return positionY;
        }

        public void setPositionY(String positionY) {
            this.positionY = positionY;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
