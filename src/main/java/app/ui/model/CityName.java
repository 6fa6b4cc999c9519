package app.ui.model;

/**
 * The type City name.
 */
public class CityName {
	/**
	 * The Name.
	 */
	public String name;

	/**
	 * Instantiates a new City name.
	 *
	 * @param name the name
	 */
	public CityName(String name) {
		super();
		this.name = name;
	}
}
