/*
 * Shows the invite code received in the "inCode" extra with a copy button, together with a
 * two-column grid filled from the server config entry "app.market.info". The config value is a
 * comma-separated string that becomes the grid items, and its remark fills the text view. The list
 * field is shared: initView gives it to MarkeAdapter, and the response callback appends to it and
 * then notifies the adapter.
 */
package com.wellano.ssl.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.MarkeAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityInviteUsersBinding;
import com.wellano.ssl.util.CopyLinkTextHelper;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class SixActivity extends BaseActivity {

    private ActivityInviteUsersBinding binding;
    private MarkeAdapter adapter;
    /**
     * This same list object is given to MarkeAdapter. onResponse appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Null when the extra is absent. The copy handler then shows an error toast instead of
     * copying.
     */
    private String inCode;

    @Override
    protected void getBinding() {
        binding = (ActivityInviteUsersBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制文本
                if (inCode != null) {
                    // Copies the label text, which equals inCode whenever inCode is non-null.
                    CopyLinkTextHelper.getInstance(SixActivity.this)
                            .CopyText(binding.tvCode.getText().toString());
                    Toast.makeText(SixActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SixActivity.this, "错误代码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The only network load for this screen.
        getContactInfo("app.market.info");
    }

    @Override
    protected void initView() {
        inCode = getIntent().getStringExtra("inCode");

        if (inCode != null) {
            binding.tvCode.setText(inCode);
        } else {
            binding.tvCode.setText("错误,请退出重试");
        }

        // The grid has two columns, so items fill rows left to right, two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.rv.setLayoutManager(manager);

        adapter = new MarkeAdapter(R.layout.item_marke, list);
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void initStatusBarHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
    }

    private void getContactInfo(String key) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("shuashuale");
            // On this screen the fallback channel is "huawei" when no stored channel exists.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.1");
            reqConfig.setKeyword(key);

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SixActivity.this, "加载错误,请联系管理员!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {

                            String configValue = configBean.getData().get(0).getConfigValue();
                            // Only the first data entry is used. For example, "a,b,c" gives three
                            // grid items. Spaces are kept, so "a, b" gives "a" and " b", and
                            // trailing empty pieces are dropped by split.
                            String[] split = configValue.split(",");
                            List<String> strings = Arrays.asList(split);

                            // Appends without clearing, so items accumulate if this callback runs
                            // more than once.
                            list.addAll(strings);
                            adapter.notifyDataSetChanged();


                            binding.tvContent.setText(configBean.getData().get(0).getRemark());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches only failures while building or sending the request, not errors inside the
            // callback.
            Toast.makeText(this, "加载错误,请稍后重试!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_users;
    }


}
