/*
 * Binds available-task rows into a load-more list: task name, deadline, sale-price commission,
 * whether the user has already claimed it, and the source market.
 */
package com.wellano.ssl.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.wellano.ssl.bean.TaskListBean;
import com.galrera.framework.util.EmptyUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OneAdapter extends BaseQuickAdapter<TaskListBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public OneAdapter(int layoutResId, List<TaskListBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.RowsDTO item) {
        helper.setText(R.id.tv_order_name,item.getName());
        helper.setText(R.id.tv_grabbing_time,"有效截止时间"+item.getEndTime());

        // Hundredths to two decimals, e.g. a sale price of 50 shows "佣金0.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
            helper.setText(R.id.tv_commission,"佣金"+df.format(item.getSalePrice()/100.0));
        // StringUtils.equals tolerates a null flag, so a missing flag counts as unclaimed and
        // shows the red "立即领取"; only "1" gives the grey "已领取".
        if (StringUtils.equals("1",item.getCollectFlag())){
            helper.setText(R.id.tv_order_grabbing,"已领取");
            helper.setTextColor(R.id.tv_order_grabbing, Color.parseColor("#B6B6B6"));
        }else {
            helper.setText(R.id.tv_order_grabbing,"立即领取");
            helper.setTextColor(R.id.tv_order_grabbing, Color.parseColor("#FF3D09"));
        }



        // Checked for emptiness first because a null String in a switch throws. xiaomi, huawei and
        // yingyongbao map to Chinese store names; any other code is appended as is, and an empty
        // one leaves just the prefix.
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
