/*
 * Binds withdrawal-history rows into a load-more list: account channel with holder name and
 * number, review status, amount and request time.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.wellano.ssl.bean.CashHistoryBean;

import java.text.DecimalFormat;
import java.util.List;

public class CashHistoryAdapter extends BaseQuickAdapter<CashHistoryBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public CashHistoryAdapter(int layoutResId, List<CashHistoryBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashHistoryBean.RowsDTO item) {
        // Only account type 0 is labelled "支付宝提现"; every other value falls to "微信提现", each
        // followed by "(name:number)".
        if (item.getAcctType() == 0) {

            helper.setText(R.id.tv_cash_type,"支付宝提现(" + item.getAcctName()+":"+item.getAcctNo()+")");
        }else {
            helper.setText(R.id.tv_cash_type,"微信提现(" + item.getAcctName()+":"+item.getAcctNo()+")");
        }

        // Statuses outside 0 to 2 set no text, so the status view keeps what the layout or an
        // earlier bound row left in it.
        if (item.getStatus()==0){
            helper.setText(R.id.tv_cash_status,"审核中");
        }else if (item.getStatus()==1){
            helper.setText(R.id.tv_cash_status,"审核通过");
        }else if (item.getStatus()==2){
            helper.setText(R.id.tv_cash_status,"审核失败");
        }
        DecimalFormat df = new DecimalFormat("#####0.00");
        // Same hundredths formatting as the balance list, e.g. 2500 shows as "25.00", with no
        // currency suffix.
        helper.setText(R.id.tv_cash_num,"提现金额:"+df.format(item.getAmount()/100.0));
        helper.setText(R.id.tv_cash_time,"申请时间:"+item.getCreateTime());
    }
}
