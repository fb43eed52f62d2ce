/*
 * Formats game items for display: prices with currency and discount, genre names, update-age text,
 * and the comma-joined filter values for genre, type and store. Price display flows from showPrice
 * through showPriceCurrency to getPriceCurrency, which reads the exchange rate and tag from the
 * CurrencyHelper singleton. Genre text maps server keys through strGenreKey into the
 * arrayFilterGenre resource. The filter builders turn selected list positions into the ids held in
 * intGenre, intType and FilterHelper's store list. All members are static and the class holds no
 * mutable state.
 */
package com.daltanor.android.dealsv2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltanor.android.dealsv2.helper.CurrencyHelper;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.model.GameCoverArtModel;
import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.tallavik.cortex.dealsv2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GameItemUtil {

    /**
     * String resource ids for the full-game and DLC labels, held as ints.
     */
    private static final int TypeFullGame = R.string.featured_full_game;
    private static final int TypeDLC = R.string.featured_dlc;
    /**
     * Maps type filter positions to the value sent in the filter string; positions 0 to 2 map to
     * themselves.
     */
    private static final int intType[] = new int[]{
            0,
            1,
            2,
    };
    /**
     * Maps genre filter positions to genre ids, so selection position 3 sends id 10;
     * getFilterGenre indexes it by each selected position.
     */
    private static final int intGenre[] = new int[]{
            0,
            1,
            3,
            10,
            4,
            9,
            2,
            5,
            6,
            8,
            7,
            11,
    };

    /**
     * Server genre keys; a key's index here, plus one, selects its display name in the
     * arrayFilterGenre resource.
     */
    private static final String strGenreKey[] = new String []{
            "genre_action",
            "genre_adventure",
            "genre_strategy",
            "genre_rpg",
            "genre_puzzle",
            "genre_racing",
            "genre_fps",
            "genre_simulation",
            "genre_sports",
            "genre_moba",
            "genre_virtual_reality",
    };


    /**
     * Set text BOLD Typeface in Game Item
     * @param context
     * @param textView
     */
    public static void setTextBold(Context context, TextView textView){
        // Loads the typeface from assets again on every call.
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/razerf5-bold-webfont.ttf");
        textView.setTypeface(bold);
    }

    /**
     * set text strike line
     * @param textView
     */
    public static void setTextStrike(TextView textView) {
        // ORing keeps the paint's existing flags while adding strike-through.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * get Game cover art list by game detail model.
     * @param gameDetailModel
     */
    public static List<GameCoverArtModel> getGameCoverArtList(GameDetailModel gameDetailModel){
        // Videos are added before screenshots, so the list holds all videos first; the first
        // constructor argument is 1 for a video entry and 0 for a screenshot. Null or empty
        // sources add nothing, so the result may be empty.
        List<GameCoverArtModel> listCoverArt = new ArrayList<>();

        if(gameDetailModel.getGameVideos() != null && gameDetailModel.getGameVideos().size() != 0){
            for (GameDetailModel.GameVideosBean videosBean : gameDetailModel.getGameVideos()) {
                GameCoverArtModel coverArtModel = new GameCoverArtModel(1, null, videosBean);
                listCoverArt.add(coverArtModel);
            }
        }

        if(gameDetailModel.getScreenshots() != null && gameDetailModel.getScreenshots().size() != 0){
            for (GameDetailModel.ScreenshotsBean img : gameDetailModel.getScreenshots()) {
                GameCoverArtModel coverArtModel = new GameCoverArtModel(0, img, null);
                listCoverArt.add(coverArtModel);
            }
        }

        return  listCoverArt;
    }

    /**
     * get URI intent.
     * @param context
     * @param url
     */
    public static Intent getUriIntent(Context context, String url){
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * show price in specific mode.
     * @param context
     * @param oPrice
     * @param fPrice
     * @param llPriceDiscount
     * @param tvPriceDiscountAmount
     * @param tvHint
     * @param orPrice
     * @param finPrice
     * @param dip
     * @param typePrice
     */
    public static void showPrice(Context context, TextView oPrice, TextView fPrice, RelativeLayout llPriceDiscount, TextView tvPriceDiscountAmount,
                                 TextView tvHint, String orPrice, String finPrice, int dip, int typePrice){
        // The original price is always struck through; the visibility rules below decide whether
        // it shows.
        setTextStrike(oPrice);
        fPrice.setVisibility(View.VISIBLE);
        tvHint.setText(context.getString(R.string.label_pre));

        // A zero discount percentage hides the original price and the discount badge, leaving only
        // the final price.
        if(dip == 0){
            oPrice.setVisibility(View.GONE);
            llPriceDiscount.setVisibility(View.GONE);
        } else{
            oPrice.setVisibility(View.VISIBLE);
            llPriceDiscount.setVisibility(View.VISIBLE);
            oPrice.setText(showPriceCurrency(context, orPrice));
            tvPriceDiscountAmount.setText(context.getString(R.string.discount_percentage, dip));
        }

        fPrice.setText(showPriceCurrency(context, finPrice));

        // Type 1 shows the hint and never the discount badge; if its final price is zero, the
        // final price is hidden and the hint switches to the to-be-released text. Any other type
        // hides the hint.
        if(typePrice == 1){
            llPriceDiscount.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            if(finPrice.equals("0.00") || finPrice.equals("0")){
                fPrice.setVisibility(View.GONE);
                tvHint.setText(context.getString(R.string.label_to_be_release));
            }
        } else {
            tvHint.setVisibility(View.GONE);
        }

        // Checked last so it overrides the discount branch: a zero original price hides the struck
        // price and badge even when dip is nonzero.
        if (orPrice.equals("0") || orPrice.equals("0.00")){
            oPrice.setVisibility(View.GONE);
            llPriceDiscount.setVisibility(View.GONE);
        }

    }

    /**
     * The older item layouts' price, which have no hint text: shown as a released game's.
     */
    public static void showPrice(Context context, TextView oPrice, TextView fPrice, RelativeLayout llPriceDiscount, TextView tvPriceDiscountAmount,
                                 String orPrice, String finPrice, int dip) {
        // A new unattached TextView absorbs the hint changes, and type 0 hides it.
        showPrice(context, oPrice, fPrice, llPriceDiscount, tvPriceDiscountAmount, new TextView(context), orPrice, finPrice, dip, 0);
    }

    /**
     * The genres, and the type label (the layout's text) for a DLC or other add-on (content type
     * above 0).
     */
    public static void showGenreAndType(Context context, TextView tvGenre, TextView tvType, List<String> genres, int contentType) {
        tvGenre.setText(getGameGenre(context, genres));
        // Content type 0 hides the type label; any positive type shows it.
        tvType.setVisibility(contentType > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * show and format price currency.
     * @param price
     */
    public static String getPriceCurrency(String price) {
        // Converts with the current rate and scales to cents; rounding absorbs float error, e.g.
        // "9.99" parses to about 9.9899998, times 100 is about 998.99998, which rounds to 999 and
        // prints as 9.99 at rate 1.
        double value = Float.parseFloat(price) * CurrencyHelper.getInstance().getCurrencyModel().getCurrency() * 100.0;
        String reBack = Math.round(value) / 100.0 + "";
        int num = (int)Math.round(value);

        // pad a single decimal digit to two
        if (num % 100 == 0 || num % 10 == 0) {
            // A cent count ending in 0 prints one decimal, e.g. 1250 cents gives "12.5" and
            // becomes "12.50", and 1500 gives "15.0" then "15.00".
            reBack += "0";
        }
        // The currency tag is prefixed with no separator.
        return CurrencyHelper.getInstance().getCurrencyModel().getCurrencyTag()+ reBack;
    }

    /**
     * show price currency.
     * - if price == "0" or "0.00", show Free String.
     * @param context
     * @param price
     * @return price
     */
    public static String showPriceCurrency(Context context, String price){
        // Only the exact strings "0" and "0.00" count as free; "0.0" goes on to conversion.
        if(price.equals("0.00") || price.equals("0")){
            return context.getString(R.string.common_free);
        } else {
            return getPriceCurrency(price);
        }
    }

    /**
     * Last update text format
     * @param context
     * @param timeStamps
     */
    public static String getUpdateTime(Context context, int timeStamps){
        // Timestamps are Unix seconds; diff becomes whole minutes since the update, truncated.
        int time = (int) (System.currentTimeMillis()/1000);
        int diff = time - timeStamps;
        diff  = diff/60;

        // Under an hour shows minutes, with 0 and 1 sharing the singular text.
        if(diff>=0 && diff < 60){
            if(diff == 0 || diff == 1){
                return context.getString(R.string.description_updated_minute);
            } else {
                return String.format(context.getString(R.string.description_updated_minutes), diff);
            }
        } else if(diff>=60 && diff <1440){
            // Integer division floors to whole hours, e.g. 150 minutes gives 2, and 90 minutes
            // gives the singular hour text.
            diff = diff/60;
            if(diff == 1){
                return context.getString(R.string.description_updated_hour);
            } else
                return String.format(context.getString(R.string.description_updated_hours), diff);
        } else {
            // A day or more, or a future timestamp giving a negative diff, shows the update date
            // as MM/dd/yyyy after the updated label.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",Locale.getDefault());
            // Converts seconds back to milliseconds for the formatter.
            Long timeStr = Long.parseLong(timeStamps + "") * 1000L;
            String time_MMdd = context.getString(R.string.description_updated) + sdf.format(timeStr);
            return time_MMdd;
        }
    }

    /**
     * Game Genre
     * @param context
     * @param genres
     */
    public static String getGameGenre(Context context, List<String> genres){
        String gameGenre = "";
        // Null or empty genres yield an empty string.
        if ( genres != null && genres.size() != 0){
            String[] arrayGenre = context.getResources().getStringArray(R.array.arrayFilterGenre);
            for (int i = 0; i < genres.size(); i++ ){
                int gen = getGenrePosition(genres.get(i));
                // An unknown key returns -1, which selects the resource array's first entry.
                gameGenre += arrayGenre[gen + 1] + ", ";
            }
            // Drops the trailing comma and space.
            gameGenre = gameGenre.substring(0, gameGenre.length() -2);
        }
        return gameGenre;
    }

    /**
     * Linear search for a key's index in strGenreKey, or -1 when absent; matching is exact and
     * case-sensitive.
     */
    private static int getGenrePosition(String genre){
        for (int i = 0; i < strGenreKey.length; i ++ ){
            if(genre.equals(strGenreKey[i])){
                return i;
            }
        }
        return  -1;
    }

    /**
     * filter genre
     * @param list
     */
    public static String getFilterGenre(Set<Integer> list){
        // Joins the ids for the selected positions with commas in the set's iteration order, e.g.
        // positions 0 then 2 give "0,3".
        int key;
        String genre = "";
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()){
           key = iterator.next();
            genre += intGenre[key] + ",";
        }
        // Strips the trailing comma; an empty set makes this substring throw, so at least one
        // position must be passed.
        genre = genre.substring(0, genre.length() - 1);
        return genre;
    }

    /**
     * filter type.
     * @param list
     */
    public static String getFilterType(Set<Integer> list) {
        // Same joining as getFilterGenre, through intType.
        int key;
        String type = "";
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            key = iterator.next();
            type += intType[key] + ",";
        }
        type = type.substring(0, type.length() - 1);
        return type;
    }

    /**
     * Store get Filter
     */
    public static String getStoreFilter(Set<Integer> sets){
        // With no store values loaded the filter is "0", whatever the selection.
        if(FilterHelper.getInstance().getIntStoreValueList().size() == 0 ){
            return "0";
        } else{
            List<Integer> intStoreList = new ArrayList<>();
            for(int h : sets){
                // Each selected position indexes FilterHelper's store value list.
                intStoreList.add(FilterHelper.getInstance().getIntStoreValueList().get(h));
            }
            return  getSearchParam(intStoreList);
        }
    }

    /**
     * Get Search Param
     * @param intStoreList
     */
    private static String getSearchParam(List<Integer> intStoreList){
        // An empty list, or any store value of 0, collapses the parameter to "0"; otherwise values
        // are joined with commas and no trailing comma, e.g. [3, 7] gives "3,7".
        String reStr = "";
        if ( intStoreList.size() == 0){
            return "0";
        } else if(intStoreList.contains(new Integer(0))){
            return  "0";
        } else {
            for ( int i = 0; i < intStoreList.size(); i++){
                if(i == intStoreList.size() -1){
                    reStr += String.valueOf(intStoreList.get(i));
                } else {
                    reStr += String.valueOf(intStoreList.get(i)) +",";
                }
            }
            return reStr;
        }
    }
}
