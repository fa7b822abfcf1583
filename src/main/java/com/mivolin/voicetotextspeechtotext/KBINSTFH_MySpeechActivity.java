/*
 * Shows the saved recordings from the SQLite helper in a swipeable list. Tapping a row opens
 * KBINSTFH_YourSpeechActivity with that recording as an extra. Swipe menu option 0 asks for
 * confirmation and then deletes the recording. onCreate opens the database and loads
 * recordingModelList before initView builds the adapter from it. After a delete, the list is read
 * again from the database and a new adapter replaces the old one, so recordingModelList and
 * mySpeechAdapter are shared by the list, the row click handler and the delete dialog.
 */
package com.mivolin.voicetotextspeechtotext;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.kbh_softtech.swipeListView.KBINSTFH_SwipeMenu;
import com.kbh_softtech.swipeListView.KBINSTFH_SwipeMenuListView;

import java.util.List;

public class KBINSTFH_MySpeechActivity extends KBINSTFH_ParentActivity implements AdapterView.OnItemClickListener {

    private ListView myspeech_listview;
    ImageButton btnback2;
    private KBINSTFH_MySpeechAdapter mySpeechAdapter;
    private List<KBINSTFH_RecordingModel> recordingModelList;
    /**
     * Opened once in onCreate and used again later by the delete dialog, both to delete and to
     * reload the list.
     */
    private KBINSTFH_SqlLiteDbHelper sqlLiteDbHelper;

    @SuppressLint("NewApi")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbinstfh_activity_my_speech);
        sqlLiteDbHelper = new KBINSTFH_SqlLiteDbHelper(this);
        sqlLiteDbHelper.openDataBase();
        // getRecording is called only after openDataBase.
        recordingModelList = sqlLiteDbHelper.getRecording();
        FullScreencall();
        // Must come after the list is loaded, because initView builds the adapter from
        // recordingModelList.
        initView();

    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public void FullScreencall() {
        // Two branches: one for versions from Honeycomb up to below KitKat, and one for KitKat and
        // newer, since the immersive sticky flag only exists from KitKat. Versions at or below
        // Honeycomb are left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower
            // api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            /*with @SuppressLint("NewApi")*/
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initView() {
        myspeech_listview = findViewById(R.id.myspeech_listview);
        btnback2 = findViewById(R.id.btnback2);


        btnback2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button behaves the same as the system back key.
                KBINSTFH_MySpeechActivity.this.onBackPressed();
            }
        });
        mySpeechAdapter = new KBINSTFH_MySpeechAdapter(this, recordingModelList);
        myspeech_listview.setAdapter(mySpeechAdapter);
        myspeech_listview.setOnItemClickListener(this);
        ((KBINSTFH_SwipeMenuListView) myspeech_listview).setOnMenuItemClickListener(new menuItemClick());
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For this putExtra overload to compile, KBINSTFH_RecordingModel must be Serializable or
        // Parcelable.
        startActivity(new Intent(KBINSTFH_MySpeechActivity.this, KBINSTFH_YourSpeechActivity.class).putExtra("recording_model", mySpeechAdapter.getItem(position)));
    }

    /**
     * Handles taps on swipe menu buttons; only index 0, the delete action, does anything.
     */
    class menuItemClick implements KBINSTFH_SwipeMenuListView.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(final int position, KBINSTFH_SwipeMenu menu, int index) {
            switch (index) {
                case 0:

                    AlertDialog.Builder builder = new AlertDialog.Builder(KBINSTFH_MySpeechActivity.this);
                    builder.setMessage("Are you sure want to delete this recording?");
                    // With cancel turned off, back or an outside tap does not close the dialog, so
                    // the user must answer yes or no.
                    builder.setCancelable(false);

                    builder.setPositiveButton(KBINSTFH_MySpeechActivity.this.getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The id is turned into a String for deleteRecording. The item is read
                            // from the adapter that is current when "yes" is tapped, using the
                            // position captured when the swipe happened.
                            boolean isSuccess = sqlLiteDbHelper.deleteRecording("" + mySpeechAdapter.getItem(position).getId());
                            if (isSuccess) {
                                Toast.makeText(KBINSTFH_MySpeechActivity.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                                // Instead of removing one item, the whole list is reloaded and the
                                // adapter rebuilt, so the rows match the database after the
                                // delete.
                                recordingModelList = sqlLiteDbHelper.getRecording();

                                mySpeechAdapter = new KBINSTFH_MySpeechAdapter(KBINSTFH_MySpeechActivity.this, recordingModelList);
                                myspeech_listview.setAdapter(mySpeechAdapter);
                            } else {
                                Toast.makeText(KBINSTFH_MySpeechActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(KBINSTFH_MySpeechActivity.this.getString(R.string.dialog_no), new No());
                    builder.show();
                    break;
            }
            return false;
        }

        /**
         * The "no" button only closes the dialog and leaves the recording in place.
         */
        class No implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
    }
}
