package com.norlelix.morgan_wallen.data;

/**
 * One row of TodayWiseSaying: num, date ("M월d일"), the saying and its author.
 */
public class WiseSayingItem {
    private int mNum;
    private String mDate;
    private String mDetail;
    private String mPerson;

    public WiseSayingItem(int num, String date, String detail, String person) {
        mNum = num;
        mDate = date;
        mDetail = detail;
        mPerson = person;
    }

    public String getDetail_Function() {
        return mDetail;
    }

    public String getPerson_Function() {
        return mPerson;
    }
}
