/*
 * Shows the saying for today's date on the home layout. A date key such as "3월5일" from
 * getTodayDate is used to query WiseSayingDB. The first returned item fills the text and a "- name
 * -" line; a null result shows two error strings instead.
 */
package com.norlelix.morgan_wallen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norlelix.morgan_wallen.Common;
import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.WiseSayingItem;
import com.norlelix.morgan_wallen.db.WiseSayingDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WiseSayingFragment extends Fragment {

    private TextView mTS_wise_saying_data;
    private TextView mTS_wise_saying_data_name;
    private String mTS_Detail;
    private String mTS_Person;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared static Common.mPOSITION to 1 each time a new instance is created.
        Common.mPOSITION = 1;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_home, container, false);

        mTS_wise_saying_data = view.findViewById(R.id.mts_wise_saying_data);
        mTS_wise_saying_data_name = view.findViewById(R.id.mts_wise_saying_data_name);

        // Opens the database only for this single query and closes it right after reading.
        WiseSayingDB wise = new WiseSayingDB(getContext());
        ArrayList<WiseSayingItem> results = wise.getFieldDate(getTodayDate());
        wise.close();
        if(results != null){
            mTS_Detail = results.get(0).getDetail();
            // The person's name is wrapped in dashes, for example "- Name -".
            mTS_Person = ("- "+ results.get(0).getPerson() + " -");
            mTS_wise_saying_data.setText(mTS_Detail);
            mTS_wise_saying_data_name.setText(mTS_Person);
        }else{
            // A null result shows the two error strings in place of the saying and the name.
            mTS_wise_saying_data.setText(getString(R.string.parsing_error));
            mTS_wise_saying_data_name.setText(getString(R.string.parsing_error_1));
        }
        return view;
    }
    /**
     * Returns today's date as month and day with no leading zeros, for example 3월5일 for March 5,
     * matching the key passed to getFieldDate.
     */
    public String getTodayDate() {
        // 현재 시간을 msec 으로 구한다.
        long now = System.currentTimeMillis();
        // 현재 시간을 저장 한다.
        Date date = new Date(now);
        // 시간 포맷으로 만든다.
        String time = "M월d일";

        // Formats in the device's default time zone, so the key follows the local calendar day.
        SimpleDateFormat sdfTime = new SimpleDateFormat(time);
        String nowTime = sdfTime.format(date);

        return nowTime;
    }


}
