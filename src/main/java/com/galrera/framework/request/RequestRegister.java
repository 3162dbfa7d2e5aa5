/*
 * Submits a registration as a signed POST. The phone number, nickname, SMS code and password go
 * into the Base64 X-Param header with the usual timestamp and MD5 checksum. The password is also
 * sent once as a form field. The reply goes to the caller's StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqRegisterBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestRegister {

    /**
     * Requires a non-empty appId, phone number and password. Any of them missing throws before the
     * request is built.
     */
    public static void getData(ReqRegisterBean bean, StringCallback callback)throws Exception{
        if (bean==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(bean.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(bean.getPhoneNumber())){
            throw new Exception("phoneNumbe不能为空");
        }
        if(StringUtils.isEmpty(bean.getPassWord())){
            throw new Exception("passWord不能为空");
        }
        // Fields are appended in a fixed order that the checksum depends on. sms_code may be
        // empty, e.g. "sms_code=&pass_word=...".
        StringBuffer reqContent=new StringBuffer();
        reqContent.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId())?bean.getAppId():CommonUtils.getMyAppId())
                .append("&").append("phone_number=").append(EmptyUtils.isNotEmpty(bean.getPhoneNumber())?bean.getPhoneNumber():"")
                .append("&").append("nick_name=").append(EmptyUtils.isNotEmpty(bean.getNickName())?bean.getNickName():bean.getPhoneNumber())
                .append("&").append("sms_code=").append(EmptyUtils.isNotEmpty(bean.getSmsCode())?bean.getSmsCode():"")
                .append("&").append("pass_word=").append(EmptyUtils.isNotEmpty(bean.getPassWord())?bean.getPassWord():"");
        Map<String,String> headers=new HashMap<>();
        // An encoding failure is only printed, and the POST is still sent with the headers
        // collected so far.
        try{
            String myAppId = EmptyUtils.isNotEmpty(bean.getAppId())?bean.getAppId(): CommonUtils.getMyAppId();//先取收到的appId，没有才用默认的
            String xCurTime= System.currentTimeMillis() / 1000+"";
            String xParam=new String(Base64.encodeBase64(reqContent.toString().getBytes("UTF-8")));
            String xCheckSum= DigestUtils.md5Hex(myAppId + xCurTime + xParam);
            headers.put("X-Param",xParam);
            headers.put("X-AppId",myAppId);
            headers.put("X-CurTime",xCurTime);
            headers.put("X-CheckSum",xCheckSum);//md5计算获取，放到headers里
        }catch (Exception e){
            e.printStackTrace();
        }
        // pass_word is the only form field, per the inline note that form values are encoded
        // automatically but headers are not. No token header is added for this request.
        OkHttpUtils.post().url("http://app.server.example:8088/api/register")
                .headers(headers)//写到postform里可以自动转码，headers不会
                .addParams("pass_word",EmptyUtils.isNotEmpty(bean.getPassWord())?bean.getPassWord():"")
                .build()
                .execute(callback);
    }

}
