// Stand-in for com.ibm.as400.access (see README): thrown for a missing object.
package com.ibm.as400.access;

/** The object named does not exist on the system. */
public class ObjectDoesNotExistException extends Exception {
    public ObjectDoesNotExistException(String message) {
        super(message);
    }
}
