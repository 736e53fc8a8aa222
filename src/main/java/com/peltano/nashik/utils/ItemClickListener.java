package com.peltano.nashik.utils;

/**
 * Row taps of the report and festival lists, reported by adapter position.
 */
public interface ItemClickListener {
    void onItemClickListener(int position);
}
