/*
 * Lists selectable regions in a RecyclerView and lets the user switch region, optionally also
 * switching currency. Each row shows a flag and a name, with a check box that is ticked only for
 * the row whose country code equals strRegion. Tapping an unchecked row updates strRegion, sends
 * the change to the user-settings endpoint and redraws all rows. If that region's currency differs
 * from the one saved in preferences, a dialog also opens that can post and save the new currency.
 * A successful region post resets the filter helper, saves the region to the profile and posts a
 * RegionChangeEvent on the default EventBus.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.event.RegionChangeEvent;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.model.RegionModel;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.ProfileUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RegionAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<RegionModel> regionModelList;
    /**
     * Country code of the selected region and the only input to the check boxes, so changing it
     * and calling notifyDataSetChanged moves the tick to the new row.
     */
    private String strRegion;

    /**
     * Set to true just before the currency dialog is shown, whatever the user then answers;
     * nothing in this class resets it.
     */
    public boolean hasChanged = false;

    /**
     * The list is kept by reference, not copied, so rows reflect the caller's list at the time
     * each one is bound.
     */
    public RegionAdapter(Context context, List<RegionModel> regionModelList, String strRegion) {
        mContext = context;
        this.regionModelList = regionModelList;
        this.strRegion = strRegion;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the item root's layout params are applied.
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.view_region_item, parent, false);

        RegionAdapter.RegionViewHolder regionViewHolder = new RegionAdapter.RegionViewHolder(viewHolder);

        return regionViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final RegionViewHolder regionViewHolder = (RegionViewHolder) holder;

        // Only the first row shows the top label and the availability text, acting as the list
        // header; the other rows use GONE so these views take no space. Both branches set both
        // views because a recycled holder may still carry the previous row's visibility.
        if (position == 0) {
            regionViewHolder.tvRegionTop.setVisibility(View.VISIBLE);
            regionViewHolder.tvAvailable.setVisibility(View.VISIBLE);
        } else {
            regionViewHolder.tvRegionTop.setVisibility(View.GONE);
            regionViewHolder.tvAvailable.setVisibility(View.GONE);
        }

        ImageUtils.loadImage(regionViewHolder.imgFlag, regionModelList.get(position).getCountryFlag());

        regionViewHolder.tvName.setText(regionModelList.get(position).getCountryName());

        // The box is ticked exactly when this row's code equals strRegion; with strRegion "US",
        // only the row whose getCountrySimple() returns "US" is checked.
        regionViewHolder.checkBox.setChecked(regionModelList.get(position).getCountrySimple().equals(strRegion));

        // The listener captures the position of this bind, and each rebind of the holder replaces
        // it with a new one.
        regionViewHolder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the region that is already selected does nothing.
                if (!regionModelList.get(position).getCountrySimple().equals(strRegion)) {

                    strRegion = regionModelList.get(position).getCountrySimple();
                    setStrRegion(strRegion);

                    // The local switch does not wait for the request: the tick moves at once, and
                    // the callbacks for a failed post only log.
                    postRegion(strRegion);

                    notifyDataSetChanged();

                    // Compares the tapped region's currency, ignoring case, with the saved
                    // KEY_CURRENCY_SELECT value, which defaults to USD when none is stored; a
                    // region with currency "usd" and no saved value therefore opens no dialog.
                    if (!regionModelList.get(position).getCurrency().equalsIgnoreCase(SharedPreferenceUtil.getFromPrefs(mContext, "KEY_CURRENCY_SELECT", "USD"))) {
                        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_region_dialog, null, false);
                        final TextView tvMessage = (TextView) dialogView.findViewById(R.id.view_region_dialog_message);
                        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_region_dialog_cancel);
                        TextView btnYes = (TextView) dialogView.findViewById(R.id.btn_region_dialog_yes);
                        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(dialogView).create();

                        String[] strCurrencyList = mContext.getResources().getStringArray(R.array.array_currency_country);

                        // Entries are matched on their first three characters against the region's
                        // currency. If none matches, the first entry is used, and if several
                        // match, the last one wins because the loop does not stop early.
                        String strTargetCurrency = strCurrencyList[0];
                        for (String str : strCurrencyList) {
                            if (str.substring(0, 3).equalsIgnoreCase(regionModelList.get(position).getCurrency())) {
                                strTargetCurrency = str;
                            }
                        }

                        // The message gets the country name and the chosen entry's text from index
                        // 6 to its end; for a 20-character entry that is its last 14 characters.
                        tvMessage.setText(String.format(mContext.getString(R.string.region_label_dialog_message),  regionModelList.get(position).getCountryName(), strTargetCurrency.substring(6, strTargetCurrency.length())));

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        // The first three characters of the chosen entry, which is the code
                        // matched above; it is posted in lower case and saved as it stands.
                        final String finalStrTargetCurrencyName = strTargetCurrency.substring(0, 3);
                        btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // The preference is written only if postCurrency returns without
                                // throwing; any exception from either call is swallowed, and the
                                // dialog is already closed by then.
                                try {
                                    postCurrency(finalStrTargetCurrencyName.toLowerCase());
                                    SharedPreferenceUtil.saveToPrefs(mContext, "KEY_CURRENCY_SELECT", finalStrTargetCurrencyName);
                                } catch (Exception ignored) {
                                }
                            }
                        });

                        hasChanged = true;

                        alertDialog.show();
                    }
                }
            }
        });
    }


    /**
     * Sends changeLocation both as a parameter pair next to the uri key and in the body map, to
     * the user-settings path on the base URL from SystemUtil. Only onSuccess changes shared state;
     * failure and error only log, and the selection already changed in the adapter stays as it is.
     */
    private void postRegion(final String strRegion) {
        String[] paramKeys = {"uri", "changeLocation"};
        String[] paramValues = {"v2/settings/user-settings", strRegion};

        String[] params = {"changeLocation"};
        String[] value = {strRegion};
        // The body map is built from the parallel arrays params and value, so both must have the
        // same length; here it holds one entry.
        Map<String, String> bodyParam = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            bodyParam.put(params[i], value[i]);
        }

        OkHttpHelper.getInstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/settings/user-settings",
                paramKeys, paramValues, bodyParam,
                new BaseCallback<String>() {

                    @Override
                    public void onFailure(Request request, Exception e) {
                        Log.i("postRegion", "onFailure");
                    }

                    @Override
                    public void onSuccess(Response response, String jsonText) {
                        Log.i("postRegion", jsonText);
                        // The order of these steps means that by the time RegionChangeEvent is
                        // posted, the filter helper has been re-initialised and the new region
                        // saved to the profile.
                        FilterHelper.getInstance().init();

                        ProfileUtil.saveRegion(mContext, strRegion);
                        EventBus.getDefault().post(new RegionChangeEvent());
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Log.i("postRegion", "onError");
                    }
                });
    }

    /**
     * Same request shape as postRegion, with the key changeCurrency. Every callback only logs, so
     * the currency preference written by the dialog is kept whether or not the server accepts it.
     */
    private void postCurrency(final String strCurrency) {
        String[] paramKeys = {"uri", "changeCurrency"};
        String[] paramValues = {"v2/settings/user-settings", strCurrency};

        String[] params = {"changeCurrency"};
        String[] value = {strCurrency};
        Map<String, String> bodyParam = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            bodyParam.put(params[i], value[i]);
        }

        OkHttpHelper.getInstance().post(SystemUtil.getInstance().getRequestUrl() + "v2/settings/user-settings",
                paramKeys, paramValues, bodyParam,
                new BaseCallback<String>() {

                    @Override
                    public void onFailure(Request request, Exception e) {
                        Log.i("postCurrency", "onFailure");
                    }

                    @Override
                    public void onSuccess(Response response, String jsonText) {
                        Log.i("postCurrency", jsonText);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Log.i("postCurrency", "onError");
                    }
                });

    }

    /**
     * The row count follows the size of the list passed to the constructor.
     */
    public int getItemCount() {
        return regionModelList.size();
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_region_item_click)
        RelativeLayout layoutClick;

        @BindView(R.id.img_region_item_flag)
        ImageView imgFlag;

        @BindView(R.id.tv_region_item_name)
        TextView tvName;

        @BindView(R.id.check_region_item)
        CheckBox checkBox;

        @BindView(R.id.tv_region_item_label_top)
        TextView tvRegionTop;

        @BindView(R.id.tv_region_item_available)
        TextView tvAvailable;

        RegionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the current selection, including any change made by tapping a row.
     */
    public String getStrRegion() {
        return strRegion;
    }

    private void setStrRegion(String strRegion) {
        this.strRegion = strRegion;
    }
}
