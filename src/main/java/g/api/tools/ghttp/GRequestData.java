package g.api.tools.ghttp;

/**
 * One request: method code (0 GET, 1 POST, 2 PUT, 3 DELETE; POST when not given), url and params.
 */
public class GRequestData {
    private int method = 1;
    private String url;
    private GRequestParams params;

    public GRequestData(String url, GRequestParams params) {
        this.url = url;
        this.params = params;
    }

    public GRequestData(int method, String url, GRequestParams params) {
        this(url, params);
        this.method = method;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public GRequestParams getParams() {
        return params;
    }
}
