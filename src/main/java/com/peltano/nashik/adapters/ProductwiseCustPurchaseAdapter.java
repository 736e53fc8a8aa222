/*
 * Shows product-wise customer purchase rows, each with customer name, invoice number, amount and
 * address, taken from a list the caller supplies. Tapping a row's amount writes that row's
 * customer id under "cust_id" into the "Amountdetailspreff" shared preferences and then starts
 * AmountDetailsReport. The id reaches that screen through the preference file, since the intent
 * carries no extras. The helpers extractLetters and currencyFormatter work on plain values and
 * touch no adapter state.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.customer.AmountDetailsReport;
import com.peltano.nashik.databinding.ProductCustomListItemBinding;
import com.peltano.nashik.model.ProductWiseData;

import java.util.List;
import java.util.Locale;

public class ProductwiseCustPurchaseAdapter extends RecyclerView.Adapter<ProductwiseCustPurchaseAdapter.ProductwiseReportViewHolder> implements View.OnClickListener {

    /**
     * The caller's list object is kept as is, not copied.
     */
    private List<ProductWiseData> list;
    private String selectedCust;
    private android.content.Context context;

    public ProductwiseCustPurchaseAdapter( android.content.Context context, List<ProductWiseData> listReport) {

        this.selectedCust = "";
        this.list = listReport;
        this.context = context;

    }

    @Override
    public ProductwiseReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ProductCustomListItemBinding itemBinding = ProductCustomListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

        return new ProductwiseReportViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ProductwiseReportViewHolder holder, int position) {
        holder.binding.tvCustName.setText(list.get(position).getFldPartyName());
        holder.binding.tvTotalInv.setText(list.get(position).getFldInvNo());
        holder.binding.tvAmt.setText(list.get(position).getFldAmt());
        holder.binding.custAddress.setText(list.get(position).getFldAdd1());
        holder.binding.tvAmt.setOnClickListener(this);
        // A View holds a single click listener, so this one replaces the one set on the line above
        // and is what runs on tap.
        holder.binding.tvAmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent carries no extras; the customer id is handed over through the
                // preference file written below.
                Intent intent = new Intent(v.getContext(), AmountDetailsReport.class);
                 SharedPreferences sharedPrefs = context.getSharedPreferences("Amountdetailspreff", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Uses the position captured when the row was bound to pick which customer's id is
                // stored.
                editor.putString("cust_id", list.get(position).getFld_cust_id());
                editor.commit();
                editor.apply();
                v.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Keeps, in order, only the characters for which Character.isLetter is true; for example
     * "AB-12c" gives "ABc", and an empty string gives "".
     */
    public String extractLetters(String str) {

        // Create empty string
        String letters = "";

        // Traverse str and append each letter to letters
        for (int i = 0; i < str.length(); i++) {

            if (Character.isLetter(str.charAt(i)) == true)
            {
                letters += str.charAt(i);
            }
        }
        // Return the letters of str
        return letters;
    }
    /**
     * Uses the en-IN currency pattern with an empty currency symbol, so only the Indian digit
     * grouping remains; for example 1234567 becomes "12,34,567.00".
     */
    public String currencyFormatter( Integer price){

        Locale indianLocale = new Locale("en", "IN");
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(indianLocale);
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(indianLocale);
        decimalFormatSymbols.setCurrencySymbol("");
        formatter.setDecimalFormatSymbols(decimalFormatSymbols);
        return formatter.format(price);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class ProductwiseReportViewHolder extends RecyclerView.ViewHolder {
        ProductCustomListItemBinding binding;

        public ProductwiseReportViewHolder(ProductCustomListItemBinding customView ){
            super(customView.getRoot());
            this.binding = customView;

        }
    }

    @Override
    public void onClick(View v) {

    }
}
