/*
 * Top-level checkers window. It passes a title, a 480x500 size and the applet flag to the shared
 * game frame. It then attaches one CheckersEnvironment that has this game as its owner, and
 * supplies the rules text through getRules.
 */
package games.checkers;

import games.SwingGame;

public class CheckersGame extends SwingGame {
	public CheckersGame(boolean fromApplet) {
		super("Checkers... I'll check your checkers!", 480, 500, fromApplet); // set resolution
		this.addEnvironment(new CheckersEnvironment(this));
	}
	/**
	 * Returns the rules as one string, with a newline between paragraphs.
	 */
	protected String getRules() {
		return
		"Click on a piece then click on a location to place it.  Checkers " +
		"can move one square diagonally foward.  They cannot move backward!  When a checker becomes " +
		"kinged by moving to the last row, it can move both foward and backward.\n" +
		"Checkers can also capture pieces.  In fact, if there is an available jump, " +
		"the checker that can jump must jump.  This applies to kings as well.\n" +
		"Win by capturing all your opponents pieces or putting your opponent in" +
		" a position where he cannot move any of his pieces!";
	}
}
