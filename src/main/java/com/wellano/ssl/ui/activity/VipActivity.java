/*
 * Runs a membership purchase screen. It shows a horizontal row of products fetched from the server
 * and sorted by price, a choice between WeChat and Alipay, the signed-in user's name, avatar and
 * membership status, and a flipper that cycles through recent successful purchases. The field list
 * is shared by three parts: the price request fills it, VipPriceAdapter displays it, and toPay
 * reads the entry at currentPosition, which the card click listener keeps up to date. Tapping pay
 * asks the server for an order for that product and then, depending on payType, opens a web
 * payment page, the native WeChat SDK or Alipay. A signed-out user is sent to login instead.
 * onResume redraws the user header every time the screen comes back to the front.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.wellano.ssl.R;
import com.wellano.ssl.SfApp;
import com.wellano.ssl.adapter.VipPriceAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityVipBinding;
import com.wellano.ssl.util.LoginUtil;
import com.wellano.ssl.util.LoginUtils;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.SuccOrderBean;
import com.galrera.framework.bean.SuccOrderDataBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class VipActivity extends BaseActivity {

    private ActivityVipBinding binding;
    /**
     * Products shown as price cards. This same instance is handed to VipPriceAdapter, so
     * getPriceData's addAll followed by notifyDataSetChanged is enough to update the row.
     */
    private ArrayList<RechageBean> list = new ArrayList<>();
    private VipPriceAdapter vipPriceAdapter;
    private PromptDialog promptDialog;
    /**
     * Index into list of the highlighted card. It starts at 0, so once the list is sorted the
     * cheapest product is bought if the user taps pay without choosing a card.
     */
    private int currentPosition = 0;
    //支付方式  1 微信支付   2 支付宝支付
    private int payType = 1;

    @Override
    protected void getBinding() {
        // Casts the base class's binding to the type generated for activity_vip, the layout
        // returned by getLayoutId.
        binding = (ActivityVipBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        //支付
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever payType the two method rows or initPayType last set.
                toPay(payType);
            }
        });
        //微信支付
        binding.layoutWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already selected does nothing. Otherwise both icons are
                // toggled so that only the tapped one shows selected, and payType follows the
                // choice.
                if (!binding.ivPayTypeWeixin.isSelected()) {
                    binding.ivPayTypeWeixin.setSelected(true);
                    binding.ivPayTypeZhifubao.setSelected(false);
                    payType = 1;
                }
            }
        });

        //支付宝支付
        binding.layoutZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.ivPayTypeZhifubao.isSelected()) {
                    binding.ivPayTypeZhifubao.setSelected(true);
                    binding.ivPayTypeWeixin.setSelected(false);
                    payType = 2;
                }
            }
        });

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //vip选择
        vipPriceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the already-selected card only reapplies its background. Tapping another
                // card resets the old card, if it is still laid out, to the unselected colours and
                // highlights the new one.
                if (position != currentPosition) {
                    //未选标签  #F5F5F5  背景
                    RelativeLayout layoutItem = (RelativeLayout) adapter.getViewByPosition(currentPosition, R.id.rl_one);
                    if (layoutItem != null) {
                        layoutItem.setBackgroundColor(Color.parseColor("#F5F5F5"));
                        //未选价格颜色  #854E13
                        ((TextView) layoutItem.findViewById(R.id.tv_price)).setTextColor(Color.parseColor("#854E13"));
                        //未选描述文字
                        TextView tvDesc = (TextView) layoutItem.findViewById(R.id.tv_price_describe);
                        tvDesc.setBackgroundResource(R.drawable.tv_vip_shape);
                        tvDesc.setTextColor(Color.parseColor("#E8B677"));
                    }
                    //选中
                    //#FFF2DF  背景
                    view.findViewById(R.id.rl_one).setBackgroundColor(Color.parseColor("#FFF2DF"));
                    //选中文字 ffffff
                    TextView tvSelected = (TextView) view.findViewById(R.id.tv_price_describe);
                    tvSelected.setBackgroundResource(R.drawable.tv_vip_shape_one);
                    tvSelected.setTextColor(Color.parseColor("#ffffff"));
                    //选中价格
                    ((TextView) view.findViewById(R.id.tv_price)).setTextColor(Color.parseColor("#FF502F"));
                } else {
                    //背景
                    view.findViewById(R.id.rl_one).setBackgroundColor(Color.parseColor("#FFF2DF"));
                }
                // Saved after the styling so the next tap knows which card to reset, and so toPay
                // picks this product from list.
                currentPosition = position;
            }
        });
    }

    /**
     * 支付
     *
     * @param type 1 微信支付  2  支付宝支付
     */
    private void toPay(int type) {
        // Catches exceptions from building and sending the request. The response handler runs
        // later, so exceptions thrown inside it are not caught by this try.
        try {
            // With an empty list the error is shown. For a signed-in user, the bounds check below
            // then returns before any request is made.
            if (list == null || list.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }

            // A signed-out user goes through login instead, and has to tap pay again afterwards to
            // buy.
            if (ResponseUtils.isLogin()) {
                // Catches an index that does not fit the current list, for example currentPosition
                // 0 while the list is still empty because prices have not loaded.
                if (currentPosition < 0 || currentPosition >= list.size()) {
                    return;
                }
                RechageBean bean = list.get(currentPosition);
                ReqOrderBean reqOrderBean = new ReqOrderBean();
                reqOrderBean.setPayType(type);
                reqOrderBean.setToken(ResponseUtils.getUserToken());
                reqOrderBean.setAppId("shuashuale");
                reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
                reqOrderBean.setProductId(bean.getProductId());
                RequestGetOrderInfo.getData(reqOrderBean, new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unwraps the raw body with ResponseBaseUtils before any JSON parsing.
                        String respData = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getPrepayId success=====" + respData);
                        if (EmptyUtils.isNotEmpty(respData)) {
                            // The same text is parsed twice: first as RespCommon to check for the
                            // success code "0", then as RespOrderBean to read the order fields.
                            RespCommon respCommon = new Gson().fromJson(respData, RespCommon.class);
                            if (respCommon == null || !"0".equals(respCommon.getCode())) {
                                //错误提示
                                promptDialog.showError(respCommon != null ? respCommon.getMsg() : "支付异常");
                                return;
                            }
                            final RespOrderBean orderBean = new Gson().fromJson(respData, RespOrderBean.class);
                            // For WeChat, a non-blank mwebUrl means a web payment page is opened;
                            // a blank one means the native SDK is used with the order and the
                            // chosen product.
                            if (type == 1) {
                                if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                    Intent intentWebPay = new Intent(VipActivity.this, PayWebBaseActivity.class);
                                    intentWebPay.putExtra("appId", "shuashuale");
                                    intentWebPay.putExtra("title", "正在支付...");
                                    intentWebPay.putExtra("url", orderBean.getData().getMwebUrl());
                                    intentWebPay.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                    intentWebPay.putExtra("domain", orderBean.getData().getPayDomain());
                                    intentWebPay.putExtra("requestCode", 2184);
                                    intentWebPay.putExtra("resultKey", "resultKey");
                                    // The web payment page returns its result to onActivityResult
                                    // with request code 2184. Its extras carry the trade number
                                    // and domain the page needs.
                                    startActivityForResult(intentWebPay, 2184);
                                } else {
                                    //原生微信支付
                                    WXPayUtil.startPay(orderBean, bean);
                                }
                            } else if (type == 2) {
                                //支付宝
                                (new AlipayUtils(VipActivity.this, new NotifyListener() {
                                    @Override
                                    public void success(Object o) {
                                        //通知后台
                                        promptDialog.showSuccess("支付成功");
                                        // The server is notified with the order's prepay id only
                                        // after Alipay reports success.
                                        AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                        //刷新
                                        ResponseUtils.updateLogin();
                                    }

                                    @Override
                                    public void error(Object o) {
                                        promptDialog.showError("支付失败");
                                    }
                                }))
                                        .startPay(orderBean, bean);
                            }
                        } else {
                            promptDialog.showError("支付异常");
                        }
                    }
                });
            } else {
                login();
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    private void login() {
        // On success this fills the header the same way onResume does, but with different text for
        // non-members. It loads the avatar through the application context.
        LoginUtil.toLogin(this, null, promptDialog, new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo info) {
                binding.rechageUsername.setText(info.getUserName());
                if (!StringUtils.isEmpty(info.getAvatar())) {
                    Glide.with(SfApp.context).load(info.getAvatar()).fitCenter().into(binding.myUserHead);
                }
                if (ResponseUtils.isVipUser()) {
                    binding.ivVip.setImageResource(R.mipmap.ic_vip_s);
                    binding.tvUserDesc.setText("会员时间还剩" + ResponseUtils.getExpiresDateDays() + "天");
                } else {
                    binding.ivVip.setImageResource(R.mipmap.ic_vip_n);
                    binding.tvUserDesc.setText("开通会员，专享各项专属服务。");
                }
            }

            @Override
            public void error(String message) {
                Toast.makeText(VipActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the recent-purchases list is loaded here. The price list is requested from initView
        // through initAdapter.
        getSuccOrderList();
    }

    /**
     * 购买成功
     *
     */
    private void getSuccOrderList() {
        try {
            ReqOrderBean bean = new ReqOrderBean();
            bean.setAppId("shuashuale");
            // Asks for the first page of 20 rows. updateSuccOrder builds one flipper page for each
            // row returned.
            bean.setPageIndex("1");
            bean.setPageSize("20");
            RequestGetOrderInfo.getSuccListData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String respData = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + respData);
                    if (ResponseBaseUtils.isSuccess(respData)) {
                        //处理数据
                        SuccOrderDataBean data = new Gson().fromJson(respData, SuccOrderDataBean.class);
                        // An empty or unparsable result adds no pages and leaves vfSuccOrder as
                        // the layout defines it.
                        if (data != null && CollectionUtils.isNotEmpty(data.getRows())) {
                            updateSuccOrder(data.getRows());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Error:" + e);
        }
    }

    /**
     * 更新购买列表
     *
     * @param list 购买列表
     */
    private void updateSuccOrder(List<SuccOrderBean> list) {
        try {
            // The flipper is shown and started first. The loop below then adds one page per row.
            binding.vfSuccOrder.setVisibility(View.VISIBLE);
            binding.vfSuccOrder.startFlipping();
            LinearLayout llItemContainer;
            View view;
            ImageView ivItemAvatar;
            TextView tvItemContent;
            String content;
            SuccOrderBean succOrderBean;

            for (int i = 0; i < list.size(); i++) {
                succOrderBean = list.get(i);
                View viewItem = View.inflate(this, R.layout.item_flipper_base, null);
                llItemContainer = viewItem.findViewById(R.id.item_container);
                view = View.inflate(this, R.layout.item_flipper_child_base, null);
                // Builds the masked user name, three spaces, the purchase time, three spaces, then
                // "购买" and the product name. For example, user "abcdefgh" becomes "a*****gh
                // <times>   购买<name>".
                content = getPhone(succOrderBean.getUserName()) + "\u0020\u0020\u0020" + succOrderBean.getTimes() + "\u0020\u0020\u0020" + "购买" + succOrderBean.getName();
                ivItemAvatar = (ImageView) view.findViewById(R.id.item_avatar);
                tvItemContent = (TextView) view.findViewById(R.id.item_content);
                tvItemContent.setText(content);
                if (!TextUtils.isEmpty(succOrderBean.getAvatar())) {
                    Glide.with(this).load(succOrderBean.getAvatar()).into(ivItemAvatar);
                }
                llItemContainer.addView(view);
                //获取另外两条数据
                for (int j = 1; j < 3; j++) {
                    addSuccOrder(list, i + j, llItemContainer);
                }
                binding.vfSuccOrder.addView(viewItem);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error:" + e);
        }
    }

    /**
     * 追加数据
     *
     * @param list        数据集合
     * @param rowIndex    指定列表索引
     * @param linearLayout 容器布局
     */
    private void addSuccOrder(List<SuccOrderBean> list, int rowIndex, LinearLayout linearLayout) {
        // A null or empty list adds nothing to the page.
        if (list != null && list.size() > 0) {
            //处理越界
            int currentIndex = rowIndex + 1;
            SuccOrderBean succBean;

            if (currentIndex > list.size()) {
                //大于指定范围，从开始索引位置取值
                int newCountIndex = rowIndex % list.size();
                succBean = list.get(newCountIndex);
            } else {
                succBean = list.get(rowIndex);
            }

            // A null row is skipped, and that page ends up with fewer than three lines.
            if (succBean != null) {
                View view = View.inflate(this, R.layout.item_flipper_child_base, null);
                String content = getPhone(succBean.getUserName()) + "\u0020\u0020\u0020" + succBean.getTimes() + "\u0020\u0020\u0020" + "购买" + succBean.getName();
                ImageView ivItemAvatar = (ImageView) view.findViewById(R.id.item_avatar);
                TextView tvItemContent = (TextView) view.findViewById(R.id.item_content);
                tvItemContent.setText(content);
                if (!TextUtils.isEmpty(succBean.getAvatar())) {
                    Glide.with(this).load(succBean.getAvatar()).into(ivItemAvatar);
                }
                linearLayout.addView(view);
            }
        }
    }

    /**
     * 手机号脱敏
     *
     * @param phone 手机号
     * @return String
     */
    private String getPhone(String phone) {
        // Keeps the first character and the last two, with five asterisks between them. For
        // example, "abcdefgh" becomes "a*****gh", and "abc" becomes "a*****bc". Null, empty, or
        // text shorter than 3 characters is returned unchanged.
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 3) {
            return phone.substring(0, 1) + "*****" + phone.substring(phone.length() - 2);
        }
        return phone;
    }

    @Override
    protected void initView() {
        // The dialog is created first because the price and pay code use promptDialog.
        // vipPriceAdapter must exist before initListen attaches its click listener.
        initDialog();
        initAdapter();
        initPayType();
        // Registers the WeChat SDK with this activity so the native payment path in toPay can
        // start.
        WXPayUtil.registerApp(this);
    }

    /**
     * 初始化支付方式
     */
    private void initPayType(){
        // If no form of WeChat payment is set up, its row is hidden and Alipay becomes the default
        // when available. The Alipay block below works the same way in reverse. If neither is set
        // up, both rows are hidden and payType stays 1. If both are set up, neither icon is
        // selected here and payType stays 1.
        if (!InitPayConfig.WX_INIT_FLAG && !InitPayConfig.WX_H5_INIT_FLAG) {
            //没有微信支付
            binding.layoutWeixin.setVisibility(View.GONE);
            if (InitPayConfig.ALI_INIT_FLAG) {
                //支付宝支付
                payType = 2;
                binding.ivPayTypeZhifubao.setSelected(true);
            }
        }

        if (!InitPayConfig.ALI_INIT_FLAG) {
            //没有支付宝支付
            binding.layoutZhifubao.setVisibility(View.GONE);
            if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                payType = 1;
                binding.ivPayTypeWeixin.setSelected(true);
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rechageRecView.setLayoutManager(layoutManager);
        // The request is sent before the adapter is built. Its response handler calls
        // vipPriceAdapter and relies on the constructor two lines below having already assigned
        // it.
        getPriceData();
        vipPriceAdapter = new VipPriceAdapter(R.layout.item_vip_price, list);
        binding.rechageRecView.setAdapter(vipPriceAdapter);
    }

    private void getPriceData() {
        try {
            ReqRechageBean bean = new ReqRechageBean();
            bean.setAppId("shuashuale");
            bean.setToken(LoginUtils.getUserToken());
            RequestGetProductInfo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String respData = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + respData);
                    RespRechageBean respRechageBean = new Gson().fromJson(respData, RespRechageBean.class);
                    // Code "0" is treated as success, the same check toPay applies to order
                    // responses.
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                        if (respRechageBean.getData() != null) {
                            // addAll appends to whatever list already holds.
                            list.addAll(respRechageBean.getData());
                            //价格由低到高排序
                            Collections.sort(list, new Comparator<RechageBean>() {
                                @Override
                                public int compare(RechageBean bean1, RechageBean bean2) {
                                    // The price difference is cut down to an int. For prices 9.9
                                    // and 19.9 the result is -10, so 9.9 comes first. Prices less
                                    // than 1 apart give 0, and Collections.sort, being stable,
                                    // keeps them in the server's order.
                                    double result = bean1.getPrice() - bean2.getPrice();
                                    return (int) result;
                                }
                            });
                            // currentPosition is not reset here, so index 0 now refers to the
                            // cheapest product.
                            vipPriceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    private void initDialog() {
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the top bar spacer to the status bar height so the content starts below the status
        // bar.
        binding.myTopbar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so coming back from login or payment redraws the
        // header. A signed-out user gets the login prompts and the default avatar.
        if (ResponseUtils.isLogin()) {
            LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo info) {
                    binding.rechageUsername.setText(info.getUserName());
                    if (!StringUtils.isEmpty(info.getAvatar())) {
                        Glide.with(VipActivity.this).load(info.getAvatar()).fitCenter().into(binding.myUserHead);
                    }

                    if (ResponseUtils.isVipUser()) {
                        binding.ivVip.setImageResource(R.mipmap.ic_vip_s);
                        binding.tvUserDesc.setText("会员时间还剩" + ResponseUtils.getExpiresDateDays() + "天");
                    } else {
                        binding.ivVip.setImageResource(R.mipmap.ic_vip_n);
                        binding.tvUserDesc.setText("您还不是会员，无法使用高级功能");
                    }
                }

                @Override
                public void error(String message) {
                    Toast.makeText(VipActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            binding.rechageUsername.setText("请点击登陆");
            binding.tvUserDesc.setText("登陆体验更多");
            Glide.with(this).load(R.mipmap.default_avatar).fitCenter().into(binding.myUserHead);
        }
    }

    /**
     * 处理网页回传的token
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // UMShareAPI receives every result before the token handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        //web 回调
        if (requestCode == 2457) {
            if (intent != null) {
                try {
                    String token = intent.getStringExtra("resultKey");
                    // The token is stored before getUserInfo runs, so that request is made as the
                    // newly signed-in user.
                    if (!StringUtils.isEmpty(token)) {
                        //webview 直接获取token
                        ResponseUtils.setUserToken(token);
                        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                            @Override
                            public void success(RespUserInfoBean.UserInfo info) {
                                setViewInfo(info);
                            }

                            @Override
                            public void error(String message) {
                                Toast.makeText(VipActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 赋值
     *
     * @param info 用户信息
     */
    private void setViewInfo(RespUserInfoBean.UserInfo info) {
        // Puts the user name in tvUserDesc. For members it writes the remaining days to
        // tvSuccOrder; for non-members it writes the name to rechageUsername.
        binding.tvUserDesc.setText(info.getUserName());
        if (!StringUtils.isEmpty(info.getAvatar())) {
            Glide.with(this).load(info.getAvatar()).fitCenter().into(binding.myUserHead);
        } else {
            Glide.with(this).load(R.mipmap.default_avatar).fitCenter().into(binding.myUserHead);
        }
        if (ResponseUtils.isVipUser()) {
            binding.tvSuccOrder.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays() + "天");
        } else {
            binding.rechageUsername.setText(info.getUserName());
        }
    }
}
