/*
 * Fetches the device's feedback history from the feedback service and lists it in a RecyclerView.
 * getHistoryData builds a paged request, parses the JSON reply with Gson and copies the rows into
 * commitList, the list CommitAdapter was built with. Paging state (pageIndex, total, totalPage)
 * lives in fields that the callback reads and updates. onResponse touches commitAdapter, so
 * initCommitAdapter must have run before a reply arrives.
 */
package com.wellano.ssl.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.CommitAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityCommitHistoryBinding;
import com.wellano.ssl.util.DeviceUuidFactory;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.bean.resp.RespFeedBackListBean;
import com.galrera.framework.request.RequsetFeedBack;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class CommitHistoryActivity extends BaseActivity {
    private ActivityCommitHistoryBinding binding;
    //意见反馈的适配器和实体
    private CommitAdapter commitAdapter;
    /**
     * The adapter is handed this exact list, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter would keep showing the old object.
     */
    private ArrayList commitList = new ArrayList();
    /**
     * Rows received across pages, kept apart from commitList, which is what the adapter displays.
     */
    private ArrayList dataList = new ArrayList();
    /**
     * Rows per page requested; with pageIndex starting at 1 and only initData calling
     * getHistoryData, just the first page is fetched.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    private boolean showMore = true;
    @Override
    protected void getBinding() {
        binding = (ActivityCommitHistoryBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivCommitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getHistoryData();
    }

    /**
     * Sends the device UUID as the imei, the page size and index, the app id and the user token;
     * failures only go to the log, and any exception while building or sending the request is
     * caught.
     */
    private void getHistoryData() {
        try {
            ReqFeedBackList reqFeedBackList = new ReqFeedBackList();
            reqFeedBackList.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            reqFeedBackList.setPageSize(String.valueOf(pageSize));
            reqFeedBackList.setPageIndex(String.valueOf(pageIndex));
            reqFeedBackList.setAppId("YOUR_APP_ID");
            reqFeedBackList.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.getData(reqFeedBackList, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped before both the success check and the Gson parse.
                    String s = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + s);
                    if (ResponseUtils.isSuccess(s)) {
                        Gson gson = new Gson();
                        RespFeedBackListBean bean = gson.fromJson(s, RespFeedBackListBean.class);
                        // Both the outer success check and a code of "0" in the parsed bean are
                        // required before any row is used.
                        if (bean != null && "0".equals(bean.getCode())) {
                            // Totals are computed only on the first page and only when the reply
                            // carries a non-empty total; a non-numeric total would throw from
                            // parseInt here.
                            if (EmptyUtils.isNotEmpty(bean.getTotal()) && pageIndex == 1) {
                                total = Integer.parseInt(bean.getTotal());
                                // Ceiling division: total 25 with pageSize 10 gives 2 + 1 = 3
                                // pages, total 20 gives exactly 2, total 0 gives 0.
                                totalPage = (total / pageSize) + ((total % pageSize > 0) ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            loadFlag = true;
                            // An empty or missing rows list leaves the current entries untouched,
                            // so the empty view stays visible on a fresh screen.
                            if (bean.getRows() != null && bean.getRows().size() > 0) {
                                if (pageIndex == 1) {
                                    // First page replaces everything: dataList now refers to the
                                    // reply's own rows list, and commitList is refilled in place
                                    // before the full redraw.
                                    dataList = (ArrayList) bean.getRows();
                                    commitList.clear();
                                    commitList.addAll(dataList);
                                    commitAdapter.notifyDataSetChanged();
                                } else {
                                    // Later pages are appended both to dataList and, through the
                                    // adapter, to the displayed list.
                                    dataList.addAll(bean.getRows());
                                    commitAdapter.addData(bean.getRows());
                                }
                            }
                        } else {
                            Log.d(TAG, "onResponse: eeeeeeeeeeeeeeeeeeeeeee");
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        initCommitAdapter();

    }

    private void initCommitAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvCommit.setLayoutManager(linearLayoutManager);
        //        发表意见的适配器
        commitAdapter = new CommitAdapter(R.layout.item_commit,commitList);
        binding.rvCommit.setAdapter(commitAdapter);
        // Shown by the adapter whenever commitList is empty, which includes the time before the
        // first reply arrives.
        commitAdapter.setEmptyView(R.layout.message_empty_layout);
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarCommit.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_history;
    }


}
