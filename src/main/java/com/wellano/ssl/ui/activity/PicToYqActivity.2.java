package com.wellano.ssl.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.wellano.ssl.R;
import com.wellano.ssl.SfApp;
import com.wellano.ssl.adapter.ThreeAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityPicToYqBinding;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class PicToYqActivity extends BaseActivity {
    private ActivityPicToYqBinding binding;
    private String videoId;
    private LinearLayoutManager manager;
    private int currentPosition;

    //视频封面图
    private List<String> picList = new ArrayList<>();
    //每个视频对应的标题
    private List<String> titleList = new ArrayList<>();
    //每个视频标题按逗号拆分后的选项
    private List<List<String>> list = new ArrayList<>();

    private List<String> yqIdList = new ArrayList<>();

    private ThreeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_to_yq;
    }

    @Override
    protected void initData() {
        //请求当前视频的扩展内容
        if (videoId != null) {
            getVideoExtList(videoId);
        }
    }

    @Override
    protected void initView() {
        initYqList();
        initIntentData();
        initAdapter();
    }

    private void initYqList() {
        yqIdList.add("172098");
        yqIdList.add("172099");
        yqIdList.add("172100");
        yqIdList.add("172101");
    }

    private void initAdapter() {
        //不可滑动的LinearLayoutManager
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rv.setLayoutManager(manager);
        // The response handler appends the parsed options into this same list and then only calls
        // notifyDataSetChanged, so this field must keep one list instance.
        adapter = new ThreeAdapter(R.layout.item_three, list);
        binding.rv.setAdapter(adapter);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.addChildClickViewIds(R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four);
    }

    private void initIntentData() {
        videoId = getIntent().getStringExtra("videoId");
    }


    /**
     * Index i of picList and of list both come from response row i, so currentPosition must be
     * below both sizes.
     */
    private void showNewData(int currentPosition) {
        Glide.with(SfApp.context).load(picList.get(currentPosition)).into(binding.ivVideoPic);
        // Offset 0 puts the chosen item at the left edge of the list.
        manager.scrollToPositionWithOffset(currentPosition, 0);
    }

    @Override
    protected void initStatusBarHeight() {
        //toolbar作为沉浸栏 ---状态栏高度获取，顶部留出空白
        ViewGroup.LayoutParams toolbarParams = binding.statusBarPicToVideo.getLayoutParams();
        // The spacer takes the status bar height so the content starts below the transparent bar.
        toolbarParams.height = StatusBarUtils.getStatusBarHeight(this);

        //设置状态栏的颜色透明，字体浅色
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(false)
                .init();

    }

    /**
     * 请求当前视频的扩展内容
     *
     * @param videoId 视频id
     */
    public void getVideoExtList(String videoId) {
        try {
            ReqVideoExtBean reqVideoExtBean = new ReqVideoExtBean();
            reqVideoExtBean.setVideoId(videoId);
            reqVideoExtBean.setAppId("YOUR_APP_ID");
            RequestGetVideo.geVideoExt(reqVideoExtBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //视频列表请求失败
                            binding.rlChoose.setVisibility(View.GONE);
                            binding.spinKit.setVisibility(View.GONE);
                            Toast.makeText(PicToYqActivity.this, "请稍后重试!", Toast.LENGTH_SHORT).show();
                        }
                    }, 800);
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + response);
                    // On a failed status or a null parsed body, neither the choice panel nor the
                    // spinner is changed here.
                    if (ResponseUtils.isSuccess(response)) {
                        Gson gson = new Gson();
                        RespVideoBean videoList = gson.fromJson(response, RespVideoBean.class);
                        if (videoList != null) {
                            List<VideoInfoBean> rows = videoList.getRows();
                            //取出封面图和标题
                            for (VideoInfoBean videoInfoBean : rows) {
                                picList.add(videoInfoBean.getCoverImage());
                                titleList.add(videoInfoBean.getTitle());
                            }
                            for (int i = 0; i < titleList.size(); i++) {
                                String titles = titleList.get(i);
                                // String.split drops trailing empty parts, so "a,b,," gives [a,
                                // b], and a title without a comma gives a one-option list.
                                String[] split = titles.split(",");
                                List<String> strings = new ArrayList<>();
                                strings.addAll(Arrays.asList(split));
                                list.add(strings);
                            }
                            // The views are touched 800 ms later through a Handler tied to the
                            // looper of the thread that created it, after all three lists are
                            // filled.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Glide.with(SfApp.context).load(picList.get(currentPosition)).into(binding.ivVideoPic);
                                    //刷新
                                    adapter.notifyDataSetChanged();

                                    //列表请求成功
                                    binding.rlChoose.setVisibility(View.VISIBLE);
                                    binding.spinKit.setVisibility(View.GONE);
                                }
                            }, 800);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request reach this block, and
            // unlike onError no toast is shown.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //视频列表请求失败
                    binding.rlChoose.setVisibility(View.GONE);
                    binding.spinKit.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

}
