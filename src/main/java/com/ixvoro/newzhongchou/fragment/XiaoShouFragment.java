/*
 * Gives the parent FinanceListFragment a XiaoShouAdapter and passes each fetched page of
 * FinancesBean rows to it. A refresh replaces the rows and any later page is appended.
 */
package com.ixvoro.newzhongchou.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.adapter.XiaoShouAdapter;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;

import java.util.List;

/**
 * 销售 (bank5) records of one type.
 */
public class XiaoShouFragment extends FinanceListFragment {
    private XiaoShouAdapter adapter;

    public XiaoShouFragment() {
        // Passes 0 as the second constructor argument, where the sibling list fragments pass codes
        // such as 9002.
        super("bank5", 0);
    }

    public static XiaoShouFragment newInstance(String type) {
        return withType(new XiaoShouFragment(), type);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter() {
        // Stored so setRows can reach it, which means newAdapter must run before rows arrive.
        adapter = new XiaoShouAdapter(getActivity());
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
