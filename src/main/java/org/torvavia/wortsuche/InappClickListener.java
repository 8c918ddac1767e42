/*
 * Forwards every tap to MainActivity.openInapp; the only state kept is the activity given at
 * construction.
 */
package org.torvavia.wortsuche;

import android.view.View;

/**
 * Opens the in-app screen.
 */
class InappClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	InappClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openInapp();
	}
}
