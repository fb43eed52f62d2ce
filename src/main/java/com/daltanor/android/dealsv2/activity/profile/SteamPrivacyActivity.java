/*
 * Shows a static privacy information screen with an up button and a clickable text view that
 * closes it. The screen also finishes itself when the user logs out.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

public class SteamPrivacyActivity extends ActionBarActivity {

    @BindView(R.id.tv_steam_privacy_setting_click)
    TextView tvClick;

    @Override
    protected Presenter getPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    //region INIT
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steam_privacy);
        // Binding follows setContentView so tvClick exists before the listener below is attached.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text only finishes this activity, returning to the screen that
                // started it.
                finish();
            }
        });
    }
    //endregion

    //region OVERRIDES
    @Override
    protected void onLoggedOut() {
        // Logging out closes this screen.
        finish();
    }
    //endregion
}
