/*
 * Keeps the chosen background in sync: a selection stores its position in the activity and the
 * word store, then reloads the background image and text colors. With nothing selected, position 0
 * is used.
 */
package org.torvavia.wortsuche;

import android.view.View;
import android.widget.AdapterView;

class BackgroundSpinnerListener implements AdapterView.OnItemSelectedListener {
	final MainActivity activity;
	
	BackgroundSpinnerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		activity.backgroundIndex = pos;
		// The store must be written first, because updateBackground reads the index back from it.
		activity.wordStore.setBackground(activity.backgroundIndex);
		activity.updateBackground();
		activity.updateTextColors();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		activity.backgroundIndex = 0;
		activity.wordStore.setBackground(activity.backgroundIndex);
		activity.updateBackground();
		activity.updateTextColors();
	}
}
