/*
 * Binds a RecyclerView of exclusive offers, drawing each row as one of three kinds chosen by
 * getIsGiveawayCoupon: a free promotion that opens a URL, a promo-code offer the user can claim,
 * or a giveaway that links to a dashboard. For offers with an end time, onBindViewHolder joins
 * expired, sold-out and already-claimed flags into a string of 0s and 1s and picks the row's look
 * from it. Rows still counting down put their holder in mCountdownVHList, which a Timer-driven
 * Runnable walks every 10 ms on the Handler's thread; onViewRecycled takes holders out again.
 * Ticking starts in the constructor and runs until cancelRefreshTime is called, and claiming goes
 * through getCoupon, which shows the code and rebinds every row.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelperAu;
import com.daltanor.android.dealsv2.model.CouponModel;
import com.daltanor.android.dealsv2.model.ExclusivesModel;
import com.daltanor.android.dealsv2.util.CommonUtil;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.daltanor.android.dealsv2.widget.CountdownView.CountdownView;
import com.daltanor.android.dealsv2.widget.RazerTextView;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.model.AccountCacher;
import com.tallavik.cux.model.ModelCache;
import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no row state of its own beyond the countdown set: every visible field of a row is reset in
 * onBindViewHolder, because holders are reused across positions and any view left untouched would
 * keep the previous offer's state.
 */
public class ExclusivesAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private DisplayImageOptions options;
    private ImageLoader mImageLoader;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads that list directly and sees the caller's later changes once a notify call is made.
     */
    List<ExclusivesModel> mExclusivesModelList = new ArrayList<>();
    /**
     * A new Timer is made on each start because a cancelled Timer cannot schedule further tasks.
     */
    private Timer mTimer;
    /**
     * Created in a field initializer, so it posts to the Looper of the thread that builds the
     * adapter, which is where mRefreshTimeRunnable and its view updates run.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts true so the first startRefreshTime call creates a timer; while false, further start
     * calls do nothing, so at most one timer posts ticks.
     */
    private boolean isCancel = true;
    /**
     * Maps an offer's item id, parsed as an int, to the holder currently showing a live countdown
     * for it; a second put with the same id replaces the earlier holder. Both the tick Runnable
     * and the bind and recycle paths lock on it before reading or changing it.
     */
    private final SparseArray<ExclusivesItemHolder> mCountdownVHList;

    /**
     * One tick: for every registered holder, either advances its CountdownView to the current
     * second or, once its end time has passed, drops it from the set and rebinds all rows so the
     * row redraws without a live timer.
     */
    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns early without taking the lock when no row is counting down, which is the
            // common case for lists without deadlines.
            if (mCountdownVHList.size() == 0) {
                return;
            }
            synchronized (mCountdownVHList) {
                // Whole seconds since the epoch despite the variable name, matching the seconds
                // stored in getCouponEndTime, which is parsed and compared against it below.
                long curTimeMillis = System.currentTimeMillis() / 1000;
                for (int i = 0; i < mCountdownVHList.size(); i++) {
                    int key = mCountdownVHList.keyAt(i);
                    ExclusivesItemHolder curMyViewHolder = mCountdownVHList.get(key);
                    ExclusivesModel exclusivesModelBean = curMyViewHolder.getBean();
                    // Rows with no end time have nothing to count, so they are skipped and stay in
                    // the set.
                    if (exclusivesModelBean.getCouponEndTime() == null || TextUtils.isEmpty(exclusivesModelBean.getCouponEndTime())) {
                        continue;
                    }
                    // Example: end time "1700" and now 1700 or later means the offer has ended; at
                    // now 1640 the else branch shows 60 seconds left.
                    if (curTimeMillis >= Long.parseLong(exclusivesModelBean.getCouponEndTime())) {
                        // Overwrites the model's end time before removing the holder, so the
                        // following rebind sees this fixed value instead of the old deadline and
                        // the tick cannot pick the row up again under the old time.
                        curMyViewHolder.getBean().setCouponEndTime("10000000");
                        mCountdownVHList.remove(key);
                        // Rebinds every row, letting onBindViewHolder recompute the expired flag
                        // and switch the row to its expired layout.
                        notifyDataSetChanged();
                    } else {
                        curMyViewHolder.refreshTime(curTimeMillis);
                    }
                }
            }
        }
    };

    /**
     * Safe to call more than once: only the first call after a cancel creates a timer, and any
     * leftover timer is cancelled before a new one is made.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            mTimer = new Timer();
            // Delay 0 and period 10 ms, so the first tick is posted immediately and the countdowns
            // are redrawn many times per second.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so it only posts the Runnable;
                    // the view updates happen on the Handler's thread.
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }
    }

    /**
     * Stops future ticks and also removes any tick already posted but not yet run, so no countdown
     * updates arrive after this returns.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Without this, a Runnable queued just before the timer was cancelled would still run
        // once.
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    /**
     * Sets up the shared image loader and the countdown set before starting the ticker, since the
     * first tick reads mCountdownVHList immediately.
     */
    public ExclusivesAdapter(Context context, List<ExclusivesModel> exclusivesModelList) {
        mContext = context;
        mExclusivesModelList = exclusivesModelList;
        initImageLoader(context);
        mCountdownVHList = new SparseArray<>();
        startRefreshTime();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout's size parameters apply.
        ExclusivesItemHolder holder = new ExclusivesItemHolder(LayoutInflater.from(mContext).inflate(R.layout.view_exclusives_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Final so the click listeners created below capture the model of this position at bind
        // time.
        final ExclusivesModel mExclusivesModel = mExclusivesModelList.get(position);
        mImageLoader.displayImage(mExclusivesModel.getPromotionCoverArt(), ((ExclusivesItemHolder) holder).iamge_exclesives, options);

        // "0" marks a free promotion, "1" a promo-code offer, and any other value falls to the
        // giveaway branch at the end.
        if (mExclusivesModel.getIsGiveawayCoupon().equals("0")) {
            ((ExclusivesItemHolder) holder).textTitle.setText(mContext.getString(R.string.exclusive_promotion_free));
            ((ExclusivesItemHolder) holder).layoutRazerLabel.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layoutPrice.setVisibility(View.GONE);

            ((ExclusivesItemHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the promotion URL with ACTION_VIEW, so the system picks the app that
                    // handles that URI.
                    Uri uri = Uri.parse(mExclusivesModel.getPromotionUrl());
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });

            ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
            ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.INVISIBLE);
            // Returns before any countdown or coupon logic, so free promotions never register in
            // mCountdownVHList.
            return;
        } else if (mExclusivesModel.getIsGiveawayCoupon().equals("1")) {
            ((ExclusivesItemHolder) holder).textTitle.setText(mContext.getString(R.string.exclusive_promotion_code));
            ((ExclusivesItemHolder) holder).layoutPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).textOrgnialPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutDiscount.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutRazerLabel.setVisibility(View.VISIBLE);

            // Fills the original, best and discount price views; the discount string must be a
            // decimal integer for Integer.parseInt.
            GameItemUtil.showPrice(mContext, ((ExclusivesItemHolder) holder).textOrgnialPrice, ((ExclusivesItemHolder) holder).textBestPrice, ((ExclusivesItemHolder) holder).layoutDiscount, ((ExclusivesItemHolder) holder).textDiscountPrice, mExclusivesModel.getOriginalPrice(), mExclusivesModel.getBestPrice(), Integer.parseInt(mExclusivesModel.getDiscount()));
            mImageLoader.displayImage(mExclusivesModel.getBestPriceDistributorIcon(), ((ExclusivesItemHolder) holder).imagePlatform, options);

            ((ExclusivesItemHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext must be an Activity here, because the transition override right
                    // after casts it to one.
                    mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, mExclusivesModel.getItemId()));

                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_normal);
                }
            });

            ((ExclusivesItemHolder) holder).bindData(mExclusivesModel);
            ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
            ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
            ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_grab) + "</u>"));

            // Offers with a non-empty end time other than "0" have a deadline and use three flags;
            // the else branch handles offers without a deadline using only the sold-out and
            // claimed flags.
            if (!TextUtils.isEmpty(mExclusivesModel.getCouponEndTime()) && !mExclusivesModel.getCouponEndTime().equals("0")) {

                boolean bis0 = false;
                // getCountdown of the end time at zero or below means the deadline has passed,
                // which sets the expired flag.
                if (CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime()) > 0) {
                    bis0 = false;
                } else {
                    bis0 = true;
                }

                boolean bis1 = false;
                // The sold-out flag is true only for the exact string "0"; any other remaining
                // count counts as available.
                if (mExclusivesModel.getRemainingCoupons().equals("0")) {
                    bis1 = true;
                }

                boolean bis2 = false;
                // A stored coupon code means this user already claimed one, which turns the grab
                // label into the retrieve label.
                if (TextUtils.isEmpty(mExclusivesModel.getCouponCode())) {
                    bis2 = false;
                } else {
                    bis2 = true;
                }

                // state flags: expired, sold out, already claimed
                String ischeck = "";
                // The string is built in flag order, expired then sold out then claimed; for
                // example not expired, sold out, not claimed gives "010".
                ischeck = addBoolean(ischeck, bis0);
                ischeck = addBoolean(ischeck, bis1);
                ischeck = addBoolean(ischeck, bis2);

                // Not expired and not sold out: the offer is live, so it either counts down or
                // shows days left, and the grab link claims or retrieves the code.
                if (ischeck.equals("000") || ischeck.equals("001")) {

                    // Seconds until the end time, used both to choose the display and to start the
                    // CountdownView.
                    long countdown = CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime());

                    synchronized (mCountdownVHList) {
                        // Registers the holder for per-tick updates; the item id must be a decimal
                        // integer, and the entry stays until expiry, recycling or a later put with
                        // the same id.
                        mCountdownVHList.put(Integer.parseInt(mExclusivesModel.getItemId()), ((ExclusivesItemHolder) holder));
                    }

                    // More than two days (172800 seconds) left shows a day count instead of a
                    // running clock.
                    if (countdown > (86400 * 2)) {
                        // Example: 200000 seconds gives 200000 / 86400 = 2, plus 1, so the label
                        // shows 3 days.
                        int countdownDay = (int) (countdown / 86400) + 1;
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(String.format(mContext.getString(R.string.exclusive_label_offendin), countdownDay));
                    } else {
                        ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).mCountdownView.start(countdown * 1000);
                    }

                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
                    // The remaining / total text appears only when the server flag is "1";
                    // otherwise tvLeft stays hidden from the reset above.
                    if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                        ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvLeft.setText(mExclusivesModel.getRemainingCoupons() + " / " + mExclusivesModel.getTotalCoupons() + " LEFT!");
                    }
                    // "000" has no stored code, so the label offers to grab one; "001" already has
                    // one and offers to retrieve it.
                    if (ischeck.equals("000")) {
                        ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_grab) + "</u>"));
                    } else {
                        ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_retrive) + "</u>"));
                    }

                    ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Claiming needs a logged-in account; otherwise the user is sent to
                            // the login screen and no request is made.
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                } else if (ischeck.equals("010")) {
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvBack.setText(mContext.getString(R.string.exclusive_label_soldout));
                } else if (ischeck.equals("011")) {
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_retrive) + "</u>"));

                    ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                } else if (ischeck.equals("100")) {
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvBack.setText(mContext.getString(R.string.exclusive_label_expired));
                } else if (ischeck.equals("101")) {
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_retrive) + "</u>"));

                    ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                } else if (ischeck.equals("110")) {
                    // The close-time text is shown only when the server sent one; getCloseTime
                    // formats it as hours and minutes.
                    if (mExclusivesModel.getCouponCloseTime() != null) {
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(getCloseTime(mExclusivesModel.getCouponCloseTime()));
                    }
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvBack.setText(mContext.getString(R.string.exclusive_label_expired));
                } else if (ischeck.equals("111")) {
                    // Expired, sold out and claimed: the close time is shown as in "110", and the
                    // retrieve link stays active so the held code can be fetched.
                    if (mExclusivesModel.getCouponCloseTime() != null) {
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(getCloseTime(mExclusivesModel.getCouponCloseTime()));
                    }
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_retrive) + "</u>"));

                    ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                }

            } else {

                // Offers without a deadline use only the sold-out and claimed flags, giving
                // two-character codes such as "10".
                boolean bis1 = false;
                if (mExclusivesModel.getRemainingCoupons().equals("0")) {
                    bis1 = true;
                }

                boolean bis2 = false;
                if (TextUtils.isEmpty(mExclusivesModel.getCouponCode())) {
                    bis2 = false;
                } else {
                    bis2 = true;
                }

                String ischeck = "";
                ischeck = addBoolean(ischeck, bis1);
                ischeck = addBoolean(ischeck, bis2);

                // Not sold out: the row shows the grab or retrieve link, with "01" meaning a code
                // is already held.
                if (ischeck.equals("00") || ischeck.equals("01")) {
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
                    if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                        ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvLeft.setText(mExclusivesModel.getRemainingCoupons() + " / " + mExclusivesModel.getTotalCoupons() + " LEFT!");
                    }

                    if (ischeck.equals("00")) {
                        ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_grab) + "</u>"));
                    } else {
                        ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_retrive) + "</u>"));
                    }

                    ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                } else if (ischeck.equals("10")) {
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvBack.setText(mContext.getString(R.string.exclusive_label_soldout));
                } else if (ischeck.equals("11")) {
                    ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_retrive) + "</u>"));

                    ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                }
                ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
            }
        } else {
            ((ExclusivesItemHolder) holder).textTitle.setText(mContext.getString(R.string.exclusive_giveaway));
            ((ExclusivesItemHolder) holder).layoutPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).textOrgnialPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutDiscount.setVisibility(View.VISIBLE);

            ((ExclusivesItemHolder) holder).layoutRazerLabel.setVisibility(View.VISIBLE);

            // Giveaways show prices like promo-code rows; the discount string must again parse as
            // an integer.
            GameItemUtil.showPrice(mContext, ((ExclusivesItemHolder) holder).textOrgnialPrice, ((ExclusivesItemHolder) holder).textBestPrice, ((ExclusivesItemHolder) holder).layoutDiscount, ((ExclusivesItemHolder) holder).textDiscountPrice, mExclusivesModel.getOriginalPrice(), mExclusivesModel.getBestPrice(), Integer.parseInt(mExclusivesModel.getDiscount()));
            mImageLoader.displayImage(mExclusivesModel.getBestPriceDistributorIcon(), ((ExclusivesItemHolder) holder).imagePlatform, options);

            ((ExclusivesItemHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row opens the game detail screen only when a dashboard URL is present;
                    // without one the tap does nothing.
                    if (mExclusivesModel.getGiveawayDashboardUrl() != null && !TextUtils.isEmpty(mExclusivesModel.getGiveawayDashboardUrl())) {
                        mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, mExclusivesModel.getItemId()));

                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_normal);
                    }
                }
            });

            ((ExclusivesItemHolder) holder).bindData(mExclusivesModel);
            ((ExclusivesItemHolder) holder).layoutSolding.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layoutSoldOut.setVisibility(View.INVISIBLE);
            ((ExclusivesItemHolder) holder).tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_view_dashboard) + "</u>"));
            ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);

            ((ExclusivesItemHolder) holder).tvGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The grab link on a giveaway row always opens the dashboard URL rather than
                    // claiming a coupon.
                    mContext.startActivity(GameItemUtil.getUriIntent(mContext, mExclusivesModel.getGiveawayDashboardUrl()));

                }
            });

            ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.INVISIBLE);

            // Without a deadline the row always shows tvLeft, either the sold-out text or the
            // remaining / total count, regardless of the show-left flag.
            if (TextUtils.isEmpty(mExclusivesModel.getCouponEndTime()) || mExclusivesModel.getCouponEndTime().equals("0")) {

                ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
                boolean bis1 = false;
                if (mExclusivesModel.getRemainingCoupons().equals("0")) {
                    bis1 = true;
                }

                ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                if (bis1) {
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_soldout));
                } else {
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mExclusivesModel.getRemainingCoupons() + " / " + mExclusivesModel.getTotalCoupons() + " LEFT!");
                }

            } else {

                // The expired flag uses the same rule as the promo-code branch: zero or fewer
                // seconds left.
                boolean bis0 = false;
                if (CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime()) > 0) {
                    bis0 = false;
                } else {
                    bis0 = true;
                }

                boolean bis1 = false;
                if (mExclusivesModel.getRemainingCoupons().equals("0")) {
                    bis1 = true;
                }

                // Giveaways have no claimed flag, so the code is expired then sold out, two
                // characters long.
                String ischeck = "";
                ischeck = addBoolean(ischeck, bis0);
                ischeck = addBoolean(ischeck, bis1);

                // Live giveaway: registered for ticking and shown with a day count or running
                // clock by the same two-day rule as promo codes.
                if (ischeck.equals("00")) {
                    long countdown = CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime());
                    synchronized (mCountdownVHList) {
                        mCountdownVHList.put(Integer.parseInt(mExclusivesModel.getItemId()), ((ExclusivesItemHolder) holder));
                    }
                    if (countdown > (86400 * 2)) {
                        int countdownDay = (int) (countdown / 86400) + 1;
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(String.format(mContext.getString(R.string.exclusive_label_offendin), countdownDay));
                    } else {
                        ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).mCountdownView.start(countdown * 1000);
                    }

                    if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                        ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvLeft.setText(mExclusivesModel.getRemainingCoupons() + " / " + mExclusivesModel.getTotalCoupons() + " LEFT!");
                    }
                } else if (ischeck.equals("01")) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_soldout));
                } else if (ischeck.equals("10")) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_expired));
                } else if (ischeck.equals("11")) {
                    // Expired and sold out: the close time is shown when present, next to the
                    // expired text.
                    if (mExclusivesModel.getCouponCloseTime() != null) {
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(getCloseTime(mExclusivesModel.getCouponCloseTime()));
                    }
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(mContext.getString(R.string.exclusive_label_expired));
                }
            }
        }

    }

    /**
     * Takes a whole number of seconds, rounds it up to the next minute by adding 59, and splits it
     * into zero-padded hours and minutes for the claimed label. Example: "3661" becomes 3720, so
     * hours 3720 / 3600 = 1 and minutes (3720 % 3600) / 60 = 2, giving "01" and "02". Values of
     * 100 hours or more give three-digit hours, since padding only covers one digit.
     */
    private String getCloseTime(String str) {
        int h = (Integer.parseInt(str) + 59) / 3600;
        String hour = "" + h;
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        int m = (Integer.parseInt(str) + 59) % 3600 / 60;
        String money = "" + m;
        if (money.length() == 1) {
            money = "0" + money;
        }
        return String.format(mContext.getString(R.string.exclusive_label_claimed), hour, money);
    }

    /**
     * Appends "1" for true and "0" for false, so repeated calls build the flag codes compared in
     * onBindViewHolder.
     */
    private String addBoolean(String addString, boolean bis) {
        if (bis) {
            addString = addString + "1";
        } else
            addString = addString + "0";
        return addString;
    }

    /**
     * A recycled holder leaves mCountdownVHList, so it no longer ticks for the row it showed.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ExclusivesItemHolder) {
            synchronized (mCountdownVHList) {
                // indexOfValue matches by reference, so only this exact holder's entry is removed,
                // whatever item id it was stored under.
                int index = mCountdownVHList.indexOfValue((ExclusivesItemHolder) holder);
                if (index >= 0) {
                    mCountdownVHList.removeAt(index);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count follows it after any notify call.
        return mExclusivesModelList.size();
    }

    /**
     * Configures the process-wide ImageLoader singleton, then keeps a reference and display
     * options that cache images both in memory and on disk. LIFO processing loads the most
     * recently requested images first, which favours the rows now on screen during fast scrolling.
     */
    public void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);

        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Builds a parameter map of the current time, the endpoint path with slashes removed (an empty
     * value) and the coupon id, sorts it with RequestUtil, and sends it as a GET for the signed-in
     * email. Only a parsed response code of 1 counts as success; other codes end without any
     * message, while transport failures and errors show a short toast.
     */
    private void getCoupon(final Context context, final ExclusivesModel mExclusivesModel) {
        String invokeName = "v1/coupon/claim";

        // The second key is the endpoint path with slashes stripped, so "v1/coupon/claim" becomes
        // "v1couponclaim"; keys and values are paired by index.
        String key[] = {"time", invokeName.replaceAll("/", ""), "couponId"};
        String value[] = {RequestUtil.getTime(), "", mExclusivesModel.getPromotionCouponId()};
        HashMap<String, String> oauthMap = new HashMap<String, String>();
        for (int i = 0; i < key.length; i++) {
            oauthMap.put(key[i], value[i]);
        }

        HashMap<String, String> stringStringHashMap = RequestUtil.sortMap(oauthMap);

        String email = AccountCacher.getInstance(mContext).getAccountEmail();
        String baseUrl = "https://deals-api.example/";
        OkHttpHelperAu.getinstance().get(baseUrl + invokeName, email, stringStringHashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                Toast.makeText(mContext, "getCode fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String s) {
                Gson gson = new Gson();
                CouponModel couponModel = gson.fromJson(s, CouponModel.class);
                // On success a dialog shows the claimed code along with the offer's total coupon
                // count.
                if (couponModel.getCode() == 1) {

                    View view = LayoutInflater.from(context).inflate(R.layout.view_coupon_dialog, null);
                    TextView tvCoupon = (TextView) view.findViewById(R.id.tv_coupon_show);

                    TextView tvExDialogCon = (TextView) view.findViewById(R.id.tvExDialogCon);

                    tvExDialogCon.setText(Html.fromHtml(mContext.getString(R.string.label_exclusive_congratulations) + " <font color=\"#73BB00\">" + mExclusivesModel.getTotalCoupons() + "</font> Winners!"));

                    GameItemUtil.setTextBold(mContext, tvCoupon);

                    tvCoupon.setText(couponModel.getCouponCode());
                    AlertDialog dialog = new AlertDialog.Builder(mContext).setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setView(view).create();

                    dialog.show();
                    // The negative button exists only after show(), so its colour is set after the
                    // dialog is displayed.
                    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(ContextCompat.getColor(mContext, com.tallavik.cux.R.color.zesty_green));
                    // Storing the code on the model sets the claimed flag on the next bind, so the
                    // row's link switches from grab to retrieve after the rebind below.
                    mExclusivesModel.setCouponCode(couponModel.getCouponCode());
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Toast.makeText(mContext, "getCode error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Clears any running animation so a reused view does not carry it into its next row.
        holder.itemView.clearAnimation();
    }

    /**
     * Non-static so its constructor can read the adapter's mContext for strings and fonts; it also
     * carries the model used by the countdown ticks.
     */
    private class ExclusivesItemHolder extends RecyclerView.ViewHolder {

        public TextView textRazer;
        public TextView textOrgnialPrice;
        public TextView textBestPrice;
        public TextView textDiscountPrice;
        public CountdownView mCountdownView;
        public TextView textTitle;
        public ImageView imagePlatform;
        private ImageView iamge_exclesives;
        public LinearLayout layouAll;
        public RelativeLayout layoutDiscount;
        public RelativeLayout layoutPrice;
        public RelativeLayout layoutRazerLabel;
        private TextView tvCheck;
        private TextView tvLeft;
        private TextView tvGrab;
        private TextView tvBack;
        private LinearLayout layoutCountdown;
        private TextView tvClaimed;
        private RelativeLayout layoutSoldOut;
        private RelativeLayout layoutSolding;

        /**
         * The model last passed to bindData, read by refreshTime and by the tick Runnable through
         * getBean.
         */
        private ExclusivesModel hExclusivesModel;

        /**
         * Looks up every child view once per holder and applies the fixed styling: bold text on
         * the price, label and link views, and a strike-through on the original price.
         */
        public ExclusivesItemHolder(View itemView) {
            super(itemView);
            iamge_exclesives = (ImageView) itemView.findViewById(R.id.iamge_exclesives);
            layoutDiscount = (RelativeLayout) itemView.findViewById(R.id.layout_category_item_all);
            textDiscountPrice = (TextView) itemView.findViewById(R.id.text_commom_item_discount);
            textOrgnialPrice = (RazerTextView) itemView.findViewById(R.id.text_common_item_original);
            textBestPrice = (TextView) itemView.findViewById(R.id.text_common_item_best);
            layoutDiscount = (RelativeLayout) itemView.findViewById(R.id.layout_commom_item_discount);
            imagePlatform = (ImageView) itemView.findViewById(R.id.image_commom_item_platform);

            layouAll = (LinearLayout) itemView.findViewById(R.id.layout_exclusives_item_all);
            textTitle = (TextView) itemView.findViewById(R.id.tv_exclusives_item_title);

            layoutPrice = (RelativeLayout) itemView.findViewById(R.id.layout_exclusives_price);
            layoutRazerLabel = (RelativeLayout) itemView.findViewById(R.id.layout_exclusives_razer);

            textRazer = (TextView) itemView.findViewById(R.id.tv_exclusives_item_razer);
            mCountdownView = (CountdownView) itemView.findViewById(R.id.cv_exclusives_item);

            layoutCountdown = (LinearLayout) itemView.findViewById(R.id.layout_exclusives_item_countdown);
            tvClaimed = (TextView) itemView.findViewById(R.id.tv_exclusives_item_claimed);
            layoutSoldOut = (RelativeLayout) itemView.findViewById(R.id.layout_exclusives_item_soldout);
            layoutSolding = (RelativeLayout) itemView.findViewById(R.id.layout_exclusives_item_solding);
            tvCheck = (TextView) itemView.findViewById(R.id.tv_exclusives_item_sold_check);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_exclusives_item_solding_left);
            tvGrab = (TextView) itemView.findViewById(R.id.tv_exclusives_item_solding_grab);
            tvBack = (TextView) itemView.findViewById(R.id.tv_exclusives_item_soldout_out);

            // A default label only; each bind sets tvGrab's text again for the row's state.
            tvGrab.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_view_dashboard) + "</u>"));

            GameItemUtil.setTextBold(mContext, textBestPrice);
            GameItemUtil.setTextBold(mContext, textDiscountPrice);
            GameItemUtil.setTextBold(mContext, textRazer);
            GameItemUtil.setTextBold(mContext, tvCheck);
            GameItemUtil.setTextBold(mContext, tvGrab);
            GameItemUtil.setTextStrike(textOrgnialPrice);

        }

        /**
         * Must be called during binding before the holder is registered in mCountdownVHList, since
         * ticks read this model.
         */
        public void bindData(ExclusivesModel mExclusivesModel) {
            hExclusivesModel = mExclusivesModel;
        }

        /**
         * Takes the current time in seconds and sets the CountdownView to the remaining time in
         * milliseconds while the deadline has not passed. Example: end "1000" and now 940 gives
         * (1000 - 940) * 1000 = 60000 ms.
         */
        public void refreshTime(long curTimeMillis) {
            if (hExclusivesModel.getCouponEndTime() == null) {
                return;
            }

            if (hExclusivesModel != null && CommonUtil.getCountdown(hExclusivesModel.getCouponEndTime()) > 0) {
                mCountdownView.updateShow((Long.parseLong(hExclusivesModel.getCouponEndTime()) - curTimeMillis) * 1000);
            }
        }

        /**
         * Gives the tick Runnable the model this holder was last bound to, so it can check the end
         * time before refreshing.
         */
        public ExclusivesModel getBean() {
            return hExclusivesModel;
        }
    }
}
