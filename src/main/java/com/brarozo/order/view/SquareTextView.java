/*
 * Text view that always measures itself square by passing the same exact size for both width and
 * height.
 */
package com.brarozo.order.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

class SquareTextView extends AppCompatTextView {

	SquareTextView(final Context context) {
		this(context, null);
	}

	SquareTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	SquareTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

		int chosenDimension;
		// Width wins when it is fixed and positive, or when height is not a usable fixed size and
		// width is smaller; otherwise height wins. For example, width EXACTLY 100 with height
		// AT_MOST 300 gives 100x100, and width AT_MOST 300 with height EXACTLY 80 gives 80x80.
		if ((widthMode == View.MeasureSpec.EXACTLY && widthSize > 0) ||
				(heightMode != View.MeasureSpec.EXACTLY || heightSize <= 0) && (widthSize < heightSize)) {
			chosenDimension = widthSize;
		} else {
			chosenDimension = heightSize;
		}

		// Both axes get the same EXACTLY spec, so the parent's limit on the losing axis is
		// ignored.
		final int chosenMeasureSpec = View.MeasureSpec.makeMeasureSpec(chosenDimension, View.MeasureSpec.EXACTLY);
		super.onMeasure(chosenMeasureSpec, chosenMeasureSpec);
	}
}
