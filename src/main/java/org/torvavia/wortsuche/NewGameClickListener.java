package org.torvavia.wortsuche;

import android.view.View;

/**
 * Lays a new board of the same category and difficulty.
 */
class NewGameClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	NewGameClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startGame();
	}
}
