package com.drasaren.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class StartActivityHelper {
    public final static String INT_KEY = "push_for_int";
    public final static String INT_KEY_TWO = "push_for_int_two";
    public final static String STRING_KEY = "push_for_string";
    public final static String STRING_KEY_TWO = "push_for_string_two";
    public final static String BOOLEAN_KEY = "push_for_boolean";
    public final static String LONG_KEY = "push_for_long";
    public final static String PARCELABLE_KEY = "push_for_parcelable";

    public final static String PARCELABLE_ARRAY_KEY = "push_for_parcelable_array";

    public final static String SERIALIZABLE_KEY = "push_for_Serializable";

    /**
     * 页面跳转
     *
     * @param mContext mContext
     * @param cls      cls
     */
    public static void pushActivity(Context mContext, Class<?> cls) {
        pushActivity(mContext, cls, null);
    }

    /**
     * 页面跳转携带int参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForInt(Context mContext, Class<?> cls, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(INT_KEY, value);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带int参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForTwoInt(Context mContext, Class<?> cls, int value, int valueTwo) {
        Bundle bundle = new Bundle();
        bundle.putInt(INT_KEY, value);
        bundle.putInt(INT_KEY_TWO, valueTwo);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带String参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForString(Context mContext, Class<?> cls, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(STRING_KEY, value);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带String参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForTwoString(Context mContext, Class<?> cls, String value, String valueTwo) {
        Bundle bundle = new Bundle();
        bundle.putString(STRING_KEY, value);
        bundle.putString(STRING_KEY_TWO, valueTwo);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带Boolean参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForBoolean(Context mContext, Class<?> cls, Boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BOOLEAN_KEY, value);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带long参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForLong(Context mContext, Class<?> cls, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong(LONG_KEY, value);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带 Serializable 参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForSerializable(Context mContext, Class<?> cls, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SERIALIZABLE_KEY, value);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带 Parcelable 参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param value    value
     */
    public static void pushActivityForParcelable(Context mContext, Class<?> cls, Parcelable value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARCELABLE_KEY, value);
        pushActivity(mContext, cls, bundle);
    }

    /**
     * 页面跳转携带 Parcelable 参数
     *
     * @param mContext mContext
     * @param cls      cls
     * @param valueArr value
     */
    public static void pushActivityForParcelableArray(Context mContext, Class<?> cls, ArrayList<? extends Parcelable> valueArr) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PARCELABLE_ARRAY_KEY, valueArr);
        pushActivity(mContext, cls, bundle);
    }



    /**
     * 页面跳转携带数据
     *
     * @param mContext context
     * @param cls      cls
     * @param bundle   bundle
     */
    public static void pushActivity(Context mContext, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * 页面跳转回调
     *
     * @param activity    activity
     * @param cls         cls
     * @param requestCode requestCode
     */
    public static void pushActivityForResult(AppCompatActivity activity, Class<?> cls, int requestCode) {
        pushActivityForResult(activity, cls, requestCode, null);
    }

    /**
     * 页面跳转回调携带数据
     *
     * @param activity    activity
     * @param cls         cls
     * @param requestCode requestCode
     * @param bundle      bundle
     */
    public static void pushActivityForResult(AppCompatActivity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * finish activity
     *
     * @param mActivity activity
     */
    public static void finish(AppCompatActivity mActivity) {
        mActivity.finish();
    }

    public static int getInt(Intent intent, int defValue) {
        return intent.getIntExtra(INT_KEY, defValue);
    }

    public static String getString(Intent intent) {
        return intent.getStringExtra(STRING_KEY);
    }

    public static boolean getBoolean(Intent intent) {
        return intent.getBooleanExtra(BOOLEAN_KEY, false);
    }
    public static boolean getBoolean(Intent intent, boolean defValue) {
        return intent.getBooleanExtra(BOOLEAN_KEY, defValue);
    }
    public static long getLong(Intent intent) {
        return intent.getLongExtra(LONG_KEY, 0);
    }

    public static <T extends Parcelable> T getParcelable(Intent intent) {
        return intent.getParcelableExtra(PARCELABLE_KEY);
    }
    public static <T extends Parcelable> ArrayList<T> getParcelableArray(Intent intent) {
        return intent.getParcelableArrayListExtra(PARCELABLE_ARRAY_KEY);
    }

    public static Serializable getSerializable(Intent intent){
       return  intent.getSerializableExtra(SERIALIZABLE_KEY);
    }
}
