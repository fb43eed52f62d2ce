/*
 * Shows a giveaway detail screen with a collapsing header under a transparent status bar, and
 * leaves it when the back icon is tapped or a pull gesture completes. onCreate inflates the layout
 * and binds the annotated views, and only then wires the app bar listener and the pull callback,
 * because both use the bound fields. The app bar listener switches the icon drawables, the pull
 * layout's expanded flag and the alpha of the title and green header according to the bar's state
 * and offset.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.daltanor.android.dealsv2.base.FullscreenActivity;
import com.daltanor.android.dealsv2.util.AppBarStateChangeListener;
import com.daltanor.android.dealsv2.widget.PullBackLayout;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cortex.dealsv2.R;

public class GiveawayDetailActivity extends FullscreenActivity implements View.OnClickListener, PullBackLayout.Callback {
    @BindView(R.id.pull_giveaway)
    PullBackLayout pullBackLayout;

    @BindView(R.id.layoutGreen)
    LinearLayout layoutGreen;

    AppBarLayout appBarGame;

    @BindView(R.id.tvGameTitleColl)
    TextView tvGameTitleColl;

    @BindView(R.id.tv_giveaway_detail_title_expand)
    TextView tvGameTitleExpand;

    @BindView(R.id.image_activity_detail_back)
    ImageView imgBack;

    @BindView(R.id.image_detail_share)
    ImageView imgShare;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway);
        // Must follow setContentView, since binding searches the inflated layout.
        ButterKnife.bind(this);

        // Lollipop and newer can set the status bar colour to transparent directly; older versions
        // fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.transparent));
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        initHeader();
        pullBackLayout.setCallback(this);
    }

    private void initHeader() {
        // Relies on the layout from setContentView; if this returns null, adding the listener
        // below fails.
        appBarGame = findViewById(R.id.appBarGame);
        layoutGreen.setAlpha(0f);
        appBarGame.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    pullBackLayout.setExpand(true);
                    imgBack.setBackground(ContextCompat.getDrawable(GiveawayDetailActivity.this,R.mipmap.ic_arrow_down_white));
                    imgShare.setBackground(ContextCompat.getDrawable(GiveawayDetailActivity.this,R.mipmap.ic_share));
                } else if (state == State.COLLAPSED) {
                    pullBackLayout.setExpand(false);
                    setTitleBarIconBlack();

                } else {
                    pullBackLayout.setExpand(false);
                }
                float alphaName = (float) verticalOffset / (appBarLayout.getTotalScrollRange() - 600);
                tvGameTitleColl.setAlpha(alphaName);
                // Green header fades in as the app bar scrolls away from fully expanded
                float alphaTitle = (float) verticalOffset / appBarLayout.getTotalScrollRange() + 0.5f;
                // An offset of 0 gives exactly 0/range + 0.5 = 0.5, which keeps the green header
                // hidden; any other offset shows it at the computed alpha and switches both icons
                // to the black set, overriding the white drawables chosen in the EXPANDED branch
                // above.
                if (alphaTitle == 0.5) {
                    layoutGreen.setAlpha(0f);
                } else {
                    layoutGreen.setAlpha(alphaTitle);
                    setTitleBarIconBlack();
                }
            }
        });
        imgBack.setOnClickListener(this);
    }

    private void setTitleBarIconBlack() {
        imgBack.setBackground(ContextCompat.getDrawable(GiveawayDetailActivity.this,R.mipmap.ic_arrow_down_black));
        imgShare.setBackground(ContextCompat.getDrawable(GiveawayDetailActivity.this,R.mipmap.ic_share_black));
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    public void onClick(View v) {
        if(v == imgBack){
            onBackPressed();
        }
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPull(float progress) {

    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onPullComplete() {
        // Completing the pull leaves the screen the same way as the back icon, through
        // onBackPressed and its exit animation.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the finish started by super.onBackPressed, so the closing transition uses
        // these two animations.
        overridePendingTransition(R.anim.slide_normal, R.anim.slide_out_up);
    }
}
