/*
 * Robolectric tests of the languages screen. One test checks that the list is sorted by country
 * name ignoring case, that a search text narrows it to names containing that text in any case, and
 * that clearing the text restores every row. The other taps the first row and checks the saved
 * locale code, the toast and that the screen finishes.
 */
package com.mivolin.voicetotextspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KBINSTFH_LanguagesActivityTest {

    /**
     * Reads a row's country name through the adapter, so the checks see the adapter's current,
     * possibly filtered, contents.
     */
    private static String name(ListAdapter adapter, int position) {
        return ((KBINSTFH_LocaleModel) adapter.getItem(position)).getCountryName();
    }

    @Test
    public void listIsSortedAndFilteringNarrowsItThenEmptyTextRestoresIt() {
        KBINSTFH_LanguagesActivity activity = Robolectric.buildActivity(KBINSTFH_LanguagesActivity.class).setup().get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.language_listview)).getAdapter();
        int all = adapter.getCount();
        assertTrue(all > 1);
        for (int i = 1; i < all; i++) {
            // Each neighbouring pair must be in order ignoring case; a before B passes, B before a
            // fails.
            assertTrue(name(adapter, i - 1).compareToIgnoreCase(name(adapter, i)) <= 0);
        }
        EditText search = activity.findViewById(R.id.activity_language_et_search_lang);
        // The search text is upper case while the check below lowercases the names, so a non-empty
        // result shows that matching ignores case.
        search.setText("FRANCE");
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < all);
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(name(adapter, i).toLowerCase().contains("france"));
        }
        search.setText("");
        assertEquals(all, adapter.getCount());
    }

    @Test
    public void tappingARowSavesItsLocaleCodeAndCloses() {
        KBINSTFH_LanguagesActivity activity = Robolectric.buildActivity(KBINSTFH_LanguagesActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.language_listview);
        KBINSTFH_LocaleModel first = (KBINSTFH_LocaleModel) listView.getAdapter().getItem(0);
        shadowOf(listView).performItemClick(0);
        // The expected code joins language and country with an underscore, so fr and FR give
        // fr_FR.
        assertEquals(first.getLanguageCode() + "_" + first.getCountryCode(),
                activity.getSharedPreferences(activity.getString(R.string.app_name), 0).getString("localeCode", null));
        assertEquals("Your preferred language " + first.getCountryName(), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
