/*
 * Binds chemist surveys into rows showing the survey name and submitted date, and reports a tap on
 * a row's view label through OnItemClick. getFilter runs a case-insensitive survey-name match over
 * fullList, and publishResults replaces list and redraws. The click handler reads list, so it
 * follows the filtered rows.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.ChemistSurvey;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists submitted chemist surveys and filters them by survey name. fullList keeps the
 * constructor's list for each new search.
 */
public class ListSurveyAdapter extends RecyclerView.Adapter<ListSurveyAdapter.MyViewHolder> implements Filterable {

    /**
     * Rows shown now; each filter result replaces it.
     */
    private List<ChemistSurvey> list;
    /**
     * Same reference as the constructor's list. Every query starts from it, so searches never
     * narrow an earlier result.
     */
    private List<ChemistSurvey> fullList;
    private Context context;
    private OnItemClick listener;

    /**
     * Receives the survey behind the tapped view label.
     */
    public interface OnItemClick {
        void onViewClick(ChemistSurvey chemistSurvey);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtSurveyName, txtView, txtSurveyDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSurveyName = itemView.findViewById(R.id.txtSurveyName);
            txtView = itemView.findViewById(R.id.txtView);
            txtSurveyDate = itemView.findViewById(R.id.txtSurveyDate);

            // The listener is set once per holder and looks up the item at tap time through
            // getAdapterPosition. It therefore returns the row's current survey after recycling or
            // filtering.
            txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onViewClick(list.get(getAdapterPosition()));
                }
            });
        }
    }

    public ListSurveyAdapter(Context context, List<ChemistSurvey> list, OnItemClick listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chemist_survey, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChemistSurvey chemistSurvey = list.get(position);
        holder.txtSurveyName.setText(chemistSurvey.getFldSurveyName());
        holder.txtSurveyDate.setText(chemistSurvey.getSubmittedDate());
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when list is null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<ChemistSurvey> result = fullList;
                // An empty query restores fullList; otherwise the matches keep their order. For
                // example, "stock" keeps both "Stock Check" and "Overstock Review".
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<ChemistSurvey> filteredList = new ArrayList<>();
                    for (ChemistSurvey survey : result) {
                        // match on survey name, ignoring case
                        String surveyName = survey.getFldSurveyName().toLowerCase();
                        if (surveyName.contains(charString.toLowerCase())) {
                            filteredList.add(survey);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces list and redraws all rows.
                list = (ArrayList<ChemistSurvey>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
