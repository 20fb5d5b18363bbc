/*
 * Holds one unit's id, name, int IsCommon flag and BaseUnitConversion factor. UnitDao fills all
 * four, while UnitLookupDao sets only the id and the factor.
 */
package app.model;

public class Unit {
	private int unitId;
	private String unitName;
	private int isCommon;
	private double baseUnitConversion;
	

    public double getBaseUnitConversion() {
		return baseUnitConversion;
	}

	public int getIsCommon() {
		return isCommon;
	}

	public int getUnitId() {
		return unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setBaseUnitConversion(double baseUnitConversion) {
		this.baseUnitConversion = baseUnitConversion;
	}

	public void setIsCommon(int isCommon) {
		this.isCommon = isCommon;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
