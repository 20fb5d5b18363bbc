package com.qualavia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavia.Activity.MainActivity;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewGroup grid = main.findViewById(R.id.rcvUnitList);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(i == 0 ? "" : ", ")
                    .append(((TextView) grid.getChildAt(i).findViewById(R.id.tvIconName)).getText());
        }
        System.out.println(main.getTitle() + " grid: " + names);
    }
}
