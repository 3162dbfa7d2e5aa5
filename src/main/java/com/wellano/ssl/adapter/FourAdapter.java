/*
 * Binds finished-task rows (the same row type TwoAdapter and ThreesAdapter use) into a load-more
 * list: job name, settlement commission, submit time, outcome and source market.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.wellano.ssl.bean.MyTaskBean;
import com.galrera.framework.util.EmptyUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FourAdapter extends BaseQuickAdapter<MyTaskBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public FourAdapter(int layoutResId, List<MyTaskBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskBean.RowsDTO item) {
        helper.setText(R.id.tv_order_name,item.getJobName());
        // Hundredths to two decimals, e.g. a settlement price of 1999 shows "佣金19.99".
        DecimalFormat df = new DecimalFormat("#####0.00");
        helper.setText(R.id.tv_commission,"佣金"+df.format(item.getSettPrice()/100.0));
        helper.setText(R.id.tv_grabbing_time,"审核通过时间:"+item.getSubmitTime());
        // Only audit status 2 reads "已完成"; every other value, including 0 and 1, reads "审核失败".
        if (item.getAuditStatus()==2){
            helper.setText(R.id.tv_status,"已完成");
        }else {
            helper.setText(R.id.tv_status,"审核失败");
        }


        // The emptiness check runs before the switch, since switching on a null String throws.
        // Three known codes get Chinese market names; any other code is shown raw, e.g. "oppo"
        // gives "应用市场:oppo".
        if (EmptyUtils.isNotEmpty(item.getChannelNo())) {
            switch (item.getChannelNo()) {
                case "xiaomi":
                    helper.setText(R.id.tv_shichang, "应用市场:小米");
                    break;
                case "huawei":
                    helper.setText(R.id.tv_shichang, "应用市场:华为");
                    break;
                case "yingyongbao":
                    helper.setText(R.id.tv_shichang, "应用市场:应用宝");
                    break;
                default:
                    helper.setText(R.id.tv_shichang, "应用市场:"+item.getChannelNo());
            }


        } else {
            helper.setText(R.id.tv_shichang, "应用市场:");
        }




    }

}
