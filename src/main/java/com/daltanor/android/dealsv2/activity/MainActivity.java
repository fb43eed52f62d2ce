/*
 * Hosts the app's main screen: a four-page ViewPager (featured, all games, wish list,
 * notifications) driven by a bottom navigation bar, with a title bar and filter buttons that
 * change per page. onCreate settles guest and login state, binds the views, builds the pager and
 * navigation, then starts the server-settings request and, for a logged-in user, the profile,
 * notification, user-setting and sync requests. Results come back through OkHttpHelper callbacks
 * and are stored in SharedPreferences or in singletons such as FilterHelper, CurrencyHelper and
 * UIHelper. Those singletons also carry the selected tab and the activity's active flags across
 * instances. EventBus events for login, logout and region change rerun parts of this setup.
 */
package com.daltanor.android.dealsv2.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.CortexApplication;
import com.daltanor.android.dealsv2.adapter.MainFragmentPageAdapter;
import com.daltanor.android.dealsv2.base.AppThemeActivity;
import com.daltanor.android.dealsv2.event.DismissNotificationBanner;
import com.daltanor.android.dealsv2.event.LoginSuccess;
import com.daltanor.android.dealsv2.event.LogoutEvent;
import com.daltanor.android.dealsv2.event.RegionChangeEvent;
import com.daltanor.android.dealsv2.event.ShowNotificationBanner;
import com.daltanor.android.dealsv2.event.ShowSyncBanner;
import com.daltanor.android.dealsv2.fragment.AllGamesFragment;
import com.daltanor.android.dealsv2.fragment.FeaturedFragment;
import com.daltanor.android.dealsv2.fragment.NotificationFragment;
import com.daltanor.android.dealsv2.fragment.WishListFragment;
import com.daltanor.android.dealsv2.helper.AutoOpenHelper;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.CurrencyHelper;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.helper.UserManager;
import com.daltanor.android.dealsv2.model.FilterModel;
import com.daltanor.android.dealsv2.model.NotificationModel;
import com.daltanor.android.dealsv2.model.ServerSettingModel;
import com.daltanor.android.dealsv2.model.UserSettingModel;
import com.daltanor.android.dealsv2.model.WishListSettingModel;
import com.daltanor.android.dealsv2.model.local.CurrencyLocalModel;
import com.daltanor.android.dealsv2.notification.GCMRegistrationIntentService;
import com.daltanor.android.dealsv2.util.BottomNavigationViewBehavior;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.FabBehavior;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.ProfileUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.android.auth.certificate.CertAuthenticationModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.android.core.NotLoggedInException;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.android.ui.fragment.FragmentGuestProfileUpgrade;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppThemeActivity implements View.OnClickListener, FragmentGuestProfileUpgrade.GuestUpgradeInterface {
    /**
     * Request code for opening the profile screen as a logged-in user; the result handler
     * refreshes the avatar and may rebuild the activity.
     */
    private static final int CODE_MAIN_TO_PROFILE = 1012;
    /**
     * Request code for opening the profile screen as a guest; a RESULT_OK here is handled the same
     * way as a finished guest upgrade.
     */
    public static final int GUEST_MAIN_TO_PROFILE = 1025;
    /**
     * Preference key that records whether the previous launch ran without a login, so onCreate can
     * detect a guest-to-user change.
     */
    public static final String LAST_TIME_IS_GUEST = "LAST_TIME_IS_GUEST";
    public static final int REQUEST_CODE_APP_INITIATED_UPGRADE = 72;
    /**
     * Request codes for the all-games and wish-list filter screens; onActivityResult uses them to
     * pick which fragment to refilter and which button icon to update.
     */
    public static final int TAG_FILTERS_ALl = 1001;
    public static final int TAG_FILTERS_WISH = 1002;

    /**
     * Authentication model from ModelCache, read in onCreate after the views are bound; it is the
     * login check for initData and the profile button.
     */
    private SynapseAuthenticationModel mAuthModel;

    /**
     * Page titles indexed by pager position 0 to 3, in the same order as the fragments added in
     * initViewPager.
     */
    private String[] titleArray;
    // 标题上的搜索按钮
    @BindView(R.id.image_main_search)
    ImageView btnSearch;

    // 用在标题上的个人设置图片按钮
    @BindView(R.id.nav_bar_profile_icon)
    SimpleDraweeView profileIcon;

    // 标题文字
    @BindView(R.id.text_main_title)
    TextView tvTitle;

    /**
     * Pager holding the four fragments; its page index is kept in step with UIHelper's check
     * position and the bottom navigation selection.
     */
    @BindView(R.id.viewpager_main)
    ViewPager mViewPager;

    @BindView(R.id.navigation_main)
    BottomNavigationView bottomNavigationView;

    /**
     * Filter button for the all-games page; its icon turns red while the all-games filter differs
     * from a default FilterModel.
     */
    @BindView(R.id.fab_filter)
    FloatingActionButton fabFilter;

    /**
     * Filter button for the wish-list page, shown only on that page and only when a user is logged
     * in.
     */
    @BindView(R.id.fab_filter_wish)
    FloatingActionButton fabWishFilter;

    /**
     * Bottom container whose CoordinatorLayout behavior is set in initNavigation.
     */
    @BindView(R.id.layout_main_bottom)
    RelativeLayout layoutBottom;

    /**
     * Layout handed to CommonUtil.showFailedView when a server request fails.
     */
    @BindView(R.id.layoutFailed)
    RelativeLayout layoutFailed;

    /**
     * Clear-all button for notifications; setDeleteStatus shows it dimmed and unclickable until
     * there is something to delete.
     */
    @BindView(R.id.imgDeleteAll)
    ImageView imgDeleteAll;

    /**
     * Unread-count badge, shown once the notification request returns items and hidden when the
     * notifications page is opened.
     */
    @BindView(R.id.layoutMainNotiNum)
    RelativeLayout layoutMainNotiNum;

    @BindView(R.id.tvMainNotiNum)
    TextView tvMainNotiNum;

    /**
     * Created once per activity instance and reused if initViewPager runs again; onActivityResult
     * iterates its list to remove the fragments before a recreate.
     */
    MainFragmentPageAdapter mMainFragmentPageAdapter;
    /**
     * Direct references to the pager fragments, used for scroll-to-top on reselect, refiltering
     * after the filter screens and delete-all.
     */
    FeaturedFragment mFeaturedFragment;
    AllGamesFragment mAllGamesFragment;
    NotificationFragment mNotificationFragment;
    WishListFragment mWishListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fresco must be initialized before a layout containing a SimpleDraweeView (the profile
        // icon) is inflated, and the check avoids initializing it twice.
        if(!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this);
        }
        ProfileUtil.initSystemSetting(false, this);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        // Tracks the guest-to-user transition: a guest launch sets the flag, and the first launch
        // after a login clears the stored token once and resets the flag, so this runs before
        // super.onCreate and before any request.
        if (!CertAuthenticationModel.getInstance().isLoggedIn()) {
            SharedPreferenceUtil.saveToPrefs(this, LAST_TIME_IS_GUEST, true);
        } else {
            if (SharedPreferenceUtil.getFromPrefs(this, LAST_TIME_IS_GUEST, false)) {
                ProfileUtil.clearToken();
                SharedPreferenceUtil.saveToPrefs(this, LAST_TIME_IS_GUEST, false);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The title comes from UIHelper's stored check position, which finish resets to 0, so a
        // fresh instance starts on the featured title unless the position was kept.
        titleArray = getResources().getStringArray(R.array.main_title);
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();
        tvTitle.setText(titleArray[UIHelper.getInstance().getCheckPosition()]);
        // The order matters: the views must be bound by ButterKnife before the init methods touch
        // them, and the pager and navigation are set up before data arrives to update them.
        initTitleButton();
        initViewPager();
        initNavigation();
        initData();
        getServerSetting();
        // Handles a pending auto-open request, for example one started from a notification, after
        // the screen is built.
        startScheme();
        // The delete-all button starts disabled until the notifications fragment enables it.
        setDeleteStatus(false);
    }

    /**
     * Loads the currency setting and, only for a logged-in user, the avatar, push registration,
     * unread count and user settings. It runs both from onCreate and after a LoginSuccess event,
     * so every request here can be issued more than once per activity.
     */
    private void initData() {
        initCurrencySetting();
        if (mAuthModel.isLoggedIn()) {
            try {
                // The avatar URL is read from the cached user data; if that reports not logged in,
                // the exception is only printed and the icon keeps its previous image.
                profileIcon.setImageURI(CertAuthenticationModel.getInstance().getCachedLoggedInUserData().GetAvatarUrl());
            } catch (NotLoggedInException e) {
                e.printStackTrace();
            }
            registerNotificationToken();
            getNotificationNum();
            getUserSetting();
            // The wish-list sync state is fetched only while the ONBOARDING_SHOW_SYNC preference
            // is false or absent.
            if (!SharedPreferenceUtil.getFromPrefs(this, "ONBOARDING_SHOW_SYNC", false)) {
                getPlatformSyncState();
            }
        }
    }

    @Subscribe
    public void onMessageEvent(LoginSuccess e) {
        onLoginSuccess();
    }

    /**
     * Any logout closes this activity, and the overridden finish also resets UIHelper's tab
     * position.
     */
    @Subscribe
    public void onMessageEvent(LogoutEvent e) {
        finish();
    }

    /**
     * A region change reloads the server settings, which rebuild the store filter lists, and
     * resets the all-games filter icon to its plain version.
     */
    @Subscribe
    public void onMessageEvent(RegionChangeEvent e) {
        getServerSetting();
        fabFilter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter));
    }

    private void onLoginSuccess() {
        initData();
    }

    /**
     * 显示调试信息对话框，可切换测试服务器并重启应用
     */
    private void showDebugDialog(final View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_debug_main, null, false);
        TextView tvDebug = (TextView) contentView.findViewById(R.id.tv_debug_main);
        tvDebug.setText("Region: " + SharedPreferenceUtil.getFromPrefs(this, "KEY_USER_LOCATION", "us")
                + "\nCurrency Select: " + SharedPreferenceUtil.getFromPrefs(this, "KEY_CURRENCY_SELECT", "USD")
                + "\nCurrency: " + CurrencyHelper.getInstance().getCurrencyModel().getCurrency()
                + "\nCurrencyTag: " + CurrencyHelper.getInstance().getCurrencyModel().getCurrencyTag());
        final SwitchCompat switchDebug = (SwitchCompat) contentView.findViewById(R.id.switch_debug);
        // The server switch defaults to on when the preference has never been saved.
        switchDebug.setChecked(SharedPreferenceUtil.getFromPrefs(this, "IS_STATING_SERVER", true));
        final MainActivity activity = this;
        Button btnOk = (Button) contentView.findViewById(R.id.btn_debug_ok);
        btnOk.setOnClickListener(view -> {
            SharedPreferenceUtil.saveToPrefs(activity, "IS_STATING_SERVER", switchDebug.isChecked());
            activity.restartApp();
        });
        new AlertDialog.Builder(this)
                .setView(contentView)
                .create().show();
    }

    /**
     * A logged-in user opens the profile with a slide-up animation under CODE_MAIN_TO_PROFILE; a
     * guest opens the same intent under GUEST_MAIN_TO_PROFILE, whose OK result is treated as a
     * completed login.
     */
    private void initTitleButton() {
        profileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuthModel.isLoggedIn()) {
                    startActivityForResult(IntentFactory.CreateProfileNavIntent(MainActivity.this), CODE_MAIN_TO_PROFILE);
                    overridePendingTransition(R.anim.cux_slide_up_from_bottom, R.anim.cux_no_movement);
                } else {
                    startActivityForResult(IntentFactory.CreateProfileNavIntent(MainActivity.this), GUEST_MAIN_TO_PROFILE);
                }
            }
        });
    }

    /**
     * makeRestartActivityTask builds an intent that clears the task and starts the launcher
     * activity again, and exit(0) then ends the process so every in-memory singleton is rebuilt
     * from the saved preferences.
     */
    private void restartApp() {
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
        ComponentName mComponentName = mStartActivity.getComponent();
        mStartActivity = Intent.makeRestartActivityTask(mComponentName);                // 新建启动的意图
        startActivity(mStartActivity);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Pushes the saved currency and its tag into the CurrencyHelper singleton; it is called again
     * whenever user settings or the region change the stored currency.
     */
    private void initCurrencySetting() {
        CurrencyHelper.getInstance().setCurrencyModel(new CurrencyLocalModel(ProfileUtil.getCurrency(this), CommonUtil.getCurrencyTag(this)));
    }

    /**
     * Only for a logged-in user who has not yet commented: if a rating date has been stored and
     * has passed, UIHelper is told to show the prompt; otherwise this open is counted toward
     * earning one.
     */
    private void ratingJudge() {
        if (ModelCache.getInstance(this).getAuthenticationModel().isLoggedIn() && !SharedPreferenceUtil.getFromPrefs(this, "HAS_COMMENT", false)) {
            if (shouldShowRating()) {
                UIHelper.getInstance().setShowComment(true);
            } else {
                getOpenHistory();
            }
        }
    }

    /**
     * Compares the stored day-of-year with today. The default 367 is larger than any DAY_OF_YEAR
     * (at most 366), so this is false until getOpenHistory saves a date; a date saved on day 40
     * makes it true from day 41 of a year.
     */
    private boolean shouldShowRating() {
        int data = SharedPreferenceUtil.getFromPrefs(this, "SHOULD_SHOW_RATING_DATE", 367);
        Calendar mCalendar = Calendar.getInstance();
        return data < mCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Counts opens per week of year and per month. A second open in the stored week, or a third in
     * the stored month, saves today's day-of-year as the rating date, which shouldShowRating
     * accepts from the next day on.
     */
    private void getOpenHistory() {
        Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
        int weekOpenDate = SharedPreferenceUtil.getFromPrefs(this, "WEEK_OPEN_DATE", 0);
        int weekOpenCount = SharedPreferenceUtil.getFromPrefs(this, "WEEK_OPEN_COUNT", 1);
        int mouthOpenDate = SharedPreferenceUtil.getFromPrefs(this, "MOUTH_OPEN_DATE", -1);
        int mouthOpenCount = SharedPreferenceUtil.getFromPrefs(this, "MOUTH_OPEN_COUNT", 1);
        // Example: week 10 stored and count 1, so an open in week 10 raises the count to 2 and
        // saves today; an open in week 11 only stores 11 as the new week and leaves the count
        // unchanged.
        if (weekOpenDate == mCalendar.get(Calendar.WEEK_OF_YEAR)) {
            weekOpenCount += 1;
            if (weekOpenCount >= 2) {
                SharedPreferenceUtil.saveToPrefs(this, "SHOULD_SHOW_RATING_DATE", mCalendar.get(Calendar.DAY_OF_YEAR));
            }
            SharedPreferenceUtil.saveToPrefs(this, "WEEK_OPEN_COUNT", weekOpenCount);
        } else {
            SharedPreferenceUtil.saveToPrefs(this, "WEEK_OPEN_DATE", mCalendar.get(Calendar.WEEK_OF_YEAR));
        }
        // Calendar.MONTH is zero-based, and the default of -1 never matches, so the first call
        // only stores the current month.
        if (mouthOpenDate == mCalendar.get(Calendar.MONTH)) {
            mouthOpenCount += 1;
            if (mouthOpenCount >= 3) {
                SharedPreferenceUtil.saveToPrefs(this, "SHOULD_SHOW_RATING_DATE", mCalendar.get(Calendar.DAY_OF_YEAR));
            }
            SharedPreferenceUtil.saveToPrefs(this, "MOUTH_OPEN_COUNT", mouthOpenCount);
        } else {
            SharedPreferenceUtil.saveToPrefs(this, "MOUTH_OPEN_DATE", mCalendar.get(Calendar.MONTH));
        }
    }


    /**
     * Push registration starts only when Play services report SUCCESS. A recoverable error posts
     * the system's fix-it notification instead, and any other status is ignored.
     */
    private void registerNotificationToken() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            // Start IntentService to register this application with GCM.
            try {
                Intent intent = new Intent(this, GCMRegistrationIntentService.class);
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
            GooglePlayServicesUtil.showErrorNotification(status, this);
        }
    }

    /**
     * Fragments are added in the order featured, all games, wish list, notifications; page
     * positions 0 to 3 in the listener below and titleArray rely on that order.
     */
    private void initViewPager() {
        final ArrayList<Fragment> list = new ArrayList<>();
        mFeaturedFragment = new FeaturedFragment();
        mAllGamesFragment = new AllGamesFragment();
        mWishListFragment = new WishListFragment();
        mNotificationFragment = new NotificationFragment();
        list.add(mFeaturedFragment);
        list.add(mAllGamesFragment);
        list.add(mWishListFragment);
        list.add(mNotificationFragment);
        // The adapter is built only on the first call, so a later call would keep the earlier
        // adapter and its fragment list while the fragment fields point to the newly created
        // instances.
        if (mMainFragmentPageAdapter == null) {
            mMainFragmentPageAdapter = new MainFragmentPageAdapter(getSupportFragmentManager(), list);
        }
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);
        mViewPager.setAdapter(mMainFragmentPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hidden first, then shown again only on pages that search; each such page also
                // sets its own click target because one button serves both search modes.
                btnSearch.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        imgDeleteAll.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.GONE);
                        fabWishFilter.setVisibility(View.GONE);
                        break;
                    // All games: general search plus the all-games filter button.
                    case 1:
                        imgDeleteAll.setVisibility(View.GONE);
                        btnSearch.setVisibility(View.VISIBLE);
                        btnSearch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MainActivity.this, SearchActivity.class));
                            }
                        });
                        fabFilter.setVisibility(View.VISIBLE);
                        fabWishFilter.setVisibility(View.GONE);
                        break;
                    // Wish list: search in wish-list mode and its filter button appear only when
                    // the user is logged in.
                    case 2:
                        imgDeleteAll.setVisibility(View.GONE);
                        if (ModelCache.getInstance(MainActivity.this).getAuthenticationModel().isLoggedIn()) {
                            btnSearch.setVisibility(View.VISIBLE);
                            btnSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtil.goToSearchActivity(MainActivity.this, SearchActivity.SEARCH_MODE_WISH);
                                }
                            });
                        }
                        fabFilter.setVisibility(View.GONE);
                        if (!CertAuthenticationModel.getInstance().isLoggedIn()) {
                            fabWishFilter.setVisibility(View.GONE);
                        } else {
                            fabWishFilter.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Notifications: the clear-all button appears, and the unread badge is hidden
                    // because the user is now looking at the list.
                    case 3:
                        imgDeleteAll.setVisibility(View.VISIBLE);
                        layoutMainNotiNum.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.GONE);
                        fabWishFilter.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initNavigation() {
        // The behaviors are set in code on the CoordinatorLayout params; this needs both views to
        // be direct children of a CoordinatorLayout or the casts fail.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutBottom.getLayoutParams();
        CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) fabFilter.getLayoutParams();
        params.setBehavior(new BottomNavigationViewBehavior());
        fabParams.setBehavior(new FabBehavior());
        fabFilter.setOnClickListener(this);
        fabWishFilter.setOnClickListener(this);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tab moves the pager, sets the matching title and stores the position in
                // UIHelper so a new instance starts on it. Leaving for any tab but notifications
                // also clears the notifications fragment's new tag.
                switch (item.getItemId()) {
                    case R.id.navigation_all_games:
                        mViewPager.setCurrentItem(1);
                        tvTitle.setText(titleArray[1]);
                        dismissNewTag();
                        UIHelper.getInstance().setCheckPosition(1);
                        return true;
                    case R.id.navigation_featured:
                        mViewPager.setCurrentItem(0);
                        tvTitle.setText(titleArray[0]);
                        dismissNewTag();
                        UIHelper.getInstance().setCheckPosition(0);
                        return true;
                    case R.id.navigation_wishlist:
                        mViewPager.setCurrentItem(2);
                        tvTitle.setText(titleArray[2]);
                        dismissNewTag();
                        UIHelper.getInstance().setCheckPosition(2);
                        return true;
                    case R.id.navigation_notifications:
                        mViewPager.setCurrentItem(3);
                        tvTitle.setText(titleArray[3]);
                        UIHelper.getInstance().setCheckPosition(3);
                        return true;
                    // Unknown ids still return true, which keeps the item shown as selected.
                    default:
                        return true;
                }
            }
        });
        // Tapping the tab that is already selected scrolls its fragment to the top instead of
        // switching pages.
        bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_featured:
                        mFeaturedFragment.scrollToTop();
                        break;
                    case R.id.navigation_all_games:
                        mAllGamesFragment.scrollToTop();
                        break;
                    case R.id.navigation_wishlist:
                        mWishListFragment.scrollToTop();
                        break;
                    case R.id.navigation_notifications:
                        mNotificationFragment.scrollToTop();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Guarded for null, although initViewPager sets the field before navigation can fire.
     */
    private void dismissNewTag() {
        NotificationFragment fragment = mNotificationFragment;
        if (fragment != null) {
            fragment.dismissNewTag();
        }
    }

    /**
     * Shared click handler for both filter buttons; each opens its filter screen for a result so
     * onActivityResult can refilter and update the icon.
     */
    @Override
    public void onClick(View v) {
        if (v == fabFilter) {
            Intent i = new Intent(this, FiltersActivity.class);
            startActivityForResult(i, TAG_FILTERS_ALl);
        } else if (v == fabWishFilter) {
            Intent i = new Intent(this, WishListFilterActivity.class);
            startActivityForResult(i, TAG_FILTERS_WISH);

        }
    }

    /**
     * Builds a login prompt with a transparent window background; connecting starts the login
     * screen and dismisses the dialog, closing only dismisses it.
     */
    private void gotoLogin() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_main_dialong_to_profile, null, false);
        final AlertDialog dialogToLogin = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // getWindow is called on the created dialog before show, which is why the dialog is
        // created first and shown after.
        dialogToLogin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogToLogin.show();
        TextView goToLogin = (TextView) view.findViewById(R.id.tv_main_guest_connect);
        RelativeLayout layoutClose = (RelativeLayout) view.findViewById(R.id.layout_main_dialong_sign_close);
        goToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goToLogin(MainActivity.this);
                dialogToLogin.dismiss();
            }
        });
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogToLogin.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment refilters only on RESULT_OK, but the icon is updated on any result: default
        // icon when the current filter equals a freshly built FilterModel, red icon otherwise.
        if (requestCode == TAG_FILTERS_ALl) {
            if (resultCode == RESULT_OK) {
                AllGamesFragment fragment = mAllGamesFragment;
                if (fragment != null) {
                    fragment.filter();
                }
            }
            FilterModel model = new FilterModel();
            if (model.equals(FilterHelper.getInstance().getFilterModel())) {
                fabFilter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter));
            } else {
                fabFilter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter_red));
            }
        } else if (requestCode == TAG_FILTERS_WISH) {
            if (resultCode == RESULT_OK) {
                WishListFragment fragment = mWishListFragment;
                if (fragment != null) {
                    fragment.filter();
                }
            }
            FilterModel model = new FilterModel();
            if (model.equals(FilterHelper.getInstance().getFilterModelWish())) {
                fabWishFilter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter));
            } else {
                fabWishFilter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_filter_red));
            }
        } else if (requestCode == CODE_MAIN_TO_PROFILE) {
            try {
                profileIcon.setImageURI(CertAuthenticationModel.getInstance().getCachedLoggedInUserData().GetAvatarUrl());
            } catch (NotLoggedInException e) {
                e.printStackTrace();
            }
            // When UIHelper asks for a rebuild (for example after a profile setting changed),
            // every pager fragment is removed first so recreate does not restore the old ones.
            // commitAllowingStateLoss lets the removal run even after state was saved, and the
            // flag is cleared so it happens once.
            if (UIHelper.getInstance().isShouldRecreate()) {
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    for (Fragment fragment : mMainFragmentPageAdapter.getList()) {
                        transaction.remove(fragment);
                    }
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recreate();
                UIHelper.getInstance().setShouldRecreate(false);
            }
        } else if (requestCode == REQUEST_CODE_APP_INITIATED_UPGRADE || requestCode == GUEST_MAIN_TO_PROFILE) {
            if (resultCode == RESULT_OK) {
                ProfileUtil.clearToken();
                EventBus.getDefault().post(new LoginSuccess());
            }
        }
        // Runs after every result, whatever the request code, so the all-games list redraws with
        // any changed currency or filter.
        mAllGamesFragment.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.i("Razer_Cortex_Deals", "MainActivity.onStart()");
        // UIHelper's active flag is set true in onResume below; the rating check and exchange-rate
        // fetch run only when it is already true at onStart.
        if (UIHelper.getInstance().isActive()) {
            ratingJudge();
            getCurrencyRequest();
        }
        UIHelper.getInstance().setMainActive(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIHelper.getInstance().setActive(true);
        // A logged-in user's token is refreshed on every resume unless a refresh is already
        // running; isTokenRefreshing is set in the task's onPreExecute on the main thread, so two
        // quick resumes do not start two tasks.
        if (CertAuthenticationModel.getInstance().isLoggedIn()) {
            if (!isTokenRefreshing)
                new RefreshTokenAsyncTask().execute();
        }
    }

    /**
     * Called when the activity is already running and a new intent arrives, so a pending auto-open
     * is handled without rebuilding the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startScheme();
    }

    /**
     * Only the auto-open category "0" is handled here; it opens the game detail for the stored
     * item id and marks the intent as coming from a notification.
     */
    private void startScheme() {
        if (AutoOpenHelper.getInstance().isAutoOpen()) {
            if ("0".equals(AutoOpenHelper.getInstance().getAutoCategory())) {
                Intent intent = IntentUtil.getGameDetailIntent(this, AutoOpenHelper.getInstance().getAutoItemID());
                intent.putExtra("IS_FROM_NOTIFICATION_EXTRA", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fetches the server settings into CortexApplication and rebuilds FilterHelper's store lists.
     * Index 0 of the names, keys and values is an "any store" entry with key 0, and store i sits
     * at index i + 1: with stores A and B the names become [any, A, B].
     */
    private void getServerSetting() {
        String[] headKey = new String[]{"uri"};
        String[] headValue = new String[]{"v2/settings/server-settings"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/settings/server-settings", headKey, headValue, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Any failure shows the shared failed layout; FilterHelper keeps whatever store
                // lists it had.
                CommonUtil.showFailedView(layoutFailed);
            }

            @Override
            public void onSuccess(Response response, String data) {
                ServerSettingModel serverSettingModel = new Gson().fromJson(data, ServerSettingModel.class);
                CortexApplication.getInstance().setServerSettingModel(serverSettingModel);
                String[] stringSupportStore = new String[serverSettingModel.getSupportStore().size() + 1];
                stringSupportStore[0] = getString(R.string.label_filter_any);
                for (int i = 0; i < serverSettingModel.getSupportStore().size(); i++) {
                    stringSupportStore[i + 1] = serverSettingModel.getSupportStore().get(i).getName();
                }
                // Both lists are cleared and refilled instead of appended to, because this runs
                // again on every region change.
                FilterHelper.getInstance().getIntStoreKeyList().clear();
                FilterHelper.getInstance().getIntStoreValueList().clear();
                FilterHelper.getInstance().getIntStoreKeyList().add(0);
                FilterHelper.getInstance().getIntStoreValueList().add(0);
                for (int i = 0; i < serverSettingModel.getSupportStore().size(); i++) {
                    FilterHelper.getInstance().getIntStoreKeyList().add(serverSettingModel.getSupportStore().get(i).getKey());
                    FilterHelper.getInstance().getIntStoreValueList().add(serverSettingModel.getSupportStore().get(i).getKey());
                }
                FilterHelper.getInstance().setStoreNameList(stringSupportStore);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                CommonUtil.showFailedView(layoutFailed);
            }
        });
    }

    @OnClick(R.id.imgDeleteAll)
    void onDeleteAllClick() {
        mNotificationFragment.deleteAll();
    }

    /**
     * Full alpha (255) and clickable when there are notifications to delete, half alpha (128) and
     * not clickable otherwise; the notifications fragment can call this as its list changes.
     */
    public void setDeleteStatus(boolean isEnable) {
        // 用imageAlpha表示删除按钮是否可用
        if (isEnable) {
            imgDeleteAll.setImageAlpha(255);
        } else {
            imgDeleteAll.setImageAlpha(128);
        }
        imgDeleteAll.setClickable(isEnable);
    }

    @Override
    public void onBackPressed() {
        // 返回桌面而不是结束Activity
        Intent home = new Intent();
        // Sends the user to the home screen and leaves this activity alive in the back stack, so
        // back never destroys the main screen.
        home.setAction("android.intent.action.MAIN");
        home.addCategory("android.intent.category.HOME");
        startActivity(home);
    }

    /**
     * Asks for the first page of 20 unread notifications (is_read 0) and shows the size of the
     * returned list as the badge. An empty or missing list disables the clear-all button, and a
     * parse error is only printed.
     */
    private void getNotificationNum() {
        //只是为了获取消息的个数
        String[] headKey = new String[]{"uri", "index", "pagesize", "is_read"};
        String[] headValue = new String[]{"v2/notifications", "0", "20", "0"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/notifications", headKey, headValue, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                CommonUtil.showFailedView(layoutFailed);
                Log.i("getNotificationNum", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    // A response without a "notifications" array throws here and skips both the
                    // badge and the button update.
                    JsonArray jsonArray = jsonObject.get("notifications").getAsJsonArray();
                    List<NotificationModel> notificationList = gson.fromJson(jsonArray.toString(), new TypeToken<List<NotificationModel>>() {
                    }.getType());
                    if (notificationList == null || notificationList.size() == 0) {//如果notificationList没东西
                        setDeleteStatus(false);
                        //如果没有通知那么清除按钮显示灰色
                    } else {
                        tvMainNotiNum.setText(notificationList.size()+ "");//tvMainNotiNum是数量显示
                        layoutMainNotiNum.setVisibility(View.VISIBLE);//layoutMainNotiNum中包含tvMainNotiNum和图片
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("getNotificationNum", data);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                CommonUtil.showFailedView(layoutFailed);
                Log.i("getNotificationNum", "onError");
            }
        });
    }

    /**
     * 如果请求数据失败显示Failed
     */
    public void showFailedView() {
        CommonUtil.showFailedView(layoutFailed);
    }

    /**
     * Stores the "items" object of the exchange-rate response as raw JSON under
     * STR_CURRENCY_REQUEST; failures are only logged and leave any earlier saved rates in place.
     */
    private void getCurrencyRequest() {
        String[] headKey = new String[]{"uri"};
        String[] headValue = new String[]{"v2/common/exchange-rate"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/common/exchange-rate", headKey, headValue, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getCurrencyRequest", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    String strCurrencyObject = jsonObject.get("items").getAsJsonObject().toString();
                    SharedPreferenceUtil.saveToPrefs(MainActivity.this, "STR_CURRENCY_REQUEST", strCurrencyObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("getCurrencyRequest", data);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getCurrencyRequest", "onError");
            }
        });
    }

    /**
     * Loads the user's server-side settings, saves them to preferences and then applies the
     * region; a parse error stops both steps and is only logged.
     */
    private void getUserSetting() {
        Log.i("WorkFlow", "getUserSetting");
        String[] headKey = new String[]{"uri"};
        String[] headValue = new String[]{"v2/settings/user-settings"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/settings/user-settings", headKey, headValue, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getUserSetting", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    UserSettingModel userSettingModel = new Gson().fromJson(data, UserSettingModel.class);
                    storeUserSetting(userSettingModel);
                    Log.i("WorkFlow ", data);
                    changeRegion(userSettingModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("getUserSetting", e.toString());
                }
                Log.i("getUserSetting", data);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getUserSetting", "onError");
            }
        });
    }

    /**
     * On the first run with USER_SETTING_REGION unset, a supported device country wins: it is
     * lowercased (for example "DE" becomes "de"), posted to the server and saved with its
     * currency. Otherwise the server's changeLocation is saved. The flag is then set so the device
     * country is only used once.
     */
    private void changeRegion(UserSettingModel userSettingModel) {
        Log.i("WorkFlow", "changeRegion");
        Locale locale = Locale.getDefault();
        if (!SharedPreferenceUtil.getFromPrefs(this, "USER_SETTING_REGION", false) && CommonUtil.localIsInSupportRegion(locale.getCountry())) {
            postRegion(locale.getCountry().toLowerCase());
            ProfileUtil.saveRegion(this, locale.getCountry().toLowerCase());
            SharedPreferenceUtil.saveToPrefs(this, "KEY_CURRENCY_SELECT", ProfileUtil.getRegionCurrencySimple(this, locale.getCountry().toLowerCase()));
        } else {
            ProfileUtil.saveRegion(this, userSettingModel.getSettings().getChangeLocation());
        }
        // Refreshes CurrencyHelper because either branch may have changed the stored currency
        // selection.
        initCurrencySetting();
        SharedPreferenceUtil.saveToPrefs(this, "USER_SETTING_REGION", true);
    }

    /**
     * Sends the region both as a "changeLocation" header and as a form parameter to the
     * user-settings endpoint; the result is only logged.
     */
    private void postRegion(String region) {
        Log.i("WorkFlow", "postRegion");
        String[] headKey = new String[]{"uri", "changeLocation"};
        String[] headValue = new String[]{"v2/settings/user-settings", region};
        String[] postKey = new String[]{"changeLocation"};
        String[] postValue = new String[]{region};
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < postKey.length; i++) {
            params.put(postKey[i], postValue[i]);
        }
        OkHttpHelper.getInstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/settings/user-settings", headKey, headValue, params, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("postRegion", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String data) {
                Log.i("postRegion", data);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("postRegion", "onError");
            }
        });
    }

    /**
     * Maps server setting strings to preference booleans: push is on when pushNotification is "1",
     * email when notice is 1, and each disable field counts as enabled when it is "0". Any of
     * these being null throws, which getUserSetting catches.
     */
    private void storeUserSetting(UserSettingModel userSettingModel) {
        SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_PUSH", userSettingModel.getSettings().getPushNotification().equals("1"));
        boolean showNotificationBanner = userSettingModel.getSettings().getPushNotification().equals("1");
        // Push enabled dismisses the notification banner; push disabled asks subscribers to show
        // it.
        if (showNotificationBanner) {
            EventBus.getDefault().post(new DismissNotificationBanner());
            SharedPreferenceUtil.getFromPrefs(this, "ONBOARDING_SHOW_SYNC", true);
            SharedPreferenceUtil.getFromPrefs(this, "ONBOARDING_SHOW_SYNC_DIALOG", true);
        } else {
            EventBus.getDefault().post(new ShowNotificationBanner());
        }
        int notice = userSettingModel.getSettings().getNotice();
        SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_EMAIL", notice == 1);
        SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_DROP", userSettingModel.getSettings().getDisablePriceDropped().equals("0"));
        SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_LAST", userSettingModel.getSettings().getDisableLastChance().equals("0"));
        SharedPreferenceUtil.saveToPrefs(this, "KEY_NOTIFICATION_WAIT", userSettingModel.getSettings().getDisableWaitOver().equals("0"));
        // The server currency is matched case-insensitively against the app's currency codes; with
        // no match the earlier KEY_CURRENCY_SELECT stays as it was.
        String[] simpleArray = getResources().getStringArray(R.array.array_currency_simple);
        for (String simple : simpleArray) {
            if (simple.equalsIgnoreCase(userSettingModel.getSettings().getChangeCurrency())) {
                SharedPreferenceUtil.saveToPrefs(this, "KEY_CURRENCY_SELECT", simple);
                break;
            }
        }
        initCurrencySetting();
    }

    /**
     * A code of 1 parses the wish-list sync entries and decides on the sync banner; any other
     * code, or a parse error, shows the banner. Network failure and errors only log and show
     * nothing.
     */
    private void getPlatformSyncState() {
        String[] headKey = new String[]{"uri"};
        String[] headValue = new String[]{"v2/settings/wishlist-sync-settings"};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/settings/wishlist-sync-settings", headKey, headValue, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getWishListSetting", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 1) {
                        JsonArray jsonArray = jsonObject.get("items").getAsJsonArray();
                        List<WishListSettingModel> wishlist = gson.fromJson(jsonArray.toString(), new TypeToken<List<WishListSettingModel>>() {
                        }.getType());
                        showWishSetting(wishlist);
                    } else {
                        showSteamSyncBanner();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showSteamSyncBanner();
                    Log.i("getWishListSetting", e.toString());
                }
                Log.i("getWishListSetting", data);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i("getWishListSetting", "onError");
            }
        });
    }

    /**
     * Posts the banner event for any listening fragment and also records it in UIHelper so a view
     * created later can still show it.
     */
    private void showSteamSyncBanner() {
        EventBus.getDefault().post(new ShowSyncBanner());
        UIHelper.getInstance().setShowBanner(true);
    }

    private void showWishSetting(List<WishListSettingModel> wishlist) {
        boolean showSyncBanner = shouldShowBanner(wishlist);
        if (showSyncBanner) {
            showSteamSyncBanner();
        }
    }

    /**
     * The first entry whose distributor matches 17 decides: the banner shows only when its status
     * is not "1" and its import type is "1". If no entry matches, the banner shows.
     */
    private boolean shouldShowBanner(List<WishListSettingModel> wishlist) {
        for (WishListSettingModel wishListSettingModel : wishlist) {
            if (wishListSettingModel.getDistributor() == Integer.parseInt("17")) {
                return !(wishListSettingModel.getStatus().equals("1") || !wishListSettingModel.getImportType().equals("1"));
            }
        }
        return true;
    }

    /**
     * Unregisters from EventBus to match the register in onCreate, so events stop reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        UIHelper.getInstance().setMainActive(false);
        super.onDestroy();
    }

    /**
     * Any configuration change delivered here ends this activity and starts again from
     * SplashActivity instead of adapting the current screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
        startActivity(new Intent(this, SplashActivity.class));
    }

    /**
     * Resets UIHelper's main-active flag and tab position whenever the activity finishes, so the
     * next MainActivity starts on the featured page.
     */
    @Override
    public void finish() {
        super.finish();
        UIHelper.getInstance().setMainActive(false);
        UIHelper.getInstance().setCheckPosition(0);
    }

    /**
     * Set on the main thread in onPreExecute and cleared in onPostExecute; onResume reads it to
     * avoid starting a second refresh.
     */
    private boolean isTokenRefreshing = false;

    /**
     * Forces an access-token refresh off the main thread; an empty token or any exception counts
     * as failure. On failure it logs out of CertAuthenticationModel on the thread pool and then
     * calls UserManager.userLogOut back on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    class RefreshTokenAsyncTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                SynapseAuthenticationModel synapseAuthenticationModel = ModelCache.getInstance(MainActivity.this).getAuthenticationModel();
                String token = synapseAuthenticationModel.forceAccessTokenRefresh();
                Log.i("RefreshTokenAsyncTask token", TextUtils.isEmpty(token) ? "empty" : "refreshed");
                return !TextUtils.isEmpty(token);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("RefreshTokenAsyncTask Exception", e.toString());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isTokenRefreshing = true;
        }

        @Override
        protected void onPostExecute(Boolean isLoggedIn) {
            Log.i("RefreshTokenAsyncTask isLoginIn", isLoggedIn + "");
            isTokenRefreshing = false;
            if (!isLoggedIn) {
                new AsyncTask<String, String, Boolean>() {
                    @Override
                    protected Boolean doInBackground(String... strings) {
                        CertAuthenticationModel certAuthenticationModel = CertAuthenticationModel.getInstance();
                        return certAuthenticationModel.logout();
                    }

                    @Override
                    protected void onPostExecute(Boolean isLogout) {
                        super.onPostExecute(isLogout);
                        Log.i("RefreshTokenAsyncTask logout", isLogout + "");
                        UserManager.userLogOut(MainActivity.this);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onUpgrade() {
        startActivityForResult(IntentFactory.createAuthGuestSigninSignUpIntent(this), REQUEST_CODE_APP_INITIATED_UPGRADE);
    }

    @Override
    public void onDimiss() {

    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }
}
