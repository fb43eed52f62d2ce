/*
 * Shows promotion banners as a list of images, one row for each item of the given PromotionModel.
 * The constructor configures the shared ImageLoader singleton with the same loader settings as the
 * game list adapter. Each bind loads the item's image URL into the row's image view. The model and
 * its item list must be non-null, because the count and every bind read them directly.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.daltanor.android.dealsv2.model.PromotionModel;
import com.tallavik.cortex.dealsv2.R;

public class FeaturePromotionAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private PromotionModel mPromotionModel;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;

    public FeaturePromotionAdapter(Context c, PromotionModel mPromotionModel) {
        mContext = c;
        this.mPromotionModel = mPromotionModel;
        initImageLoader(mContext);
    }

    /**
     * Loader threads run at priority 3 with the newest requests first, and disk cache files get
     * MD5 names. These display options cache in memory and on disk, but unlike the game list they
     * set no loading placeholder.
     */
    public void initImageLoader(Context c) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                c).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);

        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PromotionViewHolder mPromotionViewHolder = new PromotionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_feature_promotion_item, parent, false));
        return mPromotionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the item list. The count comes from the same list, so
        // positions stay in range while that list does not change.
        String imageUrl = mPromotionModel.getItems().get(position).getImageUrl();
        mImageLoader.displayImage(imageUrl, ((PromotionViewHolder) holder).mImageView, options);
    }

    @Override
    public int getItemCount() {
        return mPromotionModel.getItems().size();
    }


    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        public PromotionViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.image_feature_promotion_item);
        }
    }
}
