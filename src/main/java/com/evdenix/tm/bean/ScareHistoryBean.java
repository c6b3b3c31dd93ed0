/*
 * Holds one page of history records: outer page counters plus a list of DataListBean entries, each
 * of which repeats its own paging numbers alongside a logged entry. All members are plain
 * accessors with no logic, so every value read back is exactly what was last set. Nothing here
 * reconciles the outer counters with the per-entry ones.
 */
package com.evdenix.tm.bean;

import java.util.List;

public class ScareHistoryBean {

    private int totalPageCnt;
    private int currentPage;
    /**
     * Null until set; the getter hands back this same list object, so edits made through it change
     * what this bean holds.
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

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * These six paging numbers are stored on each entry. Nothing here derives totalPage from
         * totalDataCount and dataPerPage or checks that pageFrom is at most pageTo; each is
         * whatever was last set.
         */
        private int totalDataCount;
        private int dataPerPage;
        private int currentPageNum;
        private int pageFrom;
        private int pageTo;
        /**
         * Typed Object, so any value is accepted. Under JavaBeans naming, the accessors getPUserId
         * and setPUserId give the property name PUserId, because a name whose first two letters
         * are capitals is kept as is.
         */
        private Object pUserId;
        private String logDtm;
        private String logInfo;
        /**
         * An int defaulting to 0, while the time, text and type beside it are plain strings with
         * no format enforced here.
         */
        private int logPoint;
        private String logType;
        private Object pMonths;
        private int totalPage;

        public int getTotalDataCount() {
            return totalDataCount;
        }

        public void setTotalDataCount(int totalDataCount) {
            this.totalDataCount = totalDataCount;
        }

        public int getDataPerPage() {
            return dataPerPage;
        }

        public void setDataPerPage(int dataPerPage) {
            this.dataPerPage = dataPerPage;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public int getPageFrom() {
            return pageFrom;
        }

        public void setPageFrom(int pageFrom) {
            this.pageFrom = pageFrom;
        }

        public int getPageTo() {
            return pageTo;
        }

        public void setPageTo(int pageTo) {
            this.pageTo = pageTo;
        }

        public Object getPUserId() {
            return pUserId;
        }

        public void setPUserId(Object pUserId) {
            this.pUserId = pUserId;
        }

        public String getLogDtm() {
            return logDtm;
        }

        public void setLogDtm(String logDtm) {
            this.logDtm = logDtm;
        }

        public String getLogInfo() {
            return logInfo;
        }

        public void setLogInfo(String logInfo) {
            this.logInfo = logInfo;
        }

        public int getLogPoint() {
            return logPoint;
        }

        public void setLogPoint(int logPoint) {
            this.logPoint = logPoint;
        }

        public String getLogType() {
            return logType;
        }

        public void setLogType(String logType) {
            this.logType = logType;
        }

        public Object getPMonths() {
            return pMonths;
        }

        public void setPMonths(Object pMonths) {
            this.pMonths = pMonths;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }


}
