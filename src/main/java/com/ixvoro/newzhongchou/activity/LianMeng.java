/*
 * Switches between two LianMengFragment pages, created with "1" and "2", inside the itemcontent
 * container using two segment buttons. Each fragment is created and added the first time it is
 * chosen, and after that it is only hidden or shown, so it keeps its state. myindex records the
 * selected page, and a search sends the typed text to that page's loadData.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.fragment.LianMengFragment;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.utils.ToastUtil;

public class LianMeng extends BaseActivity {

    @BindView(R.id.btmy)
    TextView btmy;
    @BindView(R.id.btmy1)
    TextView btmy1;
    private FragmentManager fManager;
    private LianMengFragment jiaoYiFragment;
    private LianMengFragment jiaoYiFragment1;
    /**
     * 0 for the first fragment, 1 for the second; it must match the last index passed to
     * setChioceItem.
     */
    private int myindex = 0;
    @BindView(R.id.usernameedit)
    EditText usernameedit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianmeng;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        fManager = getSupportFragmentManager();
        // fManager has to be assigned before setChioceItem, which begins a transaction on it; page
        // 0 is selected at start.
        setChioceItem(myindex);
    }

    @OnClick({R.id.btmy, R.id.btmy1,R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btmy:
                myindex = 0;
                setChioceItem(0);
                break;
            case R.id.btmy1:
                myindex = 1;
                setChioceItem(1);
                break;
            case R.id.search:
                if (TextUtils.isEmpty(usernameedit.getText().toString())) {
                    ToastUtil.show("请输入搜索店铺名称");
                    return;
                }
                // With myindex 0 the query goes to jiaoYiFragment, with 1 to jiaoYiFragment1; any
                // other value sends nothing.
                if (0 == myindex) {
                    jiaoYiFragment.loadData(usernameedit.getText().toString());
                } else if (1 == myindex) {
                    jiaoYiFragment1.loadData(usernameedit.getText().toString());
                }
                break;
        }
    }

    public void clearChioce() {
        // Resets both buttons to the unselected background and text color, so afterwards only the
        // chosen one is highlighted.
        btmy.setBackgroundResource(R.drawable.btleft1);
        btmy1.setBackgroundResource(R.drawable.btright1);
        btmy.setTextColor(getResources().getColor(R.color.color_976330));
        btmy1.setTextColor(getResources().getColor(R.color.color_976330));
    }

    public void setChioceItem(int index) {
        FragmentTransaction transaction = fManager.beginTransaction();
        clearChioce();
        // Both fragments are hidden first, so only the selected one is visible after commit. For
        // example, choosing index 1 the first time hides the first fragment, then creates and adds
        // the second.
        hideFragments(transaction);
        switch (index) {
            case 0:
                btmy.setBackgroundResource(R.drawable.btleft);
                btmy.setTextColor(getResources().getColor(R.color.color_FFF6D3));
                if (jiaoYiFragment == null) {
                    jiaoYiFragment = LianMengFragment.newInstance("1");
                    transaction.add(R.id.itemcontent, jiaoYiFragment);
                } else {
                    transaction.show(jiaoYiFragment);
                }
                break;
            case 1:
                btmy1.setBackgroundResource(R.drawable.btright);
                btmy1.setTextColor(getResources().getColor(R.color.color_FFF6D3));
                if (jiaoYiFragment1 == null) {
                    jiaoYiFragment1 = LianMengFragment.newInstance("2");
                    transaction.add(R.id.itemcontent, jiaoYiFragment1);
                } else {
                    transaction.show(jiaoYiFragment1);
                }
                break;
        }
        // The add, hide and show steps are applied together on commit. Any index other than 0 or 1
        // hides both fragments and leaves both buttons unhighlighted.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (jiaoYiFragment != null) {
            transaction.hide(jiaoYiFragment);
        }
        if (jiaoYiFragment1 != null) {
            transaction.hide(jiaoYiFragment1);
        }
    }
}
