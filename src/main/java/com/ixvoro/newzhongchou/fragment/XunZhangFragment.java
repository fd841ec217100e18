/*
 * Gives the parent FinanceListFragment a XunZhangAdapter and hands it each fetched page of
 * FinancesBean rows. A refresh replaces what the adapter holds, and any other page is appended
 * after it.
 */
package com.ixvoro.newzhongchou.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.adapter.XunZhangAdapter;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;

import java.util.List;

/**
 * 勋章 (bank3) records of one type; event 9004 reloads them.
 */
public class XunZhangFragment extends FinanceListFragment {
    private XunZhangAdapter adapter;

    public XunZhangFragment() {
        // The record kind and event code go to the parent as stated in the class doc.
        super("bank3", 9004);
    }

    public static XunZhangFragment newInstance(String type) {
        return withType(new XunZhangFragment(), type);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter() {
        // setRows depends on this field, so rows must not arrive before newAdapter has run.
        adapter = new XunZhangAdapter(getActivity());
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
