/*
 * Lists the comment entries nested under an order response's data, placing each comment's content
 * text into its row and binding no other field.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.wellano.ssl.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataDTO.CommentsDTO, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<OrderBean.DataDTO.CommentsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataDTO.CommentsDTO item) {
        helper.setText(R.id.tv_content,item.getContent());
    }

}
