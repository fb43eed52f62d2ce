/*
 * Fills a RecyclerView with promotion rows from a list of ExclusivesModel, drawing each row one of
 * three ways by getIsGiveawayCoupon: "0" for a free link, "1" for a claimable code, anything else
 * for a giveaway. For rows with an end time, onBindViewHolder packs the expired, sold-out and
 * already-grabbed flags into a string of "0"/"1" digits and picks visibility, text and click
 * handlers from that code. Rows still counting down put their holder into mCountdownVHList under
 * the item id. A Timer posts mRefreshTimeRunnable to mHandler every 10 ms, and that runnable
 * advances each registered countdown or drops it and redraws once its end time passes. Tapping the
 * green label runs getCoupon for a logged-in user, which claims a code over HTTP, shows it in a
 * dialog and stores it on the model.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ExclusivesAdapterNew extends RecyclerView.Adapter {

    /**
     * The constructor replaces this with the caller's own list object, so later changes to that
     * list show up here after a notify call.
     */
    List<ExclusivesModel> mExclusivesModelList = new ArrayList<>();

    private DisplayImageOptions options;
    private Context mContext;
    /**
     * Replaced by a new Timer on each start, because a cancelled Timer cannot schedule tasks
     * again.
     */
    private Timer mTimer;
    private ImageLoader mImageLoader;
    /**
     * Created on the thread that builds the adapter and uses that thread's Looper, so the posted
     * refresh runs there rather than on the Timer thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True means no timer is running; it starts true so the constructor's startRefreshTime
     * actually starts one.
     */
    private boolean isCancel = true;
    /**
     * Holders whose rows show a live countdown, keyed by parsed item id. Binding, recycling and
     * the timer runnable all change or walk it, each inside synchronized on this same object.
     */
    private final SparseArray<ExclusivesItemHolder> mCountdownVHList;

    public ExclusivesAdapterNew(Context context, List<ExclusivesModel> list) {
        this.mContext = context;
        this.mExclusivesModelList = list;
        initImageLoader(context);
        mCountdownVHList = new SparseArray<>();
        startRefreshTime();
    }

    /**
     * Does nothing while a timer is already running, so repeated calls never stack timers;
     * cancelRefreshTime sets isCancel back to true and allows a restart.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            mTimer = new Timer();
            // Starts with no delay and repeats every 10 ms. The task only posts to mHandler
            // because it runs on the Timer's own thread, not the one that owns the views.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }
    }

    /**
     * Besides stopping the timer, removeCallbacks drops refresh runs already queued, so no tick
     * lands after this returns.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    /**
     * Each tick works in whole seconds and compares the current time with the end time stored on
     * each registered holder's model.
     */
    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is registered, so the tick returns before taking the lock.
            if (mCountdownVHList.size() == 0) {
                return;
            }
            synchronized (mCountdownVHList) {
                // Divided by 1000 because end times are parsed and compared as seconds; for
                // example end "1000" and now 990 leaves 10 seconds to show.
                long curTimeMillis = System.currentTimeMillis() / 1000;
                for (int i = 0; i < mCountdownVHList.size(); i++) {
                    int key = mCountdownVHList.keyAt(i);
                    ExclusivesItemHolder curMyViewHolder = mCountdownVHList.get(key);
                    ExclusivesModel exclusivesModelBean = curMyViewHolder.getBean();
                    // Models with a null or empty end time are skipped and stay registered.
                    if (exclusivesModelBean.getCouponEndTime() != null && !TextUtils.isEmpty(exclusivesModelBean.getCouponEndTime())) {
                        // Once the end time is reached, the model's end time is overwritten with a
                        // fixed value and the holder leaves the map. notifyDataSetChanged then
                        // rebinds every row, so this row is drawn again from its model.
                        if (curTimeMillis >= Long.parseLong(exclusivesModelBean.getCouponEndTime())) {
                            curMyViewHolder.getBean().setCouponEndTime("10000000");
                            mCountdownVHList.remove(key);
                            notifyDataSetChanged();
                        } else {
                            curMyViewHolder.refreshTime(curTimeMillis);
                        }
                    }
                }
            }
        }
    };


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself; the
        // holder constructor binds the row's views.
        ExclusivesItemHolder holder = new ExclusivesItemHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.view_exclusives_item_new, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model is read by position, and the holder is cast to ExclusivesItemHolder because
        // onCreateViewHolder creates no other kind.
        final ExclusivesModel mExclusivesModel = mExclusivesModelList.get(position);

        mImageLoader.displayImage(mExclusivesModel.getPromotionCoverArt(), ((ExclusivesItemHolder) holder).image_exclesives, options);

        ((ExclusivesItemHolder) holder).tvName.setText(mExclusivesModel.getItemTitle());

        // Type "0" is a plain promotion: every price, state and countdown view is hidden, and
        // tapping the row opens getPromotionUrl in whatever app handles ACTION_VIEW for that URI.
        if (mExclusivesModel.getIsGiveawayCoupon().equals("0")) {
            ((ExclusivesItemHolder) holder).textTitle.setText(mContext.getString(R.string.exclusive_promotion_free));
            ((ExclusivesItemHolder) holder).layoutPrice.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvRazer.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(mExclusivesModel.getPromotionUrl());
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });
        } else if (mExclusivesModel.getIsGiveawayCoupon().equals("1")) {
            ((ExclusivesItemHolder) holder).textTitle.setText(mContext.getString(R.string.exclusive_promotion_code));
            ((ExclusivesItemHolder) holder).layoutPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).textOrgnialPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutDiscount.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvRazer.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.GONE);

            // Shared price rendering for code rows; the discount is parsed as an int, so a
            // non-numeric discount string throws NumberFormatException.
            GameItemUtil.showPrice(mContext, ((ExclusivesItemHolder) holder).textOrgnialPrice, ((ExclusivesItemHolder) holder).textBestPrice, ((ExclusivesItemHolder) holder).layoutDiscount,
                    ((ExclusivesItemHolder) holder).textDiscountPrice, mExclusivesModel.getOriginalPrice(), mExclusivesModel.getBestPrice(), Integer.parseInt(mExclusivesModel.getDiscount()));

            // The platform icon comes from the distributor offering the best price and uses the
            // same cached display options as the cover image.
            mImageLoader.displayImage(mExclusivesModel.getBestPriceDistributorIcon(), ((ExclusivesItemHolder) holder).imagePlatform, options);

            ((ExclusivesItemHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires mContext to be an Activity, because
                    // overridePendingTransition exists only there.
                    mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, mExclusivesModel.getItemId()));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_normal);
                }
            });

            ((ExclusivesItemHolder) holder).bindData(mExclusivesModel);
            // bindData above attaches the model to the holder so the timer can read its end time.
            // An empty or "0" end time means the coupon has no deadline, so only two flags decide
            // the state.
            if (TextUtils.isEmpty(mExclusivesModel.getCouponEndTime()) || mExclusivesModel.getCouponEndTime().equals("0")) {

                // Sold out only when the remaining count is exactly "0".
                boolean soldout = mExclusivesModel.getRemainingCoupons().equals("0");

                // Grabbed when the model already holds a coupon code, for example one set by
                // getCoupon.
                boolean grab = !TextUtils.isEmpty(mExclusivesModel.getCouponCode());

                // state code: sold out, already grabbed
                String result = "";
                // The order fixes digit positions: sold out first, then grabbed. For example, not
                // sold out but grabbed gives "01".
                result = addBoolean(result, soldout);
                result = addBoolean(result, grab);
                // Both states with coupons left show the green action and hide red. "00" gets the
                // grab label and "01" gets the view-my label.
                if (result.equals("00") || result.equals("01")) {
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvRed.setVisibility(View.GONE);
                    // The remaining count appears only when getShowCouponLeft is "1", and it is
                    // parsed to an int before formatting.
                    if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                        ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvLeft.setText(String.format(mContext.getString(R.string.exclusive_label_left), Integer.parseInt(mExclusivesModel.getRemainingCoupons())));
                    }
                    if (result.equals("00")) {
                        ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_grab) + "</u>"));
                    } else {
                        ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));
                    }

                    ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login is checked at tap time, not at bind time, so a user who logs
                            // in later can use the same row without a rebind.
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });

                } else if (result.equals("10")) {
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).tvRed.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                } else if (result.equals("11")) {
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.INVISIBLE);
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));
                    ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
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
                ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.INVISIBLE);
                ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);

            } else {
                // Expired whenever getCountdown returns zero or less, so a deadline reached
                // exactly at bind time already counts as out.
                boolean out = CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime()) > 0 ? false : true;

                // Sold out uses the same exact "0" test as the no-deadline case.
                boolean soldout = mExclusivesModel.getRemainingCoupons().equals("0");

                boolean grab = !TextUtils.isEmpty(mExclusivesModel.getCouponCode());

                // state code: expired, sold out, already grabbed
                String result = "";
                // Three digits in this order: expired, sold out, grabbed. For example, expired,
                // not sold out and grabbed gives "101".
                result = addBoolean(result, out);
                result = addBoolean(result, soldout);
                result = addBoolean(result, grab);
                // Only unexpired rows with coupons left ("000" and "001") register for ticking and
                // show a time.
                if (result.equals("000") || result.equals("001")) {

                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.INVISIBLE);

                    // The countdown is used as seconds: it is multiplied by 1000 for the view and
                    // divided by 24 and 3600 for days.
                    long countdown = CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime());

                    synchronized (mCountdownVHList) {
                        // Keyed by item id, so binding the same item into another holder replaces
                        // the old entry, and a non-numeric id throws NumberFormatException.
                        mCountdownVHList.put(Integer.parseInt(mExclusivesModel.getItemId()), (ExclusivesItemHolder) holder);
                    }

                    // more than two days left: show days instead of a running countdown
                    if (countdown > 172800) {
                        // Integer division plus one always rounds the days up. For example, 200000
                        // s gives 200000/24 = 8333, then 8333/3600 = 2, then 3 days.
                        int day = (int) (countdown / 24 / 3600) + 1;
                        ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.INVISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(String.format(mContext.getString(R.string.exclusive_label_offendin), day));
                    } else {
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
                        ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).mCountdownView.start(countdown * 1000);
                    }

                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    // Same remaining-count rule as the no-deadline branch.
                    if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                        ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvLeft.setText(String.format(mContext.getString(R.string.exclusive_label_left),
                                Integer.parseInt(mExclusivesModel.getRemainingCoupons())));
                    }
                    // A row that is not yet grabbed offers grab, and a grabbed one offers view-my;
                    // both go through getCoupon.
                    if (result.equals("000")) {
                        ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_grab) + "</u>"));
                    } else {
                        ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));
                    }
                    ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });

                } else if (result.equals("010")) {
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.INVISIBLE);

                    ((ExclusivesItemHolder) holder).tvRed.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                } else if (result.equals("011")) {
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.INVISIBLE);

                    ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));

                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);

                    ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                } else if (result.equals("100")) {
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.INVISIBLE);

                    ((ExclusivesItemHolder) holder).tvRed.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                } else if (result.equals("101")) {
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.INVISIBLE);

                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);

                    ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));
                    ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ModelCache.getInstance(mContext).getAuthenticationModel().isLoggedIn()) {
                                getCoupon(mContext, mExclusivesModel);
                            } else {
                                IntentUtil.goToLogin(mContext);
                            }
                        }
                    });
                } else if (result.equals("110")) {
                    ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.INVISIBLE);

                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);

                    ((ExclusivesItemHolder) holder).tvRed.setText(mContext.getString(R.string.exclusive_label_expired));
                } else if (result.equals("111")) {

                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);

                    ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));
                    ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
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
            }

            // A stored coupon code overrides every state chosen above, even expired or sold out:
            // green view-my is shown and red is removed from layout.
            if (!TextUtils.isEmpty(mExclusivesModel.getCouponCode())) {
                ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
                ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.GONE);
                ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_viewmy) + "</u>"));
                ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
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
            ((ExclusivesItemHolder) holder).textTitle.setText(mContext.getString(R.string.exclusive_giveaway));
            ((ExclusivesItemHolder) holder).layoutPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).textOrgnialPrice.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutDiscount.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).tvRazer.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.GONE);

            // Giveaway rows (any type besides "0" and "1") show prices and the platform icon the
            // same way as code rows.
            GameItemUtil.showPrice(mContext, ((ExclusivesItemHolder) holder).textOrgnialPrice, ((ExclusivesItemHolder) holder).textBestPrice, ((ExclusivesItemHolder) holder).layoutDiscount,
                    ((ExclusivesItemHolder) holder).textDiscountPrice, mExclusivesModel.getOriginalPrice(), mExclusivesModel.getBestPrice(), Integer.parseInt(mExclusivesModel.getDiscount()));

            mImageLoader.displayImage(mExclusivesModel.getBestPriceDistributorIcon(), ((ExclusivesItemHolder) holder).imagePlatform, options);

            ((ExclusivesItemHolder) holder).layouAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row opens game detail only when a dashboard URL is present; otherwise
                    // the tap does nothing.
                    if (mExclusivesModel.getGiveawayDashboardUrl() != null && !TextUtils.isEmpty(mExclusivesModel.getGiveawayDashboardUrl())) {
                        mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, mExclusivesModel.getItemId()));
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_normal);
                    }

                }
            });

            ((ExclusivesItemHolder) holder).bindData(mExclusivesModel);

            ((ExclusivesItemHolder) holder).layoutGreen.setVisibility(View.VISIBLE);
            ((ExclusivesItemHolder) holder).layoutRed.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
            ((ExclusivesItemHolder) holder).tvGreen.setText(Html.fromHtml("<u>" + mContext.getString(R.string.exclusive_label_view_dashboard) + "</u>"));
            ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
            ((ExclusivesItemHolder) holder).tvGreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The green label always leads to the giveaway dashboard URL, whatever the
                    // state, and does not check login.
                    mContext.startActivity(GameItemUtil.getUriIntent(mContext,mExclusivesModel.getGiveawayDashboardUrl()));
                }
            });

            // No deadline: the sold-out test alone picks between the sold-out label and the
            // optional remaining count.
            if (TextUtils.isEmpty(mExclusivesModel.getCouponEndTime()) || mExclusivesModel.getCouponEndTime().equals("0")) {
                ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
                boolean soldout = mExclusivesModel.getRemainingCoupons().equals("0");
                if (soldout) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_soldout));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                } else if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                    ((ExclusivesItemHolder) holder).tvLeft.setText(String.format(mContext.getString(R.string.exclusive_label_left),
                            Integer.parseInt(mExclusivesModel.getRemainingCoupons())));
                }
            } else {
                // Two digits in this order: expired, sold out. For example, still open but sold
                // out gives "01".
                boolean out = CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime()) > 0 ? false : true;

                boolean soldout = mExclusivesModel.getRemainingCoupons().equals("0");

                // state code: expired, sold out
                String result = "";
                result = addBoolean(result, out);
                result = addBoolean(result, soldout);
                // Only "00" registers for ticking, with the same two-day split between a day count
                // and a running countdown as code rows.
                if (result.equals("00")) {
                    long countdown = CommonUtil.getCountdown(mExclusivesModel.getCouponEndTime());
                    synchronized (mCountdownVHList) {
                        mCountdownVHList.put(Integer.parseInt(mExclusivesModel.getItemId()), (ExclusivesItemHolder) holder);
                    }
                    if (countdown > 172800) {
                        int day = (int) (countdown / 24 / 3600) + 1;
                        ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.INVISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvClaimed.setText(String.format(mContext.getString(R.string.exclusive_label_offendin), day));
                    } else {
                        ((ExclusivesItemHolder) holder).tvClaimed.setVisibility(View.INVISIBLE);
                        ((ExclusivesItemHolder) holder).layoutCountdown.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).mCountdownView.start(countdown * 1000);
                    }
                    if (mExclusivesModel.getShowCouponLeft().equals("1")) {
                        ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.VISIBLE);
                        ((ExclusivesItemHolder) holder).tvLeft.setText(String.format(mContext.getString(R.string.exclusive_label_left), Integer.parseInt(mExclusivesModel.getRemainingCoupons())));
                    }

                } else if (result.equals("01")) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);

                } else if (result.equals("10")) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                } else if (result.equals("11")) {
                    ((ExclusivesItemHolder) holder).tvLeft.setVisibility(View.GONE);
                    ((ExclusivesItemHolder) holder).tvExOut.setText(mContext.getString(R.string.exclusive_label_expired));
                    ((ExclusivesItemHolder) holder).tvExOut.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Turns a number of seconds into zero-padded hours and minutes, adding 59 first so any part
     * minute counts as a full one. For example, 3661 becomes 3720, which gives "01" hours and "02"
     * minutes.
     */
    private String getCloseTime(String remainingcoupons) {
        String hour = "" + (Integer.parseInt(remainingcoupons) + 59) / 3600;
        // Pads to two digits only; hour values of 100 or more keep all their digits.
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        String min = "" + (Integer.parseInt(remainingcoupons) + 59) % 3600 / 60;
        if (min.length() == 1) {
            min = "0" + min;
        }
        return String.format(mContext.getString(R.string.exclusive_label_claimed), hour, min);
    }

    // appends "1" or "0" to build the state code
    private String addBoolean(String result, boolean bool) {
        if (bool) {
            result = result + "1";
        } else {
            result = result + "0";
        }
        return result;
    }

    /**
     * A recycled holder leaves mCountdownVHList, so it no longer ticks for the row it showed.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The holder leaves mCountdownVHList by identity (SparseArray.indexOfValue compares with
        // ==), so it stops ticking for the row it used to show. A row bound again later registers
        // again.
        super.onViewRecycled(holder);
        if (holder instanceof ExclusivesItemHolder) {
            synchronized (mCountdownVHList) {
                int index = mCountdownVHList.indexOfValue((ExclusivesItemHolder) holder);
                if (index >= 0) {
                    mCountdownVHList.removeAt(index);
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        return mExclusivesModelList.size();
    }

    /**
     * Sets up the ImageLoader singleton shared by the whole process on every adapter construction.
     * Decoding runs at lowered thread priority, the newest requests load first (LIFO), and disk
     * file names are MD5 hashes of the image URI. Each display then caches in both memory and
     * disk.
     */
    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Claims a coupon for the current account. It builds a parameter map, sorts it with
     * RequestUtil.sortMap and sends a GET carrying the account email. On success it shows the code
     * in a dialog and stores it on the model.
     */
    private void getCoupon(final Context context, final ExclusivesModel mExclusivesModel) {
        final String invokeName = "v1/coupon/claim";
        // Keys and values pair by index. The second key is the invoke path with its slashes
        // removed, "v1couponclaim", mapped to an empty value.
        String[] key = {"time", invokeName.replaceAll("/", ""), "couponId",};
        String[] value = {RequestUtil.getTime(), "", mExclusivesModel.getPromotionCouponId(),};
        HashMap<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < key.length; i++) {
            paramsMap.put(key[i], value[i]);
        }
        HashMap<String, String> paramsSortMap = RequestUtil.sortMap(paramsMap);
        String email = AccountCacher.getInstance(mContext).getAccountEmail();
        OkHttpHelperAu.getinstance().get("https://couponapi.example/" + invokeName, email, paramsSortMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failure and error give two different short toasts; the model and list stay
                // unchanged in both cases.
                Toast.makeText(mContext, "getCode fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String o) {
                Gson gson = new Gson();
                CouponModel couponModel = gson.fromJson(o, CouponModel.class);
                // Only response code 1 shows the dialog and stores the code; any other code does
                // nothing visible.
                if (couponModel.getCode() == 1) {
                    View v = LayoutInflater.from(context).inflate(R.layout.view_coupon_dialog, null);
                    TextView tvCoupon = (TextView) v.findViewById(R.id.tv_coupon_show);
                    TextView tvExDialogCon = (TextView) v.findViewById(R.id.tvExDialogCon);
                    // Shows the model's total coupon count in green within the congratulations
                    // line.
                    tvExDialogCon.setText(Html.fromHtml(mContext.getString(R.string.label_exclusive_congratulations) + " <font color=\"#73BB00\">" + mExclusivesModel.getTotalCoupons() + "</font> Winners!"));
                    GameItemUtil.setTextBold(mContext, tvCoupon);
                    tvCoupon.setText(couponModel.getCouponCode());
                    AlertDialog dialog = new AlertDialog.Builder(mContext).setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setView(v).create();
                    dialog.show();
                    // The button is fetched only after show, once the dialog has created its
                    // buttons, and then gets its color.
                    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(ContextCompat.getColor(mContext, com.tallavik.cux.R.color.zesty_green));
                    // Storing the code makes the rebind take the grabbed path, so this row now
                    // shows view-my.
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
        // Stops any animation still running on a row that has left the window.
        holder.itemView.clearAnimation();
    }

    /**
     * Views are bound by ButterKnife.bind in the constructor. The model set by bindData is what
     * the timer runnable reads through getBean.
     */
    class ExclusivesItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_exclesives)
        public ImageView image_exclesives;
        @BindView(R.id.tv_exclusives_item_title)
        public TextView textTitle;
        @BindView(R.id.image_commom_item_platform)
        public ImageView imagePlatform;
        @BindView(R.id.text_commom_item_discount)
        public TextView textDiscountPrice;
        @BindView(R.id.text_common_item_original)
        public TextView textOrgnialPrice;
        @BindView(R.id.text_common_item_best)
        public TextView textBestPrice;
        @BindView(R.id.layout_commom_item_discount)
        public RelativeLayout layoutDiscount;
        @BindView(R.id.layout_exclusives_item_all)
        public LinearLayout layouAll;
        @BindView(R.id.layout_exclusives_price)
        public RelativeLayout layoutPrice;
        @BindView(R.id.cv_exclusives_item)
        public CountdownView mCountdownView;

        @BindView(R.id.tv_exclusives_item_name)
        TextView tvName;
        @BindView(R.id.tv_exclusives_item_left)
        TextView tvLeft;
        @BindView(R.id.tv_exclusives_item_green)
        TextView tvGreen;
        @BindView(R.id.layout_exclusives_item_green)
        RelativeLayout layoutGreen;
        @BindView(R.id.tv_exclusives_item_red)
        TextView tvRed;
        @BindView(R.id.layout_exclusives_item_red)
        RelativeLayout layoutRed;
        @BindView(R.id.tv_exclusives_item_razer)
        TextView tvRazer;
        @BindView(R.id.tv_exclusives_item_claimed)
        TextView tvClaimed;

        @BindView(R.id.layout_exclusives_item_countdown)
        LinearLayout layoutCountdown;

        @BindView(R.id.tv_exclusives_item_exout)
        TextView tvExOut;

        /**
         * Stays null until bindData runs, and type "0" rows never call bindData, so a holder used
         * only for them has no model.
         */
        private ExclusivesModel hExclusivesModel;

        public ExclusivesItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(ExclusivesModel mExclusivesModel) {
            this.hExclusivesModel = mExclusivesModel;
        }

        /**
         * Pushes the time left, in milliseconds, to the countdown view, but only while
         * getCountdown is still positive. For example, end "5000" and now 4990 sends 10000.
         */
        public void refreshTime(long curTimeMillis) {
            if (hExclusivesModel.getCouponEndTime() != null && hExclusivesModel != null) {
                if (CommonUtil.getCountdown(hExclusivesModel.getCouponEndTime()) > 0) {
                    mCountdownView.updateShow((Long.parseLong(hExclusivesModel.getCouponEndTime()) - curTimeMillis) * 1000);
                }
            }
        }

        /**
         * The timer runnable reads this model to compare its end time with the clock.
         */
        public ExclusivesModel getBean() {
            return hExclusivesModel;
        }
    }
}
