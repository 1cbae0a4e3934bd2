package games.checkers;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

/**
 * A regular checker moves forward only: red toward row 0 and black toward row 7.
 */
public class RegularChecker extends Checker{
	public RegularChecker(char color, SwingLocation location, CheckersEnvironment environment) {
		super(color, location, environment);
		if (color == 'b')
			this.setImage(createImage("images/CheckerBlack.GIF"));
		else
			this.setImage(createImage("images/CheckerRed.GIF"));
	}
	public boolean canMove(GameLocatable location) {
		if (location.getPiece() == null) { // ensure no piece there
			// When a jump exists for this piece, a slide is rejected, so captures are compulsory.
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
		 if (Math.abs(location.getCol()-this.getCol()) == 1) { // if its one space over
			if (this.getColor() == 'r') { // if red
				// Red's forward step lowers the row by 1, and black's raises it by 1.
				if ((this.getRow()-location.getRow()) == 1) { // if its one space back
					return true;
				}
				else return false;
			}
			else { // if black
				if ((this.getRow()-location.getRow()) == -1) { // if its one space foward
					return true;
				}
				else return false;
			}
		}
		else return false;
	}
	private boolean jumpedCorrectly(GameLocatable location) {
		 if (Math.abs(location.getCol()-this.getCol()) == 2) { // if its two spaces over
			if (this.getColor() == 'r') { // if red
				// For red, a jump from (5,2) lands on (3,0) or (3,4) over row 4. For black, the
				// row rises by 2 instead.
				if ((this.getRow()-location.getRow()) == 2) { // if its two spaces back
					int tempRow = (this.getRow()+location.getRow())/2;
					int tempCol = (this.getCol()+location.getCol())/2;
					SwingPiece jumpedPiece = environment.getPiece(tempRow, tempCol);
					if (jumpedPiece != null && jumpedPiece.getColor() != this.getColor()) { 
						return true;
					}
					else return false;
				}
				else return false;
			}
			else { // if black
				if ((this.getRow()-location.getRow()) == -2) { // if its two spaces foward
					int tempRow = (this.getRow()+location.getRow())/2;
					int tempCol = (this.getCol()+location.getCol())/2;
					SwingPiece jumpedPiece = environment.getPiece(tempRow, tempCol);
					if (jumpedPiece != null && jumpedPiece.getColor() != this.getColor()) { 
						return true;
					}
					else return false;
				}
				else return false;
			}
		}
		else return false;
	}
	/**
	 * Only the two forward diagonals are checked, matching the direction rule in canMove.
	 */
	public boolean jumpsAvailable() {
		int pieceRow; int emptyRow;
		if(this.getColor() == 'r') { // find out color, then
			// Red needs row >= 2 so emptyRow stays >= 0. Black needs row <= 5 so emptyRow stays <=
			// 7.
			if(this.getRow() < 2) return false; // if the row affected is -1/-2, return false
			pieceRow = this.getRow()-1; emptyRow = this.getRow()-2; 
		}
		else { // calculate appropriate values by using adds instead
			if(this.getRow() > 5) return false; // if the row affected is 8/9, return false
			pieceRow = this.getRow()+1; emptyRow = this.getRow()+2;
		}
		
		// if there is a column available for checking
		boolean leftAvailable = (this.getCol() >= 2) ? true : false;
		// make flags to determine if there is a spot to jump on
		boolean pieceToJumpOnLeft = false;
		boolean spotToLandOnLeft  = false;
		if (leftAvailable) { //if there is a column available
			SwingPiece possiblePiece = environment.getPiece(pieceRow, this.getCol()-1);
			pieceToJumpOnLeft = ((possiblePiece != null) && (this.getColor() != possiblePiece.getColor())) ? true : false;
			spotToLandOnLeft  = (environment.getPiece(emptyRow, this.getCol()-2) == null) ? true : false;
		}	
		
		// if there is a column available and there is a piece to jump on and a spot to land on
		if (leftAvailable && pieceToJumpOnLeft && spotToLandOnLeft) {
			return true;
		}
		
		// if there is a column to go to
		boolean rightAvailable = (this.getCol() <= 5) ? true : false;
		boolean pieceToJumpOnRight = false;
		boolean spotToLandOnRight = false;
		if (rightAvailable) { //if there is a column available
			SwingPiece possiblePiece = environment.getPiece(pieceRow, this.getCol()+1);
			pieceToJumpOnRight = ((possiblePiece != null) && (this.getColor() != possiblePiece.getColor())) ? true : false;
			spotToLandOnRight = (environment.getPiece(emptyRow, this.getCol()+2) == null) ? true : false;
		}
		
		if(rightAvailable && pieceToJumpOnRight && spotToLandOnRight) {
			return true;
		}
		return false;
	}
	public void move(GameLocatable location) {
		// super.move removes any jumped piece before the promotion check below.
		super.move(location);
		// On reaching the far row, the square's piece is replaced by a King of the same colour.
		if (this.getColor() == 'r' && this.getRow() == 0) {
			this.getLocation().setPiece(new King(this.getColor(),this.getLocation(), ((CheckersEnvironment)environment)));
		}
		else if (this.getRow() == 7) {
			this.getLocation().setPiece(new King(this.getColor(),this.getLocation(), ((CheckersEnvironment)environment)));
		}
	}
}
