/*
 * Renders one screen of the app to a PNG from the command line. The order matters: the clock and
 * the optional locale qualifier are set first, so MainActivity is built under them. Then the
 * bottom navigation switches to the requested item and the main looper runs one second of looper
 * time. Only after that is the decor view drawn into a bitmap of its own size and written out.
 */
package com.norlelix.morgan_wallen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Starts the app in its host here, Robolectric, as Android starts a launcher activity, lets the
 * main looper run and writes what the screen shows to target/screenshots/app.png. Run it with
 * mvn -q test -Dtest=RunApp (see README); -Dapp.date=YYYY-MM-DD sets the clock and
 * -Dapp.tab=home|category|all|mylist|search picks the bottom-navigation item to show;
 * -Dapp.locale=ko runs the app under that language.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        String date = System.getProperty("app.date");
        // With no app.date the real current time is kept. Otherwise the clock is pinned to noon in
        // the JVM's default zone, so -Dapp.date=2026-03-05 gives 12:00 on 5 March 2026, local
        // time.
        SystemClock.setCurrentTimeMillis(date == null ? System.currentTimeMillis()
                : LocalDate.parse(date).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());

        if (System.getProperty("app.locale") != null) {
            // The leading + makes Robolectric add the locale to the qualifiers already in force,
            // so the w360dp-h640dp size from @Config stays; without it that size would be
            // replaced.
            RuntimeEnvironment.setQualifiers("+" + System.getProperty("app.locale"));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        String tab = System.getProperty("app.tab", "home");
        // Resolves the id by name, so tab=mylist looks up R.id.mmenu_mylist; a name with no such
        // id gives 0.
        int item = activity.getResources().getIdentifier("mmenu_" + tab, "id", activity.getPackageName());
        ((BottomNavigationView) activity.findViewById(R.id.mbottomNavigationView)).setSelectedItemId(item);
        // Runs the main-thread tasks that fall due within one second of looper time, so the newly
        // selected tab is built and laid out before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode is what makes this draw produce real pixels rather than a blank
        // bitmap.
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/app.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
