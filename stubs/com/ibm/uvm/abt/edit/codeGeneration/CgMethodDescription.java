// Stand-in for the host IDE's code generator (see CgClassDescription): a method to be added to a
// generated class.
package com.ibm.uvm.abt.edit.codeGeneration;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CgMethodDescription {

	private final String name;
	private final Class returnType;
	private int modifiers = Modifier.PUBLIC;
	private String body = "";
	private final List<String> parameterNames = new ArrayList<>();
	final List<Class> parameterTypes = new ArrayList<>();

	public CgMethodDescription(String name, Class returnType) {
		this.name = name;
		this.returnType = returnType;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	/** Sets the statements between the braces, one or more lines. */
	public void setMethodBody(String body) {
		this.body = body;
	}

	public void addParameter(String name, Class type) {
		parameterNames.add(name);
		parameterTypes.add(type);
	}

	Class getReturnType() {
		return returnType;
	}

	/** The name and parameter types, which tell this method from the others of its class. */
	String key() {
		StringBuilder s = new StringBuilder(name).append('(');
		for (int i = 0; i < parameterTypes.size(); i++)
			s.append(i > 0 ? "," : "").append(parameterTypes.get(i).getCanonicalName());
		return s.append(')').toString();
	}

	/** The method's source, indented by two blanks. */
	String source() {
		StringBuilder s = new StringBuilder("  ");
		String mods = Modifier.toString(modifiers);
		if (!mods.isEmpty())
			s.append(mods).append(' ');
		s.append(returnType.getCanonicalName()).append(' ').append(name).append('(');
		for (int i = 0; i < parameterTypes.size(); i++)
			s.append(i > 0 ? ", " : "").append(parameterTypes.get(i).getCanonicalName()).append(' ')
					.append(parameterNames.get(i));
		s.append(")\n  {\n").append(body);
		if (!body.isEmpty() && !body.endsWith("\n"))
			s.append('\n');
		return s.append("  }\n").toString();
	}
}
