/*
 * Gives every caller in the process the same UUID. It is kept in SharedPreferences, so it also
 * survives restarts.
 */
package com.wellano.ssl.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备唯一标识：第一次生成后保存在本地，之后一直返回同一个 UUID。
 */
public class DeviceUuidFactory {
    private static DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("device_id", Context.MODE_PRIVATE);
        // null means no id has been stored yet. apply() writes in the background, while the
        // in-memory value is used right away.
        String id = prefs.getString("device_uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_uuid", id).apply();
        }
        uuid = UUID.fromString(id);
    }

    /**
     * synchronized ensures one instance even under concurrent first calls; only the first call's
     * context is used.
     */
    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context);
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
