package org.torvavia.wortsuche;

import java.util.TimerTask;

/**
 * Refreshes the elapsed time in the config panel, once each time the timer fires.
 */
class ClockTask extends TimerTask {
	final MainActivity activity;
	
	ClockTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.updateTimeLabel();
			}
		});
	}
}
