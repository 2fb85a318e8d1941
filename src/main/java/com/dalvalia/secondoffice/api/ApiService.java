/*
 * Declares the app's server endpoints as a Retrofit interface: each method maps to one HTTP
 * request, and Retrofit builds the implementation at runtime. Every method returns an RxJava 1
 * Observable that sends its request when it is subscribed, not when the method is called. Relative
 * paths resolve against the base URL the Retrofit instance is built with. Most replies are parsed
 * into a BaseResponse wrapper around the payload type, but getAccessToken and getWeChatInfo parse
 * their types directly, and getCode and getCode1 return the raw ResponseBody.
 */
package com.dalvalia.secondoffice.api;

import com.dalvalia.secondoffice.mode.AccessToken;
import com.dalvalia.secondoffice.mode.CommunityMode;
import com.dalvalia.secondoffice.mode.DiscountBeans;
import com.dalvalia.secondoffice.mode.ExamVideoMode;
import com.dalvalia.secondoffice.mode.ExamVideoTitle;
import com.dalvalia.secondoffice.mode.Limit;
import com.dalvalia.secondoffice.mode.LinkMode;
import com.dalvalia.secondoffice.mode.Order;
import com.dalvalia.secondoffice.mode.Product;
import com.dalvalia.secondoffice.mode.Setting;
import com.dalvalia.secondoffice.mode.StudyWeChatrOrQQ;
import com.dalvalia.secondoffice.mode.WXUserInfo;
import com.dalvalia.secondoffice.model.BannerBean;
import com.dalvalia.secondoffice.model.BaseVideoCourse;
import com.dalvalia.secondoffice.model.ChoiceQuestion;
import com.dalvalia.secondoffice.model.Comment;
import com.dalvalia.secondoffice.model.Comments;
import com.dalvalia.secondoffice.model.ComprehensiveDetails;
import com.dalvalia.secondoffice.model.ComprehensiveProblem;
import com.dalvalia.secondoffice.model.Computer;
import com.dalvalia.secondoffice.model.Dynamic;
import com.dalvalia.secondoffice.model.FreeLiveBeans;
import com.dalvalia.secondoffice.model.LimitedOffers;
import com.dalvalia.secondoffice.model.LinkBean;
import com.dalvalia.secondoffice.model.LiveCourse;
import com.dalvalia.secondoffice.model.LiveFree;
import com.dalvalia.secondoffice.model.MineCourse;
import com.dalvalia.secondoffice.model.MultipleChoiceVideo;
import com.dalvalia.secondoffice.model.MyCoupon;
import com.dalvalia.secondoffice.model.QiNiuToken;
import com.dalvalia.secondoffice.model.QqCustomer;
import com.dalvalia.secondoffice.model.RecommendCourse;
import com.dalvalia.secondoffice.model.ReplyComments;
import com.dalvalia.secondoffice.model.SpecialBean;
import com.dalvalia.secondoffice.model.TranscriptBeans;
import com.dalvalia.secondoffice.model.UserInfo;
import com.dalvalia.secondoffice.model.VideoCourseInfo;
import com.dalvalia.secondoffice.model.VideoLimit;
import com.dalvalia.secondoffice.model.VipBean;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * 获取所需软件
     */
    @GET("computer2")
    Observable<BaseResponse<List<Computer>>> getComputer();

    /**
     * 获取验证码
     */
    @POST("register")
    Observable<ResponseBody> getCode(@Body RequestBody info);

    /**
     * Posts to the same forget endpoint as getPwd, so the two requests differ only in the body the
     * caller builds. This one returns the unparsed ResponseBody, which the caller must read and
     * close itself. getCode pairs with getRegister on the register endpoint in the same way.
     */
    @POST("forget")
    Observable<ResponseBody> getCode1(@Body RequestBody info);

    /**
     * 修改密码
     */
    @POST("forget")
    Observable<BaseResponse<String>> getPwd(@Body RequestBody info);

    /**
     * 注册
     */
    @POST("register")
    Observable<BaseResponse<String>> getRegister(@Body RequestBody info);

    /**
     * 密码登录
     */
    @POST("login")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> loginPassword(@Body RequestBody info);

    /**
     * 获取用户信息
     */
    @GET("info")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 设置用户信息
     */
    @PUT("info")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> setUserInfo(@Body RequestBody info);

    /**
     * 获取七牛云Token
     */
    @POST("token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<QiNiuToken>> getQiNiuToken();

    /**
     * 微信登录
     */
    @POST("wechat")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> weChatLogin(@Body RequestBody info);

    /**
     * 查看学习微信/qq
     *
     * @param applyType 应用类型
     * @param type      类型
     */
    @GET("qq")
    Observable<BaseResponse<StudyWeChatrOrQQ>> getWeChart(@Query("applyType") String applyType, @Query("type") int type);


    /**
     * 获取轮播
     */
    @GET("banner")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<BannerBean>>> getBanner(@QueryMap Map<String, String> map);

    /**
     * 获取折扣界面
     */
    @GET("discount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<DiscountBeans>> getDiscount(@QueryMap Map<String, String> map);

    /**
     * 获取折扣项目下分类
     */
    @GET("type")
    Observable<BaseResponse<Product>> getProduct(@QueryMap Map<String, Object> map);

    /**
     * 获取VIP信息
     */
    @GET("qualifications")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<VipBean>>> getVipInfo(@QueryMap Map<String, String> map);

    /**
     * 获取我的课程
     */
    @GET("function")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MineCourse>>> getMineCourse(@QueryMap Map<String, String> map);


    /**
     * 获取我的优惠券
     */
    @GET("house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MyCoupon>>> getMyCoupon(@QueryMap Map<String, String> map);

    /**
     * 查看限时优惠
     */
    @GET("sale")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<LimitedOffers>>> getLimitedOffers(@QueryMap Map<String, String> map);

    /**
     * 领取优惠券
     */
    @POST("house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> receiveCoupon(@Body RequestBody info);

    /**
     * 获取基础视频
     *
     * @param softwareType 科目
     * @param applyType    应用类型
     * @param type         类型
     */
    @GET("video/{type}/{softwareType}/{applyType}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<BaseVideoCourse>> getBaseVideoCourse(@Path("type") String type, @Path("softwareType") String softwareType, @Path("applyType") String applyType);

    /**
     * 获取综合一/二
     */
    @GET("newoperation")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ComprehensiveDetails>> getComprehensive(@QueryMap Map<String, String> map);

    /**
     * 获取综合能力题
     *
     * @param applyType    应用类型
     * @param softwareType 科目
     * @param type         类型
     */
    @GET("videolist/{type}/{softwareType}/{applyType}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<List<ComprehensiveProblem>>> getComprehensiveProblem(@Path("applyType") String applyType,
                                                                                 @Path("softwareType") String softwareType,
                                                                                 @Path("type") String type);

    /**
     * 获取选择题
     *
     * @param applyType    应用类型
     * @param softwareType 科目
     */
    @GET("selectList")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<List<ChoiceQuestion>>> getChoiceQuestion(@Query("applyType") int applyType, @Query("softwareType") String softwareType);

    /**
     * 获取试题链接
     *
     * @param applyType 类型
     * @param type      类型
     */
    @GET("link")
    Observable<BaseResponse<Map<String, LinkMode>>> getLink(@Query("applyType") String applyType, @Query("type") String type);

    /**
     * 获取基础答疑
     */
    @GET("information")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<CommunityMode>> getConsulting(@QueryMap Map<String, String> map);

    /**
     * 获取基础、选择题
     */
    @GET("classification")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<MultipleChoiceVideo>> getMultipleChoiceVideo(@QueryMap Map<String, String> map);

    /**
     * 获取成绩单
     */
    @GET("achievement")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TranscriptBeans>> getTranscriptBeans(@QueryMap Map<String, String> map);

    /**
     * 获取直播课程列表
     */
    @GET("newlive")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LiveCourse>> getLiveCourse(@QueryMap Map<String, String> map);

    /**
     * 获取直播课详情
     */
    @GET("live/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LiveCourse.CourseBean.LiveListBean>> getLiveInfo(@Path("id") String id);

    /**
     * 获取限额
     */
    @GET("getComputerLimit")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<VideoLimit>> getComputerLimit(@QueryMap Map<String, String> map);

    /**
     * 退出账号
     *
     * @param applyType 应用类型
     */
    @GET("logout")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> exitAccount(@Query("applyType") int applyType);

    /**
     * 提交反馈
     */
    @POST("feedback")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> feedback(@Body RequestBody info);

    /**
     * 获得评论列表
     */
    @GET("comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Comment>> getComment(@QueryMap Map<String, String> map);

    /**
     * 添加评论
     */
    @POST("comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> sendComment(@Body RequestBody info);

    /**
     * 获取新的试题类型
     *
     * @param softwareType 科目
     * @param applyType    应用类型
     */
    @GET("getNewType")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getNewType(@Query("applyType") int applyType, @Query("softwareType") int softwareType);

    /**
     * 更新试题信息
     */
    @GET("updateExamInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateVideoCourseInfo(@QueryMap Map<String, String> map);

    /**
     * 注销账号
     *
     * @param applyType 应用类型
     */
    @GET("cancel")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> cancellationAccount(@Query("applyType") int applyType);


    /**
     * 添加预约
     */
    @POST("appointment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> appointmentLive(@Body RequestBody info);

    /**
     * 获取微信登录凭证
     */
    @GET("access_token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<AccessToken> getAccessToken(@QueryMap Map<String, String> map);

    /**
     * 获取微信用户信息
     */
    @GET("userinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<WXUserInfo> getWeChatInfo(@QueryMap Map<String, String> map);

    /**
     * 获取QQ客服
     *
     * @param applyType 应用类型
     */
    @GET("customer")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<QqCustomer>> getQqCustomer(@Query("applyType") int applyType);

    /**
     * 获取试题操作视频
     *
     * @param applyType 应用类型
     * @param level     级别
     * @param type      类型
     */
    @GET("operation")
    Observable<BaseResponse<Map<String, List<ExamVideoMode>>>> getExamOperation(@Query("applyType") int applyType, @Query("level") String level, @Query("type") String type);

    /***
     * 查看试题名称
     * @param id id
     */
    @GET("operation/{id}")
    Observable<BaseResponse<ExamVideoTitle>> getExamTitle(@Path("id") int id);

    /**
     * 获取订单
     */
    @GET("order")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Order>> getOrder(@QueryMap Map<String, String> map);

    /**
     * 获取设置内容
     */
    @GET("setting")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Setting>> getSetting(@QueryMap Map<String, String> map);


    /***
     * 激活码
     */
    @POST("order/activation")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> activation(@Body RequestBody info);

    /***
     * 提交考试成绩
     */
    @POST("achievement")
    Observable<BaseResponse<String>> setExamScore(@Body RequestBody info);

    /***
     * 验证是否关闭访问
     * @param applyType 应用类型
     */
    @GET("restrict")
    Observable<BaseResponse<List<Limit>>> getLimit(@Query("applyType") int applyType);

    /***
     * 验证是否关闭访问
     */
    @POST("restrict")
    Observable<BaseResponse<Object>> setLimit(@Body RequestBody info);

    /***
     * 获得专项分类列表
     */
    @GET("newProduct")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<SpecialBean>>> getSpecialBean(@QueryMap Map<String, String> map);

    /***
     * 获得专项分类列表
     */
    @GET("product")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<SpecialBean>>> getSpecialBeanOld(@QueryMap Map<String, String> map);

    /**
     * 提交订单
     */
    @Headers("Cache-Control: public, max-age=30")
    @POST("order")
    Observable<BaseResponse<String>> postOrder(@Body RequestBody info);


    /***
     * 获得直播信息
     */
    @GET("live/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<FreeLiveBeans>> getFreeLiveInfo(@Path("id") String id);

    /**
     * 获取直播列表
     */
    @GET("live")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<LiveFree>>> getLiveFree(@QueryMap Map<String, String> map);

    /**
     * 获取单个直播状态
     *
     * @param id   直播id
     * @param type 类型
     */
    @GET("live/{id}/{type}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getLivingNum(@Path("id") String id, @Path("type") String type);

    /**
     * 开启单个直播状态
     *
     * @param id   直播id
     * @param type 类型
     */
    @PUT("live/{id}/{type}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> openLiveState(@Path("id") String id, @Path("type") String type);

    /**
     * 获取动态列表
     */
    @GET("topic")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Dynamic>> getDynamicNew(@QueryMap Map<String, String> map);

    /**
     * 获取动态数量
     *
     * @param applyType 应用类型
     */
    @GET("topic/total")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getDynamicNum(@Query("applyType") int applyType);

    /**
     * 获取我的动态
     */
    @GET("topic/self")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Dynamic>> getMineDynamicNew(@QueryMap Map<String, String> map);

    /**
     * 获取评论
     */
    @GET("topic/comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Comments>> getComments(@QueryMap Map<String, String> map);

    /**
     * 获取评论回复
     */
    @GET("topic/comment/reply")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ReplyComments>> getAllComments(@QueryMap Map<String, String> map);

    /**
     * 发表评论
     */
    @POST("topic/comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> addComments(@Body RequestBody info);

    /**
     * 回复评论
     */
    @POST("topic/comment/reply")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> addOtherComments(@Body RequestBody info);

    /**
     * 发布动态
     */
    @POST("topic")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> publishedDynamic(@Body RequestBody info);

    /**
     * 更改点赞状态
     */
    @PUT("topic")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> likeDynamic(@Body RequestBody info);

    /**
     * 点赞咨询状态
     */
    @POST("like")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> clickFabulousZx(@Body RequestBody info);

    /**
     * 曝光状态
     */
    @PUT("exposure/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> sendExposure(@Path("id") int id);

    /**
     * 视频曝光率
     */
    @PUT("exposure/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> sendExposureSq(@Path("id") int id);

    /**
     * 获取课程
     */
    @GET("recommend")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<RecommendCourse>> getRecommend(@QueryMap Map<String, String> map);

    /**
     * 删除动态
     */
    @HTTP(method = "DELETE", path = "topic", hasBody = true)
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> deleteDynamic(@Body RequestBody info);

    /**
     * 曝光推荐
     */
    @PUT("topic/show")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> exposureDynamic(@Body RequestBody info);

    /**
     * 获得下载链接
     */
    @GET("links")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LinkBean>> geLink(@QueryMap Map<String, String> map);

    /**
     * 获取视频课程信息
     */
    @GET("videoCourseInfo")
    Observable<BaseResponse<VideoCourseInfo>> getVideoCourseInfo(@QueryMap Map<String, String> map);
}
