/*
 * Holds the detailed view of one visit: a single nested body, added to what BaseBean provides,
 * carries ids, parties, booking, patient, location, status and money fields, each with a getter
 * and setter that only store or return it. Its body has nearly the same fields as
 * CommitVisitBean's, but several types differ and it adds seeCode, so values cannot be copied
 * across field for field without conversion. Nothing here checks or derives a value, and no call
 * order is needed.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class LookDetailBean extends BaseBean {

    private BodyBean body;

    /**
     * Returns null until setBody has stored a body, so chained calls such as getBody().getId()
     * need a null check first.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the given reference without copying, so later changes made through the caller's
     * reference are visible via getBody.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built alone with new LookDetailBean.BodyBean() and attached
     * afterwards through setBody.
     */
    public static class BodyBean {

        /**
         * id, userId and doctorUserId are int primitives: each reads back 0 when never set, so 0
         * cannot mark a missing value apart from a real one.
         */
        private int id;
        private int userId;
        private int doctorUserId;
        /**
         * userName and userHeaderImg are String here, whereas CommitVisitBean's body holds both as
         * Object; copying from there needs a type check before the cast.
         */
        private String userName;
        private String doctorName;
        private String userHeaderImg;
        private String doctorHeaderImg;
        private int payOrderId;
        private String bizStatus;
        private String payStatus;
        /**
         * long, so values past the int maximum of 2,147,483,647, for example 3,000,000,000, are
         * kept without overflow.
         */
        private long bookTime;
        private String dateType;
        private String address;
        private String patientPhone;
        private String doctorPhone;
        /**
         * diagnosisResult is Object here but String in CommitVisitBean's body; a caller expecting
         * text must check instanceof String before casting, or a ClassCastException is thrown.
         */
        private Object diagnosisResult;
        private Object medicineOrder;
        private int mrbId;
        private String mrbName;
        private String mrbGender;
        /**
         * mrbAge is an int, so a fractional age such as 30.5 can only be stored after conversion,
         * and an int cast gives 30.
         */
        private int mrbAge;
        private String mrbSymptom;
        /**
         * mrbSymptomImg and mrbIdCard are Object and stay null until set; no format is imposed on
         * them.
         */
        private Object mrbSymptomImg;
        private Object mrbIdCard;
        /**
         * payTime, refundTime and closedTime are Object, unlike the long bookTime, so they read
         * back null rather than 0 when unset.
         */
        private Object payTime;
        private Object refundTime;
        private Object closedTime;
        private Object lastErrMsg;
        private Object dutyNo;
        private Object invoiceTitle;
        /**
         * lon and lat are Object, so arithmetic on a coordinate first needs its runtime type
         * checked and converted, for instance by unboxing a Double.
         */
        private Object lon;
        private Object lat;
        /**
         * reason is Object here but String in CommitVisitBean's body.
         */
        private Object reason;
        /**
         * seeCode exists only in this body, not in CommitVisitBean's, so there is no counterpart
         * to copy it from.
         */
        private String seeCode;
        /**
         * fee, goodsAmount and realAmount are double and keep fractions such as 12.5, while
         * travelExpenses, discountAmount and cashBack are int and hold whole numbers only; the
         * class computes no relation between these amounts.
         */
        private double fee;
        private int travelExpenses;
        private double goodsAmount;
        private double realAmount;
        private int discountAmount;
        private int cashBack;
        /**
         * thirdFeeRate, thirdFee, profit and profitFee are int here, defaulting to 0, whereas
         * CommitVisitBean's body holds them as Object defaulting to null; a 0 here may therefore
         * mean either unset or a real zero.
         */
        private int thirdFeeRate;
        private int thirdFee;
        private int profit;
        private int profitFee;
        /**
         * Boolean defaulting to false; its accessors are isIsDeleted and setIsDeleted.
         */
        private boolean isDeleted;
        /**
         * createdTime and updatedTime are long, like bookTime, and read back 0 when never set.
         */
        private long createdTime;
        private long updatedTime;

        /**
         * medicineOrder's accessors come first, ahead of the declaration order; position has no
         * effect on behaviour.
         */
        public Object getMedicineOrder() {
            return medicineOrder;
        }

        public void setMedicineOrder(Object medicineOrder) {
            this.medicineOrder = medicineOrder;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getDoctorUserId() {
            return doctorUserId;
        }

        public void setDoctorUserId(int doctorUserId) {
            this.doctorUserId = doctorUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getUserHeaderImg() {
            return userHeaderImg;
        }

        public void setUserHeaderImg(String userHeaderImg) {
            this.userHeaderImg = userHeaderImg;
        }

        public String getDoctorHeaderImg() {
            return doctorHeaderImg;
        }

        public void setDoctorHeaderImg(String doctorHeaderImg) {
            this.doctorHeaderImg = doctorHeaderImg;
        }

        public int getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(int payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getBizStatus() {
            return bizStatus;
        }

        public void setBizStatus(String bizStatus) {
            this.bizStatus = bizStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public long getBookTime() {
            return bookTime;
        }

        public void setBookTime(long bookTime) {
            this.bookTime = bookTime;
        }

        public String getDateType() {
            return dateType;
        }

        public void setDateType(String dateType) {
            this.dateType = dateType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public String getDoctorPhone() {
            return doctorPhone;
        }

        public void setDoctorPhone(String doctorPhone) {
            this.doctorPhone = doctorPhone;
        }

        /**
         * Returns the stored Object exactly as set, with no conversion to text.
         */
        public Object getDiagnosisResult() {
            return diagnosisResult;
        }

        public void setDiagnosisResult(Object diagnosisResult) {
            this.diagnosisResult = diagnosisResult;
        }

        public int getMrbId() {
            return mrbId;
        }

        public void setMrbId(int mrbId) {
            this.mrbId = mrbId;
        }

        public String getMrbName() {
            return mrbName;
        }

        public void setMrbName(String mrbName) {
            this.mrbName = mrbName;
        }

        public String getMrbGender() {
            return mrbGender;
        }

        public void setMrbGender(String mrbGender) {
            this.mrbGender = mrbGender;
        }

        public int getMrbAge() {
            return mrbAge;
        }

        public void setMrbAge(int mrbAge) {
            this.mrbAge = mrbAge;
        }

        public String getMrbSymptom() {
            return mrbSymptom;
        }

        public void setMrbSymptom(String mrbSymptom) {
            this.mrbSymptom = mrbSymptom;
        }

        public Object getMrbSymptomImg() {
            return mrbSymptomImg;
        }

        public void setMrbSymptomImg(Object mrbSymptomImg) {
            this.mrbSymptomImg = mrbSymptomImg;
        }

        public Object getMrbIdCard() {
            return mrbIdCard;
        }

        public void setMrbIdCard(Object mrbIdCard) {
            this.mrbIdCard = mrbIdCard;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public Object getClosedTime() {
            return closedTime;
        }

        public void setClosedTime(Object closedTime) {
            this.closedTime = closedTime;
        }

        public Object getLastErrMsg() {
            return lastErrMsg;
        }

        public void setLastErrMsg(Object lastErrMsg) {
            this.lastErrMsg = lastErrMsg;
        }

        public Object getDutyNo() {
            return dutyNo;
        }

        public void setDutyNo(Object dutyNo) {
            this.dutyNo = dutyNo;
        }

        public Object getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(Object invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public Object getLon() {
            return lon;
        }

        public void setLon(Object lon) {
            this.lon = lon;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public String getSeeCode() {
            return seeCode;
        }

        public void setSeeCode(String seeCode) {
            this.seeCode = seeCode;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public int getTravelExpenses() {
            return travelExpenses;
        }

        public void setTravelExpenses(int travelExpenses) {
            this.travelExpenses = travelExpenses;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(double realAmount) {
            this.realAmount = realAmount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getCashBack() {
            return cashBack;
        }

        public void setCashBack(int cashBack) {
            this.cashBack = cashBack;
        }

        public int getThirdFeeRate() {
            return thirdFeeRate;
        }

        public void setThirdFeeRate(int thirdFeeRate) {
            this.thirdFeeRate = thirdFeeRate;
        }

        public int getThirdFee() {
            return thirdFee;
        }

        public void setThirdFee(int thirdFee) {
            this.thirdFee = thirdFee;
        }

        public int getProfit() {
            return profit;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public int getProfitFee() {
            return profitFee;
        }

        public void setProfitFee(int profitFee) {
            this.profitFee = profitFee;
        }

        /**
         * Under the JavaBeans rule that a boolean getter isX names property x, isIsDeleted names
         * property isDeleted; renaming either accessor changes the property that
         * introspection-based tools see.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }
    }
}
