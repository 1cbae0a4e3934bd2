/*
 * Piece that is itself an ImageIcon, so setting it on a SwingLocation both records and draws it.
 * Each piece keeps its colour, its current location and its board, and canMove is left to
 * subclasses. move and remove update the location buttons' icons, while setLocation only changes
 * the stored field.
 */
package games;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import javax.swing.ImageIcon;

public abstract class SwingPiece extends ImageIcon
   implements GamePiece, Serializable {


   private char color;

   private SwingLocation location;

   protected SwingEnvironment environment;

   public SwingPiece(char color, SwingLocation location,
      SwingEnvironment environment) {

      this.color = color;
      this.location = location;
      this.environment = environment;

   }

   public SwingLocation getLocation() {

      return location;

   }

   public int getRow() {

      return location.getRow();

   }

   public int getCol() {

      return location.getCol();

   }

   public int getZ() {

      throw new UnsupportedOperationException();

   }

   public char getColor() {

      return color;

   }

   /**
    * Empties the old cell before filling the new one, so moving to the same cell leaves the piece
    * there; a GameLocatable that is not a SwingLocation throws ClassCastException. No canMove
    * check is made here.
    */
   public void move(GameLocatable location) {

      this.location.setPiece(null);
      this.location = (SwingLocation)location;
      this.location.setPiece(this);

   }
   
   /**
    * Clears the cell's icon but keeps the location field, so getRow and getCol still report the
    * last cell.
    */
   public void remove() {
   
      location.setPiece(null);
   
   }

   /**
    * Loads a classpath resource, reading until a 10000-byte buffer is full or the resource ends.
    * Returns null when it is missing or nothing was read.
    */
   protected Image createImage(String path) {

      int MAX_IMAGE_SIZE = 10000;
      int count = 0;

      InputStream resource = getClass().getResourceAsStream(path);
      BufferedInputStream imgStream = resource == null ? null :
         new BufferedInputStream(resource);

      if(imgStream != null) {

         byte buf[] = new byte[MAX_IMAGE_SIZE];

         try {
            count = imgStream.readNBytes(buf, 0, MAX_IMAGE_SIZE);
         }
         catch (IOException e) {
            System.err.println("Couldn't read stream from file: " + path);
         }

         try {
            imgStream.close();
         }
         catch (IOException e) {
            System.err.println("Couldn't close file: " + path);
         }

         // An IOException leaves count at 0, so a read failure also ends here and returns null; a
         // 4000-byte image gives count 4000 and goes on to be decoded.
         if(count <= 0) {

            System.err.println("Empty file: " + path);
            return null;

         }

         return Toolkit.getDefaultToolkit().createImage(buf);

      }

      System.err.println("Couldn't find file: " + path);
      return null;

   }

   public void setLocation(SwingLocation location) {

      this.location = location;

   }

}
