/*
 * Keeps only the saying and its author from a four-value row; the constructor drops the number and
 * the date.
 */
package com.norlelix.morgan_wallen.data;

/**
 * One row of TodayWiseSaying (num, date "M월d일", detail, person); only the saying and its
 * author are read.
 */
public class WiseSayingItem {
    private String mDetail;
    private String mPerson;

    public WiseSayingItem(int num, String date, String detail, String person) {
        mDetail = detail;
        mPerson = person;
    }

    public String getDetail() {
        return mDetail;
    }

    public String getPerson() {
        return mPerson;
    }
}
