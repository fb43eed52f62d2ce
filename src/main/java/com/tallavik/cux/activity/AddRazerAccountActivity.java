/*
 * Shows a short toast saying that adding an account is disabled, then closes at once inside
 * onCreate without setting a layout, so no screen of its own ever appears.
 */
package com.tallavik.cux.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tallavik.cux.R;
import com.tallavik.cux.custom.RazerToast;

public class AddRazerAccountActivity extends Activity
{
    private static final String TAG = AddRazerAccountActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RazerToast(this, getString(R.string.add_account_disabled), Toast.LENGTH_SHORT).show();
        finish();
    }
}
