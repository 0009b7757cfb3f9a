/*
 * Puts a bitmap that has finished loading into the ImageView it was requested for, with no
 * scaling; the adapter field holds the ImgGalleryAdapter that created the callback.
 */
package com.qu114.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qu114.util.BitmapCallback;

final class ImgLoadCallback implements BitmapCallback {
   final ImgGalleryAdapter adapter;

   ImgLoadCallback(ImgGalleryAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onBitmapLoaded(ImageView view, Bitmap bitmap) {
      view.setImageBitmap(bitmap);
   }
}
