/*
 * Adds capture handling to a board piece's move, while subclasses decide when jumps exist. A move
 * of two rows counts as a jump, and it removes the piece it passed over.
 */
package games.checkers;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

public abstract class Checker extends SwingPiece {
	public Checker(char color, SwingLocation location, CheckersEnvironment environment) {
		super(color, location, environment);
	}
	public abstract boolean jumpsAvailable();
	public void move(GameLocatable location) {
		int oldRow = getRow();
		int oldCol = getCol();
		super.move(location);
		if (Math.abs(oldRow-this.getRow()) == 2) {
			// This is the midpoint of the old and new squares. For example, moving from (5,2) to
			// (3,4) removes the piece at (4,3).
			int tempRow = (this.getRow() + oldRow)/2;
			int tempCol = (this.getCol() + oldCol)/2;
			environment.getPiece(tempRow,tempCol).remove();
		}
	}
}
