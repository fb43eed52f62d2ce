/*
 * Displays the details of one game, taken entirely from intent extras: title, genre, an int update
 * time and a serializable GameDescriptionModel. No network call is made. showDescription fills the
 * bound text views and renders the description and system requirements as HTML. It hides the genre
 * view when the genre is empty and leaves other fields unset when their values are empty or null.
 */
package com.daltanor.android.dealsv2.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.model.GameDescriptionModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

public class DescriptionActivity extends ActionBarActivity{
    @BindView(R.id.tv_details_genre)
    TextView tv_details_label_genre;
    @BindView(R.id.tv_details_developer)
    TextView tv_details_developer;
    @BindView(R.id.tv_details_publisher)
    TextView tv_details_publisher;
    @BindView(R.id.tv_details_description)
    TextView tv_details_description;
    @BindView(R.id.tv_details_release)
    TextView tv_details_release;
    @BindView(R.id.tv_details_language)
    TextView tv_details_language;
    @BindView(R.id.tv_details_system)
    TextView tv_details_system;
    @BindView(R.id.tv_details_features)
    TextView tv_details_features;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    /**
     * Read from the intent with a default of 0. A value of 0 means no update time is shown.
     */
    private int updateTime;
    public static final String TAG_GENRE = "GENRE";
    public static final String TAG_TITLE = "TAG_TITLE";
    public static final String TAG_DESCRIPTION = "DESCRIPTION";
    public static final String TAG_UPDATETIME = "UPDATETIME";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeActionBar);
        setContentView(R.layout.activity_description);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getIntent().getStringExtra(TAG_TITLE));
        updateTime = getIntent().getIntExtra(TAG_UPDATETIME, 0);
        // The model extra must be present, because showDescription dereferences model.getItems()
        // without a check.
        showDescription((GameDescriptionModel) getIntent().getSerializableExtra(TAG_DESCRIPTION));

    }
    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {
        this.finish();
    }
    @SuppressLint("SetTextI18n")
    private void showDescription(GameDescriptionModel model) {
        // The genre is shown after a localized label string. A missing or empty genre hides the
        // view instead of showing the bare label.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TAG_GENRE))) {
            tv_details_label_genre.setText(getString(R.string.description_genre) + getIntent().getStringExtra(TAG_GENRE));
        } else {
            tv_details_label_genre.setVisibility(View.GONE);
        }
        // An empty description leaves the view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(model.getItems().getDescription())) {
            tv_details_description.setText(Html.fromHtml(model.getItems().getDescription()));
        }
        // Developer, publisher and supported language are set without checks, so a null value
        // shows as empty text.
        tv_details_developer.setText(model.getItems().getDeveloper());
        tv_details_publisher.setText(model.getItems().getPublisher());
        if (!TextUtils.isEmpty(model.getItems().getReleaseDate())) {
            // A date that starts "yyyy-MM-dd" is reordered to MM/dd/yyyy, so "2019-03-07" becomes
            // "03/07/2019". A shorter one, such as a year alone, is shown as it is.
            String releaseDate = model.getItems().getReleaseDate();
            // Substring indices 0–4, 5–7 and 8–10 take year, month and day, which is why at least
            // 10 characters are required.
            if (releaseDate.length() >= 10) {
                releaseDate = releaseDate.substring(5, 7) + "/" + releaseDate.substring(8, 10) + "/" +
                        releaseDate.substring(0, 4);
            }
            tv_details_release.setText(releaseDate);
        }
        tv_details_language.setText(model.getItems().getSupportedLanguage());
        // The update time is formatted by GameItemUtil only when it is nonzero.
        if (updateTime!=0){
            tvUpdateTime.setText(GameItemUtil.getUpdateTime(this,updateTime));
        }
        // Only null skips the system requirements. An empty string is still passed through
        // Html.fromHtml.
        if (model.getItems().getSystemRequirement() != null)
            tv_details_system.setText(Html.fromHtml(model.getItems().getSystemRequirement()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }
}
