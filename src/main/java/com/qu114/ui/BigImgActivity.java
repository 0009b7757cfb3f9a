/*
 * Shows a single image, read from the app's assets under the name in the intent's "imageName"
 * extra, in one ImageView.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.qu114.R;

import java.io.IOException;
import java.io.InputStream;

public class BigImgActivity extends Activity
{

    private ImageView imageView;

    public BigImgActivity()
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.img);
        imageView = (ImageView)findViewById(R.id.waterfall_image);
        String imageName = getIntent().getStringExtra("imageName");
        AssetManager assets = getAssets();
        // If opening or decoding fails, bitmap stays null and the view gets null, so no image is
        // shown.
        Bitmap bitmap = null;
        try
        {
            InputStream in = assets.open(imageName);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);
    }
}
