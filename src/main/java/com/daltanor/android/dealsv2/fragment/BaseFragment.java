/*
 * Base for fragments that inflate their layout once, keep it when the view is re-created, and put
 * off loading data until the first resume. It registers with the default EventBus when the view is
 * first built and unregisters in onDetach. Each bus event is passed to an overridable hook that
 * does nothing by default. Subclasses supply the layout id and implement initViews, initDatas and
 * bindEvents.
 */
package com.daltanor.android.dealsv2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltanor.android.dealsv2.event.CurrencyChangeEvent;
import com.daltanor.android.dealsv2.event.DismissNotificationBanner;
import com.daltanor.android.dealsv2.event.DismissSyncBanner;
import com.daltanor.android.dealsv2.event.LoginSuccess;
import com.daltanor.android.dealsv2.event.ReloadEvent;
import com.daltanor.android.dealsv2.event.ShowNotificationBanner;
import com.daltanor.android.dealsv2.event.ShowSyncBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    protected boolean isNeedInitDatas = false;
    protected LayoutInflater mInflater;
    protected Context mContext;
    private View mView;

    protected abstract int getLayoutId();

    protected abstract void initViews(View parentView, Bundle savedInstanceState);

    protected abstract void bindEvents();

    protected abstract void initDatas();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        // On the first creation the fragment registers on the bus, inflates and binds its views,
        // and marks data as still to load. Later calls reuse mView and first detach it from its
        // old parent, since adding a view that already has a parent throws IllegalStateException.
        if (mView == null) {
            EventBus.getDefault().register(this);
            mView = inflater.inflate(getLayoutId(), container, false);
            initViews(mView, savedInstanceState);
            isNeedInitDatas = true;
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null)
                parent.removeView(mView);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initDatas and then bindEvents run only once, on the first resume after the view is
        // built; the flag stops them from running on later resumes.
        if (isNeedInitDatas) {
            initDatas();
            bindEvents();
            isNeedInitDatas = false;
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(BaseFragment.this);
        super.onDetach();
    }

    public void reload() {
        Log.i("Reload", "father Reload");
    }

    public void updateCurrency() {
    }

    /**
     * With no thread mode given, EventBus delivers each event on the thread that posted it.
     */
    @Subscribe
    public void onMessageEvent(CurrencyChangeEvent event) {
        updateCurrency();
    }

    public void ShowSyncBanner() {
    }

    @Subscribe
    public void onMessageEvent(ShowSyncBanner event) {
        ShowSyncBanner();
    }

    public void dismissSyncBanner() {
    }

    @Subscribe
    public void onMessageEvent(DismissSyncBanner event) {
        dismissSyncBanner();
    }

    public void onLoginSuccess() {
    }

    @Subscribe
    public void onMessageEvent(LoginSuccess event) {
        onLoginSuccess();
    }

    @Subscribe
    public void onMessageEvent(ReloadEvent event) {
        reload();
    }

    @Subscribe
    public void onMessageEvent(ShowNotificationBanner event) {
        showNotificationBanner();
    }

    @Subscribe
    public void onMessageEvent(DismissNotificationBanner event) {
        dismissNotificationBanner();
    }

    public void showNotificationBanner()
    {};

    public void dismissNotificationBanner()
    {};
}
