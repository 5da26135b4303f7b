/*
 * Holds a two-level record: a TemplateDetailBean wraps one BodyBean, which carries order-level
 * identifiers, status strings, recipient and delivery data, dose and cooking settings, money
 * amounts and timestamps, plus a list of DetailListBean line entries. All three classes only hold
 * data. Each field is private with a get/set pair, or an is/set pair for booleans, and no method
 * computes, validates or links values. Values go in through setters and come back out of getters
 * unchanged. Totals, counts and the line list are therefore only as consistent as the code that
 * fills them.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

/**
 * Adds one field to BaseBean: the body, which stays null until setBody is called, so a caller
 * chaining getBody().getX() must handle a missing body first.
 */
public class TemplateDetailBean extends BaseBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the reference as given; null clears the body, and later changes made through the same
     * BodyBean object show up through getBody.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so a BodyBean can be created and reused without any TemplateDetailBean;
     * every field starts at the Java default (0, 0.0, false or null) until its setter runs.
     */
    public static class BodyBean {
        /**
         * Identifiers are mixed in type: id, payOrderId, buyerUserId, doctorUserId and askOrderId
         * are int, while visitOrderId, bookOrderId, medicalRecordBookId and recipientAddId are
         * String, so an unset int id reads as 0 and an unset String id as null.
         */
        private int id;
        private int payOrderId;
        private int buyerUserId;
        /**
         * type and status are free strings; no constant set or check limits their values here.
         */
        private String type;
        private String imageUrl;
        private String status;
        private String buyerMessage;
        /**
         * recipientName and recipientAddId are stored separately; nothing here resolves
         * recipientAddId to an address.
         */
        private String recipientName;
        private int doctorUserId;
        private String doctorName;
        private String visitOrderId;
        private int askOrderId;
        private String bookOrderId;
        private String medicalRecordBookId;
        /**
         * An autoConfirm that was never set reads false, which cannot be told apart from an
         * explicit false.
         */
        private boolean autoConfirm;
        /**
         * Time-like fields use two representations: sendTime, completeTime, closedTime and
         * refundSuccessTime are Strings, whereas createdTime and updatedTime are long, so they
         * cannot be compared or sorted together without conversion.
         */
        private String sendTime;
        private String completeTime;
        private String closedTime;
        /**
         * lastErrMsg is a plain string slot; no method here writes it when something fails.
         */
        private String lastErrMsg;
        private String templateName;
        private String dutyNo;
        private String invoiceTitle;
        private String recipientAddId;
        private String deliveryWay;
        /**
         * dose is never multiplied into the amounts below; with dose 7 and singleAmount 10.0,
         * goodsAmount stays whatever was set rather than becoming 70.0.
         */
        private int dose;
        /**
         * Spelled drupType here, unlike drugType on DetailListBean; each accessor follows its own
         * field, so getDrupType applies to the body and getDrugType to a line.
         */
        private String drupType;
        /**
         * cookingByUser and the two cook-method strings are held side by side; changing
         * cookingByUser neither clears nor hides firstCookMethod or secondCookMethod.
         */
        private boolean cookingByUser;
        private String firstCookMethod;
        private String secondCookMethod;
        private String doctorRemark;
        private String specialRemark;
        /**
         * Because the field already starts with "is", the boolean accessors become isIsTemplate
         * and setIsTemplate, and JavaBeans introspection derives the property name isTemplate from
         * them; isDeleted follows the same pattern.
         */
        private boolean isTemplate;
        /**
         * No amount is derived from another: a body with goodsAmount 100.0 and postage 10.0
         * reports whatever totalAmount was set, not 110.0, and realAmount, discountAmount and
         * cashBack are likewise independent.
         */
        private double singleAmount;
        private double goodsAmount;
        private double postage;
        private double totalAmount;
        private double realAmount;
        private double discountAmount;
        private double cashBack;
        /**
         * thirdFee is not recomputed from thirdFeeRate when either setter runs; both hold whatever
         * was last stored.
         */
        private double thirdFeeRate;
        private double thirdFee;
        /**
         * waybillNo, buyerPhone and imageOrderNo accept any string; an empty string and null are
         * both kept as given and stay distinct.
         */
        private String waybillNo;
        private String buyerPhone;
        private String imageOrderNo;
        private boolean isDeleted;
        /**
         * createdTime and updatedTime are long values that read 0 when never set.
         */
        private long createdTime;
        private long updatedTime;
        private String refundSuccessTime;
        /**
         * The two medicine counts are independent of detailList: setting the list does not update
         * traditionnalMedicineNum or patentMedicineNum, and changing a count does not touch the
         * list.
         */
        private int traditionnalMedicineNum;
        private int patentMedicineNum;
        /**
         * Holds the caller's list object itself, not a copy; a null list stays null rather than
         * becoming empty.
         */
        private List<DetailListBean> detailList;

        public int getPatentMedicineNum() {
            return patentMedicineNum;
        }

        public void setPatentMedicineNum(int patentMedicineNum) {
            this.patentMedicineNum = patentMedicineNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(int payOrderId) {
            this.payOrderId = payOrderId;
        }

        public int getBuyerUserId() {
            return buyerUserId;
        }

        public void setBuyerUserId(int buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public int getDoctorUserId() {
            return doctorUserId;
        }

        public void setDoctorUserId(int doctorUserId) {
            this.doctorUserId = doctorUserId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getVisitOrderId() {
            return visitOrderId;
        }

        public void setVisitOrderId(String visitOrderId) {
            this.visitOrderId = visitOrderId;
        }

        public int getAskOrderId() {
            return askOrderId;
        }

        public void setAskOrderId(int askOrderId) {
            this.askOrderId = askOrderId;
        }

        public String getBookOrderId() {
            return bookOrderId;
        }

        public void setBookOrderId(String bookOrderId) {
            this.bookOrderId = bookOrderId;
        }

        public String getMedicalRecordBookId() {
            return medicalRecordBookId;
        }

        public void setMedicalRecordBookId(String medicalRecordBookId) {
            this.medicalRecordBookId = medicalRecordBookId;
        }

        public boolean isAutoConfirm() {
            return autoConfirm;
        }

        public void setAutoConfirm(boolean autoConfirm) {
            this.autoConfirm = autoConfirm;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getClosedTime() {
            return closedTime;
        }

        public void setClosedTime(String closedTime) {
            this.closedTime = closedTime;
        }

        public String getLastErrMsg() {
            return lastErrMsg;
        }

        public void setLastErrMsg(String lastErrMsg) {
            this.lastErrMsg = lastErrMsg;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getDutyNo() {
            return dutyNo;
        }

        public void setDutyNo(String dutyNo) {
            this.dutyNo = dutyNo;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getRecipientAddId() {
            return recipientAddId;
        }

        public void setRecipientAddId(String recipientAddId) {
            this.recipientAddId = recipientAddId;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public void setDeliveryWay(String deliveryWay) {
            this.deliveryWay = deliveryWay;
        }

        public int getDose() {
            return dose;
        }

        public void setDose(int dose) {
            this.dose = dose;
        }

        public String getDrupType() {
            return drupType;
        }

        public void setDrupType(String drupType) {
            this.drupType = drupType;
        }

        public boolean isCookingByUser() {
            return cookingByUser;
        }

        public void setCookingByUser(boolean cookingByUser) {
            this.cookingByUser = cookingByUser;
        }

        public String getFirstCookMethod() {
            return firstCookMethod;
        }

        public void setFirstCookMethod(String firstCookMethod) {
            this.firstCookMethod = firstCookMethod;
        }

        public String getSecondCookMethod() {
            return secondCookMethod;
        }

        public void setSecondCookMethod(String secondCookMethod) {
            this.secondCookMethod = secondCookMethod;
        }

        public String getDoctorRemark() {
            return doctorRemark;
        }

        public void setDoctorRemark(String doctorRemark) {
            this.doctorRemark = doctorRemark;
        }

        public String getSpecialRemark() {
            return specialRemark;
        }

        public void setSpecialRemark(String specialRemark) {
            this.specialRemark = specialRemark;
        }

        /**
         * Renaming this getter or its setter changes the bean property name that introspection
         * derives, so any JavaBeans-based access to isTemplate would follow the new name.
         */
        public boolean isIsTemplate() {
            return isTemplate;
        }

        public void setIsTemplate(boolean isTemplate) {
            this.isTemplate = isTemplate;
        }

        public double getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(double singleAmount) {
            this.singleAmount = singleAmount;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(double realAmount) {
            this.realAmount = realAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getCashBack() {
            return cashBack;
        }

        public void setCashBack(double cashBack) {
            this.cashBack = cashBack;
        }

        public double getThirdFeeRate() {
            return thirdFeeRate;
        }

        public void setThirdFeeRate(double thirdFeeRate) {
            this.thirdFeeRate = thirdFeeRate;
        }

        public double getThirdFee() {
            return thirdFee;
        }

        public void setThirdFee(double thirdFee) {
            this.thirdFee = thirdFee;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getImageOrderNo() {
            return imageOrderNo;
        }

        public void setImageOrderNo(String imageOrderNo) {
            this.imageOrderNo = imageOrderNo;
        }

        /**
         * Same doubled prefix as isIsTemplate; the derived bean property is isDeleted.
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

        public String getRefundSuccessTime() {
            return refundSuccessTime;
        }

        public void setRefundSuccessTime(String refundSuccessTime) {
            this.refundSuccessTime = refundSuccessTime;
        }

        public int getTraditionnalMedicineNum() {
            return traditionnalMedicineNum;
        }

        public void setTraditionnalMedicineNum(int traditionnalMedicineNum) {
            this.traditionnalMedicineNum = traditionnalMedicineNum;
        }

        /**
         * Returns the stored reference, so adding or removing entries through it changes this
         * body's list directly.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * Replaces the whole list reference; entries are not copied or checked, and the same
         * DetailListBean may appear more than once.
         */
        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * Static nested line entry with no reference back to its BodyBean; medicineOrderId is an
         * int that nothing here compares with the enclosing body's id.
         */
        public static class DetailListBean {
            private int id;
            private int medicineOrderId;
            private int goodsId;
            private int goodsEntityId;
            private String materialCode;
            /**
             * goodsNum, goodsAmount and totalAmount are stored separately; with goodsNum 3 and
             * goodsAmount 5.0 the entry still reports whatever totalAmount was set, not 15.0.
             */
            private int goodsNum;
            private double goodsAmount;
            private double totalAmount;
            private String goodsName;
            private String goodsUrl;
            private String goodsCoverImg;
            private String goodsSpecs;
            private String remark;
            /**
             * This flag belongs to the line alone; marking the body deleted does not mark its
             * lines.
             */
            private boolean isDeleted;
            private long createdTime;
            private long updatedTime;
            private String unit;

            /**
             * oneDoseNum and totalNum are int and oneDoseAmount is double; no method relates
             * totalNum to oneDoseNum times the body's dose, so with oneDoseNum 10 and dose 7,
             * totalNum is not set to 70.
             */
            private String drugType;
            private int oneDoseNum;
            private int totalNum;
            private double oneDoseAmount;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDrugType() {
                return drugType;
            }

            public void setDrugType(String drugType) {
                this.drugType = drugType;
            }

            public int getOneDoseNum() {
                return oneDoseNum;
            }

            public void setOneDoseNum(int oneDoseNum) {
                this.oneDoseNum = oneDoseNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public double getOneDoseAmount() {
                return oneDoseAmount;
            }

            public void setOneDoseAmount(double oneDoseAmount) {
                this.oneDoseAmount = oneDoseAmount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMedicineOrderId() {
                return medicineOrderId;
            }

            public void setMedicineOrderId(int medicineOrderId) {
                this.medicineOrderId = medicineOrderId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsEntityId() {
                return goodsEntityId;
            }

            public void setGoodsEntityId(int goodsEntityId) {
                this.goodsEntityId = goodsEntityId;
            }

            public String getMaterialCode() {
                return materialCode;
            }

            public void setMaterialCode(String materialCode) {
                this.materialCode = materialCode;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public double getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(double goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public String getGoodsCoverImg() {
                return goodsCoverImg;
            }

            public void setGoodsCoverImg(String goodsCoverImg) {
                this.goodsCoverImg = goodsCoverImg;
            }

            public String getGoodsSpecs() {
                return goodsSpecs;
            }

            public void setGoodsSpecs(String goodsSpecs) {
                this.goodsSpecs = goodsSpecs;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Doubled-prefix accessor, matching BodyBean.isIsDeleted.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }

            /**
             * Long timestamps like the body's, reading 0 when never set.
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

}
