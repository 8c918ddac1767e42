/*
 * Forwards every tap on the view it is set on to MainActivity.toggleConfig, holding no other
 * state.
 */
package org.torvavia.wortsuche;

import android.view.View;

/**
 * Shows and hides the config panel.
 */
class ConfigClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	ConfigClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleConfig();
	}
}
