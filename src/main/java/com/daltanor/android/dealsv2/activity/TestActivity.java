/*
 * Sets up a list screen with a header view and eleven placeholder rows, configures the global
 * image loader, then fetches feature data from a remote endpoint. onCreate drives the whole flow:
 * it binds views, initializes the loader, fills the list and fires the request built by
 * getFeatureRequest. The response body is parsed with Gson using two custom deserializers that
 * turn empty placeholders in the JSON into null fields, and the parsed model is handed to show.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.OkHttpHelperUn;
import com.daltanor.android.dealsv2.model.FeatureModel;
import com.daltanor.android.dealsv2.util.RequestUtil;
import com.tallavik.cortex.dealsv2.R;
import okhttp3.Request;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TestActivity extends AppCompatActivity {
    @BindView(R.id.list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up R.id.list in
        // the inflated layout and would not find it earlier.
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // The ImageLoader singleton is configured here, before anything on this screen can ask it
        // to display an image.
        initImageLoader();
        // With a null parent, the layout attributes on view_conven's root are not resolved against
        // any container.
        View headerView= LayoutInflater.from(this).inflate(R.layout.view_conven,null);
        // simple_list_item_1 is a platform row layout with a single TextView, which ArrayAdapter
        // fills with each item's toString().
        ArrayAdapter<String> adapter= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        // Eleven identical "1" entries are added, so the list shows eleven rows below the header.
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        adapter.add("1");
        listView.setAdapter(adapter);
        // The header becomes the first row, above the adapter's items, and does not take an
        // adapter position; ListView wraps the adapter to account for it.
        listView.addHeaderView(headerView);
        // Results come back later through the callback passed in getFeatureRequest, not as a
        // return value.
        getFeatureRequest(RequestUtil.getTime());
    }

    /**
     * Builds a two-entry parameter map and issues a GET to the feature endpoint; the timestamp
     * placed in the map comes from its own RequestUtil.getTime() call.
     */
    private void getFeatureRequest(String time) {
        String invokeName = "v1/feature_game";
        // The second key is the endpoint path with slashes stripped: "v1/feature_game" becomes
        // "v1feature_game", paired with an empty value.
        String[] paramsKey = {"time", invokeName.replaceAll("/", "")};
        String[] paramsValue = {RequestUtil.getTime(), ""};
        HashMap<String, String> localMap = new HashMap<>();
        // Keys and values are paired by index, so both arrays must stay the same length; a longer
        // key array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paramsKey.length; i++) {
            localMap.put(paramsKey[i], paramsValue[i]);
        }
        // The request is sent with the map returned by RequestUtil.sortMap, not with localMap
        // itself.
        HashMap<String, String> sortedMap = RequestUtil.sortMap(localMap);
        // The URL is the base host joined with invokeName, so one path string both names the
        // endpoint and produces the parameter key above.
        OkHttpHelperUn.getinstance().get("https://deals-api.example/" + invokeName, sortedMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // A Gson instance is built per response with two type hierarchy adapters,
                    // which also apply to subclasses of the registered bean types.
                    Gson mGson = new GsonBuilder()
                            .registerTypeHierarchyAdapter(FeatureModel.FeatureBean.FeatureGameInfoBean.class, new JsonDeserializer<FeatureModel.FeatureBean.FeatureGameInfoBean>() {
                                @Override
                                public FeatureModel.FeatureBean.FeatureGameInfoBean deserialize(JsonElement json, Type typeOfT,
                                                                                                JsonDeserializationContext context) throws JsonParseException {
                                    FeatureModel.FeatureBean.FeatureGameInfoBean coverBean;
                                    // The server may send an empty array where a game-info object
                                    // is expected; Gson's default handling throws on an array in
                                    // place of an object, so this case maps to null instead.
                                    if (json.toString().equals("[]")) {
                                        coverBean = null;
                                    } else {
                                        // A plain Gson without these adapters parses the object,
                                        // so the call does not re-enter this same deserializer for
                                        // the same type.
                                        Gson gson = new Gson();
                                        coverBean = gson.fromJson(json.toString(), FeatureModel.FeatureBean.FeatureGameInfoBean.class);
                                    }
                                    return coverBean;
                                }
                            })
                            .registerTypeHierarchyAdapter(FeatureModel.FeatureBean.CategoryBean.LanguageBean.class, new JsonDeserializer<FeatureModel.FeatureBean.CategoryBean.LanguageBean>() {
                                @Override
                                public FeatureModel.FeatureBean.CategoryBean.LanguageBean deserialize(JsonElement json, Type typeOfT,
                                                                                                      JsonDeserializationContext context) throws JsonParseException {
                                    FeatureModel.FeatureBean.CategoryBean.LanguageBean languageBean;
                                    // Same idea for the language object: an empty JSON string,
                                    // serialized as two quote characters, becomes null rather than
                                    // a parse error.
                                    if (json.toString().equals("\"\"")) {
                                        languageBean = null;
                                    }else{
                                        // Plain Gson again, so any types nested inside
                                        // LanguageBean get default handling, not the custom
                                        // adapters.
                                        Gson gson = new Gson();
                                        languageBean = gson.fromJson(json.toString(), FeatureModel.FeatureBean.CategoryBean.LanguageBean.class);
                                    }
                                    return languageBean;
                                }
                            })
                            .create();
                    // Any parse or adapter error lands in the catch below, which logs it, and show is
                    // then not called.
                    final FeatureModel goModel = mGson.fromJson(result, FeatureModel.class);
                    TestActivity.this.show(goModel);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void show(FeatureModel goModel) {

    }

    /**
     * Universal Image Loader needs this init before any image can be displayed.
     */
    private void initImageLoader() {
        // These are the default options
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Thread priority is Thread.NORM_PRIORITY - 2, that is 5 - 2 = 3, so image loading yields
        // to normal-priority work. denyCacheImageMultipleSizesInMemory keeps one decoded size per
        // image URI in the memory cache, disk files are named by an MD5 hash of the URI, and LIFO
        // order loads the most recently requested image first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Universal Image Loader ignores a second init on an already initialized instance, so when
        // onCreate runs again only the first configuration stays in effect.
        ImageLoader.getInstance().init(configuration);
    }

}
