/*
 * Covers the setup flow from button press to the keyboard being enabled. Clicking the button must
 * start the input-method settings, request RECORD_AUDIO and start MyService. After the input
 * method manager reports this package's CustomKeyboardService as enabled, one run of MyService's
 * intent must reopen MainActivity2 in a new task and finish the original screen.
 */
package com.cydabex.customkeyboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.cydabex.customkeyboard.Activities.MainActivity2;
import com.cydabex.customkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeyboardEnableWatcherTest {

    @Test
    public void buttonOpensSettingsAndWatcherReopensScreenOnceEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // setup runs the activity through create, start and resume, so the button exists.
        MainActivity2 first = Robolectric.buildActivity(MainActivity2.class).setup().get();

        first.findViewById(R.id.enable_keyboard).performClick();

        // The settings screen opens, and RECORD_AUDIO is asked for (latest started first).
        assertEquals(Arrays.asList(PackageManager.ACTION_REQUEST_PERMISSIONS, Settings.ACTION_INPUT_METHOD_SETTINGS),
                Arrays.asList(shadowApp.getNextStartedActivity().getAction(), shadowApp.getNextStartedActivity().getAction()));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        // The same intent is handed to the intent service below, so it is handled as the button
        // sent it.
        Intent serviceIntent = shadowApp.getNextStartedService();
        assertEquals(MyService.class.getName(), serviceIntent.getComponent().getClassName());

        // The user enables this package's keyboard in the settings screen.
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Making the enabled list contain only this package's keyboard reproduces the state after
        // the user turns it on in settings.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                app.getPackageName(), CustomKeyboardService.class.getName(), "Custom Keyboard", null)));
        // handleIntent runs MyService's work once and synchronously, so its effects can be checked
        // right away.
        Robolectric.buildIntentService(MyService.class, serviceIntent).create().handleIntent();

        Intent reopened = shadowApp.getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), reopened.getComponent().getClassName());
        // A new-task flag is required when an activity is started from a context that is not an
        // activity, such as this service.
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The original screen must be finishing, closed through MainActivity2's static handle.
        assertTrue(first.isFinishing());
    }
}
