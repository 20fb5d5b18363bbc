/*
 * Plain holder for one saved conversion: its own id, category, from and to unit ids, and the from
 * and to values. FavouriteDao fills and persists it. The values are strings, because saveFavourite
 * stores them as text and getFavouritesByCategory reads them back with getString.
 */
package app.model;

public class Favourite {
	private int favouriteId;
	private int categoryId;
	private int fromUnitId;
	private int toUnitId;
    private String fromValue;
    private String toValue;

	
	public int getCategoryId() {
		return categoryId;
	}

	public int getFavouriteId() {
		return favouriteId;
	}

	public int getFromUnitId() {
		return fromUnitId;
	}

    public String getFromValue() {
        return fromValue;
    }

	public int getToUnitId() {
		return toUnitId;
	}

    public String getToValue() {
        return toValue;
    }

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setFavouriteId(int favouriteId) {
		this.favouriteId = favouriteId;
	}

	public void setFromUnitId(int fromUnitId) {
		this.fromUnitId = fromUnitId;
	}

    public void setFromValue(String fromValue) {
        this.fromValue = fromValue;
    }

	public void setToUnitId(int toUnitId) {
		this.toUnitId = toUnitId;
	}

    public void setToValue(String toValue) {
        this.toValue = toValue;
    }
}
