/*
 * Builds one Retrofit client and exposes three requests on it as RxJava 2 Observables. The first
 * is a POST that returns the whole response with a plain-text body. The other two are GETs whose
 * JSON bodies Gson turns into BitoExData and MaiCoinData. getInstance creates the client on its
 * first call, and the public methods simply forward to the private PriceService interface that
 * Retrofit implements. Every request takes its address through @Url, which Retrofit resolves
 * against the base URL given at creation.
 */
package com.shawnlin.bitcoinprice;

import com.shawnlin.bitcoinprice.model.BitoExData;
import com.shawnlin.bitcoinprice.model.MaiCoinData;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PriceApi {

    /**
     * Shared client, set once by getInstance and never replaced afterwards.
     */
    private static PriceApi instance;

    private PriceService service;

    /**
     * Retrofit asks converter factories in the order they were added and uses the first converter
     * that is not null. StringConverterFactory must come first: it declines every type except
     * String, while Gson's factory accepts any type and would otherwise take String bodies too.
     */
    private PriceApi(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(PriceService.class);
    }

    private interface PriceService {
        /**
         * Response<String> keeps the status code and headers next to the body, and the string
         * converter turns that body into text.
         */
        @POST
        Observable<Response<String>> postWithCookie(@Url String url, @HeaderMap Map<String, String> headers);

        @GET
        Observable<BitoExData> getBitoEXPrice(@Url String url);

        @GET
        Observable<MaiCoinData> getMaiCoinPrice(@Url String url);
    }

    // Passes String request and response bodies through as plain text.
    private static class StringConverterFactory extends Converter.Factory {

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Returning null makes Retrofit move on to the next factory, which here is Gson.
            return String.class.equals(type)
                    ? new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    return RequestBody.create(MediaType.parse("text/plain"), value);
                }
            }
                    : null;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            return String.class.equals(type)
                    ? new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory and closes it.
                    return value.string();
                }
            }
                    : null;
        }
    }

    /**
     * Later calls ignore baseUrl and return the instance built by the first call.
     */
    public static PriceApi getInstance(String baseUrl) {
        if (instance == null) {
            instance = new PriceApi(baseUrl);
        }
        return instance;
    }

    public Observable<Response<String>> postWithCookie(String url, Map<String, String> headers,
                                         String cookie) {
        // The Cookie entry is written into the caller's own map, so that map must accept put and
        // still holds the entry after the call. Reusing the map replaces the earlier cookie.
        headers.put("Cookie", cookie);
        return service.postWithCookie(url, headers);
    }

    /**
     * Nothing is requested until the returned Observable is subscribed; each subscription issues
     * its own GET.
     */
    public Observable<BitoExData> fetchBitoEXPrice(String url) {
        return service.getBitoEXPrice(url);
    }

    public Observable<MaiCoinData> fetchMaiCoinPrice(String url) {
        return service.getMaiCoinPrice(url);
    }
}
