/*
 * Builds the 8x8 board and runs play through clicks on its black squares. Each click reaches
 * actionPerformed, which works as a two-click cycle kept in the selection fields. The first click
 * picks a piece of the side to move, and if any same-coloured piece can jump, only a jumper may be
 * picked. The second click tries the move. After a capture that leaves another jump open, the same
 * piece stays selected; otherwise the turn passes and theEnd checks whether the new side can move
 * at all.
 */
package games.checkers;

import games.SwingEnvironment;
import games.SwingLocation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CheckersEnvironment extends SwingEnvironment implements ActionListener {
	/**
	 * Square from the latest click, replaced on every event.
	 */
	private SwingLocation location;
	private Checker selectedPiece;
	/**
	 * True between an accepted first click and the click that completes or cancels the move.
	 */
	private boolean selected;
	/**
	 * Set during the jumper scan when the clicked piece can jump, so a further jump may follow a
	 * capture.
	 */
	private boolean selectedIsJumper;
	/**
	 * True while a chain of jumps is under way, so a bad click does not cancel the selection.
	 */
	private boolean selectedIsJumping;

	public CheckersEnvironment(CheckersGame game) {
		super(8, 8, 'r', game);
		formatGUILocations();
		createPiecesAtDefaultPosition();
		setTurnDisplay("Red's turn");
		setMessage("Have fun!");
		selected = false;
		selectedIsJumper = false;
		selectedIsJumping = false;
	}
	private void formatGUILocations() {
		for (int row=0; row < getTallness(); row++) {
			for (int col=0; col < getWideness(); col++) {
				SwingLocation location = getLocation(row, col);
				// Squares with an even row+col stay red and get no listener, so clicks on them
				// never reach actionPerformed. Pieces sit only on the odd squares.
				if ((row+col)%2 == 0) {
					location.setBackground(Color.red);
				}
				else {
					location.addActionListener(this);
					location.setBackground(Color.black);
				}
			}
		}
	}
	/**
	 * Places checkers on appropriate places
	 * Black checkers: rows 0-2 columns where (row+col)%2 == 1
	 * Red checkers: rows 5-7 columns where (row+col)%2 == 1
	 */
	private void createPiecesAtDefaultPosition() {
		
		// for rows 5: columns 0,2,4,6; rows 6: col 1,3,5,7; rows 7: cols 0,2,4,6
		for (int row = 5; row < getTallness(); row++) {
			for (int col = (row-1)%2; col < getWideness(); col+=2) {
				getLocation(row,col).setPiece(new RegularChecker('r', getLocation(row,col), this));
			}
		}
		
		// for rows 0: columns 1,3,5,7; rows 1: col 0,2,4,6; rows 2: cols 1,3,5,7
		for (int row = 0; row < 3; row++) {
			for (int col = (row+1)%2; col < getWideness(); col+=2) {
				getLocation(row,col).setPiece(new RegularChecker('b', getLocation(row,col), this));
			}
		}
	}
	public final void actionPerformed(ActionEvent e) {
		// Only black squares have this listener, so the source is always one of the board's
		// locations.
		location = (SwingLocation)e.getSource();
		setMessage("");
		if (!selected) {
			selectedPiece = (Checker)location.getPiece();
			if (selectedPiece != null){
				if (selectedPiece.getColor() == getTurn()) {
					// iterate through board and find out if other pieces can jump
					// if they can, ensure that the piece being selected is a jumper
					boolean jumpersAvailable = false;
					// Scans the whole board so that a possible jump by any piece of the same
					// colour blocks picking a piece that cannot jump.
					for (int row=0; row < getTallness(); row++) {
						for (int col=0; col < getWideness(); col++) {
							Checker tempPiece = (Checker)getPiece(row,col);
							if (tempPiece != null) {
								if (tempPiece.getColor() == selectedPiece.getColor()) {
									if (tempPiece.jumpsAvailable()) {
										jumpersAvailable = true;
										if (selectedPiece == tempPiece){
											selectedIsJumper = true;
										}
									}
								}
							}
						}
					}
					if (jumpersAvailable) {
						if (selectedIsJumper) {
							selected = true;
							location.setBackground(Color.BLUE);
						}
						else {
							setMessage("Jumpers available - pick one");
						}
					}
					else {
						selected = true;
						location.setBackground(Color.BLUE);
					}
				}
				else setMessage("Not your piece");
			}
			else setMessage("No piece there");
		}
		else {
			if (selectedPiece.canMove(location)) {
				// Runs before the move, so the highlight is cleared on the square being left.
				setDefaultBackground();
				selectedPiece.move(location);
				if (selectedIsJumper && selectedPiece.jumpsAvailable()) {
					setMessage("More jumps available");
					selectedIsJumping = true;
					location.setBackground(Color.blue);
				}
				else {
					selected = false;
					selectedIsJumper = false;
					selectedIsJumping = false;
					changeTurn();
					// Checked after the turn flips, so it tests the side now to move. If turn is
					// 'r' and red cannot move, Black has won.
					if (theEnd()){
						disableLocations();
						if (getTurn() == 'r') setMessage("Black won!");
						else setMessage("Red won!");
					}
				}
			}
			else if (selectedIsJumping) {
				setMessage("More jumps available");
			}
			else {
				setMessage("Can't do that... sorry");
				setDefaultBackground();
				selected = false;
				selectedIsJumper = false;
				selectedIsJumping = false;
			}
		}
	}
	private void setDefaultBackground() {
		// Uses the piece's current square, which is still its origin when called.
		if ((selectedPiece.getRow()+selectedPiece.getCol())%2 == 0){
			selectedPiece.getLocation().setBackground(Color.red);
		}
		else {
			selectedPiece.getLocation().setBackground(Color.black);
		}
	}
	private void changeTurn() {
		if (getTurn() == 'r'){
			setTurn('b');
			setTurnDisplay("Black's turn");
		}
		else {
			setTurn('r');
			setTurnDisplay("Red's turn");
		}
	}
	/**
	 * Tries every square as a target for each piece of the side to move. It returns false at the
	 * first legal move, so true covers both no pieces left and all pieces blocked.
	 */
	private boolean theEnd() {
		for (int row=0; row < getTallness(); row++) {
			for (int col=0; col < getWideness(); col++) {
				Checker temp = (Checker)getPiece(row, col);
				for (int rowQ=0; rowQ < getTallness(); rowQ++) {
					for (int colQ=0; colQ < getWideness(); colQ++) {
						if (temp != null) {
							if (getTurn() == temp.getColor() && temp.canMove(getLocation(rowQ,colQ))) {
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}
}
