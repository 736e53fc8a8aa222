/*
 * Supplies Doctor entries to a filterable list widget from a list the adapter owns, with a Filter
 * that returns every stored entry instead of matching the typed text against them.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.peltano.nashik.model.Doctor;

import java.util.ArrayList;
import java.util.List;

public class DoctorsSuggestAdapter extends ArrayAdapter<Doctor> implements Filterable {
    private List<Doctor> doctorList = new ArrayList<>();

    public DoctorsSuggestAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Clears and refills the owned list, so the adapter keeps no reference to the caller's list.
     */
    public void setData(List<Doctor> doctorList){
        this.doctorList.clear();
        this.doctorList.addAll(doctorList);
    }

    @Override
    public int getCount() {
        return doctorList.size();
    }

    @Override
    public Doctor getItem(int i) {
        return doctorList.get(i);
    }

    /**
     * Does the same lookup as getItem, and an out-of-range index throws IndexOutOfBoundsException
     * from the list.
     */
    public Doctor getObject(int i) {
        return doctorList.get(i);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults=new FilterResults();
                if(charSequence !=null){

                    filterResults.values=doctorList;
                    filterResults.count=doctorList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // An empty list or a null constraint leads to notifyDataSetInvalidated; otherwise
                // notifyDataSetChanged redraws with whatever setData last stored.
                if(results !=null && results.count>0){
                    notifyDataSetChanged();
                }else{
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
