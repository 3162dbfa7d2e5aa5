/*
 * Shows a paged list of task orders for the user id passed in the intent and lets the user claim
 * one. initView reads the user id and configures the loading dialog and an adapter that is bound
 * directly to the shared `list`. initData fetches the current page and records the server's total.
 * The load-more listener then appends further pages while the list is shorter than that total.
 * Every fetch re-sorts the whole list by collectFlag. A successful claim refetches page one,
 * replaces the list and resets the page counter. Spinner and content visibility are switched after
 * short Handler delays.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.OneAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.GetTaskBean;
import com.wellano.ssl.bean.TaskListBean;
import com.wellano.ssl.databinding.ActivityOneBinding;
import com.wellano.ssl.util.StatusBarUtils;
import com.wellano.ssl.view.AddFilePopup;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接单中心
 */

public class OneActivity extends BaseActivity {

    private ActivityOneBinding binding;
    private OneAdapter adapter;
    /**
     * Backing data of the adapter, which is constructed with this same instance. Rows change by
     * mutating this list and then calling notifyDataSetChanged, so the field must not be
     * reassigned.
     */
    private List<TaskListBean.RowsDTO> list = new ArrayList<>();
    /**
     * 1-based number of the last page requested. Load-more increments it before the request and
     * decrements it on failure, so a retry asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Row count reported by the server, assigned only in initData. Load-more compares the list
     * size against it to decide when to stop.
     */
    private int total;
    /**
     * Taken from the "user_id" extra, or -1 when that extra is absent. It is sent as a string with
     * every request and passed on to the details screen.
     */
    private int userId;
    private LoadingDialog loadingDialog;

    @Override
    protected void getBinding() {
        binding = (ActivityOneBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 25 and 20 rows held, page 2 is requested. Once 25 rows are
                // held, loadMoreEnd shows the footer's end state instead of fetching.
                if (list.size() >= total) {
                    // 加载完成
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // The page number is raised before the request so the call asks for the next
                    // page. onFailure lowers it again.
                    currentPage++;

                    // Each request builds its own OkHttp client and Retrofit instance, with BASIC
                    // logging and Gson conversion of the JSON body into the bean classes.
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://server.example:8088/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(builder.build())
                            .build();

                    AppService appService = retrofit.create(AppService.class);
                    Call<TaskListBean> taskListBeanCall = appService.getTaskList(currentPage, String.valueOf(userId));
                    taskListBeanCall.enqueue(new Callback<TaskListBean>() {
                        @Override
                        public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                            TaskListBean body = response.body();
                            if (null != body) {
                                // The new page's rows are appended, and then the whole list is
                                // re-sorted. Because of this, appended rows can move in among
                                // earlier ones.
                                list.addAll(body.getRows());
                                // Sorts ascending by collectFlag parsed as an int. Example: flags
                                // "1","0","1" become "0","1","1", so rows with "0", the only ones
                                // the claim button acts on, come first.
                                Collections.sort(list, new Comparator<TaskListBean.RowsDTO>() {
                                    @Override
                                    public int compare(TaskListBean.RowsDTO dto, TaskListBean.RowsDTO dto1) {
                                        return Integer.parseInt(dto.getCollectFlag()) - Integer.parseInt(dto1.getCollectFlag());
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                // The footer is completed after 1.2 s, so it can trigger the next
                                // page.
                                new Handler().postDelayed(() -> showSuccessLoadMore(), 1200);
                            } else {
                                // A missing body is routed to the failure path so the page counter
                                // is rolled back.
                                onFailure(call, new IllegalStateException("无应答体"));
                            }
                        }

                        @Override
                        public void onFailure(Call<TaskListBean> call, Throwable t) {
                            currentPage--;
                            new Handler().postDelayed(() -> showFailLoadMore(), 1200);
                        }
                    });
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes `list` directly. That list is the adapter's data, so the
                // tapped row's order number is passed along together with the user id.
                startActivity(new Intent(OneActivity.this, OrderDetailsActivity.class).putExtra("orderNo", list.get(position).getOrderNo()).putExtra("user_id", userId));
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A claim is attempted only when the row's collectFlag is "0"; taps on the button
                // of any other row do nothing.
                if (StringUtils.equals("0", list.get(position).getCollectFlag())) {
                    //进行抢单操作
                    TextView tv = (TextView) adapter.getViewByPosition(position, R.id.tv_order_grabbing);
                    orderGrabbing(list.get(position).getOrderNo(), tv);
                }
            }
        });
    }

    /**
     * showFailLoadMore and showSuccessLoadMore both only complete the footer, so a failed page can
     * be requested again.
     */
    private void showFailLoadMore() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    private void showSuccessLoadMore() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Sends the claim request for one order. Code 0 shows the loading dialog, and 1 s later
     * grabbingSuccess marks it done and reloads. Code 9 shows an AddFilePopup below the tapped
     * button with the server message. Other codes and a null body change nothing.
     */
    private void orderGrabbing(String orderNo, TextView tv) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://server.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        AppService appService = retrofit.create(AppService.class);
        Call<GetTaskBean> getTaskBeanCall = appService.orderGrabbing(orderNo, String.valueOf(userId));
        getTaskBeanCall.enqueue(new Callback<GetTaskBean>() {
            @Override
            public void onResponse(Call<GetTaskBean> call, Response<GetTaskBean> response) {
                GetTaskBean body = response.body();
                if (null != body) {
                    if (body.getCode() == 0) {
                        //抢单成功
                        loadingDialog.show();
                        new Handler().postDelayed(() -> grabbingSuccess(), 1000);
                    } else if (body.getCode() == 9) {
                        //失败
                        AddFilePopup addFilePopup = new AddFilePopup(OneActivity.this);
                        new XPopup.Builder(OneActivity.this)
                                .atView(tv)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onCreated() {
                                        // The server message is handed to the popup in onCreated,
                                        // once the popup's views exist.
                                        addFilePopup.getText(body.getMsg());
                                    }

                                    @Override
                                    public void beforeShow() {

                                    }

                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }

                                    @Override
                                    public boolean onBackPressed() {
                                        // Returning false leaves back-press handling to the
                                        // popup's default behaviour.
                                        return false;
                                    }
                                })
                                .hasShadowBg(false)
                                .popupPosition(PopupPosition.Bottom)
                                .asCustom(addFilePopup)
                                .show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTaskBean> call, Throwable t) {
                // On a network failure the dialog switches to its failed text after 1 s.
                new Handler().postDelayed(() -> grabbingFail(), 1000);
            }
        });
    }

    private void grabbingFail() {
        loadingDialog.loadFailed();
    }

    /**
     * Marks the loading dialog as successful, then refetches page 1 so the claimed order's updated
     * collectFlag and position are shown.
     */
    private void grabbingSuccess() {
        loadingDialog.loadSuccess();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://server.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        AppService appService = retrofit.create(AppService.class);
        Call<TaskListBean> taskListBeanCall = appService.getTaskList(1, String.valueOf(userId));
        taskListBeanCall.enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                TaskListBean body = response.body();
                if (null != body) {
                    if (body.getCode() == 0) {
                        //从第一页重新加载
                        currentPage = 1;
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // Clearing before adding replaces the content rather than appending. The
                        // adapter is notified in showSuccess 800 ms later.
                        list.clear();
                        list.addAll(body.getRows());
                        Collections.sort(list, new Comparator<TaskListBean.RowsDTO>() {
                            @Override
                            public int compare(TaskListBean.RowsDTO dto, TaskListBean.RowsDTO dto1) {
                                return Integer.parseInt(dto.getCollectFlag()) - Integer.parseInt(dto1.getCollectFlag());
                            }
                        });
                        // showSuccess calls notifyDataSetChanged, which is what makes the reloaded
                        // rows appear.
                        new Handler().postDelayed(() -> showSuccess(), 800);
                    } else if (body.getCode() == 9) {
                        //提示失败信息
                        Toast.makeText(OneActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                new Handler().postDelayed(() -> showFail(), 800);
            }
        });
    }

    /**
     * First load, made with currentPage 1. This is the only place that sets `total`, which the
     * load-more check depends on.
     */
    @Override
    protected void initData() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://server.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        AppService appService = retrofit.create(AppService.class);
        Call<TaskListBean> taskListBeanCall = appService.getTaskList(currentPage, String.valueOf(userId));
        taskListBeanCall.enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                TaskListBean body = response.body();
                if (null != body) {
                    if (body.getCode() == 0) {
                        total = body.getTotal();
                        list.addAll(body.getRows());
                        Collections.sort(list, new Comparator<TaskListBean.RowsDTO>() {
                            @Override
                            public int compare(TaskListBean.RowsDTO dto, TaskListBean.RowsDTO dto1) {
                                return Integer.parseInt(dto.getCollectFlag()) - Integer.parseInt(dto1.getCollectFlag());
                            }
                        });
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(() -> showSuccess(), 800);
                    } else if (body.getCode() == 9) {
                        // Code 9 reveals the content at once. The null-body and network-failure
                        // paths do the same after 800 ms.
                        showFail();
                    }
                } else {
                    new Handler().postDelayed(() -> showFail(), 800);
                }
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                new Handler().postDelayed(() -> showFail(), 800);
            }
        });
    }

    /**
     * Hides the spinner and shows the list container. The list then shows whatever rows it holds,
     * or the empty view when there are none.
     */
    private void showFail() {
        binding.spinKit.setVisibility(View.GONE);
        binding.llOut.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showFail but refreshes the adapter first, so the rows added in a callback become
     * visible.
     */
    private void showSuccess() {
        adapter.notifyDataSetChanged();
        binding.spinKit.setVisibility(View.GONE);
        binding.llOut.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        userId = getIntent().getIntExtra("user_id", -1);

        // While the dialog shows, it intercepts back presses. Its success and failed animations
        // are turned off, so only the claim texts and load speed differ from the defaults.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("请稍后...");
        loadingDialog.setSuccessText("接单成功");//显示加载成功时的文字
        loadingDialog.setFailedText("接单失败");
        loadingDialog.setInterceptBack(true);
        loadingDialog.setLoadSpeed(LoadingDialog.Speed.SPEED_ONE);
        loadingDialog.closeSuccessAnim();
        loadingDialog.closeFailedAnim();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvOrderGrabbing.setLayoutManager(layoutManager);
        adapter = new OneAdapter(R.layout.item_task_list, list);
        // Automatic loading at the end of the list is turned off, leaving the load-more footer to
        // trigger onLoadMore.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        binding.rvOrderGrabbing.setAdapter(adapter);
        // The empty layout is shown by the adapter whenever `list` has no rows.
        adapter.setEmptyView(R.layout.task_empty_layout);//空数据视图
        // Registering the claim button routes its taps to the child-click listener instead of the
        // item-click listener.
        adapter.addChildClickViewIds(R.id.tv_order_grabbing);
    }

    @Override
    protected void initStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        // Sizes the status bar placeholder view to the system status bar height.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one;
    }
}
