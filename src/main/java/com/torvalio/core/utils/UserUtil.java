/*
 * Keeps the signed-in user's session, profile and location data in SharedUtil storage, through
 * typed static getter and setter pairs that share one string key each. Each getter passes a
 * default (empty string, 0, -1 or true) that stands for "unset". getIsLocation and getIsLocationId
 * read several keys to check that location data is complete. setLocationInfo writes five keys at
 * once, and logout clears everything except the first-install flag. No state is held in memory, so
 * every call goes through SharedUtil.
 */
package com.torvalio.core.utils;

import android.text.TextUtils;

/**
 * 保存用户信息帮助类
 */
public class UserUtil {

    /**
     * 是否第一次安装
     * @return
     */
    public static boolean getIsFirstIn() {
        // The default of true means a fresh install with nothing stored counts as a first entry
        // until setIsFirstIn(false) is called.
        return SharedUtil.read("isFirstIn", true);
    }

    public static void setIsFirstIn(boolean isFirstIn) {
        SharedUtil.save("isFirstIn", isFirstIn);
    }

    /**
     * 获取用户登录类型
     * @return 登录类型
     */
    public static int getLoginType() {
        // -1 is the value for "no login type", and logout writes it back after clearing.
        return SharedUtil.read("loginType", -1);
    }

    public static void setLoginType(int type) {
        SharedUtil.save("loginType", type);
    }

    /**
     * 获取令牌
     * @return
     */
    public static String getToken() {
        // Returns an empty string when no token has been saved, rather than null.
        return SharedUtil.read("token", "");
    }

    public static void setToken(String token) {
        SharedUtil.save("token", token);
    }

    /**
     * 获取用户id
     * @return
     */
    public static String getUserId() {
        return SharedUtil.read("userId", "");
    }

    public static void setUserId(String id) {
        SharedUtil.save("userId", id);
    }

    public static String getPassword() {
        return SharedUtil.read("password", "");
    }

    public static void setPassword(String pwd) {
        SharedUtil.save("password", pwd);
    }

    public static String getNickname() {
        return SharedUtil.read("nickname", "");
    }

    public static void setNickname(String nickname) {
        SharedUtil.save("nickname", nickname);
    }

    public static String getHeadImg() {
        return SharedUtil.read("headImg", "");
    }

    public static void setHeadImg(String uri) {
        SharedUtil.save("headImg", uri);
    }

    /**
     * 获取手机号
     * @return
     */
    public static String getTel() {
        return SharedUtil.read("tel", "");
    }

    public static void setTel(String tel) {
        SharedUtil.save("tel", tel);
    }

    public static String getProvince() {
        return SharedUtil.read("province", "");
    }

    public static void setProvince(String province) {
        SharedUtil.save("province", province);
    }

    public static String getCity() {
        return SharedUtil.read("city", "");
    }

    public static void setCity(String city) {
        SharedUtil.save("city", city);
    }

    public static String getAddress() {
        return SharedUtil.read("address", "");
    }

    public static void setAddress(String address) {
        SharedUtil.save("address", address);
    }

    /**
     * 0 is the unset value that getIsLocationId tests for, so a stored id of 0 counts as missing.
     */
    public static int getProvinceId() {
        return SharedUtil.read("provinceId", 0);
    }

    public static void setProvinceId(int provinceId) {
        SharedUtil.save("provinceId", provinceId);
    }

    public static int getCityId() {
        return SharedUtil.read("cityId", 0);
    }

    public static void setCityId(int cityId) {
        SharedUtil.save("cityId", cityId);
    }

    public static int getAddressId() {
        return SharedUtil.read("addressId", 0);
    }

    public static void setAddressId(int addressId) {
        SharedUtil.save("addressId", addressId);
    }

    /**
     * 是否有省市区地址信息
     * @return
     */
    public static Boolean getIsLocation() {
        // TextUtils.isEmpty treats null and "" alike, so all three names must be non-empty. For
        // example, if province and city are set but address is "", the result is false.
        if (TextUtils.isEmpty(getProvince()) || TextUtils.isEmpty(getCity()) || TextUtils.isEmpty(getAddress())){
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 是否有省市区地址信息id
     * @return
     */
    public static Boolean getIsLocationId() {
        // All three ids must be nonzero. For example, provinceId 5, cityId 12 and addressId 0 give
        // false.
        if (getProvinceId() == 0 || getCityId() == 0 || getAddressId() == 0){
            return false;
        }
        else {
            return true;
        }
    }

    public static String getLat() {
        return SharedUtil.read("lat", "");
    }

    public static void setLat(String lat) {
        SharedUtil.save("lat", lat);
    }

    public static String getLon() {
        return SharedUtil.read("lon", "");
    }

    public static void setLon(String lon) {
        SharedUtil.save("lon", lon);
    }

    public static String getLastLogin() {
        // The key is "LastLogin" with a capital L. Readers and writers must use this exact
        // spelling, or they will see separate entries.
        return SharedUtil.read("LastLogin", "");
    }

    public static void setLastLogin(String lastLogin) {
        SharedUtil.save("LastLogin", lastLogin);
    }

    /**
     * 获取身份
     * @return
     */
    public static String getRole() {
        return SharedUtil.read("role", "");
    }

    public static void setRole(String role) {
        SharedUtil.save("role", role);
    }

    /**
     * 设置地址信息
     * @param province
     * @param city
     * @param address
     */
    public static void setLocationInfo(String province, String city, String address, String lat, String lon) {
        // Writes the same keys as the single setters but leaves the ids untouched, so
        // getIsLocation can become true while getIsLocationId stays false.
        SharedUtil.save("province", province);
        SharedUtil.save("city", city);
        SharedUtil.save("address", address);
        SharedUtil.save("lat", lat);
        SharedUtil.save("lon", lon);
    }

    /**
     * 登出账号
     */
    public static void logout() {
        // The first-install flag belongs to the install, not to the account, so it outlives the logout.
        boolean isFirstIn = getIsFirstIn();
        // clearAll also removes the flag read above, so that flag is saved first and restored
        // right after.
        SharedUtil.clearAll();
        setIsFirstIn(isFirstIn);
        // Stores -1, the same value getLoginType returns when the key is absent.
        setLoginType(-1);
    }
}
