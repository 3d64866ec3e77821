/*
 * Stand-in for two things that Android itself does and Robolectric, the host here, does not:
 * binding to PlayerService creates the service and hands its binder to the caller, and the sticky
 * connectivity broadcast reaches a receiver after it registers, as Android delivers it, so that
 * android-youtube-player's network listener learns that the device is online. (Robolectric hands
 * a sticky broadcast over inside registerReceiver, before the library is ready for it.)
 * Robolectric uses this application for every run and test (robolectric.properties).
 */
package standin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.norlelix.morgan_wallen.PlayerService;

import org.robolectric.Robolectric;

public class HostApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private PlayerService mPlayerService;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is created as soon as the application starts, not at the first bind as on
        // Android. onBind gets null instead of the binding intent, and every bind then receives
        // this one binder.
        mPlayerService = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, PlayerService.class), mPlayerService.onBind(null));
        registerActivityLifecycleCallbacks(this);
        announceConnectivity();
        // Lets the service's player get ready before any screen starts, as it does on a device.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The running PlayerService. */
    public PlayerService getPlayerService() {
        return mPlayerService;
    }

    private void announceConnectivity() {
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        announceConnectivity();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
