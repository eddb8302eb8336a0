// Stand-in for com.ibm.as400.access (see README): a system is a local folder, <as400.root>/<NAME>.
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;

/**
 * A system backed by the folder {@code <as400.root>/<NAME>} (as400.root defaults to
 * stubs/systems); its IFS root "/" is that folder. A system whose folder is missing cannot be
 * reached. Sign-on accepts any user and password.
 */
public class AS400 {
    public static final int FILE = 2;

    /** The release the stand-in reports: V5R1M0. */
    private static final int VRM = (5 << 16) | (1 << 8);

    private String systemName;

    public AS400() {
        this("");
    }

    public AS400(String systemName) {
        this.systemName = systemName == null ? "" : systemName.trim();
    }

    public AS400(String systemName, String userId) {
        this(systemName);
    }

    public AS400(String systemName, String userId, String password) {
        this(systemName);
    }

    public String getSystemName() {
        return systemName;
    }

    public void connectService(int service) throws IOException {
        folder();
    }

    public void disconnectService(int service) {
    }

    public int getVRM() throws IOException {
        folder();
        return VRM;
    }

    /** The system's folder; fails as an unreachable host does when it is missing. */
    File folder() throws IOException {
        File folder = new File(System.getProperty("as400.root", "stubs/systems"), systemName.toUpperCase());
        if (systemName.length() == 0 || !folder.isDirectory())
            throw new IOException("System " + systemName + " cannot be reached.");
        return folder;
    }

    /** The local file of an IFS path of this system. */
    File file(String path) throws IOException {
        return new File(folder(), path);
    }
}
