/*
 * Lists all of the user's task orders, loads further pages on demand, and lets the user upload
 * pictures for rows whose audit status allows it. initView reads user_id and binds the adapter to
 * list. initData loads page 1, and initListen wires paging, the back button, row taps and taps on
 * the upload button. list serves as both the adapter's data and the paging counter, which is
 * compared against total from the first response. Returning from UploadActivity with RESULT_OK
 * reloads page 1 and resets paging, and a user_id of -1 skips every request.
 */
package com.wellano.ssl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.TwoAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.MyTaskBean;
import com.wellano.ssl.databinding.ActivityTaskOrderGrabbingBinding;
import com.wellano.ssl.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 任务订单-抢单页面
 */
public class TwoActivity extends BaseActivity
{

    /**
     * Set in getBinding from the base class's dataBinding; that must happen before any view is
     * touched.
     */
    private ActivityTaskOrderGrabbingBinding binding;

    /**
     * Created in initView; initListen uses it, so initView has to run first.
     */
    private TwoAdapter adapter;
    /**
     * Holds every row received, unfiltered; as the adapter's data, its positions match click
     * positions, and its size drives the paging check.
     */
    private List<MyTaskBean.RowsDTO> list = new ArrayList<>();
    /**
     * Last page requested: load-more raises it before the call and lowers it again on failure,
     * while an upload result resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Set to -1 when the intent has no user_id, in which case no request is sent.
     */
    private int userId;
    // 总条数
    private int total;

    @Override
    protected void getBinding()
    {
        binding = (ActivityTaskOrderGrabbingBinding) dataBinding;
    }

    @Override
    protected void initListen()
    {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // 根据总条数，判断是否加载完全部数据
                if (list.size() >= total)
                {
                    // Marks the data as finished so the footer stops offering more. With total 25
                    // and pages of 10 rows, paging ends once list reaches 30; before page 1
                    // answers, total is 0, so this branch always runs.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                else
                {
                    // Incremented before the call so the request targets the next page.
                    currentPage++;
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .addInterceptor(httpLoggingInterceptor);
                    AppService appService = new Retrofit.Builder()
                            .baseUrl("http://api.server.example:8088/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(builder.build())
                            .build().create(AppService.class);
                    if (userId != -1)
                    {
                        appService.getMyOrder(currentPage, String.valueOf(userId))
                                .enqueue(new Callback<MyTaskBean>()
                                {
                                    @Override
                                    public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response)
                                    {
                                        MyTaskBean myTaskBean = response.body();
                                        if (myTaskBean != null)
                                        {
                                            // New rows are appended after those already held and
                                            // shown at once; only the footer reset waits 800 ms.
                                            list.addAll(myTaskBean.getRows());
                                            adapter.notifyDataSetChanged();
                                            new Handler().postDelayed(() -> showSuccessLoadMore(), 800);
                                        }
                                        else
                                        {
                                            // A null body goes through onFailure so currentPage is
                                            // rolled back just as for a network error.
                                            onFailure(call, new IllegalStateException("无应答体"));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<MyTaskBean> call, Throwable t)
                                    {
                                        // Undoes the increment so a retry fetches the same page.
                                        currentPage--;
                                        new Handler().postDelayed(() -> showFailLoadMore(), 800);
                                    }
                                });
                    }
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        // Fires only for views registered with addChildClickViewIds, which here is tv_upload_pic.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
            {
                // 审核状态为3或0时才可上传图片
                if (list.get(position).getAuditStatus() == 3 || list.get(position).getAuditStatus() == 0)
                {
                    // Request code 1 is the one onActivityResult checks; the row is passed as a
                    // Serializable together with its position and user_id.
                    startActivityForResult(new Intent(TwoActivity.this, UploadActivity.class)
                            .putExtra("one_task", (Serializable) list.get(position)).putExtra("position", position)
                            .putExtra("user_id", userId), 1);
                }
            }
        });

        // Tapping a row opens the order details for that row's orderNo.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(TwoActivity.this, OrderDetailsActivity.class)
                .putExtra("orderNo", list.get(position).getOrderNo()).putExtra("user_id", userId)));
    }

    /**
     * 加载数据失败
     */
    private void showFailLoadMore()
    {
        // Only returns the footer to idle so the user can retry.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 加载数据成功
     */
    private void showSuccessLoadMore()
    {
        // Puts the footer back to idle; whether more pages exist is decided in onLoadMore.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    protected void initData()
    {
        // Loads page currentPage, which is 1 when the screen starts.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor);
        AppService appService = new Retrofit.Builder()
                .baseUrl("http://api.server.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build().create(AppService.class);
        if (userId != -1)
        {
            appService.getMyOrder(currentPage, String.valueOf(userId))
                    .enqueue(new Callback<MyTaskBean>()
                    {
                        @Override
                        public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response)
                        {
                            MyTaskBean myTaskBean = response.body();
                            if (myTaskBean != null)
                            {
                                // total is set only here, so it bounds paging for the rest of the
                                // screen's life.
                                total = myTaskBean.getTotal();
                                // Clearing first means a repeated initData replaces the rows
                                // instead of duplicating them.
                                list.clear();
                                list.addAll(myTaskBean.getRows());
                                // The adapter is refreshed at once; only the swap from spinner to
                                // content waits 800 ms.
                                adapter.notifyDataSetChanged();
                                new Handler().postDelayed(() -> showSuccess(), 800);
                            }
                            else
                            {
                                // A null body is treated as failure and reveals the content area,
                                // where the empty view appears if list is empty.
                                new Handler().postDelayed(() -> showFail(), 800);
                            }
                        }

                        @Override
                        public void onFailure(Call<MyTaskBean> call, Throwable t)
                        {
                            new Handler().postDelayed(() -> showFail(), 800);
                        }
                    });
        }
    }

    /**
     * 加载数据失败
     */
    private void showFail()
    {
        // Reveals the content and hides the spinner exactly as success does, so the screen never
        // stays on the loading indicator.
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    /**
     * 加载数据成功
     */
    private void showSuccess()
    {
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    @Override
    protected void initView()
    {
        // -1 marks a missing extra and turns off every request.
        userId = getIntent().getIntExtra("user_id", -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvOrderGrabbing.setLayoutManager(layoutManager);
        adapter = new TwoAdapter(R.layout.item_task_order_grabbind, list);
        binding.rvOrderGrabbing.setAdapter(adapter);
        // The next page is not loaded automatically when the end of the list comes into view.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.setEmptyView(R.layout.task_empty_layout);
        // Without this registration, the child click listener never receives taps on the upload
        // button.
        adapter.addChildClickViewIds(R.id.tv_upload_pic);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_task_order_grabbing;
    }

    @Override
    protected void initStatusBarHeight()
    {
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        // Sizes the placeholder to the status bar height by editing its params in place.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload screen started with request code 1 that finishes with RESULT_OK triggers
        // a reload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor);
            AppService appService = new Retrofit.Builder()
                    .baseUrl("http://api.server.example:8088/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build().create(AppService.class);
            if (userId != -1)
            {
                // Always asks for page 1, regardless of currentPage, because the whole list is
                // rebuilt.
                appService.getMyOrder(1, String.valueOf(userId))
                        .enqueue(new Callback<MyTaskBean>()
                        {
                            @Override
                            public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response)
                            {
                                MyTaskBean myTaskBean = response.body();
                                if (myTaskBean != null)
                                {
                                    // 从第一页重新加载
                                    currentPage = 1;
                                    // Returns the footer to idle before the list is replaced with
                                    // page 1.
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                    list.clear();
                                    list.addAll(myTaskBean.getRows());
                                    adapter.notifyDataSetChanged();
                                    new Handler().postDelayed(() -> showSuccess(), 800);
                                }
                            }

                            @Override
                            public void onFailure(Call<MyTaskBean> call, Throwable t)
                            {
                                // On failure the old rows stay and currentPage is left unchanged.
                                new Handler().postDelayed(() -> showFail(), 800);
                            }
                        });
            }
        }
    }
}
