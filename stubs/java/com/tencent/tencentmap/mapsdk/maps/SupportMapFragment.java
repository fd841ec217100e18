// Stand-in for the Tencent map SDK's SupportMapFragment (androidx): an empty view and an in-memory TencentMap; draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final TencentMap map = new TencentMap(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This returns an empty FrameLayout where the SDK's fragment shows a drawn map.
        map.view = new FrameLayout(inflater.getContext());
        return map.view;
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.destroy();
    }
}
