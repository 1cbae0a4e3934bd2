/*
 * Applet form of the game launcher: the same three buttons, but each game window is created with
 * fromApplet true, so its File menu has no Open Game or Save Game items.
 */
package games;

import games.checkers.CheckersGame;
import games.chess.ChessGame;
import games.tictactoe.TicTacToeGame;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

 public class GamesChooserApplet extends JApplet implements ActionListener {

	/**
	 * The applet container calls init to build the layout; unlike GamesChooser, no size, position
	 * or close behaviour is set here.
	 */
	public void init() {

		setLayout(new BorderLayout());

		add(new JLabel("Choose a game!"), BorderLayout.NORTH);

		JPanel center = new JPanel();
		center.setLayout(new GridLayout(1,3));
		add(center, BorderLayout.CENTER);

		JButton toeB = new JButton("Tic Tac Toe");
		toeB.addActionListener(this);
		center.add(toeB);

		JButton chessB = new JButton("Chess");
		chessB.addActionListener(this);
		center.add(chessB);

		JButton checkersB = new JButton("Checkers");
		checkersB.addActionListener(this);
		center.add(checkersB);

	}

	/**
	 * Matches on button text as GamesChooser does, so the strings must equal the labels set in
	 * init; every click opens a separate game window.
	 */
	public void actionPerformed(ActionEvent e) {

		String buttonString = e.getActionCommand();

		if (buttonString.equals("Tic Tac Toe")) {

			TicTacToeGame game = new TicTacToeGame(true);
			game.setVisible(true);

		}
		else if (buttonString.equals("Chess")) {

			ChessGame game = new ChessGame(true);
			game.setVisible(true);

		}
		else if (buttonString.equals("Checkers")) {

			CheckersGame game = new CheckersGame(true);
			game.setVisible(true);

		}
		else System.err.println("An error has occurred.  Try picking again.");

	}

 }
