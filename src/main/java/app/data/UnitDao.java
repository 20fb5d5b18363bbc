/*
 * Lists the units of one category from MST_Unit, with the largest BaseUnitConversion first. Each
 * Unit gets its id, name, factor and IsCommon flag. A category with no units yields an empty list.
 * The cursor and database are closed before returning.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.model.Unit;

public class UnitDao extends AssetDatabase {

    public UnitDao(Context context) {
        super(context);
    }

    public ArrayList<Unit> getUnitsByCategory(int categoryId) {

        ArrayList<Unit> units = new ArrayList<Unit>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select UnitName, UnitID,BaseUnitConversion, IsCommon " +
                       "from MST_Unit " +
                       " where UnitCategoryID=" + categoryId +
                       " order by BaseUnitConversion desc";
        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            Unit unit = new Unit();
            unit.setUnitId(cursor.getInt(cursor.getColumnIndex("UnitID")));
            unit.setUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
            unit.setBaseUnitConversion(cursor.getDouble(cursor.getColumnIndex("BaseUnitConversion")));
            // IsCommon is kept as a raw int rather than a boolean.
            unit.setIsCommon(cursor.getInt(cursor.getColumnIndex("IsCommon")));
            units.add(unit);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return units;
    }

}
