/*
 * Lets the user pick a place in two modes: a city list that filters as the user types, and a
 * keyword box that asks the Tencent suggestion service for matches in the chosen city. showCity
 * switches between the modes by swapping which pair of views is visible. The shared list field
 * backs the adapter and holds either suggestions or saved history, and search refills it. Picking
 * a row saves it to the history in ACache and ends the screen with it.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.LocationAdapter;
import com.ixvoro.newzhongchou.bean.LocationBean;
import com.ixvoro.newzhongchou.utils.JsonUtil;
import com.ixvoro.newzhongchou.utils.PinyinUtils;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.acache.ACache;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.zaaach.citypicker.CityPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Place search for MapActivity. With "selectCity" the city list shows first; otherwise the typed
 * keyword is searched within tv_city's city. An empty keyword lists the places picked before. The
 * picked place goes back as the "locationBean" result.
 */
public class LocationActivity extends BaseActivity {
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_location)
    EditText et_location;
    @BindView(R.id.cityPicker)
    CityPicker cityPicker;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backs the adapter and is always refilled in place, so the adapter keeps the same list.
     */
    private List<LocationBean> list = new ArrayList<>();
    private LocationAdapter adapter;
    /**
     * Holds the full city list from resources; filterCity hands the picker a new filtered list and
     * never changes this one.
     */
    private List<String> cities = new ArrayList<>();
    /**
     * True while the city picker is showing; the city header toggles it.
     */
    private boolean selectCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Pads the header by the status bar height, so it sits below the status bar.
        ll_header.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        // The "locationBean" extra is required; its city sets the first search region.
        LocationBean locationBean = (LocationBean) extras.getSerializable("locationBean");
        tv_city.setText(locationBean.getCity());
        adapter = new LocationAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Rows are clicked here rather than through BaseQuickAdapter's item listener, which needs a
        // newer RecyclerView (getBindingAdapterPosition) than the app's 1.1.0.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the clicked row back to its adapter position in list.
                        select(list.get(recyclerView.getChildAdapterPosition(v)));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        cityPicker.setOnPickListener(new CityPicker.OnPickListener() {
            @Override
            public void onPick(String city) {
                // Changing the city reruns the current keyword in the new region, or reloads the
                // history if the keyword is empty.
                tv_city.setText(city);
                showCity(false);
                search(et_location.getText().toString().trim());
            }
        });
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone match every city.
                filterCity(s.toString().trim());
            }
        });
        et_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, and onSuccess drops answers that are stale.
                search(s.toString().trim());
            }
        });
        // Defaults to search mode when the extra is absent.
        showCity(extras.getBoolean("selectCity"));
    }

    @Override
    protected void initData() {
        cities.addAll(Arrays.asList(getResources().getStringArray(R.array.city_list)));
        cityPicker.setCities(cities);
        // An empty keyword fills the list with saved history before any typing.
        search("");
    }

    @OnClick({R.id.ll_city, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // Tapping the city header flips between the city list and the search list.
                showCity(!selectCity);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Exactly one pair shows: either the city box and picker, or the place box and results.
     */
    private void showCity(boolean show) {
        selectCity = show;
        et_city.setVisibility(show ? View.VISIBLE : View.GONE);
        cityPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        et_location.setVisibility(show ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Matches the city name, its pinyin ("shenzhen") or its pinyin initials ("SZ").
     */
    private void filterCity(String key) {
        // An empty key matches every city, since contains("") is true, so clearing the box
        // restores the full list. The key is lowercased for full pinyin and uppercased for
        // initials, so "Sz" is tried as "sz" and as "SZ".
        List<String> result = new ArrayList<>();
        for (String city : cities) {
            if (city.contains(key) || PinyinUtils.getPingYin(city).startsWith(key.toLowerCase())
                    || PinyinUtils.converterToFirstSpell(city).startsWith(key.toUpperCase())) {
                result.add(city);
            }
        }
        cityPicker.setCities(result);
    }

    private void search(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            list.clear();
            list.addAll(getHistory());
            adapter.notifyDataSetChanged();
            return;
        }
        // The region is whatever tv_city shows, so the search follows the last picked city.
        SuggestionParam param = new SuggestionParam(keyword, tv_city.getText().toString());
        new TencentSearch(this).suggestion(param, new HttpResponseListener<SuggestionResultObject>() {
            @Override
            public void onSuccess(int statusCode, SuggestionResultObject object) {
                // An answer to an older keyword is dropped.
                if (!keyword.equals(et_location.getText().toString().trim())) {
                    return;
                }
                // list is replaced in place, and it empties when the response has no data.
                list.clear();
                if (object != null && object.data != null) {
                    for (SuggestionResultObject.SuggestionData data : object.data) {
                        LocationBean bean = new LocationBean();
                        bean.setTitle(data.title);
                        bean.setSnippet(data.address);
                        bean.setCity(data.city);
                        bean.setLat(data.latLng.latitude);
                        bean.setLon(data.latLng.longitude);
                        list.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // A failure only shows the response text: the list keeps its previous rows, and no
                // stale check applies.
                ToastUtil.show(responseString);
            }
        });
    }

    private List<LocationBean> getHistory() {
        String json = ACache.get(this).getAsString(Constants.KEY_LOCATION_LIST);
        // Never returns null; the result is empty when nothing is cached or parsing yields null.
        List<LocationBean> history = TextUtils.isEmpty(json) ? null : JsonUtil.toList(json, LocationBean.class);
        return history == null ? new ArrayList<LocationBean>() : history;
    }

    /**
     * Puts the place first in the history (at most 10, one per title) and returns it to the map.
     */
    private void select(LocationBean bean) {
        List<LocationBean> history = getHistory();
        // Walks backwards, so removing an entry does not shift the entries still to be checked.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(history.get(i).getTitle(), bean.getTitle())) {
                history.remove(i);
            }
        }
        bean.setSaved(true);
        history.add(0, bean);
        // Example: nine saved places plus a new title make ten, and all are kept; ten saved plus a
        // new title make eleven, and the oldest is dropped. A title already saved is moved to the
        // front, so the count stays the same.
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        // The history is written before returning, so the next empty search shows this place
        // first.
        ACache.get(this).put(Constants.KEY_LOCATION_LIST, JsonUtil.toString(history));
        setResult(RESULT_OK, new Intent().putExtra("locationBean", bean));
        finish();
    }
}
