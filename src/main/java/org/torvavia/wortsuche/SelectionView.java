package org.torvavia.wortsuche;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Lies beneath the letters of the board and marks words: the player drags from a word's first
 * letter to its last along a row, a column or a diagonal. Found words keep their line.
 */
@SuppressLint("ViewConstructor")
class SelectionView extends View {
	final ViewSpielfeld board;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each line is {startRow, startCol, endRow, endCol}.
	 */
	final ArrayList<int[]> foundLines = new ArrayList<int[]>();
	int[] selection = null;
	int color = 0;
	
	SelectionView(ViewSpielfeld board, Context context) {
		super(context);
		this.board = board;
	}
	
	/**
	 * letterSize is the width of the marking line, color the colour of the line being dragged.
	 */
	void setup(int letterSize, int color) {
		this.color = color;
		setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(letterSize);
	}
	
	/**
	 * Cells are square, as wide as the board divided by its columns, as layoutBoard lays them.
	 */
	private int cellSize() {
		return board.getWidth() / board.rows.get(0).size();
	}
	
	/**
	 * Returns {row, column} of the cell under the point, or null outside the grid.
	 */
	private int[] cellAt(float x, float y) {
		if(board.rows == null || board.rows.isEmpty() || x < 0 || y < 0) return null;
		int size = cellSize();
		int row = (int)y / size;
		int col = (int)x / size;
		if(row >= board.rows.size() || col >= board.rows.get(0).size()) return null;
		return new int[]{row, col};
	}
	
	/**
	 * The letters from the start cell to the end cell, one step at a time along the line.
	 */
	private String lettersOf(int[] line) {
		int steps = Math.max(Math.abs(line[2]-line[0]), Math.abs(line[3]-line[1]));
		int dRow = Integer.signum(line[2]-line[0]);
		int dCol = Integer.signum(line[3]-line[1]);
		StringBuilder letters = new StringBuilder();
		for(int i=0; i<=steps; i++) {
			letters.append(board.rows.get(line[0] + i*dRow).get(line[1] + i*dCol).getText());
		}
		return letters.toString();
	}
	
	/**
	 * A word counts when it is read forwards or backwards.
	 */
	private void checkSelection() {
		String letters = lettersOf(selection);
		String reversed = new StringBuilder(letters).reverse().toString();
		for(String word : board.words) {
			if(word.equalsIgnoreCase(letters) || word.equalsIgnoreCase(reversed)) {
				board.words.remove(word);
				foundLines.add(selection);
				board.notifyListener();
				return;
			}
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int[] cell = cellAt(event.getX(), event.getY());
		switch(event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN :
				if(cell == null) return false;
				selection = new int[]{cell[0], cell[1], cell[0], cell[1]};
				break;
			case MotionEvent.ACTION_MOVE :
				// Only a cell in the same row, the same column or on a 45-degree diagonal extends
				// the selection.
				if(selection != null && cell != null) {
					int dRow = Math.abs(cell[0]-selection[0]);
					int dCol = Math.abs(cell[1]-selection[1]);
					if(dRow == 0 || dCol == 0 || dRow == dCol) {
						selection[2] = cell[0];
						selection[3] = cell[1];
					}
				}
				break;
			case MotionEvent.ACTION_UP :
				if(selection != null) checkSelection();
				selection = null;
				break;
			case MotionEvent.ACTION_CANCEL :
				selection = null;
				break;
		}
		invalidate();
		return true;
	}
	
	private void drawLine(Canvas canvas, int[] line) {
		int size = cellSize();
		float half = size / 2f;
		canvas.drawLine(line[1]*size + half, line[0]*size + half, line[3]*size + half, line[2]*size + half, paint);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Found words take the palette colours 1 to 17 in turn.
		for(int i=0; i<foundLines.size(); i++) {
			paint.setColor(ViewUtils.paletteColor(i % 17 + 1, 1.0f));
			drawLine(canvas, foundLines.get(i));
		}
		if(selection != null) {
			paint.setColor(color);
			drawLine(canvas, selection);
		}
	}
}
