package org.torvavia.wortsuche;

import android.content.DialogInterface;

/**
 * "Back" button of the victory dialog.
 */
class BackDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	BackDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Closes the dialog and leaves the solved board as it is.
		dialog.cancel(); 
	}
}
