// Stand-in for the vpclub network library (not served by Maven Central): builds the one Retrofit
// (OkHttp 3 + Gson + RxJava 1 adapter) every BaseApi uses, keeping the server's cookies in SharedPreferences.
package com.vpclub.network.retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkRetrofit {
    private static Retrofit retrofit;

    /** Call once (Application.onCreate) before any BaseApi.http(). */
    public static void init(Context context, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(context.getApplicationContext()
                        .getSharedPreferences("network_cookies", Context.MODE_PRIVATE)))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            throw new IllegalStateException("NetworkRetrofit.init was not called");
        }
        return retrofit;
    }

    /** Cookies per host, in memory and in SharedPreferences (session cookies too, so a restart keeps the login). */
    private static class PersistentCookieJar implements CookieJar {
        private final SharedPreferences sp;
        private final Map<String, Map<String, Cookie>> hosts = new LinkedHashMap<>();

        PersistentCookieJar(SharedPreferences sp) {
            this.sp = sp;
        }

        private Map<String, Cookie> forHost(String host) {
            Map<String, Cookie> cookies = hosts.get(host);
            if (cookies == null) {
                cookies = new LinkedHashMap<>();
                HttpUrl url = HttpUrl.parse("http://" + host + "/");
                for (String s : sp.getStringSet(host, new HashSet<String>())) {
                    Cookie c = url == null ? null : Cookie.parse(url, s);
                    if (c != null) {
                        cookies.put(c.name() + ";" + c.path(), c);
                    }
                }
                hosts.put(host, cookies);
            }
            return cookies;
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            Map<String, Cookie> cookies = forHost(url.host());
            long now = System.currentTimeMillis();
            for (Cookie c : list) {
                String key = c.name() + ";" + c.path();
                if (c.expiresAt() < now) {
                    cookies.remove(key);
                } else {
                    cookies.put(key, c);
                }
            }
            Set<String> saved = new HashSet<>();
            for (Cookie c : cookies.values()) {
                saved.add(c.toString());
            }
            sp.edit().putStringSet(url.host(), saved).apply();
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie c : forHost(url.host()).values()) {
                if (c.expiresAt() >= now && c.matches(url)) {
                    result.add(c);
                }
            }
            return result;
        }
    }
}
