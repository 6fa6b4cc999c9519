package app.ui.model;

/**
 * The type Empty city.
 */
public class EmptyCity {
}
