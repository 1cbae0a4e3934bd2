package games.chess;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

import javax.swing.JOptionPane;

public class Pawn extends SwingPiece {
	/**
	 * Stays false until the first call to move(), and gates the two-square advance.
	 */
	private boolean moved;

	public Pawn(char color, SwingLocation location, ChessEnvironment environment) {
		super(color, location, environment);
		moved = false;
		if (color == 'b')
			setImage(createImage("images/PawnBlack.GIF"));
		else
			setImage(createImage("images/PawnWhite.GIF"));
	}

	public boolean canMove(GameLocatable location) {
		int newRow = location.getRow();
		int newCol = location.getCol();
		// An occupied destination is allowed only as a capture: an opposing piece one column
		// sideways and one row forward. Forward is +1 row for black and -1 row for white.
		if (location.getPiece() != null) // Finds take
			if (getColor() != location.getPiece().getColor()
					&& Math.abs(newCol - getCol()) == 1)
				if (getColor() == 'b')
					if (newRow - getRow() == 1)
						return true;
					else
						return false;
				else if (newRow - getRow() == -1)
					return true;
				else
					return false;
			else
				return false;
		// Finds non-takes
		else if (this.getCol() == newCol) // if the piece is on the same col
			if (getColor() == 'b') // find black pawn move
				if (newRow - getRow() == 1) // first space forward
					return true;
				else
				// if the pawn has not moved yet, and space is forward 2
				if (!moved && newRow - getRow() == 2)
					if (environment.getPiece(newRow - 1, getCol()) != null)
						return false;
					// Nothing blocking the path to the move
					else
						return true;
				else
					return false;
			// find white pawn move
			else if (newRow - getRow() == -1) // first space forward
				return true;
			else
			// If the pawn has never been moved and the space is forward 2
			if (!moved && newRow - getRow() == -2)
				if (environment.getPiece(newRow + 1, getCol()) != null)
					return false;
				else
					return true; // nothing blocking
			else
				return false;
		// not same column and nothing to take
		else
			return false;
	}

	/**
	 * Row 0 or 7 can only be the far rank, since pawns never move backward. A replacement piece
	 * from the dialog takes this pawn's square.
	 */
	public void move(GameLocatable location) {
		super.move(location);
		moved = true;
		if (location.getRow() == 0 || location.getRow() == 7)
			changePawn();
	}
	
	private void changePawn() {
		// changes a pawn into a different piece I.E. becoming a queen
		String[] pieces = new String[5];
		pieces[0] = "Pawn";
		pieces[1] = "Knight";
		pieces[2] = "Bishop";
		pieces[3] = "Rook";
		pieces[4] = "Queen";
		// Returns an index into pieces, or -1 when the dialog is closed. -1 matches no case, so
		// the pawn stays.
		int choice = JOptionPane.showOptionDialog(environment.getParent(), 
				"Transform your Pawn into a:", "Pawn replacement", 
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 
				null, pieces, null);
		switch (choice) {
		case 0:
			// The replacement gets a fresh moved flag set to false.
			getLocation().setPiece(new Pawn(getColor(), getLocation(), 
					(ChessEnvironment) environment));
			break;
		case 1:
			getLocation().setPiece(new Knight(getColor(), getLocation(), 
					(ChessEnvironment) environment));
			break;
		case 2:
			getLocation().setPiece(new Bishop(getColor(), getLocation(), 
					(ChessEnvironment) environment));
			break;
		case 3:
			getLocation().setPiece(new Rook(getColor(), getLocation(), 
					(ChessEnvironment) environment));
			break;
		case 4:
			getLocation().setPiece(new Queen(getColor(), getLocation(), 
					(ChessEnvironment) environment));
			break;
		}
	}
}
