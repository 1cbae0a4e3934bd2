package games;

/**
 * Declares no fields, methods or constructors.
 */
class SwingGame$1 {
}
