/*
 * Retrofit interface to the order server: each method names a relative path, sends form fields on
 * POST and query parameters on GET, and returns an RxJava Observable of the HttpResponse envelope.
 * The three POST actions move one order through its states in a fixed sequence, and the tests
 * expect the server to refuse a step taken out of turn.
 */
package com.galnoto.winning.api;

import com.galnoto.winning.api.response.HttpResponse;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.bean.User;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Observable<HttpResponse<User>> login(@Field("phone") String phone, @Field("password") String password);

    /** The user's orders in state type. */
    @GET("getOrderList")
    Observable<HttpResponse<List<Order>>> getOrderList(@Query("type") int type, @Query("userId") int userId);

    /**
     * Takes the id as a String, matching the String extra that ActivityOrderInfo reads.
     */
    @GET("getOrderInfo")
    Observable<HttpResponse<Order>> getOrderInfo(@Query("orderId") String orderId);

    /** Takes a new order: 10 to 20. */
    @FormUrlEncoded
    @POST("doOrder")
    Observable<HttpResponse<String>> doOrder(@Field("orderId") int orderId);

    /** Picks the order up: 20 to 30. */
    @FormUrlEncoded
    @POST("doGet")
    Observable<HttpResponse<String>> doGet(@Field("orderId") int orderId);

    /** Delivers the order: 30 to 40. */
    @FormUrlEncoded
    @POST("doOk")
    Observable<HttpResponse<String>> doOk(@Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("feedback")
    Observable<HttpResponse<String>> feedback(@Field("userId") int userId, @Field("content") String content);
}
