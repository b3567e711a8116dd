/*
 * Requests Android runtime permissions for a FragmentActivity and reports the outcome to a
 * PermissionUtils.RequestPermission callback. request first drops the permissions that are already
 * granted. If none remain, it calls onSuccess at once. Otherwise it registers a one-shot
 * RequestMultiplePermissions launcher under a fresh key, launches it with the missing permissions,
 * and unregisters it when the result arrives. The result handler checks every requested permission
 * again, so a permission that was granted in the meantime also counts.
 */
package com.drasaren.app.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通过Activity申请运行时权限：已授权直接成功，否则经Activity的ActivityResultRegistry发起申请，
 * 结果由Activity的onRequestPermissionsResult分发回来
 */
public class RxPermissions {

    /**
     * Counter shared by all instances that gives each registration a distinct key, such as
     * "permissions_0" and then "permissions_1", so two pending requests do not share a key.
     */
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限，全部授权回调onSuccess，否则回调onFailure(申请的权限, 被拒绝的权限)
     */
    public void request(final PermissionUtils.RequestPermission callback, final String... permissions) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            callback.onSuccess();
            return;
        }
        // One-element list that holds the launcher so the callback, which is created before
        // register returns, can reach it later to unregister.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(mActivity.getActivityResultRegistry().register("permissions_" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Unregistering first releases the key, because each call to request
                        // registers a new launcher.
                        launcher.get(0).unregister();
                        List<String> denied = new ArrayList<>();
                        for (String permission : permissions) {
                            // A permission counts as denied only if it is neither granted now nor
                            // marked true in the result. Permissions granted before the request
                            // are absent from the result but pass the isGranted check.
                            if (!isGranted(permission) && !Boolean.TRUE.equals(result.get(permission))) {
                                denied.add(permission);
                            }
                        }
                        if (denied.isEmpty()) {
                            callback.onSuccess();
                        } else {
                            // The first list holds every requested permission, not just the ones
                            // that were launched.
                            callback.onFailure(new ArrayList<>(Arrays.asList(permissions)), denied);
                        }
                    }
                }));
        // Only the permissions that are not yet granted are shown to the user.
        launcher.get(0).launch(notGranted.toArray(new String[0]));
    }
}
