/*
 * Shows a value typed by the user alongside a list of units from one category, rebuilding the list
 * adapter whenever the value, the selected source unit or the common/all filter changes. Launch
 * extras pick the category, the starting unit and optionally a starting value. initViews then
 * loads the category's units, fills the spinner and the filtered list, and attaches listeners.
 * Each listener re-parses the text field into the static currentValue, looks up the spinner's unit
 * by name and builds a UnitListAdapter from filteredUnits with that unit. The two filter buttons
 * clear and refill filteredUnits in place.
 */
package com.qualavia.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.qualavia.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.UnitListAdapter;
import app.adapter.UnitSpinnerAdapter;
import app.data.UnitCategoryDao;
import app.data.UnitDao;
import app.data.UnitLookupDao;
import app.model.Unit;

public class ConversionActivity extends AppCompatActivity {

    //Global variables
    public static double currentValue;
    /**
     * Is static, so it belongs to the class rather than one screen and can be read without a
     * reference to the activity.
     */
    Context context;
    EditText valueField;
    Spinner unitSpinner;
    ListView unitList;
    Button commonButton, allButton;
    String selectedUnit = "";
    /**
     * Holds 1 to keep only units whose getIsCommon() returns 1; the All button sets it to 0 but
     * copies every unit regardless.
     */
    int filterMode = 1;

    ArrayList<Unit> allUnits, filteredUnits;
    Activity hostActivity;
    List<String> unitNames;
    int categoryId = 0;
    String fromId = "";
    UnitCategoryDao categoryRepository;
    UnitLookupDao unitRepository;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        setTitle("Conversion");
        initViews();
    }

    //Initailize xml controls to java
    void initViews() {

        //Link xml controls with java instance
        valueField = findViewById(R.id.etUnitValue);
        unitSpinner = findViewById(R.id.spUnitName);
        unitList = findViewById(R.id.UnitList);
        commonButton = findViewById(R.id.btnCommon);
        allButton = findViewById(R.id.btnAll);

        //Get value from previous activity
        categoryId = Integer.parseInt(getIntent().getStringExtra("buttonID"));

        //Instance creation for unit data access
        categoryRepository = new UnitCategoryDao(this);

        hostActivity = this;
        unitRepository = new UnitLookupDao(this);
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        //Receiving values from Previous Activity
        fromId = getIntent().getStringExtra("fromID");
        //If Conversion Called from Favourite Activity
        final double recievedValue = getIntent().getDoubleExtra("Value", 1.0d);
        // A value handed in is written into the field; without one the text stays as the layout
        // sets it.
        if (getIntent().hasExtra("Value")) {
            // Concatenation turns the double into text, e.g. 2.5 becomes "2.5" and 1 becomes
            // "1.0"; the cursor is then moved to the end.
            valueField.setText(recievedValue + "");
            int pos = valueField.getText().toString().length();
            valueField.setSelection(pos);
        }

        //If Conversion Called Through Activity
        else {
            if (valueField.getText().toString().startsWith("0")) {
                valueField.setError("Please Select The Value");
            } else {
                // Places the cursor after the first character of the layout's preset text.
                valueField.setSelection(1);
            }
        }
        //Value used for the conversion
        currentValue = Double.parseDouble(valueField.getText().toString());

        allUnits = new ArrayList<Unit>();
        filteredUnits = new ArrayList<Unit>();
        allUnits = new UnitDao(this).getUnitsByCategory(categoryId);

        unitNames = new ArrayList<String>();

        // With no units in the category, the spinner, list and every listener are left unset.
        if (allUnits.size() > 0) {
            for (int i = 0; i < allUnits.size(); i++) {
                unitNames.add(allUnits.get(i).getUnitName());
            }
            UnitSpinnerAdapter spinneradapter;
            spinneradapter = new UnitSpinnerAdapter(this, R.layout.spinner_conversionunit, unitNames);
            unitSpinner.setAdapter(spinneradapter);
            if (!fromId.equalsIgnoreCase("Main"))
                unitSpinner.setSelection(unitNames.indexOf(fromId));
            selectedUnit = (String) unitSpinner.getSelectedItem();
            // The origin unit is found by name, so it depends on unit names being unique in the
            // lookup.
            Unit originUnit = this.unitRepository.findUnitByName(selectedUnit);

            // Builds the initial list from common units only, matching filterMode's starting value
            // of 1.
            for (int i = 0; i < allUnits.size(); i++) {
                if (allUnits.get(i).getIsCommon() == filterMode) {
                    filteredUnits.add(allUnits.get(i));
                }
            }

            UnitListAdapter listAdapter = new UnitListAdapter(this, filteredUnits, originUnit, categoryId);
            unitList.setAdapter(listAdapter);

            if (getIntent().getStringExtra("fromID").equalsIgnoreCase("Main")) {
                String id = getIntent().getStringExtra("unitID");
                // From the main screen the "unitID" extra is used directly as a spinner position,
                // not as a name.
                unitSpinner.setSelection(Integer.parseInt(id));
            }
            unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    selectedUnit = unitSpinner.getSelectedItem().toString();

                    // Empty text, or a lone ".", is treated as 1.
                    if (valueField.getText().length() > 0 && !valueField.getText().toString().equalsIgnoreCase(".")) {
                        currentValue = Double.parseDouble(valueField.getText().toString());
                    } else {
                        currentValue = 1;
                    }
                    Unit item = unitRepository.findUnitByName(selectedUnit);
                    UnitListAdapter adapter = new UnitListAdapter(hostActivity, filteredUnits, item, categoryId);
                    unitList.setAdapter(adapter);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            valueField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears only the exact text "1", so a default of 1 can be overtyped; a
                    // received value shown as "1.0" is kept.
                    if (valueField.getText().toString().equalsIgnoreCase("1"))
                        valueField.setText("");

                }
            });

            valueField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // A lone "." is skipped entirely, leaving currentValue and the list as they
                    // were.
                    if (!valueField.getText().toString().equalsIgnoreCase(".")) {
                        if (valueField.getText().length() > 0) {
                            currentValue = Double.parseDouble(valueField.getText().toString());
                        } else {
                            currentValue = 1;
                        }
                        Unit originRate = unitRepository.findUnitByName(selectedUnit);
                        // A value of 0 updates currentValue but keeps the previous list on screen.
                        if (currentValue > 0) {
                            UnitListAdapter adapter = new UnitListAdapter(hostActivity, filteredUnits, originRate, categoryId);
                            unitList.setAdapter(adapter);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            commonButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared before refilling, because filteredUnits is the same list object the
                    // listeners pass to each new adapter.
                    filteredUnits.clear();
                    InputMethodManager imm = (InputMethodManager) ConversionActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window's currently focused view.
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                    commonButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    allButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    filterMode = 1;

                    for (int i = 0; i < allUnits.size(); i++) {
                        if (allUnits.get(i).getIsCommon() == filterMode) {
                            filteredUnits.add(allUnits.get(i));
                        }
                    }
                    Unit baseUnit = unitRepository.findUnitByName(selectedUnit);
                    // The adapter is rebuilt only for non-empty, non-"." text that parses above 0;
                    // otherwise the old adapter stays.
                    if (valueField.getText().toString().length() > 0 && !valueField.getText().toString().equalsIgnoreCase(".")) {

                        currentValue = Double.parseDouble(valueField.getText().toString());
                        if (currentValue > 0) {
                            UnitListAdapter adapter = new UnitListAdapter(hostActivity, filteredUnits, baseUnit, categoryId);
                            unitList.setAdapter(adapter);
                        }
                    }
                    ((UnitListAdapter) unitList.getAdapter()).notifyDataSetChanged();
                }
            });

            allButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the Common button, this handler leaves the keyboard open.
                    filteredUnits.clear();
                    allButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    commonButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    filterMode = 0;

                    for (int i = 0; i < allUnits.size(); i++) {

                        // Every unit is copied in, with no check of getIsCommon().
                        filteredUnits.add(allUnits.get(i));
                    }
                    Unit baseUnit = unitRepository.findUnitByName(selectedUnit);
                    if (valueField.getText().toString().length() > 0 && !valueField.getText().toString().equalsIgnoreCase(".")) {
                        currentValue = Double.parseDouble(valueField.getText().toString());
                        if (currentValue > 0) {
                            UnitListAdapter adapter = new UnitListAdapter(hostActivity, filteredUnits, baseUnit, categoryId);
                            unitList.setAdapter(adapter);
                        }
                    }
                    ((UnitListAdapter) unitList.getAdapter()).notifyDataSetChanged();
                }
            });
        }
    }
}
