// Stand-in for the host IDE's code generator (see CgClassDescription): the failure of a generation,
// with the compiler's error messages.
package com.ibm.uvm.abt.edit.codeGeneration;

public class CgGenerationException extends Exception {

	private final String[] errors;

	public CgGenerationException(String[] errors) {
		super(String.join("\n", errors));
		this.errors = errors;
	}

	/** Answers the error messages, the first one first. */
	public String[] getErrors() {
		return errors;
	}
}
