/*
 * Shows a customer purchase report in a RecyclerView, one row per AllData entry, with a label cell
 * and three amount cells for the year before last, last year and the current year.
 * onBindViewHolder picks the row kind from the entry's getFldMonth() value. "total", "growth" and
 * "growth_percentage" mark summary rows that read getTotal(), getGrowth() and
 * getGrowthPercentage(), and any other value is a month row read from getMonth(). Amounts pass
 * through currencyFormatter for Indian-style grouping. The last-year and current-year cells turn
 * green or red by comparing neighbouring years, and dark gray when the figure is zero.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemPurchaseReportBinding;
import com.peltano.nashik.model.AllData;

import java.util.List;
import java.util.Locale;

public class CustPurchaseAdapter extends RecyclerView.Adapter<CustPurchaseAdapter.ReportViewHolder> {

    /**
     * Held by reference, not copied, and read on every bind and count, so changes the caller makes
     * show after the adapter is notified.
     */
    private List<AllData> list;
    /**
     * Used only to resolve color resources through ContextCompat.getColor.
     */
    private Context context;

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's cells (tvcustMonth,
     * lasttolastyr, lastyrs, currentyrs) directly.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        ListItemPurchaseReportBinding binding;

        public ReportViewHolder(ListItemPurchaseReportBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public CustPurchaseAdapter(Context context, List<AllData> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CustPurchaseAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself, but parent is
        // still passed so the row's layout params are built from it.
        ListItemPurchaseReportBinding binding =
                ListItemPurchaseReportBinding.inflate(LayoutInflater.
                        from(parent.getContext()), parent, false);
        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {

        // set alternate row colors
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.row2 : R.color.row1);
        // A recycled growth row's green or red cells go back to plain ones.
        holder.binding.lastyrs.setBackgroundResource(0);
        holder.binding.currentyrs.setBackgroundResource(0);

        // The label decides which nested object is read: only the matching one of getTotal,
        // getGrowth, getGrowthPercentage or getMonth is called for an entry.
        if (list.get(position).getFldMonth().equals("total")) {

            // The summary row swaps the striped background for its own drawable, which works only
            // because this runs after the striping line.
            holder.itemView.setBackgroundResource(R.drawable.background_details);
            holder.binding.tvcustMonth.setText("Total");
            holder.binding.tvcustMonth.setTypeface(null, Typeface.BOLD);
            holder.binding.lastyrs.setTypeface(null, Typeface.BOLD);
            holder.binding.currentyrs.setTypeface(null, Typeface.BOLD);
            holder.binding.lasttolastyr.setTypeface(null, Typeface.BOLD);
            holder.binding.lasttolastyr.setText(currencyFormatter(list.get(position).getTotal().getLastToYearTotal()));
            Log.d("total_last2", currencyFormatter(list.get(position).getTotal().getLastToYearTotal()));
            holder.binding.lastyrs.setText(currencyFormatter(list.get(position).getTotal().getLastYearTotal()));
            Log.d("total_last1", currencyFormatter(list.get(position).getTotal().getLastYearTotal()));
            holder.binding.currentyrs.setText(currencyFormatter(list.get(position).getTotal().getCurrentYearTotal()));
            Log.d("total_still", currencyFormatter(list.get(position).getTotal().getCurrentYearTotal()));

            // The last-year cell is green only when last year beat the year before, so a tie
            // counts as red; 500 against 500 gives red.
            if (list.get(position).getTotal().getLastYearTotal() > list.get(position).getTotal().getLastToYearTotal()) {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            // The current-year cell uses the opposite test: red only when last year was strictly
            // larger, so a tie is green; last 400 and current 400 give green.
            if (list.get(position).getTotal().getLastYearTotal() > list.get(position).getTotal().getCurrentYearTotal()) {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.green));
            }

            // The zero checks run after the comparisons so an empty year ends up dark gray,
            // overriding the green or red just set.
            if (list.get(position).getTotal().getLastYearTotal() == 0) {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
            if (list.get(position).getTotal().getCurrentYearTotal() == 0) {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
        } else if (list.get(position).getFldMonth().equals("growth")) {
            holder.binding.tvcustMonth.setText("Growth");
            holder.binding.tvcustMonth.setTypeface(null, Typeface.BOLD);
            // Growth values arrive as strings and are shown as they are, without
            // currencyFormatter.
            holder.binding.lastyrs.setText(list.get(position).getGrowth().getLastYearGrowth());
            holder.binding.currentyrs.setText(list.get(position).getGrowth().getCurrentYearGrowth());

            // Both cells get the same color: red when last year's growth is larger, green
            // otherwise; 12 and 7 make both red. The strings must be plain integers, since
            // Integer.parseInt throws NumberFormatException on a decimal point or a percent sign.
            if (Integer.parseInt(list.get(position).getGrowth().getLastYearGrowth()) > Integer.parseInt(list.get(position).getGrowth().getCurrentYearGrowth())) {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.green));
            }

            if (Integer.parseInt(list.get(position).getGrowth().getLastYearGrowth()) > Integer.parseInt(list.get(position).getGrowth().getCurrentYearGrowth())) {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.green));
            }
            // As in the total row, a zero growth turns its own cell dark gray after red or green
            // was chosen.
            if (Integer.parseInt(list.get(position).getGrowth().getLastYearGrowth()) == 0) {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
            if (Integer.parseInt(list.get(position).getGrowth().getCurrentYearGrowth()) == 0) {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
        } else if (list.get(position).getFldMonth().equals("growth_percentage")) {
            holder.binding.tvcustMonth.setText("Growth(%)");
            holder.binding.tvcustMonth.setTypeface(null, Typeface.BOLD);
            holder.binding.lastyrs.setTypeface(null, Typeface.BOLD);
            holder.binding.currentyrs.setTypeface(null, Typeface.BOLD);
            holder.binding.lastyrs.setText(list.get(position).getGrowthPercentage().getLastYearPerc());
            holder.binding.currentyrs.setText(list.get(position).getGrowthPercentage().getCurrentYearPerc());
            holder.binding.tvcustMonth.setTypeface(null, Typeface.BOLD);

            String lastYearPerc = list.get(position).getGrowthPercentage().getLastYearPerc();
            String currentYearPerc = list.get(position).getGrowthPercentage().getCurrentYearPerc();
            // The percent sign is stripped before parsing so "12.5%" compares as 12.5; other
            // non-numeric text makes Float.parseFloat throw NumberFormatException.
            Float lastYearValue = Float.parseFloat(lastYearPerc.replace("%", ""));
            Float currentYearValue = Float.parseFloat(currentYearPerc.replace("%", ""));

            // The text goes white because these two cells get a solid green or red background
            // below instead of a colored font.
            holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.white));

            holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Each cell's background is green only when that cell holds the strictly larger value,
            // so on a tie both are red; last 8% and current 15% give a red last-year cell and a
            // green current-year cell.
            if (lastYearValue > currentYearValue) {
                holder.binding.lastyrs.setBackgroundResource(R.color.green);
            } else {
                holder.binding.lastyrs.setBackgroundResource(R.color.red);
            }
            if (lastYearValue < currentYearValue) {
                holder.binding.currentyrs.setBackgroundResource(R.color.green);
            } else {
                holder.binding.currentyrs.setBackgroundResource(R.color.red);
            }

        } else {
            // Year-total rows are found by a case-insensitive search for "total (", but the
            // replace below is case-sensitive, so only a lowercase "total (" label is split into
            // "Total" on one line and the bracketed part on the next.
            if (list.get(position).getFldMonth().toLowerCase().indexOf("total (") != -1) {
                holder.binding.tvcustMonth.setTypeface(null, Typeface.BOLD);
                holder.binding.tvcustMonth.setText(list.get(position).getFldMonth().replace("total (", "Total\n("));
                holder.binding.lasttolastyr.setText(currencyFormatter(list.get(position).getMonth().getLastToYear()));
                Log.d("YearlyTotalval_last2", currencyFormatter(list.get(position).getMonth().getLastToYear()));
                holder.binding.lastyrs.setText(currencyFormatter(list.get(position).getMonth().getLastYear()));
                Log.d("YearlyTotalval_last_1", currencyFormatter(list.get(position).getMonth().getLastYear()));
                holder.binding.currentyrs.setText(currencyFormatter(list.get(position).getMonth().getCurrentYear()));
                Log.d("YearlyTotalval_current", currencyFormatter(list.get(position).getMonth().getCurrentYear()));
            } else {
                holder.binding.tvcustMonth.setText(list.get(position).getFldMonth());
                holder.binding.lasttolastyr.setText(currencyFormatter(list.get(position).getMonth().getLastToYear()));
                holder.binding.lastyrs.setText(currencyFormatter(list.get(position).getMonth().getLastYear()));
                holder.binding.currentyrs.setText(currencyFormatter(list.get(position).getMonth().getCurrentYear()));
            }

            // Here the last-year cell is green when it exceeds the year before, and the
            // current-year cell is green when it exceeds last year; ties fall to red in both, so
            // 300 and 300 give red.
            if (list.get(position).getMonth().getLastToYear() < list.get(position).getMonth().getLastYear()) {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            if (list.get(position).getMonth().getCurrentYear() > list.get(position).getMonth().getLastYear()) {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.red));
            }

            // The zero overrides run last, so a month with no purchases shows dark gray instead of
            // red.
            if (list.get(position).getMonth().getLastYear() == 0) {
                holder.binding.lastyrs.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
            if (list.get(position).getMonth().getCurrentYear() == 0) {
                holder.binding.currentyrs.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
        }
    }

    /**
     * Keeps only the characters that Character.isLetter accepts, in their order; "ab1 c2" gives
     * "abc" and an empty input gives an empty string, while a null value throws at value.length().
     */
    public String extractLetters(String value) {
        String valString = "";
        int i = 0;

        while (i < value.length()) {
            if (Character.isLetter(value.charAt(i))) {
                valString += value.charAt(i);
            }
            i++;
        }
        return valString;
    }

    /**
     * Formats an amount in the en-IN currency style with an empty symbol, so digits use Indian
     * grouping with two decimals, such as 1234567 becoming "12,34,567.00"; a new formatter is
     * built on every call.
     */
    public String currencyFormatter(Integer value) {
        Locale locale = new Locale("en", "IN");

        DecimalFormat formater = (DecimalFormat) DecimalFormat.getCurrencyInstance(locale);
        // The symbols are a separate object, so they must be edited and then set back on the
        // formatter; editing them alone would not change its output.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);

        symbols.setCurrencySymbol("");
        formater.setDecimalFormatSymbols(symbols);

        return formater.format(value);
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return list != null ? list.size() : 0;
    }
}
