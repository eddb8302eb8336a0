// Stand-in for the code generator of the visual builder IDE that the customizer and property editor
// were made to run in. It writes each generated class's Java source into the folder codegen.dir
// (default "generated", which must be on the class path) and compiles it there with the JDK's
// compiler, so that the class loads with Class.forName right after generate(). A description made
// from an existing class starts from that class's stored source, so methods added earlier stay.
package com.ibm.uvm.abt.edit.codeGeneration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Stream;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

public class CgClassDescription {

	private static final String METHOD = "  //@method ";
	private static final String END = "  //@end";

	private final String className;
	private final String packageName;
	private Class base;
	private String superclassName;
	private int modifiers = Modifier.PUBLIC;
	private final List<String> imports = new ArrayList<>();
	private final List<String> interfaces = new ArrayList<>();
	/** Method sources by name and parameter types, in the order they were added. */
	private final Map<String, String> methods = new LinkedHashMap<>();
	/** Classes the source names, whose folders the compiler needs. */
	private final Set<Class> used = new LinkedHashSet<>();
	private boolean stored = true;

	/** Describes a new class; abstract methods of the superclass get plain bodies. */
	public CgClassDescription(String className, String packageName, Class superclass) {
		this.className = className;
		this.packageName = packageName;
		base = superclass;
		superclassName = superclass.getName();
		used.add(superclass);
		Map<String, Method> open = new LinkedHashMap<>();
		for (Method m : superclass.getMethods())
			if (Modifier.isAbstract(m.getModifiers()))
				open.putIfAbsent(m.getName() + Arrays.toString(m.getParameterTypes()), m);
		for (Method m : open.values())
			addMethod(plain(m));
	}

	/** Describes an existing class, starting from its stored source when it was generated. */
	public CgClassDescription(Class cls) {
		className = cls.getSimpleName();
		packageName = cls.getPackageName();
		base = cls;
		if (cls.getSuperclass() != null) {
			superclassName = cls.getSuperclass().getName();
			used.add(cls.getSuperclass());
		}
		used.add(cls);
		try {
			read(Files.readAllLines(sourceFile().toPath(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			stored = false;
		}
	}

	private static CgMethodDescription plain(Method m) {
		CgMethodDescription d = new CgMethodDescription(m.getName(), m.getReturnType());
		d.setModifiers(m.getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED));
		for (Parameter p : m.getParameters())
			d.addParameter(p.getName(), p.getType());
		Class r = m.getReturnType();
		d.setMethodBody(r == void.class ? "" : r == boolean.class ? "    return false;\n"
				: r.isPrimitive() ? "    return 0;\n" : "    return null;\n");
		return d;
	}

	/** Reads the parts of a source that generate() wrote. */
	private void read(List<String> lines) {
		StringBuilder method = null;
		String key = null;
		for (String line : lines) {
			if (method != null) {
				if (line.equals(END)) {
					methods.put(key, method.toString());
					method = null;
				} else
					method.append(line).append('\n');
			} else if (line.startsWith(METHOD)) {
				key = line.substring(METHOD.length());
				method = new StringBuilder();
			} else if (line.startsWith("import "))
				imports.add(line.substring(7, line.length() - 1));
			else if (line.contains("class " + className)) {
				List<String> words = Arrays.asList(line.replace(",", " ").trim().split("\\s+"));
				modifiers = 0;
				for (String w : words.subList(0, words.indexOf("class")))
					modifiers |= w.equals("public") ? Modifier.PUBLIC : w.equals("abstract") ? Modifier.ABSTRACT
							: w.equals("final") ? Modifier.FINAL : 0;
				int ext = words.indexOf("extends"), impl = words.indexOf("implements");
				if (ext >= 0)
					superclassName = words.get(ext + 1);
				if (impl >= 0)
					interfaces.addAll(words.subList(impl + 1, words.size()));
			}
		}
	}

	public void addImport(String name) {
		if (!imports.contains(name))
			imports.add(name);
	}

	public void addInterface(Class type) {
		if (!interfaces.contains(type.getName()))
			interfaces.add(type.getName());
		used.add(type);
	}

	/** Adds the method, or replaces the one with the same name and parameter types. */
	public void addMethod(CgMethodDescription method) {
		methods.put(method.key(), method.source());
		used.add(method.getReturnType());
		used.addAll(method.parameterTypes);
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	private File sourceFile() {
		return new File(new File(CgPackageDescription.codegenDir(), packageName.replace('.', File.separatorChar)),
				className + ".java");
	}

	private String source() {
		StringBuilder s = new StringBuilder("// Generated into codegen.dir by the code generator stand-in.\n");
		if (!packageName.isEmpty())
			s.append("package ").append(packageName).append(";\n");
		s.append('\n');
		for (String i : imports)
			s.append("import ").append(i).append(";\n");
		s.append('\n');
		String mods = Modifier.toString(modifiers);
		s.append(mods).append(mods.isEmpty() ? "" : " ").append("class ").append(className);
		if (superclassName != null && !superclassName.equals("java.lang.Object"))
			s.append(" extends ").append(superclassName);
		if (!interfaces.isEmpty())
			s.append(" implements ").append(String.join(", ", interfaces));
		s.append("\n{\n");
		for (Map.Entry<String, String> m : methods.entrySet())
			s.append('\n').append(METHOD).append(m.getKey()).append('\n').append(m.getValue()).append(END).append('\n');
		return s.append("}\n").toString();
	}

	/** Writes the class's source into codegen.dir and compiles it there. */
	public void generate() throws CgGenerationException {
		if (!stored)
			throw new CgGenerationException(new String[] { className + " was not generated into codegen.dir" });
		File file = sourceFile();
		File dir = CgPackageDescription.codegenDir();
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		if (javac == null)
			throw new CgGenerationException(new String[] { "No Java compiler: run with a JDK" });
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), source().getBytes(StandardCharsets.UTF_8));
			Set<String> path = new LinkedHashSet<>();
			path.add(dir.getPath());
			path.add(System.getProperty("java.class.path"));
			for (Class c : used) {
				File f = location(c);
				if (f != null)
					path.add(f.getPath());
			}
			DiagnosticCollector<JavaFileObject> found = new DiagnosticCollector<>();
			boolean ok;
			try (StandardJavaFileManager files = javac.getStandardFileManager(found, null, StandardCharsets.UTF_8)) {
				ok = javac.getTask(null, files, found,
						Arrays.asList("-d", dir.getPath(), "-classpath", String.join(File.pathSeparator, path),
								"-implicit:none", "-proc:none", "-nowarn"),
						null, files.getJavaFileObjects(file)).call();
			}
			if (!ok) {
				// As in the IDE, the source keeps a method that does not compile yet (one that calls
				// a method added later); the class file stays as it was until the source compiles.
				List<String> errors = new ArrayList<>();
				for (Diagnostic<? extends JavaFileObject> d : found.getDiagnostics())
					if (d.getKind() == Diagnostic.Kind.ERROR)
						errors.add(className + ".java:" + d.getLineNumber() + ": " + d.getMessage(null));
				throw new CgGenerationException(errors.toArray(new String[0]));
			}
		} catch (IOException e) {
			throw new CgGenerationException(new String[] { e.toString() });
		}
	}

	/** Answers the loadable classes in the class folders that extend the described class. */
	public Vector allSubclasses() {
		Vector<Class> found = new Vector<>();
		ClassLoader loader = base.getClassLoader() != null ? base.getClassLoader() : ClassLoader.getSystemClassLoader();
		for (File folder : CgPackageDescription.classFolders()) {
			Path root = folder.toPath();
			try (Stream<Path> all = Files.walk(root)) {
				all.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
					String rel = root.relativize(p).toString();
					String name = rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.');
					try {
						Class c = Class.forName(name, false, loader);
						if (c != base && base.isAssignableFrom(c) && !found.contains(c))
							found.add(c);
					} catch (Throwable e) {
						// not loadable from the class path: left out
					}
				});
			} catch (IOException e) {
				// an unreadable folder adds nothing
			}
		}
		found.sort(Comparator.comparing(Class::getName));
		return found;
	}

	/** The folder or jar a class was loaded from, or null for the JDK's own. */
	static File location(Class c) {
		try {
			URL url = c.getProtectionDomain().getCodeSource().getLocation();
			return new File(url.toURI());
		} catch (Exception e) {
			return null;
		}
	}
}
