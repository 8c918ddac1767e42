package org.torvavia.wortsuche;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, under Robolectric, and prints what its screen shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity activity = Boards.start();
		System.out.println(activity.getString(R.string.kategorien) + ": "
				+ ((Spinner)activity.findViewById(R.id.spinnerThema)).getSelectedItem());
		System.out.println(Boards.words(activity));
		for(String line : Boards.grid(activity)) System.out.println(line.replace("", " ").trim());
	}
}
