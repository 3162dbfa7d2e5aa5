/*
 * Binds balance-history rows into a load-more list, showing each row's order name, a signed amount
 * coloured by type, and its creation time.
 */
package com.wellano.ssl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.wellano.ssl.bean.BalanceDetailedBean;

import java.text.DecimalFormat;
import java.util.List;

public class BalanceDetailsAdapter extends BaseQuickAdapter<BalanceDetailedBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public BalanceDetailsAdapter(int layoutResId, List<BalanceDetailedBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailedBean.RowsDTO item) {
        helper.setText(R.id.tv_balance_name,item.getOrderName());

        // At least one integer digit and exactly two decimals with no grouping, so an amount of 5
        // shows as "0.05" and 123456 as "1234.56".
        DecimalFormat df = new DecimalFormat("#####0.00");
        // Only type 0 gets the red "+" prefix; every other type, not just 1, gets the grey "-".
        if (item.getType() ==0){
            // 1,提现;0跳存入
            helper.setTextColor(R.id.tv_balance_money, Color.parseColor("#FF3D09"));
            helper.setText(R.id.tv_balance_money,"+"+df.format(item.getAmount()/100.0)+"元");
        }else {
            helper.setTextColor(R.id.tv_balance_money, Color.parseColor("#9FA8B7"));
            helper.setText(R.id.tv_balance_money,"-"+df.format(item.getAmount()/100.0)+"元");
        }


        helper.setText(R.id.tv_balance_time,"平台支付时间:"+item.getCreateTime());

    }
}
