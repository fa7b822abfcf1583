/*
 * Robolectric tests of speech-to-text: the mic is tapped on a freshly built screen, and the shadow
 * recognizer plays back a result or an error. With fr_FR stored as the locale, the recognizer
 * intent must carry that language, and the top match must be shown and saved once with an mm:ss
 * duration. An error must show the not-recognised toast and save nothing.
 */
package com.mivolin.voicetotextspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KBINSTFH_SpeechToTextActivityTest {

    private KBINSTFH_SpeechToTextActivity tapMic() {
        KBINSTFH_SpeechToTextActivity activity = Robolectric.buildActivity(KBINSTFH_SpeechToTextActivity.class).setup().get();
        activity.findViewById(R.id.iv_mic).performClick();
        return activity;
    }

    private static List<KBINSTFH_RecordingModel> recordings(KBINSTFH_SpeechToTextActivity activity) {
        // A separate helper on the same database reads back what the activity inserted.
        KBINSTFH_SqlLiteDbHelper helper = new KBINSTFH_SqlLiteDbHelper(activity);
        helper.openDataBase();
        return helper.getRecording();
    }

    @Test
    public void recognisedSpeechInTheChosenLanguageIsShownAndSaved() {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.app_name), 0)
                .edit().putString("localeCode", "fr_FR").commit();
        KBINSTFH_SpeechToTextActivity activity = tapMic();
        // The latest recognizer is the one the activity created in onCreate and started on the
        // tap.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("fr_FR", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle results = new Bundle();
        // There are two candidates, so the checks below show that only the first is used.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("bonjour tout le monde", "bonjour")));
        recognizer.triggerOnResults(results);
        assertEquals("bonjour tout le monde", ((TextView) activity.findViewById(R.id.tv_speech_text)).getText().toString());
        List<KBINSTFH_RecordingModel> saved = recordings(activity);
        assertEquals(1, saved.size());
        assertEquals("bonjour tout le monde", saved.get(0).getTitle());
        // The duration depends on timing, so only its two-digit mm:ss shape is checked.
        assertTrue(saved.get(0).getDuration().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void aRecognitionErrorSavesNothing() {
        KBINSTFH_SpeechToTextActivity activity = tapMic();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(activity.getString(R.string.not_recognised), ShadowToast.getTextOfLatestToast());
        // A count of zero shows that onError inserted no row.
        assertEquals(0, recordings(activity).size());
    }
}
