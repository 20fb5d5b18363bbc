/*
 * Shows the app name and version as HTML text, locks the screen to portrait and reads a start
 * counter from private preferences. After a 3000 ms delay it opens MainActivity and finishes
 * itself. onDestroy cancels the pending post, so it does not fire after this screen is gone.
 */
package com.qualavia.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualavia.R;

public class SplashActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * Read with a default of 0 when the key has never been stored.
     */
    public int startCount;
	TextView appInfoView;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
    }

    void initViews() {
        appInfoView = findViewById(R.id.splash_tv_appinfo);
        // Html.fromHtml turns the br tag into a line break between the name and the version.
        appInfoView.setText(Html.fromHtml(getResources().getString(R.string.app_name) + "<br>v1.6"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("app_name", Context.MODE_PRIVATE);

        //get how many times the app was started
        startCount = prefs.getInt("appStartedCounter", 0);

        navigateToMain();
    }

    void navigateToMain() {
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here because this runs from onCreate.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this,
                        com.qualavia.Activity.MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();

            }

        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Back, or a recreation, within the delay must not open MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
