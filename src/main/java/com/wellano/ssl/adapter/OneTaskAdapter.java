/*
 * Binds task rows into a load-more list showing only each row's job name, using the same row type
 * as the other task lists but none of its prices, statuses or markets.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.wellano.ssl.bean.MyTaskBean;

import java.util.List;

public class OneTaskAdapter extends BaseQuickAdapter<MyTaskBean.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    public OneTaskAdapter(int layoutResId, List<MyTaskBean.RowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskBean.RowsDTO item) {
        helper.setText(R.id.tv_my_task_name,item.getJobName());
    }
}
