/*
 * Builds the profile screen in onCreate for a signed-in user: it binds views, hooks up the
 * currency, region and store rows, and shows the saved settings. onResume refills the user's
 * details every time the screen returns. onActivityResult either relays the sign-in result and
 * closes, or refreshes the settings labels and the shared currency model. The remaining click
 * methods open other screens or log out.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.daltanor.android.dealsv2.activity.NotInterestedActivity;
import com.daltanor.android.dealsv2.activity.OwnedActivity;
import com.daltanor.android.dealsv2.activity.SearchActivity;
import com.daltanor.android.dealsv2.activity.WebviewActivity;
import com.daltanor.android.dealsv2.base.AppThemeActivity;
import com.daltanor.android.dealsv2.helper.CurrencyHelper;
import com.daltanor.android.dealsv2.helper.UserManager;
import com.daltanor.android.dealsv2.model.Key;
import com.daltanor.android.dealsv2.model.local.CurrencyLocalModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.ProfileUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.widget.CircleImageView;
import com.daltanor.android.dealsv2.widget.PullBackLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tallavik.android.synapsesdk.UserDataV7;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;

import butterknife.ButterKnife;

/**
 * The signed-in user's profile: e-mail, ID, nickname and avatar, the rows to the account, lists,
 * settings and help screens, and log out. Closes by its X or by pulling it down. A guest is sent
 * to sign in and comes back with RESULT_OK once signed in.
 */
public class ProfileActivity extends AppThemeActivity implements PullBackLayout.Callback {
    /**
     * Request code of the guest sign-in flow. It must differ from Key.CODE_PROFILE_TO_CURRENCY and
     * CODE_PROFILE_TO_REGION, which onActivityResult tests after it.
     */
    private static final int REQUEST_SIGN_IN = 72;

    /**
     * These views are read only after setContentView and ButterKnife.bind in onCreate. For a guest
     * that setup never runs, which is why onResume tests tvEmail for null.
     */
    TextView tvProflieTitle;
    CircleImageView imgProfile;
    CircleImageView imgProfileSmall;
    TextView tvEmail;
    TextView tvUserId;
    TextView tvRazerIdSmall;
    TextView tvProfileNick;
    TextView tvSteam;
    TextView tvGamersGate;
    TextView tvGoG;
    ImageView imgClose;
    ProgressBar progressBar;
    RelativeLayout layoutAbout;
    RelativeLayout layoutFAQ;
    RelativeLayout layoutFeedBack;
    RelativeLayout layoutAccount;
    SwitchCompat switchSteam;
    SwitchCompat switchGamersGate;
    SwitchCompat switchGoG;
    AppBarLayout appBarLayout;
    PullBackLayout pullBackLayout;
    RelativeLayout layoutFailedPro;
    ImageView imageProfileBlur;
    ImageView imgProfileWish;
    ImageView imgProfileMy;
    TextView tvProfileWishNum;
    TextView tvProfileMyNum;
    TextView tvProfileWishLabel;
    TextView tvProfileMyLabel;
    ImageView icProfileWish;
    ImageView icProfileMy;

    /**
     * The session model comes from the process cache. It is read once here and asked again on each
     * resume whether the user is signed in.
     */
    private SynapseAuthenticationModel mAuthModel;
    private TextView tvCurrency;
    private TextView tvRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();
        // A guest gets no layout. The sign-in flow starts and onCreate returns, so every view
        // field stays unset until onActivityResult closes this screen.
        if (!mAuthModel.isLoggedIn()) {
            startActivityForResult(IntentFactory.createAuthGuestSigninSignUpIntent(this), REQUEST_SIGN_IN);
            return;
        }
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // The activity takes the pull callbacks itself, but only onPullComplete acts on them.
        pullBackLayout.setCallback(this);
        tvCurrency = findViewById(R.id.tvProfileCurrency);
        tvRegion = findViewById(R.id.tvProfileRegion);
        // Both pickers are started for a result so that onActivityResult can refresh the labels
        // when they return.
        findViewById(R.id.layoutCurrency).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ProfileActivity.this, CurrencyActivity.class), Key.CODE_PROFILE_TO_CURRENCY);
            }
        });
        findViewById(R.id.layoutRegion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ProfileActivity.this, RegionsActivity.class), Key.CODE_PROFILE_TO_REGION);
            }
        });
        tvSteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this, SteamPrivacyActivity.class));
            }
        });
        // The settings are shown once here. They change only through the pickers, and each
        // picker's return calls showSettings again.
        showSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tvEmail is null when onCreate stopped early for a guest, so this test skips a refill
        // that would touch unset views.
        if (mAuthModel.isLoggedIn() && tvEmail != null) {
            showUser();
        }
    }

    /**
     * Runs on every resume, so changes to the session's user data made while the screen was away
     * show on return.
     */
    private void showUser() {
        UserDataV7 userData = mAuthModel.getUserDataV7();
        // A missing primary e-mail shows as an empty string instead of reading Login from null.
        tvEmail.setText(userData.GetPrimaryEmail() == null ? "" : userData.GetPrimaryEmail().Login);
        tvUserId.setText(userData.GetRazerId());
        tvRazerIdSmall.setText(userData.GetRazerId());
        tvProfileNick.setText(userData.GetNickname());
        // Without an avatar, the three images are left as they were.
        if (userData.GetAvatar() != null) {
            imgProfile.setImageBitmap(userData.GetAvatar());
            imgProfileSmall.setImageBitmap(userData.GetAvatar());
            imageProfileBlur.setImageBitmap(ImageUtils.blur(this, userData.GetAvatar(), 0.4f));
        }
    }

    /**
     * The chosen currency and region.
     */
    private void showSettings() {
        // Region and currency come from shared preferences and fall back to us and USD when
        // nothing is saved. The region code picks both the country name and the flag drawn at the
        // label's start.
        String region = SharedPreferenceUtil.getFromPrefs(this, "KEY_USER_LOCATION", "us");
        tvRegion.setText(ProfileUtil.getRegionCountry(this, region));
        tvRegion.setCompoundDrawablesWithIntrinsicBounds(ProfileUtil.getRegionFlag(region), 0, 0, 0);
        tvCurrency.setText(SharedPreferenceUtil.getFromPrefs(this, "KEY_CURRENCY_SELECT", "USD"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            // The sign-in result code is passed back unchanged and the screen closes. A cancelled
            // sign-in ends the same way, with the code the flow returned.
            setResult(resultCode);
            finish();
        } else if (requestCode == Key.CODE_PROFILE_TO_CURRENCY || requestCode == Key.CODE_PROFILE_TO_REGION) {
            // prices follow a new currency at once
            showSettings();
            // Rebuilt after either picker returns, whatever its result code, from the values
            // ProfileUtil and CommonUtil now give.
            CurrencyHelper.getInstance().setCurrencyModel(new CurrencyLocalModel(ProfileUtil.getCurrency(this), CommonUtil.getCurrencyTag(this)));
        }
    }

    void onAccountClick() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    void closeOnClick() {
        finish();
        // Set right after finish, which is when overridePendingTransition applies to this close.
        overridePendingTransition(R.anim.cux_no_movement, R.anim.slide_out_up);
    }

    void onAboutClick() {
        startActivity(new Intent(this, ActivityAbout.class));
    }

    void onFAQClick() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra(IntentUtil.TAG_TITLE, getString(R.string.label_faq));
        intent.putExtra(IntentUtil.TAG_URL, getString(R.string.url_faq));
        startActivity(intent);
    }

    void onFeedback() {
        startActivity(IntentFactory.CreateFeedbackIntent(this, IntentFactory.getLandingPageIntent(this)));
    }

    void onWishClick() {
        IntentUtil.goToSearchActivity(this, SearchActivity.SEARCH_MODE_WISH);
    }

    void goToOwn() {
        startActivity(new Intent(this, NotInterestedActivity.class));
    }

    void OnViewOwnClick() {
        startActivity(new Intent(this, OwnedActivity.class));
    }

    /**
     * UserManager already starts the launcher screen on a cleared task; finish closes this screen
     * directly as well.
     */
    void Logout() {
        UserManager.userLogOut(this);
        finish();
    }

    /**
     * Only a completed pull matters; start, progress and cancel are ignored.
     */
    @Override
    public void onPullStart() {
    }

    @Override
    public void onPull(float progress) {
    }

    @Override
    public void onPullCancel() {
    }

    @Override
    public void onPullComplete() {
        // A full pull closes exactly like the X, with the same exit transition.
        closeOnClick();
    }
}
