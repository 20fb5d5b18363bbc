/*
 * Feeds UnitCategory items into a RecyclerView as icon tiles and opens ConversionActivity when a
 * tile is tapped. onCreateViewHolder attaches one click listener to each inflated row.
 * onBindViewHolder writes the category id into a TextView, and the listener later reads that text
 * back to find which category was tapped. That id text is therefore what ties a click to its item.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavia.Activity.ConversionActivity;
import com.qualavia.R;

import app.model.UnitCategory;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.IconHolder> {

    Context context;
    ArrayList<UnitCategory> items;


    public MainMenuAdapter(Context context, ArrayList<UnitCategory> items) {

        this.context = context;
        this.items=items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {

        holder.idText.setText(""+items.get(position).getUnitCategoryId());
        holder.nameText.setText(items.get(position).getUnitCategoryName());

        // The image name is lowercased and looked up by name as a drawable in the app's package,
        // so "Length" resolves to R.drawable.length; getIdentifier returns 0 when no such resource
        // exists.
        String photoName=items.get(position).getUnitImageName();
        String photoString=photoName.toLowerCase();
        int drawableId=context.getResources().getIdentifier(photoString,"drawable",context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(drawableId);
        holder.iconImage.setImageDrawable(drawable);

    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate list_main row layout
        View mView = LayoutInflater.from(context).inflate(R.layout.list_main, parent, false);
        // The listener sits on the whole row view rather than on the holder, so it finds its item
        // from the tvIconID text and not from an adapter position.
        mView.setOnClickListener(new ItemClickListener());
        return new IconHolder(mView);
    }

    public class IconHolder extends RecyclerView.ViewHolder {

        public TextView idText;
        public TextView nameText;
        ImageView iconImage;

        public IconHolder(View itemView) {
            super(itemView);

            idText=itemView.findViewById(R.id.tvIconID);
            nameText=itemView.findViewById(R.id.tvIconName);
            iconImage=itemView.findViewById(R.id.ivImage);
        }
    }

    class ItemClickListener implements View.OnClickListener
    {   @Override
        public void onClick(View mView) {
            // Integer.parseInt below expects this text to be the numeric id written in
            // onBindViewHolder.
            String id=((TextView)mView.findViewById(R.id.tvIconID)).getText().toString();
            Intent intent=new Intent(context,ConversionActivity.class);
            intent.putExtra("buttonID",id);
            // 'fromID' gets the fixed marker "Main", while 'buttonID' and 'ID' both carry the same
            // category id string.
            intent.putExtra("fromID","Main");
            intent.putExtra("ID",id);

            // The scan covers all items; if several share the id, the last match's title and unit
            // id are the extras that remain.
            for(int i=0;i<items.size();i++)
                if(items.get(i).getUnitCategoryId()==Integer.parseInt(id))
                {
                    intent.putExtra("Title",items.get(i).getUnitCategoryName());
                    intent.putExtra("unitID",""+items.get(i).getUnitId());
                }

            context.startActivity(intent);
        }
    }
}
