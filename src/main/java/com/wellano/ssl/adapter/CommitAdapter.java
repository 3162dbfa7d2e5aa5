/*
 * Binds feedback entries to list rows, showing a partly masked phone, time, opinion text and, when
 * present, the reply block.
 */
package com.wellano.ssl.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.ssl.R;
import com.galrera.framework.bean.FeedBackBean;

import java.util.List;

public class CommitAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {


    public CommitAdapter(int layoutResId, List<FeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FeedBackBean item) {

        String phone = item.getPhone();
        StringBuilder builder = new StringBuilder();

        // Characters at indices 3 to 6 become "*", so "12345678901" shows as "123****8901" and a
        // 5-character phone gives "123**"; the phone must be non-null.
        for (int i = 0; i < phone.length(); i++) {
            if ( i ==3 || i ==4 || i ==5 || i ==6) {
                builder.append("*");
            } else {
                builder.append(phone.charAt(i));
            }
        }
        helper.setText(R.id.tv_user_phone,builder.toString());

        helper.setText(R.id.tv_user_commit_time, item.getCreateTime());
        helper.setText(R.id.tv_user_say, item.getOpinion());
        // A null reply hides the whole reply block; any non-null reply, even an empty one, shows
        // the block with that text.
        if (item.getReply()== null){
            helper.getView(R.id.rl_hf).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rl_hf).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_background_reply_end, item.getReply());
        }


    }



}
