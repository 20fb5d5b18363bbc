/*
 * Verifies that SplashActivity shows the app name and version and starts nothing until three
 * seconds of main-looper time pass, then starts MainActivity and finishes itself. It also checks
 * that pressing back and destroying the splash during the wait starts nothing.
 */
package com.qualavia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsNameAndVersionThenOpensMain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView info = splash.findViewById(R.id.splash_tv_appinfo);
        assertEquals("Unit Converter\nv1.6", info.getText().toString());

        // peek leaves the queue untouched; nothing may be queued before the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // idleFor advances Robolectric's looper clock, so the delayed start runs without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        // Destroying the activity before the delay elapses must leave no start behind.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
