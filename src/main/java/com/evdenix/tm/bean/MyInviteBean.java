/*
 * Holds one page of a paged user list: the page counters and a list of DataListBean rows. Each row
 * is a wide user record with profile, contact, account, flag and signing values. Every getter
 * returns exactly the reference or value last set. Many row fields are typed Object, so they
 * accept any value and return it with its original runtime type, leaving any cast to the reader.
 * The few primitive fields read 0 or false when never set. No method here links currentPage to
 * totalPageCnt or any row field to another.
 */
package com.evdenix.tm.bean;

import java.util.List;

public class MyInviteBean {

    /**
     * currentPage and totalPageCnt default to 0, so an object that was never filled reports page 0
     * of 0. Nothing here keeps currentPage within totalPageCnt.
     */
    private int currentPage;
    private int totalPageCnt;
    /**
     * dataList is null until set, and getDataList returns the same list instance, so edits through
     * the returned list change this object's contents.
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

    /**
     * DataListBean is static, so rows can be built without an enclosing MyInviteBean and then
     * placed in the list passed to setDataList.
     */
    public static class DataListBean {

        /**
         * insDtm is a String here, while the brand beans in this package hold ins_dtm as a long,
         * so values cannot pass between them without conversion.
         */
        private String insDtm;
        /**
         * nickNm and nickname are separate fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private String nickNm;
        /**
         * headImg is an Object while headimgurl is a String; the two are independent, and either
         * may be null.
         */
        private Object headImg;
        private Object mediaId;
        /**
         * status is a plain string with no allowed set of values enforced here.
         */
        private String status;
        /**
         * id, buy and userCoin are the only int fields. They read 0 when unset, so 0 cannot be
         * told apart from an absent value.
         */
        private int id;
        private int buy;
        /**
         * Object-typed fields store any value unchanged. For example, if setYearMemberCount
         * receives the Integer 3, getYearMemberCount returns that same Integer, and casting it to
         * String throws a ClassCastException.
         */
        private Object yearMemberCount;
        /**
         * userId is an Object, not an int like id. Comparing two rows' userId values needs equals
         * rather than ==, because == on objects compares references.
         */
        private Object userId;
        private Object type;
        private Object grade;
        private Object city;
        private Object isflog;
        private Object couponNum;
        private Object updUser;
        private Object isagent;
        private Object agentStatus;
        private Object userFrom;
        private Object brandNm;
        private Object userCode;
        private Object infoOver;
        private String nickname;
        private String loginUser;
        private Object userType;
        private Object loginPwd;
        private Object userNm;
        private String userPhone;
        private String userMail;
        private String userAddr;
        private Object userCard;
        private int userCoin;
        private Object userBank;
        private Object userBankNo;
        private Object shareFriend;
        private String openid;
        private String headimgurl;
        private Object wxQrcode;
        private Object subscribe;
        private Object appId;
        private Object timestamp;
        private Object nonceStr;
        private Object signature;
        private Object shopType;
        private Object singleSign;
        /**
         * brands, league and distributer are the only booleans. Their getters use the is prefix
         * (isBrands, isLeague, isDistributer), and each reads false when never set.
         */
        private boolean brands;
        private boolean league;
        private Object firstSign;
        private boolean distributer;
        /**
         * parentUser and pUser are two separate Object fields; neither is derived from the other
         * here.
         */
        private Object parentUser;
        /**
         * The accessors for pUser and pPassword use a capital P after the prefix (getPUser,
         * setPPassword), so code or tools that find accessors by name must use that exact
         * spelling.
         */
        private Object pUser;
        private Object pPassword;
        private Object content;

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getPUser() {
            return pUser;
        }

        public void setPUser(Object pUser) {
            this.pUser = pUser;
        }

        public Object getPPassword() {
            return pPassword;
        }

        public void setPPassword(Object pPassword) {
            this.pPassword = pPassword;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public Object getParentUser() {
            return parentUser;
        }

        public void setParentUser(Object parentUser) {
            this.parentUser = parentUser;
        }

        /**
         * The insDtm text is returned as stored; no date parsing or format check happens in this
         * class.
         */
        public String getInsDtm() {
            return insDtm;
        }

        public void setInsDtm(String insDtm) {
            this.insDtm = insDtm;
        }

        public String getNickNm() {
            return nickNm;
        }

        public void setNickNm(String nickNm) {
            this.nickNm = nickNm;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public Object getMediaId() {
            return mediaId;
        }

        public void setMediaId(Object mediaId) {
            this.mediaId = mediaId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBuy() {
            return buy;
        }

        public void setBuy(int buy) {
            this.buy = buy;
        }

        public Object getYearMemberCount() {
            return yearMemberCount;
        }

        public void setYearMemberCount(Object yearMemberCount) {
            this.yearMemberCount = yearMemberCount;
        }

        public boolean isBrands() {
            return brands;
        }

        public void setBrands(boolean brands) {
            this.brands = brands;
        }

        public boolean isLeague() {
            return league;
        }

        public void setLeague(boolean league) {
            this.league = league;
        }

        public boolean isDistributer() {
            return distributer;
        }

        public void setDistributer(boolean distributer) {
            this.distributer = distributer;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getIsflog() {
            return isflog;
        }

        public void setIsflog(Object isflog) {
            this.isflog = isflog;
        }

        public Object getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(Object couponNum) {
            this.couponNum = couponNum;
        }

        public Object getUpdUser() {
            return updUser;
        }

        public void setUpdUser(Object updUser) {
            this.updUser = updUser;
        }

        public Object getIsagent() {
            return isagent;
        }

        public void setIsagent(Object isagent) {
            this.isagent = isagent;
        }

        public Object getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(Object agentStatus) {
            this.agentStatus = agentStatus;
        }

        public Object getUserFrom() {
            return userFrom;
        }

        public void setUserFrom(Object userFrom) {
            this.userFrom = userFrom;
        }

        public Object getBrandNm() {
            return brandNm;
        }

        public void setBrandNm(Object brandNm) {
            this.brandNm = brandNm;
        }

        public Object getUserCode() {
            return userCode;
        }

        public void setUserCode(Object userCode) {
            this.userCode = userCode;
        }

        public Object getInfoOver() {
            return infoOver;
        }

        public void setInfoOver(Object infoOver) {
            this.infoOver = infoOver;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLoginUser() {
            return loginUser;
        }

        public void setLoginUser(String loginUser) {
            this.loginUser = loginUser;
        }

        public Object getUserType() {
            return userType;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public Object getLoginPwd() {
            return loginPwd;
        }

        public void setLoginPwd(Object loginPwd) {
            this.loginPwd = loginPwd;
        }

        public Object getUserNm() {
            return userNm;
        }

        public void setUserNm(Object userNm) {
            this.userNm = userNm;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserMail() {
            return userMail;
        }

        public void setUserMail(String userMail) {
            this.userMail = userMail;
        }

        public String getUserAddr() {
            return userAddr;
        }

        public void setUserAddr(String userAddr) {
            this.userAddr = userAddr;
        }

        public Object getUserCard() {
            return userCard;
        }

        public void setUserCard(Object userCard) {
            this.userCard = userCard;
        }

        /**
         * userCoin is returned as stored; setUserCoin accepts negative values too, because no
         * range is checked.
         */
        public int getUserCoin() {
            return userCoin;
        }

        public void setUserCoin(int userCoin) {
            this.userCoin = userCoin;
        }

        public Object getUserBank() {
            return userBank;
        }

        public void setUserBank(Object userBank) {
            this.userBank = userBank;
        }

        public Object getUserBankNo() {
            return userBankNo;
        }

        public void setUserBankNo(Object userBankNo) {
            this.userBankNo = userBankNo;
        }

        public Object getShareFriend() {
            return shareFriend;
        }

        public void setShareFriend(Object shareFriend) {
            this.shareFriend = shareFriend;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public Object getWxQrcode() {
            return wxQrcode;
        }

        public void setWxQrcode(Object wxQrcode) {
            this.wxQrcode = wxQrcode;
        }

        public Object getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(Object subscribe) {
            this.subscribe = subscribe;
        }

        public Object getAppId() {
            return appId;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        /**
         * timestamp is an Object, so it may hold a number or a string depending on what was set;
         * nothing here converts it.
         */
        public Object getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Object timestamp) {
            this.timestamp = timestamp;
        }

        public Object getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(Object nonceStr) {
            this.nonceStr = nonceStr;
        }

        public Object getSignature() {
            return signature;
        }

        public void setSignature(Object signature) {
            this.signature = signature;
        }

        /**
         * shopType here is an Object, unlike the String shopType in EntrustRentBen.Post, so a
         * value from this row needs a cast or conversion before it can go there.
         */
        public Object getShopType() {
            return shopType;
        }

        public void setShopType(Object shopType) {
            this.shopType = shopType;
        }

        public Object getSingleSign() {
            return singleSign;
        }

        public void setSingleSign(Object singleSign) {
            this.singleSign = singleSign;
        }

        /**
         * firstSign and singleSign are independent Objects; setting one has no effect on the
         * other.
         */
        public Object getFirstSign() {
            return firstSign;
        }

        public void setFirstSign(Object firstSign) {
            this.firstSign = firstSign;
        }
    }
}
