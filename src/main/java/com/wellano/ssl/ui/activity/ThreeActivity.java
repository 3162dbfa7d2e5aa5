/*
 * Shows the user's task orders whose audit status is 1, along with the current balance, and loads
 * further pages of orders on demand. initView reads user_id from the intent and binds the adapter
 * to list. initData fetches page 1, initListen wires paging and navigation, and onResume fetches
 * the balance each time the screen comes back. Each request builds its own Retrofit AppService and
 * runs asynchronously. Its callbacks append to two shared lists: listAll holds every row received,
 * and list holds only the filtered rows the adapter shows. A missing user_id (-1) skips every
 * request.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.ThreesAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.AllBalanceBean;
import com.wellano.ssl.bean.MyTaskBean;
import com.wellano.ssl.databinding.ActivityAuditingBinding;
import com.wellano.ssl.util.StatusBarUtils;

import java.text.DecimalFormat;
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
 * 任务订单-审核页面
 */
public class ThreeActivity extends BaseActivity
{

    /**
     * Assigned in getBinding by casting the base class's dataBinding; every view access below
     * depends on that having happened first.
     */
    private ActivityAuditingBinding binding;

    /**
     * Created in initView over list, so it displays only the filtered rows; initListen
     * dereferences it, so initView must have run before initListen.
     */
    private ThreesAdapter adapter;
    /**
     * Holds only rows with audit status 1; it is the adapter's backing list, so click positions
     * index into it.
     */
    private List<MyTaskBean.RowsDTO> list = new ArrayList<>();
    /**
     * Holds every row fetched so far, filtered or not; paging compares its size with total,
     * because the filtered list falls short of total whenever any row has another status.
     */
    private List<MyTaskBean.RowsDTO> listAll = new ArrayList<>();
    /**
     * 1-based number of the last page requested; load-more raises it before the call and lowers it
     * again on failure, so a retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Set to -1 when the intent carries no user_id, and every request checks for that before
     * sending.
     */
    private int userId;

    /**
     * Row count reported by the server, set only from the first-page response; it stays 0 until
     * that response arrives.
     */
    private int total;

    @Override
    protected void getBinding()
    {
        binding = (ActivityAuditingBinding) dataBinding;
    }

    @Override
    protected void initListen()
    {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Example: with total 25 and pages of 10 rows, listAll grows to 10, 20 and then
                // 30, and the next tap ends paging; before the first page answers, total is 0, so
                // this branch always runs.
                if (listAll.size() >= total)
                {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                else
                {
                    // Advanced before the request so the call targets the next page; onFailure
                    // undoes the step.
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
                                            // Raw rows go into listAll so the paging check counts
                                            // everything received, while only status-1 rows reach
                                            // the visible list.
                                            listAll.addAll(myTaskBean.getRows());
                                            List<MyTaskBean.RowsDTO> rows = myTaskBean.getRows();
                                            for (int i = 0; i < rows.size(); i++)
                                            {
                                                if (rows.get(i).getAuditStatus() == 1)
                                                {
                                                    list.add(rows.get(i));
                                                }
                                            }
                                            // Refreshes the list right away so new rows appear,
                                            // while the footer is reset only after 800 ms.
                                            adapter.notifyDataSetChanged();
                                            Log.d(TAG, "长度===========: " + list.size());
                                            // Handler() binds to the current thread's looper;
                                            // Retrofit delivers Android callbacks on the main
                                            // thread, so the footer update runs there too.
                                            new Handler().postDelayed(() -> showSuccessLoadMore(), 800);
                                        }
                                        else
                                        {
                                            // A null body, as from a non-2xx reply, goes through
                                            // onFailure so the page counter is rolled back just as
                                            // for a network error.
                                            onFailure(call, new IllegalStateException("无应答体"));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<MyTaskBean> call, Throwable t)
                                    {
                                        // Undoes the increment so the next load-more asks again
                                        // for the page that failed.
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

        binding.tvDetailed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // BalanceActivity and CashActivity receive the same user_id extra this screen got,
                // which may be -1.
                startActivity(new Intent(ThreeActivity.this, BalanceActivity.class)
                        .putExtra("user_id", userId));
            }
        });

        binding.tvWithdraw.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(ThreeActivity.this, CashActivity.class)
                        .putExtra("user_id", userId));
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
            {
                // position indexes list, the filtered rows the adapter displays, not listAll.
                startActivity(new Intent(ThreeActivity.this, OrderDetailsActivity.class)
                        .putExtra("orderNo", list.get(position).getOrderNo()).putExtra("user_id", userId));
            }
        });
    }

    /**
     * 加载下一页成功
     */
    private void showSuccessLoadMore()
    {
        // Only returns the footer to idle so another page can be requested; whether data has ended
        // is decided in onLoadMore.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 加载下一页出错
     */
    private void showFailLoadMore()
    {
        // Same as the success case: the footer goes back to idle so the user can retry.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    protected void initData()
    {
        // Fetches page currentPage, which is 1 at this point; rows are appended without clearing,
        // so both lists hold only what this call and later load-mores add.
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
                                // Only this first response sets total, which then bounds paging.
                                total = myTaskBean.getTotal();
                                listAll.addAll(myTaskBean.getRows());
                                List<MyTaskBean.RowsDTO> rows = myTaskBean.getRows();
                                for (int i = 0; i < rows.size(); i++)
                                {
                                    if (rows.get(i).getAuditStatus() == 1)
                                    {
                                        list.add(rows.get(i));
                                    }
                                }
                                // The adapter is refreshed only inside showSuccess, after the 800
                                // ms delay, at the same time the spinner is hidden.
                                new Handler().postDelayed(() -> showSuccess(), 800);
                            }
                            else
                            {
                                // A missing body counts as failure: the content area is revealed
                                // without new data, and the empty view appears if list is still
                                // empty.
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
     * 加载数据成功
     */
    private void showSuccess()
    {
        // Needed here because initData adds rows without notifying the adapter itself.
        adapter.notifyDataSetChanged();
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    /**
     * 加载数据失败
     */
    private void showFail()
    {
        // Reveals the same layout as success so the screen does not stay on the spinner.
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    @Override
    protected void initView()
    {
        // -1 marks a missing extra and turns off every request in this class.
        userId = getIntent().getIntExtra("user_id", -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvAuditing.setLayoutManager(layoutManager);
        adapter = new ThreesAdapter(R.layout.item_task_order_examine, list);
        binding.rvAuditing.setAdapter(adapter);
        // The next page is not loaded automatically when the end of the list scrolls into view.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        // Shown while list is empty, including when no fetched row has audit status 1.
        adapter.setEmptyView(R.layout.task_empty_layout);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_auditing;
    }

    @Override
    protected void initStatusBarHeight()
    {
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        // Sizes the placeholder view to the system status bar height by editing the existing
        // params object in place.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from
        // BalanceActivity or CashActivity.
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
            appService.getBalance(String.valueOf(userId))
                    .enqueue(new Callback<AllBalanceBean>()
                    {
                        @Override
                        public void onResponse(Call<AllBalanceBean> call, Response<AllBalanceBean> response)
                        {
                            AllBalanceBean allBalanceBean = response.body();
                            if (allBalanceBean != null)
                            {
                                // The amount is divided by 100 and shown with exactly two
                                // decimals: 12345 becomes ￥123.45 and 5 becomes ￥0.05.
                                DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                                binding.tvCurrentMoney.setText(
                                        "￥" + decimalFormat.format(allBalanceBean.getData().getAmount() / 100.00));
                            }
                        }

                        // A failed request leaves the previous balance text unchanged.
                        @Override
                        public void onFailure(Call<AllBalanceBean> call, Throwable t)
                        {

                        }
                    });
        }
    }
}
