/*
 * Maps the reply describing the signed-in account: a user name, a header image, an account with
 * its income amount, and a doctor profile. The profile gathers certification status and reason,
 * department, hospital, post and title, majors, identity and licence images, city and coordinates,
 * the three service flags with fees, addresses, a consulting room and visit statistics. No class
 * here has a setter, so nothing in these classes can change a value once it is filled.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

/**
 * The logged-in user; doctor is null until the certification has been submitted.
 */
public class LoginUserBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String userName;
        private String headerImg;
        /**
         * Starts as null and no getter substitutes a default, so callers check it before reading
         * incomeAmount.
         */
        private AccountBean account;
        /**
         * Every profile read goes through this reference, so one null check here covers the whole
         * DoctorBean subtree.
         */
        private DoctorBean doctor;

        public String getUserName() {
            return userName;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public AccountBean getAccount() {
            return account;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public static class AccountBean {

            private double incomeAmount;

            public double getIncomeAmount() {
                return incomeAmount;
            }
        }

        public static class DoctorBean {

            /**
             * status and reason are plain text; this class does not fix the set of status values.
             */
            private String status;
            private String reason;
            /**
             * Department, hospital and post each come as an id plus its display text, so both the
             * key and the label are available without another lookup.
             */
            private int departmentId;
            private String departmentName;
            private int hospitalId;
            private String hospital;
            private int postId;
            private String post;
            private String title;
            private String titleDetail;
            /**
             * major is a single String while majorList holds MajorListBean entries with a name
             * each; this class does not keep the two in step.
             */
            private String major;
            private List<MajorListBean> majorList;
            private String goodAtSubject;
            private String introduction;
            /**
             * licencePic and the three idCard fields are plain Strings; their format is not
             * checked here.
             */
            private String licencePic;
            private String idCardFront;
            private String idCardBack;
            private String idCardHand;
            private String cityCode;
            private String cityName;
            /**
             * Coordinates are kept as text, so callers parse them before any arithmetic, e.g. with
             * Double.parseDouble on lat.
             */
            private String lat;
            private String lon;
            /**
             * Same flag and fee pairs as DoctorInfoBean's doctor, declared separately, so a field
             * added to one class does not appear in the other.
             */
            private boolean askFlag;
            private double askFee;
            private boolean bookFlag;
            private double bookFee;
            private boolean visitFlag;
            private double visitFee;
            /**
             * seeAddress, visitStartAddress and consultingRoom are independent texts with no
             * shared structure.
             */
            private String seeAddress;
            private String visitStartAddress;
            private String consultingRoom;
            /**
             * userStats can be null like any nested object here; its two counts are ints that read
             * as 0 when unset.
             */
            private UserStatsBean userStats;

            public String getStatus() {
                return status;
            }

            public String getReason() {
                return reason;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public int getHospitalId() {
                return hospitalId;
            }

            public String getHospital() {
                return hospital;
            }

            public int getPostId() {
                return postId;
            }

            public String getPost() {
                return post;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleDetail() {
                return titleDetail;
            }

            public String getMajor() {
                return major;
            }

            public List<MajorListBean> getMajorList() {
                return majorList;
            }

            public String getGoodAtSubject() {
                return goodAtSubject;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLicencePic() {
                return licencePic;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public String getIdCardHand() {
                return idCardHand;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public boolean isAskFlag() {
                return askFlag;
            }

            public double getAskFee() {
                return askFee;
            }

            public boolean isBookFlag() {
                return bookFlag;
            }

            public double getBookFee() {
                return bookFee;
            }

            public boolean isVisitFlag() {
                return visitFlag;
            }

            public double getVisitFee() {
                return visitFee;
            }

            public String getSeeAddress() {
                return seeAddress;
            }

            public String getVisitStartAddress() {
                return visitStartAddress;
            }

            public String getConsultingRoom() {
                return consultingRoom;
            }

            public UserStatsBean getUserStats() {
                return userStats;
            }

            /**
             * Carries only a name; majors here have no id, unlike DoctorMajorsBean rows.
             */
            public static class MajorListBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class UserStatsBean {

                private int visitAmount;
                private int bookDoctorAmount;

                public int getVisitAmount() {
                    return visitAmount;
                }

                public int getBookDoctorAmount() {
                    return bookDoctorAmount;
                }
            }
        }
    }
}
