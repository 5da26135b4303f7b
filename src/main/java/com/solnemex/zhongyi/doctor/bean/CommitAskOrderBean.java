/*
 * Holds an order record as a tree of plain mutable value holders with no logic beyond field
 * access. The outer class carries a single body, which holds order-level fields and a list of
 * items; each item may hold one nested record, which in turn holds a list of detail rows. Data
 * moves only through the setters and getters, which store and hand back the exact value or
 * reference given, so whoever fills the tree and whoever reads it share the same lists and
 * objects. No field is derived from another, no value is checked, and every level may be null
 * until it is set, so readers must guard each step down the tree.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

/**
 * Adds one property, body, to whatever BaseBean supplies; the whole order payload sits under it,
 * so an instance whose body was never set carries no order data at all.
 */
public class CommitAskOrderBean extends BaseBean {

    /**
     * Starts as null and stays null until setBody is called; nothing here creates a default
     * BodyBean.
     */
    private BodyBean body;

    /**
     * Hands back the stored reference itself, not a copy, so changes made through the returned
     * BodyBean are seen by every other holder of this bean; returns null when nothing was set, and
     * a chained call such as getBody().getItemList() then throws NullPointerException.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Replaces the whole body in one step and accepts null, which drops every order field at once;
     * the caller keeps a shared reference to the object passed in.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so it can be built and passed around without any CommitAskOrderBean
     * instance and holds no link back to one. It declares no equals or hashCode, so two bodies
     * with identical fields still compare unequal unless they are the same object.
     */
    public static class BodyBean {

        /**
         * Primitive int, so a body whose id was never set reads 0, and 0 cannot be told apart from
         * an id that really is 0.
         */
        private int id;
        private String orderNo;
        private String status;
        /**
         * Defaults to false; its accessors are named isIsDelete and setIsDelete, so under
         * JavaBeans naming the property reads as isDelete, matching the field name.
         */
        private boolean isDelete;
        private String orderType;
        private String bizType;
        /**
         * Stored as a raw long with no unit conversion anywhere in this class; reads 0 when never
         * set.
         */
        private long expireTime;
        /**
         * This and the following Object-typed fields accept any value at all, with no type check
         * on set; a reader must test or cast the result, and a wrong cast fails with
         * ClassCastException at the reader, not here.
         */
        private Object trxGateway;
        private Object trxPayway;
        private int doctorUserId;
        private int orderUserId;
        private Object orderMessage;
        private Object payTime;
        private Object paySuccessTime;
        private Object refundTime;
        private Object refundSuccessTime;
        private Object closedTime;
        private Object reason;
        private Object errMsg;
        private String productName;
        /**
         * The money fields are independent doubles: setting totalAmount to 100 and discountAmount
         * to 20 leaves payAmount untouched at whatever it held (0 if never set), since nothing
         * here subtracts one from another.
         */
        private double totalAmount;
        private double payAmount;
        private double discountAmount;
        private double cashBack;
        /**
         * thirdFeeRate and thirdFee are stored separately; with a rate of 0.006 and a total of
         * 100, thirdFee still reads 0 unless someone sets it to 0.6 explicitly.
         */
        private double thirdFeeRate;
        private double thirdFee;
        private double profit;
        private double profitFee;
        private Object remark;
        /**
         * Unlike the Object-typed time fields above, createdTime and updatedTime are primitive
         * longs, so they can never be null and read 0 when absent.
         */
        private long createdTime;
        private long updatedTime;
        /**
         * Both paymentList and medicineOrder are plain Object, so this class gives no hint of
         * their shape; compare itemList below, which is typed.
         */
        private Object paymentList;
        private Object medicineOrder;
        /**
         * Typed list of item rows; null until set, and an empty list and a missing list are
         * different states a reader must both handle.
         */
        private List<ItemListBean> itemList;

        /**
         * Returns whatever object was stored, possibly null; the caller decides how to cast it.
         */
        public Object getPaymentList() {
            return paymentList;
        }

        public void setPaymentList(Object paymentList) {
            this.paymentList = paymentList;
        }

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

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads the isDelete flag; under JavaBeans rules a getter named isIsDelete exposes a
         * property called isDelete, pairing with setIsDelete below.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        /**
         * Setter counterpart whose name must stay in step with isIsDelete for bean-style tools to
         * see one read-write property.
         */
        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        /**
         * Returns 0 when the expiry was never set; callers comparing it against a clock should
         * treat 0 as absent rather than as an instant.
         */
        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * Returns the raw stored object or null; no default value is supplied.
         */
        public Object getTrxGateway() {
            return trxGateway;
        }

        public void setTrxGateway(Object trxGateway) {
            this.trxGateway = trxGateway;
        }

        public Object getTrxPayway() {
            return trxPayway;
        }

        public void setTrxPayway(Object trxPayway) {
            this.trxPayway = trxPayway;
        }

        public int getDoctorUserId() {
            return doctorUserId;
        }

        public void setDoctorUserId(int doctorUserId) {
            this.doctorUserId = doctorUserId;
        }

        public int getOrderUserId() {
            return orderUserId;
        }

        public void setOrderUserId(int orderUserId) {
            this.orderUserId = orderUserId;
        }

        public Object getOrderMessage() {
            return orderMessage;
        }

        public void setOrderMessage(Object orderMessage) {
            this.orderMessage = orderMessage;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getPaySuccessTime() {
            return paySuccessTime;
        }

        public void setPaySuccessTime(Object paySuccessTime) {
            this.paySuccessTime = paySuccessTime;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public Object getRefundSuccessTime() {
            return refundSuccessTime;
        }

        public void setRefundSuccessTime(Object refundSuccessTime) {
            this.refundSuccessTime = refundSuccessTime;
        }

        public Object getClosedTime() {
            return closedTime;
        }

        public void setClosedTime(Object closedTime) {
            this.closedTime = closedTime;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Object getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(Object errMsg) {
            this.errMsg = errMsg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns the stored double unchanged; amounts held as binary doubles carry rounding, so
         * 0.1 + 0.2 computed from two such values gives 0.30000000000000004 rather than 0.3.
         */
        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Returns payAmount exactly as last set, independent of totalAmount and discountAmount.
         */
        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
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

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getProfitFee() {
            return profitFee;
        }

        public void setProfitFee(double profitFee) {
            this.profitFee = profitFee;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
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

        /**
         * Returns the live list reference: adding or removing through the result changes this
         * body's list for every reader, and the result is null if setItemList was never called.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show up here too; passing null clears the items.
         */
        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Static nested row type for one entry of itemList, with no link back to the BodyBean that
         * holds it and identity-only equality.
         */
        public static class ItemListBean {

            private int id;
            /**
             * Stored on its own; nothing here checks that it matches the id of the BodyBean whose
             * list holds this row.
             */
            private int orderId;
            /**
             * orderAmount and itemAmount are separate doubles; a row with itemAmount 30 inside an
             * order of 100 keeps whatever orderAmount it was given.
             */
            private double orderAmount;
            private String status;
            private int orderUserId;
            private String bizType;
            private int itemId;
            private double itemAmount;
            private String itemName;
            private Object itemUrl;
            private Object itemCoverImg;
            private Object remark;
            /**
             * Optional nested record for this row; null until setItem is called.
             */
            private ItemBean item;

            /**
             * Returns the nested record or null; the path body to itemList to row to item to
             * detailList needs a null check at each of its steps.
             */
            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            /**
             * Returns the stored order-level amount copied onto this row; it is not summed from
             * other rows.
             */
            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getOrderUserId() {
                return orderUserId;
            }

            public void setOrderUserId(int orderUserId) {
                this.orderUserId = orderUserId;
            }

            public String getBizType() {
                return bizType;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            /**
             * Returns this row's own amount; the rows' amounts are never totalled here.
             */
            public double getItemAmount() {
                return itemAmount;
            }

            public void setItemAmount(double itemAmount) {
                this.itemAmount = itemAmount;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * Object-typed, so the value may be any type or null; the reader casts.
             */
            public Object getItemUrl() {
                return itemUrl;
            }

            public void setItemUrl(Object itemUrl) {
                this.itemUrl = itemUrl;
            }

            public Object getItemCoverImg() {
                return itemCoverImg;
            }

            public void setItemCoverImg(Object itemCoverImg) {
                this.itemCoverImg = itemCoverImg;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }


            /**
             * Static nested record held by a row through its item field; it owns the detail list
             * and a wide set of independent amount, flag and reference fields.
             */
            public static class ItemBean {

                /**
                 * patentMedicineNum and traditionnalMedicineNum are plain counters set from
                 * outside; neither is computed from detailList, so a list of three rows can sit
                 * beside a count of 0.
                 */
                private int patentMedicineNum;
                private int id;
                /**
                 * Primitive int reading 0 when unset; not checked against any id in the enclosing
                 * BodyBean.
                 */
                private int payOrderId;
                private int buyerUserId;
                private String type;
                private String imageUrl;
                private String status;
                private Object buyerMessage;
                private String recipientName;
                private int doctorUserId;
                private String doctorName;
                /**
                 * The related-order fields mix types: askOrderId is an int that reads 0 when
                 * absent, while visitOrderId and bookOrderId are Objects that read null when
                 * absent.
                 */
                private Object visitOrderId;
                private int askOrderId;
                private Object bookOrderId;
                private Object medicalRecordBookId;
                /**
                 * Primitive boolean, so an unset value and an explicit false look the same.
                 */
                private boolean autoConfirm;
                private Object sendTime;
                private Object completeTime;
                private Object closedTime;
                private Object lastErrMsg;
                private Object templateName;
                private Object dutyNo;
                private Object invoiceTitle;
                private int recipientAddId;
                private String deliveryWay;
                /**
                 * Item-level dose; each detail row carries its own dose field as well, and the two
                 * are never reconciled.
                 */
                private int dose;
                private String drupType;
                private boolean cookingByUser;
                private String firstCookMethod;
                private String secondCookMethod;
                private String doctorRemark;
                private String specialRemark;
                private boolean isTemplate;
                /**
                 * These amounts are unlinked doubles: with goodsAmount 50 and postage 10,
                 * totalAmount stays at its own set value rather than becoming 60, and realAmount
                 * is likewise never derived.
                 */
                private double singleAmount;
                private double goodsAmount;
                private double postage;
                private double totalAmount;
                private double realAmount;
                private double discountAmount;
                private double cashBack;
                private double thirdFeeRate;
                private double thirdFee;
                private Object waybillNo;
                private Object buyerPhone;
                private Object imageOrderNo;
                /**
                 * Deletion flag read through isIsDeleted, which JavaBeans naming turns into a
                 * property called isDeleted.
                 */
                private boolean isDeleted;
                private long createdTime;
                private long updatedTime;
                private Object refundSuccessTime;
                private int traditionnalMedicineNum;
                /**
                 * Declared last among this block of fields, with its accessors placed right after
                 * it; field and method order in a Java class has no effect on behaviour.
                 */
                private double cookAmount;
                /**
                 * Returns the stored cook amount, 0 when unset; it is not added into totalAmount
                 * or realAmount here.
                 */
                public double getCookAmount() {
                    return cookAmount;
                }

                public void setCookAmount(double cookAmount) {
                    this.cookAmount = cookAmount;
                }

                public int getPatentMedicineNum() {
                    return patentMedicineNum;
                }

                public void setPatentMedicineNum(int patentMedicineNum) {
                    this.patentMedicineNum = patentMedicineNum;
                }
                /**
                 * Declared between methods rather than with the other fields, which changes
                 * nothing at runtime; it stays null until setDetailList is called.
                 */
                private List<DetailListBean> detailList;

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

                public Object getBuyerMessage() {
                    return buyerMessage;
                }

                public void setBuyerMessage(Object buyerMessage) {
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

                public Object getVisitOrderId() {
                    return visitOrderId;
                }

                public void setVisitOrderId(Object visitOrderId) {
                    this.visitOrderId = visitOrderId;
                }

                /**
                 * Returns 0 when absent, because the field is an int rather than an Object like
                 * its neighbours.
                 */
                public int getAskOrderId() {
                    return askOrderId;
                }

                public void setAskOrderId(int askOrderId) {
                    this.askOrderId = askOrderId;
                }

                public Object getBookOrderId() {
                    return bookOrderId;
                }

                public void setBookOrderId(Object bookOrderId) {
                    this.bookOrderId = bookOrderId;
                }

                public Object getMedicalRecordBookId() {
                    return medicalRecordBookId;
                }

                public void setMedicalRecordBookId(Object medicalRecordBookId) {
                    this.medicalRecordBookId = medicalRecordBookId;
                }

                public boolean isAutoConfirm() {
                    return autoConfirm;
                }

                public void setAutoConfirm(boolean autoConfirm) {
                    this.autoConfirm = autoConfirm;
                }

                public Object getSendTime() {
                    return sendTime;
                }

                public void setSendTime(Object sendTime) {
                    this.sendTime = sendTime;
                }

                public Object getCompleteTime() {
                    return completeTime;
                }

                public void setCompleteTime(Object completeTime) {
                    this.completeTime = completeTime;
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

                public Object getTemplateName() {
                    return templateName;
                }

                public void setTemplateName(Object templateName) {
                    this.templateName = templateName;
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

                public int getRecipientAddId() {
                    return recipientAddId;
                }

                public void setRecipientAddId(int recipientAddId) {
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

                /**
                 * Returns this record's drupType as stored; the detail rows keep their own copies,
                 * which are never synchronised with it.
                 */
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
                 * Getter for isTemplate; the JavaBeans property name it yields is isTemplate,
                 * pairing with setIsTemplate.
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

                public Object getWaybillNo() {
                    return waybillNo;
                }

                public void setWaybillNo(Object waybillNo) {
                    this.waybillNo = waybillNo;
                }

                public Object getBuyerPhone() {
                    return buyerPhone;
                }

                public void setBuyerPhone(Object buyerPhone) {
                    this.buyerPhone = buyerPhone;
                }

                public Object getImageOrderNo() {
                    return imageOrderNo;
                }

                public void setImageOrderNo(Object imageOrderNo) {
                    this.imageOrderNo = imageOrderNo;
                }

                /**
                 * Reads the isDeleted flag; false both when unset and when explicitly cleared.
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

                public Object getRefundSuccessTime() {
                    return refundSuccessTime;
                }

                public void setRefundSuccessTime(Object refundSuccessTime) {
                    this.refundSuccessTime = refundSuccessTime;
                }

                /**
                 * Returns the stored counter, not a count of entries in detailList.
                 */
                public int getTraditionnalMedicineNum() {
                    return traditionnalMedicineNum;
                }

                public void setTraditionnalMedicineNum(int traditionnalMedicineNum) {
                    this.traditionnalMedicineNum = traditionnalMedicineNum;
                }

                /**
                 * Hands out the live detail list, so edits through the result change this record;
                 * null when never set.
                 */
                public List<DetailListBean> getDetailList() {
                    return detailList;
                }

                /**
                 * Stores the caller's list reference as is; null is accepted and clears the
                 * details.
                 */
                public void setDetailList(List<DetailListBean> detailList) {
                    this.detailList = detailList;
                }

                /**
                 * Static nested row for one detail entry, with no reference to the ItemBean whose
                 * list contains it and identity-only equality.
                 */
                public static class DetailListBean {

                    private int id;
                    private int medicineOrderId;
                    private int goodsId;
                    private String goodsName;
                    private String unit;
                    /**
                     * drugType and drupType are two distinct fields with separate accessors;
                     * setting one leaves the other unchanged, so a reader must pick the one it
                     * actually needs.
                     */
                    private String drugType;
                    private String drupType;
                    /**
                     * Per-row dose, kept apart from the ItemBean dose; a row may hold 7 while its
                     * parent record holds 3.
                     */
                    private int dose;
                    private String firstCookMethod;
                    private String secondCookMethod;
                    /**
                     * oneDoseNum and oneDoseAmount are Objects and may be null, whereas totalNum
                     * is an int that reads 0 when absent.
                     */
                    private Object oneDoseNum;
                    private int totalNum;
                    private Object oneDoseAmount;
                    private int goodsEntityId;
                    private Object materialCode;
                    /**
                     * goodsNum, goodsAmount and totalAmount are stored independently: with
                     * goodsNum 3 and goodsAmount 2.5, totalAmount stays 0 unless set to 7.5
                     * explicitly.
                     */
                    private int goodsNum;
                    private double goodsAmount;
                    private double totalAmount;
                    private Object goodsUrl;
                    private Object goodsCoverImg;
                    private Object goodsSpecs;
                    private Object remark;
                    /**
                     * Primitive flag, false when unset, read through isIsDeleted below.
                     */
                    private boolean isDeleted;
                    private long createdTime;
                    private long updatedTime;

                    public int getDose() {
                        return dose;
                    }

                    public void setDose(int dose) {
                        this.dose = dose;
                    }

                    /**
                     * Returns the drupType field only; getDrugType returns the separate drugType
                     * field.
                     */
                    public String getDrupType() {
                        return drupType;
                    }

                    public void setDrupType(String drupType) {
                        this.drupType = drupType;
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

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    /**
                     * Returns drugType, independent of drupType above.
                     */
                    public String getDrugType() {
                        return drugType;
                    }

                    public void setDrugType(String drugType) {
                        this.drugType = drugType;
                    }

                    /**
                     * Returns the raw Object or null; the caller decides whether it is numeric.
                     */
                    public Object getOneDoseNum() {
                        return oneDoseNum;
                    }

                    public void setOneDoseNum(Object oneDoseNum) {
                        this.oneDoseNum = oneDoseNum;
                    }

                    /**
                     * Returns 0 when never set; not computed from goodsNum or dose.
                     */
                    public int getTotalNum() {
                        return totalNum;
                    }

                    public void setTotalNum(int totalNum) {
                        this.totalNum = totalNum;
                    }

                    public Object getOneDoseAmount() {
                        return oneDoseAmount;
                    }

                    public void setOneDoseAmount(Object oneDoseAmount) {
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

                    public Object getMaterialCode() {
                        return materialCode;
                    }

                    public void setMaterialCode(Object materialCode) {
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

                    /**
                     * Returns the stored row total as a double, not a product of goodsNum and
                     * goodsAmount.
                     */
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

                    public Object getGoodsUrl() {
                        return goodsUrl;
                    }

                    public void setGoodsUrl(Object goodsUrl) {
                        this.goodsUrl = goodsUrl;
                    }

                    public Object getGoodsCoverImg() {
                        return goodsCoverImg;
                    }

                    public void setGoodsCoverImg(Object goodsCoverImg) {
                        this.goodsCoverImg = goodsCoverImg;
                    }

                    public Object getGoodsSpecs() {
                        return goodsSpecs;
                    }

                    public void setGoodsSpecs(Object goodsSpecs) {
                        this.goodsSpecs = goodsSpecs;
                    }

                    public Object getRemark() {
                        return remark;
                    }

                    public void setRemark(Object remark) {
                        this.remark = remark;
                    }

                    /**
                     * Getter whose JavaBeans property name is isDeleted, matching setIsDeleted.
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

                    /**
                     * Returns the stored long, 0 when unset; as with every time field here, no
                     * unit or time zone is applied.
                     */
                    public long getUpdatedTime() {
                        return updatedTime;
                    }

                    public void setUpdatedTime(long updatedTime) {
                        this.updatedTime = updatedTime;
                    }
                }
            }
        }
    }
}
