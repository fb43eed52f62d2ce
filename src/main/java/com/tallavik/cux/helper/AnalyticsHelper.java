/*
 * Records app usage to Mobile Analytics through a single shared instance. getInstance builds it
 * once with the application context, sets up the analytics manager with Cognito credentials, and
 * creates a 3-second countdown. Activities call activityOnPause, which flushes events and starts
 * the countdown, and activityOnResume, which cancels it. If no resume arrives before the countdown
 * ends, the app is treated as backgrounded: the session length is sent and the next resume starts
 * a new session clock. sendDeviceModelAndOS reports device make and API level once. When setup
 * fails the manager is null, and the methods that send events then do nothing.
 */
package com.tallavik.cux.helper;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.InitializationException;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.regions.Regions;
import com.tallavik.cux.R;

/**
 * Send CUX analytics to AWS Mobile Analytics.
 */
public final class AnalyticsHelper {
    private static final String TAG = AnalyticsHelper.class.getSimpleName();

    /**
     * A pause followed by a resume within 3000 ms counts as moving between activities inside one
     * session.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 3000;

    /**
     * Stays null when initialization throws.
     */
    private CognitoCachingCredentialsProvider mCognitoCachingCredentialsProvider = null;
    private MobileAnalyticsManager mMobileAnalyticsManager = null;
    private CountDownTimer mCountDownTimer;

    /**
     * Set on the first resume after a background period, and read when the countdown ends.
     */
    private long mSessionStartTime;
    private boolean mWasInBackground;
    private boolean mIsFreshLaunch;
    private Context mContext = null;

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static AnalyticsHelper mAnalyticsHelper = null;

    /**
     * A direct new AnalyticsHelper() leaves mContext and the timer null; only getInstance fills
     * them in.
     */
    public AnalyticsHelper() {
        mCountDownTimer = null;
        mMobileAnalyticsManager = null;
    }

    public static AnalyticsHelper getInstance(Context context) {
        if (mAnalyticsHelper == null) {

            mAnalyticsHelper = new AnalyticsHelper();

            // Keeping the application context, not the caller's, lets the shared instance outlive
            // any one activity.
            mAnalyticsHelper.mContext = context.getApplicationContext();

            // Must follow the assignment of mContext, because initialization reads its ids from
            // string resources through it.
            mAnalyticsHelper.initializeAnalyticsManager();

            // Sends the session time once no activity has resumed within the transition time.
            mAnalyticsHelper.mCountDownTimer = new CountDownTimer(mAnalyticsHelper.MAX_ACTIVITY_TRANSITION_TIME_MS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    mAnalyticsHelper.sendSessionTimeEvent();
                }
            };

            // The fresh-launch flag lets the device report go out once. The background flag makes
            // the first resume set the session start time.
            mAnalyticsHelper.mIsFreshLaunch = true;
            mAnalyticsHelper.mWasInBackground = true;
        }

        return mAnalyticsHelper;
    }

    /**
     * Writes into the shared instance through mAnalyticsHelper, so it needs that instance and its
     * context set first. A failure is only logged and leaves the manager null.
     */
    public void initializeAnalyticsManager() {
        try {
            mAnalyticsHelper.mCognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(
                    mAnalyticsHelper.mContext,
                    mAnalyticsHelper.mContext.getString(R.string.aws_cognito_pool_id),
                    Regions.US_EAST_1);

            mAnalyticsHelper.mMobileAnalyticsManager = MobileAnalyticsManager.getOrCreateInstance(mAnalyticsHelper.mContext,
                    mAnalyticsHelper.mContext.getString(R.string.aws_analytics_app_id), //Amazon Mobile Analytics App ID
                    Regions.US_EAST_1,  //Amazon Mobile Analytics Region
                    mAnalyticsHelper.mCognitoCachingCredentialsProvider
                    //Amazon Cognito Credentials Provider
            );
        }
        catch (InitializationException ex) {
            Log.e(TAG, "Failed to initialize AWS Mobile Analytics.");
        }
    }

    /**
     * Lets callers tell a failed setup apart by an exception instead of checking for null.
     */
    public MobileAnalyticsManager getMobileAnalyticsManager() throws InitializationException {
        if (mMobileAnalyticsManager == null) {
            throw new InitializationException("AWS Mobile Analytics manager not initialized.");
        }

        return mMobileAnalyticsManager;
    }

    public void activityOnResume() {
        if (mMobileAnalyticsManager != null) {
            mMobileAnalyticsManager.getSessionClient().resumeSession();
        }

        // Cancelling here means a pause followed by a resume within 3 s never ends the session.
        stopActivityTransitionTimer();
    }

    public void activityOnPause() {
        if (mMobileAnalyticsManager != null) {
            mMobileAnalyticsManager.getSessionClient().pauseSession();
            // Recorded events are flushed on every pause rather than held until the session ends.
            mMobileAnalyticsManager.getEventClient().submitEvents();
        }

        startActivityTransitionTimer();
    }

    public void sendDeviceModelAndOS() {
        // The flag is cleared only when the manager exists, so the report is sent at most once. If
        // setup failed, the flag stays set.
        if (mIsFreshLaunch && mMobileAnalyticsManager != null) {
            mIsFreshLaunch = false;

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String makeModel;
            // The check is case-sensitive. For example, manufacturer "maker" with model "maker
            // One" gives "Maker One", and with model "One" gives "Maker One" as well.
            if (model.startsWith(manufacturer)) {
                makeModel = capitalize(model);
            } else {
                makeModel = capitalize(manufacturer) + " " + model;
            }

            final AnalyticsEvent deviceModelEvent = mMobileAnalyticsManager.getEventClient()
                    .createEvent(mContext.getString(R.string.aws_device_model_event));
            deviceModelEvent.addAttribute(mContext.getString(R.string.aws_device_model_event_key), makeModel);
            mMobileAnalyticsManager.getEventClient().recordEvent(deviceModelEvent);

            final AnalyticsEvent deviceOSEvent = mMobileAnalyticsManager.getEventClient()
                    .createEvent(mContext.getString(R.string.aws_device_os_event));
            deviceOSEvent.addAttribute(mContext.getString(R.string.aws_device_os_event_key),
                    Build.VERSION.SDK_INT + "");
            mMobileAnalyticsManager.getEventClient().recordEvent(deviceOSEvent);

            // Sends both events now instead of waiting for the next pause.
            mMobileAnalyticsManager.getEventClient().submitEvents();
        }
    }

    public void startActivityTransitionTimer() {
        mCountDownTimer.start();
    }

    public void stopActivityTransitionTimer() {
        // Only the first resume after a background period resets the start time. Later resumes in
        // the same session keep it.
        if (mWasInBackground) {
            mWasInBackground = false;
            mSessionStartTime = System.currentTimeMillis();
        }

        mCountDownTimer.cancel();
    }

    private void sendSessionTimeEvent() {
        if (mMobileAnalyticsManager != null) {
            // Setting this makes the next resume start a fresh session clock.
            mWasInBackground = true;

            // In seconds, with fractions: 63500 ms gives 63.5. The time runs until the timer
            // ends, so it includes the 3 s after the last pause.
            double sessionTime = (System.currentTimeMillis() - mSessionStartTime) / 1000.0;

            AnalyticsEvent sessionTimeEvent = mMobileAnalyticsManager.getEventClient().createEvent(mContext.getString(R.string.aws_session_time_event));
            sessionTimeEvent.addMetric(mContext.getString(R.string.aws_session_time_event_key), sessionTime);
            mMobileAnalyticsManager.getEventClient().recordEvent(sessionTimeEvent);
            mMobileAnalyticsManager.getEventClient().submitEvents();
        }
    }

    /**
     * Upper-cases only the first character: "maker" becomes "Maker", and a string that already
     * starts upper-case is returned unchanged. Null or empty input gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        }
        else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
