/*
 * Wraps one nested object whose only field is a payInfo string. Reaching the string takes
 * getSign_code().getPayInfo(), which fails if sign_code is null.
 */
package com.telterex.dealer.model;

public class PaymentCode {

    private SignCodeBean sign_code;

    public SignCodeBean getSign_code() {
        return sign_code;
    }

    public void setSign_code(SignCodeBean sign_code) {
        this.sign_code = sign_code;
    }

    public static class SignCodeBean {

        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }
    }
}
