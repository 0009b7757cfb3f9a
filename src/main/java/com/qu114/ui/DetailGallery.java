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

    public DetailGallery(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public DetailGallery(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
    }

    // A fling moves by one item, as a left/right d-pad key press would
    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // A rightward swipe goes to the previous item.
        if(motionevent1.getX() > motionevent.getX())
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        else
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        // Consuming the fling means the gallery never scrolls on by momentum.
        return true;
    }
}
