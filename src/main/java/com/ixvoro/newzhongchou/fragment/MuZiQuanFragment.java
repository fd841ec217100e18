/*
 * Gives the parent FinanceListFragment a MuZiQuanAdapter and forwards each fetched page of
 * FinancesBean rows. A refresh replaces the adapter's rows, and any other page is appended.
 */
package com.ixvoro.newzhongchou.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.adapter.MuZiQuanAdapter;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;

import java.util.List;

/**
 * 母子券 (bank4) records of one type; event 9005 reloads them.
 */
public class MuZiQuanFragment extends FinanceListFragment {
    private MuZiQuanAdapter adapter;

    public MuZiQuanFragment() {
        // The record kind and event code go to the parent constructor as the class doc lists them.
        super("bank4", 9005);
    }

    public static MuZiQuanFragment newInstance(String type) {
        return withType(new MuZiQuanFragment(), type);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter() {
        // setRows reads this field, so the parent must call newAdapter before delivering rows.
        adapter = new MuZiQuanAdapter(getActivity());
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
