/*
 * Supplies the bank picker with offline recharge accounts from ChongZhiXianXiaBean, using
 * getBank_names as each row's label.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;

import com.ixvoro.newzhongchou.bean.ChongZhiXianXiaBean;

import java.util.List;

/**
 * One row per receiving account, labelled with its bank_names.
 */
public class BankPopAdapter extends BankNamePopAdapter<ChongZhiXianXiaBean.ListBean> {

    public BankPopAdapter(Context context, List<ChongZhiXianXiaBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String getBankName(ChongZhiXianXiaBean.ListBean item) {
        return item.getBank_names();
    }
}
