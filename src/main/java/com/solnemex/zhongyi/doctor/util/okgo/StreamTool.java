/*
 * Reads an input stream to its end, closes it even if a read fails, and decodes the bytes as
 * UTF-8.
 */
package com.solnemex.zhongyi.doctor.util.okgo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTool {

    /**
     * 读完输入流并按 UTF-8 转成字符串
     */
    public static String decodeStream(InputStream in) throws IOException {
        // All bytes are collected before decoding, so a multi-byte character that is split across
        // two 4 KB reads still decodes correctly.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}
