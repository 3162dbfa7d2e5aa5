/*
 * Fills a fixed picture per row of the discover list, choosing it by row position rather than by
 * the bound item's fields.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public FindAdapter(int layoutResId, List<VideoInfoBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        // Only positions 0 to 3 map to film01 to film04, e.g. position 2 gets film03; any other
        // position sets no image and leaves the view as it was.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setImageResource(R.id.iv_dy_pic,R.drawable.film01);
                break;
            case 1:
                helper.setImageResource(R.id.iv_dy_pic,R.drawable.film02);
                break;
            case 2:
                helper.setImageResource(R.id.iv_dy_pic,R.drawable.film03);
                break;
            case 3:
                helper.setImageResource(R.id.iv_dy_pic,R.drawable.film04);
                break;
        }




    }

}
