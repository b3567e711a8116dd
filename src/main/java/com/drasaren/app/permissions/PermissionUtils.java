/*
 * Offers two ways to ask for runtime permissions. requestExternalStorage hands the storage read
 * and write permissions, with a RequestPermission callback, to RxPermissions. requestPermissions
 * shows the system prompt directly, and its answer arrives in the activity's
 * onRequestPermissionsResult under the given requestCode.
 */
package com.drasaren.app.permissions;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * 权限申请工具
 */
public class PermissionUtils {

    /**
     * 申请读写存储权限
     */
    public static void requestExternalStorage(RxPermissions rxPermissions, RequestPermission requestPermission) {
        rxPermissions.request(requestPermission,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 直接弹出系统权限申请
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Callback that separates the all-granted case from the case where any permission was denied.
     */
    public interface RequestPermission {
        /**
         * 权限全部授予
         */
        void onSuccess();

        /**
         * 有权限被拒绝
         *
         * @param mPermissionList       申请的权限
         * @param mPermissionListDenied 被拒绝的权限
         */
        void onFailure(List<String> mPermissionList, List<String> mPermissionListDenied);
    }
}
