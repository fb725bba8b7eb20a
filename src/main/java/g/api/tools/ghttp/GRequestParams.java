package g.api.tools.ghttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Headers, form fields (in the order added; a key may repeat) and an optional raw JSON body. For
 * sendFile a field whose value is an existing file's path goes as a file part, and a "file#"
 * prefix on its key is dropped from the part name.
 */
public class GRequestParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> bodyParameters = new ArrayList<>();
    private String jsonBody;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBodyParameter(String key, String value) {
        bodyParameters.add(new String[]{key, value});
    }

    /**
     * Each entry is {key, value}.
     */
    public List<String[]> getBodyParameters() {
        return bodyParameters;
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
    }

    public String getJsonBody() {
        return jsonBody;
    }
}
