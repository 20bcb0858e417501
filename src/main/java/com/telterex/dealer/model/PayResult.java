/*
 * Parses a semicolon-separated answer string once, in the constructor, into a status and a result
 * value, then exposes both through read-only getters.
 */
package com.telterex.dealer.model;

import android.text.TextUtils;

/**
 * The answer of the Alipay SDK, a string of the form
 * {@code resultStatus={9000};memo={...};result={...}}, split into its parts.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // On null or empty input both fields stay null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // resultStatus is tested before result because "resultStatus" also starts with "result";
        // swapping the branches would store the status in result. A later part with the same key
        // overwrites an earlier one, and other parts such as memo are skipped.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /**
     * Returns the text between the first "key={" and the last "}" of one part. For
     * "resultStatus={9000}", the start is 0 + 14 and the end is 18, giving "9000". A part that
     * starts with the key but lacks "={" or "}" makes substring throw.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
