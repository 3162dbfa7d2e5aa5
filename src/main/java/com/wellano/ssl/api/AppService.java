/*
 * Describes the task-platform HTTP API as a Retrofit interface. Each method maps to one POST
 * endpoint and returns a Call that the caller must execute or enqueue before any request is sent.
 * Most arguments travel as query parameters even where a JSON content type header is declared.
 * Only toCash and bindUser send a SignRequestBody as the request body. Paged lists fix pageSize at
 * 10 in the path and take pageIndex from the caller, and most calls identify the user by the
 * userId string.
 */
package com.wellano.ssl.api;

import com.wellano.ssl.bean.AccountInfoBean;
import com.wellano.ssl.bean.AllBalanceBean;
import com.wellano.ssl.bean.BalanceDetailedBean;
import com.wellano.ssl.bean.BindUserBean;
import com.wellano.ssl.bean.CashBean;
import com.wellano.ssl.bean.CashHistoryBean;
import com.wellano.ssl.bean.CheckCodeBean;
import com.wellano.ssl.bean.GetTaskBean;
import com.wellano.ssl.bean.MyTaskBean;
import com.wellano.ssl.bean.OrderBean;
import com.wellano.ssl.bean.SignRequestBody;
import com.wellano.ssl.bean.TaskListBean;
import com.wellano.ssl.bean.UserBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Has no implementation of its own: Retrofit builds one from these annotations, and the relative
 * paths are resolved against the base URL of the Retrofit instance that creates it.
 */
public interface AppService
{
	/**
	 * 任务列表
	 */
	@POST("/api/appTask/taskJobList?pageSize=10")
	Call<TaskListBean> getTaskList(@Query("pageIndex") int pageIndex, @Query("userId") String userId);
	
	/**
	 * 登录接口
	 *
	 * @param loginName    登录名
	 * @param phone        手机号
	 * @param referralCode 推荐码
	 * @param userName     用户名
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/updateUser")
	Call<UserBean> getUserId(@Query("loginName") String loginName, @Query("phone") String phone, @Query("referralCode") String referralCode, @Query("userName") String userName);
	
	/**
	 * 账户总余额
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/balance")
	Call<AllBalanceBean> getBalance(@Query("userId") String userId);
	
	/**
	 * 账户余额明细
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/balanceLog?pageSize=10")
	Call<BalanceDetailedBean> getBalanceDetailed(@Query("pageIndex") int pageIndex, @Query("type") String type, @Query("userId") String userId);
	
	/**
	 * 订单详情
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/taskJobDetail")
	Call<OrderBean> getOrderInfo(@Query("orderNo") String orderNo, @Query("userId") String userId);
	
	/**
	 * 获取其中一条任务
	 */
	@POST("/api/appTask/addOrder")
	Call<GetTaskBean> orderGrabbing(@Query("orderNo") String orderNo, @Query("userId") String userId);
	
	/**
	 * 我的订单
	 */
	@POST("/api/appTask/orderList?pageSize=10")
	Call<MyTaskBean> getMyOrder(@Query("pageIndex") int pageIndex, @Query("userId") String userId);
	
	/**
	 * 提交截图信息
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/handOrder")
	Call<ResponseBody> submitTask(@Query("remark") String remark, @Query("requestNo") String requestNo, @Query("userId") String userId, @Query("voucher") String voucher);
	
	/**
	 * 获取账号信息列表
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/acctList?pageIndex=1&pageSize=10")
	Call<AccountInfoBean> getAccountInfo(@Query("userId") String userId);
	
	/**
	 * 去提现
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/addWithdraw")
	Call<CashBean> toCash(@Body SignRequestBody request);
	
	/**
	 * 提现记录
	 *
	 * @param pageIndex 页码
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/withdrawLog?pageSize=10")
	Call<CashHistoryBean> getCashHistory(@Query("pageIndex") int pageIndex, @Query("userId") String userId);
	
	/**
	 * 发布者申请
	 *
	 * @param wxNo 微信号
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/addApply")
	Call<ResponseBody> publishTask(@Query("phone") String phone, @Query("userName") String userName, @Query("wxNo") String wxNo);
	
	/**
	 * 绑定账号
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/bindAcct")
	Call<BindUserBean> bindUser(@Body SignRequestBody request);
	
	/**
	 * Sends only the referral code, with no userId, and parses the server's verdict into
	 * CheckCodeBean.
	 */
	@Headers("content-type: application/json")
	@POST("/api/appTask/checkReferralCode")
	Call<CheckCodeBean> checkCode(@Query("referralCode") String referralCode);
	
}
