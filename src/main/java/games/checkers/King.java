package games.checkers;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

/**
 * A king moves diagonally one square, or two when jumping, in either row direction.
 */
public class King extends Checker{
	public King(char color, SwingLocation location, CheckersEnvironment environment){
		super(color, location, environment);
		if (color == 'b')
			this.setImage(createImage("images/KingBlack.GIF"));
		else
			this.setImage(createImage("images/KingRed.GIF"));
	}
	public boolean canMove(GameLocatable location){
		if (location.getPiece() == null) { // ensure no piece there
			// If this king can jump, only a jump is accepted and a plain slide is refused. canMove
			// has already required the target square to be empty.
			if (jumpsAvailable()) { // if there is a jump...
				if (jumpedCorrectly(location)) // jump them
					return true;
				else
					return false;
			}
			else if (slidedCorrectly(location)) // otherwise slide
				return true;
			return false;
		}
		return false;
	}
	private boolean slidedCorrectly(GameLocatable location) {
		// Any one-step diagonal is allowed because kings have no forward direction.
		if (Math.abs(location.getCol()-this.getCol()) == 1) { // if its one space over
			if (Math.abs(this.getRow()-location.getRow()) == 1) // if its one space-back/foward
				return true;
			else return false;
		}
		else return false;
	}
	/**
	 * The target must be exactly two rows and two columns away, with an opposing piece on the
	 * midpoint, e.g. (2,2) to (4,4) over (3,3).
	 */
	private boolean jumpedCorrectly(GameLocatable location) {
		if (Math.abs(location.getCol()-this.getCol()) == 2) { // if its two spaces over
			if (Math.abs(this.getRow()-location.getRow()) == 2) { // if its two spaces back/foward
				int tempRow = (this.getRow()+location.getRow())/2;
				int tempCol = (this.getCol()+location.getCol())/2;
				// if there is an opponent's piece in-between the two
				SwingPiece jumpedPiece = environment.getPiece(tempRow, tempCol);
				if (jumpedPiece != null && jumpedPiece.getColor() != this.getColor()) { 
					return true;
				}
				else return false;
			}
			else return false;
		}
		else return false;
	}
	/**
	 * Checks all four diagonals. The bounds of 1 and 6 keep both the jumped square and the landing
	 * square inside rows and columns 0-7.
	 */
	public boolean jumpsAvailable() {
		// for each direction there is a possible jump
		
		// top left
		if (this.getCol() > 1 && this.getRow() > 1) {
			SwingPiece upperLeftPiece = environment.getPiece(this.getRow()-1, this.getCol()-1);
			SwingPiece upperLeftSpace = environment.getPiece(this.getRow()-2, this.getCol()-2);
			if (upperLeftPiece != null) { // if there is a piece to jump
				if (this.getColor() != upperLeftPiece.getColor()) {
					if (upperLeftSpace == null) { // and if there is a space to jump to
						return true;
					}
				}
			}
		}
		// top right
		if (this.getCol() < 6 && this.getRow() > 1) {
			SwingPiece upperRightPiece = environment.getPiece(this.getRow()-1, this.getCol()+1);
			SwingPiece upperRightSpace = environment.getPiece(this.getRow()-2, this.getCol()+2);
			if (upperRightPiece != null) { // if there is a piece to jump
				if (this.getColor() != upperRightPiece.getColor()) {
					if (upperRightSpace == null) { // and if there is a space to jump to
						return true;
					}
				}
			}
		}
		// bottom left
		if (this.getCol() > 1 && this.getRow() < 6) {
			SwingPiece downerLeftPiece = environment.getPiece(this.getRow()+1, this.getCol()-1);
			SwingPiece downerLeftSpace = environment.getPiece(this.getRow()+2, this.getCol()-2);
			if (downerLeftPiece != null) { // if there is a piece to jump
				if (this.getColor() != downerLeftPiece.getColor()) {
					if (downerLeftSpace == null) { // and if there is a space to jump to
						return true;
					}
				}
			}
		}
		// bottom right
		if (this.getCol() < 6 && this.getRow() < 6) {
			SwingPiece downerRightPiece = environment.getPiece(this.getRow()+1, this.getCol()+1);
			SwingPiece downerRightSpace = environment.getPiece(this.getRow()+2, this.getCol()+2);
			if (downerRightPiece != null) { // if there is a piece to jump
				if (this.getColor() != downerRightPiece.getColor()) {
					if (downerRightSpace == null) { // and if there is a space to jump to
						return true;
					}
				}
			}
		}
		return false;
	}
}
