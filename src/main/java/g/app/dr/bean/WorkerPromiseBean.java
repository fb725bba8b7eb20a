package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The service promises shown to the customer, in result.promises.
 */
public class WorkerPromiseBean extends BaseBean {

    public Result result;

    public static class Result implements Serializable {

        public List<Promises> promises;

    }

    public static class Promises implements Serializable {

        public String title;
        public String description;

    }
}
