/*
 * Pairs a parameter holder, POST, with a result holder, GET. GET bundles one Chart3Bean of summed
 * counts with two lists of PersonHoursBean and PersonWeeksBean entries, each pairing a label
 * string with a personCnt. POST and GET are static nested classes. Chart3Bean, its JsonBean and
 * the two entry classes are inner classes, so each instance is tied to an enclosing instance and
 * must be created through it, as in get.new PersonHoursBean(). Every method is a plain accessor,
 * and no code computes or checks a count.
 */
package com.evdenix.tm.bean;

import java.util.List;

public class ShopPersonFlowBean {
    /**
     * This class has no field initializers, unlike SelectAnalyVO.VOPost, so strings start null,
     * pScope at 0 and the coordinates at 0.0. pScope is also an int here rather than a string.
     */
    public static class POST {

        private String pPoi;
        private int pScope;
        private double pWgs84Lat;
        private double pWgs84Lng;
        private String pWgs84;
        private String poiCity;
        private String poiArea;
        /**
         * userId is a String here, while other holders in this package keep user ids as int or
         * Object, so values moved between them need conversion.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPPoi() {
            return pPoi;
        }

        public void setPPoi(String pPoi) {
            this.pPoi = pPoi;
        }

        public int getPScope() {
            return pScope;
        }

        public void setPScope(int pScope) {
            this.pScope = pScope;
        }

        public String getPWgs84() {
            return pWgs84;
        }

        public void setPWgs84(String pWgs84) {
            this.pWgs84 = pWgs84;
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

        public String getPoiCity() {
            return poiCity;
        }

        public void setPoiCity(String poiCity) {
            this.poiCity = poiCity;
        }

        public String getPoiArea() {
            return poiArea;
        }

        public void setPoiArea(String poiArea) {
            this.poiArea = poiArea;
        }
    }

    public static class GET {

        /**
         * All three start null. A GET whose lists were never set returns null from getPersonHours
         * and getPersonWeeks rather than an empty list.
         */
        private Chart3Bean chart3;
        private List<PersonHoursBean> personHours;
        private List<PersonWeeksBean> personWeeks;

        public Chart3Bean getChart3() {
            return chart3;
        }

        public void setChart3(Chart3Bean chart3) {
            this.chart3 = chart3;
        }

        public List<PersonWeeksBean> getPersonWeeks() {
            return personWeeks;
        }

        public void setPersonWeeks(List<PersonWeeksBean> personWeeks) {
            this.personWeeks = personWeeks;
        }

        /**
         * Returns the held list itself, not a copy, so callers that add or sort entries change
         * this GET's data.
         */
        public List<PersonHoursBean> getPersonHours() {
            return personHours;
        }

        public void setPersonHours(List<PersonHoursBean> personHours) {
            this.personHours = personHours;
        }


        /**
         * An inner class: constructing it needs an existing GET, as in get.new Chart3Bean(), and
         * each instance keeps a hidden reference to that GET.
         */
        public class Chart3Bean {

            /**
             * Defaults to false. Its accessor uses the boolean is-prefix form, so the JavaBeans
             * property is hasData, read via isHasData. Nothing here sets it from the counts, so a
             * true flag with all counts at 0, or the reverse, can be stored.
             */
            private boolean hasData;
            /**
             * maleSum and femaleSum are stored independently of the a-prefixed counters. No code
             * here checks that the two groups add up to the same total; for example, maleSum 30
             * and femaleSum 20 beside a-fields summing to 45 are kept unchanged.
             */
            private int maleSum;
            private int femaleSum;
            private int a1519;
            private int a2024;
            private int a2529;
            private int a3034;
            private int a3539;
            private int a4044;
            private int a4549;
            private int a50up;
            /**
             * logId, pUserId and timeType are typed Object, so any value type is accepted and
             * readers must check it before casting.
             */
            private Object logId;
            /**
             * Holds a second, nested set of the same counters. It is a separate object, so values
             * set on it do not change this Chart3Bean's fields, and it stays null until setJson is
             * called.
             */
            private JsonBean json;
            private Object pUserId;
            private Object timeType;

            public boolean isHasData() {
                return hasData;
            }

            public void setHasData(boolean hasData) {
                this.hasData = hasData;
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

            public Object getLogId() {
                return logId;
            }

            public void setLogId(Object logId) {
                this.logId = logId;
            }

            public JsonBean getJson() {
                return json;
            }

            public void setJson(JsonBean json) {
                this.json = json;
            }

            public Object getPUserId() {
                return pUserId;
            }

            public void setPUserId(Object pUserId) {
                this.pUserId = pUserId;
            }

            public Object getTimeType() {
                return timeType;
            }

            public void setTimeType(Object timeType) {
                this.timeType = timeType;
            }

            /**
             * An inner class of the inner Chart3Bean, so an instance needs an existing Chart3Bean,
             * as in chart3.new JsonBean(), which in turn needs a GET.
             */
            public class JsonBean {

                private int maleSum;
                private int femaleSum;
                private int a1519;
                private int a2024;
                private int a2529;
                private int a3034;
                private int a3539;
                private int a4044;
                private int a4549;
                private int a50up;
                private Object timeType;

                public Object getTimeType() {
                    return timeType;
                }

                public void setTimeType(Object timeType) {
                    this.timeType = timeType;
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
            }
        }

        /**
         * An inner class of GET. Each entry pairs a gridHour label string with a personCnt, and
         * nothing here orders the list or checks for repeated labels.
         */
        public class PersonHoursBean {

            /**
             * Kept as a String, so any ordering by it is lexicographic: for digit labels, "10"
             * sorts before "9".
             */
            private String gridHour;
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

        /**
         * Same shape as PersonHoursBean, with gridWeek in place of gridHour. The two classes share
         * no supertype, so code handling both must treat them separately.
         */
        public class PersonWeeksBean {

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
    }
}
