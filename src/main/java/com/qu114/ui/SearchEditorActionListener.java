/*
 * Starts a search for the current input on any editor action, whatever the action id or key event,
 * and leaves the reply to SearchEnterCallback.
 */
package com.qu114.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.qu114.request.SoSearchTask;

/**
 * 输入搜索框的监听重写
 *
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView view,
                                        final int actionId,
                                        final KeyEvent eve) {
        new SoSearchTask(new SearchEnterCallback(this)).execute(activity.searchInput.getText().toString());
        // Returning false lets the default editor action handling run as well.
        return false;
    }

}
