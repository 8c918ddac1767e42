package org.torvavia.wortsuche;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts MainActivity as Android does and reads and drags on its board, for Start and the tests.
 */
class Boards {
	static MainActivity start() {
		return waitLoaded(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	/**
	 * Runs the main looper until LoadingThread has handed over and loadGame hid the overlay.
	 */
	static MainActivity waitLoaded(MainActivity activity) {
		long end = System.currentTimeMillis() + 60000;
		while(activity.findViewById(R.id.viewLoading).getVisibility() != View.GONE) {
			if(System.currentTimeMillis() > end) throw new AssertionError("still loading");
			idle(10);
		}
		idle(0);
		return activity;
	}

	static void idle(long millis) {
		try {
			Thread.sleep(millis);
		} catch(InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ViewSpielfeld board(MainActivity activity) {
		return activity.findViewById(R.id.viewSpielfeld);
	}

	static String words(MainActivity activity) {
		return ((TextView)activity.findViewById(R.id.lblWords)).getText().toString();
	}

	/**
	 * The words that lblWords lists, as onWordsFound joins them.
	 */
	static ArrayList<String> listed(MainActivity activity) {
		return new ArrayList<String>(Arrays.asList(words(activity).split(" , ")));
	}

	static ArrayList<String> grid(MainActivity activity) {
		ArrayList<String> lines = new ArrayList<String>();
		for(ArrayList<TextView> row : board(activity).rows) {
			StringBuilder line = new StringBuilder();
			for(TextView cell : row) line.append(cell.getText());
			lines.add(line.toString());
		}
		return lines;
	}

	/**
	 * Returns {startRow, startCol, endRow, endCol} of the word on the grid, first letter to last.
	 */
	static int[] find(MainActivity activity, String word) {
		ArrayList<String> grid = grid(activity);
		for(int r=0; r<grid.size(); r++)
			for(int c=0; c<grid.get(r).length(); c++)
				for(int dr=-1; dr<=1; dr++)
					for(int dc=-1; dc<=1; dc++)
						if((dr != 0 || dc != 0) && spells(grid, word, r, c, dr, dc))
							return new int[]{r, c, r + dr*(word.length()-1), c + dc*(word.length()-1)};
		throw new AssertionError(word + " is not on the board");
	}

	private static boolean spells(ArrayList<String> grid, String word, int r, int c, int dr, int dc) {
		for(int i=0; i<word.length(); i++, r+=dr, c+=dc) {
			if(r < 0 || r >= grid.size() || c < 0 || c >= grid.get(r).length()) return false;
			if(grid.get(r).charAt(c) != word.charAt(i)) return false;
		}
		return true;
	}

	/**
	 * Drags a finger over the board from the centre of one cell to the centre of another.
	 */
	static void drag(MainActivity activity, int fromRow, int fromCol, int toRow, int toCol) {
		ViewSpielfeld board = board(activity);
		float size = board.getWidth() / board.rows.get(0).size();
		long t = SystemClock.uptimeMillis();
		touch(board, t, MotionEvent.ACTION_DOWN, (fromCol + 0.5f) * size, (fromRow + 0.5f) * size);
		touch(board, t, MotionEvent.ACTION_MOVE, (toCol + 0.5f) * size, (toRow + 0.5f) * size);
		touch(board, t, MotionEvent.ACTION_UP, (toCol + 0.5f) * size, (toRow + 0.5f) * size);
		idle(0);
	}

	static void dragWord(MainActivity activity, String word) {
		int[] cells = find(activity, word);
		drag(activity, cells[0], cells[1], cells[2], cells[3]);
	}

	private static void touch(View board, long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, downTime, action, x, y, 0);
		board.dispatchTouchEvent(event);
		event.recycle();
	}
}
