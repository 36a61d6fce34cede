package com.shawnlin.bitcoinprice;

import b.ab;
import b.ad;
import b.v;

import com.a.a.a.a.g;

import com.shawnlin.bitcoinprice.model.BitoExData;
import com.shawnlin.bitcoinprice.model.MaiCoinData;

import d.b.f;
import d.b.j;
import d.b.o;
import d.b.x;
import d.d_2;
import d.k;
import d.l;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

public class PriceApi {

    private static PriceApi instance;

    private PriceService service;

    private PriceApi(String baseUrl) {
        l retrofit = new l.a_2()
                .a(baseUrl)
                .a(new StringConverterFactory())
                .a(d.a.a.a_2.a())
                .a(g.a())
                .a();
        service = retrofit.a(PriceService.class);
    }

    private interface PriceService {
        @o
        Observable<k<String>> postWithCookie(@x String url, @j Map<String, String> headers);

        @f
        Observable<BitoExData> getBitoEXPrice(@x String url);

        @f
        Observable<MaiCoinData> getMaiCoinPrice(@x String url);
    }

    // Passes String request and response bodies through as plain text.
    private static class StringConverterFactory extends d_2.a_2 {

        @Override
        public d_2<?, ab> a(Type type, Annotation[] parameterAnnotations,
                            Annotation[] methodAnnotations, l retrofit) {
            return String.class.equals(type)
                    ? new d_2<String, ab>() {
                @Override
                public ab a(String value) throws IOException {
                    return ab.a(v.a("text/plain"), value);
                }
            }
                    : null;
        }

        @Override
        public d_2<ad, ?> a(Type type, Annotation[] annotations,
                            l retrofit) {
            return String.class.equals(type)
                    ? new d_2<ad, Object>() {
                @Override
                public Object a(ad value) throws IOException {
                    return value.e();
                }
            }
                    : null;
        }
    }

    public static PriceApi getInstance(String baseUrl) {
        if (instance == null) {
            instance = new PriceApi(baseUrl);
        }
        return instance;
    }

    public Observable<k<String>> postWithCookie(String url, Map<String, String> headers,
                                         String cookie) {
        headers.put("Cookie", cookie);
        return service.postWithCookie(url, headers);
    }

    public Observable<BitoExData> fetchBitoEXPrice(String url) {
        return service.getBitoEXPrice(url);
    }

    public Observable<MaiCoinData> fetchMaiCoinPrice(String url) {
        return service.getMaiCoinPrice(url);
    }
}
