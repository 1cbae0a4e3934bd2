/*
 * Gives the queen its color-specific image and decides whether it may move to a square. canMove
 * accepts a target only when movedCorrectly finds it on the same column, row or either diagonal
 * with all squares strictly between empty. The target must also be empty or hold a piece of the
 * other color. The scans read the shared environment's board, so they see whatever position is on
 * it at call time.
 */
package games.chess;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

public class Queen extends SwingPiece {
	
	public Queen(char color, SwingLocation location, ChessEnvironment environment) {
		super(color, location, environment);
		if (color == 'b')
			setImage(createImage("images/QueenBlack.GIF"));
		else
			setImage(createImage("images/QueenWhite.GIF"));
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
	 * Column and row are tested first, so the diagonal branches only see moves that change both
	 * coordinates.
	 */
	private boolean movedCorrectly(GameLocatable location) {
		boolean noPiecesInTheWay;
		
		int newRow = location.getRow();
		int newCol = location.getCol();
		
		// Moving forward or backward
		// Checking Forward
		if (this.getCol() == newCol){
			int distance = newRow - this.getRow();
			// The do-while checks at least one square, which a distance above one guarantees;
			// distances of -1, 0 and 1 fall through to the one-space case.
			if (distance> 1) {
				int currentPosition = getRow() + 1;
				do {
					if (environment.getPiece(currentPosition, this.getCol()) != null) {
						noPiecesInTheWay = false;
						// On a blocker the position jumps to the target so the loop ends; each
						// pass sets the flag, so its final value is the answer.
						currentPosition = newRow;
					} else {
						noPiecesInTheWay = true;
						currentPosition++;
					}
				} while (currentPosition < newRow);
			}
			// Checking Backward
			else if (distance< -1) {
				// From (7,3) to (3,3) the distance is -4, so rows 6, 5 and 4 are checked; a piece
				// on row 5 ends the scan with false.
				int currentPosition = getRow() - 1;
				do {
					if (environment.getPiece(currentPosition, this.getCol()) != null) {
						noPiecesInTheWay = false;
						currentPosition = newRow;
					} else {
						noPiecesInTheWay = true;
						currentPosition--;
					}
				} while (currentPosition > newRow);
			}
			// Just one space away
			else
				noPiecesInTheWay = true;
		}
		
		// Moving side to side
		else if (this.getRow() == newRow) {
			// Same scan as for columns, with the row fixed and the column stepping toward the
			// target.
			int distance = newCol - this.getCol();
			if (distance> 1) {
				int currentPosition = getCol() + 1;
				do {
					if (environment.getPiece(this.getRow(), currentPosition) != null) {
						noPiecesInTheWay = false;
						currentPosition = newCol;
					} else {
						noPiecesInTheWay = true;
						currentPosition++;
					}
				} while (currentPosition < newCol);
			}
			else if (distance< -1) {
				int currentPosition = getCol() - 1;
				do {
					if (environment.getPiece(this.getRow(), currentPosition) != null) {
						noPiecesInTheWay = false;
						currentPosition = newCol;
					} else {
						noPiecesInTheWay = true;
						currentPosition--;
					}
				} while (currentPosition > newCol);
			}
			// Just one space away
			else
				noPiecesInTheWay = true;
		}
		// Moving diagonally forward or backward
		else if ((newRow - this.getRow()) == (newCol - this.getCol()))
			// Checking forward left or right
			if (newRow - this.getRow() > 1) {
				// Equal signed changes mean row and column move together, e.g. (0,0) to (3,3)
				// checks (1,1) and (2,2).
				int currentRow = getRow() + 1;
				int currentCol = getCol() + 1;
				do {
					if (environment.getPiece(currentRow, currentCol) != null) {
						noPiecesInTheWay = false;
						currentRow = newRow;
						currentCol = newCol;
					} else {
						noPiecesInTheWay = true;
						currentRow++;
						currentCol++;
					}
				} while (currentRow < newRow);
			}
			// Checking backward left or right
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
		// Moving along the other diagonal, forward or backward
		else if ((-(newRow - this.getRow())) == (newCol - this.getCol()))
			// Checking forward left or right
			if (newRow - this.getRow() > 1) {
				// Opposite signed changes mean the row rises while the column falls, e.g. (1,6) to
				// (4,3) checks (2,5) and (3,4).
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
			// Checking backward left or right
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
		// Illegal move
		else
			noPiecesInTheWay = false;
		
		// Targets off every line, such as a knight's jump, arrive here as false.
		return noPiecesInTheWay;
	}
	
}
