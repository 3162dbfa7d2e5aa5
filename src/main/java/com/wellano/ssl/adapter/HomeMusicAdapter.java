/*
 * Shows images in list rows, where each item is itself a drawable resource id set straight onto
 * the row's image view.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;

import java.util.List;

public class HomeMusicAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public HomeMusicAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_pic,item);

    }

}
