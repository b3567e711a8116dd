/*
 * Wraps one private SharedPreferences file named "dlcx", opened once when the class loads, behind
 * fixed string keys. Callers store session values (access and refresh tokens, uid, mobile,
 * password, coordinates, domain), a first-launch flag and an ad-load time, and the generic
 * instance methods keep a Gson-serialized list under the search key. saveString blocks on commit
 * while put and remove queue with apply; both act on the same file, so a later read sees the new
 * value in memory. logout and the two clean methods act on the keys that isFirstInstall and
 * hasAccessToken read.
 */
package com.drasaren.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasaren.app.app.App;

import java.util.ArrayList;

public class SharedPreferenceUtil<T> {
    private final static String QNTOKEN = "QNToken";
    /**
     * Evaluated when the class is first used, so App.getContext() must already return a context by
     * then.
     */
    private static SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("dlcx", Context.MODE_PRIVATE);
    /**
     * Key read by isFirstInstall and carried over by cleanExceptIsFirst.
     */
    public static final String ISOPENAPP = "first_install";
    private static final String LATITUDE = "Latitude";
    private static final String LONGITUDE = "Longitude";
    public static final String MOBILE = "mobile";
    private static final String DEMON = "demon";
    private static final String DLCX = "dlcx";
    private final static String ACCESS_TOKEN = "access_token";
    public final static String REFRESH_TOKEN = "refresh_token";
    private final static String UID = "uid";
    private final static String LOAD_AD = "loadAd";
    public final static String SEARCH_KEY = "search";
    public final static String PAW = "paw";     // 密码
    /**
     * commit writes synchronously before returning, unlike the put overloads, which use apply.
     */
    public static void saveString(String key, String str) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, str);
        editor.commit();
    }

    /**
     * Removes every key, including first_install, so isFirstInstall returns true again afterwards.
     */
    public static void clean() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Both kept values are read before clear, since clear would drop them; a missing uuid is read
     * as an empty string and written back as such. For example, with first_install false and uuid
     * "abc", only those two keys survive.
     */
    public static void cleanExceptIsFirst() {
        boolean isFirst = isFirstInstall();
        String deviceUuid = sharedPreferences.getString("uuid", "");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(ISOPENAPP, isFirst);
        editor.putString("uuid", deviceUuid);
        editor.commit();
    }

    public static String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static void put(String key, String value) {
        // A null key or value is ignored without error, leaving any earlier value in place.
        if(key == null || value == null) { return; }
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Stored as text, so read it back with getString and parse it; getFloat or getLong on this key
     * would throw ClassCastException.
     */
    public static void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public static void put(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public static void put(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * 记录已经启动过
     */
    public static void putFirstInstall() {
        put(ISOPENAPP, false);
    }

    /**
     * 检查是否第一次启动
     */
    public static boolean isFirstInstall() {
        // A missing key means first launch: this stays true until putFirstInstall stores false.
        return getBoolean(ISOPENAPP, true);
    }
    /**
     * save token
     * @param token token
     */
    public static void saveAccessToken(String token){
        // A null or empty token is replaced by the same default that getAccessToken returns for a
        // missing key, so hasAccessToken reports false afterwards.
        if (token==null||token.isEmpty()){
            token="Basic bW9iaWxlOjEyMzQ1Ng==";
        }
        saveString(ACCESS_TOKEN, token);
    }
    /**
     * save qn token
     * @param token token
     */
    public static void saveQNToken(String token){
        saveString(QNTOKEN, token);
    }
    public static String getQNToken() {
        return sharedPreferences.getString(QNTOKEN, null);
    }
    /**
     * save domain
     * @param domain domain
     */
    public static void saveDomain(String domain){
        saveString(DEMON, domain);
    }
    public static String getDomain() {
        return sharedPreferences.getString(DEMON, null);
    }
    /**
     * save 纬度
     * @param latitude latitude
     */
    public static void saveLatitude(String latitude){
        saveString(LATITUDE, latitude);
    }
    public static String getLatitude() {
        return sharedPreferences.getString(LATITUDE, null);
    }
    /**
     * save 经度
     * @param longitude longitude
     */
    public static void saveLongitude(String longitude){
        saveString(LONGITUDE, longitude);
    }
    public static String getLongitude() {
        return sharedPreferences.getString(LONGITUDE, null);
    }
    /**
     * save mobile
     * @param mobile mobile
     */
    public static void saveMobile(String mobile){
        saveString(MOBILE, mobile);
    }
    public static String getMobile() {
        return sharedPreferences.getString(MOBILE, null);
    }
    /**
     * save 密码
     * @param password password
     */
    public static void savePassWord(String password){
        saveString(PAW, password);
    }
    public static String getPassWord() {
        return sharedPreferences.getString(PAW, null);
    }
    /**
     * get token
     */
    public static String getAccessToken() {
        // hasAccessToken treats any value of 26 characters or fewer, this default included, as no
        // saved token.
        return sharedPreferences.getString(ACCESS_TOKEN, "Basic bW9iaWxlOjEyMzQ1Ng==");
    }
    /**
     * get refresh token
     */
    public static String getrefreshToken(){
        // Returns null when no refresh token was saved.
        return SharedPreferenceUtil.getString(REFRESH_TOKEN);
    }

    /**
     * save refresh token
     * @param refreshToken token
     */
    public static void saveRefreshToken(String refreshToken){
        saveString(REFRESH_TOKEN, refreshToken);
    }

    /**
     * 是否保存过token
     */
    public static boolean hasAccessToken() {
        // the default token is 26 characters long
        return getAccessToken().length() > 26;
    }

    public static void saveUid(String user_id) {
        saveString(UID, user_id);
    }

    public static String getUid() {
        return getString(UID);
    }

    public static void saveLoadAdTime(long millisecond) {
        put(LOAD_AD, millisecond);
    }

    public static long getLoadAdTime() {
        // 0 means no load time has been recorded yet.
        return getLong(LOAD_AD, 0);
    }

    public void saveSearchResult(ArrayList<T> list) {
        // A null list is ignored and the earlier saved list is kept.
        if(null == list) { return; }
        saveString(SharedPreferenceUtil.SEARCH_KEY, new Gson().toJson(list));
    }

    public ArrayList<T> getSearchResult(Class<T> clazz) {
        ArrayList<T> listModels = new ArrayList<>();
        String string = getString(SharedPreferenceUtil.SEARCH_KEY);
        // With nothing saved, the caller gets an empty list rather than null.
        if(null == string) { return listModels; }
        // TypeToken.getParameterized builds the ArrayList<clazz> type, so Gson creates clazz
        // instances instead of generic maps; the result replaces the empty list.
        listModels = new Gson().fromJson(string, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return listModels;
    }

    public static void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public static void logout() {
        // Only the access token and password are removed; refresh token, uid and mobile stay, and
        // getAccessToken falls back to its default, so hasAccessToken becomes false.
        remove(ACCESS_TOKEN);
        remove(PAW);
    }
}
