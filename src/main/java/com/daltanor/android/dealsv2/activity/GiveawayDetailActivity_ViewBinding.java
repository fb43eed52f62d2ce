/*
 * Binds the six annotated view fields of GiveawayDetailActivity to their ids under a root view and
 * clears them on unbind; the app bar is not among them, which is why the activity's initHeader
 * looks it up itself. Each lookup throws if the id is missing or the view has the wrong type, and
 * unbind throws if called a second time.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.PullBackLayout;
import com.tallavik.cortex.dealsv2.R;

public class GiveawayDetailActivity_ViewBinding implements Unbinder {
    private GiveawayDetailActivity target;

    @UiThread
    public GiveawayDetailActivity_ViewBinding(GiveawayDetailActivity target) {
        // Uses the decor view as root, so it only succeeds after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiveawayDetailActivity_ViewBinding(GiveawayDetailActivity target, View source) {
        this.target = target;

        target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.pull_giveaway, "field 'pullBackLayout'", PullBackLayout.class);
        target.layoutGreen = Utils.findRequiredViewAsType(source, R.id.layoutGreen, "field 'layoutGreen'", LinearLayout.class);
        target.tvGameTitleColl = Utils.findRequiredViewAsType(source, R.id.tvGameTitleColl, "field 'tvGameTitleColl'", TextView.class);
        target.tvGameTitleExpand = Utils.findRequiredViewAsType(source, R.id.tv_giveaway_detail_title_expand, "field 'tvGameTitleExpand'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.image_activity_detail_back, "field 'imgBack'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.image_detail_share, "field 'imgShare'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiveawayDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeat unbind trips the check above.
        this.target = null;

        target.pullBackLayout = null;
        target.layoutGreen = null;
        target.tvGameTitleColl = null;
        target.tvGameTitleExpand = null;
        target.imgBack = null;
        target.imgShare = null;
    }
}
