package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.fragment.WiseSayingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeScreenWithNavigationAndBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        BottomNavigationView navigation = activity.findViewById(R.id.mbottomNavigationView);
        assertEquals(5, navigation.getMenu().size());
        AdView banner = activity.findViewById(R.id.madView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mframe_container) instanceof WiseSayingFragment);
        assertNotNull(activity.findViewById(R.id.mts_wise_saying_data));
        assertFalse(activity.isFinishing());
    }
}
