// Stand-in for the Helpshift SDK's support screen: a plain activity (nothing to show offline).
package com.helpshift.activities;

import android.app.Activity;

public class HSMainActivity extends Activity {
}
