/*
 * Spinner adapter for unit names that builds both the closed view and the drop-down rows from the
 * spinner_conversionunit layout through inflateRow.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualavia.R;

import java.util.List;

public class UnitSpinnerAdapter extends ArrayAdapter<String> {

    Context context;
    List<String>  items;

    public UnitSpinnerAdapter(Context context,
                              int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);

        this.context=context;
        this.items=objects;
    }


    /**
     * Inflates a new row on every call and ignores the view passed in, so rows are never recycled;
     * a null entry leaves the layout's default text in place.
     */
    public View inflateRow(int position, View view, ViewGroup parent)
    {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        view=layoutInflater.inflate(R.layout.spinner_conversionunit,null);

        TextView row=view.findViewById(R.id.tvViewRow);
        String temp=items.get(position);

        if(temp!=null)
        {
            row.setText(temp);
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateRow(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inflateRow(position, convertView, parent);
    }


}
