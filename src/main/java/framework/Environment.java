/*
 * A board's sizes and its location lookups by index, by row and column, or by three coordinates.
 */
package framework;

public interface Environment {

 public int getTallness();

 public int getWideness();

 public int getDeepness();

 public Locatable getLocation(int index);


 public Locatable getLocation(int row, int col);


 public Locatable getLocation(int row, int col, int z);

}
