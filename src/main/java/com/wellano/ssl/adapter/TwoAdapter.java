/*
 * Binds accepted-task rows into a load-more list, showing job name, settlement commission,
 * acceptance time, an upload-button label driven by the first voucher and audit status, and the
 * source market. It reads the same row type as ThreesAdapter and FourAdapter but shows the request
 * date instead of the submit time.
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

public class TwoAdapter extends BaseQuickAdapter<MyTaskBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public TwoAdapter(int layoutResId, List<MyTaskBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskBean.RowsDTO item) {
        helper.setText(R.id.tv_order_name,item.getJobName());
        // Two decimals from hundredths, e.g. 880 shows "佣金8.80".
        DecimalFormat df = new DecimalFormat("#####0.00");
        helper.setText(R.id.tv_commission,"佣金"+df.format(item.getSettPrice()/100.0));
        helper.setText(R.id.tv_grabbing_time,"接单时间:"+item.getReqDate());

        // Without a first voucher the label is "上传截图". Once one exists, audit status 0 to 3
        // picks the text, and other values change nothing.
        if (EmptyUtils.isNotEmpty(item.getVoucher1())){
            if (item.getAuditStatus()==0){
                helper.setText(R.id.tv_upload_pic,"上传截图");
            }else if (item.getAuditStatus()==1){
                helper.setText(R.id.tv_upload_pic,"已上传");
            }else if (item.getAuditStatus()==2){
                helper.setText(R.id.tv_upload_pic,"上传成功");
            }else if (item.getAuditStatus()==3){
                helper.setText(R.id.tv_upload_pic,"重新上传");
            }

        }else {
            // Also chosen when the voucher is missing, whatever the audit status, so a status-3
            // row without a voucher still reads "上传截图".
            helper.setText(R.id.tv_upload_pic,"上传截图");
        }



        // Switching on a null String throws, so the emptiness check must stay ahead of the switch.
        // Unlisted codes are shown as they are, e.g. "oppo" gives "应用市场:oppo", and an empty code
        // leaves only "应用市场:".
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
