/*
 * Shows every unit of a category converted from one source unit, with a star toggle on each row
 * that saves or deletes a Favourite through FavouriteDao. getView computes each row's value from
 * the static ConversionActivity.currentValue and the units' base conversion factors. It then marks
 * the star by matching the cached favourites list on category, from-unit and to-unit. The star's
 * click handler flips the icon and its "Dark"/"light" tag, writes the change to the database and
 * updates the cached list so later binds see it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualavia.Activity.ConversionActivity;
import com.qualavia.R;

import app.data.FavouriteDao;
import app.model.Favourite;
import app.model.Unit;

import java.util.ArrayList;

public class UnitListAdapter extends BaseAdapter{

    Activity activity;
    ArrayList<Unit> units;
    /**
     * Every row converts from this unit: its base factor divides each row's value, and its id
     * becomes the from-unit of any favourite made here.
     */
    Unit fromUnit;
    FavouriteDao dbHelper;
    int categoryId=0;
    ArrayList<Favourite> favourites;

    public UnitListAdapter(Activity activity, ArrayList<Unit> units, Unit fromUnit,int categoryId)
    {
        this.activity = activity;
        this.units = units;
        this.fromUnit = fromUnit;
        dbHelper=new FavouriteDao(activity);
        favourites=new ArrayList<>();
        // Favourites are loaded here; getView checks stars against this list, which takes each
        // added star and is reloaded after each removed one.
        favourites=dbHelper.getAllFavourites();
        this.categoryId=categoryId;
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if(view==null)
        {
            LayoutInflater layoutInflater=LayoutInflater.from(activity);
            view=layoutInflater.inflate(R.layout.unit_list,null);
            UnitHolder unitHolder=new UnitHolder();

            unitHolder.value=view.findViewById(R.id.tvUnitValue);
            unitHolder.name=view.findViewById(R.id.tvUnitName);
            unitHolder.favouriteIcon=view.findViewById(R.id.ivFavourite);
            view.setTag(unitHolder);
        }

        final UnitHolder unitHolder=(UnitHolder)view.getTag();

        unitHolder.name.setText(units.get(position).getUnitName());
        double baseConversion=units.get(position).getBaseUnitConversion();
        double value=ConversionActivity.currentValue;
        // The value is converted through the base unit as value × row factor ÷ source factor and
        // formatted to five decimals; with currentValue 2, row factor 100 and source factor 1 this
        // gives "200.00000", using the default locale's decimal separator.
        String finalValue=String.format("%.5f",(baseConversion*value/fromUnit.getBaseUnitConversion()));
        unitHolder.value.setText(finalValue);
        // The star view's id is set to the row's unit id so the click handler can read the to-unit
        // back with getId().
        unitHolder.favouriteIcon.setId(units.get(position).getUnitId());

        // Each non-matching favourite sets the star light, and the first full match sets it dark
        // and stops, so the star ends dark only when some favourite matches all three ids.
        if(favourites.size()>0) {
            for (int i = 0; i < favourites.size(); i++) {
                if (favourites.get(i).getCategoryId() == categoryId &&
                        favourites.get(i).getFromUnitId() == fromUnit.getUnitId() &&
                        favourites.get(i).getToUnitId() == units.get(position).getUnitId()) {
                    unitHolder.favouriteIcon.setImageResource(R.mipmap.ic_star_dark);
                    unitHolder.favouriteIcon.setTag("Dark");
                    break;
                }
                else
                {
                    unitHolder.favouriteIcon.setImageResource(R.mipmap.ic_star);
                    unitHolder.favouriteIcon.setTag("light");
                }

            }
        }
        else
        {
            unitHolder.favouriteIcon.setImageResource(R.mipmap.ic_star);
            unitHolder.favouriteIcon.setTag("light");
        }

        // A new listener is attached on every bind, replacing the one on a recycled row, and it
        // captures this row's holder and value.
        unitHolder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag, not the image, holds the toggle state; equalsIgnoreCase matches the
                // lowercase "light" set above.
                if(unitHolder.favouriteIcon.getTag().toString().equalsIgnoreCase("light"))
                {

                    unitHolder.favouriteIcon.setImageResource(R.mipmap.ic_star_dark);
                    unitHolder.favouriteIcon.setTag("Dark");
                    Toast.makeText(activity,"Added as favourite",Toast.LENGTH_SHORT).show();
                    Favourite favourite=new Favourite();
                    favourites.clear();
                    // The list is reloaded so that the new id is computed from the current
                    // database rows.
                    favourites=dbHelper.getAllFavourites();
                    if(favourites.size()>0) {
                        // The new id is one more than the id of the first favourite returned by
                        // getAllFavourites, or 1 when there are none.
                        favourite.setFavouriteId(favourites.get(0).getFavouriteId()+1);
                    }
                    else
                        {
                            favourite.setFavouriteId(1);
                        }
                    favourite.setCategoryId(categoryId);
                    favourite.setFromUnitId(fromUnit.getUnitId());
                    favourite.setToUnitId(unitHolder.favouriteIcon.getId());
                    // The from-value stores the raw currentValue, while the to-value stores the
                    // formatted text already shown in the row.
                    favourite.setFromValue(""+value);
                    favourite.setToValue(unitHolder.value.getText().toString());
                    dbHelper.saveFavourite(favourite);
                    // Inserted at the front of the cached list so later binds show this star dark
                    // without another query.
                    favourites.add(0,favourite);
                }
                else
                {
                    unitHolder.favouriteIcon.setImageResource(R.mipmap.ic_star);
                    unitHolder.favouriteIcon.setTag("light");
                    // This record carries only the category, from-unit and to-unit ids when it is
                    // passed to deleteFavourite.
                    Favourite favourite=new Favourite();
                    favourite.setCategoryId(categoryId);
                    Toast.makeText(activity,"Removed from favourite",Toast.LENGTH_SHORT).show();
                    favourite.setFromUnitId(fromUnit.getUnitId());
                    favourite.setToUnitId(unitHolder.favouriteIcon.getId());
                    dbHelper.deleteFavourite(favourite);
                    favourites=dbHelper.getAllFavourites();
                }
            }
        });

        // Even and odd positions get alternating backgrounds, set on every bind because a recycled
        // view keeps its old background.
        if(position%2==0)
            view.setBackgroundResource(R.drawable.even_list_click);
        else
            view.setBackgroundResource(R.drawable.odd_list_click);


        return view;
    }

    private class UnitHolder
    {
        TextView value,name;
        ImageView favouriteIcon;
    }

}
