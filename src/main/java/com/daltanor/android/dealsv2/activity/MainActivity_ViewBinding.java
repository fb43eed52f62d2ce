/*
 * Binds MainActivity's view fields to their ids and attaches a click handler that forwards taps on
 * the delete-all image to the activity's onDeleteAllClick. The constructor stores both the
 * activity and the clicked view, and unbind uses them to null the activity's fields and then
 * detach that listener, so a bound instance must be unbound exactly once.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallavik.cortex.dealsv2.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept apart from target.imgDeleteAll because unbind nulls that field before removing the
     * listener and still needs the view to do so.
     */
    private View imgDeleteAllView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'tvTitle'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.image_main_search, "field 'btnSearch'", ImageView.class);
        target.layoutFailed = Utils.findRequiredViewAsType(source, R.id.layoutFailed, "field 'layoutFailed'", RelativeLayout.class);
        View view;
        // Looked up as a plain View so the same object can serve both the typed field and the
        // listener; the description names the method too, so the error for a missing id mentions
        // both.
        view = Utils.findRequiredView(source, R.id.imgDeleteAll, "field 'imgDeleteAll' and method 'onDeleteAllClick'");
        // castView only casts, throwing when the view is not an ImageView.
        target.imgDeleteAll = Utils.castView(view, R.id.imgDeleteAll, "field 'imgDeleteAll'", ImageView.class);
        imgDeleteAllView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // burst of taps runs onDeleteAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onDeleteAllClick();
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.fabFilter = Utils.findRequiredViewAsType(source, R.id.fab_filter, "field 'fabFilter'", FloatingActionButton.class);
        target.fabWishFilter = Utils.findRequiredViewAsType(source, R.id.fab_filter_wish, "field 'fabWishFilter'", FloatingActionButton.class);
        target.profileIcon = Utils.findRequiredViewAsType(source, R.id.nav_bar_profile_icon, "field 'profileIcon'", SimpleDraweeView.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_main, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.layoutMainNotiNum = Utils.findRequiredViewAsType(source, R.id.layoutMainNotiNum, "field 'layoutMainNotiNum'", RelativeLayout.class);
        target.tvMainNotiNum = Utils.findRequiredViewAsType(source, R.id.tvMainNotiNum, "field 'tvMainNotiNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.tvTitle = null;
        target.btnSearch = null;
        target.layoutFailed = null;
        target.imgDeleteAll = null;
        target.layoutBottom = null;
        target.fabFilter = null;
        target.fabWishFilter = null;
        target.profileIcon = null;
        target.bottomNavigationView = null;
        target.layoutMainNotiNum = null;
        target.tvMainNotiNum = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // activity.
        imgDeleteAllView.setOnClickListener(null);
        imgDeleteAllView = null;
    }
}
