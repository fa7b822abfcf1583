/*
 * Builds a searchable, alphabetized list of the device's locales and stores the one the user taps
 * as the preferred locale code. onCreate collects the locales that have a country and sorts them
 * by display name. initView then hands the list to the adapter and wires the search box, whose
 * afterTextChanged feeds each edit to the adapter's filter. A tap writes the code to a static
 * field and to shared preferences, then closes the screen.
 */
package com.mivolin.voicetotextspeechtotext;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class KBINSTFH_LanguagesActivity extends KBINSTFH_ParentActivity implements TextWatcher {
    /**
     * Holds the last chosen code as language and country joined by an underscore, such as en_US.
     * Because it is static, it belongs to the class rather than to one activity instance.
     */
    public static String localeCode;
    private ListView language_listview;
    private ArrayList<KBINSTFH_LocaleModel> localeModelArrayList;
    private KBINSTFH_LocaleModel localeModel;
    private KBINSTFH_LanguageAdapter languageAdapter;
    private EditText activity_language_et_search_lang;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;
    ImageButton btnback1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbinstfh_activity_languages);
        // The preferences file is named after the app_name string, and the tap handler writes the
        // localeCode key into it.
        mSharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        editor = mSharedPreferences.edit();
        FullScreencall();
        localeModelArrayList = new ArrayList<>();
        List<Locale> locales = Arrays.asList(Locale.getAvailableLocales());
        for (Locale locale : locales) {
            localeModel = new KBINSTFH_LocaleModel();
            // Locales with an empty country, such as a bare language locale, are skipped, so every
            // entry has both codes needed for the language_country string.
            if (!TextUtils.isEmpty(locale.getCountry())) {
                localeModel.setCountryName(locale.getDisplayName());
                localeModel.setCountryCode(locale.getCountry());
                localeModel.setLanguageCode(locale.getLanguage());
                localeModel.setSelected(false);
                localeModelArrayList.add(localeModel);
                Log.d("LOCALES", locale.getLanguage() + "_" + locale.getCountry() + " [" + locale.getDisplayName() + "]");
            }
        }
        // Sorting happens before the adapter is created, so the adapter's backup copy and every
        // filtered result keep alphabetical order.
        Collections.sort(localeModelArrayList, new countryNameComparator());
        initView();
    }

    private void initView() {
        activity_language_et_search_lang = findViewById(R.id.activity_language_et_search_lang);
        language_listview = findViewById(R.id.language_listview);
        btnback1 = findViewById(R.id.btnback1);
        btnback1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        languageAdapter = new KBINSTFH_LanguageAdapter(this, localeModelArrayList);
        language_listview.setAdapter(languageAdapter);
        language_listview.setOnItemClickListener(new clickList());
        activity_language_et_search_lang.addTextChangedListener(this);
    }

    class clickList implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i is an index into the list as currently filtered, so getItem returns the
            // entry the user saw in that row.
            languageAdapter.setSelectedIndex(i);
            localeCode = languageAdapter.getItem(i).getLanguageCode() + "_" + languageAdapter.getItem(i).getCountryCode();
            editor.putString("localeCode", localeCode);
            // commit writes synchronously, so the code is stored before finish closes this screen.
            editor.commit();
            Toast.makeText(KBINSTFH_LanguagesActivity.this, "Your preferred language " + languageAdapter.getItem(i).getCountryName(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void FullScreencall() {
        // API levels above 11 and below 19 take the first branch. From 19 on, the navigation bar
        // is hidden with sticky immersive mode, so it reappears only briefly after a swipe. Levels
        // of 11 and below change nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the final text after each edit is used, which is why the other two TextWatcher
        // callbacks are empty.
        String text = editable.toString();
        languageAdapter.filter(text);
    }

    class countryNameComparator implements Comparator<KBINSTFH_LocaleModel> {
        @Override
        public int compare(KBINSTFH_LocaleModel o1, KBINSTFH_LocaleModel o2) {
            return o1.getCountryName().compareToIgnoreCase(o2.getCountryName());
        }
    }
}
