/*
 * Uploads one local file as a multipart form to a fixed upload endpoint and returns the stored
 * file address from the reply's data field, or "" on any failure. The request runs on a static
 * single-thread executor, so concurrent calls queue and go out one at a time while each caller
 * blocks for its own result. The shared OkHttpClient is set up through DeviceUtils.initOssConfig
 * on first use, and the reply is unwrapped by ResponseBaseUtils before its code is checked.
 */
package com.wellano.ssl.util;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传：把文件传到后台自己的上传接口（RequestUpload.uploadFile 用的那个），返回存好的文件地址。
 * 调用方在主线程里等结果，所以网络请求放到后台线程，这里阻塞等它完成。
 */
public class UploadHelper {
    private static final String UPLOAD_URL = "http://app.server.example:8088/api/commmon/uploadfile";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Package-private and assigned outside this class; uploadFile expects it to be non-null once
     * initOssConfig has run.
     */
    static OkHttpClient client;

    /**
     * 文件后缀（带点），没有时返回 ""。
     */
    public static String getSuffixName(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return "";
        }
        // Keeps the last dot and everything after it: "a.b.png" gives ".png", and "name." gives
        // ".".
        return fileName.substring(fileName.lastIndexOf('.'));
    }

    /**
     * 上传文件，成功返回文件地址，失败返回 ""。
     */
    public static String uploadFile(String localPath) {
        // The client is set up lazily, on the first upload.
        if (client == null) {
            DeviceUtils.initOssConfig();
        }
        File file = new File(localPath);
        Future<String> future = EXECUTOR.submit(() -> {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("app_id", "shuashuale")
                    .addFormDataPart("coverImagFlag", "false")
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(UPLOAD_URL)
                    .addHeader("token", ResponseUtils.getUserToken())
                    .post(body).build();
            // Try-with-resources closes the response on every path, including the early "" return.
            try (Response response = client.newCall(request).execute()) {
                // The raw body is encoded, so it is unwrapped first; a body that can't be
                // unwrapped becomes "" and then fails isSuccess.
                String resp = ResponseBaseUtils.getRealResponse(response.body().string());
                if (!ResponseBaseUtils.isSuccess(resp)) {
                    return "";
                }
                JsonObject json = new JsonParser().parse(resp).getAsJsonObject();
                // On success the stored address is read as a string from the top-level data field.
                return json.get("data").getAsString();
            }
        });
        try {
            // Waits at most 120 seconds; a timeout, an interruption or an exception thrown inside
            // the task all land in the catch below and yield "".
            return future.get(120, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
