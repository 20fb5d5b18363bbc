/*
 * Shows a three-column grid of unit categories for one group at a time, loaded through
 * UnitCategoryDao. Five group buttons share the same click routine: highlight the pressed button,
 * store its group in currentGroup, re-query the categories, and replace the adapter and layout
 * manager. The options menu opens a store search, the favourites screen or the developer screen.
 * initViews must run after setContentView, because it looks up views from that layout.
 */
package com.qualavia.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavia.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.adapter.MainMenuAdapter;
import constants.UnitConstants;
import app.data.UnitCategoryDao;
import app.data.UnitDao;
import app.model.Unit;
import app.model.UnitCategory;

public class MainActivity extends AppCompatActivity {

    /**
     * The five group buttons; the selected one is painted md_red_A400 and the other four
     * md_red_A200.
     */
    Button allButton, basicButton, livingButton, scienceButton, otherButton;
    RecyclerView unitListView;
    /**
     * The first load shows the All button's group.
     */
    public int currentGroup = UnitConstants.ALL;
    ArrayList<UnitCategory> selectedCategories;
    ArrayList<UnitCategory> currentCategories;
    ArrayList<Unit> itemBuffer;
    MainMenuAdapter adapter;
    /**
     * Holds the public field names of UnitConstants, filled at the end of initViews.
     */
    String[] fieldNames;

    /**
     * Built once in initViews, then reused by every click handler to fetch categories for a group.
     */
    UnitCategoryDao categoryDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, or every findViewById call in initViews returns null.
        initViews();
    }

    void initViews() {
        //region Button
        allButton = findViewById(R.id.btnAll);
        basicButton = findViewById(R.id.btnBasic);
        livingButton = findViewById(R.id.btnLiving);
        scienceButton = findViewById(R.id.btnScience);
        otherButton = findViewById(R.id.btnOther);

        unitListView = findViewById(R.id.rcvUnitList);

        //endregion

        categoryDataSource =  new UnitCategoryDao(this);
        // The first query uses the initial value of currentGroup, ALL; no button colour is set
        // here, so the starting highlight comes from the layout.
        currentCategories = categoryDataSource.getUnitCategoriesByGroup(currentGroup);
        // The adapter holds this list; assigning a new list to currentCategories later would not
        // update it, which is why each handler builds a new adapter.
        adapter = new MainMenuAdapter(this, currentCategories);
        unitListView.setAdapter(adapter);
        // Three columns: for example, 7 categories fill two full rows and one cell of a third.
        unitListView.setLayoutManager(new GridLayoutManager(this, 3));

        // Each of the five handlers repeats the same steps with only its own button and group
        // changed, so a new button needs its A200 line added to every other handler.
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A400));
                basicButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                livingButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                scienceButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                otherButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));

                // The group is stored before the query so that the query and the field agree.
                currentGroup = UnitConstants.ALL;
                currentCategories = categoryDataSource.getUnitCategoriesByGroup(currentGroup);
                adapter = new MainMenuAdapter(MainActivity.this, currentCategories);
                unitListView.setAdapter(adapter);
                // A fresh GridLayoutManager replaces the previous one together with the new
                // adapter.
                unitListView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));

            }
        });

        basicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                basicButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A400));
                livingButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                scienceButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                otherButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));

                currentGroup = UnitConstants.BASIC;
                currentCategories = categoryDataSource.getUnitCategoriesByGroup(currentGroup);
                adapter = new MainMenuAdapter(MainActivity.this, currentCategories);
                unitListView.setAdapter(adapter);
                unitListView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
            }
        });

        livingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                basicButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                livingButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A400));
                scienceButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                otherButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));

                currentGroup = UnitConstants.LIVING;
                currentCategories = categoryDataSource.getUnitCategoriesByGroup(currentGroup);
                adapter = new MainMenuAdapter(MainActivity.this, currentCategories);
                unitListView.setAdapter(adapter);
                unitListView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
            }
        });

        scienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                basicButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                livingButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                scienceButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A400));
                otherButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));

                currentGroup = UnitConstants.SCIENCE;
                currentCategories = categoryDataSource.getUnitCategoriesByGroup(currentGroup);
                adapter = new MainMenuAdapter(MainActivity.this, currentCategories);
                unitListView.setAdapter(adapter);
                unitListView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
            }
        });

        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                basicButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                livingButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                scienceButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A200));
                otherButton.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.md_red_A400));

                currentGroup = UnitConstants.OTHER;
                currentCategories = categoryDataSource.getUnitCategoriesByGroup(currentGroup);
                adapter = new MainMenuAdapter(MainActivity.this, currentCategories);
                unitListView.setAdapter(adapter);
                unitListView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
            }
        });

        // getFields returns only public fields, including inherited ones, in no particular order,
        // so positions in fieldNames need not follow the declaration order.
        Field[] constantsFields = UnitConstants.class.getFields();
        // fieldCount advances once per field, so it ends equal to the array length and fills every
        // slot.
        fieldNames = new String[constantsFields.length];
        int fieldCount = 0;
        for (Field individualField : constantsFields) {
            fieldNames[fieldCount] = individualField.getName();
            fieldCount++;
        }
        new UnitDao(this);
        itemBuffer = new ArrayList<>();
        selectedCategories = new ArrayList<>();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated main_menu be shown.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to consume the selection; any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.OtherApp:
                // This needs an installed app that handles the market: scheme. Without one, a
                // toast says so.
                try {
                    // ACTION_VIEW with a market: URI is resolved by whichever installed app
                    // handles that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Example+Publisher")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.Favourite:
                // Explicit intents keep MainActivity on the back stack, so Back returns to this
                // grid.
                startActivity(new Intent(this,FavouriteActivity.class));
                return true;

            case R.id.Developer:
                startActivity(new Intent(this,DeveloperActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
