package org.torvavia.wortsuche;

import android.util.Log;

/**
 * Writes the app's diagnostic messages to the Android log.
 */
class DebugLog {
	static void log(String msg) {
		Log.d("Wortsuche", msg);
	}
}
