/*
 * Shows notification rows, each a game with price, platform icon, age label and an unread badge.
 * Binding fills the row from the list item and wires three actions: tapping opens the game detail
 * screen, swiping opens a delete action, and delete removes the row at once before asking the
 * server to delete it. An unread row reports itself read to the server the first time it is bound,
 * tracked in readList. The context must be an Activity, because the tap handler casts it to start
 * the screen transition.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.NotificationModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Rows for the notification list held in the inherited list. Marking unread items as read on the
 * server happens on bind, not on tap, the first time an unread notification is shown.
 */
public class NotificationAdapter extends RefreshRecycleAdapter<NotificationModel> {
    /**
     * Used for inflation, strings and starting screens; cast to Activity on tap.
     */
    private Context mContext;
    /**
     * Unread notifications reported as read by this adapter, in bind order, each at most once.
     */
    private List<NotificationModel> readList = new ArrayList<>();
    /**
     * Only stored and returned through its accessors; binding does not read it.
     */
    private boolean areNotificationsEnabled = true;
    /**
     * Highest position bound so far, raised at the end of each bind; nothing else in this class
     * uses it.
     */
    private int lastPosition = -1;

    public NotificationAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Every view type inflates the same item layout, so only NotificationViewHolder rows come from
     * here.
     */
    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_notification_item, parent, false);
        return new NotificationViewHolder(v);
    }

    /**
     * Fills one row from list.get(position). It sets texts, images and the age label, attaches
     * click and swipe listeners, updates the unread badge and may send a read report.
     */
    @Override
    public void onViewHolderBind(final RecyclerView.ViewHolder holder, final int position) {
        final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        final NotificationModel notificationModel = list.get(position);
        viewHolder.textName.setText(notificationModel.getItem().getItemTitle());
        viewHolder.textGenre.setText(GameItemUtil.getGameGenre(mContext, notificationModel.getItem().getItemGenre()));
        ImageUtils.loadImage(viewHolder.imgCovert, notificationModel.getItem().getItemCoverArt().getFullImageUrl());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(notificationModel.getCreateTime()) * 1000);
        // createTime holds seconds since the epoch as a decimal string; a null or non-numeric
        // value throws from Long.parseLong.
        viewHolder.tvDay.setText(getTag(notificationModel.getCreateTime()));
        // The age label shows only on the first row of a run sharing the same label. With labels
        // Today, Today, Yesterday, rows 0 and 2 show it and row 1 hides it. Each of those branches
        // sets visibility, so a recycled row never keeps a stale one.
        if (position > 0) {
            if (getTag(notificationModel.getCreateTime()).equals(getTag(list.get(position - 1).getCreateTime()))) {
                viewHolder.tvDay.setVisibility(View.GONE);
            } else {
                viewHolder.tvDay.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvDay.setVisibility(View.VISIBLE);
        }

        // Pricing, discount and the unreleased state are all delegated to GameItemUtil.showPrice
        // with this row's views.
        GameItemUtil.showPrice(mContext, viewHolder.textOrignialPrice, viewHolder.textBestPrice, viewHolder.layoutDiscount, viewHolder.textDiscount, viewHolder.tvCommonPre, notificationModel.getItem().getOriginalPrice(), notificationModel.getItem().getBestPrice(), notificationModel.getItem().getDiscount(), notificationModel.getItem().getUnreleased());

        ImageUtils.loadImageWithRoundPlaceHolder(viewHolder.imagePlatform, notificationModel.getItem().getBestPriceDistributorIcon());
        // NoMultiClickListener is used so repeated taps do not start the detail screen more than
        // once.
        viewHolder.layouAll.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, notificationModel.getItem().getItemId() + ""));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
                // Only a still-unread item (isRead "0") is flipped to "1" here, so the badge fades
                // just once. Its server report was already sent on bind.
                if (!TextUtils.isEmpty(notificationModel.getIsRead()) &&
                        notificationModel.getIsRead().equals("0")) {
                    notificationModel.setIsRead("1");
                    setAnimation(viewHolder.tvNew, position);
                }
            }
        });

        // A tap on an open row closes it instead of passing the tap through.
        viewHolder.swipeLayout.setClickToClose(true);

        // Keeps at most one row open: a row starting to open closes the one recorded in
        // lastSwipeLayout.
        // A rebound holder drops the listener of its earlier bind.
        viewHolder.swipeLayout.removeSwipeListener(viewHolder.swipeListener);
        // The listener is kept on the holder so the next bind of this holder can remove it first.
        viewHolder.swipeLayout.addSwipeListener(viewHolder.swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                if (lastSwipeLayout != null)
                    lastSwipeLayout.close(true);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Recording the layout only once fully open means a row still in motion is not the
                // one closed later.
                lastSwipeLayout = viewHolder.swipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

        viewHolder.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position now, which earlier removals may have moved.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    deleteFromNotificationList(notificationModel.getNotificationId(), viewHolder.getAdapterPosition());
                }
            }
        });
        // Tags the row view with its game item so code holding only the view can reach the data.
        holder.itemView.setTag(notificationModel.getItem());

        // The badge uses INVISIBLE rather than GONE so the row layout does not shift. The read
        // report is sent once for each notification, so scrolling back does not resend it.
        if (!TextUtils.isEmpty(notificationModel.getIsRead()) &&
                notificationModel.getIsRead().equals("0")) {
            viewHolder.tvNew.setVisibility(View.VISIBLE);
            // contains relies on NotificationModel equality, so an equal model bound later is not
            // reported again.
            if (!readList.contains(notificationModel)) {
                readList.add(notificationModel);

                putReadSingle(notificationModel.getNotificationId());
            }
        } else {
            viewHolder.tvNew.setVisibility(View.INVISIBLE);
        }

        // Kept as a running maximum: binding lower positions while scrolling back leaves it
        // unchanged.
        if (position > lastPosition) {
            lastPosition = position;
        }
    }

    /**
     * Fades the badge out with the fade_out_notification animation. It is set INVISIBLE at once
     * and again when the fade ends, so the badge stays hidden afterwards.
     */
    private void setAnimation(final TextView textView, final int position) {
        Animation animation = AnimationUtils.loadAnimation(textView.getContext(), R.anim.fade_out_notification);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.startAnimation(animation);
        textView.setVisibility(View.INVISIBLE);
    }


    /**
     * Returns the live list, not a copy; removing entries lets those notifications be reported
     * again on their next bind.
     */
    public List<NotificationModel> getReadList() {
        return readList;
    }


    /**
     * Shared by all rows and set on each open, so it may point at a layout that has since been
     * recycled for another item.
     */
    private SwipeLayout lastSwipeLayout;

    /**
     * swipeListener is the only field not bound by view id; it is set during binding.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_all_game_item_all)
        RelativeLayout layouAll;
        @BindView(R.id.image_all_games_item_covert)
        ImageView imgCovert;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        SwipeLayout.SwipeListener swipeListener;
        @BindView(R.id.text_all_games_item_name)
        TextView textName;
        @BindView(R.id.image_common_item_platform)
        ImageView imagePlatform;
        @BindView(R.id.tv_common_item_platform)
        TextView tvPlatform;
        @BindView(R.id.text_common_item_original)
        TextView textOrignialPrice;
        @BindView(R.id.text_common_item_best)
        TextView textBestPrice;
        @BindView(R.id.layout_commom_item_discount)
        RelativeLayout layoutDiscount;
        @BindView(R.id.text_common_item_discount)
        TextView textDiscount;
        @BindView(R.id.text_all_games_genre)
        TextView textGenre;
        @BindView(R.id.text_commom_item_pre)
        TextView tvCommonPre;

        @BindView(R.id.viewWhite)
        View viewWhite;

        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.layout_wish_item_delete)
        RelativeLayout layoutDelete;

        @BindView(R.id.tvNew)
        TextView tvNew;

        NotificationViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * No method in this class creates this holder; onViewHolderCreate always builds
     * NotificationViewHolder.
     */
    class NotificationBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_notification_banner)
        RelativeLayout layoutBanner;
        @BindView(R.id.img_notification_banner_close)
        ImageView imgClose;

        NotificationBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Like the banner holder, only declared and bound here, never created by this adapter.
     */
    class NotificationHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_notification_header)
        RelativeLayout layoutNotificationHeader;
        @BindView(R.id.tv_noti_wish_num)
        TextView tvNum;

        NotificationHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Removes the row before the request, so the screen updates without waiting. A failed or
     * rejected delete is only logged and the row is not restored. The total count drops by one,
     * and notifyDataSetChanged after the removal notice rebinds every row so age labels next to
     * the gap are recomputed.
     */
    private void deleteFromNotificationList(String notificationId, int position) {
        list.remove(position);
        setTotalCount(getTotalCount() - 1);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        String uri = SystemUtil.getInstance().getRequestUrl() + "v2/notifications/" + notificationId;
        // Passes the path and notification id as parallel key and value arrays along with the full
        // URL.
        OkHttpHelper.getInstance().delete(uri, new String[]{"uri", "notification_id"}, new String[]{"v2/notifications/" + notificationId, notificationId}, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("deleteAllNotification", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String s) {
                Log.i("deleteAllNotification", s);
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                Log.i("deleteAllNotification", "onError");
            }
        });
    }

    /**
     * Tells the server one notification was read, with a PUT whose body has the single key
     * notificationids. The result is only logged, so a failure leaves the server unchanged while
     * the row stays marked reported in readList.
     */
    private void putReadSingle(String notificationId) {
        String uri = SystemUtil.getInstance().getRequestUrl() + "v2/notifications";
        String[] keys = new String[]{"notificationids"};
        String[] values = new String[]{notificationId};
        // Built pairwise from the parallel keys and values arrays, which must have equal length.
        Map body = new HashMap();
        for (int i = 0; i < keys.length; i++) {
            body.put(keys[i], values[i]);
        }

        OkHttpHelper.getInstance().put(uri, new String[]{"uri", "notificationids"}, new String[]{"v2/notifications", notificationId}, body, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("putReadSingle", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String s) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                Log.i("putReadSingle", s);
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                Log.i("putReadSingle", "onError");
            }
        });
    }

    /**
     * Turns a createTime into a relative label by calendar-day difference from today. 0 gives
     * today, 1 yesterday, 2 to 6 the days format with the count, 7 to 13 one week, and more the
     * weeks format with day / 7, so 20 days gives "2". A time after now also gets a non-negative
     * distance because getDaysBetween orders its arguments.
     */
    private String getTag(String time) {
        Calendar mTodayCalendar = Calendar.getInstance();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(Long.parseLong(time) * 1000);

        int day = getDaysBetween(mTodayCalendar, mCalendar);
        if (day >= 0) {
            if (day == 0) {
                return mContext.getString(R.string.notification_label_today);
            } else if (day == 1) {
                return mContext.getString(R.string.notification_label_yesterday);
            } else if (day > 1 && day <= 6) {
                return String.format(mContext.getString(R.string.notification_label_days), day + "");
            } else if (day > 6 && day <= 13) {
                return mContext.getString(R.string.notification_label_week);
            } else {
                return String.format(mContext.getString(R.string.notification_label_weeks), day / 7 + "");
            }
        } else {
            return mContext.getString(R.string.notification_label_today);
        }

    }

    /**
     * Counts calendar-date changes, not 24-hour spans, so 23:50 on one day to 00:10 the next
     * counts as 1. The earlier calendar is swapped into calendar1 first. Across years the year
     * lengths are added: day 364 of a 365-day year to day 2 of the next gives 2 - 364 = -362, plus
     * 365, which is 3.
     */
    private int getDaysBetween(Calendar calendar1, Calendar calendar2) {
        if (calendar1.after(calendar2)) {
            Calendar swap = calendar1;
            calendar1 = calendar2;
            calendar2 = swap;
        }
        int days = calendar2.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR);
        int y2 = calendar2.get(Calendar.YEAR);
        if (calendar1.get(Calendar.YEAR) != y2) {
            // Cloned because the loop advances the year, and the caller's calendar must stay
            // untouched.
            calendar1 = (Calendar) calendar1.clone();
            do {
                // getActualMaximum gives that year's length, 365 or 366, so leap years count
                // correctly.
                days += calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
                calendar1.add(Calendar.YEAR, 1);
            }
            while (calendar1.get(Calendar.YEAR) != y2);
        }
        return days;
    }

    public boolean isAreNotificationsEnabled() {
        return areNotificationsEnabled;
    }

    public void setAreNotificationsEnabled(boolean areNotificationsEnabled) {
        this.areNotificationsEnabled = areNotificationsEnabled;
    }

}
