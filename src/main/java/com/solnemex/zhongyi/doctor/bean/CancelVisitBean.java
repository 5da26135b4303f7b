/*
 * Data holder for a cancel-visit response. It carries one body object of type
 * CommitVisitBean.BodyBean through a plain getter and setter. The nested BodyBean declares the
 * visit-order fields listed in the sample above, plus a few more. Each of its accessors only reads
 * or writes its own field, with no checks, conversions or derived values, so every rule about the
 * data lives with whoever fills or reads it.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class CancelVisitBean extends BaseBean {

    /**
     * body : {"id":67,"code":"YSBJ20180627P0ENK34H80X","userHeaderImg":null,"doctorHeaderImg":null,"payOrderId":0,"bizStatus":"CANCELED","payStatus":"WAIT_PAY","userId":16,"doctorUserId":12,"userName":null,"payTime":null,"refundTime":null,"closedTime":null,"lastErrMsg":null,"dutyNo":null,"invoiceTitle":null,"bookTime":1530072000000,"dateType":"AM","mrbId":16,"diagnosisResult":null,"mrbGender":"F","mrbAge":25,"mrbSymptom":"aaaaaa","mrbSymptomImg":"local.10552604ec874e1781bfbf52233e91c0.jpg, local.d38f8be0c8d344db944d94987ce52ffb.jpg, local.540b5123af6f4b9cbb14835549775e9d.jpg","mrbIdCard":null,"lon":null,"lat":null,"reason":null,"fee":80,"travelExpenses":20,"goodsAmount":0,"realAmount":100,"discountAmount":0,"cashBack":0,"thirdFeeRate":null,"thirdFee":null,"profit":null,"profitFee":null,"isDeleted":false,"createdTime":1530066107000,"updatedTime":1530066107000}
     */

    private CommitVisitBean.BodyBean body;

    /**
     * Returns whatever was last set, and null until something sets it. The type is
     * CommitVisitBean.BodyBean, not the nested class declared below.
     */
    public CommitVisitBean.BodyBean getBody() {
        return body;
    }

    public void setBody(CommitVisitBean.BodyBean body) {
        this.body = body;
    }

    /**
     * The body field above is typed CommitVisitBean.BodyBean, so instances of this nested class
     * are not reached through getBody.
     */
    public static class BodyBean {
        /**
         * id : 67
         * code : YSBJ20180627P0ENK34H80X
         * userHeaderImg : null
         * doctorHeaderImg : null
         * payOrderId : 0
         * bizStatus : CANCELED
         * payStatus : WAIT_PAY
         * userId : 16
         * doctorUserId : 12
         * userName : null
         * payTime : null
         * refundTime : null
         * closedTime : null
         * lastErrMsg : null
         * dutyNo : null
         * invoiceTitle : null
         * bookTime : 1530072000000
         * dateType : AM
         * mrbId : 16
         * diagnosisResult : null
         * mrbGender : F
         * mrbAge : 25
         * mrbSymptom : aaaaaa
         * mrbSymptomImg : local.10552604ec874e1781bfbf52233e91c0.jpg, local.d38f8be0c8d344db944d94987ce52ffb.jpg, local.540b5123af6f4b9cbb14835549775e9d.jpg
         * mrbIdCard : null
         * lon : null
         * lat : null
         * reason : null
         * fee : 80
         * travelExpenses : 20
         * goodsAmount : 0
         * realAmount : 100
         * discountAmount : 0
         * cashBack : 0
         * thirdFeeRate : null
         * thirdFee : null
         * profit : null
         * profitFee : null
         * isDeleted : false
         * createdTime : 1530066107000
         * updatedTime : 1530066107000
         */

        private int id;
        private String code;
        /**
         * userHeaderImg is typed Object while doctorHeaderImg is a String. Callers of
         * getUserHeaderImg get the raw stored object and must cast it or call toString themselves.
         */
        private Object userHeaderImg;
        private String doctorHeaderImg;
        private int payOrderId;
        /**
         * bizStatus and payStatus are free strings, such as CANCELED and WAIT_PAY in the sample.
         * No enum limits them, so comparisons must match the exact text and case.
         */
        private String bizStatus;
        private String payStatus;
        private int userId;
        private int doctorUserId;
        private Object userName;
        /**
         * doctorName is not in the sample payload. When no value is supplied it stays null.
         */
        private String doctorName;
        /**
         * payTime, refundTime and closedTime are plain Object, unlike the long bookTime,
         * createdTime and updatedTime. They keep whatever value is set, with no numeric type.
         */
        private Object payTime;
        private Object refundTime;
        private Object closedTime;
        private Object lastErrMsg;
        private Object dutyNo;
        private Object invoiceTitle;
        /**
         * long is needed because values like 1530072000000 far exceed the int maximum of
         * 2147483647. The raw number is stored, and formatting is left to callers.
         */
        private long bookTime;
        /**
         * dateType is a string, AM in the sample, and nothing here checks which values are
         * allowed.
         */
        private String dateType;
        /**
         * address, patientPhone and doctorPhone are absent from the sample, so they are null
         * unless something supplies them.
         */
        private String address;
        private String patientPhone;
        private String doctorPhone;
        private int mrbId;
        private Object diagnosisResult;
        /**
         * mrbName does not appear in the sample either, whereas mrbGender, mrbAge and mrbSymptom
         * do.
         */
        private String mrbName;
        private String mrbGender;
        /**
         * As a primitive int, an mrbAge that is never set reads as 0, which callers cannot tell
         * apart from a real 0.
         */
        private int mrbAge;
        private String mrbSymptom;
        /**
         * In the sample, this one string holds three entries separated by a comma and a space.
         * Nothing in this class splits it, so a caller splitting on the comma must trim the
         * leading spaces.
         */
        private String mrbSymptomImg;
        private Object mrbIdCard;
        /**
         * lon and lat are Object rather than numbers, so a caller wanting coordinates must convert
         * whatever was stored.
         */
        private Object lon;
        private Object lat;
        private Object reason;
        /**
         * fee, goodsAmount and realAmount are doubles, while travelExpenses is an int. In the
         * sample, fee 80 plus travelExpenses 20 equals realAmount 100, with goodsAmount and
         * discountAmount both 0, but this class neither computes nor checks that sum.
         */
        private double fee;
        private int travelExpenses;
        private double goodsAmount;
        private double realAmount;
        /**
         * discountAmount and cashBack are whole-number ints and cannot hold a fractional amount,
         * unlike fee.
         */
        private int discountAmount;
        private int cashBack;
        private Object thirdFeeRate;
        private Object thirdFee;
        private Object profit;
        private Object profitFee;
        /**
         * The primitive boolean defaults to false, so a record with no value reads as not deleted.
         */
        private boolean isDeleted;
        private long createdTime;
        private long updatedTime;

        /**
         * These accessors come before their field's declaration, which Java allows. medicineOrder
         * is not in the sample and is kept as a plain Object.
         */
        public Object getMedicineOrder() {
            return medicineOrder;
        }

        public void setMedicineOrder(Object medicineOrder) {
            this.medicineOrder = medicineOrder;
        }

        private Object medicineOrder;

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

        /**
         * Returns the stored long unchanged. Zero means the value was never set, since the
         * primitive has no null.
         */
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

        public Object getDiagnosisResult() {
            return diagnosisResult;
        }

        public void setDiagnosisResult(Object diagnosisResult) {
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

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        /**
         * Returns a double, so the sample fee of 80 comes back as 80.0 and callers format it for
         * display.
         */
        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        /**
         * Returns an int, so a travel expense combined with fee in arithmetic is widened to
         * double.
         */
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
         * The getter name is "is" plus the field name isDeleted, which yields isIsDeleted. The
         * matching setter is setIsDeleted.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * In the sample, createdTime and updatedTime hold the same value, 1530066107000, and each
         * is stored as a raw long.
         */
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
