// Stand-in for com.ibm.as400.access (see README): a file or folder of a system's IFS.
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** A path in a system's integrated file system, that is, below the system's folder. */
public class IFSFile {
    private AS400 system;
    private String path;

    public IFSFile(AS400 system, String path) {
        this.system = system;
        this.path = path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() throws IOException {
        return system.file(path).exists();
    }

    public boolean isDirectory() throws IOException {
        return system.file(path).isDirectory();
    }

    public String[] list(IFSFileFilter filter) throws IOException {
        return list(filter, "*");
    }

    /** The names of the children that match the pattern and that the filter accepts, by name; null when this is no folder. */
    public String[] list(IFSFileFilter filter, String pattern) throws IOException {
        String[] names = system.file(path).list();
        if (names == null)
            return null;
        Arrays.sort(names);
        List<String> listed = new ArrayList<>();
        for (String name : names)
            if (matches(pattern, name) && filter.accept(new IFSFile(system, (path.endsWith("/") ? path : path + "/") + name)))
                listed.add(name);
        return listed.toArray(new String[0]);
    }

    /** Whether the name matches the pattern, where * stands for any run of characters. */
    static boolean matches(String pattern, String name) {
        return name.matches(String.join(".*", Arrays.stream(pattern.split("\\*", -1)).map(Pattern::quote).toArray(String[]::new)));
    }
}
