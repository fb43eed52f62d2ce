/*
 * Shows a game's media strip, where each GameCoverArtModel is either a video (type 1) or a
 * screenshot. A video row shows a label and opens a YouTube intent when tapped. A screenshot row
 * opens a gallery of every screenshot, starting at the one tapped. The constructor stores the list
 * reference, and binds and clicks read it at the time they run.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.model.GameCoverArtModel;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

public class CovertAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private String gameName;
    private String gameid;
    private List<GameCoverArtModel> mCoverArtModelList;

    /**
     * Grows on every bind of a video row, so it counts binds rather than distinct videos.
     * Scrolling a video row back into view adds to it again.
     */
    private int countVideo = 0;

    public CovertAdapter(Context context, List<GameCoverArtModel> gameCoverArtModelList, String gameName, String gameId) {
        mContext = context;
        mCoverArtModelList = gameCoverArtModelList;
        this.gameName = gameName;
        this.gameid = gameId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        holder = new CovertViewHolder(inflater.inflate(R.layout.ui_details_covert_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final GameCoverArtModel mGameCoverArtModel = mCoverArtModelList.get(position);
        final CovertViewHolder holder = (CovertViewHolder) viewHolder;

        // Only type 1 is treated as a video; every other value takes the screenshot branch.
        if (mGameCoverArtModel.getCoverArtType() == 1) {
            ImageUtils.loadImage(holder.coverArtImage, mGameCoverArtModel.getGameVideosBean().getVideoCoverArt());
            holder.videoLabel.setVisibility(View.VISIBLE);
            holder.coverArtImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = mGameCoverArtModel.getGameVideosBean().getVideoUrl();
                    // The video key is the text after the last slash, for example ".../v/abc123"
                    // gives "abc123". A URL without a slash gives lastIndexOf -1, so the whole URL
                    // is used.
                    String key = url.substring(url.lastIndexOf("/") + 1);
                    mContext.startActivity(IntentUtil.getYouTubeIntent(mContext, key));
                }
            });
            countVideo++;
        } else {
            ImageUtils.loadImage(holder.coverArtImage, mGameCoverArtModel.getScreenshotsBean().getFullImageUrl());
            holder.videoLabel.setVisibility(View.GONE);
            holder.coverArtImage.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View v) {
                    // The gallery list is rebuilt from the current list on each tap.
                    ArrayList<String> mCoverArtLink = new ArrayList<>();
                    int start = 0;
                    for (GameCoverArtModel gameCoverArtModel : mCoverArtModelList) {
                        // Objects are compared by identity, and start is read before this item is
                        // added. For [video, shot A, video, shot B], tapping B sets start to 1,
                        // then B is added, giving a gallery of [A, B] that opens at B.
                        if (gameCoverArtModel == mGameCoverArtModel) {
                            start = mCoverArtLink.size();
                        }
                        // Only type 0 enters the gallery, so rows with a type other than 0 or 1
                        // are shown as screenshots but left out of it.
                        if (gameCoverArtModel.getCoverArtType() == 0) {
                            mCoverArtLink.add(gameCoverArtModel.getScreenshotsBean().getFullImageUrl());
                        }
                    }
                    // The start index is the number of screenshots before this one.
                    mContext.startActivity(IntentUtil.getCoverArtIntent(mContext, mCoverArtLink, start));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCoverArtModelList.size();
    }

    public class CovertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_covert_video_label)
        ImageView videoLabel;
        @BindView(R.id.image_covert_item)
        ImageView coverArtImage;

        CovertViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
