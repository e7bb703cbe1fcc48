/*
 * Drives the keyboard service through a full voice-typing cycle. It creates the service and binds
 * it to an EditText. It then taps the microphone key with real touch events and feeds fake results
 * to the shadow recognizer. Finally it checks that the first hypothesis is typed and that
 * destroying the service destroys the recognizer. A second test checks that a
 * SpeechRecognizerClient with no client accepts every callback without throwing.
 */
package com.cydabex.customkeyboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.cydabex.customkeyboard.Utils.Constants;
import com.cydabex.customkeyboard.speechrecognizer.SpeechRecognizerClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomKeyboardServiceTest {

    @Test
    public void micKeyTypesTheFirstRecognizedText() {
        ServiceController<CustomKeyboardService> controller = Robolectric.buildService(CustomKeyboardService.class).create();
        CustomKeyboardService service = controller.get();
        EditText field = new EditText(service);
        EditorInfo info = new EditorInfo();
        // doStartInput is called by reflection because it is not public. It binds the field's
        // input connection, so getCurrentInputConnection in onResults writes into this EditText.
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ClassParameter.from(InputConnection.class, field.onCreateInputConnection(info)),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));

        KeyboardView view = (KeyboardView) service.onCreateInputView();
        // Attaching the view to an activity gives it a window before the touches are sent.
        Robolectric.setupActivity(Activity.class).setContentView(view);
        List<Keyboard.Key> keys = view.getKeyboard().getKeys();
        assertEquals(1, keys.size());
        Keyboard.Key mic = keys.get(0);
        assertEquals(Constants.KEYCODE_MIC, mic.codes[0]);
        // A down followed by an up counts as one key press, which KeyboardView reports to the
        // service's onKey.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands at the key's centre, for example x + width/2, so it stays inside the
            // key.
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, mic.x + mic.width / 2f, mic.y + mic.height / 2f, 0));
        }

        // This is the recognizer the service built in onCreate, and the tap made it start
        // listening.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(recognizer).getLastRecognizerIntent().getAction());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("hello world", "yellow world")));
        // The shadow calls the registered listener, which passes the bundle on to the service's
        // onResults.
        shadowOf(recognizer).triggerOnResults(results);

        assertEquals("hello world", field.getText().toString());
        // Destroying the service runs onDestroy, which must release the recognizer.
        controller.destroy();
        assertTrue(shadowOf(recognizer).isDestroyed());
    }

    @Test
    public void callbacksWithoutListenerDoNotThrow() {
        CustomKeyboardService service = Robolectric.buildService(CustomKeyboardService.class).create().get();
        // With the one-argument constructor there is no client to forward the callbacks to.
        SpeechRecognizerClient client = new SpeechRecognizerClient(service);

        client.onReadyForSpeech(new Bundle());
        client.onEndOfSpeech();
        client.onError(SpeechRecognizer.ERROR_NO_MATCH);
        client.onResults(new Bundle());
    }
}
