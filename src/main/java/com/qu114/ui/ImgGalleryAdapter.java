/*
 * Feeds a gallery in ImgSwitchActivity with one ImageView per URL. Each getView asks the
 * activity's BitmapCache for the bitmap and passes an ImgLoadCallback. A bitmap that comes back at
 * once is stretched to 600 by 600 pixels before it is shown. The adapter keeps its working bitmaps
 * in the activity's firstBitmap and secondBitmap fields rather than in fields of its own.
 */
package com.qu114.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.qu114.util.BitmapCache;

import java.util.List;

public final class ImgGalleryAdapter extends BaseAdapter {
   final ImgSwitchActivity activity;
   Context context;
   List<String> urls;

   public ImgGalleryAdapter(ImgSwitchActivity act, List urls, Context context) {
      this.activity = act;
      this.urls = urls;
      this.context = context;
      // Building the adapter replaces the activity's cache with a new BitmapCache.
      activity.cache = new BitmapCache();
   }

   @Override
   public final int getCount() {
      // A null URL list counts as an empty gallery.
      return urls != null ? urls.size() : 0;
   }

   @Override
   public final Object getItem(int position) {
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A new ImageView is made on every call; convertView is not reused.
      ImageView imageView = new ImageView(context);
      
      activity.secondBitmap = activity.cache.loadBitmap(imageView, urls.get(position), new ImgLoadCallback(this));

      if(activity.secondBitmap != null) {
         int sw = activity.secondBitmap.getWidth();
         int sh = activity.secondBitmap.getHeight();
         Matrix matrix = new Matrix();
         // Width and height are scaled separately, so the aspect ratio is not kept. For example, a
         // 300 by 200 bitmap gets factors 2.0 and 3.0 and becomes 600 by 600.
         float scale_w = (float)600 / (float)sw;
         float scale_h = (float)600 / (float)sh;

         matrix.postScale(scale_w, scale_h);
         activity.firstBitmap = Bitmap.createBitmap(activity.secondBitmap, 0, 0, sw, sh, matrix, true);
         imageView.setImageDrawable(new BitmapDrawable(activity.firstBitmap));
         imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
         // Layout params are set only when a bitmap came back at once. An image delivered later
         // through ImgLoadCallback is set as it is, without the scaling above.
         imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
      }

      return imageView;
   }
}
