/*
 * Gives the king its color-specific image, limits it to one-square steps, and reports whether any
 * enemy piece could reach its square. The environment calls inCheck after temporarily placing a
 * move on the board.
 */
package games.chess;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

public class King extends SwingPiece {

	public King(char color, SwingLocation location, ChessEnvironment environment) {
		super(color, location, environment);
		if (color == 'b')
			setImage(createImage("images/KingBlack.GIF"));
		else
			setImage(createImage("images/KingWhite.GIF"));
	}

	public boolean canMove(GameLocatable location) {
		if (movedCorrectly(location))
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

	private boolean movedCorrectly(GameLocatable location) {
		int rowDifference = Math.abs(location.getRow() - getRow());
		int colDifference = Math.abs(location.getCol() - getCol());
		
		// Sum 1 is a straight step like (1,0) and product 1 a diagonal (1,1); staying put (0,0) or
		// moving two squares fails both tests.
		if ((rowDifference + colDifference) == 1 ||
				(rowDifference * colDifference) == 1)
			return true;
		else
			return false;
	}

	public boolean inCheck() {
		// Check every single square on the board for an enemy piece
		for (int row = 0; row < environment.getTallness(); row++)
			for (int col = 0; col < environment.getWideness(); col++) {
				// Check to see if any enemy piece can move to the King's location
				SwingPiece tempPiece = environment.getPiece(row, col);
				// Each enemy piece's own canMove decides whether it attacks the king's square.
				if (tempPiece != null)
					if (tempPiece.getColor() != getColor())
						if (tempPiece.canMove(getLocation()))
							return true;
			}
		return false;
	}
}
