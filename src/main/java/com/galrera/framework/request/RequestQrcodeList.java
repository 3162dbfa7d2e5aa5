/*
 * Requests detail records for a list of order numbers through a signed JSON POST. The whole bean
 * is serialized with Gson, Base64-encoded into X-Param and signed the same way as the other
 * requests here. The JSON body carries only the checksum. The reply goes to the caller's
 * StringCallback.
 */
package com.galrera.framework.request;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqQrcodeListBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 详情列表
 */
public class RequestQrcodeList {

    /**
     * 根据单号列表获取详情
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void findData(ReqQrcodeListBean bean, StringCallback callback) throws Exception {
        if (bean==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(bean.getAppId())){
            throw new Exception("appId不能为空");
        }
        // Both a null list and an empty list are rejected, so the server always receives at least
        // one order number.
        if(bean.getOrderList()==null||bean.getOrderList().size()==0){
            throw new Exception("单号集合不能为空");
        }
        // Unlike the key=value requests, the signed content is the bean's full JSON form. Any
        // field added to the bean therefore changes X-Param and the checksum.
        String reqContent= new Gson().toJson(bean);
        Log.d("qrcode ",reqContent);
        Map<String,String> headers=new HashMap<>();
        // These are declared outside the try so the body can use xCheckSum afterwards. If encoding
        // fails, xCheckSum stays "" and the body becomes {"data":""}.
        String xParam="";
        String myAppId="";
        String xCheckSum="";
        String xCurTime="";
        String token="";
        try{
            myAppId = EmptyUtils.isNotEmpty(bean.getAppId())?bean.getAppId(): CommonUtils.getMyAppId();//先取收到的appId，没有才用默认的
            xCurTime= System.currentTimeMillis() / 1000+"";
            xParam=new String(Base64.encodeBase64(reqContent.getBytes("UTF-8")));
            xCheckSum= DigestUtils.md5Hex(myAppId + xCurTime + xParam);
            headers.put("X-Param",xParam);
            headers.put("X-AppId",myAppId);
            headers.put("X-CurTime",xCurTime);
            headers.put("X-CheckSum",xCheckSum);//md5计算获取，放到headers里
            // Content-Type is set in the header map and again through mediaType on the builder.
            headers.put("Content-Type", "application/json");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The body holds only the checksum under "data". The order list reaches the server solely
        // through the X-Param header.
        OkHttpUtils.postString().url("http://app.server.example:8088/api/record/findList")
                .content("{\"data\":\""+ xCheckSum+"\"}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(bean.getToken())?bean.getToken():token)
                .build()
                .execute(callback);

    }


}
