/*
 * Checks that each launcher button opens the matching game window, both from the standalone
 * chooser frame and from the applet, with the expected file menu and the expected number of pieces
 * on the fresh board. Both tests run pressEach, which walks the three parallel arrays by index.
 * Each game is disposed before the next button is pressed, so newestGame finds only the window
 * just opened.
 */
package games;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import games.checkers.CheckersGame;
import games.chess.ChessGame;
import games.tictactoe.TicTacToeGame;

import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

class LauncherTest extends SwingTest {

	/**
	 * The three arrays are parallel: index i pairs a button label with the game class it should
	 * open and the piece count of that game's starting board, e.g. index 1 is Chess with 32
	 * pieces.
	 */
	private static final String[] BUTTONS = {"Tic Tac Toe", "Chess", "Checkers"};
	private static final Class<?>[] GAMES = {TicTacToeGame.class, ChessGame.class, CheckersGame.class};
	private static final int[] PIECES = {0, 32, 24};

	@Test
	void launcherButtonsOpenGamesWithOpenAndSave() throws Exception {
		// One-element array so the lambda run on the event thread can hand the created frame back,
		// since a lambda captures only effectively final locals.
		GamesChooser[] chooser = new GamesChooser[1];
		onEdt(() -> {
			chooser[0] = new GamesChooser();
			chooser[0].setVisible(true);
		});
		// The chooser is the top-level window here, so closing it ends the application and its
		// games offer Open and Save.
		assertEquals(JFrame.EXIT_ON_CLOSE, chooser[0].getDefaultCloseOperation());
		pressEach(chooser[0].getContentPane(), List.of("Open Game", "Save Game", "Close"));
	}

	@Test
	void appletButtonsOpenGamesWithCloseOnly() throws Exception {
		GamesChooserApplet applet = new GamesChooserApplet();
		onEdt(applet::init);
		pressEach(applet.getContentPane(), List.of("Close"));
	}

	private void pressEach(Container launcher, List<String> fileMenu) throws Exception {
		for (int i = 0; i < BUTTONS.length; i++) {
			String label = BUTTONS[i];
			onEdt(() -> find(launcher, AbstractButton.class, label).doClick(0));
			SwingGame game = newestGame();
			assertEquals(GAMES[i], game.getClass());
			assertTrue(game.isShowing());
			JMenu file = game.getJMenuBar().getMenu(0);
			List<String> items = new ArrayList<>();
			// JMenu.getItem returns null for separators, so only labelled items are compared.
			for (int j = 0; j < file.getItemCount(); j++)
				if (file.getItem(j) != null) items.add(file.getItem(j).getText());
			assertEquals(fileMenu, items);
			int pieces = 0;
			// Every square of the board is counted, so Tic Tac Toe must start empty and the others
			// full.
			SwingEnvironment board = board(game);
			for (int row = 0; row < board.getTallness(); row++)
				for (int col = 0; col < board.getWideness(); col++)
					if (board.getPiece(row, col) != null) pieces++;
			assertEquals(PIECES[i], pieces);
			// Disposing makes the frame undisplayable, which is what lets newestGame skip it on
			// the next pass.
			onEdt(game::dispose);
		}
	}

	/**
	 * Returns the first displayable SwingGame, or null; Frame.getFrames also lists disposed
	 * frames, hence the isDisplayable test.
	 */
	private static SwingGame newestGame() {
		for (Frame frame : Frame.getFrames())
			if (frame instanceof SwingGame && frame.isDisplayable()) return (SwingGame)frame;
		return null;
	}

}
