// Stand-in for the inuker BluetoothKit library (not served by Maven Central): a simulated radio whose nearby
// peripherals are the doors of the server stand-in's seed (/server/seed.json). Each door shows its mac; once the
// whole key (zero padding after it ignored) has arrived on its write characteristic it notifies callback_success
// on its notify characteristic, anything else gets the inverted bytes. Callbacks come later on the main looper.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the library's client, which also has stopSearch, disconnect, read and writeNoRsp among
 * others, this stub offers only search, connect, write, notify and unnotify. As a result, a door
 * stays connected once connected, and a search always runs for its full length.
 */
public class BluetoothClient {
    private static final int SUCCESS = 0;
    private static final int FAILED = -1;

    private final Handler handler;
    /** Doors by mac without colons, upper case. */
    private final Map<String, Door> doors = new LinkedHashMap<>();

    /** One simulated door lock. */
    private static class Door {
        String name;
        String mac;
        UUID service;
        UUID write;
        UUID notify;
        byte[] key;
        byte[] success;
        boolean connected;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        BleNotifyResponse listener;
    }

    public BluetoothClient(Context context) {
        handler = new Handler(context.getMainLooper());
        JsonObject seed = new Gson().fromJson(new InputStreamReader(
                BluetoothClient.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement village : seed.getAsJsonArray("villages")) {
            for (JsonElement e : village.getAsJsonObject().getAsJsonArray("doors")) {
                JsonObject o = e.getAsJsonObject();
                Door d = new Door();
                d.name = o.get("ssid").getAsString();
                d.mac = o.get("mac").getAsString().toUpperCase();
                d.service = UUID.fromString(o.get("serviceUUID").getAsString());
                d.write = UUID.fromString(o.get("writeUUID").getAsString());
                d.notify = UUID.fromString(o.get("notifyUUID").getAsString());
                d.key = ByteUtils.stringToBytes(o.get("key_content").getAsString());
                d.success = ByteUtils.stringToBytes(o.get("callback_success").getAsString());
                doors.put(d.mac, d);
            }
        }
    }

    private Door door(String mac) {
        return mac == null ? null : doors.get(mac.replace(":", "").toUpperCase());
    }

    /** Every door is in range: each BLE phase reports all of them, a classic phase none. */
    public void search(SearchRequest request, final SearchResponse response) {
        handler.post(response::onSearchStarted);
        long at = 0;
        for (SearchRequest.Task task : request.getTasks()) {
            if (task.ble) {
                int i = 0;
                for (Door d : doors.values()) {
                    final SearchResult result = new SearchResult(d.name, d.mac.replaceAll("(..)(?!$)", "$1:"), -50 - 5 * i);
                    handler.postDelayed(() -> response.onDeviceFounded(result), at + 100L * ++i);
                }
            }
            at += task.duration;
        }
        handler.postDelayed(response::onSearchStopped, at);
    }

    /** A known mac connects; an unknown one fails once every attempt has timed out. */
    public void connect(String mac, BleConnectOptions options, final BleConnectResponse response) {
        final Door d = door(mac);
        if (d == null) {
            handler.postDelayed(() -> response.onResponse(FAILED, null),
                    (long) options.getConnectTimeout() * (options.getConnectRetry() + 1));
            return;
        }
        handler.postDelayed(() -> {
            d.connected = true;
            d.received.reset();
            d.listener = null; // a new connection starts without subscriptions
            response.onResponse(SUCCESS, new BleGattProfile());
        }, 300);
    }

    public void write(String mac, UUID service, UUID character, final byte[] value, final BleWriteResponse response) {
        final Door d = door(mac);
        final boolean ok = d != null && d.connected && d.service.equals(service) && d.write.equals(character);
        final byte[] packet = value.clone();
        handler.postDelayed(() -> {
            if (ok) {
                receive(d, packet);
            }
            response.onResponse(ok ? SUCCESS : FAILED);
        }, 20);
    }

    /** The lock's reply once the key is complete (or wrong), sent to the notify subscriber if any. */
    private void receive(final Door d, byte[] packet) {
        d.received.write(packet, 0, packet.length);
        byte[] got = d.received.toByteArray();
        int n = Math.min(got.length, d.key.length);
        boolean matches = Arrays.equals(Arrays.copyOf(got, n), Arrays.copyOf(d.key, n));
        if (matches && got.length < d.key.length) {
            return; // more packets to come
        }
        for (int i = d.key.length; i < got.length; i++) {
            matches &= got[i] == 0;
        }
        d.received.reset();
        final byte[] reply = d.success.clone();
        if (!matches) {
            for (int i = 0; i < reply.length; i++) {
                reply[i] = (byte) ~reply[i];
            }
        }
        final BleNotifyResponse listener = d.listener;
        if (listener != null) {
            handler.postDelayed(() -> listener.onNotify(d.service, d.notify, reply), 50);
        }
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        Door d = door(mac);
        final boolean ok = d != null && d.connected && d.service.equals(service) && d.notify.equals(character);
        if (ok) {
            d.listener = response;
        }
        handler.postDelayed(() -> response.onResponse(ok ? SUCCESS : FAILED), 20);
    }

    public void unnotify(String mac, UUID service, UUID character, final BleUnnotifyResponse response) {
        Door d = door(mac);
        final boolean ok = d != null && d.listener != null && d.service.equals(service) && d.notify.equals(character);
        if (ok) {
            d.listener = null;
        }
        handler.postDelayed(() -> response.onResponse(ok ? SUCCESS : FAILED), 20);
    }
}
