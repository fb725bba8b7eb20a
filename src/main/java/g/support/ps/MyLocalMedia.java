package g.support.ps;

/**
 * An uploaded image: fullUrl is shown, url (the path relative to the CDN host) is what gets saved.
 */
public class MyLocalMedia {
    public String fullUrl;
    public String url;

    public MyLocalMedia(String fullUrl, String url) {
        this.fullUrl = fullUrl;
        this.url = url;
    }
}
