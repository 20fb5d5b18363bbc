/*
 * Prints rather than asserts: the splash's delayed start supplies the intent that launches
 * MainActivity, whose title and grid names are written to standard output.
 */
package com.qualavia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.qualavia.Activity.MainActivity;
import com.qualavia.Activity.MainActivityTest;
import com.qualavia.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: launches SplashActivity, lets its 3 s pass, and prints
 * what the splash and then the category grid show. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.splash_tv_appinfo)).getText());
        // Three seconds of looper time must pass before the splash has queued its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // gridNames idles the looper first, so the names come from cells that are already bound.
        System.out.println(main.getTitle() + " grid: " + String.join(", ", MainActivityTest.gridNames(main)));
    }
}
