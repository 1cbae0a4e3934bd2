package games.tictactoe;

import games.GameLocatable;
import games.SwingLocation;
import games.SwingPiece;

/** This is the piece for Tic Tac Toe. The pieces images are X and O.
 */
public class ToePiece extends SwingPiece
  {
    /** This constructs the respective GIFs given the appropriate color, which
    is either 'X' or 'O' and the location/environment. */
    public ToePiece(char color, SwingLocation location,ToeEnvironment environment)
      {
         super(color,location,environment);
         // Any color other than 'X' gets the O image.
         if (color == 'X') setImage(createImage("images/X.GIF"));
         else
         setImage(createImage("images/O.GIF"));
      }

    /** Since pieces are never moved this simply returns false. */
    public boolean canMove(GameLocatable location)
      {
        // Returning false means a placed piece can never move.
        return false;
      }
    /** This method gives an easy way to compare pieces in the ToeGame so
    we can determine if they are the same: two pieces are equal when they
    are of the same class and have the same color. */
    public boolean equals(Object temp)
     {
       // Equality depends only on class and color, not on location, so any two X pieces compare
       // equal. someOneWon relies on this to match a line.
       ToePiece tempCasted = (ToePiece) temp;
       if (tempCasted != null && this.getClass() == tempCasted.getClass()
           && this.getColor() == tempCasted.getColor()) return true;
       else return false;
     }
}
