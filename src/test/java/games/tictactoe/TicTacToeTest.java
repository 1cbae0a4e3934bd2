/*
 * Plays tic-tac-toe through clicks on a 3 by 3 board: X moves first and the players alternate, a
 * completed line ends the game and disables the squares, nine moves without a line is a draw, and
 * an occupied square is refused without using the turn. play opens a new game and clicks the given
 * row and column pairs in order.
 */
package games.tictactoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import games.SwingTest;

import org.junit.jupiter.api.Test;

class TicTacToeTest extends SwingTest {

	private static TicTacToeGame play(int... rowCols) throws Exception {
		TicTacToeGame game = show(new TicTacToeGame(false));
		click(game, rowCols);
		return game;
	}

	@Test
	void xAndOAlternateUntilXCompletesARow() throws Exception {
		TicTacToeGame game = play(0, 0);
		assertEquals('X', board(game).getPiece(0, 0).getColor());
		assertEquals("O's turn", turn(game));
		click(game, 1, 0);
		assertEquals('O', board(game).getPiece(1, 0).getColor());
		assertEquals("X's turn", turn(game));
		// X takes 0,2, O 1,1, and X completes row 0 with 0,1; the turn label is then cleared.
		click(game, 0, 2, 1, 1, 0, 1);
		assertEquals("X won!", message(game));
		assertEquals("", turn(game));
		assertFalse(board(game).getLocation(2, 2).isEnabled());
		click(game, 2, 2);
		assertNull(board(game).getPiece(2, 2));
	}

	@Test
	void eachKindOfLineThroughTheLastPieceWins() throws Exception {
		// The last piece sits in the middle of its line, so both directions are counted.
		assertEquals("X won!", message(play(0, 1, 0, 0, 2, 1, 0, 2, 1, 1)));
		// Column 1, row 1, the main diagonal and the other diagonal in turn; e.g. O's row 1 is
		// 1,0, then 1,2, and finally 1,1.
		assertEquals("O won!", message(play(2, 2, 1, 0, 0, 1, 1, 2, 2, 0, 1, 1)));
		assertEquals("X won!", message(play(0, 0, 0, 1, 2, 2, 0, 2, 1, 1)));
		assertEquals("X won!", message(play(0, 2, 0, 1, 2, 0, 0, 0, 1, 1)));
	}

	@Test
	void nineMovesWithoutALineIsADraw() throws Exception {
		// The final grid is X O X, X O O, O X X, which has no line, so the ninth move gives a
		// draw.
		TicTacToeGame game = play(0, 0, 0, 1, 0, 2, 1, 1, 1, 0, 1, 2, 2, 1, 2, 0, 2, 2);
		assertEquals("No one won.", message(game));
		assertFalse(board(game).getLocation(0, 0).isEnabled());
	}

	@Test
	void usedSpotIsRefused() throws Exception {
		// O's click on X's square at 1,1 is refused, so it stays O's turn.
		TicTacToeGame game = play(1, 1, 1, 1);
		assertEquals("Spot used", message(game));
		assertEquals('X', board(game).getPiece(1, 1).getColor());
		assertEquals("O's turn", turn(game));
	}

}
