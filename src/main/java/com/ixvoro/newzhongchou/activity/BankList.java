/*
 * Two-tab screen whose buttons btmy and btmy1 switch between two BankListFragment instances,
 * created with "1" and "2" and added to itemcontent under the same tags. Each switch runs in one
 * transaction: both buttons get the unselected look and every existing fragment is hidden. The
 * chosen tab is then styled as selected, and its fragment is added on first use or shown.
 * Fragments are kept once created, so switching back shows the same instance. myindex holds the
 * selected tab and starts at 0.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.fragment.BankListFragment;
import com.dorredex.common.base.BaseActivity;

public class BankList extends BaseActivity {

    @BindView(R.id.btmy)
    TextView btmy;
    @BindView(R.id.btmy1)
    TextView btmy1;


    /**
     * Must be set in initData before setChioceItem runs, since every switch begins a transaction
     * on it.
     */
    private FragmentManager fManager;
    private BankListFragment firstFragment;
    private BankListFragment secondFragment;


    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    /**
     * Not saved across recreation, so a recreated screen opens on the first tab again.
     */
    private int myindex = 0;

    @Override
    protected void initData() {
        // 获取FragmentManager,用于管理Fragment.
        fManager = getSupportFragmentManager();
        // After a recreation the manager already holds the tabs it restored.
        firstFragment = (BankListFragment) fManager.findFragmentByTag("1");
        // On a first launch both lookups return null, which makes setChioceItem add the fragment
        // instead of showing it.
        secondFragment = (BankListFragment) fManager.findFragmentByTag("2");
        setChioceItem(myindex);
    }


    public void setChioceItem(int index) {
        FragmentTransaction transaction = fManager.beginTransaction();//开启事务
        // Reset and hide come first so only the chosen tab ends up selected and visible.
        clearChioce();//清除按下操作
        //尝试隐藏所有fragment
        hideFragments(transaction);

        switch (index) {
            case 0:
                btmy.setBackgroundResource(R.drawable.btleft);
                btmy.setTextColor(getResources().getColor(R.color.color_FFF6D3));
                //如果firstFragment为null执行add相反show
                if (firstFragment == null) {
                    // Tag "1" matches the lookup in initData, so this instance is found again
                    // after recreation.
                    firstFragment = BankListFragment.newInstance("1");
                    transaction.add(R.id.itemcontent, firstFragment, "1");
                } else {
                    transaction.show(firstFragment);
                }
                break;
            case 1:
                btmy1.setBackgroundResource(R.drawable.btright);
                btmy1.setTextColor(getResources().getColor(R.color.color_FFF6D3));
                if (secondFragment == null) {

                    secondFragment = BankListFragment.newInstance("2");
                    transaction.add(R.id.itemcontent, secondFragment, "2");

                } else {
                    transaction.show(secondFragment);
                }
                break;
        }
        // commit is asynchronous; the add or show takes effect when the manager runs its pending
        // transactions.
        transaction.commit();
    }

    // 为了方便使用，封装一个方法取隐藏所有的Fragment
    private void hideFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (secondFragment != null) {
            transaction.hide(secondFragment);
        }
    }


    /**
     * 清除操作,即每个按钮都设置为未选中的背景和文字颜色
     */
    public void clearChioce() {
        btmy.setBackgroundResource(R.drawable.btleft1);
        btmy1.setBackgroundResource(R.drawable.btright1);

        btmy.setTextColor(getResources().getColor(R.color.color_976330));
        btmy1.setTextColor(getResources().getColor(R.color.color_976330));

    }


    @OnClick({R.id.btmy, R.id.btmy1})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btmy:
                // Tapping the tab already selected still hides and re-shows its fragment, leaving
                // the same state.
                myindex = 0;
                setChioceItem(myindex);
                break;
            case R.id.btmy1:
                myindex = 1;
                setChioceItem(myindex);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banklist;
    }
}
