package org.torvavia.wortsuche;

/**
 * Sets up the word database off the UI thread, then loads the game on it.
 */
class LoadingThread extends Thread {
	final MainActivity activity;
	
	LoadingThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// On a first start this creates the categories and words of the device's language.
		activity.wordStore.initCategories(activity.germanLocale);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.loadGame();
			}
		});
	}
}
