/*
 * Board that also tracks whose turn it is, as a char, and returns the pieces on its locations.
 */
package games;

import framework.Environment;

public interface GameEnvironment extends Environment {

 public char getTurn();

 public void setTurn(char turn);

 public GamePiece getPiece(int index);

 public GamePiece getPiece(int row, int col);

 public GamePiece getPiece(int row, int col, int z);

}
