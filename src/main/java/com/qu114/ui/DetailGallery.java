package com.qu114.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class DetailGallery extends Gallery
{

    public DetailGallery(Context context)
    {
        super(context);
    }

    public DetailGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DetailGallery(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    // A fling moves by one item, as a left/right d-pad key press would
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // A rightward swipe goes to the previous item.
        if(e2.getX() > e1.getX())
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        else
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        // Consuming the fling means the gallery never scrolls on by momentum.
        return true;
    }
}
