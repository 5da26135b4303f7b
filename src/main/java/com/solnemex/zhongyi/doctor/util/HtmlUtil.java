/*
 * Wraps a server HTML fragment in a full page with a device-width viewport and CSS that caps
 * images at 100% width, keeps their aspect ratio and breaks long words; a null fragment gives an
 * empty body.
 */
package com.solnemex.zhongyi.doctor.util;

public class HtmlUtil {

    /**
     * 把服务器返回的 html 片段包成完整页面，图片按 WebView 宽度缩放
     */
    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html)
                + "</body></html>";
    }
}
