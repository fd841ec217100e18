/*
 * Supplies the bank picker with the user's withdrawal cards from TiXianBean, using getBank_name as
 * each row's label.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;

import com.ixvoro.newzhongchou.bean.TiXianBean;

import java.util.List;

/**
 * One row per withdrawal bank card, labelled with its bank_name.
 */
public class BankTiXianPopAdapter extends BankNamePopAdapter<TiXianBean.BankCardsBean> {

    public BankTiXianPopAdapter(Context context, List<TiXianBean.BankCardsBean> list) {
        super(context, list);
    }

    @Override
    protected String getBankName(TiXianBean.BankCardsBean item) {
        return item.getBank_name();
    }
}
