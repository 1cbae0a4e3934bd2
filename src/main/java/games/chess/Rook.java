package games.chess;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

/**
 * Rook that moves any number of squares along a row or column. Squares between must be empty, and
 * the destination may hold only an opposing piece.
 */
public class Rook extends SwingPiece {
	
	public Rook(char color, SwingLocation location, ChessEnvironment environment) {
		super(color, location, environment);
		if (color == 'b')
			setImage(createImage("images/RookBlack.GIF"));
		else
			setImage(createImage("images/RookWhite.GIF"));
	}

	/**
	 * Path rules come from movedCorrectly. This method only refuses a destination of the rook's
	 * own color.
	 */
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
	 * Only squares strictly between start and destination are checked. The rook's own square
	 * counts as "one space away" and is refused later by canMove's color check.
	 */
	private boolean movedCorrectly(GameLocatable location) {
		boolean noPiecesInTheWay;
		
		int newRow = location.getRow();
		int newCol = location.getCol();
		
		// Moving forward or backward
		if (this.getCol() == newCol){
			int distance = newRow-this.getRow();
			// The do-while checks at least once, so a distance of 2 or more is required. Example:
			// row 0 to row 3 checks rows 1 and 2.
			if(distance> 1){
				int currentPosition = getRow()+1;
				do{
					if (environment.getPiece(currentPosition, this.getCol()) != null) {
						//then is a piece in the way!
						noPiecesInTheWay = false;
						// Jumping to the target ends the loop with the false result kept.
						currentPosition = newRow;
						
					}
					else {
						//test the next square up
						noPiecesInTheWay = true;
						currentPosition++;
					}
				}while (currentPosition<newRow);
			}
			else if(distance< -1){
				int currentPosition = getRow()-1;
				do{
					if (environment.getPiece(currentPosition, this.getCol()) != null) {
						//then is a piece in the way!
						noPiecesInTheWay = false;
						currentPosition = newRow;
						
					}
					else {
						//test the next square down
						noPiecesInTheWay = true;
						currentPosition--;
					}
				}while (currentPosition>newRow);
			}
			else{
				//It must be one space away, which would be fine
				noPiecesInTheWay = true;
			}
		}
		else if(this.getRow() == newRow){
			//the same checking loop as backward/forward
			int distance = newCol-this.getCol();
			if(distance> 1){
				int currentPosition = getCol()+1;
				do{
					if (environment.getPiece(this.getRow(), currentPosition) != null) {
						//then is a piece in the way!
						noPiecesInTheWay = false;
						currentPosition = newCol;
						
					}
					else {
						//test the next square over
						noPiecesInTheWay = true;
						currentPosition++;
					}
				}while (currentPosition<newCol);
			}
			else if(distance< -1){
				int currentPosition = getCol()-1;
				do{
					if (environment.getPiece(this.getRow(), currentPosition) != null) {
						//then is a piece in the way!
						noPiecesInTheWay = false;
						currentPosition = newCol;
						
					}
					else {
						//test the next square over
						noPiecesInTheWay = true;
						currentPosition--;
					}
				}while (currentPosition>newCol);
			}
			else{
				//It must be one space away, which is fine
				noPiecesInTheWay = true;
			}
		}
		else {
			// Neither row nor column matches, so any diagonal or other move is refused.
			noPiecesInTheWay = false;
		}
		
		return noPiecesInTheWay;
	
	}
	
}
