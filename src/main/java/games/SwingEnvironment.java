/*
 * Board panel that lays out a grid of location buttons and keeps the turn plus links to the game
 * window's message and turn labels. The constructor copies the labels from the SwingGame passed
 * in, so that game must already have built them, then fills the grid. Pieces are stored as the
 * icons of the location buttons, so getPiece reads a button's icon. Only row and column access
 * works; the index and three-coordinate lookups and getDeepness throw
 * UnsupportedOperationException.
 */
package games;

import java.awt.GridLayout;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class SwingEnvironment extends JPanel
   implements GameEnvironment, Serializable {


   /**
    * Row and column counts are fixed at construction; they size both the GridLayout and the board
    * array.
    */
   private int tallness;

   private int wideness;

   /**
    * Whose turn it is, as a char; setTurn stores any value without checking it.
    */
   private char turn;

   /**
    * board[row][col] holds the same button shown at that grid cell, so lookups and the on-screen
    * layout agree.
    */
   private SwingLocation[][] board;

   /**
    * Labels owned by the game window; setMessage and setTurnDisplay write to them, and reReference
    * swaps them after a saved game is loaded.
    */
   private JLabel messageL;

   private JLabel turnDisplayL;


   public SwingEnvironment(int tallness, int wideness,
      char turn, SwingGame game) {

      this.tallness = tallness;
      this.wideness = wideness;
      this.turn = turn;
      messageL = game.getMessageL();
      turnDisplayL = game.getTurnDisplayL();

      formatPanel();

   }

   /**
    * A GridLayout fills cells left to right, then top to bottom, so adding buttons in this
    * row-major order puts board[row][col] at that row and column on screen. On a 3 by 3 board the
    * fifth button added is board[1][1], the centre.
    */
   private void formatPanel() {

      setLayout(new GridLayout(tallness, wideness));
      board = new SwingLocation[tallness][wideness];

      for(int row = 0; row < tallness; row++) {
      for(int col = 0; col < wideness; col++) {

         SwingLocation temp = new SwingLocation(row, col);
         add(temp);
         board[row][col] = temp;

      }  
      }   

   }

   public int getTallness() {

      return tallness;

   }

   public int getWideness() {

      return wideness;

   }

   public int getDeepness() {

      throw new UnsupportedOperationException();

   }

   public SwingLocation getLocation(int index) {

      throw new UnsupportedOperationException();

   }

   /**
    * Indexes the array directly, so a row outside 0 to tallness-1 or a column outside 0 to
    * wideness-1 throws ArrayIndexOutOfBoundsException.
    */
   public SwingLocation getLocation(int row, int col) {

      return board[row][col];

   }

   public SwingLocation getLocation(int row, int col, int z) {

      throw new UnsupportedOperationException();
   
   }

   public char getTurn() {

      return turn;

   }

   public void setTurn(char turn) {

      this.turn = turn;

   }

   public SwingPiece getPiece(int index) {

      throw new UnsupportedOperationException();

   }

   /**
    * Returns null when the button's icon is not a SwingPiece, which includes an empty cell.
    */
   public SwingPiece getPiece(int row, int col) {

      return board[row][col].getPiece();

   }

  public SwingPiece getPiece(int row, int col, int z) {

      throw new UnsupportedOperationException();

   }


   /**
    * Disables every button on the board so none of them can be pressed.
    */
   protected void disableLocations() {

      for(int row = 0; row < tallness; row++) {
      for(int col = 0; col < wideness; col++)

         board[row][col].setEnabled(false);
   
   }  
   }  
   
   protected void setMessage(String message) {

      messageL.setText(message);

   }   
   
   protected void setTurnDisplay(String turn) {

      turnDisplayL.setText(turn);

   }

   /**
    * Package-private; SwingGame.openGame calls it after swapping in the labels read from a saved
    * file, so messages go to the labels now shown in the window.
    */
   void reReference(JLabel messageL, JLabel turnDisplayL) {

      this.messageL = messageL;
      this.turnDisplayL = turnDisplayL;

   }

}
