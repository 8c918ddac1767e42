package org.torvavia.wortsuche;

import android.view.View;
import android.widget.AdapterView;

/**
 * Switches the difficulty, which sets the number of columns.
 */
class DifficultySpinnerListener implements AdapterView.OnItemSelectedListener {
	final MainActivity activity;
	
	DifficultySpinnerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Reselecting the current difficulty, as populateDifficultySpinner does, must not restart
		// the game.
		if(pos != activity.difficultyIndex) {
			activity.difficultyIndex = pos;
			activity.startGame();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}
}
