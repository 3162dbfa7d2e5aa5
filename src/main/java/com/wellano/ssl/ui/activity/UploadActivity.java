/*
 * Lets the user pick a task, choose an image from the gallery, upload it after a quota check, and
 * then submit the task along with the uploaded image's address. The task comes from the intent
 * extras or from the popup list. Tapping the card checks the storage permission and then opens the
 * gallery. onActivityResult shows a preview and runs submitPic, then checkFile, then checkLimit,
 * then uploadLocalFile, which stores url and saves a log. A delayed runnable sets isSuccess only
 * if url is not empty by then. Submit needs both mBean and isSuccess, sends submitTask through
 * Retrofit, and on an HTTP success returns RESULT_OK and finishes.
 */
package com.wellano.ssl.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.wellano.ssl.R;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.MyTaskBean;
import com.wellano.ssl.bean.TaskListBean;
import com.wellano.ssl.databinding.ActivityUploadPicBinding;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.wellano.ssl.util.UploadHelper;
import com.wellano.ssl.view.MyAllTaskPopup;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqCheckQrcodeLimit;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.request.RequestUpload;
import com.galrera.framework.util.EmptyUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadActivity extends BaseActivity {
    private ActivityUploadPicBinding binding;
    /**
     * Content Uri of the last image picked from the gallery; submitPic converts it to a File.
     */
    private Uri uri;
    /**
     * Address returned by UploadHelper.uploadFile and sent with submitTask; set back to null when
     * the task changes.
     */
    private String url;
    /**
     * Gate for submit: only the delayed runnable in checkFile sets it true, and only when url is
     * non-empty; a task change, a new upload and a completed submit all clear it.
     */
    private boolean isSuccess;
    /**
     * Selected task; while null, submit only shows the "choose a task first" toast.
     */
    private MyTaskBean.RowsDTO mBean;
    /**
     * Read from the intent only so its name can be shown in initView.
     */
    private TaskListBean.RowsDTO row;
    /**
     * Popup index of the current task, -1 when the intent has no "position"; getContent compares
     * it with the tapped index to spot a re-selection.
     */
    private int currentPosition;
    private MyAllTaskPopup popup;
    /**
     * From the intent, -1 if absent; passed to popup.loadData and, as a string, to submitTask.
     */
    private int userId;

    @Override
    protected void getBinding() {
        binding = (ActivityUploadPicBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //弹窗
        binding.rlPopup.setOnClickListener(v -> new XPopup.Builder(UploadActivity.this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                        // Reloads the task list for userId each time before the popup appears, so
                        // it reflects current data.
                        popup.loadData(userId);

                    }
                })
                .atView(binding.rlPopup)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popup)
                .show());   //展示弹窗
        //弹窗选中内容展示

        popup.setOnPopupItemClickListen(new MyAllTaskPopup.OnPopupItemClickListen() {
            @Override
            public void getContent(MyTaskBean.RowsDTO mBean, int position) {

                // Tapping a different index switches the task and discards the upload state;
                // tapping the current index only closes the popup.
                if (currentPosition != position) {
                    UploadActivity.this.mBean = mBean;
                    binding.tvCurrentTaskName.setText(mBean.getJobName());
                    // Resource 0 clears the preview of the image tied to the previous task.
                    binding.ivToUpload.setImageResource(0);
                    //换了任务，之前上传的图片不再作数
                    isSuccess = false;
                    url = null;

                    // Shows the placeholder again so the user knows a new image must be picked.
                    binding.ivPicClick.setVisibility(View.VISIBLE);
                    currentPosition = position;
                } else {
                    popup.dismiss();
                }
            }
        });

        //点击上传图片
        binding.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 1 links this to onRequestPermissionsResult; when permission is
                // already granted the picker opens directly.
                if (ContextCompat.checkSelfPermission(UploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    openPic();
                }

            }
        });


        //提交
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is checked before the upload, so with neither present the user is asked
                // for the task first.
                if (mBean == null) {
                    Toast.makeText(UploadActivity.this, "请先选择任务", Toast.LENGTH_SHORT).show();
                } else if (isSuccess) {

                    // A blank button with a visible spinner marks the request as pending;
                    // showSubmitFail restores the "提交" label.
                    binding.btnSubmit.setText("");
                    binding.skBtn.setVisibility(View.VISIBLE);
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
                    // A fresh Retrofit client with BASIC request logging and a Gson converter is
                    // built on each submit.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://api.example:8088/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(builder.build())
                            .build();


                    AppService appService = retrofit.create(AppService.class);
                    // Sends the job name, the request number, userId as a decimal string (42
                    // becomes "42") and the uploaded url.
                    Call<ResponseBody> callGoing = appService.submitTask(UploadActivity.this.mBean.getJobName(),
                            UploadActivity.this.mBean.getRequestNo(),
                            String.valueOf(UploadActivity.this.userId),
                            UploadActivity.this.url);

                    callGoing.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Any non-2xx status counts as failure; the body of a successful
                            // response is not read.
                            if (!response.isSuccessful()) {
                                showSubmitFail();
                                return;
                            }
                            // Waits one second, then sets the submitted label, returns RESULT_OK
                            // with an empty intent, and finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    binding.skBtn.setVisibility(View.GONE);
                                    binding.btnSubmit.setText("已提交");
                                    // Cleared so the same upload cannot be submitted twice before
                                    // the activity closes.
                                    isSuccess = false;
                                    setResult(Activity.RESULT_OK, new Intent());
                                    finish();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showSubmitFail();
                        }
                    });


                } else {
                    Toast.makeText(UploadActivity.this, "请先上传凭证截图", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /*
     * 提交失败：恢复提交按钮并提示
     * */
    private void showSubmitFail() {
        // Shared by the non-2xx path and the network-failure path, so both leave the button ready
        // for another try.
        binding.skBtn.setVisibility(View.GONE);
        binding.btnSubmit.setText("提交");
        Toast.makeText(UploadActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
    }

    private void submitPic() {
        // Converts the picked Uri to a File through UriUtils before the quota check and upload.
        checkFile(UriUtils.uri2File(uri));
    }

    /*
     * 校验上传额度后上传文件
     * */
    private void checkFile(File file) {
        // Any exception while the request is being prepared hides the spinner and shows the
        // upload-failed toast.
        try {
            binding.spinKit.setVisibility(View.VISIBLE);
            //新的图片上传完成前，之前的上传不再作数
            isSuccess = false;
            ReqUploadLogBean reqUploadLogBean = new ReqUploadLogBean();
            String fileName = file.getName();
            // Uses UploadHelper's suffix first; if that is empty it falls back to FileUtils'
            // extension, which has no dot, so "photo.jpg" gives "jpg" and becomes ".jpg". If both
            // are empty the suffix stays empty.
            String fileSuffix = UploadHelper.getSuffixName(fileName);
            if (EmptyUtils.isEmpty(fileSuffix)) {
                fileSuffix = FileUtils.getFileExtension(file.getAbsolutePath());
                if (EmptyUtils.isNotEmpty(fileSuffix)) {
                    fileSuffix = "." + fileSuffix;
                }


                String path = Uri.fromFile(file).getPath();
                Log.d(TAG, "URL=" + path);
            }

            // The file name is logged as-is, with its extension.
            reqUploadLogBean.setFileName(fileName);//上传的文件名
            reqUploadLogBean.setSuffix(fileSuffix);
            Log.d(TAG, "fileName=" + fileName);

            //上传文件前校验
            ReqCheckQrcodeLimit params = new ReqCheckQrcodeLimit();
            // The quota check carries the user's token and the app id.
            params.setToken(ResponseUtils.getUserToken());
            params.setAppId("YOUR_APP_ID");
            RequestUpload.checkLimit(params, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    //上传失败
                    binding.spinKit.setVisibility(View.GONE);
                    Toast.makeText(UploadActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped before the success check; a failed check hides
                    // the spinner and skips the upload.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "checkLimit onResponse resp : " + realResponse);
                    if (!ResponseBaseUtils.isSuccess(realResponse)) {
                        //额度校验未通过，不上传
                        binding.spinKit.setVisibility(View.GONE);
                        Toast.makeText(UploadActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Posted before uploadLocalFile runs and reads url one second later; if url is
                    // still empty then, isSuccess stays false and no success toast appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.spinKit.setVisibility(View.GONE);
                            //文件上传拿到地址才算成功
                            if (EmptyUtils.isNotEmpty(url)) {
                                Toast.makeText(UploadActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                isSuccess = true;
                            }
                        }
                    }, 1000);

                    // Performs the upload and sets url, which the runnable above relies on.
                    uploadLocalFile(file, reqUploadLogBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            binding.spinKit.setVisibility(View.GONE);
            Toast.makeText(UploadActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
        }
    }

    private void openPic() {
        // Gallery pick limited to images with request code 1, which onActivityResult matches.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_pic;
    }

    @Override
    protected void initView() {
        // Extras keyed "one_task", "details", "position" and "user_id"; a missing task leaves
        // mBean null until one is chosen in the popup.
        mBean = (MyTaskBean.RowsDTO) getIntent().getSerializableExtra("one_task");
        row = (TaskListBean.RowsDTO) getIntent().getSerializableExtra("details");
        currentPosition = getIntent().getIntExtra("position", -1);
        userId = getIntent().getIntExtra("user_id", -1);
        popup = new MyAllTaskPopup(this);


        if (mBean != null) {
            binding.tvCurrentTaskName.setText(mBean.getJobName());
        }

        if (row != null) {
            // Runs after the mBean branch, so the row name wins when both extras are present.
            binding.tvCurrentTaskName.setText(row.getName());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the status-bar spacer view to the real status bar height.
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used when the card is tapped.
        if (requestCode == 1) {
            // An empty result array, as when the dialog is cancelled, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPic();
            } else {
                Toast.makeText(this, "此功能需要获取相册权限,请先授权!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //在相册里面选择好相片之后调回到现在的这个activity中
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //获取选中照片的uri
            if (data != null) {
                // A new pick replaces the previous uri and starts the upload at once, with no
                // separate confirm step.
                uri = data.getData();
                binding.ivPicClick.setVisibility(View.GONE);
                Glide.with(this).load(uri).into(binding.ivToUpload);
                submitPic();
            }
        }
    }

    /*
     * 上传文件并保存上传日志
     * */
    private void uploadLocalFile(File file, ReqUploadLogBean reqUploadLogBean) {
        //上传文件
        url = UploadHelper.uploadFile(file.getPath());
        // uploadFile's result is kept in the field so submit can send it; an empty result shows a
        // toast and skips saving the log.
        Log.d(TAG, "url = " + url);
        if (EmptyUtils.isEmpty(url)) {
            Toast.makeText(UploadActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
        } else {
            Log.d(TAG, "url=============: " + url);
            // The log request gets the url, app id and token. Its result is only logged and never
            // changes isSuccess.
            reqUploadLogBean.setUrl(url);
            reqUploadLogBean.setAppId("YOUR_APP_ID");
            reqUploadLogBean.setToken(ResponseUtils.getUserToken());
            try {
                //使用saveLog方法保存文件上传日志
                RequestUpload.saveLog(reqUploadLogBean, new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.e(TAG, "saveLog onError resp :  " + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        Log.e(TAG, "saveLog onError resp : " + realResponse);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
