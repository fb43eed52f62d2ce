/*
 * Displays a game's description, developer, publisher, release date, supported languages and
 * system requirements, fetched from a remote API by game id. The caller sets the genre, update
 * time, id and name through the setters before the view is created, because onCreateView reads
 * them there. onCreateView starts the request at once, lets a button repeat it, and logs a view
 * event with the id and name. A successful response is parsed with Gson into a GameDecription,
 * kept in mGameDecription and written into the text views by showDecription; the failure and error
 * callbacks do nothing, so the fields keep their previous text.
 */
package com.daltanor.android.dealsv2.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelperUn;
import com.daltanor.android.dealsv2.model.GameDecription;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.tallavik.cortex.dealsv2.R;
import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

/**
 * Provides UI for the games details page.
 */
public class DetailsFragment extends Fragment {

    /**
     * Update time passed to GameItemUtil.getUpdateTime; the default 0 means the update line is
     * left unset.
     */
    private int updateTime = 0;
    private TextView tv_details_label_genre;
    private TextView tv_details_description;
    private TextView tv_details_features;
    private TextView tv_details_developer;
    private TextView tv_details_publisher;
    private TextView tv_details_release;
    private TextView tv_details_language;
    private TextView tvUpdateTime;
    private TextView tv_details_system;
    private TextView tv_details_label_description;
    private TextView tv_details_label_features;
    private TextView tv_details_label_developer;
    private TextView tv_details_label_publisher;
    private TextView tv_details_label_release;
    private TextView tv_details_label_language;
    private TextView tv_details_label_system;
    private String strGenre;
    /**
     * Game id used both in the request path and as the id parameter, and logged as item_name.
     */
    private String strGameModelID;
    private String strGameModeName;

    private GameDecription mGameDecription;

    public void setGenre(String strGenre) {
        this.strGenre = strGenre;
    }

    public void setTime(int time) {
        this.updateTime = time;
    }

    public void setGameModelID(String strGameModelID) {
        this.strGameModelID = strGameModelID;
    }

    public void setGameModelName(String strGameModelName) {
        this.strGameModeName = strGameModelName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_details, container, false);

        tv_details_label_genre = (TextView) contentView.findViewById(R.id.tv_details_genre);
        tvUpdateTime = (TextView) contentView.findViewById(R.id.tv_update_time);

        tv_details_description = (TextView) contentView.findViewById(R.id.tv_details_description);
        tv_details_features = (TextView) contentView.findViewById(R.id.tv_details_features);
        tv_details_developer = (TextView) contentView.findViewById(R.id.tv_details_developer);
        tv_details_publisher = (TextView) contentView.findViewById(R.id.tv_details_publisher);
        tv_details_release = (TextView) contentView.findViewById(R.id.tv_details_release);
        tv_details_language = (TextView) contentView.findViewById(R.id.tv_details_language);
        tv_details_system = (TextView) contentView.findViewById(R.id.tv_details_system);

        // The time parameter is the current time in tenths of a second, as a decimal string:
        // 12,345 ms becomes "123".
        getGameDecription("" + System.currentTimeMillis() / 100);
        Button btn = (Button) contentView.findViewById(R.id.btn_get);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press sends a new request with a fresh time value, and its response
                // overwrites the shown fields.
                getGameDecription("" + System.currentTimeMillis() / 100);
            }
        });

        Answers.getInstance().logCustom(new CustomEvent("view_item")
                .putCustomAttribute("item_id", "game_prices")
                .putCustomAttribute("item_name", strGameModelID)
                .putCustomAttribute("item_category", strGameModeName));

        return contentView;
    }

    private void getGameDecription(String strTime) {
        String strApi = "v1/game/decription/" + strGameModelID;
        // With id 42 the path is "v1/game/decription/42", so the keys are "time",
        // "v1gamedecription42" and "id", and the path key maps to an empty string.
        String[] key = {"time", strApi.replaceAll("/", ""), "id"};
        String[] value = {strTime, "", strGameModelID};
        HashMap<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < key.length; i++) {
            paramsMap.put(key[i], value[i]);
        }
        // The map passed to the request is the one returned by RequestUtil.sortMap, not paramsMap
        // itself.
        HashMap<String, String> mHashMap1 = RequestUtil.sortMap(paramsMap);

        OkHttpHelperUn.getinstance()
                .get("https://api.example/" + strApi, mHashMap1, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, String object) {
                        Gson gson = new Gson();
                        // The parsed object replaces any earlier one before it is shown.
                        mGameDecription = gson.fromJson(object, GameDecription.class);
                        showDecription(mGameDecription);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void showDecription(GameDecription mGameDecription) {
        //游戏标签
        tv_details_label_genre.setText(strGenre);
        //游戏简介
        if (!TextUtils.isEmpty(mGameDecription.getDescription())) {
            // The description is rendered as HTML; an empty or null description leaves the
            // previous text in place.
            tv_details_description.setText(Html.fromHtml(mGameDecription.getDescription()));
        }
        //开发商
        tv_details_developer.setText(mGameDecription.getDeveloper());
        //发布商
        tv_details_publisher.setText(mGameDecription.getPublisher());
        //发布时间
        if (!TextUtils.isEmpty(mGameDecription.getReleaseDate())) {
            // Reorders a "YYYY-MM-DD…" value into "MM/DD/YYYY". A shorter value is shown as it is.
            String strUpdateData = mGameDecription.getReleaseDate();
            // Positions 0-3, 5-6 and 8-9 are taken as year, month and day, so the value needs at
            // least ten characters.
            if (strUpdateData.length() >= 10) {
                strUpdateData = strUpdateData.substring(5, 7) + "/" + strUpdateData.substring(8, 10) + "/"
                        + strUpdateData.substring(0, 4);
            }
            tv_details_release.setText(strUpdateData);
        }
        //支持语言
        tv_details_language.setText(mGameDecription.getSupportedLanguage());

        if (updateTime != 0) {
            // The label is "Update : " followed by the text GameItemUtil.getUpdateTime builds from
            // the stored time.
            tvUpdateTime.setText("Update : " + GameItemUtil.getUpdateTime(getActivity(), updateTime));
        }

        // System requirements are parsed as HTML only when not null. An empty string still passes
        // this check and clears the field.
        if (mGameDecription.getSystemRequirement() != null) {
            tv_details_system.setText(Html.fromHtml(mGameDecription.getSystemRequirement()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
