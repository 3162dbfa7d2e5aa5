/*
 * Shows a user's past withdrawals in pages. initView gives the adapter the list field itself, so
 * appending to list and calling notifyDataSetChanged is how new rows appear. It also creates the
 * adapter that initListen registers its load-more listener on, so initView must run first.
 * initData fetches page 1 and records total; load-more then fetches later pages until the list
 * size reaches total.
 */
package com.wellano.ssl.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.CashHistoryAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.CashHistoryBean;
import com.wellano.ssl.databinding.ActivityCashHistoryBinding;
import com.wellano.ssl.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CashHistory extends BaseActivity implements LoadMoreModule {
    private ActivityCashHistoryBinding binding;
    /**
     * Shared with the adapter: rows appended here are exactly the rows displayed.
     */
    private List<CashHistoryBean.RowsDTO> list = new ArrayList<>();
    private CashHistoryAdapter adapter;
    /**
     * Page number of the last page appended. It starts at 1 for the first load and is rolled back
     * when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Total record count from the first page response. Load-more responses do not update it.
     */
    private int total;
    private int userId;

    @Override
    protected void getBinding() {
        binding = (ActivityCashHistoryBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getLoadMoreModule().

                setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Stops paging once the rows held reach the total. With total 25 and 25
                        // rows loaded, loading ends; with 20 loaded, the next page is requested.
                        if (list.size() >= total) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            // The page is advanced before the request, so the request asks for the
                            // next page.
                            currentPage++;
                            //日志拦截器
                            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                                    .setLevel(HttpLoggingInterceptor.Level.BASIC);
                            // 定制OkHttp
                            OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                                    .Builder()
                                    .addInterceptor(httpLoggingInterceptor);
                            AppService appService = new Retrofit.Builder()
                                    .baseUrl("http://app.payout-api.example:8088/")
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .client(httpClientBuilder.build())
                                    .build().create(AppService.class);
                            appService.getCashHistory(currentPage, String.valueOf(userId)).enqueue(new Callback<CashHistoryBean>() {
                                @Override
                                public void onResponse(Call<CashHistoryBean> call, Response<CashHistoryBean> response) {
                                    CashHistoryBean cashHistoryBean = response.body();
                                    if (cashHistoryBean != null) {
                                        // Rows are appended rather than replaced, so earlier pages
                                        // stay in place.
                                        list.addAll(cashHistoryBean.getRows());
                                        adapter.notifyDataSetChanged();
                                        // The loading footer finishes 800 ms after the rows are
                                        // added.
                                        new Handler().postDelayed(() -> {
                                            adapter.getLoadMoreModule().loadMoreComplete();
                                        }, 800);
                                    } else {
                                        // A missing body goes to onFailure, which rolls back the
                                        // page number.
                                        onFailure(call, new IllegalStateException("无应答体"));
                                    }
                                }

                                @Override
                                public void onFailure(Call<CashHistoryBean> call, Throwable t) {
                                    // 本页未取到, 下次仍取这一页
                                    currentPage--;
                                    // The footer is reset even on failure, so the user can trigger
                                    // load-more again for the same page.
                                    new Handler().postDelayed(() -> {
                                        adapter.getLoadMoreModule().loadMoreComplete();
                                    }, 800);
                                }
                            });
                        }
                    }
                });

    }

    @Override
    protected void initData() {
        // No user id, no request: the spinner stays and the list is never shown.
        if (userId != -1) {
            //日志拦截器
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);
            // 定制OkHttp
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                    .Builder()
                    .addInterceptor(httpLoggingInterceptor);
            AppService appService = new Retrofit.Builder()
                    .baseUrl("http://app.payout-api.example:8088/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClientBuilder.build())
                    .build().create(AppService.class);

            appService.getCashHistory(currentPage, String.valueOf(userId)).enqueue(new Callback<CashHistoryBean>() {
                @Override
                public void onResponse(Call<CashHistoryBean> call, Response<CashHistoryBean> response) {
                    CashHistoryBean cashHistoryBean = response.body();
                    // A missing body skips total and rows, but the success path below still runs,
                    // so the adapter shows its empty view with total left at 0.
                    if (cashHistoryBean != null) {
                        total = cashHistoryBean.getTotal();
                        list.addAll(cashHistoryBean.getRows());
                    }
                    // The list appears only after this 800 ms delay, which keeps the spinner
                    // visible for a moment.
                    new Handler().postDelayed(() -> {
                        showSuccess();
                    }, 800);

                }

                @Override
                public void onFailure(Call<CashHistoryBean> call, Throwable t) {
                    new Handler().postDelayed(() -> {
                        showFail();
                    }, 800);
                }
            });
        }

    }

    private void showSuccess() {
        adapter.notifyDataSetChanged();
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    /**
     * On failure the list container stays hidden; only the spinner is removed.
     */
    private void showFail() {
        binding.spinKit.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        userId = getIntent().getIntExtra("user_id", -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CashHistory.this,
                LinearLayoutManager.VERTICAL, false);
        binding.rvCashHistory.setLayoutManager(layoutManager);
        adapter = new CashHistoryAdapter(R.layout.item_cash_history, list);
        // Load-more does not fire on its own; it waits for user action on the footer.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        binding.rvCashHistory.setAdapter(adapter);
        // Set after the adapter is attached; it is shown while list is empty.
        adapter.setEmptyView(R.layout.task_empty_layout);
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_history;
    }
}
