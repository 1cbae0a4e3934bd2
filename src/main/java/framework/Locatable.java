/*
 * A position on a board, given as row, column and depth coordinates.
 */
package framework;

public interface Locatable {

 public int getRow();

 public int getCol();


 public int getZ();

}
