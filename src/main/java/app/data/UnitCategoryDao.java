/*
 * Loads unit categories from MST_UnitCategory into UnitCategory objects, either filtered by group
 * or joined with MST_Unit behind a built-in "All" entry. Both queries select UnitCategoryName
 * twice, so each result's image name equals its category name. The group query sets unitId, while
 * the full list sets unitName instead.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.model.UnitCategory;
import constants.UnitConstants;

public class UnitCategoryDao extends AssetDatabase {
    public UnitCategoryDao(Context context) {
        super(context);
    }

    public ArrayList<UnitCategory> getUnitCategoriesByGroup(int groupId) {

        ArrayList<UnitCategory> categories = new ArrayList<UnitCategory>();

        SQLiteDatabase db = this.getReadableDatabase();
        // The base query has no trailing space, so the group filter below starts with its own
        // leading space.
        String query = "select UC.UnitCategoryName as UnitCategoryName, " +
                       "UC.UnitCategoryName as UnitImageName," +
                       "UC.UnitID,UC.UnitCategoryID " +
                       "from MST_UnitCategory UC";

        // The All group lists every category
        if (groupId != UnitConstants.ALL) {
            // groupId is appended as a number; any value other than UnitConstants.ALL narrows the
            // list to that group.
            query += " where UnitGroupID=" + groupId;
        }
        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            UnitCategory uc = new UnitCategory();
            uc.setUnitCategoryId(cursor.getInt(cursor.getColumnIndex("UnitCategoryID")));
            uc.setUnitCategoryName(cursor.getString(cursor.getColumnIndex("UnitCategoryName")));
            uc.setUnitImageName(cursor.getString(cursor.getColumnIndex("UnitImageName")));
            uc.setUnitId(cursor.getInt(cursor.getColumnIndex("UnitID")));
            categories.add(uc);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return categories;
    }

	/**
	 * The inner join yields one row per unit, so a category with three units appears three times
	 * and a category without units is absent; rows are ordered by category name and unitId is left
	 * at 0.
	 */
	public ArrayList<UnitCategory> getAllUnitCategories() {
		
		ArrayList<UnitCategory> categories = new ArrayList<UnitCategory>();
		
		// Adding hard coded All category
		UnitCategory ucat = new UnitCategory();
		// Id 0 matches the catId that FavouriteDao.getFavouritesByCategory treats as every
		// category, and this entry always sits at index 0.
		ucat.setUnitCategoryId(0);
		ucat.setUnitCategoryName("All");
		ucat.setUnitImageName("All");
		categories.add(ucat);

		SQLiteDatabase db = this.getReadableDatabase();
		String query = "select UC.UnitCategoryName as UnitCategoryName,UC.UnitCategoryName as UnitImageName,U.UnitName , UC.UnitCategoryID from MST_UnitCategory UC inner join MST_Unit U on U.UnitCategoryID = UC.UnitCategoryID order by UC.UnitCategoryName \n" ;
		Cursor cursor = db.rawQuery(query, null);

		cursor.moveToFirst();

		for (int i = 0; i < cursor.getCount(); i++) {
			UnitCategory uc = new UnitCategory();
			uc.setUnitCategoryId(cursor.getInt(cursor.getColumnIndex("UnitCategoryID")));
			uc.setUnitCategoryName(cursor.getString(cursor.getColumnIndex("UnitCategoryName")));
			uc.setUnitImageName(cursor.getString(cursor.getColumnIndex("UnitImageName")));
			uc.setUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
			categories.add(uc);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();

		return categories;
	}

}
