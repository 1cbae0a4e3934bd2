/*
 * A piece with a colour char and a location, which can test a move, move there or leave the board.
 */
package games;

public interface GamePiece {


      public GameLocatable getLocation();

      public int getRow();

      public int getCol();

      public int getZ();

      public char getColor();

      public boolean canMove(GameLocatable location);

      public void move(GameLocatable location);

      public void remove();

}
