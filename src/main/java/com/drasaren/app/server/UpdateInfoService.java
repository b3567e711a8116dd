/*
 * Declares an Android Service with no behaviour of its own; onBind returns null, so clients cannot
 * bind to it.
 */
package com.drasaren.app.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 版本更新服务（MainActivity只持有该类型的字段，未启动）
 */
public class UpdateInfoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
