package app.ad.play;

/**
 * Declares an empty class with no fields or methods.
 */
public class EmptyPlaceholder {
}
