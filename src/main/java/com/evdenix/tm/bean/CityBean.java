/*
 * Models a three-level location tree that is read top down: each city DataBean holds its areas,
 * and each area holds its roads, so a road is reached as data, then city, then areaList, then
 * roadList. Every id here is a String, so ids are compared with equals and not with ==. Every list
 * stays null until set, so a caller walking the tree must check for null at each level before
 * looping.
 */
package com.evdenix.tm.bean;

import java.util.List;

/**
 * City tree: cities, their areas and the roads of each area.
 */
public class CityBean {

    /**
     * Top-level city list. getData hands back this same list object, so changes a caller makes to
     * it show in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cityid;
        private String cityname;
        /**
         * Held apart from cityid; the class keeps both strings and never derives one from the
         * other.
         */
        private String cityCode;
        /**
         * Null, not empty, when no areas were set; getAreaList returns it as it is.
         */
        private List<AreaListBean> areaList;

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public static class AreaListBean {

            private String areaid;
            private String areaname;
            /**
             * Roads of this area only. Roads of other areas live in their own AreaListBean.
             */
            private List<RoadListBean> roadList;

            public String getAreaid() {
                return areaid;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public List<RoadListBean> getRoadList() {
                return roadList;
            }

            public void setRoadList(List<RoadListBean> roadList) {
                this.roadList = roadList;
            }

            /**
             * Leaf of the tree: just an id and a name, with no link back to its area or city. A
             * caller that needs the parent must keep it while walking down.
             */
            public static class RoadListBean {

                private String roadid;
                private String roadname;

                public String getRoadid() {
                    return roadid;
                }

                public void setRoadid(String roadid) {
                    this.roadid = roadid;
                }

                public String getRoadname() {
                    return roadname;
                }

                public void setRoadname(String roadname) {
                    this.roadname = roadname;
                }
            }
        }
    }
}
