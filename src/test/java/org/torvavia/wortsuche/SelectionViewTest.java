/*
 * Robolectric tests of marking words by dragging across the board: only a listed word counts, in
 * either direction, and finding the last one opens the victory dialog, whose buttons keep or
 * replace the board.
 */
package org.torvavia.wortsuche;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectionViewTest {
	/**
	 * Finds every listed word, each by dragging from its first letter to its last.
	 */
	private static AlertDialog solve(MainActivity activity) {
		// Dragging each word from its first letter to its last must empty the word label; the
		// latest dialog shown is returned.
		for(String word : Boards.listed(activity)) Boards.dragWord(activity, word);
		assertEquals("", Boards.words(activity));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void dragFindsListedWordOnly() {
		MainActivity activity = Boards.start();
		ArrayList<String> before = Boards.listed(activity);
		// A drag over the first two cells of the top row must leave the list unchanged; dragging
		// one word then removes exactly that word.
		Boards.drag(activity, 0, 0, 0, 1);
		assertEquals(before, Boards.listed(activity));

		Boards.dragWord(activity, before.remove(0));
		assertEquals(before, Boards.listed(activity));
	}

	@Test
	public void dragFromLastLetterToFirstFindsWord() {
		MainActivity activity = Boards.start();
		ArrayList<String> before = Boards.listed(activity);
		int[] cells = Boards.find(activity, before.remove(before.size() - 1));
		// Start and end are swapped, so the letters are read backwards and must still count.
		Boards.drag(activity, cells[2], cells[3], cells[0], cells[1]);
		assertEquals(before, Boards.listed(activity));
	}

	@Test
	public void lastWordOpensVictoryDialog() {
		MainActivity activity = Boards.start();
		ArrayList<String> grid = Boards.grid(activity);
		AlertDialog dialog = solve(activity);
		assertTrue(dialog.isShowing());
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.matches("All words found! Time: 0:\\d\\d"));

		// The neutral button must close the dialog and keep the solved grid and empty list; after
		// a second solve, the positive one must lay a new grid with new words.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Boards.idle(0);
		assertFalse(dialog.isShowing());
		assertEquals(grid, Boards.grid(activity));
		assertEquals("", Boards.words(activity));

		activity.findViewById(R.id.ButtonNewGame).performClick();
		Boards.idle(0);
		dialog = solve(activity);
		grid = Boards.grid(activity);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Boards.idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(Boards.words(activity).isEmpty());
		assertNotEquals(grid, Boards.grid(activity));
	}
}
