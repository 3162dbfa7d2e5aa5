/*
 * Shows one order, identified by the order number and user id from the intent. initData fetches
 * the order, copies its comments into the list bound to the adapter, and after 1 s calls
 * showContent if the activity still exists. showContent fills the text fields and sets the button
 * and voucher-card state from the audit status. It then loads the HTML description into the
 * WebView. The bottom button opens OneActivity when labelled "去领取" and TwoActivity otherwise.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.OrderAdapter;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.OrderBean;
import com.wellano.ssl.databinding.ActivityOrderDetailBinding;
import com.wellano.ssl.util.CopyLinkTextHelper;
import com.wellano.ssl.util.StatusBarUtils;
import com.galrera.framework.util.EmptyUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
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
 * 任务详情
 */

public class OrderDetailsActivity extends BaseActivity {

    private ActivityOrderDetailBinding binding;
    private OrderAdapter adapter;
    /**
     * Backing data of the comments adapter; comments are added here and then the adapter is
     * notified.
     */
    private List<OrderBean.DataDTO.CommentsDTO> list = new ArrayList<>();
    private int userId;
    /**
     * Read from the "orderNo" extra, the same key OneActivity puts.
     */
    private String orderNo;

    @Override
    protected void getBinding() {
        binding = (ActivityOrderDetailBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(view -> finish());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the text of the tapped comment. Only the tv_copy view is registered for
                // child clicks, in initRv.
                CopyLinkTextHelper.getInstance(OrderDetailsActivity.this).CopyText(list.get(position).getContent());
                Toast.makeText(OrderDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target depends on the button's current label, set in showContent. It reads
                // "去领取" only when the order has no order info.
                if (StringUtils.equals("去领取", binding.btnUpdate.getText().toString())) {
                    startActivity(new Intent(OrderDetailsActivity.this, OneActivity.class).putExtra("user_id", userId));
                } else {
                    startActivity(new Intent(OrderDetailsActivity.this, TwoActivity.class).putExtra("user_id", userId));
                }
            }
        });
    }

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
        Call<OrderBean> orderInfo = appService.getOrderInfo(orderNo, String.valueOf(userId));
        orderInfo.enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                OrderBean body = response.body();
                if (null != body && body.getCode() == 0) {
                    // Comments arrive as an untyped Object. They are serialized back to JSON and
                    // parsed with a TypeToken into a typed CommentsDTO list.
                    Object comments = body.getData().getComments();
                    if (EmptyUtils.isNotEmpty(comments)) {
                        binding.rvContent.setVisibility(View.VISIBLE);
                        String s = GsonUtils.toJson(comments);
                        Type type = new TypeToken<List<OrderBean.DataDTO.CommentsDTO>>() {
                        }.getType();
                        List<OrderBean.DataDTO.CommentsDTO> commentsDTOList = new Gson().fromJson(s, type);
                        list.addAll(commentsDTOList);
                    } else {
                        binding.rvContent.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // The delay runs after the response; the isDestroyed check keeps showContent
                    // from touching views after the screen has closed.
                    new Handler().postDelayed(() -> {
                        //页面已关闭时不再展示
                        if (!isDestroyed()) {
                            showContent(body);
                        }
                    }, 1000);
                } else {
                    // Covers both a null body and a non-zero code. The container is revealed with
                    // its fields left unfilled.
                    new Handler().postDelayed(() -> showFail(), 1000);
                }
            }

            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {
                new Handler().postDelayed(() -> showFail(), 1000);
            }
        });
    }

    private void showFail() {
        binding.rlOut.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        userId = getIntent().getIntExtra("user_id", -1);
        orderNo = getIntent().getStringExtra("orderNo");
        initRv();
    }

    /**
     * Fills every field from the order data. Order matters: the commentFlag branch sets the button
     * first, and the audit-status branch below may override its visibility and label.
     */
    private void showContent(OrderBean body) {
        binding.tvDetailedName.setText(body.getData().getName());
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        // salePrice is divided by 100 and shown with two decimals. Example: 1999 becomes "￥19.99",
        // and 5 becomes "￥0.05".
        binding.tvDetailedPrice.setText("￥" + decimalFormat.format(body.getData().getSalePrice() * 1.0 / 100));
        binding.tvDetailedStartTime.setText("接单时间：" + body.getData().getStarTime());
        binding.tvDetailedEndTime.setText("任务有效期：" + body.getData().getEndTime());
        binding.tvDetailedMarket.setText("应用市场:" + body.getData().getChannelNo());
        binding.tvDetailedCompany.setText("所属公司:" + body.getData().getCompanyName());
        binding.tvDetailedOrdNo.setText("订单号:" + body.getData().getOrderNo());
        // Audit type 1 shows image, 2 shows video, and any other value shows other.
        if (body.getData().getAuditType() == 1) {
            binding.tvDetailedAuditMethod.setText("审核方式:图片");
        } else if (body.getData().getAuditType() == 2) {
            binding.tvDetailedAuditMethod.setText("审核方式:视频");
        } else {
            binding.tvDetailedAuditMethod.setText("审核方式:其他");
        }

        if (body.getData().getCommentFlag() == 1) {
            binding.tvDetailedAppoint.setText("是否按照指定内容:是");
            binding.btnUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDetailedAppoint.setText("是否按照指定内容:否");
            binding.btnUpdate.setVisibility(View.GONE);
        }

        // Order info decides the voucher card and button state. Status 1 (pending review) and 2
        // (approved) show voucher1 without the button. Status 3 (failed) shows the button with a
        // re-upload label and the audit message. Status 0 (to submit) shows the button and hides
        // the card. Any other value keeps the earlier state.
        Object orderInfo = body.getData().getOrderInfo();
        if (EmptyUtils.isNotEmpty(orderInfo)) {
            String s = GsonUtils.toJson(orderInfo);
            OrderBean.DataDTO.OrderInfoDTO orderInfoDTO = new Gson().fromJson(s, OrderBean.DataDTO.OrderInfoDTO.class);
            if (orderInfoDTO.getAuditStatus() == 1) {
                //未审核
                binding.tvShFail.setVisibility(View.GONE);
                binding.btnUpdate.setVisibility(View.GONE);
                binding.cv.setVisibility(View.VISIBLE);
                Glide.with(this).load(orderInfoDTO.getVoucher1()).into(binding.ivToUpload);
            } else if (orderInfoDTO.getAuditStatus() == 3) {
                //审核失败
                binding.btnUpdate.setVisibility(View.VISIBLE);
                binding.btnUpdate.setText("审核失败,重新上传");
                binding.tvShFail.setVisibility(View.VISIBLE);
                binding.tvShFail.setText("审核失败:" + orderInfoDTO.getAuditMsg());
                binding.cv.setVisibility(View.VISIBLE);
                Glide.with(this).load(orderInfoDTO.getVoucher1()).into(binding.ivToUpload);
            } else if (orderInfoDTO.getAuditStatus() == 2) {
                //审核成功
                binding.tvShFail.setVisibility(View.GONE);
                binding.btnUpdate.setVisibility(View.GONE);
                binding.cv.setVisibility(View.VISIBLE);
                Glide.with(this).load(orderInfoDTO.getVoucher1()).into(binding.ivToUpload);
            } else if (orderInfoDTO.getAuditStatus() == 0) {
                //待提交
                binding.tvShFail.setVisibility(View.GONE);
                binding.btnUpdate.setVisibility(View.VISIBLE);
                binding.cv.setVisibility(View.GONE);
            }
        } else {
            // Without order info the card is hidden and the button gets the label that the click
            // listener maps to OneActivity. Its visibility stays as the commentFlag branch left
            // it.
            binding.cv.setVisibility(View.GONE);
            binding.btnUpdate.setText("去领取");
        }

        WebSettings settings = binding.wb.getSettings();
        settings.setDatabaseEnabled(true);
        // 是否支持缩放
        settings.setBuiltInZoomControls(true);
        // 开启js支持
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);

        // The description is encoded to UTF-8 bytes and then to base64, and loadData is told the
        // data is base64. This way non-ASCII text reaches the WebView intact; UTF-8 is always
        // supported, so the catch is not reached in practice.
        String s = body.getData().getDescription();
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
            String str2base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            binding.wb.loadData(str2base64, "text/html; charset=utf-8", "base64");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The spinner is hidden and the content revealed only after every field has been set.
        binding.spinKit.setVisibility(View.GONE);
        binding.rlOut.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvContent.setLayoutManager(layoutManager);
        adapter = new OrderAdapter(R.layout.item_order_details, list);
        binding.rvContent.setAdapter(adapter);
        adapter.setEmptyView(R.layout.task_empty_layout);//空数据视图

        // Taps on tv_copy are routed to the child-click listener set in initListen.
        adapter.addChildClickViewIds(R.id.tv_copy);
    }

    @Override
    protected void initStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
