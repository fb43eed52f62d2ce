/*
 * Binds the views of one row layout to the fields of FeaturedAdapter.ViewHolderItem and later
 * releases them. The constructor is reached when the holder calls ButterKnife.bind, which locates
 * this class by its name. It looks up each view by resource id inside the given root and writes it
 * straight into the matching package-private holder field. unbind drops the back-reference and
 * nulls every field, and it may succeed only once per binding.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class FeaturedAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set from construction until unbind, and null afterwards
   * marks the binding as already cleared.
   */
  private FeaturedAdapter.ViewHolderItem target;

  /**
   * Must run on the UI thread because it touches views. Each lookup searches source for the id and
   * casts the result to the field's type. A missing or wrongly typed view fails the whole bind,
   * and the quoted field name appears in the error message.
   */
  @UiThread
  public FeaturedAdapter$ViewHolderItem_ViewBinding(FeaturedAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.layoutGame = Utils.findRequiredViewAsType(source, R.id.layout_category_item_game, "field 'layoutGame'", RelativeLayout.class);
    target.image_item = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'image_item'", ImageView.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOrignialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOrignialPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
    target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
    target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layouAll'", RelativeLayout.class);
    // viewWhite is declared as a plain View, so it uses the untyped lookup and needs no cast.
    target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
    target.tvGameDLC = Utils.findRequiredViewAsType(source, R.id.tvGameDLC, "field 'tvGameDLC'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_featured_category_item, "field 'recyclerView'", RecyclerView.class);
    target.layoutTitleAll = Utils.findRequiredViewAsType(source, R.id.layout_category_title_all, "field 'layoutTitleAll'", RelativeLayout.class);
    target.layoutTitleNormal = Utils.findRequiredViewAsType(source, R.id.layout_category_title_normal, "field 'layoutTitleNormal'", RelativeLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_category_title, "field 'textTitle'", TextView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tvSeeAll, "field 'tvSeeAll'", TextView.class);
    target.layoutTitleMost = Utils.findRequiredViewAsType(source, R.id.layout_category_title_most, "field 'layoutTitleMost'", RelativeLayout.class);
    target.tvMost = Utils.findRequiredViewAsType(source, R.id.tv_category_title_most, "field 'tvMost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedAdapter.ViewHolderItem target = this.target;
    // A second call lands here because the first call already nulled target, so double unbinding
    // fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views once the binding is
    // released.
    target.layoutGame = null;
    target.image_item = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOrignialPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.textName = null;
    target.textGenre = null;
    target.layouAll = null;
    target.viewWhite = null;
    target.tvGameDLC = null;
    target.recyclerView = null;
    target.layoutTitleAll = null;
    target.layoutTitleNormal = null;
    target.textTitle = null;
    target.tvSeeAll = null;
    target.layoutTitleMost = null;
    target.tvMost = null;
  }
}
