/*
 * Binds each RechageBean to one VIP price row, styling the row by its position in the list. Rows
 * 0, 1 and 2 each get their own badge and colour setup, and any later row gets only the price
 * texts. The savings label is the item's price minus its sale price.
 */
package com.wellano.ssl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.galrera.framework.bean.RechageBean;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder>
{
	public VipPriceAdapter(int layoutResId, List<RechageBean> data)
	{
		super(layoutResId, data);
	}
	
	
	@Override
	protected void convert(BaseViewHolder helper, RechageBean item)
	{
		// The adapter position picks the style, so reordering the data changes which item looks
		// recommended; positions above 2 skip the switch entirely.
		int layoutPosition = helper.getAdapterPosition();
		switch (layoutPosition)
		{
			case 0:
				helper.setBackgroundColor(R.id.rl_one, Color.parseColor("#FFF2DF"));
				helper.setTextColor(R.id.tv_price, Color.parseColor("#FF502F"));
				helper.setText(R.id.tv_time, item.getName());
				helper.setVisible(R.id.iv_recommend, true);
				helper.setGone(R.id.iv_hot_sale, true);
				helper.setBackgroundResource(R.id.tv_price_describe, R.drawable.tv_vip_shape_one);
				// With price 30 and sale price 18, the label reads 立省 followed by the difference
				// 12, then 元.
				helper.setText(R.id.tv_price_describe, "立省" + (item.getPrice() - item.getSalePrice()) + "元");
				break;
			case 1:
				helper.setText(R.id.tv_time, item.getName());
				helper.setGone(R.id.iv_recommend, true);
				helper.setGone(R.id.iv_hot_sale, true);
				helper.setTextColor(R.id.tv_price_describe, Color.parseColor("#B1855E"));
				helper.setText(R.id.tv_price_describe, "立省" + (item.getPrice() - item.getSalePrice()) + "元");
				
				break;
			case 2:
				helper.setText(R.id.tv_time, item.getName());
				helper.setGone(R.id.iv_hot_sale, true);
				helper.setVisible(R.id.iv_hot_sale, true);
				helper.setTextColor(R.id.tv_price_describe, Color.parseColor("#B1855E"));
				helper.setText(R.id.tv_price_describe, "立省" + (item.getPrice() - item.getSalePrice()) + "元");
				
				break;
		}
		// Runs for every row, whatever its position: the sale price is the main figure and the
		// original price is shown beside it.
		helper.setText(R.id.tv_price, "￥" + item.getSalePrice());
		helper.setText(R.id.tv_last_price, "￥" + item.getPrice());
	}
}
