/*
 * Handles the victory dialog's new-game button: it starts a fresh board on the activity, then
 * closes the dialog.
 */
package org.torvavia.wortsuche;

import android.content.DialogInterface;

class RestartDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	RestartDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.startGame();
		dialog.cancel(); 
	}
}
