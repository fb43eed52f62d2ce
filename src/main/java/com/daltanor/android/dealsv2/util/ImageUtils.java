package com.daltanor.android.dealsv2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tallavik.cortex.dealsv2.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads web images into plain ImageViews.
 */
public class ImageUtils {
    private static ImageLoader loader(ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        return imageLoader;
    }

    public static void loadImage(ImageView imageView, String url) {
        loader(imageView).displayImage(url, imageView);
    }

    public static void loadImageWithRoundPlaceHolder(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_round_placeholder)
                .showImageOnFail(R.drawable.bg_round_placeholder)
                .showImageForEmptyUri(R.drawable.bg_round_placeholder)
                .cacheInMemory(true)
                .build();
        loader(imageView).displayImage(url, imageView, options);
    }

    /**
     * A blurred copy: the picture is shrunk by the given factor (at least 8 times) and grown back,
     * so the smoothing of both scalings softens it.
     */
    public static Bitmap blur(Context context, Bitmap image, float scale) {
        int width = Math.max(1, Math.round(image.getWidth() * scale / 8));
        int height = Math.max(1, Math.round(image.getHeight() * scale / 8));
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
    }

    /**
     * Decodes the picture at uri, shrunk by powers of two until neither side exceeds 512 pixels;
     * null when it cannot be read.
     */
    public static Bitmap getDownScaledBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 512) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
