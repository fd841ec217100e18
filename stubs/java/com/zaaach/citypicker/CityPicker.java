// Stand-in for CityPicker: a list of city names; tapping one hands its name to the OnPickListener.
package com.zaaach.citypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's dialog, whose onPick gets a position and a City object, this stub is a
 * ListView passing only the name.
 */
public class CityPicker extends ListView {
    public interface OnPickListener {
        void onPick(String city);
    }

    private final List<String> mCities = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private OnPickListener mOnPickListener;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mCities);
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(mCities.get(position));
                }
            }
        });
    }

    public void setCities(List<String> cities) {
        mCities.clear();
        if (cities != null) {
            mCities.addAll(cities);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }
}
