/*
 * Keeps a URL as a base string plus an ordered map of query parameters, filled by parsing a full
 * URL in setBaseUrl or by addParam, and joined back by toString. Keys are lowercased on entry;
 * values are stored and joined exactly as given, with no encoding.
 */
package app.net.ads;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.StringTokenizer;

public class UrlBuilder {
    public StringBuilder baseUrl;
    /**
     * Insertion order is kept; a repeated key stays at its first position but takes the later
     * value.
     */
    public LinkedHashMap<String, String> params = new LinkedHashMap<>();

    @Override
    public String toString() {
        // Throws NullPointerException if setBaseUrl has not run yet, since baseUrl starts null.
        StringBuilder url = new StringBuilder(baseUrl);
        StringBuilder param = new StringBuilder();
        for (String key : params.keySet()) {
            param.append(key)
                    .append("=")
                    .append(params.get(key))
                    .append("&");
        }
        String paramStr;
        if (param.length() > 0) {
            // Drops the trailing '&'; with no parameters neither '?' nor anything else is
            // appended.
            paramStr = param.substring(0, param.length() - 1);
        } else {
            paramStr = param.toString();
        }
        if (!TextUtils.isEmpty(paramStr)) {
            url.append("?").append(paramStr);
        }
        return url.toString();
    }

    public UrlBuilder addParam(String key, String value) {
        if (key != null && value != null) params.put(key.toLowerCase(), value);
        return this;
    }

    public void setBaseUrl(String url) {
        // An empty or null URL leaves the existing parameters in place, unlike the other paths.
        if (TextUtils.isEmpty(url)) {
            baseUrl = new StringBuilder("");
            return;
        }
        params.clear();
        int queryStartIndex = url.indexOf("?");
        if (queryStartIndex == -1) {
            baseUrl = new StringBuilder(url);
            return;
        }
        baseUrl = new StringBuilder(url.substring(0, queryStartIndex));
        String queryStr = url.substring(queryStartIndex + 1);
        StringTokenizer st = new StringTokenizer(queryStr, "&", false);
        while (st.hasMoreElements()) {
            String queryKeyValStr = st.nextToken();
            // Splitting at the first '=' only keeps '=' inside values: "path?A=1&b=x=y&c" gives
            // base "path" with a=1 and b=x=y, and "c" is dropped.
            String[] queryKeyVal = queryKeyValStr.split("=", 2);
            if (queryKeyVal == null || queryKeyVal.length != 2) {
                continue;
            }
            addParam(queryKeyVal[0], queryKeyVal[1]);
        }
    }
}
