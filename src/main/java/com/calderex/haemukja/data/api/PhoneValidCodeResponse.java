/*
 * Carries a success flag and result data with a message id, an is_valid flag and an error made of
 * a code and message.
 */
package com.calderex.haemukja.data.api;

public class PhoneValidCodeResponse {
    public boolean success;
    public ResultData result_data;

    public class ResultData {
        public String msg_id;
        public boolean is_valid;
        public ValidCodeError error;
    }

    public class ValidCodeError {
        public int code;
        public String message;
    }
}
