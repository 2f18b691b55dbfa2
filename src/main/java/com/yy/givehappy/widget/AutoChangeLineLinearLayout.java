package com.yy.givehappy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * Lays children out left to right and starts a new row once a child's right edge, after the left
 * padding and the 5px gaps, reaches the available width.
 */
public class AutoChangeLineLinearLayout extends LinearLayout {

	private class Position{  
        int left, top, right, bottom;  
    }  
	
	int mLeft, mTop,mRight,mBottom;
	/**
	 * This maps each child view to its computed Position. onLayout places only children found
	 * here.
	 */
	Hashtable map = new Hashtable();

	public AutoChangeLineLinearLayout(Context context) {
		super(context);
	}
	
	public AutoChangeLineLinearLayout(Context context, int width,int height) {
		super(context);
	}

	public AutoChangeLineLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LinearLayout.LayoutParams(0,0);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {  
	    int childCount = this.getChildCount();  
	    for (int i=0; i< childCount; ++i) {  
	        View childView = this.getChildAt(i);  
	        Position p = (Position) map.get(childView);  
	        if (p != null) {  
	            childView.layout(p.left, p.top, p.right, p.bottom);  
	        }  
	    }  
	}  

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w=MeasureSpec.getSize(widthMeasureSpec);
		int count=getChildCount();
		mLeft=0;
		mRight=0;
		mTop=5;
		mBottom=0;
		int rowStart=0;
		// maxBottom is the lowest bottom so far; a new row starts 5px below it.
		int maxBottom=0;
		for(int i=0;i<count;i++)
		{
			View v=getChildAt(i);
			// A zero spec is UNSPECIFIED, so each child takes its natural size.
			v.measure(0, 0);
			Position p=new Position();
			// i-rowStart is the child's index within its row, and rowStart is the index of the row's
			// first child.
			mLeft=getPosition(i-rowStart,i);
	        mRight=mLeft+v.getMeasuredWidth();  
	        if (mRight>=w-getPaddingRight()) {
	            mLeft=getPaddingLeft();
	            mRight=mLeft+v.getMeasuredWidth();  
	            mTop= maxBottom+5;
				rowStart=i;
			}
	        mBottom=mTop+v.getMeasuredHeight();  
	        maxBottom=Math.max(maxBottom,mBottom);
	        p.left=mLeft;
	        p.top=mTop+3;
	        p.right=mRight;  
	        p.bottom=mBottom;  
	        map.put(v,p);
		}
		// The measured height is the last child's bottom, which is 0 when there are no children.
		this.setMeasuredDimension(w, mBottom);  
	}  
	
	/**
	 * Example: with paddingLeft 10 and earlier widths 40 and 60, the third child's left is
	 * 10+40+5+60+5=120.
	 */
	public int getPosition(int i,int childIndex)
	{
		if(i>0)
		{
			View v=getChildAt(childIndex-1);
			return getPosition(i-1,childIndex-1)+v.getMeasuredWidth()+5;
		}
		else
		{
			return this.getPaddingLeft();
		}
	}
}
