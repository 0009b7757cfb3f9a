/*
 * Opens the site's home page in whatever app handles an ACTION_VIEW of that address, which is
 * usually a browser.
 */
package com.qu114.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WebsiteOpenListener implements View.OnClickListener {
    final MoreActivity activity;
    
    WebsiteOpenListener(MoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("http://www.classifieds.example");
        // The address is a fixed constant, so the link does not depend on the city code or the
        // activity's state.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
    
}
