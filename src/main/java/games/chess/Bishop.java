/*
 * Gives the bishop its color-specific image and decides whether it may move to a square. canMove
 * asks movedCorrectly whether the target lies on a diagonal with every square between it and the
 * bishop empty. It then refuses a target holding a piece of the bishop's own color and allows an
 * empty or enemy-held one. Board contents come from the shared environment, so the answer reflects
 * whatever position is on the board when it is called.
 */
package games.chess;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

public class Bishop extends SwingPiece {

	public Bishop(char color, SwingLocation location, ChessEnvironment environment) {
		super(color, location, environment);
		if (color == 'b')
			setImage(createImage("images/BishopBlack.GIF"));
		else
			setImage(createImage("images/BishopWhite.GIF"));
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

	/**
	 * A diagonal move changes row and column by the same amount; the sign comparison picks which
	 * diagonal, and the size decides whether a path scan is needed. The destination itself is
	 * never scanned, so captures are left to canMove.
	 */
	private boolean movedCorrectly(GameLocatable location) {
		boolean noPiecesInTheWay;

		int newRow = location.getRow();
		int newCol = location.getCol();
		// Moving along the diagonal where row and column change together
		if ((newRow - this.getRow()) == (newCol - this.getCol()))
			// Checking towards higher rows and columns
			if (newRow - this.getRow() > 1) {
				// The scan starts one step from the bishop; e.g. from (2,0) to (5,3) it checks
				// (3,1) and (4,2), then stops when the row reaches 5.
				int currentRow = getRow() + 1;
				int currentCol = getCol() + 1;
				do {
					if (environment.getPiece(currentRow, currentCol) != null) {
						noPiecesInTheWay = false;
						// Jumping to the destination ends the loop with false kept, since each
						// pass rewrites the flag and only the last value is returned.
						currentRow = newRow;
						currentCol = newCol;
					} else {
						noPiecesInTheWay = true;
						currentRow++;
						currentCol++;
					}
				} while (currentRow < newRow);
			}
			// Checking towards lower rows and columns
			else if (newRow - this.getRow() < -1) {
				int currentRow = getRow() - 1;
				int currentCol = getCol() - 1;
				do {
					if (environment.getPiece(currentRow, currentCol) != null) {
						noPiecesInTheWay = false;
						currentRow = newRow;
						currentCol = newCol;
					} else {
						noPiecesInTheWay = true;
						currentRow--;
						currentCol--;
					}
				} while (currentRow > newRow);
			}
			// Just one space away
			else
				noPiecesInTheWay = true;
		// Moving along the diagonal where row and column change in opposite directions
		else if ((-(newRow - this.getRow())) == (newCol - this.getCol()))
			// Checking towards higher rows and lower columns
			if (newRow - this.getRow() > 1) {
				// On this diagonal the row rises as the column falls, e.g. (0,5) to (3,2) checks
				// (1,4) and (2,3).
				int currentRow = getRow() + 1;
				int currentCol = getCol() - 1;
				do {
					if (environment.getPiece(currentRow, currentCol) != null) {
						noPiecesInTheWay = false;
						currentRow = newRow;
						currentCol = newCol;
					} else {
						noPiecesInTheWay = true;
						currentRow++;
						currentCol--;
					}
				} while (currentRow < newRow);
			}
			// Checking towards lower rows and higher columns
			else if (newRow - this.getRow() < -1) {
				int currentRow = getRow() - 1;
				int currentCol = getCol() + 1;
				do {
					if (environment.getPiece(currentRow, currentCol) != null) {
						noPiecesInTheWay = false;
						currentRow = newRow;
						currentCol = newCol;
					} else {
						noPiecesInTheWay = true;
						currentRow--;
						currentCol++;
					}
				} while (currentRow > newRow);
			}			
			// Just one space away
			else
				noPiecesInTheWay = true;
		else
			noPiecesInTheWay = false;

		// Moves whose row and column changes differ in size reach here as false.
		return noPiecesInTheWay;
	}
}
