package com.eltalio.app.mtakeout.utils;

/**
 * Makes an HTML fragment from the server fit a phone-wide WebView: the fragment goes into a page
 * whose images and tables are no wider than the screen.
 */
public class HtmlUtil {

    public static String getNewContent(String content) {
        // The content is inserted as it is, without escaping.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img,table{max-width:100%;height:auto}body{margin:8px;word-wrap:break-word}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
