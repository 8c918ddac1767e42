/*
 * Handles theme selection. For an unlicensed store, any theme other than the free default opens
 * the in-app page. Otherwise a theme that differs from the current one is saved, mapped to its
 * category id and started as a new game.
 */
package org.torvavia.wortsuche;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class ThemeSpinnerListener implements AdapterView.OnItemSelectedListener {
	final MainActivity activity;
	
	ThemeSpinnerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		String item = (String)((Adapter)parent.getAdapter()).getItem(pos);
		if(!item.equalsIgnoreCase("L\u00e4nder") && !item.equalsIgnoreCase("Countries") && !activity.wordStore.isLicensed()) {
			//**** Locked category: open inapp page ****
			activity.openInapp();
		} else {
			// Reselecting the current theme, as when populateThemeSpinner restores it, leaves the
			// running game untouched.
			if(!item.equalsIgnoreCase(activity.themeName)) {
				//**** Switch Category ****
				activity.themeName = item;
				activity.wordStore.setLastTheme(activity.themeName);
				activity.themeIndex = activity.wordStore.getCategoryId(activity.themeName, activity.germanLocale);
				activity.startGame();
			}
		}			
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}
}
