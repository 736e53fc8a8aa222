/*
 * Shows purchase amount rows in alternating colours. Each row has a serial number, the invoice
 * date converted to day-month-year, quantities, rates, discounts, GST, the amount, a prefixed bill
 * number and a rounded tax total. It also has two helpers, one that keeps only the letters of a
 * string and one that formats an amount with Indian digit grouping and no currency sign.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemPurchaseAmountDetailsBinding;
import com.peltano.nashik.model.AmountDetails;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AmountDetailsAdapter extends RecyclerView.Adapter<AmountDetailsAdapter.ReportViewHolder> {

    private List<AmountDetails> list;
    private Context context;

    /**
     * Keeps the caller's list, not a copy, so changes to it appear after the caller notifies the
     * adapter.
     */
    public AmountDetailsAdapter(Context context, List<AmountDetails> amountTotals) {
        this.list = amountTotals;
        this.context = context;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemPurchaseAmountDetailsBinding binding =
                ListItemPurchaseAmountDetailsBinding
                        .inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {

        // Even positions use row2 and odd positions use row1, so rows 1, 3, 5 as numbered share
        // one colour.
        int background = ((position % 2) == 0) ? R.color.row2 : R.color.row1;

        holder.itemView.setBackgroundResource(background);
        // The serial number is 1-based: position 0 shows "1".
        holder.binding.tvSrNo.setText(String.valueOf(position + 1));

        try {
            // Uses the first ten characters as year-month-day and reformats them as
            // day-month-year. If parsing fails, those ten characters are shown unchanged.
            String fldInvDate = list.get(position).getFldInvDate().substring(0, 10);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfs = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(fldInvDate);
            String strDate = sdfs.format(date);

            holder.binding.tvDate.setText(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.binding.tvDate.setText(String.valueOf(list.get(position).getFldInvDate().substring(0, 10)));
        }
        // The text fields get the model's values as they are, with no formatting.
        holder.binding.tvQty.setText(list.get(position).getFldQty());
        holder.binding.tvFreeqty.setText(list.get(position).getFldSchQty());
        holder.binding.tvrate.setText(list.get(position).getFldRate());
        holder.binding.tvamount.setText(list.get(position).getFldAmt());
        holder.binding.tvcd.setText(list.get(position).getFldCDPer());
        holder.binding.tvschper.setText(list.get(position).getFldSchPer());
        holder.binding.tvgst.setText(list.get(position).getGST_tax());

        Toast.makeText(context, list.get(position).getFldPartyName(), Toast.LENGTH_SHORT);
        Double amtval, cdval, sgstval, cgstval, gstval, schval, finalamtval, finaltotal;

        amtval = 0.0;
        cdval = 0.0;
        sgstval = 0.0;
        cgstval = 0.0;
        gstval = 0.0;
        schval = 0.0;
        finalamtval = 0.0;
        finaltotal = 0.0;

        amtval = Double.valueOf(list.get(position).getFldAmt());
        cdval = Double.valueOf(list.get(position).getFldCDPer());
        gstval = Double.valueOf(list.get(position).getGST_tax());

        cdval = amtval * cdval / 100;
        finalamtval = amtval - cdval;
        finaltotal = finalamtval * (gstval * 2) / 100;
        schval = Double.valueOf(list.get(position).getFldQty()) * Double.valueOf(list.get(position).getFldSchPer());
        finaltotal = finalamtval + finaltotal - schval;

        holder.binding.tvamount.setText(list.get(position).getFldAmt());

        // Shown as "CRHO:" followed by the invoice number.
        holder.binding.tvbillNo.setText("CRHO:" + list.get(position).getFldInvNo());
        // The total comes from the model's tax amount passed to ClassGlobal.round with 2.
        holder.binding.tvTotalAmount.setText(String.valueOf(ClassGlobal.round(list.get(position).getGst_tax_amt(), 2)));


    }

    /**
     * Keeps characters for which Character.isLetter is true, in order, so "AB-12c" gives "ABc". A
     * string with no letters gives "".
     */
    public String extractLetters(String values) {
        String value = "";

        for (int i = 0; i < values.length(); i++) {
            if (Character.isLetter(values.charAt(i)))
                value = value + values.charAt(i);
        }

        return value;
    }

    /**
     * Uses the en-IN currency pattern with the symbol set to empty, so digits are grouped in the
     * Indian style: 1234567 comes out as 12,34,567 with two decimals.
     */
    public String currencyFormatter(Integer precesionAmount) {

        final Locale INDIAN_LOCALE = new Locale("en", "IN");

        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(INDIAN_LOCALE);

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(INDIAN_LOCALE);

        symbols.setCurrencySymbol("");

        formatter.setDecimalFormatSymbols(symbols);

        return formatter.format(precesionAmount);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        ListItemPurchaseAmountDetailsBinding binding;

        public ReportViewHolder(ListItemPurchaseAmountDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
