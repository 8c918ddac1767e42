package org.torvavia.wortsuche;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Letter grid built from TextView children. Tag "8" marks an empty cell and "9" a cell holding a
 * letter. rows[r][c] addresses the cells; the selection view is an extra child without those tags.
 */
@SuppressLint("ClickableViewAccessibility")
public class ViewSpielfeld extends RelativeLayout{
	SelectionView selectionView;
	int difficultyIndex = 0;
	int textColor = 0;
	ArrayList<ArrayList<TextView>> rows;
	ArrayList<String> words;
	int boardWidth = 0;
	int boardHeight = 0;	
	WordListener listener = null;
	Context context;
	
	public ViewSpielfeld(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
	
	/**
	 * Tries the three directions in a random order so words don't all run the same way.
	 * blnVertical only affects the vertical attempt: when true, upward placement is skipped.
	 */
	private boolean tryPlaceWord(String word, int iRow, int iCol, boolean blnVertical) {
		boolean result = false;

		int iShuffle = new Random().nextInt(3);
		switch (iShuffle) {
		case 0:	 //**** Horizontal - Vertical - Diagonal ****			
			if(tryPlaceHorizontal(word, iRow, iCol)) result = true;
			else if(tryPlaceVertical(word, iRow, iCol, blnVertical)) result = true;
			else if(tryPlaceDiagonal(word, iRow, iCol)) result = true;	
			break;
		case 1:	 //**** Vertical - Diagonal - Horizontal ****			
			if(tryPlaceVertical(word, iRow, iCol, blnVertical)) result = true;
			else if(tryPlaceDiagonal(word, iRow, iCol)) result = true;
			else if(tryPlaceHorizontal(word, iRow, iCol)) result = true;
			break;
		default : //**** Diagonal - Horizontal - Vertical ****
			if(tryPlaceDiagonal(word, iRow, iCol)) result = true;
			else if(tryPlaceHorizontal(word, iRow, iCol)) result = true;
			else if(tryPlaceVertical(word, iRow, iCol, blnVertical)) result = true;
			break;		
		}
		
		return result;
	}
	
	/**
	 * Rightward placement needs iCol+iLen at most the row size. With 10 columns a 4-letter word
	 * starts at column 6 at most and may end on the last column. Only if rightward does not fit is
	 * a reversed, leftward placement tried.
	 */
	private boolean tryPlaceHorizontal(String word, int iRow, int iCol) {
		ArrayList<TextView> thisRow = rows.get(iRow);
		int iLen = word.length();
	
		if(iCol+iLen <= thisRow.size()) {
			//**** Check if there is space ****
			boolean blnSpace = true;
			for(int i=iCol; i<iCol+iLen; i++) {
				TextView letterView = thisRow.get(i);
				String letter = word.substring(i-iCol, i-iCol+1);
								
				// A cell is usable if empty or already holding the same letter, ignoring case.
				// This lets words cross.
				if(letterView.getTag().toString().equalsIgnoreCase("8") || 
				   letterView.getText().toString().equalsIgnoreCase(letter)) {
					//**** Letter positions are free or match up! ****	
				} else {
					blnSpace = false;
					break;
				}				
			}
			
			// Checking first and writing in a second pass means a rejected word leaves no partial
			// letters behind.
			if(blnSpace) {
				//**** Now Layout the word! ****	
				for(int i=iCol; i<iCol+iLen; i++) {
					TextView letterView = thisRow.get(i);
					String letter = word.substring(i-iCol, i-iCol+1);
					
					letterView.setTag("9");
					letterView.setText(letter);
				}
				
				return true;
			} else {
				//**** Do not place word horizontally ****
			}
		} else if(iCol+1-iLen >= 0) {
			//**** Check if there is space from right to left ****
			boolean blnSpace = true;
			int iCol2 = 0;
			// Writes the word reversed on screen. Example: column 4 with length 4 fills columns 4,
			// 3, 2, 1.
			for(int i=iCol; i>iCol-iLen; i--) {
				TextView letterView = thisRow.get(i);
				String letter = word.substring(iCol2, iCol2+1);
								
				if(letterView.getTag().toString().equalsIgnoreCase("8") || 
				   letterView.getText().toString().equalsIgnoreCase(letter)) {
					//**** Letter positions are free or match up! ****
					iCol2++;	
				} else {
					blnSpace = false;
					break;
				}				
			}
			
			if(blnSpace) {
				//**** Now Layout the word! ****
				iCol2 = 0;
				for(int i=iCol; i>iCol-iLen; i--) {
					TextView letterView = thisRow.get(i);
					String letter = word.substring(iCol2, iCol2+1);
					
					letterView.setTag("9");
					letterView.setText(letter);
					
					iCol2++;
				}
				
				return true;
			} else {
				//**** Do not place word horizontally ****
			}
		}
		
		return false;
	}
	
	private boolean tryPlaceVertical(String word, int iRow, int iCol, boolean blnVertical) {
		int iLen = word.length();
	
		// Downward needs iRow+iLen at most the row count. Upward is the fallback and only when
		// blnVertical is false.
		if(iRow+iLen <= rows.size()) {
			//**** Check if there is space ****
			boolean blnSpace = true;
			for(int vPos=iRow; vPos<iRow+iLen; vPos++) {
				ArrayList<TextView> thisRow = rows.get(vPos);
				TextView letterView = thisRow.get(iCol);
				String letter = word.substring(vPos-iRow, vPos-iRow+1);
				
				if(letterView.getTag().toString().equalsIgnoreCase("8") || 
				   letterView.getText().toString().equalsIgnoreCase(letter)) {
					//**** Letter positions are free or match up! ****	
				} else {
					blnSpace = false;
					break;
				}				
			}
			
			if(blnSpace) {
				for(int vPos=iRow; vPos<iRow+iLen; vPos++) {
					String letter = word.substring(vPos-iRow, vPos-iRow+1);
					ArrayList<TextView> thisRow = rows.get(vPos);
					TextView letterView = thisRow.get(iCol);
					
					letterView.setTag("9");
					letterView.setText(letter);
				}
				
				return true;
			} else {
				//**** Do not place word vertical ****
			}
		} else if(iRow+1-iLen >= 0 && !blnVertical) {
			//**** Check if there is space from bottom to top ****
			boolean blnSpace = true;
			int iRow2 = 0;
			for(int vPos=iRow; vPos>iRow-iLen; vPos--) {
				ArrayList<TextView> thisRow = rows.get(vPos);
				TextView letterView = thisRow.get(iCol);
				String letter = word.substring(iRow2, iRow2+1);
								
				if(letterView.getTag().toString().equalsIgnoreCase("8") || 
				   letterView.getText().toString().equalsIgnoreCase(letter)) {
					//**** Letter positions are free or match up! ****	
					iRow2++;
				} else {
					blnSpace = false;
					break;
				}				
			}
			
			if(blnSpace) {
				//**** Now Layout the word! ****	
				iRow2 = 0;
				for(int vPos=iRow; vPos>iRow-iLen; vPos--) {
					ArrayList<TextView> thisRow = rows.get(vPos);
					TextView letterView = thisRow.get(iCol);
					String letter = word.substring(iRow2, iRow2+1);
					
					letterView.setTag("9");
					letterView.setText(letter);
					
					iRow2++;
				}
				
				return true;
			} else {
				//**** Do not place word vertical ****
			}
		}
		
		return false;
	}
	
	/**
	 * Down-right is tried first. Down-left is tried only when down-right does not fit the bounds.
	 * Both run top to bottom.
	 */
	private boolean tryPlaceDiagonal(String word, int iRow, int iCol) {
		int iLen = word.length();
	
		if(iCol+iLen <= rows.get(iRow).size() && iRow+iLen <= rows.size()) {
			//**** Check if there is space going from top left to bottom right ****
			boolean blnSpace = true;
			for(int vPos=iRow; vPos<iRow+iLen; vPos++) {
				ArrayList<TextView> row = rows.get(vPos);
				TextView letterView = row.get(iCol + (vPos-iRow));
				String letter = word.substring(vPos-iRow, vPos-iRow+1);
								
				if(letterView.getTag().toString().equalsIgnoreCase("8") || 
				   letterView.getText().toString().equalsIgnoreCase(letter)) {
					//**** Letter positions are free or match up! ****
				} else {
					blnSpace = false;
					break;
				}				
			}
			
			if(blnSpace) {
				//**** Now Layout the word! ****	
				for(int vPos=iRow; vPos<iRow+iLen; vPos++) {
					ArrayList<TextView> row = rows.get(vPos);
					TextView letterView = row.get(iCol + (vPos-iRow));
					String letter = word.substring(vPos-iRow, vPos-iRow+1);
					
					letterView.setTag("9");
					letterView.setText(letter);
				}
				
				return true;
			} else {
				//**** Do not place word diagonaly ****
			}
		} else if(iCol+1-iLen >= 0 && iRow+iLen <= rows.size()) {
			//**** Check if there is space going from top right to bottom left ****
			boolean blnSpace = true;
			int iCol2 = iCol;
			int iCol3 = 0;
			for(int vPos=iCol; vPos>iCol-iLen; vPos--) {
				// vPos-iCol is 0, -1, -2…, so this walks rows iRow, iRow+1, … while the column
				// moves left.
				ArrayList<TextView> thisRow = rows.get(iRow - (vPos-iCol));
				TextView letterView = thisRow.get(iCol2);
				String letter = word.substring(iCol3, iCol3+1);
								
				if(letterView.getTag().toString().equalsIgnoreCase("8") || 
				   letterView.getText().toString().equalsIgnoreCase(letter)) {
					//**** Letter positions are free or match up! ****
					iCol2--;	
					iCol3++;
				} else {
					blnSpace = false;
					break;
				}				
			}
			
			if(blnSpace) {
				//**** Now Layout the word! ****	
				iCol3 = 0;
				for(int vPos=iCol; vPos>iCol-iLen; vPos--) {
					ArrayList<TextView> thisRow = rows.get(iRow - (vPos-iCol));
					TextView letterView = thisRow.get(vPos);
					String letter = word.substring(iCol3, iCol3+1);
					
					letterView.setTag("9");
					letterView.setText(letter);
					
					iCol3++;
				}
				
				return true;
			} else {
				//**** Do not place word diagonaly ****
			}
		}
		
		return false;
	}
	
	/**
	 * Uses palette colour 0 and half the cell size.
	 */
	private void addSelectionView(int letterSize) {
		int color = ViewUtils.paletteColor(0, 1.0f);
		selectionView = new SelectionView(this, context);
		selectionView.setup(letterSize, color);
		addView(selectionView);
	}
	
	/**
	 * Passes the board's own list object, so the listener sees exactly the placed words left.
	 */
	final void notifyListener() {
		listener.onWordsFound(words);
	}
	
	/**
	 * Only empty cells (tag "8") are filled. Placed words are untouched, and each filled cell is
	 * tagged "9".
	 */
	private void fillBlanks() {
		Random random = new Random();
		String[] letters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N",
									"O","P","Q","R","S","T","U","V","W","X","Y","Z"};
		int iCount = this.getChildCount();			
		
		for(int i=0; i<iCount; i++) {
			View child = this.getChildAt(i);	
			Object tag = child.getTag();
			
			if(tag != null && tag.toString().equalsIgnoreCase("8")) {
				//**** Letter is not set! ****
				
		    	int randomNumber = random.nextInt(letters.length);
		    		
		    	TextView letter = (TextView)child;
		    	letter.setText(letters[randomNumber]);
		    	letter.setTag("9");
			}
		}
	}	
	
	/**
	 * Stores the colour so a later re-layout uses it. Only letter cells (tags "8"/"9") are
	 * recoloured.
	 */
	public void setTextColor(int color) {
		this.textColor = color;	
		int iCount = this.getChildCount();	
		
		for(int i=0; i<iCount; i++) {
			View child = this.getChildAt(i);	
			Object tag = child.getTag();
			
			if(tag != null && (tag.toString().equalsIgnoreCase("9") ||
			   tag.toString().equalsIgnoreCase("8"))) {		
		    	TextView letter = (TextView)child;
		    	letter.setTextColor(color);
			}
		}
	}
	
	/**
	 * Does nothing until the view has a size and there is at least one word. onSizeChanged calls
	 * this again, so a call before measuring is retried automatically.
	 */
	public void layoutBoard(int difficultyIndex, ArrayList<String> words, int textColor, WordListener listener) {
		this.difficultyIndex = difficultyIndex;
		this.textColor = textColor;
		this.words = words;
		this.listener = listener;
		
		if(boardWidth > 0 && 
		   boardHeight > 0 && 
		   this.words != null && this.words.size() > 0) {
			//**** A minimum board size has been measured & words ****
			int columns = 7;
			// Difficulty 0 gives 7 columns, 1 gives 10, and 2 gives 12. Any other value gives 7.
			if(difficultyIndex == 1) {
				columns = 10;
			} else if(difficultyIndex == 2) {
				columns = 12;
			}
			
			//**** Clear Board ****
			int letterSize = boardWidth / columns;
			// Also removes the old selection view, which is why a new one is added next. Added
			// first, it is drawn beneath the letters.
			this.removeAllViews();
			
			//**** Add Selection View ****
			addSelectionView(letterSize/2);
			
			//**** Add Letters in Grid of ROWS x COLUMNS ****
			rows = new ArrayList<ArrayList<TextView>>();
			// A row is added only while it fits completely. Example: 1080 wide, 10 columns gives
			// 108 px cells. A height of 1500 gives rows at 0 to 1296, which is 13 rows.
			for(int i=0; i+letterSize<boardHeight; i+=letterSize) {
				ArrayList<TextView> row = new ArrayList<TextView>();
				rows.add(row);
				
				for(int j=0; j<columns; j++) {
					TextView letter = new TextView(this.getContext());
					RelativeLayout.LayoutParams  param = new RelativeLayout.LayoutParams(letterSize, letterSize);
					param.setMargins(j*letterSize, i, 0, 0);
					letter.setLayoutParams(param);
					letter.setGravity(Gravity.CENTER);
					letter.setTextColor(textColor);
					// Text size is half the cell size, in pixels like the cell.
					letter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSize/2);
					letter.setText(" ");
					letter.setTag("8");
					
					this.addView(letter);
					row.add(letter);
				}
			}
			
			//**** Place words on grid ****
			ArrayList<String> placedWords = new ArrayList<String>();
			for(int i=0; i<this.words.size(); i++) {
				String word = this.words.get(i);	
				// Every word needs at least one letter, since substring(0, 1) throws on an empty
				// string.
				final String firstLetter = word.substring(0, 1);
				boolean blnPlaced = false;
				
				//**** First try to start words on a cell holding their first letter ****
				for(int jRow=0; jRow<rows.size(); jRow++) {
					ArrayList<TextView> row = rows.get(jRow);
					for(int kCol=0; kCol<row.size(); kCol++) {
						TextView letter = row.get(kCol);
						
						if(letter.getText().toString().equalsIgnoreCase(firstLetter)) {
							//**** Found letter ****
							if(tryPlaceWord(word, jRow, kCol, true)) {
								placedWords.add(word);
								blnPlaced = true;
								break;
							}
						}
					}
					
					if(blnPlaced) break;
				}
				
				//**** If no success then place word anywhere ****
				if(!blnPlaced) {
					for(int jRow=0; jRow<rows.size(); jRow++) {
						ArrayList<TextView> row = rows.get(jRow);
						for(int kCol=0; kCol<row.size(); kCol++) {
							if(tryPlaceWord(word, jRow, kCol, false)) {
								placedWords.add(word);
								blnPlaced = true;
								break;
							}
						}
						
						if(blnPlaced) break;
					}					
				}
			}
			
			//**** Prune non layouted words ****
			this.words = new ArrayList<String>();
			for(String word : placedWords) {
				this.words.add(word);
			}
			Collections.sort(this.words);
				
			//**** Fill remaining cells with random letters ****
			fillBlanks();
			
			//**** Notify Listener ****
			notifyListener();
		}
	}
	
	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.boardWidth = w;
        this.boardHeight = h;
        // Any size change rebuilds the whole board with a fresh random placement. It is posted,
        // because letters added while the board is being laid out would never be measured.
        post(new Runnable() {
            @Override
            public void run() {
                layoutBoard(difficultyIndex, words, textColor, listener);
            }
        });
    }
}
