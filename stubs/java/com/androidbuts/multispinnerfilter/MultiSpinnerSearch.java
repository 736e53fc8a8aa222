/*
 * Stand-in for com.androidbuts.multispinnerfilter.MultiSpinnerSearch (multispinnerfilter; no
 * registry here serves it). A small working replacement: a spinner whose tap opens a multi-choice
 * dialog over the items (read when the dialog opens, so a list filled later shows up), with OK and
 * a clear button. On closing, the listener gets the ticked items and the spinner shows their
 * names, or the hint when none is ticked. The library's search box, select-all button and row
 * colours are not reproduced: their setters are accepted and change nothing.
 */
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends AppCompatSpinner {
    private List<KeyPairBoolData> items = new ArrayList<>();
    private MultiSpinnerListener listener;
    private String hintText = "";
    private String clearText = "Clear";
    private String emptyTitle = "";

    public MultiSpinnerSearch(Context context) {
        super(context);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchEnabled(boolean searchEnabled) {
    }

    public void setSearchHint(String searchHint) {
    }

    public void setShowSelectAllButton(boolean showSelectAllButton) {
    }

    public void setColorSeparation(boolean colorSeparation) {
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        showSelection();
    }

    public void setClearText(String clearText) {
        this.clearText = clearText;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    /**
     * Keeps items itself, not a copy, so later additions to the list are offered too.
     */
    public void setItems(List<KeyPairBoolData> items, MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    @Override
    public boolean performClick() {
        if (items.isEmpty()) {
            new AlertDialog.Builder(getContext()).setTitle(emptyTitle).setPositiveButton(android.R.string.ok, null).show();
            return true;
        }
        String[] names = new String[items.size()];
        boolean[] ticked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            ticked[i] = items.get(i).isSelected();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(hintText)
                .setMultiChoiceItems(names, ticked, (dialog, which, isChecked) -> items.get(which).setSelected(isChecked))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> deliver())
                .setNeutralButton(clearText, (dialog, which) -> {
                    for (KeyPairBoolData item : items) {
                        item.setSelected(false);
                    }
                    deliver();
                })
                .show();
        return true;
    }

    private void deliver() {
        showSelection();
        if (listener != null) {
            listener.onItemsSelected(getSelectedItems());
        }
    }

    private List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selected = new ArrayList<>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void showSelection() {
        List<String> names = new ArrayList<>();
        for (KeyPairBoolData item : getSelectedItems()) {
            names.add(item.getName());
        }
        String text = names.isEmpty() ? hintText : TextUtils.join(", ", names);
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }
}
