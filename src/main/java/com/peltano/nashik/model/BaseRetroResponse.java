/*
 * A generic envelope for a response: two flags, a message and a result of type model, each filled
 * by Gson from the key that matches its field name.
 */
package com.peltano.nashik.model;

public class BaseRetroResponse<model> {

    boolean status;
    boolean response;
    private String message;
    private model result;

    public String getMessage() {
        return message;
    }


    public boolean isResponse() {
        return response;
    }

    public boolean isStatus() {
        return status;
    }

    public model getResult() {
        return result;
    }

    }
