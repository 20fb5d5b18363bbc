/*
 * Shows the activity_developer layout under a fixed title and keeps no state; MainActivity's
 * Developer menu item opens it.
 */
package com.qualavia.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualavia.R;

/**
 * About the publisher whose apps the Other apps item searches for.
 */
public class DeveloperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setTitle("Developer");
    }
}
