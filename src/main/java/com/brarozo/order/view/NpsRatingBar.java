/*
 * Shows eleven tappable labels, 0 to 10, inside a rounded outline, and keeps at most one of them
 * activated. A tap moves the activated state from the previous label to the tapped one and stores
 * its value in selectedIndex. Only that value is saved and restored; the constructor rebuilds the
 * labels each time.
 */
package com.brarozo.order.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class NpsRatingBar extends LinearLayout {

	/**
	 * Keyed by label value, so a lookup with -1 or any value outside 0 to 10 returns null.
	 */
	private final SparseArray<View> ratingItems = new SparseArray<>();

	private int selectedIndex = -1;

	public NpsRatingBar(final Context context) {
		this(context, null);
	}

	public NpsRatingBar(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NpsRatingBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Label 9 starts selected in the layout editor preview. This must run before
		// createRatingItems, which reads selectedIndex to set each label's initial activated
		// state.
		if (this.isInEditMode()) {
			this.selectedIndex = 9;
		}

		this.createRatingItems();
	}


	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		return new SavedState(superState, this.selectedIndex);
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		final SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());

		// On restore, selectedIndex is normally still -1, so selectRating only activates the
		// restored label and has nothing to deactivate.
		this.selectRating(ss.position);
	}

	private synchronized void createRatingItems() {
		// Runs 11 times, values 0 through 10 inclusive. The equal weight of 1 on each label splits
		// the leftover width evenly among them.
		for (int i = 0; i <= 10; i++) {
			final TextView item = new SquareTextView(this.getContext());
			item.setText(String.valueOf(i));
			item.setGravity(Gravity.CENTER);
			item.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
			item.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.nps_rating_single_item_text_color));
			item.setTypeface(item.getTypeface(), Typeface.BOLD);
			item.setBackgroundResource(R.drawable.nps_rating_bar_single_item_background);
			// The activated flag marks the selected label, and the colour state list and
			// background are applied so that they can draw that state.
			if (i == this.selectedIndex) {
				item.setActivated(true);
			} else {
				item.setActivated(false);
			}
			item.setOnClickListener(new RatingClickListener(i));
			this.ratingItems.put(i, item);
			this.addView(item);
		}
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		final GradientDrawable backgroundDrawable = new GradientDrawable();
		backgroundDrawable.setColor(Color.TRANSPARENT);
		// Half the height makes the ends fully round; for example, a 48 px tall bar gets a 24 px
		// radius.
		backgroundDrawable.setCornerRadius(h / 2f);
		// 1 dp is converted to pixels and truncated by the cast; for example, it becomes 3 px at a
		// density of 3.0.
		backgroundDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.getResources().getDisplayMetrics()), ContextCompat.getColor(this.getContext(), R.color.greyish));

		this.setBackground(backgroundDrawable);
	}

	private synchronized void selectRating(final int index) {
		// The old value is read before it is overwritten, so the old label is deactivated first.
		// Selecting the current label again deactivates and then reactivates it. A value with no
		// label is still stored, but then no label shows as selected.
		final View oldItem = this.ratingItems.get(this.selectedIndex);
		if (oldItem != null) {
			oldItem.setActivated(false);
		}

		final View item = this.ratingItems.get(index);
		if (item != null) {
			item.setActivated(true);
		}

		this.selectedIndex = index;
	}

	@SuppressWarnings ("unused")
	public int getSelectedRating() {
		// Returns -1 when nothing is selected. Otherwise it returns the label, 0 to 10.
		return this.selectedIndex;
	}

	/**
	 * writeToParcel and the Parcel constructor must handle the parent state first and then the
	 * value, in the same order.
	 */
	private static class SavedState extends BaseSavedState {
		final int position;

		SavedState(final Parcelable superState, final int currentPosition) {
			super(superState);
			this.position = currentPosition;
		}

		SavedState(final Parcel in) {
			super(in);
			this.position = in.readInt();
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(final Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(final int size) {
				return new SavedState[size];
			}
		};

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
		}

		@Override
		public String toString() {
			return "SavedState{" +
					"currentPosition=" + this.position +
					'}';
		}
	}

	private class RatingClickListener implements OnClickListener {
		private final int position;

		RatingClickListener(final int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View view) {
			NpsRatingBar.this.selectRating(this.position);
		}
	}
}
