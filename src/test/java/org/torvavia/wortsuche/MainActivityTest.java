/*
 * Robolectric tests of MainActivity as the player sees it: the starting category and language, new
 * boards, the config panel and its clock thread, difficulty columns, letter sizing, the remembered
 * background and the ad banner. Each test starts through Boards, which waits until loading is
 * done, and reads the word label and the letter grid.
 */
package org.torvavia.wortsuche;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Every listed word is on the grid and belongs to the chosen category.
	 */
	private static void assertBoardOf(MainActivity activity, String category, boolean de) {
		// all holds what the store returns for the category with -1 as the count; each listed word
		// must be among them and on the grid, where Boards.find fails the test otherwise.
		assertEquals(category, ((Spinner)activity.findViewById(R.id.spinnerThema)).getSelectedItem());
		ArrayList<?> all = activity.wordStore.getRandomWords(activity.wordStore.getCategoryId(category, de), de, -1);
		ArrayList<String> listed = Boards.listed(activity);
		assertTrue(listed.size() > 3);
		for(String word : listed) {
			assertTrue(word, all.contains(word));
			Boards.find(activity, word);
		}
	}

	@Test
	public void startShowsCountries() {
		MainActivity activity = Boards.start();
		assertFalse(activity.isFinishing());
		assertBoardOf(activity, "Countries", false);
	}

	@Test
	@Config(qualifiers = "de")
	public void germanStartShowsLaender() {
		MainActivity activity = Boards.start();
		assertFalse(activity.isFinishing());
		// German resources start on the German country list, and no U+FFFD replacement character
		// may appear in the words.
		assertBoardOf(activity, "L\u00e4nder", true);
		assertFalse(Boards.words(activity).contains("\ufffd"));
		assertEquals("Neues Spiel", ((TextView)activity.findViewById(R.id.ButtonNewGame)).getText());
	}

	@Test
	public void newGameButtonLaysNewBoard() {
		MainActivity activity = Boards.start();
		ArrayList<String> before = Boards.grid(activity);
		activity.findViewById(R.id.ButtonNewGame).performClick();
		assertNotEquals(before, Boards.grid(activity));
		assertBoardOf(activity, "Countries", false);
	}

	@Test
	public void configShowsTimeAndHides() {
		MainActivity activity = Boards.start();
		View config = activity.findViewById(R.id.viewConfig);
		TextView time = activity.findViewById(R.id.lblZeit);
		activity.findViewById(R.id.imgConfig).performClick();
		assertEquals(View.VISIBLE, config.getVisibility());
		// ClockTask sets the label through the UI thread, so the loop idles up to 500 times 10 ms
		// until text appears.
		for(int i=0; i<500 && time.getText().length() == 0; i++) Boards.idle(10);
		assertTrue(time.getText().toString(), time.getText().toString().matches("Time: \\d+:\\d\\d"));
		activity.findViewById(R.id.imgConfig).performClick();
		assertEquals(View.GONE, config.getVisibility());
	}

	@Test
	public void configClockStopsWhenActivityIsDestroyed() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = Boards.waitLoaded(controller.get());
		// Threads alive before the panel opens are excluded, so the new one with java.util.Timer's
		// default Timer- name is the clock; it must end within 5 s of destroy.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		activity.findViewById(R.id.imgConfig).performClick();
		Thread clock = null;
		for(Thread thread : Thread.getAllStackTraces().keySet())
			if(!before.contains(thread) && thread.getName().startsWith("Timer-")) clock = thread;
		assertNotNull(clock);
		controller.pause().stop().destroy();
		clock.join(5000);
		assertFalse(clock.isAlive());
	}

	@Test
	public void difficultyGivesColumns() {
		MainActivity activity = Boards.start();
		Spinner spinner = activity.findViewById(R.id.spinnerSchwierigkeit);
		int[] columns = {7, 10, 12};
		// Each position indexes columns: 0 gives 7, 2 gives 12 and 1 gives 10 cells per row,
		// checked on the TextView rows and on the text read back.
		for(int pos : new int[]{0, 2, 1}) {
			spinner.setSelection(pos);
			Boards.idle(0);
			assertEquals(columns[pos], Boards.board(activity).rows.get(0).size());
			assertEquals(columns[pos], Boards.grid(activity).get(0).length());
		}
	}

	/**
	 * On Easy the board has fewer rows than its 7 columns, so a 7-letter word fits only in a row.
	 */
	@Test
	public void wordAsLongAsARowIsPlaced() {
		MainActivity activity = Boards.start();
		((Spinner)activity.findViewById(R.id.spinnerSchwierigkeit)).setSelection(0);
		Boards.idle(0);
		ViewSpielfeld board = Boards.board(activity);
		assertTrue(board.rows.size() < 7);
		// The board is laid anew from this one word, so the label must list only it and the grid
		// must hold it.
		board.layoutBoard(0, new ArrayList<String>(Arrays.asList("ABCDEFG")), 0, activity);
		assertEquals(Arrays.asList("ABCDEFG"), Boards.listed(activity));
		Boards.find(activity, "ABCDEFG");
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void lettersFitTheirCellsOnDenseScreen() {
		TextView cell = Boards.board(Boards.start()).rows.get(0).get(0);
		// On a dense screen the text size must be half the cell height, within one pixel.
		assertEquals(cell.getLayoutParams().height / 2, cell.getTextSize(), 1);
	}

	@Test
	public void backgroundIsRememberedAndThirdIsLight() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = Boards.waitLoaded(controller.get());
		((Spinner)activity.findViewById(R.id.spinnerHintergrund)).setSelection(2);
		Boards.idle(0);
		// The third background entry, position 2, must give both the word label and the letter
		// cells the light text colour.
		int light = activity.getResources().getColor(R.color.text_hell);
		assertEquals(light, ((TextView)activity.findViewById(R.id.lblWords)).getCurrentTextColor());
		assertEquals(light, Boards.board(activity).rows.get(0).get(0).getCurrentTextColor());
		controller.pause().stop().destroy();

		// A fresh start must restore position 2, its bg3 drawable and the light text.
		MainActivity restarted = Boards.start();
		assertEquals(2, ((Spinner)restarted.findViewById(R.id.spinnerHintergrund)).getSelectedItemPosition());
		assertEquals(R.drawable.bg3, shadowOf(restarted.findViewById(R.id.imgBackground).getBackground()).getCreatedFromResId());
		assertEquals(light, ((TextView)restarted.findViewById(R.id.lblWords)).getCurrentTextColor());
	}

	@Test
	public void unlicensedStartShowsBanner() {
		MainActivity activity = Boards.start();
		LinearLayout ads = activity.findViewById(R.id.adContainer);
		assertEquals(View.VISIBLE, ads.getVisibility());
		assertTrue(ads.getChildAt(0) instanceof AdView);
		// The AdView stub measures its AdSize in dp times density, so 320 is the BANNER width at
		// the test's default density.
		assertEquals(320, ads.getChildAt(0).getWidth());
	}

	@Test
	@Config(qualifiers = "w480dp")
	public void wideScreenShowsFullBanner() {
		MainActivity activity = Boards.start();
		// At 480 dp screen width the wider FULL_BANNER, 468 dp, must be chosen.
		assertEquals(468, ((LinearLayout)activity.findViewById(R.id.adContainer)).getChildAt(0).getWidth());
	}
}
