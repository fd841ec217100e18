/*
 * Gives the parent FinanceListFragment a JiFenListAdapter and hands each fetched page to it. A
 * refresh replaces the rows and a later page appends them.
 */
package com.ixvoro.newzhongchou.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.bean.GuangGaoBean;

import java.util.List;

/**
 * 广告补贴 (bank1) records of one type; event 9002 reloads them.
 */
public class GuangGaoFragment extends FinanceListFragment {
    private JiFenListAdapter adapter;

    public GuangGaoFragment() {
        // The parent constructor receives the record kind and the event code named in the class
        // doc.
        super("bank1", 9002);
    }

    public static GuangGaoFragment newInstance(String type) {
        return withType(new GuangGaoFragment(), type);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter() {
        // setRows uses this field, so newAdapter must run before any rows arrive.
        adapter = new JiFenListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void setRows(List<GuangGaoBean.FinancesBean> rows, boolean refresh) {
        if (refresh) {
            adapter.setRefreshBean(rows);
        } else {
            adapter.setUpdateBean(rows);
        }
    }
}
