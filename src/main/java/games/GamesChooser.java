/*
 * Launcher window with three buttons, each opening a new game window. It is the program's entry
 * point through main.
 */
package games;

import games.checkers.CheckersGame;
import games.chess.ChessGame;
import games.tictactoe.TicTacToeGame;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GamesChooser extends JFrame implements ActionListener {

	public GamesChooser() {

		super("Games");

		setSize(350, 75);
		setResizable(false);
		setLocation(50, 50);
		// Closing this chooser ends the program, while each game window asks for confirmation
		// before disposing itself.
		setDefaultCloseOperation(EXIT_ON_CLOSE);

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
	 * A JButton's action command defaults to its text, so these strings must match the button
	 * labels. Each click opens another independent game window, passing false so its File menu
	 * offers Open Game and Save Game.
	 */
	public void actionPerformed(ActionEvent e) {

		String buttonString = e.getActionCommand();

		if (buttonString.equals("Tic Tac Toe")) {

			TicTacToeGame game = new TicTacToeGame(false);
			game.setVisible(true);

		}
		else if (buttonString.equals("Chess")) {

			ChessGame game = new ChessGame(false);
			game.setVisible(true);

		}
		else if (buttonString.equals("Checkers")) {

			CheckersGame game = new CheckersGame(false);
			game.setVisible(true);

		}
		else System.err.println("An error has occurred.  Try picking again.");

	}

	public static void main(String[] args) {

		GamesChooser chooser = new GamesChooser();
		chooser.setVisible(true);

	}

}
