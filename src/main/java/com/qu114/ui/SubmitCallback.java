/*
 * Updates the feedback form around a submit request. It shows the loading bar while the request
 * runs, and when the reply arrives it shows a toast and clears the fields on success.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.Toast;

import com.qu114.request.FeedbackListener;

final class SubmitCallback implements FeedbackListener {

    final SuggestionActivity activity;

    SubmitCallback(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(String result) {

        activity.loadingBar.setVisibility(View.GONE);
        // Any reply that contains the character "1" counts as success. Only then are the five
        // input fields cleared, so the user can retry a failed submit without typing again.
        if (result.contains("1")) {
            Toast.makeText(activity.getApplicationContext(), "提交成功！", Toast.LENGTH_SHORT).show();
            activity.contactEdit.setText("");
            activity.contentEdit.setText("");
            activity.nicknameEdit.setText("");
            activity.emailEdit.setText("");
            activity.mobileEdit.setText("");
        } else {
            Toast.makeText(activity.getApplicationContext(), "提交失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
