/*
 * MoneyManageFragment turns CASH, VISIT and BOOK into request strings; ALL becomes empty.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 收入明细：全部、提现、出诊、看病
 */
public enum IncomeType {
    ALL, CASH, VISIT, BOOK
}
