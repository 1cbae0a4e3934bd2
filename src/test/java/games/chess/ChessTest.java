/*
 * Checks chess rules through clicks and through canMove counts: two-click moves with refusal
 * messages, each piece's reach on a prepared board, the check rule, checkmate, stalemate and pawn
 * promotion. start opens a fresh game, kingsOnly strips it to the two kings, and put adds pieces
 * straight onto their squares without using a turn. White starts on rows 6 and 7, moves first and
 * advances toward row 0. moves counts the squares of the 8 by 8 board a piece reports it can
 * reach.
 */
package games.chess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import games.SwingLocation;
import games.SwingPiece;
import games.SwingTest;

import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class ChessTest extends SwingTest {

	private ChessGame game;
	private ChessEnvironment board;

	private void start() throws Exception {
		game = show(new ChessGame(false));
		board = (ChessEnvironment)board(game);
	}

	/** Leaves only the two kings on the board, on the given squares. */
	private void kingsOnly(int whiteRow, int whiteCol, int blackRow, int blackCol) throws Exception {
		start();
		onEdt(() -> {
			// The kings are picked up before the board is cleared and then moved, so the same King
			// objects stay in play.
			SwingPiece white = board.getPiece(7, 4);
			SwingPiece black = board.getPiece(0, 4);
			for (int row = 0; row < 8; row++)
				for (int col = 0; col < 8; col++)
					board.getLocation(row, col).setPiece(null);
			white.move(board.getLocation(whiteRow, whiteCol));
			black.move(board.getLocation(blackRow, blackCol));
		});
	}

	private SwingLocation at(int row, int col) {
		return board.getLocation(row, col);
	}

	/**
	 * The piece's constructor already knows its square; this only places it there, without any
	 * turn or move check.
	 */
	private <T extends SwingPiece> T put(T piece) {
		piece.getLocation().setPiece(piece);
		return piece;
	}

	private int moves(SwingPiece piece) {
		int count = 0;
		for (int row = 0; row < 8; row++)
			for (int col = 0; col < 8; col++)
				if (piece.canMove(at(row, col))) count++;
		return count;
	}

	@Test
	void twoClicksAMoveAndRefusedClicks() throws Exception {
		start();
		click(game, 4, 4);
		assertEquals("No piece there", message(game));
		click(game, 1, 4);
		assertEquals("Not your piece", message(game));
		click(game, 6, 4, 5, 4);
		assertEquals("Black's turn", turn(game));
		assertTrue(board.getPiece(5, 4) instanceof Pawn);
		// Black's pawn goes 1,3 to 3,3, then White tries 5,4 to 3,4, two squares from a pawn that
		// has already moved, which is refused and leaves White to move.
		click(game, 1, 3, 3, 3, 5, 4, 3, 4);
		assertEquals("Cannot move like that", message(game));
		assertEquals("White's turn", turn(game));
		// White steps to 4,4 and Black's pawn at 3,3 takes it diagonally.
		click(game, 5, 4, 4, 4, 3, 3, 4, 4);
		assertEquals('b', board.getPiece(4, 4).getColor());
		assertNull(board.getPiece(3, 3));
	}

	@Test
	void openingBoardLeavesOnlyPawnsAndKnightsAMove() throws Exception {
		start();
		// On the opening board the pawn at 6,4 and the knight at 7,1 have two moves each, while
		// rook, bishop, queen and king are hemmed in.
		assertEquals(2, moves(board.getPiece(6, 4)));
		assertEquals(2, moves(board.getPiece(7, 1)));
		for (int col : new int[] {0, 2, 3, 4})
			assertEquals(0, moves(board.getPiece(7, col)));
	}

	@Test
	void piecesStopAtTheirOwnColourAndTakeTheOther() throws Exception {
		kingsOnly(7, 7, 0, 0);
		put(new Pawn('w', at(2, 3), board));
		put(new Pawn('w', at(2, 1), board));
		put(new Pawn('w', at(2, 4), board));
		put(new Pawn('b', at(4, 5), board));
		put(new Pawn('b', at(6, 5), board));
		put(new Pawn('b', at(6, 2), board));
		// Each put at 4,3 replaces the piece before it. The rook reaches 3,3 below its own pawn at
		// 2,3, three squares down, three to the left, and 4,4 plus the capture at 4,5 to the
		// right: 1+3+3+2 = 9.
		assertEquals(9, moves(put(new Rook('w', at(4, 3), board))));
		assertEquals(10, moves(put(new Bishop('w', at(4, 3), board))));
		assertEquals(19, moves(put(new Queen('w', at(4, 3), board))));
		// The knight's eight targets lose 2,4, held by a white pawn, while 6,2 counts as a
		// capture, giving 7.
		assertEquals(7, moves(put(new Knight('w', at(4, 3), board))));
		// The king replaces the knight on 4,3; all eight neighbours are empty, giving 8.
		board.getPiece(7, 7).move(at(4, 3));
		assertEquals(8, moves(board.getPiece(4, 3)));
	}

	@Test
	void pawnsTakeDiagonallyAndNeverThroughAPiece() throws Exception {
		kingsOnly(7, 7, 0, 7);
		Pawn white = put(new Pawn('w', at(6, 1), board));
		put(new Knight('b', at(5, 0), board));
		put(new Pawn('b', at(4, 1), board));
		// The pawn at 6,1 can step to 5,1 or take the knight at 5,0, but cannot jump two to 4,1,
		// which is occupied.
		assertEquals(2, moves(white));
		at(4, 1).setPiece(null);
		// With a black pawn now directly ahead, White keeps only the capture, and Black's pawn at
		// 5,1 is blocked by the pawn at 6,1 with both of its diagonals empty.
		Pawn black = put(new Pawn('b', at(5, 1), board));
		assertEquals(1, moves(white));
		assertEquals(0, moves(black));
	}

	@Test
	void moveThatLeavesTheKingInCheckIsRefused() throws Exception {
		kingsOnly(7, 3, 0, 7);
		put(new Rook('b', at(2, 4), board));
		put(new Bishop('b', at(4, 0), board));
		put(new Knight('w', at(6, 2), board));
		// The king at 7,3 would step into the rook's open column 4, and the knight at 6,2 shields
		// it from the bishop on the 4,0 diagonal, so both moves are refused; 7,2 is attacked by
		// neither.
		click(game, 7, 3, 7, 4);
		assertEquals("King would be in check", message(game));
		click(game, 6, 2, 4, 3);
		assertEquals("King would be in check", message(game));
		assertTrue(board.getPiece(6, 2) instanceof Knight);
		assertEquals("White's turn", turn(game));
		click(game, 7, 3, 7, 2);
		assertTrue(board.getPiece(7, 2) instanceof King);
		assertEquals("Black's turn", turn(game));
	}

	@Test
	void checkmate() throws Exception {
		kingsOnly(7, 4, 0, 7);
		put(new Pawn('b', at(1, 6), board));
		put(new Pawn('b', at(1, 7), board));
		put(new Rook('w', at(7, 0), board));
		CompletableFuture<String> dialog = answer(JOptionPane.OK_OPTION);
		// The black king on 0,7 is boxed in by its own pawns, so the rook on row 0 mates.
		click(game, 7, 0, 0, 0);
		assertEquals("White wins!: Checkmate!", answered(dialog));
	}

	@Test
	void stalemate() throws Exception {
		kingsOnly(7, 4, 0, 7);
		put(new Queen('w', at(3, 6), board));
		CompletableFuture<String> dialog = answer(JOptionPane.OK_OPTION);
		// With the queen on 2,6, the black king's squares 0,6, 1,6 and 1,7 are all attacked but
		// 0,7 itself is not, and Black has no other piece.
		click(game, 3, 6, 2, 6);
		assertEquals("Nobody wins: Stalemate!", answered(dialog));
	}

	@Test
	void pawnOnTheLastRowIsPromoted() throws Exception {
		// The black king sits on 3,7, away from the promotion square; the dialog is answered
		// "Queen" before the click that shows it.
		kingsOnly(7, 4, 3, 7);
		put(new Pawn('w', at(1, 0), board));
		CompletableFuture<String> dialog = answer("Queen");
		click(game, 1, 0, 0, 0);
		assertEquals("Pawn replacement: Transform your Pawn into a:", answered(dialog));
		assertTrue(board.getPiece(0, 0) instanceof Queen);
		assertEquals('w', board.getPiece(0, 0).getColor());
	}

}
