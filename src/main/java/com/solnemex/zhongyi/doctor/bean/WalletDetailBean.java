/*
 * Holds the wallet summary: income, balance and frozen amount as doubles, plus whether a cash
 * password has been set.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class WalletDetailBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private double incomeAmount;
        private double accountBalance;
        private double frozenAmount;
        /**
         * Because the field itself starts with "is", its getter is named isIsSetCashPwd.
         */
        private boolean isSetCashPwd;

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public boolean isIsSetCashPwd() {
            return isSetCashPwd;
        }
    }
}
