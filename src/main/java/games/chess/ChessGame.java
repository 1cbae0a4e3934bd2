/*
 * Hands a title, two numbers and the applet flag to the base game, then adds one chess board.
 */
package games.chess;

import games.SwingGame;

public class ChessGame extends SwingGame {

	public ChessGame(boolean fromApplet) {
		super("ChessBob Master 25 and 3/4", 480, 500, fromApplet);
		addEnvironment(new ChessEnvironment(this));
	}

	protected String getRules() {
		return "Uhh, your mom?";
	}
}
