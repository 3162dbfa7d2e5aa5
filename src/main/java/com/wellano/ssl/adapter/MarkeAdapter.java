package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;

import java.util.List;

public class MarkeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MarkeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Only "华为" and "vivo" get an icon (others clear it), while every name still gets its
        // text. The item must be non-null to switch on it.
        switch (item){
            case "华为":
                helper.setImageResource(R.id.iv_market_info,R.drawable.huawei);
                break;
            case "vivo":
                helper.setImageResource(R.id.iv_market_info,R.drawable.vivo);
                break;
            default:
                helper.setImageDrawable(R.id.iv_market_info,null);

        }
        helper.setText(R.id.tv_market_name,item);
    }
}
