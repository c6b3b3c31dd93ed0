/*
 * Groups two static nested holders that can each be created without an outer SelectAnalyVO. VOPost
 * collects location and filter parameters with preset defaults, and VOGet holds result, uuid and
 * analysisType strings. Apart from VOPost.toString, every method is a plain accessor.
 */
package com.evdenix.tm.bean;

public class SelectAnalyVO {
    public static class VOPost {
        /**
         * Field initializers give a new VOPost these values before any setter runs: pPoi is empty,
         * pScope is "2" and pCity is "beijing". Below, shopRentMin is "10000" and shopRentMax is
         * "20000". The coordinates start at 0.0 and the remaining strings at null.
         */
        private String pPoi = "";
        private String pScope = "2";
        private double pWgs84Lat;
        private double pWgs84Lng;
        private String pWgs84;
        private String pCity = "beijing";
        private String poiType;
        private String poiAddress;

        /**
         * Min and max are strings set independently, so nothing here stops min exceeding max or
         * rejects a non-numeric value.
         */
        public String getShopRentMax() {
            return shopRentMax;
        }

        public void setShopRentMax(String shopRentMax) {
            this.shopRentMax = shopRentMax;
        }

        public String getShopRentMin() {
            return shopRentMin;
        }

        public void setShopRentMin(String shopRentMin) {
            this.shopRentMin = shopRentMin;
        }

        private String shopRentMax = "20000";
        private String shopRentMin = "10000";

        @Override
        public String toString() {
            return getPWgs84() + " " + getPWgs84Lat() + " " + getPWgs84Lng();
        }

        private String poiArea;

        public String getPPoi() {
            return pPoi;
        }

        public void setPPoi(String pPoi) {
            this.pPoi = pPoi;
        }

        /**
         * These accessors spell the prefix in lowercase (getpScope), unlike the uppercase P of the
         * others; code that locates properties by accessor name must use this exact spelling.
         */
        public String getpScope() {
            return pScope;
        }

        public void setpScope(String pScope) {
            this.pScope = pScope;
        }

        public double getPWgs84Lat() {
            return pWgs84Lat;
        }

        public void setPWgs84Lat(double pWgs84Lat) {
            this.pWgs84Lat = pWgs84Lat;
        }

        public double getPWgs84Lng() {
            return pWgs84Lng;
        }

        public void setPWgs84Lng(double pWgs84Lng) {
            this.pWgs84Lng = pWgs84Lng;
        }

        public String getPWgs84() {
            return pWgs84;
        }

        public void setPWgs84(String pWgs84) {
            this.pWgs84 = pWgs84;
        }

        public String getPCity() {
            return pCity;
        }

        public void setPCity(String pCity) {
            this.pCity = pCity;
        }

        public String getPoiType() {
            return poiType;
        }

        public void setPoiType(String poiType) {
            this.poiType = poiType;
        }

        public String getPoiAddress() {
            return poiAddress;
        }

        public void setPoiAddress(String poiAddress) {
            this.poiAddress = poiAddress;
        }
        public String getPoiArea() {
            return poiArea;
        }

        public void setPoiArea(String poiArea) {
            this.poiArea = poiArea;
        }
    }

    public static class VOGet {
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        private String result;
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getAnalysisType() {
            return analysisType;
        }

        public void setAnalysisType(String analysisType) {
            this.analysisType = analysisType;
        }

        private String analysisType;
    }
}
