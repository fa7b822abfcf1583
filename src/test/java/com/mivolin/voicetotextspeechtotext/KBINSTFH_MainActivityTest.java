/*
 * Robolectric tests of the home screen. Each home button is clicked in turn and the next started
 * intent is checked: the speech, languages and my-speeches screens, a view intent to the more link
 * string, and a chooser wrapping a send intent with the share text. A second test checks that no
 * permission is requested when the SDK level is set below Marshmallow.
 */
package com.mivolin.voicetotextspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KBINSTFH_MainActivityTest {

    @Test
    public void homeButtonsLeadToTheirScreensMoreAndShare() {
        KBINSTFH_MainActivity activity = Robolectric.buildActivity(KBINSTFH_MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.rl_home_activity_stt).performClick();
        // getNextStartedActivity hands back started intents in order, so each check must follow
        // its own click.
        assertEquals(KBINSTFH_SpeechToTextActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_home_activity_language).performClick();
        assertEquals(KBINSTFH_LanguagesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_home_activity_my_speeches).performClick();
        assertEquals(KBINSTFH_MySpeechActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.rl_home_activity_more).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(activity.getString(R.string.more), more.getDataString());

        activity.findViewById(R.id.rl_home_activity_share).performClick();
        // Share starts a chooser, so the real send intent is read from its EXTRA_INTENT extra.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the my_url string with the app's package name appended.
        assertEquals(activity.getString(R.string.my_url) + "com.mivolin.voicetotextspeechtotext", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void noPermissionRequestBeforeMarshmallow() {
        // Sets SDK_INT to Lollipop MR1 (22) before the activity is built, so its version check
        // sees an older platform.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        KBINSTFH_MainActivity activity = Robolectric.buildActivity(KBINSTFH_MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
