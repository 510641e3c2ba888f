/*
 * An EditText that turns a tap on its right or left compound drawable into a call to a separately
 * set click listener. Every touch event still passes to the normal EditText handling.
 */
package com.drabetix.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClickableIconEditText extends EditText {
	private OnClickListener leftClickListener;
	private OnClickListener rightClickListener;
	
	public ClickableIconEditText(final Context context) {
	    this(context, null);
	}

	public ClickableIconEditText(final Context context, final AttributeSet attrs) {
	    this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClickableIconEditText(final Context context, final AttributeSet attrs, final int defStyle) {
	    super(context, attrs, defStyle);
	    initialize();
	}

	private void initialize() {
	    final Drawable[] drawables = this.getCompoundDrawables();
	    if (drawables == null) {
	    }
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
	    // Only the finger-up event is tested, so just the position where the finger lifts decides
	    // a click. The event then still reaches super.onTouchEvent, so the field keeps its normal
	    // text behavior.
	    if (event.getAction() == MotionEvent.ACTION_UP) {
	    		Drawable[] drawables = getCompoundDrawables();
	        if (drawables!=null && drawables[2] != null) {
	    		float x = event.getX();
	    	    float y = event.getY();
	    	    // The right icon's hit area is the horizontal band between the total right padding
	    	    // (icon plus padding) and the plain right padding, inside the vertical padding.
	    	    // The left icon is tested only when there is no right icon.
	    	    boolean clicked = x >= this.getWidth() - this.getTotalPaddingRight() && x <= this.getWidth() - this.getPaddingRight() && y >= this.getPaddingTop() && y <= this.getHeight() - this.getPaddingBottom();
	    		
	    	    if (clicked && this.rightClickListener != null) {
    					this.rightClickListener.onClick(this);
	        		}	        	
	        } else if (drawables!=null && drawables[0] != null) {
	        	   float x = event.getX();
	    	    float y = event.getY();
	    	    boolean clicked = x >= this.getPaddingLeft() && x <= this.getTotalPaddingLeft() && y >= this.getPaddingTop() && y <= this.getHeight() - this.getPaddingBottom();
	    	    if (clicked && this.leftClickListener != null) {
		   				this.leftClickListener.onClick(this);
		       	}	        	 
	        }  
	    }
	    return super.onTouchEvent(event);
	}

	public void setLeftClickListener(final OnClickListener listener) {
	    this.leftClickListener = listener;
	}
	
	public void setRightClickListener(final OnClickListener listener) {
	    this.rightClickListener = listener;
	}

}
