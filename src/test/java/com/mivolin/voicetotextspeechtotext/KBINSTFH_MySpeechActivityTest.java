/*
 * Robolectric tests of the My speeches screen, built on recordings saved straight into the
 * database before the screen opens. They check that rows appear newest first with a title, a
 * duration and a time label that depends on age. They check that tapping a row opens that speech's
 * detail screen with its fields. They also check that a left swipe asks for confirmation, where No
 * keeps every recording and Yes deletes that one, shows a toast and shrinks the list.
 */
package com.mivolin.voicetotextspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class KBINSTFH_MySpeechActivityTest {
    /**
     * Uses the same pattern the app stores dates in, so date() yields strings in the stored form.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private static final long HOUR = 3600 * 1000;
    /**
     * One reference time per test instance, so the saved dates and the expected labels agree.
     */
    private final long now = System.currentTimeMillis();

    private KBINSTFH_SqlLiteDbHelper helper;

    // Saves recordings made the given hours ago, oldest first, and opens My speeches
    private KBINSTFH_MySpeechActivity open(long... hoursAgo) {
        helper = new KBINSTFH_SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        helper.openDataBase();
        for (long hours : hoursAgo) {
            // Title and duration come from the hours: 72 gives speech 72 and 00:02, and 5 gives
            // speech 5 and 00:05.
            helper.insertRecording("speech " + hours, date(hours), "00:0" + hours % 10);
        }
        return Robolectric.buildActivity(KBINSTFH_MySpeechActivity.class).setup().get();
    }

    private String date(long hoursAgo) {
        return FORMAT.format(new Date(now - hoursAgo * HOUR));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog swipeFirstRowLeft(ListView listView) {
        View row = listView.getChildAt(0);
        // Starts three quarters of the way across, at the middle of the first row, so moves of 60
        // and then 150 pixels left stay on screen with no vertical change and are taken as a
        // swipe.
        float x = listView.getWidth() * 3 / 4f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x - 150, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x - 150, y, 0));
        // Runs queued main-thread work so the dialog raised by the swipe exists before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure want to delete this recording?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void rowsShowTitleDurationAndTimeByAge() throws Exception {
        // Saved oldest first at 72, 30 and 1 hours ago; the list shows them newest first.
        ListView listView = open(72, 30, 1).findViewById(R.id.myspeech_listview);
        assertEquals(3, listView.getChildCount());
        View recent = listView.getChildAt(0);
        assertEquals("speech 1", text(recent, R.id.tv_title));
        assertEquals("00:01", text(recent, R.id.tv_duration));
        // The one-hour-old row shows only its 12-hour clock time, the 30-hour-old row shows
        // Yesterday, and the 72-hour-old row shows its full stored date.
        String clock = new SimpleDateFormat("hh:mm:ss a").format(FORMAT.parse(date(1)));
        assertEquals(clock, text(recent, R.id.tv_time));
        assertEquals("Yesterday", text(listView.getChildAt(1), R.id.tv_time));
        assertEquals(date(72), text(listView.getChildAt(2), R.id.tv_time));
    }

    @Test
    public void tappingARowOpensThatSpeech() {
        KBINSTFH_MySpeechActivity activity = open(5, 2);
        ListView listView = activity.findViewById(R.id.myspeech_listview);
        // Position 1 is the older recording, speech 5, because the list runs newest first.
        shadowOf(listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The captured intent is fed to a new detail activity, to check that its extra carries the
        // right recording.
        View yourSpeech = Robolectric.buildActivity(KBINSTFH_YourSpeechActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals("speech 5", text(yourSpeech, R.id.tv_your_speech_title));
        assertEquals(date(5), text(yourSpeech, R.id.tv_your_speech_date));
        assertEquals("00:05", text(yourSpeech, R.id.tv_your_speech_duration));
    }

    @Test
    public void swipingARowLeftAsksThenNoKeepsItAndYesDeletesIt() {
        KBINSTFH_MySpeechActivity activity = open(5, 2);
        ListView listView = activity.findViewById(R.id.myspeech_listview);
        // After declining, the database must still hold both rows.
        swipeFirstRowLeft(listView).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, helper.getRecording().size());

        // The swipe hits row 0, which is speech 2, so after confirming only speech 5 remains.
        swipeFirstRowLeft(listView).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // The swipe must not also count as a tap that opens the speech.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, helper.getRecording().size());
        assertEquals("speech 5", helper.getRecording().get(0).getTitle());
        assertEquals(1, listView.getAdapter().getCount());
    }
}
