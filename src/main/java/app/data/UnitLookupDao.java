/*
 * Looks up one unit's id and BaseUnitConversion by exact name, passing the name as a bound
 * parameter rather than in the SQL text.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Unit;

public class UnitLookupDao extends AssetDatabase {

    public UnitLookupDao(Context context) {
        super(context);
    }

    public Unit findUnitByName(String unitName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select UnitID , BaseUnitConversion from MST_Unit where UnitName=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(unitName)});
        // Created before the query, so an unknown name returns a Unit with id 0 and factor 0.0
        // rather than null; if several rows match, the last one wins.
        Unit unit = new Unit();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            unit.setBaseUnitConversion(cursor.getDouble(cursor.getColumnIndex("BaseUnitConversion")));
            unit.setUnitId(cursor.getInt(cursor.getColumnIndex("UnitID")));
            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return unit;
    }
}
