/*
 * Builds a three-wheel region picker at the bottom of the screen from two bundled JSON assets,
 * both read once in the constructor. Turning the province wheel refills the city wheel at its
 * first city. Every city refill or city turn then refills the district wheel at its first
 * district, so the three name arrays always match the wheels. Confirm reads the three current
 * names and hands them to the listener if one is set. setProvinceName can move the wheels to a
 * saved region.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Region picker for a shipping address: a province wheel and a city wheel filled from the bundled
 * new_city.json, and a district wheel filled from new_area.json (each city's districts by its name).
 */
public class AddressDialog extends GeekDialog {

    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    @FindViewById(id = R.id.province_picker)
    private NumberPicker provincePicker;
    @FindViewById(id = R.id.city_picker)
    private NumberPicker cityPicker;
    @FindViewById(id = R.id.area_picker)
    private NumberPicker areaPicker;

    /**
     * Each entry is a province: its "name" and its "children", the cities, each with a "name".
     */
    private JSONArray provinces;
    /**
     * Each city's name keys the list of its districts' names.
     */
    private JSONObject areas;
    private String[] provinceNames;
    private String[] cityNames;
    private String[] areaNames;
    private SelectAreaListener selectAreaListener;

    public AddressDialog(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_address, -1, -2);
        setGravity(Gravity.BOTTOM);
        // The casts require new_city.json to hold an array at its top level and new_area.json an
        // object; any other shape throws ClassCastException here.
        provinces = (JSONArray) read("new_city.json");
        areas = (JSONObject) read("new_area.json");
        provinceNames = new String[provinces.length()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.optJSONObject(i).optString("name");
        }
        provincePicker.setMinValue(0);
        // The wheel's values are indexes into provinceNames. For example, 34 provinces give the
        // range 0 to 33, with the names displayed in place of the numbers.
        provincePicker.setMaxValue(provinceNames.length - 1);
        provincePicker.setDisplayedValues(provinceNames);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal, 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showAreas(newVal);
            }
        });
        // Fills the city and district wheels for the first province, so they are not empty when
        // the dialog first opens.
        showCities(0, 0);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAreaListener != null) {
                    // Each wheel value indexes the array that showCities and showAreas last built
                    // for it, so the three names always belong together.
                    selectAreaListener.select(provinceNames[provincePicker.getValue()], cityNames[cityPicker.getValue()], areaNames[areaPicker.getValue()]);
                }
                dismiss();
            }
        });
    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks, decodes it as UTF-8 and parses it.
     * nextValue returns a JSONArray or a JSONObject depending on the first token. Any I/O or JSON
     * error is rethrown unchecked, so a missing or broken asset makes the constructor throw.
     */
    private Object read(String asset) {
        try {
            InputStream is = mActivity.getAssets().open(asset);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            is.close();
            return new JSONTokener(out.toString("UTF-8")).nextValue();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds cityNames from the province's children, points the city wheel at cityIndex and then
     * refills the districts for that city. Every caller in this class passes 0 as cityIndex.
     */
    private void showCities(int provinceIndex, int cityIndex) {
        JSONArray cities = provinces.optJSONObject(provinceIndex).optJSONArray("children");
        cityNames = new String[cities.length()];
        for (int i = 0; i < cityNames.length; i++) {
            cityNames[i] = cities.optJSONObject(i).optString("name");
        }
        // The old names are cleared first: the picker refuses a range longer than the names it
        // holds.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(cityNames.length - 1);
        cityPicker.setDisplayedValues(cityNames);
        cityPicker.setValue(cityIndex);
        // This must come after cityNames is rebuilt, because showAreas looks up the districts by
        // cityNames[cityIndex].
        showAreas(cityIndex);
    }

    private void showAreas(int cityIndex) {
        // Districts are looked up by city name, not by index, so every city name in new_city.json
        // must be a key in new_area.json, or names is null.
        JSONArray names = areas.optJSONArray(cityNames[cityIndex]);
        areaNames = new String[names.length()];
        for (int i = 0; i < areaNames.length; i++) {
            areaNames[i] = names.optString(i);
        }
        // Cleared first for the same reason as the city wheel.
        areaPicker.setDisplayedValues(null);
        areaPicker.setMinValue(0);
        areaPicker.setMaxValue(areaNames.length - 1);
        areaPicker.setDisplayedValues(areaNames);
        // Each district refill starts on the first district.
        areaPicker.setValue(0);
    }

    /**
     * Opens the wheels on a saved region; names not in the lists leave the wheels where they are.
     */
    public void setProvinceName(String provinceName, String cityName, String areaName) {
        // Matching uses exact string equality. A matched province resets the city wheel to its
        // first city before the city search, and a matched city resets the district wheel to its
        // first district. So once the province matches, a city or district with no match ends on
        // the first entry.
        for (int i = 0; i < provinceNames.length; i++) {
            if (provinceNames[i].equals(provinceName)) {
                // NumberPicker.setValue does not call the value-change listener, so the dependent
                // wheels are refilled by hand right after.
                provincePicker.setValue(i);
                showCities(i, 0);
                for (int j = 0; j < cityNames.length; j++) {
                    if (cityNames[j].equals(cityName)) {
                        cityPicker.setValue(j);
                        showAreas(j);
                        for (int k = 0; k < areaNames.length; k++) {
                            if (areaNames[k].equals(areaName)) {
                                areaPicker.setValue(k);
                            }
                        }
                    }
                }
            }
        }
    }

    public void setSelectAreaListener(SelectAreaListener selectAreaListener) {
        this.selectAreaListener = selectAreaListener;
    }

    /**
     * Receives the three names exactly as they are shown on the wheels.
     */
    public interface SelectAreaListener {
        void select(String provinceName, String cityName, String areaName);
    }
}
