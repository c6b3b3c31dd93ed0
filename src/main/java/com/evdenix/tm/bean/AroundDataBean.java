/*
 * Plain data holders for points around a point of interest, with no logic beyond getters and
 * setters. Post carries a user id and a poi id, and is static nested, so it can be built alone.
 * Get groups a PoiBean describing the point itself, one int count per category and one list of
 * place beans per category. Get and each bean inside it are inner classes, so creating one with
 * new needs an enclosing instance: an AroundDataBean for Get, a Get for the rest. Nothing checks
 * or derives values; each getter returns exactly what its setter last stored.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * Only a container for the nested classes; it declares no fields or methods of its own.
 */
public class AroundDataBean {

    /**
     * Static nested, so new AroundDataBean.Post() works without an AroundDataBean instance. userId
     * starts at 0 and poiId at null until set.
     */
    public static class Post{
        /**
         * A primitive int, so an unset user id reads as 0 and cannot be told apart from a real 0.
         */
        private int userId;
        /**
         * Kept as given; nothing checks its format, length or whether it is empty.
         */
        private String poiId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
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
     * Non-static inner class: outside AroundDataBean it is created as outer.new Get(), and each
     * instance keeps a reference to its enclosing AroundDataBean. Until setters run, every count
     * is 0 and poi and every list are null.
     */
    public class Get {


        /**
         * Null until setPoi runs; code reading poi fields through getPoi must handle that case.
         */
        private PoiBean poi;
        /**
         * buscount
         * 周边公交车站个数
         */
        private int buscount;
        //周边地铁数量
        private int subwaycount;
        //周边学校数量
        private int schoolcount;
        /**
         * marketcount
         * 周边大型超市
         */
        private int marketcount;
        /**
         * hospitalcount
         * 大型医院
         */
        private int hospitalcount;
        /**
         * buildingcount
         * 周边高楼
         */
        private int buildingcount;
        //停车场
        private int parkingcount;
        //楼盘
        private int housecount;

        /**
         * marketdata
         * 周边超市数据
         */
        private List<MarketdataBean> marketdata;
        /**
         * busdata
         * 周边公交车站
         */
        private List<BusdataBean> busdata;
        /**
         * buildingdata
         * 周边建筑物
         */
        private List<BuildingdataBean> buildingdata;

        //周边写字楼
        private List<HousedataBean> housedata;
        //周边学校数据
        private List<SchooldataBean> schooldata;
        //周边地铁
        private List<SubwaydataBean> subwaydata;
        //医院数据
        private List<HospitaldataBean> hospitaldata;
        //停车场信息
        private List<ParkingdataBean> parkingdata;


        public int getSchoolcount() {
            return schoolcount;
        }

        public void setSchoolcount(int schoolcount) {
            this.schoolcount = schoolcount;
        }

        public int getSubwaycount() {
            return subwaycount;
        }

        public void setSubwaycount(int subwaycount) {
            this.subwaycount = subwaycount;
        }

        public int getMarketcount() {
            return marketcount;
        }

        public void setMarketcount(int marketcount) {
            this.marketcount = marketcount;
        }

        /**
         * Returns the stored PoiBean itself, so changes made through the returned object change
         * this Get's poi.
         */
        public PoiBean getPoi() {
            return poi;
        }

        public void setPoi(PoiBean poi) {
            this.poi = poi;
        }

        public int getBuildingcount() {
            return buildingcount;
        }

        public void setBuildingcount(int buildingcount) {
            this.buildingcount = buildingcount;
        }

        public int getParkingcount() {
            return parkingcount;
        }

        public void setParkingcount(int parkingcount) {
            this.parkingcount = parkingcount;
        }

        public int getHousecount() {
            return housecount;
        }

        public void setHousecount(int housecount) {
            this.housecount = housecount;
        }

        public int getHospitalcount() {
            return hospitalcount;
        }

        public void setHospitalcount(int hospitalcount) {
            this.hospitalcount = hospitalcount;
        }

        public int getBuscount() {
            return buscount;
        }

        public void setBuscount(int buscount) {
            this.buscount = buscount;
        }

        /**
         * Returns the stored list itself, not a copy; adding to the returned list changes what
         * later calls see.
         */
        public List<SubwaydataBean> getSubwaydata() {
            return subwaydata;
        }

        /**
         * Keeps the caller's reference; passing null clears the field and no copy is taken.
         */
        public void setSubwaydata(List<SubwaydataBean> subwaydata) {
            this.subwaydata = subwaydata;
        }

        public List<BuildingdataBean> getBuildingdata() {
            return buildingdata;
        }

        public void setBuildingdata(List<BuildingdataBean> buildingdata) {
            this.buildingdata = buildingdata;
        }

        public List<BusdataBean> getBusdata() {
            return busdata;
        }

        public void setBusdata(List<BusdataBean> busdata) {
            this.busdata = busdata;
        }

        public List<HousedataBean> getHousedata() {
            return housedata;
        }

        public void setHousedata(List<HousedataBean> housedata) {
            this.housedata = housedata;
        }

        public List<SchooldataBean> getSchooldata() {
            return schooldata;
        }

        public void setSchooldata(List<SchooldataBean> schooldata) {
            this.schooldata = schooldata;
        }

        public List<ParkingdataBean> getParkingdata() {
            return parkingdata;
        }

        public void setParkingdata(List<ParkingdataBean> parkingdata) {
            this.parkingdata = parkingdata;
        }

        public List<MarketdataBean> getMarketdata() {
            return marketdata;
        }

        public void setMarketdata(List<MarketdataBean> marketdata) {
            this.marketdata = marketdata;
        }

        public List<HospitaldataBean> getHospitaldata() {
            return hospitaldata;
        }

        public void setHospitaldata(List<HospitaldataBean> hospitaldata) {
            this.hospitaldata = hospitaldata;
        }

        /**
         * Inner class of Get, so it is created as get.new HospitaldataBean(). It has the same
         * eight fields as the other seven place beans in Get, but the types are unrelated, so one
         * cannot be assigned where another is expected.
         */
        public class HospitaldataBean {

            private String id;
            private String name;
            private String address;
            /**
             * A single String; nothing here splits it into coordinates or checks its form.
             */
            private String location;
            /**
             * An int, so it cannot hold fractions; no unit is fixed by this class.
             */
            private int distance;
            /**
             * walkDuration and carDuration are stored alongside distance, with no speed or formula
             * linking the three.
             */
            private int walkDuration;
            private int carDuration;
            /**
             * Typed Object, so it accepts any value; callers must check the runtime type before
             * casting.
             */
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }


        /**
         * Same field set as HospitaldataBean; these items fill marketdata and need a Get instance
         * to be created.
         */
        public class MarketdataBean {

            private String id;
            private String name;
            private String address;
            private String location;
            /**
             * Used as stored; this class never sorts market entries by distance.
             */
            private int distance;
            private int walkDuration;
            private int carDuration;
            /**
             * Object-typed like its siblings; any value passed to the setter is kept unchanged.
             */
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }

        /**
         * Same shape as the other place beans; items of parkingdata, created as get.new
         * ParkingdataBean().
         */
        public class ParkingdataBean {

            private String id;
            private String name;
            private String address;
            private String location;
            /**
             * distance and the two durations default to 0, so an entry set with only a name
             * reports zero distance.
             */
            private int distance;
            private int walkDuration;
            private int carDuration;
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }

        /**
         * Items of schooldata; as an inner class of Get each instance holds a reference to its
         * Get.
         */
        public class SchooldataBean {

            private String id;
            private String name;
            private String address;
            private String location;
            /**
             * No check ties distance to walkDuration or carDuration; each is set on its own.
             */
            private int distance;
            private int walkDuration;
            private int carDuration;
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }

        /**
         * Items of housedata, with the same eight fields as the other place beans.
         */
        public class HousedataBean {

            private String id;
            private String name;
            private String address;
            private String location;
            private int distance;
            private int walkDuration;
            private int carDuration;
            /**
             * Object-typed like every parking_type here; its runtime type depends on what the
             * setter was given.
             */
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }


        /**
         * Items of busdata; an inner class, created through a Get instance.
         */
        public class BusdataBean {

            private String id;
            private String name;
            private String address;
            /**
             * Location text for the stop, kept as a plain String.
             */
            private String location;
            private int distance;
            private int walkDuration;
            private int carDuration;
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }

        /**
         * Items of buildingdata; same fields and accessors as the other seven place beans.
         */
        public class BuildingdataBean {

            private String id;
            private String name;
            private String address;
            private String location;
            /**
             * A primitive, so unlike the String fields it is never null, and reads 0 if unset.
             */
            private int distance;
            private int walkDuration;
            private int carDuration;
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }

        /**
         * Items of subwaydata, built like the other place beans and needing a Get to be created.
         */
        public class SubwaydataBean {

            private String id;
            private String name;
            private String address;
            private String location;
            /**
             * Stored as given; nothing here compares it with the distances of other entries.
             */
            private int distance;
            private int walkDuration;
            private int carDuration;
            private Object parking_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getWalkDuration() {
                return walkDuration;
            }

            public void setWalkDuration(int walkDuration) {
                this.walkDuration = walkDuration;
            }

            public int getCarDuration() {
                return carDuration;
            }

            public void setCarDuration(int carDuration) {
                this.carDuration = carDuration;
            }

            public Object getParking_type() {
                return parking_type;
            }

            public void setParking_type(Object parking_type) {
                this.parking_type = parking_type;
            }
        }

        /**
         * Inner class of Get mixing String, int, Object and List fields; ints default to 0 and the
         * rest to null, and no method links one field to another.
         */
        public class PoiBean {

            private String poiId;
            /**
             * Object-typed, so the stored value may be any type; getLeagueId returns it
             * unconverted.
             */
            private Object leagueId;
            /**
             * minLat, maxLat, minLng and maxLng are held as Object with no numeric type; nothing
             * checks that a min is at most its max.
             */
            private Object minLat;
            private Object maxLat;
            private Object minLng;
            private Object maxLng;
            /**
             * A second group of bounds kept apart from the first; the class never compares or
             * merges the two groups.
             */
            private Object minLat2;
            private Object maxLat2;
            private Object minLng2;
            private Object maxLng2;
            /**
             * A third group of bounds with its own getters and setters, independent of both other
             * groups.
             */
            private Object minLngGd;
            private Object maxLngGd;
            private Object minLatGd;
            private Object maxLatGd;
            /**
             * shopRentMin and shopRentMax are Object-typed and unchecked against each other.
             */
            private Object shopRentMin;
            private Object shopRentMax;
            private Object poiType;
            private Object pUserId;
            private Object dataSheet;
            /**
             * An int defaulting to 0; paging fields below do not read or change it.
             */
            private int totalDataCount;
            private Object pCity;
            private String pLogId;
            private Object operMsg;
            /**
             * Primitive int, read back exactly as set.
             */
            private int pCoin;
            private int pageFrom;
            private Object pWgs84;
            /**
             * pageFrom, pageTo, dataPerPage, totalPage and currentPageNum are separate ints. For
             * example, totalDataCount 45 with dataPerPage 10 would give ceil(45 / 10) = 5 pages,
             * but nothing here computes totalPage or checks it.
             */
            private int dataPerPage;
            /**
             * A single int id held apart from lstGridIds; setting one leaves the other unchanged.
             */
            private int gridId;
            private Object pPoi;
            private int pageTo;
            private Object pWgs84Lat;
            private Object pWgs84Lng;
            private int totalPage;
            private Object pScope;
            private Object poiWgs84;
            /**
             * Wildcard list: elements read back only as Object, and nothing except null can be
             * added through this reference.
             */
            private List<?> lstGridIds;
            private Object poiScope;
            private int currentPageNum;
            private Object analysisType;

            /**
             * poiCity, poiAddr and poiAddress are three separate Object fields, each with its own
             * getter and setter; setting one leaves the other two unchanged.
             */
            private Object poiCity;
            private Object poiAddr;
                private Object poiAddress;


            /**
             * poiTypeNm is separate from poiType; neither setter updates the other.
             */
            private Object poiTypeNm;
             private Object poiArea;
            /**
             * Separate from poiCity and pCity; all three can hold different values at once.
             */
            private Object poiCityNm;
            public String getPoiId() {
                return poiId;
            }

            public void setPoiId(String poiId) {
                this.poiId = poiId;
            }

            public Object getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(Object leagueId) {
                this.leagueId = leagueId;
            }

            public Object getMinLat() {
                return minLat;
            }

            public void setMinLat(Object minLat) {
                this.minLat = minLat;
            }

            public Object getMaxLat() {
                return maxLat;
            }

            public void setMaxLat(Object maxLat) {
                this.maxLat = maxLat;
            }

            public Object getMinLng() {
                return minLng;
            }

            public void setMinLng(Object minLng) {
                this.minLng = minLng;
            }

            public Object getMaxLng() {
                return maxLng;
            }

            public void setMaxLng(Object maxLng) {
                this.maxLng = maxLng;
            }

            public Object getMinLat2() {
                return minLat2;
            }

            public void setMinLat2(Object minLat2) {
                this.minLat2 = minLat2;
            }

            public Object getMaxLat2() {
                return maxLat2;
            }

            public void setMaxLat2(Object maxLat2) {
                this.maxLat2 = maxLat2;
            }

            public Object getMinLng2() {
                return minLng2;
            }

            public void setMinLng2(Object minLng2) {
                this.minLng2 = minLng2;
            }

            public Object getMaxLng2() {
                return maxLng2;
            }

            public void setMaxLng2(Object maxLng2) {
                this.maxLng2 = maxLng2;
            }

            public Object getMinLngGd() {
                return minLngGd;
            }

            public void setMinLngGd(Object minLngGd) {
                this.minLngGd = minLngGd;
            }

            public Object getMaxLngGd() {
                return maxLngGd;
            }

            public void setMaxLngGd(Object maxLngGd) {
                this.maxLngGd = maxLngGd;
            }

            public Object getMinLatGd() {
                return minLatGd;
            }

            public void setMinLatGd(Object minLatGd) {
                this.minLatGd = minLatGd;
            }

            public Object getMaxLatGd() {
                return maxLatGd;
            }

            public void setMaxLatGd(Object maxLatGd) {
                this.maxLatGd = maxLatGd;
            }

            public Object getShopRentMin() {
                return shopRentMin;
            }

            public void setShopRentMin(Object shopRentMin) {
                this.shopRentMin = shopRentMin;
            }

            public Object getShopRentMax() {
                return shopRentMax;
            }

            public void setShopRentMax(Object shopRentMax) {
                this.shopRentMax = shopRentMax;
            }

            public Object getPoiType() {
                return poiType;
            }

            public void setPoiType(Object poiType) {
                this.poiType = poiType;
            }

            /**
             * Accessor names capitalize the letter after the leading p, so pUserId is read through
             * getPUserId and written through setPUserId.
             */
            public Object getPUserId() {
                return pUserId;
            }

            public void setPUserId(Object pUserId) {
                this.pUserId = pUserId;
            }

            public Object getDataSheet() {
                return dataSheet;
            }

            public void setDataSheet(Object dataSheet) {
                this.dataSheet = dataSheet;
            }

            public int getTotalDataCount() {
                return totalDataCount;
            }

            public void setTotalDataCount(int totalDataCount) {
                this.totalDataCount = totalDataCount;
            }

            public Object getPCity() {
                return pCity;
            }

            public void setPCity(Object pCity) {
                this.pCity = pCity;
            }

            public String getPLogId() {
                return pLogId;
            }

            public void setPLogId(String pLogId) {
                this.pLogId = pLogId;
            }

            public Object getOperMsg() {
                return operMsg;
            }

            public void setOperMsg(Object operMsg) {
                this.operMsg = operMsg;
            }

            /**
             * Returns the int as stored; 0 when never set.
             */
            public int getPCoin() {
                return pCoin;
            }

            public void setPCoin(int pCoin) {
                this.pCoin = pCoin;
            }

            public int getPageFrom() {
                return pageFrom;
            }

            public void setPageFrom(int pageFrom) {
                this.pageFrom = pageFrom;
            }

            public Object getPWgs84() {
                return pWgs84;
            }

            public void setPWgs84(Object pWgs84) {
                this.pWgs84 = pWgs84;
            }

            public int getDataPerPage() {
                return dataPerPage;
            }

            public void setDataPerPage(int dataPerPage) {
                this.dataPerPage = dataPerPage;
            }

            public int getGridId() {
                return gridId;
            }

            public void setGridId(int gridId) {
                this.gridId = gridId;
            }

            public Object getPPoi() {
                return pPoi;
            }

            public void setPPoi(Object pPoi) {
                this.pPoi = pPoi;
            }

            public int getPageTo() {
                return pageTo;
            }

            public void setPageTo(int pageTo) {
                this.pageTo = pageTo;
            }

            public Object getPWgs84Lat() {
                return pWgs84Lat;
            }

            public void setPWgs84Lat(Object pWgs84Lat) {
                this.pWgs84Lat = pWgs84Lat;
            }

            public Object getPWgs84Lng() {
                return pWgs84Lng;
            }

            public void setPWgs84Lng(Object pWgs84Lng) {
                this.pWgs84Lng = pWgs84Lng;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public Object getPScope() {
                return pScope;
            }

            public void setPScope(Object pScope) {
                this.pScope = pScope;
            }

            public Object getPoiWgs84() {
                return poiWgs84;
            }

            public void setPoiWgs84(Object poiWgs84) {
                this.poiWgs84 = poiWgs84;
            }

            /**
             * Returns the stored list reference itself, not a copy.
             */
            public List<?> getLstGridIds() {
                return lstGridIds;
            }

            /**
             * Accepts a list of any element type and keeps the reference as passed.
             */
            public void setLstGridIds(List<?> lstGridIds) {
                this.lstGridIds = lstGridIds;
            }

            public Object getPoiScope() {
                return poiScope;
            }

            public void setPoiScope(Object poiScope) {
                this.poiScope = poiScope;
            }

            public int getCurrentPageNum() {
                return currentPageNum;
            }

            public void setCurrentPageNum(int currentPageNum) {
                this.currentPageNum = currentPageNum;
            }

            public Object getAnalysisType() {
                return analysisType;
            }

            public void setAnalysisType(Object analysisType) {
                this.analysisType = analysisType;
            }

 /**
  * Returns poiAddress only; poiAddr is read through getPoiAddr.
  */
 public Object getPoiAddress() {
        return poiAddress;
    }

    public void setPoiAddress(Object poiAddress) {
        this.poiAddress = poiAddress;
    }

    public Object getPoiCity() {
        return poiCity;
    }

    public void setPoiCity(Object poiCity) {
        this.poiCity = poiCity;
    }

    public Object getPoiAddr() {
        return poiAddr;
    }

    public void setPoiAddr(Object poiAddr) {
        this.poiAddr = poiAddr;
    }

    public Object getPoiTypeNm() {
        return poiTypeNm;
    }

    public void setPoiTypeNm(Object poiTypeNm) {
        this.poiTypeNm = poiTypeNm;
    }

    public Object getPoiArea() {
        return poiArea;
    }

    public void setPoiArea(Object poiArea) {
        this.poiArea = poiArea;
    }

    public Object getPoiCityNm() {
        return poiCityNm;
    }

    /**
     * Stores any value unchanged; poiCity is left as it was.
     */
    public void setPoiCityNm(Object poiCityNm) {
        this.poiCityNm = poiCityNm;
    }
        }



    }


}
