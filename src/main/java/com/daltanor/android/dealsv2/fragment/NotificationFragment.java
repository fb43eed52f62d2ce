/*
 * Shows a logged-in user's notifications as a paged list with pull-to-refresh and load-more, and
 * shows a guest panel with a login link otherwise. initView picks the branch and builds the
 * adapters. getNotification fetches one page at the offset held in index, and its success callback
 * hands the parsed list to showNotification, which either replaces the adapter's list or appends
 * to it. onRefresh and reload reset index to 0, while onLoadMore advances it before fetching. A
 * banner asking to turn on notifications can appear at the top, and deleteAll clears the list on
 * screen after a confirmation dialog, then asks the server to delete everything.
 */
package com.daltanor.android.dealsv2.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.daltanor.android.dealsv2.activity.MainActivity;
import com.daltanor.android.dealsv2.activity.NotificationSettingActivity;
import com.daltanor.android.dealsv2.adapter.GameDefaultAdapter;
import com.daltanor.android.dealsv2.adapter.NotificationAdapter;
import com.daltanor.android.dealsv2.event.DismissNotificationBanner;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.NotificationModel;
import com.daltanor.android.dealsv2.util.AnimationUtil;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NotificationFragment extends BaseFragment implements SwipeRefreshRecycleView.OnRefreshLoadMoreListener {

    /**
     * Page size sent with each request; in showNotification a page shorter than this marks the end
     * of the list.
     */
    private static final int pageSize = 20;
    /**
     * Offset of the next page to fetch, sent as the index query value: 0 for the first page, then
     * 20, 40 and so on as onLoadMore adds 20.
     */
    private int index = 0;
    @BindView(R.id.recycleNotification)
    SwipeRefreshRecycleView recycleNotification;
    @BindView(R.id.layout_notification_guest)
    RelativeLayout layoutGuest;
    @BindView(R.id.tv_notification_guest_connect)
    TextView tvContent;
    @BindView(R.id.layout_notification_banner)
    RelativeLayout layoutBanner;
    @BindView(R.id.recycler_notification_default)
    RecyclerView recyclerViewDefault;
    /**
     * Created only in the logged-in branch of initView, so it stays null for guests; several
     * methods check for null before using it.
     */
    NotificationAdapter notificationAdapter;

    LinearLayoutManager linearLayoutManager;

    public NotificationFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews(View viewRoot, Bundle savedInstanceState) {
        ButterKnife.bind(this, viewRoot);
        initView();
    }



    private void initView(){
        // Login state decides between the list and the guest panel; onLoginSuccess calls this
        // again so a guest who logs in gets the list.
        if (ModelCache.getInstance(getActivity()).getAuthenticationModel().isLoggedIn()) {
            // show is true only here, so the placeholder list below fades out after the first
            // successful fetch. The callback's showNotification uses notificationAdapter, which is
            // set further down this branch.
            getNotification(true, false);
            layoutGuest.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            recycleNotification.setVisibility(View.VISIBLE);

            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleNotification.setLayoutManager(linearLayoutManager);

            // Second list with its own layout manager, because a RecyclerView cannot share one
            // layout manager with another.
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewDefault.setLayoutManager(lm);
            GameDefaultAdapter gameDefaultAdapter = new GameDefaultAdapter(getActivity());
            recyclerViewDefault.setAdapter(gameDefaultAdapter);

            notificationAdapter = new NotificationAdapter(getActivity());
            // Starts empty so the adapter has a list before the first page arrives.
            notificationAdapter.setList(new ArrayList<NotificationModel>());
            recycleNotification.setOnRefreshListener(this);
            recycleNotification.setAdapter(notificationAdapter);
            recycleNotification.setRefresh(true);
            // The banner appears only when push is off (the stored value defaults to on) and the
            // onboarding flag has not been saved yet. dismissNotificationBanner sets that flag to
            // true, so a dismissed banner stays hidden on later visits.
            if (!SharedPreferenceUtil.getFromPrefs(getActivity(), "KEY_NOTIFICATION_PUSH", true) &&
                    !SharedPreferenceUtil.getFromPrefs(mContext, "ONBOARDING_SHOW_TURN_ON_NOTIFICATION", false)){
                showLayoutBannerTop();
            }
        } else {
            layoutGuest.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            recycleNotification.setVisibility(View.GONE);

        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        initView();
    }

    @Override
    public void reload() {
        super.reload();
        // A reload starts again from the first page.
        index = 0;
        getNotification(false,false);
    }

    @Override
    protected void initDatas() {
    }

    @OnClick(R.id.tv_notification_guest_connect)
    void OnConnectClick(){
        IntentUtil.goToLogin(getActivity());
    }

    private void showLayoutBannerTop(){
        layoutBanner.setVisibility(View.VISIBLE);
        layoutBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NotificationSettingActivity.class);
                mContext.startActivity(intent);
            }
        });
        ImageView imgClose = layoutBanner.findViewById(R.id.img_notification_banner_close);
        // The close button only posts an event; this listener does not hide the banner itself.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DismissNotificationBanner());
            }
        });
    }

    @Override
    public void dismissNotificationBanner() {
        layoutBanner.setVisibility(View.GONE);
        if (notificationAdapter != null){
            notificationAdapter.setAreNotificationsEnabled(true);
            notificationAdapter.notifyDataSetChanged();
        }
        SharedPreferenceUtil.saveToPrefs(mContext, "ONBOARDING_SHOW_TURN_ON_NOTIFICATION", true);
    }

    private void showWelOrNo() {
        layoutGuest.setVisibility(View.VISIBLE);
    }

    private void dimWelAndNo() {
        layoutGuest.setVisibility(View.GONE);
    }

    private void getNotification(final boolean show, final boolean isloadmore) {
        // A load-more leaves the pull-to-refresh spinner off; only full loads turn it on.
        if (!isloadmore) {
            recycleNotification.setRefresh(true);
        }

        // Guests get no request, and the spinner turned on above is switched straight back off.
        if (!ModelCache.getInstance(getActivity()).getAuthenticationModel().isLoggedIn()) {
            recycleNotification.setRefresh(false);
            return;
        }

        // Names and values line up by position: for the second page, index pairs with "20" and
        // pagesize with "20".
        String[] uri = {"uri", "index", "pagesize"};
        String[] param = {"v2/notifications", index + "",pageSize+""};
        OkHttpHelper.getInstance().get(SystemUtil.getInstance().getRequestUrl() + "v2/notifications", uri, param, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("getNotification", "onFailure");
                // Skipped when the fragment is no longer attached, since getActivity would then
                // return null.
                if (getActivity() != null){
                    ((MainActivity) getActivity()).showFailedView();
                    recycleNotification.setRefresh(false);
                    recyclerViewDefault.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response response, String data) {
                // Any parse error, such as a missing "notifications" key, is printed and stops the
                // spinner. The list already shown stays as it was.
                try {
                    Gson parser = new Gson();

                    JsonObject object = parser.fromJson(data, JsonObject.class);

                    JsonElement jsonElement = object.get("notifications");

                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    List<NotificationModel> notifications = parser.fromJson(jsonArray.toString(), new TypeToken<List<NotificationModel>>() {
                    }.getType());

                    // Only a full load decides whether the activity's delete action is enabled:
                    // true when the first page has any items.
                    if (!isloadmore){
                        ((MainActivity) getActivity()).setDeleteStatus(notifications.size() != 0);
                    }
                    showNotification(notifications, isloadmore);
                    if (show){
                        AnimationUtil.fadeOutView(recyclerViewDefault);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (getActivity() != null) {
                        recycleNotification.setRefresh(false);
                    }
                }
                Log.i("getNotification", data);

            }

            @Override
            public void onError(Response response, int statue, Exception e) {
                Log.i("getNotification", "onError");
                recycleNotification.setRefresh(false);
                recyclerViewDefault.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Marks each item from the adapter's read list as read ("1") and redraws; does nothing before
     * the adapter exists.
     */
    public void dismissNewTag(){
        if (notificationAdapter != null) {
            for (NotificationModel notification : notificationAdapter.getReadList()){
                notification.setIsRead("1");
            }
            notificationAdapter.notifyDataSetChanged();
        }
    }

    private void showNotification(final List<NotificationModel> list, boolean isloadmore) {
        // Load-more appends. A short page, e.g. 7 items after 40 already shown, sets the total to
        // 47 and marks the bottom; a full page of 20 only clears the adapter's load-more state.
        if (isloadmore) {
            notificationAdapter.appendList(list);
            if (list.size() < pageSize) {
                notificationAdapter.setTotalCount(notificationAdapter.getList().size());
                recycleNotification.setBottom(true);
            } else {
                notificationAdapter.setLoadMoreState(false);
            }
        } else {
            // A full load replaces the list: an empty first page brings back the layoutGuest panel
            // and a non-empty one hides it.
            if (list.size() > 0) {
                dimWelAndNo();
            } else {
                showWelOrNo();
            }
            notificationAdapter.setList(list);
            notificationAdapter.setLoadMoreListener(this);
            //noinspection NotifyDataSetChanged
            notificationAdapter.notifyDataSetChanged();
            // Fewer than 20 items means this is everything, so the total is the list size. A full
            // page sets the total to Integer.MAX_VALUE, leaving it open-ended.
            if (list.size() < pageSize) {
                notificationAdapter.setTotalCount(list.size());
                recycleNotification.setBottom(true);
            } else {
                notificationAdapter.setTotalCount(Integer.MAX_VALUE);
            }
            recycleNotification.setRefresh(false);
         }
    }

    public void deleteAll(){
        // The confirmation only appears when there is at least one item; an empty or missing list
        // makes this a no-op.
        if (notificationAdapter != null && notificationAdapter.list != null && notificationAdapter.list.size()>0){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setNegativeButton(getString(R.string.label_commom_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.label_commom_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteAllNotification();
                        }
                    }).setMessage(getString(R.string.label_notification_deleteall));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    public void deleteAllNotification(){
        // The list is cleared and the delete action disabled before the server call, and none of
        // the callbacks restore it, so the screen stays empty whatever the server answers until
        // the next refresh.
        List<NotificationModel> list = new ArrayList<>();
        notificationAdapter.setList(list);
        notificationAdapter.setTotalCount(0);
        notificationAdapter.notifyDataSetChanged();
        showWelOrNo();

        ((MainActivity) getActivity()).setDeleteStatus(false);

        String[] uri = {"uri"};
        String[] param = {"v2/notifications"};
        OkHttpHelper.getInstance().delete(SystemUtil.getInstance().getRequestUrl() + "v2/notifications", uri, param, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.i("deleteAllNotification", "onFailure");
            }

            @Override
            public void onSuccess(Response response, String data) {
                Log.i("deleteAllNotification", data);

            }

            @Override
            public void onError(Response response, int statue, Exception e) {
                Log.i("deleteAllNotification", "onError");
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances by the page size before fetching the next page, e.g. from 20 to 40 for the
        // third page.
        index += 20;
        getNotification(false,true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page and replaces the list.
        index = 0;
        getNotification(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null adapter means initView took the guest branch; for a guest, getNotification
        // returns before sending any request once it sees no login.
        if (notificationAdapter == null){
            getNotification(false, false);
        }
    }

    @Override
    public void updateCurrency() {
        super.updateCurrency();
        // The adapter only exists once a logged-in user has opened this screen
        if (notificationAdapter != null) {
            notificationAdapter.notifyDataSetChanged();
        }
    }

    public void scrollToTop(){
        // Null before the views are bound.
        if(recycleNotification!=null){
            recycleNotification.scrollToPosition(0);
        }
    }
}
