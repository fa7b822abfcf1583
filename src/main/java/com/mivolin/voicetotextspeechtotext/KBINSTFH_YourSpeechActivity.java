/*
 * Fills the title, date and duration views from the recording model in the launching intent; the
 * back button returns through onBackPressed.
 */
package com.mivolin.voicetotextspeechtotext;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

// Shows one saved speech, handed on as the "recording_model" extra
public class KBINSTFH_YourSpeechActivity extends KBINSTFH_ParentActivity {
    ImageButton btnback4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbinstfh_activity_your_speech);
        // The launching intent must carry this extra; without it, recordingModel is null and the
        // getTitle call below throws a NullPointerException.
        KBINSTFH_RecordingModel recordingModel = (KBINSTFH_RecordingModel) getIntent().getSerializableExtra("recording_model");
        ((TextView) findViewById(R.id.tv_your_speech_title)).setText(recordingModel.getTitle());
        ((TextView) findViewById(R.id.tv_your_speech_date)).setText(recordingModel.getDate());
        ((TextView) findViewById(R.id.tv_your_speech_duration)).setText(recordingModel.getDuration());
        btnback4 = findViewById(R.id.btnback4);
        btnback4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
