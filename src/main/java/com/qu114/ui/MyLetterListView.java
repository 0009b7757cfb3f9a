/*
 * Draws a vertical strip of index letters and reports the letter under the finger through
 * IndexChangeListener as it is pressed or dragged. The touch position is mapped to an index into
 * letters, the selection is kept in selectedIndex and pressed, and onDraw paints a red background
 * while the strip is pressed.
 */
package com.qu114.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条
 *
 */
public class MyLetterListView extends View {

	IndexChangeListener listener;
	/**
	 * The array has 28 entries, with "#" appearing twice. Index 0 is never reported, because the
	 * touch code accepts only indices above 0.
	 */
	String[] letters = { "#", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			 "Y", "Z" };

	int selectedIndex = -1;
	Paint paint = new Paint();
	boolean pressed = false;

	/**
	 * 设置字母变化的监听器
	 * 
	 * @param listener
	 */
	public final void setOnLetterChangeListener(IndexChangeListener listener) {
		// 为this设置监听器
		this.listener = listener;
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLetterListView(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelectedIndex = selectedIndex;
		final IndexChangeListener listener = this.listener;
		// calc index of array - 点在哪个字母上
		final int letterIndex = (int) (y / getHeight() * letters.length);

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			pressed = true;
			// Without a listener, no letter is ever selected.
			if (oldSelectedIndex != letterIndex && listener != null) {
				if (letterIndex > 0 && letterIndex < letters.length) {
					listener.onLetterChanged(letters[letterIndex]);
					// new value
					selectedIndex = letterIndex;
					invalidate();
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (oldSelectedIndex != letterIndex && listener != null) {
				if (letterIndex > 0 && letterIndex < letters.length) {
					listener.onLetterChanged(letters[letterIndex]);
					selectedIndex = letterIndex;
					invalidate();
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			pressed = false;
			selectedIndex = -1;
			invalidate();
			break;
		}
		// Returning true without calling super consumes every event here, so onTouchEvent is not
		// reached through this path.
		return true;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed) {
			// 按下颜色
			canvas.drawColor(Color.parseColor("#f61420"));
		}
		int height = getHeight();
		int width = getWidth();
		// 单独一项高度
		int singleHeight = height / letters.length;

		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.WHITE);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#ffffff"));
				paint.setFakeBoldText(true);
			}
			// 测量字符串
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			// Integer division makes each slot height / 28 pixels tall, and the text baseline sits
			// at the bottom of slot i. With a height of 560, that is 20 * (i + 1).
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Resetting the paint clears a selected letter's bold setting before the next letter
			// is drawn.
			paint.reset();
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
