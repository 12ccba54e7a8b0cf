/*
 * Plain bean for the response envelope, filled by Jackson through the no-argument constructor and
 * the setters.
 */
package br.com.miretec.webservice.response;

import java.util.Map;

/**
 * The envelope of every web service answer: code "00" is success, message is shown on failure and
 * data holds the payload keys.
 */
public class JSONResponse {

    private String code;
    private String message;
    /**
     * Null when the answer has no data; JSONUtils.getDataKey then gives null and getDataListKey
     * gives an empty list.
     */
    private Map<String, Object> data;

    public JSONResponse() {
    }

    /**
     * Sets only code and message; data stays null.
     */
    public JSONResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
