package com.ibm.ivj.et400.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved list of AS/400 servers: a plain text file in the user's home folder, one server a
 * line written "NAME #description". Each read goes to the file again, so that a list saved by
 * another instance is seen.
 *
 * @see com.ibm.ivj.et400.util.AS400ServerListGUI
 */
public class AS400ServerList {
	private final File file = new File(System.getProperty("user.home"), "as400servers.txt");

	public AS400ServerList() {
		super();
	}

	/** The saved lines; no file yet is an empty list. */
	private List<String> read() {
		try {
			return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage(), e);
		}
	}

	public int getALLServerListCount() {
		return getServerListCount();
	}

	public void getALLServerList(String[] names, String[] descs) {
		getServerList(names, descs);
	}

	public int getServerListCount() {
		return read().size();
	}

	/**
	 * Fills the arrays with the names and descriptions, in the saved order, as far as they reach.
	 */
	public void getServerList(String[] names, String[] descs) {
		List<String> lines = read();
		for (int i = 0; i < lines.size() && i < names.length && i < descs.length; i++) {
			String line = lines.get(i);
			int mark = line.indexOf('#');
			names[i] = (mark < 0 ? line : line.substring(0, mark)).trim();
			descs[i] = mark < 0 ? "" : line.substring(mark + 1).trim();
		}
	}

	/**
	 * Replaces the saved list with the given entries, one a line: "NAME #description".
	 */
	public void setServerList(String[] entries) throws IOException {
		Files.write(file.toPath(), Arrays.asList(entries), StandardCharsets.UTF_8);
	}
}
