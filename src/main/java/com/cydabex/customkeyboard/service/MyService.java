/*
 * Runs on the IntentService worker thread. It repeatedly asks the system for the enabled input
 * methods until one belongs to this app's package, then starts MainActivity2 and calls its static
 * finishActivity.
 */
package com.cydabex.customkeyboard.service;

import android.app.IntentService;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.cydabex.customkeyboard.Activities.MainActivity2;

import java.util.List;

public class MyService extends IntentService {

    public MyService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String packageName = getPackageName();
        boolean enabled = false;
        // The list is fetched again on every pass with no delay, so the thread stays busy until
        // the user enables the keyboard.
        while (!enabled) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            List<InputMethodInfo> enabledInputMethodList = inputMethodManager != null ? inputMethodManager.getEnabledInputMethodList() : null;
            for (InputMethodInfo enabledIME : enabledInputMethodList) {
                if (enabledIME.getPackageName().equals(packageName)) {
                    enabled = true;
                }
            }
        }

        //Once IME is found as Enabled open the Activity
        Intent activityIntent = new Intent(this, MainActivity2.class);
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(activityIntent);

        MainActivity2.finishActivity();
    }
}
