/*
 * Switches an activity between immersive full screen and normal display. enterFullScreen hides the
 * status and navigation bars through the decor view's system UI flags and sets each given view to
 * GONE. exitFullScreen reverses both steps.
 */
package com.norlelix.morgan_wallen.utils;

import android.app.Activity;
import android.view.View;

public class UtilFullScreen
{
    private Activity mcontext;
    private View []  mviews;

    public UtilFullScreen(Activity mcontext, View... mviews)
    {
        this.mcontext = mcontext;
        this.mviews = mviews;
    }

    public void enterFullScreen()
    {
        hideSystemUi(mcontext.getWindow().getDecorView());

        for(View eachView : mviews)
        {
            // GONE rather than INVISIBLE, so these views also give up their layout space while in
            // full screen.
            eachView.setVisibility(View.GONE);
            eachView.invalidate();
        }
    }

    public void exitFullScreen()
    {
        showSystemUi(mcontext.getWindow().getDecorView());

        for(View eachView : mviews)
        {
            eachView.setVisibility(View.VISIBLE);
            eachView.invalidate();
        }
    }

    private void hideSystemUi(View v)
    {
        // The LAYOUT_ flags lay content out as if the bars were absent, so it does not jump when
        // they toggle. IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUi(View v)
    {
        // This call replaces the whole flag set, so it clears every hide flag set above and keeps
        // only the stable layout.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
