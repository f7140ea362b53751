package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server rules the login and session jobs rest on, over plain HTTP. */
public class PodServerRulesTest {
    private static final String ADMIN = "13800000001", RESIDENT = "13800000002";
    private final OkHttpClient http = new OkHttpClient();
    private PodServer server;

    @Before
    public void start() throws IOException {
        server = PodServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void smsCodeIsCheckedAndUsedOnce() throws IOException {
        String first = call("appSms", null, "mobile", RESIDENT).getAsJsonObject("data").get("captcha").getAsString();
        assertEquals("手机号格式不正确", call("appSms", null, "mobile", "12345").get("message").getAsString());
        String code = call("appSms", null, "mobile", RESIDENT).getAsJsonObject("data").get("captcha").getAsString();
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", call("appLogin", null, "mobile", RESIDENT, "captcha", wrong).get("message").getAsString());
        if (!first.equals(code)) {
            assertEquals("a new code replaces the old", 1, call("appLogin", null, "mobile", RESIDENT, "captcha", first).get("code").getAsInt());
        }
        JsonObject ok = call("appLogin", null, "mobile", RESIDENT, "captcha", code);
        assertEquals(0, ok.get("code").getAsInt());
        assertEquals("张三", ok.getAsJsonObject("data").getAsJsonObject("user").get("nickName").getAsString());
        assertEquals(2, ok.getAsJsonObject("data").getAsJsonObject("user").get("role").getAsInt());
        assertEquals("验证码错误", call("appLogin", null, "mobile", RESIDENT, "captcha", code).get("message").getAsString());
        assertEquals("请输入验证码", call("appLogin", null, "mobile", RESIDENT).get("message").getAsString());
    }

    @Test
    public void callsNeedASessionUntilLogout() throws IOException {
        assertEquals("needLogin", call("appVillage", null).get("error").getAsString());
        assertEquals("needLogin", call("appVillage", "POD_SESSION=forged").get("error").getAsString());
        // The version check (J1) runs before login: newer only when the server's code is higher.
        assertEquals("已是最新版本", call("appVersion", null, "version", "1").get("message").getAsString());
        assertEquals(0, call("appVersion", null, "version", "0").get("code").getAsInt());
        String cookie = login(RESIDENT);
        JsonObject villages = call("appVillage", cookie, "villageId", "0");
        assertEquals(0, villages.get("code").getAsInt());
        assertFalse(villages.has("error"));
        assertEquals(0, call("appLogout", cookie).get("code").getAsInt());
        assertEquals("needLogin", call("appVillage", cookie, "villageId", "0").get("error").getAsString());
    }

    @Test
    public void residentSeesAndOpensOnlyAuthorisedDoorsAdminAll() throws IOException {
        String resident = login(RESIDENT), admin = login(ADMIN);
        assertEquals("[101, 103]", doors(resident).toString());
        assertEquals("[101, 102, 103, 201, 202]", doors(admin).toString());
        assertEquals(0, call("appOpenDoor", resident, "doorId", "101").get("code").getAsInt());
        assertEquals("您没有该门的开门权限", call("appOpenDoor", resident, "doorId", "102").get("message").getAsString());
        assertEquals(1, call("appRecordOpen", resident, "doorId", "201").get("code").getAsInt());
        assertEquals(0, call("appOpenDoor", admin, "doorId", "202").get("code").getAsInt());
        assertEquals(0, call("appRecordOpen", admin, "doorId", "202").get("code").getAsInt());
        // Once the authorisation is cancelled the resident has no doors left.
        assertEquals(0, call("appDoorUnAuthz", admin, "mobile", RESIDENT).get("code").getAsInt());
        assertEquals("[]", doors(resident).toString());
        assertEquals(1, call("appOpenDoor", resident, "doorId", "101").get("code").getAsInt());
    }

    private List<Integer> doors(String cookie) throws IOException {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement v : call("appVillage", cookie, "villageId", "0").getAsJsonArray("data")) {
            for (JsonElement d : v.getAsJsonObject().getAsJsonArray("doors")) ids.add(d.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /** Logs in with the code the server sends and returns the session cookie. */
    private String login(String mobile) throws IOException {
        String code = call("appSms", null, "mobile", mobile).getAsJsonObject("data").get("captcha").getAsString();
        try (Response r = post("appLogin", null, "mobile", mobile, "captcha", code)) {
            String cookie = r.header("Set-Cookie");
            assertNotNull(cookie);
            return cookie.substring(0, cookie.indexOf(';'));
        }
    }

    private JsonObject call(String path, String cookie, String... form) throws IOException {
        try (Response r = post(path, cookie, form)) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private Response post(String path, String cookie, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/api/" + path).post(body.build());
        if (cookie != null) request.header("Cookie", cookie);
        return http.newCall(request.build()).execute();
    }
}
