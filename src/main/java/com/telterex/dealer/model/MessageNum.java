/*
 * Holds a single int count, which reads 0 both when it is set to 0 and when it is never set.
 */
package com.telterex.dealer.model;

public class MessageNum {

    private int message_num;

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }
}
