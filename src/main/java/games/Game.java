/*
 * Marker type with no members; SwingGame implements it.
 */
package games;

public interface Game {}
