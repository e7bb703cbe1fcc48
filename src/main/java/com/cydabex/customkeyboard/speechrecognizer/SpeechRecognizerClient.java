/*
 * Adapts Android's RecognitionListener to the smaller RecognizerClient interface held in listener.
 * Four callbacks (ready, end of speech, error and results) are forwarded unchanged, and the rest
 * do nothing. Each forward is wrapped in a try/catch that only prints the stack trace, so an
 * Exception thrown by the listener does not reach the recognizer.
 */
package com.cydabex.customkeyboard.speechrecognizer;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.speech.RecognitionListener;

public class SpeechRecognizerClient implements RecognitionListener {

    private RecognizerClient listener;
    private InputMethodService mClient;

    /**
     * This constructor leaves listener null, so each forwarded call throws and is caught and
     * printed.
     */
    public SpeechRecognizerClient(InputMethodService client) {
        this.mClient = client;
    }

    public SpeechRecognizerClient(InputMethodService client, RecognizerClient iClient) {
        this.mClient = client;
        this.listener = iClient;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onReadyForSpeech(Bundle params) {

        try {
            listener.onReadyForSpeech();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        try {
            listener.onEndOfSpeech();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int error) {
        try {
            // error is one of the SpeechRecognizer ERROR_ codes, passed on as is.
            listener.onError(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResults(Bundle results) {
        try {
            listener.onResults(results);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Partial results are dropped, so the listener sees recognized text only through onResults.
     */
    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    public interface RecognizerClient {
        void onReadyForSpeech() throws Exception;

        void onEndOfSpeech();

        void onError(int error);

        void onResults(Bundle results);
    }
}
