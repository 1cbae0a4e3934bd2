package games;

import framework.Locatable;

/**
 * A location that holds one game piece, read and replaced through getPiece and setPiece.
 */
public interface GameLocatable extends Locatable {

 /**
  * return the GamePiece at this Location
  * @return the piece
  */
 public GamePiece getPiece();

 /**
  * set the piece at this Location to the given piece
  * @param piece the piece to set at this Location
  */
 public void setPiece(GamePiece piece);

}
