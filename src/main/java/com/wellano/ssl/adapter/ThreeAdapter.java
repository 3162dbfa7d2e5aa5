/*
 * Spreads the first four strings of each row's list across four author text views.
 */
package com.wellano.ssl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;

import java.util.List;

public class ThreeAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public ThreeAdapter(int layoutResId, List<List<String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        // Keeps this holder out of the RecyclerView's reuse pool.
        helper.setIsRecyclable(false);

        // Each item needs at least four entries; a shorter list throws IndexOutOfBoundsException
        // here.
        helper.setText(R.id.tv_author_one,item.get(0));
        helper.setText(R.id.tv_author_two,item.get(1));
        helper.setText(R.id.tv_author_three,item.get(2));
        helper.setText(R.id.tv_author_four,item.get(3));



    }

}
