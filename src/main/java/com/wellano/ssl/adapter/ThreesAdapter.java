/*
 * Binds pending-review task rows into a load-more list, showing job name, settlement commission,
 * submit time, a review label and the source market; it shares the row type and formatting with
 * FourAdapter and TwoAdapter.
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

public class ThreesAdapter extends BaseQuickAdapter<MyTaskBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public ThreesAdapter(int layoutResId, List<MyTaskBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskBean.RowsDTO item) {
        helper.setText(R.id.tv_order_name,item.getJobName());
        // Same two-decimal hundredths formatting, e.g. 1200 shows "佣金12.00".
        DecimalFormat df = new DecimalFormat("#####0.00");
        helper.setText(R.id.tv_commission,"佣金"+df.format(item.getSettPrice()/100.0));
        helper.setText(R.id.tv_grabbing_time,"审核通过时间:"+item.getSubmitTime());
        // Only statuses 0 and 1 are labelled here. Other values clear the status text.
        if (item.getAuditStatus()== 0){
            helper.setText(R.id.tv_status,"待审核...");
        }else if (item.getAuditStatus()== 1){
            helper.setText(R.id.tv_status,"审核中...");
        }else {
            helper.setText(R.id.tv_status,"");
        }


        // A null channel never reaches the switch, which would throw on a null String. The three
        // known codes become Chinese market names and any other code is shown raw after "应用市场:",
        // e.g. "vivo" gives "应用市场:vivo"; an empty or missing one shows the bare prefix.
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
