package g.api.app.permission;

/**
 * Builder: set requestCode and permissions first, then call send() last.
 */
public interface Permission {
    /**
     * Set the request id.
     *
     * @param requestCode request id.
     */
    Permission requestCode(int requestCode);

    /**
     * 需要的权限
     *
     * @param permissions permisson
     */
    Permission permission(String... permissions);


    /**
     * send request
     */
    void send();
}
