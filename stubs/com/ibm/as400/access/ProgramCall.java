// Stand-in for com.ibm.as400.access (see README): calls a program of the stand-in system.
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program only if its object exists in the system's folder, and computes its output from
 * the folder: QVDEOBJL (object list), QUSRJOBI format JOBI0700 (library list of the job) and
 * VAJAVALIB (parts of the library list). Any other program is not served: run() returns false
 * with a message. The job's library list is the file librarylist.txt in the system's folder, one
 * line a part: "system", "product", "current" or "user", then the library names.
 */
public class ProgramCall {
    /** The size of a QVDEOBJL list entry, and where its list data starts in the receiver. */
    private static final int ENTRY = 101, LIST = 140;

    private AS400 system;
    private String program;
    private ProgramParameter[] parameters;
    private AS400Message[] messages = new AS400Message[0];

    public ProgramCall(AS400 system) {
        this.system = system;
    }

    public void setProgram(String program, ProgramParameter[] parameters) {
        this.program = program;
        this.parameters = parameters;
    }

    public String getProgram() {
        return program;
    }

    public AS400Message[] getMessageList() {
        return messages;
    }

    public boolean run() throws IOException, ObjectDoesNotExistException {
        messages = new AS400Message[0];
        File object = system.file(program);
        if (!object.isFile())
            throw new ObjectDoesNotExistException("Program " + program + " does not exist.");
        // Each parameter's output starts as its input.
        for (ProgramParameter parameter : parameters)
            parameter.setOutputData(Arrays.copyOf(parameter.input(), parameter.outputLength()));
        switch (object.getName()) {
        case "QVDEOBJL.PGM":
            return listObjects();
        case "QUSRJOBI.PGM":
            return jobInformation();
        case "VAJAVALIB.PGM":
            return libraryListParts();
        default:
            return fail("The stand-in does not serve program " + program + ".");
        }
    }

    private boolean fail(String message) {
        messages = new AS400Message[] { new AS400Message(message) };
        return false;
    }

    private String text(int parameter, int offset, int length) {
        return (String) new AS400Text(length, 65535, system).toObject(parameters[parameter].input(), offset);
    }

    private static void putBin4(byte[] data, int offset, int value) {
        System.arraycopy(new AS400Bin4().toBytes(value), 0, data, offset, 4);
    }

    /**
     * QVDEOBJL: the objects (name or *ALL, * as a wildcard) of a type (*ALL or * for all) in a
     * library (QSYS for the libraries). Entries of 101 bytes: name at 0, external attribute at
     * 31, user-defined attribute at 91, as many as fit in the receiver.
     */
    private boolean listObjects() throws IOException {
        String name = text(2, 0, 10).trim(), library = text(2, 10, 10).trim(), type = text(3, 0, 10).trim();
        File folder = system.file(library.equals("QSYS") ? "/QSYS.LIB" : "/QSYS.LIB/" + library + ".LIB");
        if (!folder.isDirectory())
            return fail("Library " + library + " not found.");
        byte[] receiver = parameters[5].getOutputData();
        int fits = (Math.min((Integer) new AS400Bin4().toObject(parameters[5].input(), 0) + LIST, receiver.length) - LIST) / ENTRY;
        AS400Text entry = new AS400Text(ENTRY, 65535, system);
        String[] children = folder.list();
        Arrays.sort(children);
        int available = 0;
        for (String child : children) {
            int dot = child.lastIndexOf('.');
            if (dot < 0 || !(name.equals("*ALL") || IFSFile.matches(name, child.substring(0, dot)))
                    || !(type.equals("*ALL") || type.equals("*") || type.equals("*" + child.substring(dot + 1))))
                continue;
            if (available < fits) {
                String[] attributes = attributes(new File(folder, child));
                String text = String.format("%-31s%-60s%s", child.substring(0, dot), attributes[0], attributes[1]);
                System.arraycopy(entry.toBytes(text), 0, receiver, LIST + available * ENTRY, ENTRY);
            }
            available++;
        }
        putBin4(receiver, 124, LIST);
        putBin4(receiver, 128, Math.min(available, fits) * ENTRY);
        putBin4(receiver, 132, available);
        putBin4(receiver, 136, ENTRY);
        return true;
    }

    /** The external and user-defined attributes of an object: its line "ATTRIBUTE ext [user]". */
    private static String[] attributes(File object) throws IOException {
        if (object.isFile())
            for (String line : Files.readAllLines(object.toPath(), StandardCharsets.ISO_8859_1)) {
                String[] words = line.trim().split("\\s+");
                if (words[0].equals("ATTRIBUTE") && words.length > 1)
                    return new String[] { words[1], words.length > 2 ? words[2] : "" };
            }
        return new String[] { "", "" };
    }

    /** The job's library list: system, product, current and user libraries. */
    private List<List<String>> libraryList() throws IOException {
        List<String> kinds = List.of("system", "product", "current", "user");
        List<List<String>> parts = new ArrayList<>();
        for (int i = 0; i < kinds.size(); i++)
            parts.add(new ArrayList<>());
        File file = system.file("/librarylist.txt");
        if (file.isFile())
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1)) {
                List<String> words = Arrays.asList(line.trim().split("\\s+"));
                if (kinds.contains(words.get(0)))
                    parts.get(kinds.indexOf(words.get(0))).addAll(words.subList(1, words.size()));
            }
        return parts;
    }

    /**
     * QUSRJOBI format JOBI0700: bytes returned and available, job fields to 63, the counts of
     * system, product, current and user libraries at 64 to 76, then each library in 11 bytes.
     */
    private boolean jobInformation() throws IOException {
        if (!text(2, 0, 8).equals("JOBI0700"))
            return fail("The stand-in serves QUSRJOBI format JOBI0700 only.");
        List<List<String>> parts = libraryList();
        AS400Text slot = new AS400Text(11, 65535, system);
        byte[] info = new AS400Text(80, 65535, system).toBytes("");
        for (int i = 0; i < parts.size(); i++) {
            putBin4(info, 64 + 4 * i, parts.get(i).size());
            for (String library : parts.get(i))
                info = concat(info, slot.toBytes(library));
        }
        putBin4(info, 4, info.length);
        byte[] receiver = parameters[0].getOutputData();
        int returned = Math.min(info.length, Math.min((Integer) new AS400Bin4().toObject(parameters[1].input(), 0), receiver.length));
        putBin4(info, 0, returned);
        System.arraycopy(info, 0, receiver, 0, returned);
        return true;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * VAJAVALIB: each parameter's input chooses a part of the library list, "1" the current
     * library and "2" the user libraries; its output holds them in 11-byte slots, blank after the
     * last one.
     */
    private boolean libraryListParts() throws IOException {
        List<List<String>> parts = libraryList();
        AS400Text slot = new AS400Text(11, 65535, system);
        for (int p = 0; p < parameters.length; p++) {
            byte[] output = parameters[p].getOutputData();
            Arrays.fill(output, (byte) ' ');
            int part = "12".indexOf(text(p, 0, 1));
            List<String> libraries = part < 0 ? List.of() : parts.get(part + 2);
            for (int i = 0; i < libraries.size() && 11 * (i + 1) <= output.length; i++)
                System.arraycopy(slot.toBytes(libraries.get(i)), 0, output, 11 * i, 11);
        }
        return true;
    }
}
