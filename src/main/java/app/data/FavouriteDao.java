/*
 * Reads, inserts and deletes MST_Favourite rows and looks up unit names in MST_Unit. Each method
 * opens its own database handle from the inherited helper, copies the cursor rows into Favourite
 * objects or a string, then closes the cursor and the database before returning. Callers therefore
 * get plain values back and hold no open handle. Most queries are built by appending int arguments
 * to the SQL text.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.model.Favourite;

public class FavouriteDao extends AssetDatabase {

    public FavouriteDao(Context context) {
        super(context);
    }

	/**
	 * Returns the newest favourites first and fills only the four id fields, so FromValue and
	 * ToValue stay null on each result.
	 */
	public ArrayList<Favourite> getAllFavourites() {
		ArrayList<Favourite> favourites = new ArrayList<Favourite>();
		SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from MST_Favourite order by (FavouriteID)desc";
		Cursor cursor = db.rawQuery(query, null);
		// With an empty result the count is 0, so the loop never runs and an empty list is
		// returned.
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			Favourite favourite = new Favourite();

			favourite.setFavouriteId(cursor.getInt(cursor.getColumnIndex("FavouriteID")));
			favourite.setCategoryId(cursor.getInt(cursor.getColumnIndex("CategoryID")));
			favourite.setFromUnitId(cursor.getInt(cursor.getColumnIndex("FromUnitID")));
			favourite.setToUnitId(cursor.getInt(cursor.getColumnIndex("ToUnitID")));

			favourites.add(favourite);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return favourites;
	}

    /**
     * Returns "" when no unit has this id; if several rows matched, the last one read would win.
     */
    public String getUnitName(int unitID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select UnitName from MST_Unit  where UnitID="+unitID;
        Cursor cursor = db.rawQuery(query, null);
        String unitName="";

        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return unitName;

    }

	// Category 0 lists favourites of every category
	public ArrayList<Favourite> getFavouritesByCategory(int catId) {
		ArrayList<Favourite> favourites = new ArrayList<Favourite>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Unlike getAllFavourites, this also copies FromValue and ToValue into each result.
		String query = "select * from MST_Favourite where CategoryID=" + catId + " order by (FavouriteID)desc";
		if (catId == 0) {
			// Rows whose CategoryID is 0 or negative are left out of this list.
			query = "select * from MST_Favourite where CategoryID > 0 order by (FavouriteID)desc";
		}
		Cursor cursor = db.rawQuery(query, null);

		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			Favourite fav = new Favourite();
			fav.setFavouriteId(cursor.getInt(cursor.getColumnIndex("FavouriteID")));
			fav.setCategoryId(cursor.getInt(cursor.getColumnIndex("CategoryID")));
			fav.setFromUnitId(cursor.getInt(cursor.getColumnIndex("FromUnitID")));
			fav.setToUnitId(cursor.getInt(cursor.getColumnIndex("ToUnitID")));
			fav.setFromValue(cursor.getString(cursor.getColumnIndex("FromValue")));
			fav.setToValue(cursor.getString(cursor.getColumnIndex("ToValue")));
			favourites.add(fav);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return favourites;
	}

    /**
     * Rows are matched by category and unit pair, not by FavouriteID, so every row sharing that
     * triple is removed; two saves of metres to feet in the same category both go.
     */
    public void deleteFavourite(Favourite favourite) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from MST_Favourite where CategoryID=" + favourite.getCategoryId()
                + " and FromUnitID=" + favourite.getFromUnitId() + " and ToUnitID=" + favourite.getToUnitId());
        db.close();
    }

    public void saveFavourite(Favourite favourite) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        // FavouriteID is written explicitly; SQLiteDatabase.insert reports a failed insert by
        // returning -1 rather than throwing, and that result is discarded here.
        cv.put("FavouriteID", favourite.getFavouriteId());
        cv.put("FromUnitID", favourite.getFromUnitId());
        cv.put("ToUnitID", favourite.getToUnitId());
        cv.put("CategoryID", favourite.getCategoryId());
        // String concatenation turns a null value into the text "null", so the stored column is
        // never SQL NULL.
        cv.put("FromValue", "" + favourite.getFromValue());
        cv.put("ToValue", "" + favourite.getToValue());

        db.insert("MST_Favourite", null, cv);
        db.close();
    }
}
