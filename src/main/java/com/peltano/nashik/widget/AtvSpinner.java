/*
 * Dropdown-only picker built on an autocomplete text view that remembers the last item chosen from
 * its adapter. Every item-click listener set on it is wrapped so the position and adapter item are
 * recorded before the caller's listener runs. Constructors install a logging default so selection
 * is tracked even without a caller listener; removeSelection resets both values and clears the
 * text.
 */
package com.peltano.nashik.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AtvSpinner<T> extends AppCompatAutoCompleteTextView {
    private static final String TAG = "AtvSpinner";

    /**
     * -1 means nothing is selected, both at start and after removeSelection.
     */
    private int selectedItemPos = -1;
    private T selectedItem;

    public AtvSpinner(Context context) {
        super(context);
        initDefaultSettings();
    }

    public AtvSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultSettings();
    }

    public AtvSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultSettings();
    }

    private void initDefaultSettings() {
        // Input type TYPE_NULL stops typing, so the field only takes values from the dropdown.
        setInputType(InputType.TYPE_NULL);
        // Goes through the overridden setter, so this default listener is wrapped and still
        // records selections.
        initClickListener();
    }

    private void initClickListener() {
        setOnItemClickListener((parent, view, position, id) -> {
            Log.i(TAG, "onItemClick: Default click");
        });
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Each call replaces the previous wrapper, so only the latest listener runs.
        super.setOnItemClickListener((parent, view, position, id) -> {
            selectedItemPos = position;
            // Reads from whatever adapter is set at click time, so that adapter must hold items of
            // type T.
            selectedItem = (T) getAdapter().getItem(position);

            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    /**
     * Returns the selected item position
     * @return position of selected item
     */
    public int getSelectedItemPos() {
        return selectedItemPos;
    }

    /**
     * Returns the selected item
     * @return selected item
     */
    public T getSelectedItem() {
        return selectedItem;
    }

    /**
     * Removes the previously selected item
     */
    public void removeSelection() {
        selectedItemPos = -1;
        selectedItem = null;
        // Clearing the text does not fire the item-click wrapper, so the reset values stay reset.
        getText().clear();
    }

}
