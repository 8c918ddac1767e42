package org.torvavia.wortsuche;

import java.util.ArrayList;

/**
 * Told by the board which words are still to be found.
 */
interface WordListener {
	void onWordsFound(ArrayList<String> remainingWords);
}
