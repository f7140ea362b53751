// Stand-in for the inuker BluetoothKit library (not served by Maven Central): hex text <-> bytes.
package com.inuker.bluetooth.library.utils;

public class ByteUtils {
    /** "0A1b" -> {0x0A, 0x1B}; null or empty gives no bytes. */
    public static byte[] stringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** {0x0A, 0x1B} -> "0A1B" (upper case). */
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
