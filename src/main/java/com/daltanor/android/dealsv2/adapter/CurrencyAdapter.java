/*
 * Shows currencies as a single-choice list in which row i shows flag arrayFlag[i] and label
 * arrayCurrencyCountry[i]. A row's checkbox is ticked when the first three characters of its label
 * match strCurrencyLocal, ignoring case. Tapping an unticked row stores that row's three-letter
 * prefix as the new selection and rebinds every row, so the tick moves. Callers read the choice
 * back with getStrCurrencyLocal.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavik.cortex.dealsv2.R;

public class CurrencyAdapter extends RecyclerView.Adapter {
    private Context mContext;

    // this is current local currency
    private String strCurrencyLocal;

    // this is all countries
    private int[] arrayFlag;
    /**
     * Must have at least as many entries as arrayFlag, since the row count comes from arrayFlag.
     * Each entry needs at least three characters for the substring calls.
     */
    private String[] arrayCurrencyCountry;

    public CurrencyAdapter(Context context, int[] arrayFlag, String[] arrayCurrencyCountry, String currencyLocal) {
        mContext = context;
        this.arrayFlag = arrayFlag;
        this.arrayCurrencyCountry = arrayCurrencyCountry;
        this.strCurrencyLocal = currencyLocal;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        CurrencyViewHolder currencyViewHolder = new CurrencyViewHolder(inflater.inflate(R.layout.view_currency_item, viewGroup, false));
        return currencyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) viewHolder;

        // The header labels belong only above the first row. Both branches are set so a recycled
        // holder from position 0 does not keep them.
        if (position == 0) {
            currencyViewHolder.tvTop.setVisibility(View.VISIBLE);
            currencyViewHolder.tvAvailable.setVisibility(View.VISIBLE);
        } else {
            currencyViewHolder.tvTop.setVisibility(View.GONE);
            currencyViewHolder.tvAvailable.setVisibility(View.GONE);
        }

        currencyViewHolder.imgFlag.setBackground(ContextCompat.getDrawable(mContext, arrayFlag[position]));

        currencyViewHolder.tvName.setText(arrayCurrencyCountry[position]);

        // The match uses only the label's first three characters, so a label starting with "EUR"
        // matches a stored "eur".
        if (arrayCurrencyCountry[position].substring(0, 3).equalsIgnoreCase(strCurrencyLocal)) {
            currencyViewHolder.checkBox.setChecked(true);
        } else {
            currencyViewHolder.checkBox.setChecked(false);
        }

        // The listener captures the bind-time position. This holds because notifyDataSetChanged
        // rebinds every row after a change.
        currencyViewHolder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already ticked does nothing, so a selection cannot be
                // cleared by tapping.
                if (!arrayCurrencyCountry[position].substring(0, 3).equalsIgnoreCase(strCurrencyLocal)) {
                    setStrCurrencyLocal(arrayCurrencyCountry[position].substring(0, 3));
                    // Every row is redrawn because both the previously ticked row and the new one
                    // change.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the flag array alone.
        return arrayFlag.length;
    }

    public String getStrCurrencyLocal() {
        return strCurrencyLocal;
    }

    /**
     * This only stores the value, so a caller that changes it must also notify the adapter for the
     * ticks to update.
     */
    public void setStrCurrencyLocal(String strCurrencyLocal) {
        this.strCurrencyLocal = strCurrencyLocal;
    }

    static class CurrencyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_currency_item_name)
        TextView tvName;
        @BindView(R.id.tv_currency_item_label_top)
        TextView tvTop;
        @BindView(R.id.tv_currency_item_available)
        TextView tvAvailable;
        @BindView(R.id.img_currency_item_flag)
        ImageView imgFlag;
        @BindView(R.id.layout_currency_item_click)
        RelativeLayout layoutClick;
        @BindView(R.id.check_currency_item)
        CheckBox checkBox;

        CurrencyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
