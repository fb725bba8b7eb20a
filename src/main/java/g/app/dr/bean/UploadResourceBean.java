/*
 * Lists uploaded resources from the reply, each with an id, path, type and url.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class UploadResourceBean extends BaseBean {

    public List<Result> result;

    public static class Result implements Serializable {

        public int id;
        public String path;
        public String type;
        public String url;
    }
}
