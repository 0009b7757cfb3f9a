/*
 * Shows CityList's clear button while the search input holds text and hides it when the input is
 * empty; only afterTextChanged acts, and it reads the field itself rather than the Editable it is
 * given.
 */
package com.qu114.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CityListTextWatcher implements TextWatcher {

    final CityList activity;

    CityListTextWatcher(CityList activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (activity.searchInput.getText().toString() != null && !activity.searchInput.getText().toString().equals("")) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row does not shift as
            // text comes and goes.
            activity.clearButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

}
