/*
 * Declares the app's Retrofit HTTP API. Each method is a POST to a path under app/, and Retrofit
 * builds the request from the annotations. Every payload comes wrapped in Response<T> and is
 * delivered as an RxJava 2 Observable, which needs the Retrofit instance to have an RxJava 2 call
 * adapter. Except for uploadPic, arguments go in the URL query string even though the method is
 * POST. uploadPic is form-url-encoded, so its base64 image and extension travel in the request
 * body.
 */
package com.yy.givehappy.network.request;

import com.yy.givehappy.bean.CommentEx;
import com.yy.givehappy.bean.ContactWay;
import com.yy.givehappy.bean.GivenAndBorrowDetail;
import com.yy.givehappy.bean.MyParkRecords;
import com.yy.givehappy.bean.ProjectComments;
import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.bean.ReleaseProjectDetail;
import com.yy.givehappy.bean.SignInfo;
import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.bean.TAppGivenBorrow;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.bean.TAppPoints;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.bean.Voucher;
import com.yy.givehappy.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Request {
    //host
    String HOST = "https://h5.example";

    /**
     * Both mobile and type go in the URL query, not the body; type is passed through as an opaque
     * Integer.
     */
    @POST("app/getCode")
    Observable<Response<String>> getCode(@Query("mobile") String mobile, @Query("type") Integer type);

    /**
     * login, wxLogin and bindPhoneAndWx all resolve to a TAppUser payload, so a single success
     * path can handle the user from any of them.
     */
    @POST("app/login")
    Observable<Response<TAppUser>> login(
            @Query("account") String account,
            @Query("verifycode") String verifycode);

    @POST("app/wxLogin")
    Observable<Response<TAppUser>> wxLogin(
            @Query("wxId") String wxId);

    /**
     * Sends wxId, phone and verifycode together; a null in any one is dropped from the query
     * rather than sent.
     */
    @POST("app/bindPhoneAndWx")
    Observable<Response<TAppUser>> bindPhoneAndWx(
            @Query("wxId") String wxId,
            @Query("phone") String phone,
            @Query("verifycode") String verifycode);

    @POST("app/logoutUser")
    Observable<Response<String>> logoutUser(
            @Query("userId") Integer userId);

    //上传图片
    @FormUrlEncoded
    @POST("app/uploadPic")
    Observable<Response<String>> uploadPic(
            @Field("fileBase64Code") String fileBase64Code,
            @Field("fileExt") String fileExt);

    /**
     * Takes fifteen arguments, all boxed or String, so any of them may be null and is then
     * omitted. Every non-null value, including free text such as deliveraddress, is URL-encoded
     * into the query string.
     */
    @POST("app/editUserInfo")
    Observable<Response<String>> editUserInfo(
            @Query("userId") Integer userId,
            @Query("nickname") String nickname,
            @Query("headpic") String headpic,
            @Query("gender") Integer gender,
            @Query("birthday") String birthday,
            @Query("mobile") String mobile,
            @Query("wechat") String wechat,
            @Query("qq") String qq,
            @Query("otherway") String otherway,
            @Query("area") String area,
            @Query("deliveraddress") String deliveraddress,
            @Query("outphone") String outphone,
            @Query("consignee") String consignee,
            @Query("postcode") String postcode,
            @Query("age") String age);

    /**
     * Returns the same TAppUser type as the login calls, so one model serves both.
     */
    @POST("app/getUserInfo")
    Observable<Response<TAppUser>> getUserInfo(
            @Query("userId") Integer userId);

    //签到
    @POST("app/sign")
    Observable<Response<Integer>> sign(
            @Query("userId") Integer userId);

    /**
     * Returns a SignInfo object, while sign just above returns only an Integer payload.
     */
    @POST("app/signInfo")
    Observable<Response<SignInfo>> signInfo(
            @Query("userId") Integer userId);

    /**
     * Paged by the page argument, which is sent as given; no starting value is fixed on this side.
     */
    @POST("app/getPointList")
    Observable<Response<List<TAppPoints>>> getPointList(
            @Query("userId") Integer userId,
            @Query("page") Integer page);

    /**
     * The park list is the one paged call here without a userId. exchangePark and exchangeParkList
     * add one.
     */
    @POST("app/getParkList")
    Observable<Response<List<TAppParks>>> getParkList(
            @Query("page") Integer page);

    /**
     * Retrofit sends parameters by name, so parkId and userId reach the server correctly whatever
     * their order.
     */
    @POST("app/exchangePark")
    Observable<Response<String>> exchangePark(
            @Query("parkId") Integer parkId,
            @Query("userId") Integer userId);

    @POST("app/exchangeParkList")
    Observable<Response<List<MyParkRecords>>> exchangeParkList(
            @Query("userId") Integer userId,
            @Query("page") Integer page);

    /**
     * Cancelling a get needs only userId and getId. cancelRelease below also needs a type
     * alongside the businessId.
     */
    @POST("app/cancelGet")
    Observable<Response<String>> cancelGet(
            @Query("userId") Integer userId,
            @Query("getId") Integer getId);

    @POST("app/cancelRelease")
    Observable<Response<String>> cancelRelease(
            @Query("userId") Integer userId,
            @Query("businessId") Integer businessId,
            @Query("type") Integer type);

    /**
     * getMyGetList and getReleaseList have the same parameters and element type, ReleaseProject.
     * Only the path tells them apart, so calling the wrong one still compiles and returns the
     * other list.
     */
    @POST("app/getMyGetList")
    Observable<Response<List<ReleaseProject>>> getMyGetList(
            @Query("userId") Integer userId,
            @Query("page") Integer page,
            @Query("type") Integer type);

    @POST("app/getReleaseList")
    Observable<Response<List<ReleaseProject>>> getReleaseList(
            @Query("userId") Integer userId,
            @Query("page") Integer page,
            @Query("type") Integer type);

    /**
     * The detail lookup keys on businessId plus type, with userId sent alongside.
     */
    @POST("app/getReleaseDetail")
    Observable<Response<ReleaseProjectDetail>> getReleaseDetail(
            @Query("businessId") Integer businessId,
            @Query("userId") Integer userId,
            @Query("type") Integer type);

    /**
     * Paged list of the user's comments, with the same page handling as the other list calls.
     */
    @POST("app/getMyCommentList")
    Observable<Response<List<ProjectComments>>> getMyCommentList(
            @Query("userId") Integer userId,
            @Query("page") Integer page);

    /**
     * The feedback content is URL-encoded into the query string rather than sent as a body, so
     * long text makes the request line longer.
     */
    @POST("app/addSuggest")
    Observable<Response<String>> addSuggest(
            @Query("userId") Integer userId,
            @Query("content") String content);

    /**
     * Takes five values: businessId, businessType, type, userId and a free-text reason, all sent
     * as query parameters.
     */
    @POST("app/intoBlacklist")
    Observable<Response<String>> intoBlacklist(
            @Query("businessId") Integer businessId,
            @Query("businessType") Integer businessType,
            @Query("type") Integer type,
            @Query("userId") Integer userId,
            @Query("reason") String reason);

    /**
     * Returns a String payload chosen by type. The calls after it follow the same query-only
     * pattern. In releaseGivenOrBorrow, pic, link, title and content all ride in the URL, and lat
     * and lon are boxed Doubles, so a null location drops both parameters there and in the list
     * and detail calls.
     */
    @POST("app/getReleaseContent")
    Observable<Response<String>> getReleaseContent(
            @Query("type") Integer type);

    //评论管理
    @POST("app/addComment")
    Observable<Response<String>> addComment(
            @Query("userId") Integer userId,
            @Query("businessId") Integer businessId,
            @Query("comment") String comment,
            @Query("type") Integer type,
            @Query("lid") Integer lid,
            @Query("replyUserId") Integer replyUserId);

    //评论二级
    @POST("app/getCommentListChild")
    Observable<Response<List<TAppCommentChildEx>>> getCommentListChild(
            @Query("lid") Integer lid,
            @Query("page") Integer page,
            @Query("type") Integer type);

    //评论一级
    @POST("app/getCommentList")
    Observable<Response<CommentEx>> getCommentList(
            @Query("businessId") Integer businessId,
            @Query("businessType") Integer businessType,
            @Query("page") Integer page);

    //发布公益-赠送
    @POST("app/releaseGivenOrBorrow")
    Observable<Response<String>> releaseGivenOrBorrow(
            @Query("userType") Integer userType,        //发布者类型
            @Query("userId") Integer userId,
            @Query("type") Integer type,                //发布类型
            @Query("goodsType") Integer goodsType,      //物品分类
            @Query("pic") String pic,                   //图片
            @Query("link") String link,                 //链接地址
            @Query("title") String title,               //物品名称
            @Query("content") String content,           //公益描述
            @Query("categoryId") Integer categoryId,    //分类id
            @Query("lat") Double lat,                   //纬度
            @Query("lon") Double lon,                   //经度
            @Query("days") Integer days);               //天数

    //分类列表
    @POST("app/getCategoryList")
    Observable<Response<List<TAppCategory>>> getCategoryList();

    //赠送公益列表 借出列表
    @POST("app/givenAndBorrowList")
    Observable<Response<List<TAppGivenBorrow>>> givenAndBorrowList(
            @Query("page") Integer page,
            @Query("keywords") String keywords,
            @Query("searchType") Integer searchType,
            @Query("categoryId") Integer categoryId,
            @Query("lat") Double lat,
            @Query("lon") Double lon,
            @Query("userId") Integer userId);

    //赠送-借出详情
    @POST("app/givenAndBorrowDetail")
    Observable<Response<GivenAndBorrowDetail>> givenAndBorrowDetail(
            @Query("id") Integer id,
            @Query("searchType") Integer searchType,
            @Query("lat") Double lat,
            @Query("lon") Double lon);

    //详情，公益抵扣
    @POST("app/detailDeductPoints")
    Observable<Response<ContactWay>> detailDeductPoints(
            @Query("givenIdOrBorrowId") Integer givenIdOrBorrowId,
            @Query("userId") Integer userId,
            @Query("type") Integer type);

    //详情，公益证明
    @POST("app/detailVoucherUrl")
    Observable<Response<Voucher>> detailVoucherUrl(
            @Query("givenId") Integer givenId,
            @Query("userId") Integer userId);

    //获取-追问
    @POST("app/queryGet")
    Observable<Response<String>> queryGet(
            @Query("userId") Integer userId,
            @Query("getId") Integer getId);

    //退还-追问
    @POST("app/queryBack")
    Observable<Response<String>> queryBack(
            @Query("userId") Integer userId,
            @Query("borrowId") Integer borrowId,
            @Query("borrowUserId") Integer borrowUserId);
}
