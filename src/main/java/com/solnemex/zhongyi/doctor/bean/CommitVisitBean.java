/*
 * Holds one visit record as a plain data object: the outer class adds a single nested body to what
 * it inherits from BaseBean, and the body carries the visit's ids, parties, booking, patient,
 * location, status and money fields. Every accessor only stores or returns its field, so nothing
 * is validated, converted or derived, and no call order is required. Fields typed Object keep
 * whatever value was set and give callers no structure, while primitive fields fall back to 0, 0.0
 * or false when never set.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * getBody returns null until setBody has run, so reading nested fields without a check throws
 * NullPointerException.
 */
public class CommitVisitBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the reference itself with no copy, so later changes made through the caller's
     * reference are seen here too.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so a body can be built on its own with new CommitVisitBean.BodyBean() and
     * attached afterwards through setBody.
     */
    public static class BodyBean {

        /**
         * id, payOrderId, userId and doctorUserId are int primitives that read back 0 when never
         * set, so 0 cannot be told apart from a real id of 0.
         */
        private int id;
        private String code;
        /**
         * userHeaderImg and userName are Object while their doctor counterparts are String;
         * casting one to String throws ClassCastException if another type was stored, so check
         * instanceof first.
         */
        private Object userHeaderImg;
        private String doctorHeaderImg;
        private int payOrderId;
        private String bizStatus;
        private String payStatus;
        private int userId;
        private int doctorUserId;
        private Object userName;
        private String doctorName;
        /**
         * payTime, refundTime and closedTime are Object and read back null when unset, unlike the
         * long time fields, which read back 0.
         */
        private Object payTime;
        private Object refundTime;
        private Object closedTime;
        private Object lastErrMsg;
        private Object dutyNo;
        private Object invoiceTitle;
        /**
         * long, so a value such as 3,000,000,000, above the int maximum of 2,147,483,647, is
         * stored without overflow.
         */
        private long bookTime;
        private String dateType;
        private String address;
        private String patientPhone;
        private String doctorPhone;
        /**
         * Object with no known structure; its accessors sit first in the class, ahead of the
         * declaration order, which has no effect on behaviour.
         */
        private Object medicineOrder;
        private int mrbId;
        /**
         * diagnosisResult is String here but Object in LookDetailBean's body, so copying a value
         * from there needs a type check before the cast.
         */
        private String diagnosisResult;
        private String mrbName;
        private String mrbGender;
        /**
         * mrbAge is an int, so a fractional age such as 30.5 has to be converted first, and an int
         * cast stores 30.
         */
        private int mrbAge;
        private String mrbSymptom;
        private String mrbSymptomImg;
        private Object mrbIdCard;
        /**
         * lon and lat are Object, so arithmetic on a coordinate needs its runtime type checked and
         * converted first, for instance by unboxing a Double.
         */
        private Object lon;
        private Object lat;
        /**
         * reason is String here but Object in LookDetailBean's body.
         */
        private String reason;
        /**
         * fee, goodsAmount and realAmount are double and keep a fraction such as 12.5, while
         * travelExpenses, discountAmount and cashBack are int and hold whole numbers only. No
         * accessor computes one amount from another, so a sum like fee plus travelExpenses, for
         * example 12.5 plus 3 giving 15.5, is left to the caller.
         */
        private double fee;
        private int travelExpenses;
        private double goodsAmount;
        private double realAmount;
        private int discountAmount;
        private int cashBack;
        /**
         * thirdFeeRate, thirdFee, profit and profitFee are Object here and read back null when
         * unset, but are int in LookDetailBean's body, where unset reads back 0; moving values
         * between the two needs an explicit conversion for each.
         */
        private Object thirdFeeRate;
        private Object thirdFee;
        private Object profit;
        private Object profitFee;
        /**
         * Boolean defaulting to false; its accessors are isIsDeleted and setIsDeleted.
         */
        private boolean isDeleted;
        /**
         * createdTime and updatedTime are long like bookTime and read back 0 when never set.
         */
        private long createdTime;
        private long updatedTime;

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getUserHeaderImg() {
            return userHeaderImg;
        }

        public void setUserHeaderImg(Object userHeaderImg) {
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

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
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

        public int getMrbId() {
            return mrbId;
        }

        public void setMrbId(int mrbId) {
            this.mrbId = mrbId;
        }

        public String getDiagnosisResult() {
            return diagnosisResult;
        }

        public void setDiagnosisResult(String diagnosisResult) {
            this.diagnosisResult = diagnosisResult;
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

        public String getMrbSymptomImg() {
            return mrbSymptomImg;
        }

        public void setMrbSymptomImg(String mrbSymptomImg) {
            this.mrbSymptomImg = mrbSymptomImg;
        }

        public Object getMrbIdCard() {
            return mrbIdCard;
        }

        public void setMrbIdCard(Object mrbIdCard) {
            this.mrbIdCard = mrbIdCard;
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public Object getThirdFeeRate() {
            return thirdFeeRate;
        }

        public void setThirdFeeRate(Object thirdFeeRate) {
            this.thirdFeeRate = thirdFeeRate;
        }

        public Object getThirdFee() {
            return thirdFee;
        }

        public void setThirdFee(Object thirdFee) {
            this.thirdFee = thirdFee;
        }

        public Object getProfit() {
            return profit;
        }

        public void setProfit(Object profit) {
            this.profit = profit;
        }

        public Object getProfitFee() {
            return profitFee;
        }

        public void setProfitFee(Object profitFee) {
            this.profitFee = profitFee;
        }

        /**
         * Under the JavaBeans rule that a boolean getter isX names property x, isIsDeleted names
         * property isDeleted; renaming either accessor changes the property name any
         * introspection-based tool sees.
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
