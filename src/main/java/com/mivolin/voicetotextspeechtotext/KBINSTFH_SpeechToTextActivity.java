/*
 * Turns speech into text and saves it. Tapping the mic starts the platform speech recognizer in
 * the stored locale and notes the start time. When results arrive, the top match is shown and
 * stored in the database with the current date and the elapsed time as mm:ss. A recognition error
 * only shows a toast. The recognizer and database helper are created in onCreate, before any tap,
 * and the recognizer is released in onDestroy.
 */
package com.mivolin.voicetotextspeechtotext;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KBINSTFH_SpeechToTextActivity extends KBINSTFH_ParentActivity implements RecognitionListener {
    private ImageButton btnback3, iv_mic;
    private TextView tv_speech_text;
    private SpeechRecognizer speechRecognizer;
    private KBINSTFH_SqlLiteDbHelper sqlLiteDbHelper;
    /**
     * Wall-clock time when listening began; onResults measures the duration from it.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbinstfh_activity_speech_to_text);
        sqlLiteDbHelper = new KBINSTFH_SqlLiteDbHelper(this);
        // Opens the writable database now, so that insertRecording in onResults has a connection
        // to use.
        sqlLiteDbHelper.openDataBase();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        initView();
    }

    private void initView() {
        btnback3 = findViewById(R.id.btnback3);
        iv_mic = findViewById(R.id.iv_mic);
        tv_speech_text = findViewById(R.id.tv_speech_text);
        btnback3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startListening();
            }
        });
    }

    // Listens in the language chosen on the languages screen, else the device's
    private void startListening() {
        // Read from the preferences file named after the app under the key localeCode, for example
        // fr_FR; when it is unset, the default Locale's toString is used, such as en_US.
        String localeCode = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).getString("localeCode", Locale.getDefault().toString());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeCode);
        startTime = System.currentTimeMillis();
        speechRecognizer.startListening(intent);
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first and most likely match is kept; from [bonjour tout le monde, bonjour] the
        // text is bonjour tout le monde.
        String text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
        tv_speech_text.setText(text);
        // Whole seconds since startListening, truncated: 75,400 ms gives 75 s, which 75 / 60 and
        // 75 % 60 format as 01:15.
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        String duration = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        // The recognised text becomes the title, and a new row is added each time results arrive.
        sqlLiteDbHelper.insertRecording(text, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()), duration);
    }

    @Override
    public void onError(int error) {
        Toast.makeText(this, getString(R.string.not_recognised), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer's connection to the recognition service before the activity
        // goes.
        speechRecognizer.destroy();
        super.onDestroy();
    }

    /**
     * The remaining listener callbacks are left empty; only final results and errors are acted on.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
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
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
