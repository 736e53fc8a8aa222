/*
 * Stand-in for com.androidbuts.multispinnerfilter.MultiSpinnerListener (multispinnerfilter; no
 * registry here serves it): receives the ticked choices when the chooser closes.
 */
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface MultiSpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
