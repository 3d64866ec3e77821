/*
 * Checks the saying and author that the home screen shows for a given day. startOn pins the clock
 * to noon of that day, builds MainActivity and idles the main looper, so each test gets a fixed
 * pick from the English file, or from the Korean one under ko.
 */
package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class WiseSayingTest {

    private MainActivity startOn(LocalDate day) {
        // This must come before the activity is built, so that the activity is created on this
        // day.
        SystemClock.setCurrentTimeMillis(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String shown(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTodaysSayingAndAuthorFromTheEnglishFile() {
        MainActivity activity = startOn(LocalDate.of(2026, 3, 5));
        assertEquals("It does not matter how slowly you go as long as you do not stop.",
                shown(activity, R.id.mts_wise_saying_data));
        // The author is shown wrapped as "- name -", so Confucius becomes "- Confucius -".
        assertEquals("- Confucius -", shown(activity, R.id.mts_wise_saying_data_name));
    }

    @Test
    @Config(qualifiers = "ko")
    public void koreanLocaleReadsTheKoreanFile() {
        MainActivity activity = startOn(LocalDate.of(2028, 2, 29));
        assertEquals("행운은 용감한 자의 편이다.", shown(activity, R.id.mts_wise_saying_data));
        assertEquals("- 베르길리우스 -", shown(activity, R.id.mts_wise_saying_data_name));
    }
}
