package com.qu114.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 带回弹效果的自定义ListView
 *
 */
public class MyListView extends ListView implements Runnable {  
 
    /**
     * Zero means no drag anchor. DOWN sets the anchor whenever no bounce is running, and UP with
     * no offset clears it back to zero.
     */
    private float touchStartY = 10; 
    private int offset = 0, speed = 5;  
    private boolean bouncingUp = false; 
  
    public MyListView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    public MyListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    public MyListView(Context context) {  
        super(context);  
    }  
  
    public boolean onTouchEvent(MotionEvent event) {  
        switch (event.getAction()) {  
        case MotionEvent.ACTION_DOWN:  
            if (offset == 0) {  
                touchStartY = event.getY();  
                return true;  
            }  
            break;  
        case MotionEvent.ACTION_UP:  
            if (offset != 0) { 
                speed = 1;  
                // Records which side of zero the bounce starts on, so run() knows when it has
                // crossed.
                bouncingUp = (offset >= 0);  
                post(this); 
                return true;  
            } else {  
                touchStartY = 0;  
                offset = 0;  
            }  
            break;  
        case MotionEvent.ACTION_MOVE:  
            if (touchStartY != 0) {  
                // Positive when dragging up, negative when dragging down.
                offset = (int) (touchStartY - event.getY());  
                // && binds tighter than ||. This is either pulling down at the very top or pulling
                // up at the last item. An empty list counts as being at the top.
                if (offset < 0 && getFirstVisiblePosition() == 0  
                        && (getChildAt(0) == null || getChildAt(0).getTop() == 0) || offset > 0  
                        && getLastVisiblePosition() == getCount() - 1) {  
                    // Half the drag distance: a 100px drag scrolls 50px.
                    offset /= 2;  
                    scrollTo(0, offset); 
                    return true; 
                }  
            }  
            // Any other move drops the offset so UP does not start a bounce.
            offset = 0; 
            break;  
        }  
        return super.onTouchEvent(event);  
    }  
  
    /**
     * Steps toward zero every 10 ms with a growing step. For example, offset 50 goes 49, 47, 44,
     * 40 and so on until it crosses zero, then snaps to 0.
     */
    public void run() { 
        // 每一步向0靠近，步长逐渐加大
        if (offset > 0) {  
            offset -= speed; 
        } else {  
            offset += speed;  
        }  
        scrollTo(0, offset);  
        if ((bouncingUp && offset <= 0) || (!bouncingUp && offset >= 0)) {  

            scrollTo(0, 0);  
            offset = 0;  
            touchStartY = -10;  
        } else {  
            speed++;  
            postDelayed(this, 10);  
        }  
    }  
}
