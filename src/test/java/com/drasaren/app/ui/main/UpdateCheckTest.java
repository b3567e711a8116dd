/*
 * Tests the update check the main screen runs at start. The test server publishes a version, start
 * waits until the activity's updateAppBean field holds the answer, and versionDialog waits for a
 * dialog with a detail message. A newer version shows the dialog. Confirming with storage
 * permission granted downloads an APK named after the version into the app's external files
 * directory, while a refusal keeps the dialog and writes no file. The @After step republishes
 * 1.0.0 and clears preferences because both outlive a test.
 */
package com.drasaren.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

public class UpdateCheckTest extends ShopTestBase {

    /** Puts a version equal to the app's on top again and forgets the agreement, as other tests expect. */
    @After
    public void current() {
        server.publishVersion("1.0.0", "当前版本");
        SharedPreferenceUtil.clean();
    }

    /** Starts the main screen (agreement accepted) and waits for the update check to be answered. */
    private static MainActivity start() throws Exception {
        // Accepting the agreement first keeps its dialog from being the latest one, and the reset
        // clears dialogs left by earlier starts.
        SharedPreferenceUtil.saveString("isfrist", "true");
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The field is read by reflection; a non-null value means the check has come back, whether
        // or not it found a newer version.
        waitFor("the update check", () -> ReflectionHelpers.getField(main, "updateAppBean") != null);
        return main;
    }

    private static Dialog versionDialog() {
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.detail_message));
        return dialog;
    }

    @Test
    public void newerVersionIsDownloadedAfterConfirmAndPermission() throws Exception {
        server.publishVersion("1.1.0", "1. 新增消息中心");
        MainActivity main = start();
        Dialog dialog = versionDialog();
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("1. 新增消息中心", ((TextView) dialog.findViewById(R.id.detail_message)).getText().toString());
        // Granting both storage permissions up front lets the confirm tap go straight to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.tv_true).performClick();
        waitFor("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The latest dialog is now the progress dialog, which must have reached 100 and been
        // dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        File apk = new File(main.getExternalFilesDir(null), "app-1.1.0.apk");
        // The file is opened as a zip, and its version.txt entry must start with the published
        // version and notes, tying the file to this release.
        try (ZipFile zip = new ZipFile(apk)) {
            String text = new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.startsWith("1.1.0\n1. 新增消息中心\n"));
        }
    }

    @Test
    public void refusedPermissionKeepsTheDialogAndDownloadsNothing() throws Exception {
        server.publishVersion("1.2.0", "1. 修复问题");
        MainActivity main = start();
        Dialog dialog = versionDialog();
        dialog.findViewById(R.id.tv_true).performClick();
        // Without granted permissions, the confirm tap starts the permission request for result;
        // its intent lists the two permissions asked for.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(2, names.length);
        // Sending both back as denied plays the user refusing the request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        waitFor("the refusal", () -> true);
        assertEquals("需要打开文件读写权限", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(new File(main.getExternalFilesDir(null), "app-1.2.0.apk").exists());
    }

    @Test
    public void olderOrEqualVersionShowsNoDialog() throws Exception {
        // The first start sees the version the @After step keeps equal to the app's; the second
        // sees 0.9.9, below it, and neither may show a dialog.
        start();
        assertNull(ShadowDialog.getLatestDialog());
        server.publishVersion("0.9.9", "旧版本");
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
