// Stand-in for com.ibm.as400.access (see README): a message a program call returns.
package com.ibm.as400.access;

/** A message of a program call. */
public class AS400Message {
    private String text;

    AS400Message(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
