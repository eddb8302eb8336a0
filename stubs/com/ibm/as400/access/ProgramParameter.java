// Stand-in for com.ibm.as400.access (see README): a parameter of a program call.
package com.ibm.as400.access;

/** A parameter's input bytes and, after the call, its output bytes (outputLength of them). */
public class ProgramParameter {
    private byte[] inputData;
    private int outputDataLength;
    private byte[] outputData;

    public ProgramParameter(byte[] inputData) {
        this(inputData, 0);
    }

    public ProgramParameter(byte[] inputData, int outputDataLength) {
        this.inputData = inputData;
        this.outputDataLength = outputDataLength;
    }

    public byte[] getOutputData() {
        return outputData;
    }

    byte[] input() {
        return inputData;
    }

    int outputLength() {
        return outputDataLength;
    }

    void setOutputData(byte[] data) {
        outputData = data;
    }
}
