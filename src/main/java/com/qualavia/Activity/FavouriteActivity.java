/*
 * Lists saved favourites, opens a conversion for a tapped row, and deletes a long-pressed row
 * after confirmation. A tap reads the row's category id, unit name and value from its text views
 * and passes them as extras to ConversionActivity. A long press first records the row's category,
 * from and to ids in selectedFavourite, then lets the context menu open. Choosing Delete and
 * confirming removes that favourite and reloads the list with the same filterId.
 */
package com.qualavia.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualavia.R;

import java.util.ArrayList;

import app.adapter.FavouriteAdapter;
import app.data.FavouriteDao;
import app.data.UnitCategoryDao;
import app.model.Favourite;
import app.model.UnitCategory;

public class FavouriteActivity extends AppCompatActivity {


    //Global Variables
    ListView favouriteList;
    FavouriteDao favouriteDao;
    ArrayList<UnitCategory> unitCategories;
    ArrayList<Favourite> displayedFavourites;
    UnitCategoryDao unitDatabase;
    Activity hostActivity;
    /**
     * Passed to getFavouritesByCategory both on first load and after a delete, so the reloaded
     * list uses the same filter.
     */
    int filterId = 0;
    String pendingName = "";
    /**
     * Set by the long-click listener and read later by the delete dialog; it stays null until a
     * row has been long-pressed.
     */
    Favourite selectedFavourite;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        setTitle("Favourite Unit");
        initViews();
    }

    //Initailize xml controls to java
    void initViews()

    {

        //Linking xml controls with java class instances
        favouriteList = findViewById(R.id.FavouriteList);

        //creating the instance of arraylist
        unitCategories = new ArrayList<UnitCategory>();

        displayedFavourites = new ArrayList<Favourite>();
        favouriteDao = new FavouriteDao(this);

        //get the favourites
        displayedFavourites = favouriteDao.getFavouritesByCategory(filterId);

        //creating custom adapter
        FavouriteAdapter favouriteUnitAdapter = new FavouriteAdapter(FavouriteActivity.this, displayedFavourites);

        //attaching adpater to the list
        favouriteList.setAdapter(favouriteUnitAdapter);

        // Lets a long press on a row open the context menu built in onCreateContextMenu.
        registerForContextMenu(favouriteList);

        unitDatabase = new UnitCategoryDao(this);
        hostActivity = this;
        unitCategories = unitDatabase.getAllUnitCategories();//copy all unit categories into the list

        //calling the setOnItemClickListener
        favouriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {

                // Row text becomes the launch extras: ConversionActivity parses "buttonID" as an
                // int and matches "fromID" against unit names.
                String catId = ((TextView) v.findViewById(R.id.tvID)).getText().toString();
                String fromID = ((TextView) v.findViewById(R.id.tvName)).getText().toString();

                // The row's value text must parse as a double or the tap throws before launching.
                double value = Double.parseDouble(((TextView) v.findViewById(R.id.tvValue)).getText().toString());
                Intent intent = new Intent(FavouriteActivity.this, ConversionActivity.class);
                intent.putExtra("buttonID", catId);
                intent.putExtra("fromID", fromID);
                intent.putExtra("Value", value);
                startActivity(intent);

            }
        });
        //calling the setOnItemLongClickListener
        favouriteList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long l) {



                String catID = ((TextView) v.findViewById(R.id.tvID)).getText().toString();
                String fromID = ((TextView) v.findViewById(R.id.tvFromID)).getText().toString();
                String toID = ((TextView) v.findViewById(R.id.tvToID)).getText().toString();

                // Built fresh on each long press from the three id fields only; each of them must
                // be integer text or parseInt throws.
                selectedFavourite=new Favourite();
                selectedFavourite.setCategoryId(Integer.parseInt(catID));
                selectedFavourite.setFromUnitId(Integer.parseInt(fromID));
                selectedFavourite.setToUnitId(Integer.parseInt(toID));

                // Returning false leaves the long press unconsumed, so the registered context menu
                // still opens after selectedFavourite is set.
                return false;
            }
        });

    }

    //handle the back press
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    //create the context menu for delete
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        AdapterView.AdapterContextMenuInfo info;
        // A menuInfo of another type gets no Delete entry, because the method returns before
        // adding it.
        try {
            info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        } catch (ClassCastException e) {
            return;
        }

        menu.add("Delete");

    }

    //handle the context menu selection
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Any chosen menu item opens the confirmation; only the one Delete item is ever added.
        new AlertDialog.Builder(new ContextThemeWrapper(hostActivity, android.R.style.Theme_Holo_Light_Dialog))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Confirm")
                .setMessage("Are you sure want to delete?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    //if the user click 'yes', the selected record is deleted and the list is reloaded

                    public void onClick(DialogInterface dialog, int which) {

                        FavouriteDao favDao = new FavouriteDao(hostActivity);
                        favDao.deleteFavourite(selectedFavourite);
                        // The old list is cleared and replaced by a fresh query, and a new adapter
                        // is attached to show it.
                        displayedFavourites.clear();
                        displayedFavourites = favDao.getFavouritesByCategory(filterId);
                        FavouriteAdapter adapterFavouriteUnitList = new FavouriteAdapter(hostActivity, displayedFavourites);
                        favouriteList.setAdapter(adapterFavouriteUnitList);
                    }

                })
                .setNegativeButton("No", null)
                .show();//show the alert dialog
        //if the user click 'no', the dialog is closed
        return super.onContextItemSelected(item);
    }

}
