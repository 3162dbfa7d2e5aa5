/*
 * Shows a paged list of balance records for the user id passed in the launching Intent. initView
 * reads that id and builds the adapter over list. initListen uses that adapter, so it must run
 * after initView, and it wires the back control and load-more. initData fetches the first page.
 * Each response appends rows to list and updates total. The UI refresh is posted 800 ms later, and
 * that same delayed refresh also ends the load-more state.
 */
package com.wellano.ssl.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellano.ssl.R;
import com.wellano.ssl.adapter.BalanceDetailsAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.BalanceDetailedBean;
import com.wellano.ssl.databinding.ActivityBalanceBinding;
import com.wellano.ssl.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 余额明细：收入与提现记录，每页 10 条，手动加载更多。
 */
public class BalanceActivity extends BaseActivity {
    private ActivityBalanceBinding binding;
    /**
     * Rows from every loaded page in arrival order; handed to the adapter in initView and only
     * ever appended to, never cleared.
     */
    private List<BalanceDetailedBean.RowsDTO> list = new ArrayList<>();
    private BalanceDetailsAdapter adapter;
    /**
     * One-based page number sent with each request; only the load-more listener advances it,
     * before it starts the next fetch.
     */
    private int currentPage = 1;
    /**
     * Row count reported by the latest response that had rows; it stays 0 until such a response
     * arrives.
     */
    private int total;
    /**
     * Set to -1 when the Intent has no user_id; initData then skips loading.
     */
    private int userId;

    @Override
    protected void getBinding() {
        binding = (ActivityBalanceBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Example: total 23 with 20 rows loaded moves to page 3. Once 23 rows are present,
        // loadMoreEnd is called instead. If the first load failed, both counts are 0, so the
        // listener ends at once.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (list.size() >= total) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                currentPage++;
                loadPage();
            }
        });
    }

    @Override
    protected void initData() {
        if (userId != -1) {
            loadPage();
        }
    }

    private void loadPage() {
        // A fresh Retrofit service is built on every page load, and Gson parses the body into
        // BalanceDetailedBean.
        AppService service = new Retrofit.Builder()
                .baseUrl("http://api.server.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AppService.class);
        // The arguments are the page number, an empty string and the user id as text; enqueue runs
        // the request off the calling thread.
        service.getBalanceDetailed(currentPage, "", String.valueOf(userId)).enqueue(new Callback<BalanceDetailedBean>() {
            @Override
            public void onResponse(Call<BalanceDetailedBean> call, Response<BalanceDetailedBean> response) {
                BalanceDetailedBean bean = response.body();
                // Retrofit gives a null body for a non-2xx reply. A null body or null rows leaves
                // list and total unchanged, but the delayed refresh below still runs.
                if (bean != null && bean.getRows() != null) {
                    total = bean.getTotal();
                    list.addAll(bean.getRows());
                }
                // new Handler() binds to the calling thread's looper; Retrofit on Android calls
                // back on the main thread, so these view changes run there after 800 ms.
                new Handler().postDelayed(() -> {
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    // llOut is made visible only on this path; onFailure only hides the spinner
                    // and completes load-more.
                    binding.llOut.setVisibility(View.VISIBLE);
                    binding.spinKit.setVisibility(View.GONE);
                }, 800);
            }

            @Override
            public void onFailure(Call<BalanceDetailedBean> call, Throwable t) {
                new Handler().postDelayed(() -> {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    binding.spinKit.setVisibility(View.GONE);
                }, 800);
            }
        });
    }

    @Override
    protected void initView() {
        // Must run before initData reads userId, and it also sets the -1 default that initData
        // checks.
        userId = getIntent().getIntExtra("user_id", -1);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BalanceDetailsAdapter(R.layout.item_balance_details, list);
        // With auto load-more off, the listener set in initListen fires only on an explicit
        // load-more action, not when the list scrolls to its end.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        binding.rv.setAdapter(adapter);
        // Shown while list is empty, which includes the case where userId is -1 and nothing is
        // ever fetched.
        adapter.setEmptyView(R.layout.task_empty_layout);
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the statusBar view to the system status bar height reported by StatusBarUtils.
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }
}
