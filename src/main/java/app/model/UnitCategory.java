/*
 * Holds one category row, and which fields are set depends on the query that built it.
 * getUnitCategoriesByGroup sets unitId but not unitName, while getAllUnitCategories sets unitName
 * and leaves unitId at 0.
 */
package app.model;

public class UnitCategory {
	private String unitCategoryName;
	private int unitCategoryId;
	private String unitImageName;
    private int unitId;
    private String unitName;

	public int getUnitCategoryId() {
		return unitCategoryId;
	}

	public String getUnitCategoryName() {
		return unitCategoryName;
	}

    public int getUnitId() {
        return unitId;
    }

    public String getUnitImageName() {
		return unitImageName;
	}

	public void setUnitCategoryId(int unitCategoryId) {
		this.unitCategoryId = unitCategoryId;
	}

	public void setUnitCategoryName(String unitCategoryName) {
		this.unitCategoryName = unitCategoryName;
	}

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitImageName(String unitImageName) {
		this.unitImageName = unitImageName;
	}

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
