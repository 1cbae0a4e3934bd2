package games.chess;

import games.SwingEnvironment;
import games.SwingLocation;
import games.SwingPiece;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * The board is 8 by 8. Row 0 is black's back rank and row 7 is white's. A move takes two clicks:
 * one to select a piece and one to pick its destination.
 */
public class ChessEnvironment extends SwingEnvironment implements ActionListener {

	/**
	 * The last square clicked.
	 */
	private SwingLocation location;
	private King kingWhite, kingBlack;
	/**
	 * selectedPiece is only meaningful while selected is true, between the first and second click.
	 */
	private SwingPiece selectedPiece;
	private boolean selected;
	
	public ChessEnvironment(ChessGame game) {
		// Turn and piece colors are the chars 'w' and 'b', compared directly against getColor().
		super(8, 8, 'w', game); // White starts
		formatGUILocations();
		createPiecesAtDefaultPosition();
		setTurnDisplay("White's turn");
		setMessage("Have fun!");
		selected = false;
	}

	// Sets proper background colors for the default display of the board
	private void formatGUILocations() {
		for (int row = 0; row < getTallness(); row++) {
			for (int col = 0; col < getWideness(); col++) {
				SwingLocation temp = getLocation(row, col);
				// Every square reports clicks to actionPerformed, which relies on this to cast the
				// event source. Squares where (row + col) is even are white, so (0,0) is white.
				temp.addActionListener(this);
				if (((row + col) % 2) == 0)
					temp.setBackground(Color.white);
				else
					temp.setBackground(Color.GRAY);
			}
		}
	}

	// Sets up the board to the default position
	private void createPiecesAtDefaultPosition() {
		getLocation(0, 0).setPiece(new Rook('b', getLocation(0, 0), this));
		getLocation(0, 1).setPiece(new Knight('b', getLocation(0, 1), this));
		getLocation(0, 2).setPiece(new Bishop('b', getLocation(0, 2), this));
		getLocation(0, 3).setPiece(new Queen('b', getLocation(0, 3), this));
		// Both kings are kept in fields so check tests can call inCheck without searching the
		// board.
		kingBlack = new King('b', getLocation(0, 4), this);
		getLocation(0, 4).setPiece(kingBlack);
		getLocation(0, 5).setPiece(new Bishop('b', getLocation(0, 5), this));
		getLocation(0, 6).setPiece(new Knight('b', getLocation(0, 6), this));
		getLocation(0, 7).setPiece(new Rook('b', getLocation(0, 7), this));
		for (int x = 0; x < getWideness(); x++) {
			getLocation(1, x).setPiece(new Pawn('b', getLocation(1, x), this));
		}
		getLocation(7, 0).setPiece(new Rook('w', getLocation(7, 0), this));
		getLocation(7, 1).setPiece(new Knight('w', getLocation(7, 1), this));
		getLocation(7, 2).setPiece(new Bishop('w', getLocation(7, 2), this));
		getLocation(7, 3).setPiece(new Queen('w', getLocation(7, 3), this));
		kingWhite = new King('w', getLocation(7, 4), this);
		getLocation(7, 4).setPiece(kingWhite);
		getLocation(7, 5).setPiece(new Bishop('w', getLocation(7, 5), this));
		getLocation(7, 6).setPiece(new Knight('w', getLocation(7, 6), this));
		getLocation(7, 7).setPiece(new Rook('w', getLocation(7, 7), this));
		for (int x = 0; x < getWideness(); x++) {
			getLocation(6, x).setPiece(new Pawn('w', getLocation(6, x), this));
		}
	}

	public final void actionPerformed(ActionEvent e) {
		location = (SwingLocation) e.getSource();
		setMessage("");
		
		// See if the selected button has a piece in its location
		if (!selected) {
			selectedPiece = location.getPiece();
			if (selectedPiece != null)
				// Make sure the color is of the turn owner
				if (selectedPiece.getColor() == this.getTurn()) {
					selected = true;
					location.setBackground(Color.BLUE);
				}
				else
					setMessage("Not your piece");
			else
				setMessage("No piece there");
		}
		// Piece is selected, new click moves the selected piece if the move is valid
		// and deselects it either way
		else {
			// Selection is cleared before validating, so any second click deselects even if the
			// move is refused. setDefaultBackground must run before move(), because it colors the
			// piece's current square.
			selected = false;
			setDefaultBackground();
			if (selectedPiece.canMove(location)) {
				if (!kingWouldBeInCheck(selectedPiece, location)) {
					selectedPiece.move(location);
					// The turn changes first, so checkmate and stalemate test the side now to
					// move. A 'w' turn at checkmate means white is mated.
					changeTurn();
					if (checkmate())
						if (getTurn() == 'w')
							JOptionPane.showMessageDialog(this, "Checkmate!",
									"Black wins!", JOptionPane.INFORMATION_MESSAGE);
						else
							JOptionPane.showMessageDialog(this, "Checkmate!",
									"White wins!", JOptionPane.INFORMATION_MESSAGE);
					else if (stalemate())
						JOptionPane.showMessageDialog(this, "Stalemate!",
								"Nobody wins", JOptionPane.INFORMATION_MESSAGE);
				}
				else
					setMessage("King would be in check");
			}
			else
				setMessage("Cannot move like that");
		}
	}
	
	// Returns the selected location to the correct background color for that location
	private void setDefaultBackground() {
		if (((selectedPiece.getRow() + selectedPiece.getCol()) % 2) == 0)
			selectedPiece.getLocation().setBackground(Color.white);
		else
			selectedPiece.getLocation().setBackground(Color.gray);
	}

	// Returns true if the current player would be in check with the requested move
	// False otherwise
	private boolean kingWouldBeInCheck(SwingPiece piece, SwingLocation newLocation) {
		// Plays the move on the board temporarily, asks the mover's king, then restores. A
		// captured piece is held in temp and put back. The piece must belong to the side to move,
		// because getTurn() picks the king. When the piece is the king itself, inCheck sees its
		// trial square.
		boolean wouldBeInCheck = false;
		SwingLocation oldLocation = piece.getLocation();
		SwingPiece temp = newLocation.getPiece();
		oldLocation.setPiece(null);
		piece.setLocation(newLocation);
		newLocation.setPiece(piece);
		if (this.getTurn() == 'w')
			wouldBeInCheck = kingWhite.inCheck();
		else
			wouldBeInCheck = kingBlack.inCheck();
		// The destination is restored before the old square, so the piece ends on its original
		// location even when the two are the same square.
		newLocation.setPiece(temp);
		piece.setLocation(oldLocation);
		oldLocation.setPiece(piece);
		
		return wouldBeInCheck;
	}
	
	// Changes turns from white to black or vice versa
	private void changeTurn() {
		if (this.getTurn() == 'w') {
			setTurn('b');
			setTurnDisplay("Black's turn");
		} else {
			setTurn('w');
			setTurnDisplay("White's turn");
		}
	}

	// Returns whether the current player is checkmated
	// True for checkmate, false otherwise
	private boolean checkmate() {
		King correctKing;
		if (getTurn() == 'w')
			correctKing = kingWhite;
		else
			correctKing = kingBlack;

		// Being in check is what separates checkmate from stalemate.
		return correctKing.inCheck() && !pieceAvailableToMove();
	}
	
	// Returns whether the board has reached a stalemate
	// True for stalemate, false otherwise
	private boolean stalemate() {
		return !pieceAvailableToMove();
	}
	
	// Uses a brute force method to check every piece and every space
	// Returns true if a piece can move without putting its own king in check
	private boolean pieceAvailableToMove() {
		// for each piece of the current player
		for (int row = 0; row < getTallness(); row++)
			for (int col = 0; col < getWideness(); col++) {
				// Get the piece on the location selected
				SwingPiece temp = getPiece(row, col);
				if (temp != null)
					if (temp.getColor() == getTurn()) {

						// for each available location on the board
						for (int locationRow = 0; locationRow < getTallness(); 
									locationRow++)
							for (int locationCol = 0; locationCol < getWideness(); 
										locationCol++) {
								SwingLocation tempLocation = getLocation(locationRow,
										locationCol);
								// If the piece can legally move to the location
								// and would not put the king in check
								if (temp.canMove(tempLocation)) {
									if (!kingWouldBeInCheck(temp, tempLocation))
										return true;
								}
							}
					}
			}
		return false;
	}
	
}
