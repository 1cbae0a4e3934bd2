/*
 * Board cell as a button that remembers its row and column and holds its piece as its icon, so
 * placing a piece and drawing it are one step.
 */
package games;

import java.io.Serializable;

import javax.swing.JButton;

public class SwingLocation extends JButton
   implements GameLocatable, Serializable {


   private int row;

   private int col;
   
   private int z;

   public SwingLocation(int row, int col) {

      this.row = row;
      this.col = col;

   }

   public int getRow() {

      return row;

   }

   public int getCol() {

      return col;

   }

   public int getZ() {

      throw new UnsupportedOperationException();

   }

   /**
    * Returns null for a button with no icon or with an icon that is not a SwingPiece.
    */
   public SwingPiece getPiece() {

      if(getIcon() instanceof SwingPiece)
         return (SwingPiece)getIcon();
      else return null;

   }

   /**
    * Null clears the icon and so empties the cell; any piece that is not a SwingPiece throws
    * IllegalArgumentException.
    */
   public void setPiece(GamePiece piece) {

      if(piece == null || piece instanceof SwingPiece)

         setIcon((SwingPiece)piece);

      else throw new IllegalArgumentException(

         "Not a valid piece because is not a SwingPiece " +
         "or not equal to null: " + piece);

   }

}
