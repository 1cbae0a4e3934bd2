/*
 * Gives the knight its color-specific image and accepts a target only at an L-shaped offset that
 * is empty or holds a piece of the other color.
 */
package games.chess;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

public class Knight extends SwingPiece {
	
	public Knight(char color, SwingLocation location, ChessEnvironment environment) {
		super(color, location, environment);
		if (color == 'b')
			setImage(createImage("images/KnightBlack.GIF"));
		else
			setImage(createImage("images/KnightWhite.GIF"));
	}
	
	public boolean canMove(GameLocatable location) {
		int newRow = location.getRow();
		int newCol = location.getCol();
		// No path is scanned because the knight jumps; e.g. (7,1) to (5,2) has row change 2 and
		// column change 1.
		if ((Math.abs(this.getRow() - newRow) == 1 && 
				Math.abs(this.getCol() - newCol) == 2) ||
			(Math.abs(this.getRow() - newRow) == 2 && 
					Math.abs(this.getCol() - newCol) == 1))
			if (location.getPiece() != null)
				if (getColor() == location.getPiece().getColor())
					return false;
				else
					return true;
			else
				return true;
		else
			return false;
	}

}
