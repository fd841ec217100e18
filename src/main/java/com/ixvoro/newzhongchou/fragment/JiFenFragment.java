/*
 * Shows a header image and two toggle buttons that switch between two JiFenItemFragment children
 * in R.id.itemcontent. myindex holds the chosen button. onClick sets it and calls setChioceItem,
 * which restyles both buttons, hides every existing child, then highlights one button and shows or
 * creates its child in one transaction. The tags "2" and "1" match the argument each child is
 * created with, so initData can find children the child manager restored. fManager must be set by
 * initData before setChioceItem runs.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Search;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class JiFenFragment extends BaseFragment {

    @BindView(R.id.btmy)
    TextView btmy;
    @BindView(R.id.btmy1)
    TextView btmy1;
    /**
     * Child fragment manager, set in initData and used by every setChioceItem call.
     */
    private FragmentManager fManager;
    /**
     * Child for button 0, tagged "2". The field below is the child for button 1, tagged "1".
     */
    private JiFenItemFragment jiaoYiFragment;
    private JiFenItemFragment jiaoYiFragment1;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 336dp in pixels times 0.6, truncated. For example, 1008px gives 604.8 and then
        // 604.
        layoutParams.height = (int) (Double.valueOf(AutoSizeUtils.dp2px(getActivity(), 336)) * 0.6);
        img.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        super.initData();
        // The children live in this fragment's own manager, in R.id.itemcontent; after a
        // recreation it already holds the ones it restored.
        fManager = getChildFragmentManager();
        // Both lookups return null on a first start, and setChioceItem then creates the children.
        jiaoYiFragment = (JiFenItemFragment) fManager.findFragmentByTag("2");
        jiaoYiFragment1 = (JiFenItemFragment) fManager.findFragmentByTag("1");
        // Selects the button in myindex, which stays 0 unless onClick has changed it.
        setChioceItem(myindex);
        getTopData();
    }

    private void getTopData() {
        Map<String, String> map = new HashMap<>();
        // This request sends type=2, unlike HomeFragment's request with no parameters. Only the
        // first image returned is shown.
        map.put("type", "2");
        HttpClient.getInstance().gets("/api/webmember/getad", map, new TradeHttpCallback<JsonBean<List<String>>>() {
            @Override
            public void onSuccess(JsonBean<List<String>> bean) {
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    GlideUtil.showImg(getActivity(), bean.getData().get(0), img);
                }

            }
        });

    }


    /**
     * Selected button, where 0 is btmy and 1 is btmy1. It is written only by onClick.
     */
    private int myindex = 0;

    /**
     * 设置Fragment
     *
     * @param i index
     */
    public void setChioceItem(int i) {
        // All hides, shows and adds go into this one transaction and take effect together at
        // commit.
        FragmentTransaction transaction = fManager.beginTransaction();
        // 清除所有选中状态
        clearChioce();
        // 隐藏所有Fragment
        hideFragments(transaction);
        // Any value other than 0 or 1 leaves both buttons in the unselected style and every child
        // hidden.
        switch (i) {
            case 0:
                btmy.setBackgroundResource(R.drawable.btleft);
                btmy.setTextColor(getResources().getColor(R.color.color_FFF6D3));
                if (jiaoYiFragment == null) {
                    // The newInstance argument matches the tag, so findFragmentByTag("2") in
                    // initData finds this child again.
                    jiaoYiFragment = JiFenItemFragment.newInstance("2");
                    transaction.add(R.id.itemcontent, jiaoYiFragment, "2");
                } else {
                    transaction.show(jiaoYiFragment);
                }
                break;
            case 1:
                btmy1.setBackgroundResource(R.drawable.btright);
                btmy1.setTextColor(getResources().getColor(R.color.color_FFF6D3));
                if (jiaoYiFragment1 == null) {
                    jiaoYiFragment1 = JiFenItemFragment.newInstance("1");
                    transaction.add(R.id.itemcontent, jiaoYiFragment1, "1");
                } else {
                    transaction.show(jiaoYiFragment1);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    public void clearChioce() {
        // Resets both buttons to the unselected drawable and colour. setChioceItem then restyles
        // only the chosen one.
        btmy.setBackgroundResource(R.drawable.btleft1);
        btmy1.setBackgroundResource(R.drawable.btright1);
        btmy.setTextColor(getResources().getColor(R.color.color_976330));
        btmy1.setTextColor(getResources().getColor(R.color.color_976330));
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A child not yet created is null and has nothing to hide.
        if (null != jiaoYiFragment) {
            transaction.hide(jiaoYiFragment);
        }
        if (null != jiaoYiFragment1) {
            transaction.hide(jiaoYiFragment1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jifen;
    }


    @OnClick({R.id.btmy, R.id.btmy1, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btmy:
                myindex = 0;
                setChioceItem(myindex);
                break;
            case R.id.btmy1:
                myindex = 1;
                setChioceItem(myindex);
                break;

            case R.id.search:
                startActivity(new Intent(getActivity(), Search.class));

                break;
        }
    }
}
