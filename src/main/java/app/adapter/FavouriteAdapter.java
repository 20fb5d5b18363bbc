/*
 * Binds a list of Favourite records to rows of the list_favourite layout for a ListView. Each row
 * shows the from-unit name, the stored values and the raw ids. Unit names are looked up through
 * FavouriteDao on every bind. Recycled rows reuse the holder kept in the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualavia.R;

import app.data.FavouriteDao;
import app.model.Favourite;

import java.util.ArrayList;

public class FavouriteAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<Favourite> favourites;
    /**
     * Created once from the activity in the constructor and used only to resolve unit ids to names
     * while rows are bound.
     */
    FavouriteDao dbHelper;

    public FavouriteAdapter(Activity activity, ArrayList<Favourite> favourites) {
        this.activity = activity;
        this.favourites = favourites;
        dbHelper = new FavouriteDao(activity);
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    /**
     * Each position returns 0, so row ids do not tell favourites apart; callers get the record
     * itself through getItem.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {


        // Only a fresh row is inflated and has its TextViews looked up; a recycled view already
        // carries its holder in the tag, which the cast below relies on.
        if(view==null)
        {
            LayoutInflater layoutInflater=LayoutInflater.from(activity);
            view=layoutInflater.inflate(R.layout.list_favourite,null);
            FavouriteHolder favouriteHolder=new FavouriteHolder();

            favouriteHolder.name=view.findViewById(R.id.tvName);
            favouriteHolder.toValue=view.findViewById(R.id.tvToValue);
            favouriteHolder.id=view.findViewById(R.id.tvID);
            favouriteHolder.fromId=view.findViewById(R.id.tvFromID);
            favouriteHolder.toId=view.findViewById(R.id.tvToID);
            favouriteHolder.value=view.findViewById(R.id.tvValue);
            view.setTag(favouriteHolder);
        }

        FavouriteHolder favouriteHolder=(FavouriteHolder)view.getTag();

        int fromId=favourites.get(position).getFromUnitId();
        int toId=favourites.get(position).getToUnitId();
        // Binding a row costs two database lookups, one for each unit of the pair.
        String fromName=dbHelper.getUnitName(fromId);
        String toName=dbHelper.getUnitName(toId);



        favouriteHolder.name.setText(""+fromName);
        favouriteHolder.fromId.setText(""+fromId);
        // For example, a to-value of 2.5 and a to-unit named Metre give "2.5 Metre " with a
        // trailing space.
        favouriteHolder.toValue.setText(""+favourites.get(position).getToValue()+" "+toName+" ");
        favouriteHolder.toId.setText(""+toId);
        favouriteHolder.value.setText(""+favourites.get(position).getFromValue());
        favouriteHolder.id.setText(""+favourites.get(position).getCategoryId());
        return view;
    }


    private class FavouriteHolder
    {
        TextView name,fromId,toId,value,id,toValue;
    }
}
