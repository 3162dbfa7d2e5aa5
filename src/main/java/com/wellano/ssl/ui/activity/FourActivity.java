/*
 * Shows the user's orders whose audit status is 2 or 3, page by page, and opens an order's details
 * on tap. initView reads user_id and binds FourAdapter to list. initData fetches the first page
 * and the server's total, and the load-more listener fetches later pages. Every fetched row goes
 * into listAll, but only rows with status 2 or 3 go into list. Paging stops once listAll holds as
 * many rows as total.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.FourAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.MyTaskBean;
import com.wellano.ssl.databinding.ActivityFinishRecodeBinding;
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

public class FourActivity extends BaseActivity {
    private ActivityFinishRecodeBinding binding;
    /**
     * Rows shown by the adapter: only audit status 2 or 3, so the item click position indexes this
     * list.
     */
    private List<MyTaskBean.RowsDTO> list = new ArrayList<>();
    /**
     * Every fetched row regardless of status; its size, not list's, is compared against total to
     * decide whether more pages exist.
     */
    private List<MyTaskBean.RowsDTO> listAll = new ArrayList<>();
    private FourAdapter adapter;
    private int currentPage = 1;
    /**
     * Server-side count of all rows, set only by the first-page reply in initData.
     */
    private int total;
    /**
     * -1 when the intent carries no user_id; in that case no request is sent anywhere in this
     * class.
     */
    private int userId;
    @Override
    protected void getBinding() {
        binding = (ActivityFinishRecodeBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        // adapter is dereferenced here, so initView must already have built it. Example: total 25
        // and 10 rows held gives 10 < 25, so the next page is requested; once listAll reaches 25
        // rows, loadMoreEnd marks the list finished.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (listAll.size() < total) {
                    // The page number is advanced before the call and rolled back in onFailure, so
                    // a failed page is requested again next time.
                    currentPage = currentPage + 1;
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .addInterceptor(httpLoggingInterceptor);
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://api.backend.example:8088/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(builder.build())
                            .build();
                    AppService appService = retrofit.create(AppService.class);
                    if (userId != -1) {
                        Call<MyTaskBean> call = appService.getMyOrder(currentPage, String.valueOf(userId));
                        call.enqueue(new Callback<MyTaskBean>() {
                            @Override
                            public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response) {
                                MyTaskBean myTaskBean = response.body();
                                if (myTaskBean != null) {
                                    // The new page is appended to listAll in full, then filtered
                                    // into list; the redraw here is immediate, unlike the first
                                    // page, which redraws in showSuccess.
                                    listAll.addAll(myTaskBean.getRows());
                                    List<MyTaskBean.RowsDTO> rows = myTaskBean.getRows();

                                    for (int i = 0; i < rows.size(); i++) {
                                        if (rows.get(i).getAuditStatus() == 2 || rows.get(i).getAuditStatus() == 3) {
                                            list.add(rows.get(i));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The load-more footer is completed after an 800 ms delay
                                    // instead of right away.
                                    new Handler().postDelayed(() -> showSuccessLoadMore(), 800);
                                } else {
                                    // A reply without a body is treated like a network failure,
                                    // which also undoes the page increment.
                                    onFailure(call, new IllegalStateException("无应答体"));
                                }
                            }

                            @Override
                            public void onFailure(Call<MyTaskBean> call, Throwable t) {
                                //隐藏这个加载动画
                                currentPage--;
                                new Handler().postDelayed(() -> showFailLoadMore(), 800);
                            }
                        });
                    }
                } else {
                    // No more pages: the footer switches to its end state and onLoadMore is not
                    // triggered again.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the details screen for the tapped order, passing its orderNo and the same
                // user_id this screen received.
                startActivity(new Intent(FourActivity.this, OrderDetailsActivity.class)
                        .putExtra("orderNo", list.get(position).getOrderNo()).putExtra("user_id", userId));
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showSuccessLoadMore() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Completes the footer exactly as the success path does, so a failed page can be retried by
     * loading more again.
     */
    private void showFailLoadMore() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Fetches page currentPage (1 on entry) and stores total; both success and failure reveal the
     * content and hide the spinner after 800 ms. When userId is -1 no request is made, so neither
     * showSuccess nor showFail runs.
     */
    @Override
    protected void initData() {
        //获取刷单录列表
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.backend.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        AppService appService = retrofit.create(AppService.class);
        if (userId != -1) {
            Call<MyTaskBean> call = appService.getMyOrder(currentPage, String.valueOf(userId));
            call.enqueue(new Callback<MyTaskBean>() {
                @Override
                public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response) {
                    MyTaskBean myTaskBean = response.body();
                    if (myTaskBean != null) {
                        listAll.addAll(myTaskBean.getRows());
                        List<MyTaskBean.RowsDTO> rows = myTaskBean.getRows();

                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getAuditStatus() == 2 || rows.get(i).getAuditStatus() == 3) {
                                list.add(rows.get(i));
                            }
                        }
                        // Taken from the first page only; the load-more path compares against this
                        // value and never updates it.
                        total = myTaskBean.getTotal();
                        new Handler().postDelayed(() -> showSuccess(), 800);
                    } else {
                        new Handler().postDelayed(() -> showFail(), 800);
                    }
                }

                @Override
                public void onFailure(Call<MyTaskBean> call, Throwable t) {
                    new Handler().postDelayed(() -> showFail(), 800);
                }
            });
        }
    }

    /**
     * The adapter redraw happens here, 800 ms after the reply, together with swapping the spinner
     * for the content.
     */
    private void showSuccess() {
        adapter.notifyDataSetChanged();
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    /**
     * The content is revealed even on failure, so the empty view is what the user sees.
     */
    private void showFail() {
        binding.llOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Read before initData and initListen use userId; -1 marks a missing extra.
        userId = getIntent().getIntExtra("user_id", -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rv.setLayoutManager(linearLayoutManager);
        adapter = new FourAdapter(R.layout.item_task_order_finish, list);
        // Automatic loading on reaching the end is turned off in the load-more module.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        binding.rv.setAdapter(adapter);
        // Shown while list is empty, which includes the case where every fetched row had an audit
        // status other than 2 or 3.
        adapter.setEmptyView(R.layout.task_empty_layout);
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_recode;
    }


}
