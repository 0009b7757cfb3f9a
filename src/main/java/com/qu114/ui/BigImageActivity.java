/*
 * Full-screen image pager for the URLs passed in the launching intent's "imagelist" extra.
 * onCreate builds one ImageView per URL from the bitmap that BitmapCache returns, passing a
 * BigImageLoadListener for that load. It then reveals one page-indicator dot per image for one to
 * four images. Finally it attaches a ViewPager to a BigImagePagerAdapter and a
 * BigImagePageChangeListener, each given this activity.
 */
package com.qu114.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.qu114.R;
import com.qu114.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends Activity
{

    /**
     * Created in onCreate and used for every URL in the list.
     */
    private BitmapCache imageLoader;
    private BigImagePagerAdapter pagerAdapter;
    /**
     * Holds only the bitmap returned for the last URL in the loop.
     */
    private Bitmap currentBitmap;
    private Button backButton;
    ViewPager viewPager;
    /**
     * Pages in URL order; filled completely before the pager adapter is created.
     */
    List<ImageView> imageViews;
    ArrayList<View> dots;
    int currentPage = 0;

    public BigImageActivity()
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.main_bigimage);
        backButton = (Button)findViewById(R.id.back_bigimage);
        backButton.setOnClickListener(new FinishClickListener(this));
        imageLoader = new BitmapCache();
        // The launching intent must carry the "imagelist" extra, because getExtras() returns null
        // when an intent has no extras.
        ArrayList<String> imageUrls = getIntent().getExtras().getStringArrayList("imagelist");
        imageViews = new ArrayList();
        for(int i = 0; i < imageUrls.size(); i++)
        {
            ImageView imageView = new ImageView(getApplicationContext());
            String url = imageUrls.get(i);
            // Whatever loadBitmap returns right away is wrapped at once; the view and listener are
            // passed with the URL.
            currentBitmap = imageLoader.loadBitmap(imageView, url, new BigImageLoadListener(this));
            imageView.setImageDrawable(new BitmapDrawable(currentBitmap));
            imageViews.add(imageView);
        }

        dots = new ArrayList();
        View dot0 = findViewById(R.id.dot_0);
        View dot1 = findViewById(R.id.dot_1);
        View dot2 = findViewById(R.id.dot_2);
        View dot3 = findViewById(R.id.dot_3);
        dots.add(findViewById(R.id.dot_0));
        dots.add(findViewById(R.id.dot_1));
        dots.add(findViewById(R.id.dot_2));
        dots.add(findViewById(R.id.dot_3));
        // Dots are made visible only for one to four images; with zero or more than four images,
        // no dot is shown here.
        switch(imageViews.size())
        {
        case 1:
            dots.add(findViewById(R.id.dot_0));
            dot0.setVisibility(View.VISIBLE);
            break;

        case 2:
            dots.add(findViewById(R.id.dot_0));
            dots.add(findViewById(R.id.dot_1));
            dot0.setVisibility(View.VISIBLE);
            dot1.setVisibility(View.VISIBLE);
            break;

        case 3:
            dots.add(findViewById(R.id.dot_0));
            dots.add(findViewById(R.id.dot_1));
            dots.add(findViewById(R.id.dot_2));
            dot0.setVisibility(View.VISIBLE);
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            break;

        case 4:
            dots.add(findViewById(R.id.dot_0));
            dots.add(findViewById(R.id.dot_1));
            dots.add(findViewById(R.id.dot_2));
            dots.add(findViewById(R.id.dot_3));
            dot0.setVisibility(View.VISIBLE);
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            break;

        default:
            break;
        }
        // The adapter is attached only after imageViews is filled.
        viewPager = (ViewPager)findViewById(R.id.vp);
        pagerAdapter = new BigImagePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new BigImagePageChangeListener(this));
    }
}
