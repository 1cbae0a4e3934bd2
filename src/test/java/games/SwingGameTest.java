/*
 * Exercises the menu commands of the game windows: Save Game and Open Game through a file under
 * "Saved Games", Play again, Undo move, Rules and the close confirmation. Each test opens a game
 * on the event thread, drives it with the SwingTest helpers and then checks the board, the turn
 * label or the message label. Modal dialogs are answered from another thread, so answer must be
 * set up before the menu item or window event that shows the dialog.
 */
package games;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import games.checkers.CheckersGame;
import games.chess.ChessGame;
import games.chess.Pawn;
import games.tictactoe.TicTacToeGame;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class SwingGameTest extends SwingTest {

	@Test
	void saveThenOpenRestoresTheBoardAndPlayGoesOn() throws Exception {
		ChessGame game = show(new ChessGame(false));
		// White's pawn advances two squares before the save, so the saved position has Black to
		// move.
		click(game, 6, 4, 4, 4);
		menu(game, "Save Game");
		// The save file is named after the environment class, in a folder relative to the working
		// directory.
		assertTrue(new File("Saved Games/games.chess.ChessEnvironment.dat").isFile());
		// Black's reply after the save is what Open Game must roll back: the pawn returns to 1,4
		// and the turn goes back to Black.
		click(game, 1, 4, 3, 4);
		assertEquals("White's turn", turn(game));

		menu(game, "Open Game");
		SwingEnvironment board = board(game);
		assertTrue(board.getPiece(1, 4) instanceof Pawn);
		assertNull(board.getPiece(3, 4));
		assertTrue(board.getPiece(4, 4) instanceof Pawn);
		assertEquals("Black's turn", turn(game));

		// Replaying the same move shows the restored board still takes clicks and flips the turn.
		click(game, 1, 4, 3, 4);
		assertTrue(board(game).getPiece(3, 4) instanceof Pawn);
		assertEquals("White's turn", turn(game));
	}

	@Test
	void openWithoutSavedGame() throws Exception {
		// Deleting the file first forces the no-saved-game path whatever earlier tests wrote.
		new File("Saved Games/games.checkers.CheckersEnvironment.dat").delete();
		CheckersGame game = show(new CheckersGame(false));
		SwingEnvironment before = board(game);
		menu(game, "Open Game");
		assertEquals("No saved game", message(game));
		// A failed open must leave the board in the centre of the frame as it was.
		assertEquals(before, board(game));
	}

	@Test
	void playAgainGivesAFreshBoard() throws Exception {
		TicTacToeGame game = show(new TicTacToeGame(false));
		click(game, 0, 0);
		menu(game, "Play again");
		SwingEnvironment board = board(game);
		// The new board must be laid out and showing, not just created, so its width is checked.
		assertTrue(board.isShowing() && board.getWidth() > 0);
		assertNull(board.getPiece(0, 0));
		assertEquals("X's turn", turn(game));
		// A second Play again must swap in yet another board instance, and X must still move first
		// on it.
		menu(game, "Play again");
		assertNotSame(board, board(game));
		assertTrue(board(game).getWidth() > 0);
		click(game, 1, 1);
		assertEquals('X', board(game).getPiece(1, 1).getColor());
	}

	@Test
	void undoMoveIsRefused() throws Exception {
		TicTacToeGame game = show(new TicTacToeGame(false));
		click(game, 0, 0);
		// Undo is refused with a message and the X already placed stays.
		menu(game, "Undo move");
		assertEquals("Your mistakes are fatal!", message(game));
		assertEquals('X', board(game).getPiece(0, 0).getColor());
	}

	@Test
	void rulesAndCloseAnsweredNoThenYes() throws Exception {
		CheckersGame game = show(new CheckersGame(false));
		menu(game, "Rules");
		JFrame rules = null;
		// The rules window is found by title; its text lives in a text area inside the scroll pane
		// that is the content pane's first component.
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing() && frame.getTitle().equals("Rules")) rules = (JFrame)frame;
		JTextArea text = (JTextArea)((JScrollPane)rules.getContentPane().getComponent(0))
			.getViewport().getView();
		assertTrue(text.getText().startsWith("Click on a piece then click on a location"));

		// Answering No must leave both the game and its rules window open.
		CompletableFuture<String> no = answer(JOptionPane.NO_OPTION);
		menu(game, "Close");
		assertEquals("To quit or not to quit: Are you sure?", answered(no));
		assertTrue(game.isDisplayable() && rules.isDisplayable());

		CompletableFuture<String> yes = answer(JOptionPane.YES_OPTION);
		// The window event covers the frame's own close handler; answering Yes there disposes the
		// rules window along with the game.
		onEdt(() -> game.dispatchEvent(new WindowEvent(game, WindowEvent.WINDOW_CLOSING)));
		answered(yes);
		assertTrue(!game.isDisplayable() && !rules.isDisplayable());
	}

}
