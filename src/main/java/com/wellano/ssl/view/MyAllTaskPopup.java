/*
 * An attached popup that lists the user's tasks page by page from getMyOrder. loadData stores the
 * user id and fetches the current page, and after that the load-more listener fetches later pages.
 * Every fetched row is appended to listAll, which is compared with the server total to decide when
 * paging ends. Only rows with audit status 0 or 3 go into list, which backs the adapter. Tapping a
 * row dismisses the popup and hands that row and its position to the listener.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.OneTaskAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.bean.MyTaskBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyAllTaskPopup extends AttachPopupView {
    /**
     * A value of -1 makes both fetch paths skip the request.
     */
    private int myUserId;
    /**
     * Holds the filtered rows shown by the adapter. The adapter was given this same list object,
     * so it is only changed in place and never reassigned.
     */
    private List<MyTaskBean.RowsDTO> list = new ArrayList<>();
    /**
     * Holds all rows fetched so far, unfiltered. For example, with total 25 and 10 rows per page,
     * a size of 20 after two pages is below 25, so a third page is still requested.
     */
    private List<MyTaskBean.RowsDTO> listAll = new ArrayList<>();
    private RecyclerView rv;
    private OneTaskAdapter adapter;
    private MyAllTaskPopup.OnPopupItemClickListen mListen;
    /**
     * A 1-based page number. loadData requests its current value, and each load-more increments it
     * first.
     */
    private int currentPage=1;
    private int total;

    public MyAllTaskPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rv = findViewById(R.id.rv_all_Task);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        rv.setLayoutManager(manager);
        adapter = new OneTaskAdapter(R.layout.item_all_my_task, list);
        rv.setAdapter(adapter);
        // With auto load-more off, the library waits for the user to tap the footer before calling
        // onLoadMore.
        adapter.getLoadMoreModule().setAutoLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dismiss();
                // position indexes the filtered list, which is the adapter's data, so it matches
                // the row that was tapped.
                mListen.getContent(list.get(position),position);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Compares the unfiltered count, because the filtered rows may never reach total.
                if (listAll.size() >= total){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    currentPage++;
                    if(myUserId != -1) {
                        // A new logging client and service are built on every request, in the same
                        // way as in loadData.
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
                        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                .addInterceptor(interceptor);
                        AppService service = new Retrofit.Builder().baseUrl("http://service.example:8088/")
                                .addConverterFactory(GsonConverterFactory.create())
                                .client(builder.build())
                                .build()
                                .create(AppService.class);
                        service.getMyOrder(currentPage, String.valueOf(myUserId))
                                .enqueue(new Callback<MyTaskBean>() {
                                    @Override
                                    public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response) {
                                        MyTaskBean bean = response.body();
                                        if (bean != null) {
                                            // Rows are appended without clearing anything, so each
                                            // later page adds to the earlier ones.
                                            listAll.addAll(bean.getRows());
                                            for (MyTaskBean.RowsDTO dto : bean.getRows()) {
                                                if(dto.getAuditStatus() == 3 || dto.getAuditStatus() == 0) {
                                                    list.add(dto);
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                            // Completion is reported after half a second on every
                                            // outcome, including a null body or a failure. This
                                            // returns the footer to its idle state so that the
                                            // next page can be requested.
                                            new Handler().postDelayed(() -> showLoadMoreData(), 500);
                                        } else {
                                            new Handler().postDelayed(() -> showLoadMoreData(), 500);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<MyTaskBean> call, Throwable t) {
                                        new Handler().postDelayed(() -> showLoadMoreData(), 500);

                                    }
                                });
                    }

                }

            }
        });



    }

    /**
     * 接请求数据
     */
    public void loadData(int myUserId) {
        this.myUserId = myUserId;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor);
        AppService service = new Retrofit.Builder().baseUrl("http://service.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(AppService.class);
        if(myUserId != -1) {
            service.getMyOrder(currentPage, String.valueOf(this.myUserId))
                    .enqueue(new Callback<MyTaskBean>() {
                        @Override
                        public void onResponse(Call<MyTaskBean> call, Response<MyTaskBean> response) {
                            MyTaskBean bean = response.body();
                            if (bean != null) {
                                // total is set only from this first response, and load-more reuses
                                // it.
                                total = bean.getTotal();
                                listAll.addAll(bean.getRows());
                                // list is cleared but listAll is not, and currentPage is not
                                // reset. A repeated loadData therefore refills the view while
                                // listAll keeps growing.
                                list.clear();
                                for (MyTaskBean.RowsDTO dto : bean.getRows()) {
                                    if(dto.getAuditStatus() == 3 || dto.getAuditStatus() == 0) {
                                        list.add(dto);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<MyTaskBean> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Marks the current load-more round as finished, so the footer can trigger the next one.
     */
    private void showLoadMoreData(){
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    public void setOnPopupItemClickListen(MyAllTaskPopup.OnPopupItemClickListen listen){
        mListen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_all_my_task;
    }

    public interface OnPopupItemClickListen{
        void getContent(MyTaskBean.RowsDTO item,int position);
    }

}
