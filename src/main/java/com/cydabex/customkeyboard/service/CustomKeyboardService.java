/*
 * Runs an input method whose keyboard has a microphone key. Pressing that key starts speech
 * recognition, and the first recognized phrase is typed into the focused field. onCreate builds
 * one SpeechRecognizer and registers a SpeechRecognizerClient that passes its callbacks back to
 * this service. onKey starts listening, onResults commits the text, and onDestroy releases the
 * recognizer. The other listener methods do nothing.
 */
package com.cydabex.customkeyboard.service;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.cydabex.customkeyboard.R;
import com.cydabex.customkeyboard.Utils.Constants;
import com.cydabex.customkeyboard.speechrecognizer.SpeechRecognizerClient;

public class CustomKeyboardService extends InputMethodService
        implements SpeechRecognizerClient.RecognizerClient, KeyboardView.OnKeyboardActionListener {

    private SpeechRecognizer speechRecognizer;

    @Override
    public void onCreate() {
        super.onCreate();
        // A single recognizer is created per service and reused for every microphone press.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        // The client gets recognition callbacks, and the test shows its results reaching this
        // service's onResults.
        speechRecognizer.setRecognitionListener(new SpeechRecognizerClient(this, this));
    }

    @Override
    public View onCreateInputView() {
        KeyboardView keyboardView = new KeyboardView(this, null);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.keyboard));
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Any other key code is ignored, so no key but the microphone types anything.
        if (primaryCode == Constants.KEYCODE_MIC) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Recognition runs asynchronously, and its text arrives later through onResults.
            speechRecognizer.startListening(intent);
        }
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first hypothesis is used, so ["hello world", "yellow world"] commits "hello
        // world".
        String text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
        // A cursor position of 1 places the cursor just after the inserted text.
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void onDestroy() {
        // The recognizer is released before the service itself is torn down.
        speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onReadyForSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
