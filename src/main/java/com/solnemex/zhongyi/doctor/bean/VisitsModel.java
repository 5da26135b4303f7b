/*
 * Groups visit data as public mutable fields: a VisitsModel carries fees, counts and flags, a rows
 * list of VisitsItem, and visit_time and book_time lists of VisitsTime, each holding Time slots.
 * Every class implements Serializable, so every object a model reaches must stay serializable.
 * Only Time has behavior, copying slot values between instances.
 */
package com.solnemex.zhongyi.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitsModel implements Serializable {
    public String result_code;
    public double visit_fee;
    public int visit_flag;
    public int visit_amount;
    public int total;
    public double pay_amount;
    public int doctor_id;
    public ArrayList<VisitsItem> rows;
    public ArrayList<VisitsTime> visit_time;
    public ArrayList<VisitsTime> book_time;

    public static class VisitsTime implements Serializable {

        public static class Time implements Serializable {
            public int type = 0;
            public String time;
            public int amount;
            public int isSelect = 0;

            public Time() {
            }

            public Time(int type) {
                this.type = type;
            }

            /**
             * Copies all four fields, including isSelect; a null argument throws
             * NullPointerException.
             */
            public Time(Time time) {
                this.time = time.time;
                this.type = time.type;
                this.amount = time.amount;
                this.isSelect = time.isSelect;
            }

            /**
             * Leaves isSelect unchanged: a slot with isSelect 1 refreshed from one with isSelect 0
             * keeps 1.
             */
            public void setData(Time time) {
                this.time = time.time;
                this.type = time.type;
                this.amount = time.amount;
            }
        }

        public int see;
        public String book_date;
        public int type = 0;
        public int week;
        public List<Time> time;

        public List<String> date_type;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing VisitsModel, created as
     * model.new VisitsItem(), and serializing it also writes that model; Cfdlist and Item depend
     * on an enclosing instance the same way.
     */
    public class VisitsItem implements Serializable {
        public String diagnosis_result;
        public String drug_fee;
        public String user_id;
        public String patient_phone;
        public String reason;
        public String see_address;
        public String see_time;
        public int medical_record_book_id;
        public String visit_time;
        public String see_code;
        public int date_type;
        public String content;
        public String symptom;
        public String result_code;
        public String head;
        public String nickname;
        public List<Cfdlist> list;
        public DrugObject chinese_patent_drug;
        public DrugObject chinese_medicine;
        public String ask_time;
        public int id;
        public int rong_user_id;
        public double fee;
        public String address;
        public int sex;
        public int status;

        public class Cfdlist implements Serializable {
            public String name;
            public String amount;
        }
    }

    public static class DrugObject implements Serializable {
        public int amount;
        public String status;
        public String remark;
        public String second_boil;
        public String first_boil;
        public ArrayList<Item> list;
    }

    public class Item implements Serializable {
        public int id;
        public String img_url;
        public String name;
        public int amount;
        public double price;
        public int weight;
    }

}
