/*
 * Home screen that sends each of five buttons to a destination: one of three in-app activities,
 * the "more" link opened with a view intent, or a share chooser. On API 23 and later it asks for
 * the recording and network-state permissions at startup. It recognises the reply by request code
 * 200.
 */
package com.mivolin.voicetotextspeechtotext;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class KBINSTFH_MainActivity extends KBINSTFH_ParentActivity implements View.OnClickListener {
    private ImageButton rl_home_activity_share, rl_home_activity_more, rl_home_activity_my_speeches, rl_home_activity_stt, rl_home_activity_language;
    //Permissions
    String[] perms = {"android.permission.RECORD_AUDIO", "android.permission.ACCESS_NETWORK_STATE"};
    /**
     * This request code is passed to requestPermissions and checked again in
     * onRequestPermissionsResult to recognise the reply.
     */
    int permsRequestCode = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbinstfh_activity_main);
        initView();
        // Runtime permission requests exist only from API 23. Below that, the platform grants
        // declared permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(perms, permsRequestCode);
        }
    }

    private void initView() {
        rl_home_activity_share = findViewById(R.id.rl_home_activity_share);
        rl_home_activity_more = findViewById(R.id.rl_home_activity_more);
        rl_home_activity_my_speeches = findViewById(R.id.rl_home_activity_my_speeches);
        rl_home_activity_stt = findViewById(R.id.rl_home_activity_stt);
        rl_home_activity_language = findViewById(R.id.rl_home_activity_language);
        // All five buttons share this activity as their click listener, and onClick tells them
        // apart by view ID.
        rl_home_activity_stt.setOnClickListener(this);
        rl_home_activity_more.setOnClickListener(this);
        rl_home_activity_my_speeches.setOnClickListener(this);
        rl_home_activity_language.setOnClickListener(this);
        rl_home_activity_share.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An interrupted request delivers empty results
        if (requestCode == permsRequestCode && grantResults.length >= 2) {
            boolean RECORD_AUDIO = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home_activity_stt:
                startActivity(new Intent(KBINSTFH_MainActivity.this, KBINSTFH_SpeechToTextActivity.class));
                break;
            case R.id.rl_home_activity_language:
                startActivity(new Intent(KBINSTFH_MainActivity.this, KBINSTFH_LanguagesActivity.class));
                break;
            case R.id.rl_home_activity_my_speeches:
                startActivity(new Intent(KBINSTFH_MainActivity.this, KBINSTFH_MySpeechActivity.class));
                break;
            case R.id.rl_home_activity_more:
                // The "more" string resource is parsed as a URI and opened with ACTION_VIEW, so
                // the system picks the app that handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more))));
                break;
            case R.id.rl_home_activity_share:
                shareOnSocial();
                break;
        }
    }

    private void shareOnSocial() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The shared text is the my_url string resource with this app's package name appended
        // directly, with no separator added.
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.my_url) + getPackageName());
        // Wrapping the intent in a chooser shows the app picker, titled "Share using", on every
        // share instead of reusing a default app.
        startActivity(Intent.createChooser(i, "Share using"));
    }


}
