/*
 * Gives the user a screen whose button opens the system keyboard settings, asks for microphone
 * permission and starts MyService. The screen keeps a static handle to itself so that MyService
 * can close it later. The keyboard-enable test shows MyService opening a fresh copy of this screen
 * once the keyboard is enabled.
 */
package com.cydabex.customkeyboard.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.cydabex.customkeyboard.R;
import com.cydabex.customkeyboard.service.MyService;

public class MainActivity2 extends Activity {

    // The screen that was showing when MyService began waiting; finishActivity() closes it.
    private static MainActivity2 activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Each onCreate overwrites the handle, so finishActivity only ever closes the newest
        // instance.
        activity = this;

        findViewById(R.id.enable_keyboard).setOnClickListener(v -> {
            // The test sees this settings screen start before the permission request.
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            // The keyboard can't ask for the microphone itself, so voice typing asks here.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            startService(new Intent(this, MyService.class));
        });
    }

    public static void finishActivity() {
        // onCreate must have run at least once, or the handle is still null.
        activity.finish();
    }
}
