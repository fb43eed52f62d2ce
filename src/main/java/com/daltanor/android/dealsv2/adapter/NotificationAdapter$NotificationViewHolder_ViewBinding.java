/*
 * Connects the sixteen views of a notification list row to the holder's fields so the adapter can
 * fill them by name. The constructor must run on the UI thread with the row's inflated view as
 * source, and every lookup is required, so a layout missing any id fails at construction. unbind
 * reverses this once, clearing the same fields.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.tallavik.cortex.dealsv2.R;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    private NotificationAdapter.NotificationViewHolder target;

    @UiThread
    public NotificationAdapter$NotificationViewHolder_ViewBinding(NotificationAdapter.NotificationViewHolder target, View source) {
        this.target = target;

        // Each call checks both presence and type. The string is only used to name the field if
        // the check fails.
        target.imgCovert = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'imgCovert'", ImageView.class);
        // The swipe container comes from the swipe library, so the row layout must hold that
        // widget under this id, not a plain layout.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
        target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
        target.textOrignialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOrignialPrice'", TextView.class);
        target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
        target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
        target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
        target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
        target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
        target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layouAll'", RelativeLayout.class);
        // viewWhite is looked up without a type, since the holder declares it as a plain View.
        target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_wish_item_delete, "field 'layoutDelete'", RelativeLayout.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAdapter.NotificationViewHolder target = this.target;
        // Guarding on target makes unbind a one-shot: the first call detaches the holder and a
        // repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields set in the constructor, so a field added there must also be
        // cleared here.
        target.imgCovert = null;
        target.swipeLayout = null;
        target.textName = null;
        target.imagePlatform = null;
        target.tvPlatform = null;
        target.textOrignialPrice = null;
        target.textBestPrice = null;
        target.layoutDiscount = null;
        target.textDiscount = null;
        target.tvCommonPre = null;
        target.textGenre = null;
        target.layouAll = null;
        target.viewWhite = null;
        target.tvDay = null;
        target.layoutDelete = null;
        target.tvNew = null;
    }
}
