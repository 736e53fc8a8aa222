/*
 * Supplies product suggestions to an AdapterView from a list the caller loads through setData,
 * drawing each row as "name(unit)" on alternating row colours. getCount and getItem read the
 * adapter's own listProduct instead of ArrayAdapter's internal storage. The filter does not narrow
 * anything: for any non-null text it reports the whole current list. So the widget shows whatever
 * setData last loaded.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.ProductSearch;

import java.util.ArrayList;
import java.util.List;

public class ProductSuggestAdapter extends ArrayAdapter<ProductSearch> implements Filterable {
    private List<ProductSearch> listProduct;
    private Context context;
    /**
     * The layout resource given to the constructor; getView inflates it and casts its root to
     * TextView, so that layout's root must be a TextView.
     */
    private int id;

    public ProductSuggestAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
        id = textViewResourceId;
        listProduct = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list. No
     * change notification is sent here, so rows change on the next filter publish or redraw.
     */
    public void setData(List<ProductSearch> listProduct) {
        this.listProduct.clear();
        this.listProduct.addAll(listProduct);
    }

    @Override
    public int getCount() {
        return listProduct.size();
    }

    @Override
    public ProductSearch getItem(int position) {
        return listProduct.get(position);
    }

    public ProductSearch getObject(int position) {
        return listProduct.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, so publishResults invalidates the data; any
                // other text, even an empty one, reports the full list.
                if (constraint != null) {
                    filterResults.values = listProduct;
                    filterResults.count = listProduct.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(id, null);
        }
        TextView textview = (TextView) convertView;
        ProductSearch product = getItem(position);
        if (product != null) {
            // For example, name "Tab A" with unit "Strip" is shown as "Tab A(Strip)".
            textview.setText(String.format("%s(%s)", listProduct.get(position).getFldProdName(), listProduct.get(position).getFldUnitMeasure()));

            textview.setTextColor(context.getResources().getColor(R.color.black));
            // Even positions use row2 and odd positions use row1, so the top row is row2.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.row2));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.row1));
            }
        }
        return convertView;
    }
}
