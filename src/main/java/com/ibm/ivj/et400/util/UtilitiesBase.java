package com.ibm.ivj.et400.util;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.swing.JOptionPane;

/**
 * Helpers shared by the editors: the frame of a component, and the zipping and encoding of the
 * serialized RecordIOManager that a generated class keeps in its string literals.
 */
public class UtilitiesBase {

	/**
	 * Answers the frame that holds the component, or the shared root frame when it has none.
	 */
	public static Frame getFrameForComponent(Component c) {
		return JOptionPane.getFrameForComponent(c);
	}

	/**
	 * Compresses the data.
	 */
	public static byte[] zipData(byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (OutputStream out = new DeflaterOutputStream(bytes)) {
			out.write(data);
		}
		return bytes.toByteArray();
	}

	/**
	 * Expands data compressed by zipData.
	 */
	public static byte[] unzipData(byte[] data) throws IOException {
		try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
			return in.readAllBytes();
		}
	}

	/**
	 * Encodes the data in Base64, in lines of at most lineWidth characters (rounded down to a
	 * multiple of 4). Apart from the line breaks every character is above a blank and none is a
	 * quote or a backslash, so the text can be pasted into string literals.
	 */
	public static String encodeData(byte[] data, int lineWidth) {
		return Base64.getMimeEncoder(lineWidth, new byte[] { '\n' }).encodeToString(data);
	}

	/**
	 * Decodes text made by encodeData; line breaks and blanks are skipped.
	 */
	public static byte[] decodeData(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
