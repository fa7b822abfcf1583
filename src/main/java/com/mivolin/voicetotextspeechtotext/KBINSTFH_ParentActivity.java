/*
 * Base activity that sets the kbinstfh_activity_parent layout in onCreate; subclasses that call
 * setContentView afterwards replace it.
 */
package com.mivolin.voicetotextspeechtotext;

import android.app.Activity;
import android.os.Bundle;

public class KBINSTFH_ParentActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbinstfh_activity_parent);
    }
}
