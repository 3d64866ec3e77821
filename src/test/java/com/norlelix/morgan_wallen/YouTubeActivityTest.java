package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.VideoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class YouTubeActivityTest {

    @Test
    public void playsTheTappedVideo() {
        VideoData.initYoutubeAllData_Function(RuntimeEnvironment.getApplication());
        ArrayList<VideoInfoItem> all = VideoData.getYoutubeAllData_Function();
        VideoInfoItem first = all.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubeActivity.class)
                .putExtra("videoID", first.getVideoID_Function()).putExtra("listID", "null")
                .putExtra("title", first.getTitle_Function()).putExtra("artist", first.getArtist_Function())
                .putExtra("type", 0);
        ActivityController<YouTubeActivity> controller = Robolectric.buildActivity(YouTubeActivity.class, intent).setup();
        YouTubeActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(activity.isFinishing());
        assertEquals(first.getTitle_Function(), ((TextView) activity.findViewById(R.id.mtv_title)).getText().toString());
        assertEquals(all.get(1).getTitle_Function(), ((TextView) activity.findViewById(R.id.mtv_next_info)).getText().toString());
    }
}
