/*
 * Lazily builds one shared Retrofit-backed ApiService for a fixed base URL; the presenters below
 * get it through getApiService to send their requests.
 */
package com.solnemex.zhongyi.doctor.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class HttpRequest {

    private static ApiService apiService;
    /**
     * Read once at class load from the system property "zhongyi.api.base", with the literal after
     * it used when that property is unset.
     */
    public static final String BASE_PAHT = System.getProperty("zhongyi.api.base", "http://api.clinic.example/api/java-zhongyi/");

    public HttpRequest() {
    }

    /**
     * The first call creates the service under a class lock and later calls reuse it; the second
     * null check inside the lock stops two threads that both saw null from each building one.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (HttpRequest.class) {
                if (apiService == null) {
                    apiService = XApi.getInstance().getRetrofit(BASE_PAHT, true).create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    public static String getApiBaseUrl() {

        return BASE_PAHT;
    }
}
