/*
 * Shows a vertical list of videos fetched from the server and opens PicToVideoActivity for a
 * tapped item. initView builds the adapter over the shared list field. onResume requests the first
 * page until a successful response arrives, and the response callback appends rows to that same
 * list and refreshes the adapter. initListen uses the adapter, so it must run after initView has
 * created it.
 */
package com.wellano.ssl.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.FindAdapter;
import com.wellano.ssl.base.fragment.BaseFragment;
import com.wellano.ssl.databinding.FragmentFindBinding;
import com.wellano.ssl.ui.activity.PicToVideoActivity;
import com.wellano.ssl.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FindFragment extends BaseFragment {

    private FragmentFindBinding binding;

    private FindAdapter adapter;
    /**
     * The adapter is built over this list, and the network callback appends into the same
     * instance, so replacing it would detach it from the adapter.
     */
    private List<VideoInfoBean> list = new ArrayList<>();

    /**
     * Stays true until a response passes ResponseUtils.isSuccess, so each onResume before then
     * sends another request; after that, returning to the fragment does not refetch.
     */
    private boolean isFirst = true;

    @Override
    protected void initBinding() {
        binding=(FragmentFindBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The position indexes list, the same list the adapter displays, and the
                    // numeric video id is passed as a string extra.
                    startActivity(new Intent(requireActivity(), PicToVideoActivity.class).putExtra("videoId",String.valueOf(list.get(position).getVideoId())));
            }
        });
    }

    @Override
    protected void initView() {
        initAdapter();
    }


    private void initAdapter() {
        LinearLayoutManager manager=new LinearLayoutManager(requireActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rv.setLayoutManager(manager);
        adapter=new FindAdapter(R.layout.item_find,list);
        binding.rv.setAdapter(adapter);
        // The empty layout shows while list has no rows, for example before the first response
        // arrives or when a request fails.
        adapter.setEmptyView(R.layout.list_empty_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst){
            getVideoInfo();
        }
    }



    @Override
    protected void initStatuBarHeight() {

    }


    private void getVideoInfo() {
        try {
            ReqVideoBean bean=new ReqVideoBean();
            // Always asks for page 1 with 10 items, so this fragment loads at most one page per
            // request.
            bean.setCategoryId("2280");
            bean.setOrderBy("1");
            bean.setAppId("shuashuale");
            bean.setPageSize(String.valueOf(10));
            bean.setPageIndex(String.valueOf(1));
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped first; both the success check and the Gson
                    // parse run on the unwrapped text.
                    String realResponse= ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(realResponse)){
                        RespVideoBean msgBean=new Gson().fromJson(realResponse,RespVideoBean.class);
                        if(msgBean!=null&&"0".equals(msgBean.getCode())){
                            // Rows are appended rather than replaced, which relies on requests
                            // only being sent while isFirst is still true.
                            list.addAll(msgBean.getRows());
                            adapter.notifyDataSetChanged();
                        }
                        // Set even when the code is not "0", so a successful envelope with a
                        // non-zero code also stops further requests from onResume.
                        isFirst=false;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
