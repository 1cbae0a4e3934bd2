/*
 * Plays checkers through board clicks: plain slides, the rule that an available capture must be
 * taken, the forward-only rule for regular checkers, multi-jump turns that end the game, and
 * crowning on the far row. start opens a fresh game; only builds on it by clearing every square on
 * the event thread and placing two chosen pieces, so each test sets up its position before
 * clicking. Red moves first and moves toward row 0.
 */
package games.checkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import games.SwingTest;

import org.junit.jupiter.api.Test;

class CheckersTest extends SwingTest {

	private CheckersGame game;
	private CheckersEnvironment board;

	/**
	 * start sets both fields, which every helper and test reads; the cast is needed because
	 * board() gives the general environment type.
	 */
	private void start() throws Exception {
		game = show(new CheckersGame(false));
		board = (CheckersEnvironment)board(game);
	}

	/** Clears the board, then puts a regular red checker and a regular black one on it. */
	private void only(int redRow, int redCol, int blackRow, int blackCol) throws Exception {
		start();
		// Every square is cleared first, so no starting piece can block a move or force a jump.
		onEdt(() -> {
			for (int row = 0; row < 8; row++)
				for (int col = 0; col < 8; col++)
					board.getLocation(row, col).setPiece(null);
			board.getLocation(redRow, redCol).setPiece(
				new RegularChecker('r', board.getLocation(redRow, redCol), board));
			board.getLocation(blackRow, blackCol).setPiece(
				new RegularChecker('b', board.getLocation(blackRow, blackCol), board));
		});
	}

	@Test
	void slidesAndACompulsoryJump() throws Exception {
		start();
		// Red slides 5,2 to 4,3 and Black 2,1 to 3,2, leaving Black's piece diagonally ahead of
		// 4,3 with 2,1 empty behind it.
		click(game, 5, 2, 4, 3);
		assertEquals("Black's turn", turn(game));
		click(game, 2, 1, 3, 2);
		assertEquals("Red's turn", turn(game));
		// With that jump open, choosing another red piece is refused, a slide by the jumper is
		// refused too, and only the jump to 2,1 is accepted, removing the black piece at 3,2.
		click(game, 5, 0);
		assertEquals("Jumpers available - pick one", message(game));
		click(game, 4, 3, 3, 4);
		assertEquals("Can't do that... sorry", message(game));
		click(game, 4, 3, 2, 1);
		assertEquals('r', board.getPiece(2, 1).getColor());
		assertNull(board.getPiece(3, 2));
		assertEquals("Black's turn", turn(game));
	}

	@Test
	void regularCheckersOnlyMoveForward() throws Exception {
		only(4, 3, 1, 0);
		// Red steps toward row 0 and Black toward row 7, so a step back for either is refused.
		click(game, 4, 3, 5, 4);
		assertEquals("Can't do that... sorry", message(game));
		click(game, 4, 3, 3, 4);
		assertEquals("Black's turn", turn(game));
		click(game, 1, 0, 0, 1);
		assertEquals("Can't do that... sorry", message(game));
		click(game, 1, 0, 2, 1);
		assertEquals("Red's turn", turn(game));
	}

	@Test
	void doubleJumpTakesTheLastPieceAndWins() throws Exception {
		// Red at 5,0 jumps 4,1 to land on 3,2, then 2,3 to land on 1,4.
		only(5, 0, 4, 1);
		onEdt(() -> board.getLocation(2, 3).setPiece(
			new RegularChecker('b', board.getLocation(2, 3), board)));
		click(game, 5, 0, 3, 2);
		assertEquals("More jumps available", message(game));
		// While a further jump is pending a plain slide is refused and the turn stays with Red;
		// the jumper stays selected, so the next click is only the landing square.
		click(game, 2, 1);
		assertEquals("More jumps available", message(game));
		assertEquals("Red's turn", turn(game));
		click(game, 1, 4);
		assertNull(board.getPiece(4, 1));
		assertNull(board.getPiece(2, 3));
		// With Black's last piece taken the game is over, and the squares are disabled, as checked
		// at the landing square.
		assertEquals("Red won!", message(game));
		assertFalse(board.getLocation(1, 4).isEnabled());
	}

	@Test
	void farRowKingsACheckerThatThenMovesBackward() throws Exception {
		only(1, 2, 2, 7);
		// Reaching row 0 crowns Red's checker; after Black's slide the king steps back from 0,1 to
		// 1,2, a move a regular red checker is refused.
		click(game, 1, 2, 0, 1);
		assertTrue(board.getPiece(0, 1) instanceof King);
		click(game, 2, 7, 3, 6, 0, 1, 1, 2);
		assertTrue(board.getPiece(1, 2) instanceof King);
		assertEquals("Black's turn", turn(game));
	}

}
