/*
 * Sizes an image view so its height keeps the drawable's aspect ratio at the width the parent
 * offers, and measures normally when there is no usable drawable.
 */
package com.ralralix.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** An ImageView whose height follows its drawable's aspect ratio for the width it is given. */
public class ResizableImageView extends ImageView {

	public ResizableImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// A width of zero would divide by zero, and a negative one, such as -1 for no intrinsic
		// size, gives no ratio.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For example, width 300 with a 200 x 100 drawable gives 300 * 100 / 200 = 150, and
		// integer division drops any fraction.
		int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
		setMeasuredDimension(width, height);
	}
}
