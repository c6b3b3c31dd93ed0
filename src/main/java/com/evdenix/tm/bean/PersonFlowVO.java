/*
 * Pairs a request and a reply for a location analysis. PostVO carries a user id and a poi id, and
 * GetVO returns the results for that poi as separate parts: four single objects (the poi itself,
 * two chart objects and a shop count and rent pair) and six lists of rows. Every part stays null
 * until set, and each getter returns the stored object, not a copy. A caller must therefore check
 * each part before reading it, and an edit to a returned list changes the reply itself. Numeric
 * fields are primitives and read 0 or 0.0 when unset.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * Request (PostVO) and reply (GetVO) of the site analysis for one query id.
 */
public class PersonFlowVO {

    /**
     * Request side: only two String ids, with no check in this class, so a null or malformed id is
     * kept as given.
     */
    public static class PostVO {

        private String userId;
        private String poiId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPoiId() {
            return poiId;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }
    }

    /**
     * Reply side. Its parts are independent, so one may be filled while another is null, and
     * nothing here links a list row back to the poi.
     */
    public static class GetVO {

        /**
         * The queried point itself; its poiId can be compared with the one sent in PostVO.
         */
        private PoiBean poi;
        private Chart2Bean chart2;
        private Chart3Bean chart3;
        /**
         * Note the nesting: getShopCountRent() returns the ShopCountRentBean, whose own
         * getShopCountRent() returns a String.
         */
        private ShopCountRentBean shopCountRent;
        /**
         * Each element is one DataListBean of two double bounds and a double count.
         */
        private List<DataListBean> dataList;
        /**
         * Hour rows and week rows share a two-field shape but are separate types, keyed by
         * gridHour or gridWeek.
         */
        private List<PersonHoursBean> personHours;
        private List<PersonWeeksBean> personWeeks;
        private List<Chart4Bean> chart4;
        /**
         * elme and cai each hold their own element type, and every element carries its own
         * latitude and longitude pair.
         */
        private List<ElmeBean> elme;
        private List<CaiBean> cai;

        public PoiBean getPoi() {
            return poi;
        }

        public void setPoi(PoiBean poi) {
            this.poi = poi;
        }

        public Chart2Bean getChart2() {
            return chart2;
        }

        public void setChart2(Chart2Bean chart2) {
            this.chart2 = chart2;
        }

        public Chart3Bean getChart3() {
            return chart3;
        }

        public void setChart3(Chart3Bean chart3) {
            this.chart3 = chart3;
        }

        public ShopCountRentBean getShopCountRent() {
            return shopCountRent;
        }

        public void setShopCountRent(ShopCountRentBean shopCountRent) {
            this.shopCountRent = shopCountRent;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public List<PersonHoursBean> getPersonHours() {
            return personHours;
        }

        public void setPersonHours(List<PersonHoursBean> personHours) {
            this.personHours = personHours;
        }

        public List<PersonWeeksBean> getPersonWeeks() {
            return personWeeks;
        }

        public void setPersonWeeks(List<PersonWeeksBean> personWeeks) {
            this.personWeeks = personWeeks;
        }

        public List<Chart4Bean> getChart4() {
            return chart4;
        }

        public void setChart4(List<Chart4Bean> chart4) {
            this.chart4 = chart4;
        }

        public List<ElmeBean> getElme() {
            return elme;
        }

        public void setElme(List<ElmeBean> elme) {
            this.elme = elme;
        }

        public List<CaiBean> getCai() {
            return cai;
        }

        public void setCai(List<CaiBean> cai) {
            this.cai = cai;
        }

        public static class PoiBean {

            private String poiId;
            /**
             * Latitude and longitude as doubles, with no range check here, so 0.0 may simply mean
             * the value was never set.
             */
            private double pWgs84Lat;
            private double pWgs84Lng;
            private String poiType;
            private String poiAddress;

            public String getPoiId() {
                return poiId;
            }

            public void setPoiId(String poiId) {
                this.poiId = poiId;
            }

            /**
             * The accessors spell the prefix with a capital P (getPWgs84Lat) while the field keeps
             * a lowercase p, so searching for the field name alone does not find them.
             */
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
        }

        /**
         * All three values are doubles, so a fractional count survives without rounding.
         */
        public static class DataListBean {

            private double oriMiny;
            private double oriMaxx;
            private double count;

            public double getOriMiny() {
                return oriMiny;
            }

            public void setOriMiny(double oriMiny) {
                this.oriMiny = oriMiny;
            }

            public double getOriMaxx() {
                return oriMaxx;
            }

            public void setOriMaxx(double oriMaxx) {
                this.oriMaxx = oriMaxx;
            }

            public double getCount() {
                return count;
            }

            public void setCount(double count) {
                this.count = count;
            }
        }

        public static class Chart2Bean {

            /**
             * Two int counts with no stored total. A share must be computed by the caller, and
             * with home 30 and work 70, home / (home + work) gives 0 in int arithmetic. Casting to
             * double first gives 0.3, and with both at 0 the int division throws
             * ArithmeticException.
             */
            private int home;
            private int work;

            public int getHome() {
                return home;
            }

            public void setHome(int home) {
                this.home = home;
            }

            public int getWork() {
                return work;
            }

            public void setWork(int work) {
                this.work = work;
            }
        }

        public static class Chart3Bean {

            /**
             * Eight int buckets plus two sums. Nothing here relates the two sums to the eight
             * buckets; each value is stored and read on its own.
             */
            private int a1519;
            private int a2024;
            private int a2529;
            private int a3034;
            private int a3539;
            private int a4044;
            private int a4549;
            private int a50up;
            private int maleSum;
            private int femaleSum;

            public int getA1519() {
                return a1519;
            }

            public void setA1519(int a1519) {
                this.a1519 = a1519;
            }

            public int getA2024() {
                return a2024;
            }

            public void setA2024(int a2024) {
                this.a2024 = a2024;
            }

            public int getA2529() {
                return a2529;
            }

            public void setA2529(int a2529) {
                this.a2529 = a2529;
            }

            public int getA3034() {
                return a3034;
            }

            public void setA3034(int a3034) {
                this.a3034 = a3034;
            }

            public int getA3539() {
                return a3539;
            }

            public void setA3539(int a3539) {
                this.a3539 = a3539;
            }

            public int getA4044() {
                return a4044;
            }

            public void setA4044(int a4044) {
                this.a4044 = a4044;
            }

            public int getA4549() {
                return a4549;
            }

            public void setA4549(int a4549) {
                this.a4549 = a4549;
            }

            public int getA50up() {
                return a50up;
            }

            public void setA50up(int a50up) {
                this.a50up = a50up;
            }

            public int getMaleSum() {
                return maleSum;
            }

            public void setMaleSum(int maleSum) {
                this.maleSum = maleSum;
            }

            public int getFemaleSum() {
                return femaleSum;
            }

            public void setFemaleSum(int femaleSum) {
                this.femaleSum = femaleSum;
            }
        }

        public static class PersonHoursBean {

            /**
             * gridHour is a String, so rows are neither parsed nor sorted here; their order is the
             * list order as set.
             */
            private String gridHour;
            /**
             * int count per row. Summing many rows into an int wraps past 2147483647, so a long is
             * needed for large totals.
             */
            private int personCnt;

            public String getGridHour() {
                return gridHour;
            }

            public void setGridHour(String gridHour) {
                this.gridHour = gridHour;
            }

            public int getPersonCnt() {
                return personCnt;
            }

            public void setPersonCnt(int personCnt) {
                this.personCnt = personCnt;
            }
        }

        public static class PersonWeeksBean {

            /**
             * Same shape as PersonHoursBean but a separate type, so a method taking a list of one
             * cannot take a list of the other.
             */
            private String gridWeek;
            private int personCnt;

            public String getGridWeek() {
                return gridWeek;
            }

            public void setGridWeek(String gridWeek) {
                this.gridWeek = gridWeek;
            }

            public int getPersonCnt() {
                return personCnt;
            }

            public void setPersonCnt(int personCnt) {
                this.personCnt = personCnt;
            }
        }

        public static class Chart4Bean {

            private String storeNm;
            private String storeFoodCd;
            private String storeFoodType;
            private String plTypeNm;
            /**
             * storeAvg and dpAmt are ints, while dpCompCoin is a float holding about seven
             * significant digits, fewer than the doubles used for the other numbers in this class.
             */
            private int storeAvg;
            private float dpCompCoin;
            private int dpAmt;
            /**
             * Named latitude and longitude in full here, as in ElmeBean and CaiBean, unlike
             * PoiBean's pWgs84Lat and pWgs84Lng. Shared code must therefore read each type through
             * its own getters.
             */
            private double latitude;
            private double longitude;

            public String getStoreNm() {
                return storeNm;
            }

            public void setStoreNm(String storeNm) {
                this.storeNm = storeNm;
            }

            public String getStoreFoodCd() {
                return storeFoodCd;
            }

            public void setStoreFoodCd(String storeFoodCd) {
                this.storeFoodCd = storeFoodCd;
            }

            public String getStoreFoodType() {
                return storeFoodType;
            }

            public void setStoreFoodType(String storeFoodType) {
                this.storeFoodType = storeFoodType;
            }

            public String getPlTypeNm() {
                return plTypeNm;
            }

            public void setPlTypeNm(String plTypeNm) {
                this.plTypeNm = plTypeNm;
            }

            public int getStoreAvg() {
                return storeAvg;
            }

            public void setStoreAvg(int storeAvg) {
                this.storeAvg = storeAvg;
            }

            public float getDpCompCoin() {
                return dpCompCoin;
            }

            public void setDpCompCoin(float dpCompCoin) {
                this.dpCompCoin = dpCompCoin;
            }

            public int getDpAmt() {
                return dpAmt;
            }

            public void setDpAmt(int dpAmt) {
                this.dpAmt = dpAmt;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }

        public static class ElmeBean {

            /**
             * Name and address strings plus a coordinate pair. There is no id, so two entries can
             * be told apart only by these values.
             */
            private String sname;
            private String address;
            private double latitude;
            private double longitude;

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }

        public static class CaiBean {

            private String brandName;
            /**
             * Double, so a price such as 12.5 keeps its fraction; nothing here rounds it.
             */
            private double brandPrice;
            private double latitude;
            private double longitude;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public double getBrandPrice() {
                return brandPrice;
            }

            public void setBrandPrice(double brandPrice) {
                this.brandPrice = brandPrice;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }

        public static class ShopCountRentBean {

            /**
             * Both values are Strings, not numbers, so arithmetic needs parsing first. A
             * non-numeric value makes Integer.parseInt or Double.parseDouble throw
             * NumberFormatException.
             */
            private String shopCountRent;
            private String shopRent;

            public String getShopCountRent() {
                return shopCountRent;
            }

            public void setShopCountRent(String shopCountRent) {
                this.shopCountRent = shopCountRent;
            }

            public String getShopRent() {
                return shopRent;
            }

            public void setShopRent(String shopRent) {
                this.shopRent = shopRent;
            }
        }
    }
}
