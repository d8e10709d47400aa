/*
 * Response envelope with a success flag, message and payload. ok() returns a raw result with state
 * true; message and value each set a field and return the same instance for chaining.
 */
package com.branovik.base.model;

public class CommonResult<T> {

    private boolean state;
    private String message;
    private T value;

    @SuppressWarnings("rawtypes")
    public static CommonResult ok() {
        CommonResult result = new CommonResult();
        result.state = true;
        return result;
    }

    public CommonResult<T> message(String message) {
        this.message = message;
        return this;
    }

    public CommonResult<T> value(T value) {
        this.value = value;
        return this;
    }

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getValue() {
        return value;
    }
}
