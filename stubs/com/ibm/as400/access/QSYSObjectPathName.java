// Stand-in for com.ibm.as400.access (see README): the IFS path of a library object.
package com.ibm.as400.access;

/** The path of object OBJ of type TYPE in library LIB: /QSYS.LIB/LIB.LIB/OBJ.TYPE (QSYS's own objects sit in /QSYS.LIB). */
public class QSYSObjectPathName {
    private String path;

    public QSYSObjectPathName(String library, String object, String type) {
        path = "/QSYS.LIB/" + (library.equals("QSYS") ? "" : library + ".LIB/") + object + "." + type;
    }

    public String getPath() {
        return path;
    }
}
