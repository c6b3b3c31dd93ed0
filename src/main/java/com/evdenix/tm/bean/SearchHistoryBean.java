/*
 * A flat record that combines paging numbers with the fields of one saved search entry, all
 * exposed as plain accessors with no logic. Strings default to null and ints to 0 until set. No
 * setter validates or reformats its input, so the bean carries whatever its caller supplied.
 */
package com.evdenix.tm.bean;

public class SearchHistoryBean {

    /**
     * Paging values sit on each record rather than on a wrapper. Nothing here computes totalPage
     * from totalDataCount and dataPerPage, or checks pageFrom against pageTo.
     */
    private int totalDataCount;
    private int dataPerPage;
    private int currentPageNum;
    private int pageFrom;
    private int pageTo;
    private int totalPage;
    private String analysisType;
    private String poiId;
    /**
     * poiAddr and poiAddress are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String poiAddr;
    private String poiCityNm;
    private String poiAddress;
    private String poiScope;
    private String poiTypeNm;
    /**
     * The time is kept as a string with no format imposed here, so ordering records by it depends
     * on the text format supplied.
     */
    private String poiDtm;
    private String image;

    public String getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

    /**
     * Declared after the accessors above, but it is an ordinary instance field like the others;
     * its int default is 0, and no code here applies it as a limit.
     */
    private int limitCnt;

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getDataPerPage() {
        return dataPerPage;
    }

    public void setDataPerPage(int dataPerPage) {
        this.dataPerPage = dataPerPage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLimitCnt() {
        return limitCnt;
    }

    public void setLimitCnt(int limitCnt) {
        this.limitCnt = limitCnt;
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

    public String getPoiAddr() {
        return poiAddr;
    }

    public void setPoiAddr(String poiAddr) {
        this.poiAddr = poiAddr;
    }

    public String getPoiAddress() {
        return poiAddress;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public String getPoiCityNm() {
        return poiCityNm;
    }

    public void setPoiCityNm(String poiCityNm) {
        this.poiCityNm = poiCityNm;
    }

    public String getPoiDtm() {
        return poiDtm;
    }

    public void setPoiDtm(String poiDtm) {
        this.poiDtm = poiDtm;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiScope() {
        return poiScope;
    }

    public void setPoiScope(String poiScope) {
        this.poiScope = poiScope;
    }

    public String getPoiTypeNm() {
        return poiTypeNm;
    }

    public void setPoiTypeNm(String poiTypeNm) {
        this.poiTypeNm = poiTypeNm;
    }

    public int getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
