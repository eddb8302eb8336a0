/*
 * Modal dialog that collects one server name and description and records whether the user
 * confirmed it. Callers show it with setVisible(true), which blocks because init makes it modal,
 * and read getRet, getName and getDescription once it closes. keyReleased keeps OK enabled only
 * while the name field holds non-blank text, and actionPerformed sets the result and disposes the
 * dialog.
 */
package com.ibm.ivj.et400.util;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Add window.
 * @see javax.swing.JDialog
 */

public class AS400ServerListAddDialog extends JDialog implements
		KeyListener, ActionListener {
	private ListResourceBundle resAD = (ListResourceBundle) ResourceBundle
			.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
	private JLabel nameLabel = new JLabel(
			(String) resAD.handleGetObject("ET400Server_name"));
	private JLabel descriptionLabel = new JLabel(
			(String) resAD.handleGetObject("ET400Server_desc"));
	private JTextField nameField = new JTextField(10);
	private JTextField descriptionField = new JTextField(10);
	private JButton okPB = new JButton(
			(String) resAD.handleGetObject("ERROR_OK_BUTTON"));
	private JButton cancelPB = new JButton(
			(String) resAD.handleGetObject("ERROR_CANCEL"));
	/**
	 * Result code read by getRet: stays 2 unless OK is pressed, so Cancel or closing the window
	 * reports 2 and only 0 means the entry was confirmed.
	 */
	int ret = 2;

	public AS400ServerListAddDialog() {
		super();
		init();
	}

	/**
	 * Creates the dialog filled with the given name and description.
	 */
	public AS400ServerListAddDialog(String n, String d) {
		super();
		// init disables OK as its last step, so the prefilled name must be checked after it; a
		// blank name such as "  " leaves OK disabled until a key is typed.
		init();
		nameField.setText(n);
		descriptionField.setText(d);
		okPB.setEnabled(nameField.getText().trim().length() > 0);
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okPB) {
			ret = 0;
			dispose();
		} else if (e.getSource() == cancelPB) {
			dispose();
		} else if (e.getSource() == nameField || e.getSource() == descriptionField) {
			// Enter in either text field forwards to the default button, which init sets to OK; a
			// disabled button ignores doClick, so Enter with a blank name does nothing.
			getRootPane().getDefaultButton().doClick();
		}
	}

	/** GridBagConstraints add routine. */
	private void addit1(JPanel p, Component c, int x, int y, int xw, int yw,
			int fill, int anchor, double weightx, double weighty, int top,
			int left, int bottom, int right) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = xw;
		gbc.gridheight = yw;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		// Insets are only replaced when some margin is positive, and the panel must already use a
		// GridBagLayout or the cast below throws ClassCastException.
		if ((top + bottom + left + right) > 0) {
			gbc.insets = new Insets(top, left, bottom, right);
		}
		((GridBagLayout) p.getLayout()).setConstraints(c, gbc);
		p.add(c);
	}

	public static String Copyright() {
		return ("(C) Copyright Sample Vendor 2000, 2002. All Rights Reserved.");
	}

	/**
	 * Converts a string to a character.
	 * 
	 * @param resourceId
	 *            The resource id for the resource string.
	 * @return The character value of the string resource.
	 */
	protected char getCharacterResource(String resourceId) {
		// getObject throws MissingResourceException for an unknown key, and the cast fails unless
		// the bundle stores a Character under it.
		return ((Character) resAD.getObject(resourceId)).charValue();
	}

	/**
	 * Get description
	 * 
	 * @return description
	 */
	public String getDescription() {
		return descriptionField.getText().trim();
	}

	/**
	 * Get server name
	 * 
	 * @return server name
	 */
	public String getName() {
		// The name is upper-cased before trimming, so " sys1 " is returned as "SYS1"; the
		// description keeps its case.
		return nameField.getText().toUpperCase().trim();
	}

	/**
	 * Get return type
	 * 
	 * @return return type
	 */
	public int getRet() {
		return ret;
	}

	/**
	 * Builds the dialog layout and registers the listeners.
	 */
	public void init() {
		JPanel jp = new JPanel();
		GridBagLayout gbl0 = new GridBagLayout();

		nameField.setRequestFocusEnabled(true);
		setTitle((String) resAD.handleGetObject("ET400Server_add_m"));
		okPB.setText((String) resAD.handleGetObject("ERROR_OK_BUTTON"));
		cancelPB.setText((String) resAD.handleGetObject("ERROR_CANCEL"));
		okPB.setMnemonic(getCharacterResource("OKButtonMnemonic"));
		getRootPane().setDefaultButton(okPB);
		cancelPB.setMnemonic(getCharacterResource("CancelButtonMnemonic"));
		getRootPane().setDefaultButton(okPB);
		setModal(true);
		JPanel p = new JPanel();
		p.setLayout(new GridLayout(2, 2, 0, 6));
		p.add(nameLabel);
		p.add(nameField);
		p.add(descriptionLabel);
		p.add(descriptionField);
		jp.setLayout(gbl0);
		addit1(jp, p, 0, 0, 20, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 15, 10, 1, 1, 1, 1);
		JPanel button_panel = new JPanel(new FlowLayout());
		button_panel.add(okPB);
		button_panel.add(cancelPB);
		addit1(jp, button_panel, 0, 6, 20, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER, 10, 10, 10, 5, 5, 5);
		getContentPane().add(jp);
		pack();
		okPB.addActionListener(this);
		cancelPB.addActionListener(this);
		nameField.addActionListener(this);
		// Only the name field gets a key listener, so typing in the description never changes the
		// OK state.
		nameField.addKeyListener(this);
		descriptionField.addActionListener(this);
		okPB.setEnabled(false);
	}

	/**
	 * Invoked when a key has been pressed.
	 */
	public void keyPressed(KeyEvent e) {
	}

	/**
	 * Invoked when a key has been released.
	 */
	public void keyReleased(KeyEvent e) {
		if (e.getSource() == nameField) {
			String temp = nameField.getText().trim();
			if (temp.length() <= 0) {
				okPB.setEnabled(false);
			} else {
				okPB.setEnabled(true);
			}
		}
	}

	/**
	 * Invoked when a key has been typed.
	 */
	public void keyTyped(KeyEvent e) {
	}

	public static void main(String args[]) {
		AS400ServerListAddDialog e = new AS400ServerListAddDialog();
		// The dialog is modal, so setVisible returns only after the dialog closes, and exit runs
		// then.
		e.setVisible(true);
		System.exit(0);
	}
}
