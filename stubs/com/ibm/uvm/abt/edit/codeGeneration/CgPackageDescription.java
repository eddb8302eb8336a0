// Stand-in for the host IDE's code generator (see CgClassDescription): the packages of the
// workspace are the folders on the class path and in codegen.dir.
package com.ibm.uvm.abt.edit.codeGeneration;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.lang.model.SourceVersion;
import javax.swing.JOptionPane;

public class CgPackageDescription {

	/** The folder that generated classes are written and compiled into (codegen.dir). */
	static File codegenDir() {
		return new File(System.getProperty("codegen.dir", "generated"));
	}

	/** The class folders: codegen.dir, the class path's folders, and the folder this was loaded from. */
	static Iterable<File> classFolders() {
		Map<String, File> folders = new LinkedHashMap<>();
		add(folders, codegenDir());
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
			add(folders, new File(entry));
		add(folders, CgClassDescription.location(CgPackageDescription.class));
		return folders.values();
	}

	private static void add(Map<String, File> folders, File folder) {
		if (folder == null || !folder.isDirectory())
			return;
		try {
			folders.putIfAbsent(folder.getCanonicalPath(), folder);
		} catch (IOException e) {
			folders.putIfAbsent(folder.getAbsolutePath(), folder);
		}
	}

	/** Answers whether the package has a folder in one of the class folders. */
	public static boolean packageExists(String name) {
		if (name == null || !SourceVersion.isName(name))
			return false;
		for (File folder : classFolders())
			if (new File(folder, name.replace('.', File.separatorChar)).isDirectory())
				return true;
		return false;
	}

	/** Asks for a package name; answers null when the question is cancelled. */
	public static String promptForPackageName(String initial) {
		Object answer = JOptionPane.showInputDialog(
				java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), "Package name:", "Package",
				JOptionPane.QUESTION_MESSAGE, null, null, initial);
		return answer == null ? null : answer.toString().trim();
	}
}
