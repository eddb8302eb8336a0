package example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.ibm.ivj.et400.util.AS400EntryField;
import com.ibm.ivj.et400.util.AS400FieldModel;
import com.ibm.ivj.et400.util.AS400FileDialog;
import com.ibm.ivj.et400.util.AS400ServerListGUI;
import com.ibm.ivj.et400.util.AS400VisualSubfile;
import com.ibm.ivj.et400.util.ComparisonRangeValidator;
import com.ibm.ivj.et400.util.DataAttributes;
import com.ibm.ivj.et400.util.FieldAttributes;
import com.ibm.ivj.et400.util.JFormattedTextField;
import com.ibm.ivj.et400.util.MetalFormattedComboBoxEditor;
import com.ibm.ivj.et400.util.RecordIOManager;
import com.ibm.ivj.et400.util.UpperCaseDocument;

/**
 * The example: the library's parts in one window.
 */
public class Example {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(Example::show);
	}

	static void show() {
		JFrame frame = new JFrame("AS/400 utilities example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// A numeric field of 7 digits, 2 decimals, edit code 1.
		AS400EntryField amount = new AS400EntryField();
		amount.setSize(120, 24);
		amount.setPreferredSize(amount.getSize());
		amount.createField(false);
		FieldAttributes amountAttributes = new FieldAttributes("", '$', '.', '1', ',', 7, 0, 2, 0, 1);
		amountAttributes.b_ReadOnly = false;
		amount.setFieldAttributes(amountAttributes);
		amount.setStringValue("12345.67");

		// A read-only field formatted with an edit word: floating currency and CR when negative.
		AS400EntryField balance = new AS400EntryField(false,
				new FieldAttributes("  ,  $0.  CR", '$', '.', ' ', ',', 7, 0, 2, 0, 2));
		balance.setPreferredSize(amount.getSize());
		balance.setStringValue("-12345.67");

		JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fields.add(new JLabel("Amount (edit code 1):"));
		fields.add(amount);
		fields.add(new JLabel("Balance (edit word):"));
		fields.add(balance);

		// A subfile of customers: Alt+click or Alt+Enter edits a cell, Enter, Tab or an arrow key
		// commits it. The records changed are printed after each key that the key listener hears,
		// such as Enter or an arrow key; the entry field keeps Tab and Esc from key listeners.
		AS400VisualSubfile subfile = new AS400VisualSubfile(4);
		subfile.addSubfileColumn("Id", "", "", false, true, false, 1, 4, 0, 0, "", ' ', 0,
				'$', '.', ',', 0, -1, "", "", "", (short) 0, (short) 0, "", -1);
		subfile.addSubfileColumn("Customer", "", "", false, false, true, 1, 10, 0, 0, "", ' ', 0,
				'$', '.', ',', 0, -1, "", "", "", (short) 0, (short) 0, "Enter a name", -1);
		subfile.addSubfileColumn("Balance", "", "", false, false, false, 0, 9, 2, 1, "", '1', 0,
				'$', '.', ',', 0, -1, "", "", "", (short) 1, (short) 1, "Enter an amount", 100);
		subfile.addSubfileColumn("Credit", "limit", "", false, false, false, 0, 5, 0, 0, "", ' ', 0,
				'$', '.', ',', 2, -1, "", "0", "50000", (short) 1, (short) 1, "Enter a limit from 0 to 50000", 80);
		subfile.addSubfileRecord(new String[] { "C001", "SMITH", "1234.50", "5000" });
		subfile.addSubfileRecord(new String[] { "C002", "JONES", "-75.25", "1000" });
		subfile.addSubfileRecord(new String[] { "C003", "BROWN", "0", "0" });
		subfile.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyPressed(java.awt.event.KeyEvent e) {
				// Runs before the subfile commits the edit, so the changes are printed after it.
				SwingUtilities.invokeLater(() -> {
					for (int r = subfile.getNextChangedRecordNumber(-1); r != -1; r = subfile.getNextChangedRecordNumber(r))
						System.out.println("Changed record " + r + ": " + String.join(" | ", subfile.getRecordAsStrings(r)));
				});
			}
		});

		JButton servers = new JButton("Servers...");
		servers.addActionListener(e -> new AS400ServerListGUI(frame, true));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(servers);
		addBrowse(frame, buttons);

		JPanel north = new JPanel(new GridLayout(0, 1));
		north.add(fields);
		north.add(formatted());
		north.add(recordIOManager(frame));
		frame.getContentPane().add(north, BorderLayout.NORTH);
		frame.getContentPane().add(subfile, BorderLayout.CENTER);
		frame.getContentPane().add(buttons, BorderLayout.SOUTH);
		frame.setSize(820, 460);
		frame.setVisible(true);
	}

	/** A formatted field (up to 8 digits, at least 1) and a formatted combo box (names of 10). */
	static JPanel formatted() {
		JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		DataAttributes size = new DataAttributes(1, 8);
		size.setReverseImageColor(java.awt.Color.pink);
		fields.add(new JLabel("Packet size:"));
		fields.add(new JFormattedTextField(null, "1", 6,
				new AS400FieldModel(size, null, new ComparisonRangeValidator(size, 1, 8, "1", null, null), null)));

		DataAttributes name = new DataAttributes(0, 10);
		JComboBox<String> library = new JComboBox<>(new String[] { "QGPL", "QTEMP" });
		library.setEditable(true);
		library.setEditor(new MetalFormattedComboBoxEditor(new AS400FieldModel(name, null, null, new UpperCaseDocument(name))));
		fields.add(new JLabel("Library:"));
		fields.add(library);
		return fields;
	}

	/** Browse...: the file dialog on the sample system SYS1 (stubs/systems), and what it returned. */
	static void addBrowse(JFrame frame, JPanel buttons) {
		JLabel browsed = new JLabel();
		JButton browse = new JButton("Browse...");
		browse.addActionListener(e -> browsed.setText("Returned: " + new AS400FileDialog(frame,
				AS400FileDialog.SYSTEM_LIBRARY1, AS400FileDialog.GET_FILE, "*FILE.*DATABASE", "SYS1", "Browse SYS1").getInfo()));
		buttons.add(browse);
		buttons.add(browsed);
	}

	/** The RecordIOManager bean that the editor and the customizer below are handed. */
	static RecordIOManager bean = new RecordIOManager();

	/**
	 * What a builder does with a RecordIOManager bean: it finds the property editor through
	 * PropertyEditorManager and the customizer through the bean's BeanInfo, hands them the bean,
	 * shows them in a dialog and reads the result back.
	 */
	static JPanel recordIOManager(JFrame frame) {
		JLabel result = new JLabel();
		JButton editor = new JButton("RecordIOManager editor...");
		editor.addActionListener(e -> {
			PropertyEditor pe = PropertyEditorManager.findEditor(RecordIOManager.class);
			pe.setValue(bean);
			if (showInDialog(frame, "RecordIOManager property editor", pe.getCustomEditor())) {
				bean = (RecordIOManager) pe.getValue();
				result.setText(pe.getJavaInitializationString());
			}
		});
		JButton customizer = new JButton("Customizer...");
		customizer.addActionListener(e -> {
			try {
				Customizer c = (Customizer) Introspector.getBeanInfo(RecordIOManager.class).getBeanDescriptor()
						.getCustomizerClass().getDeclaredConstructor().newInstance();
				c.setObject(bean);
				showInDialog(frame, "RecordIOManager customizer", (Component) c);
				result.setText(bean.getLibrary() + "/" + bean.getFileName() + " " + bean.getSelectedColumnNames()
						+ " " + bean.getCheckConditionExtendedName());
			} catch (Exception ex) {
				result.setText(ex.toString());
			}
		});
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(editor);
		panel.add(customizer);
		// The result gets a row of its own, so that it shows in full.
		JPanel rows = new JPanel(new BorderLayout());
		rows.add(panel, BorderLayout.NORTH);
		result.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		rows.add(result, BorderLayout.SOUTH);
		return rows;
	}

	/** Shows the component in a modal dialog; answers whether it was closed with OK. */
	static boolean showInDialog(Frame owner, String title, Component content) {
		JDialog dialog = new JDialog(owner, title, true);
		boolean[] ok = { false };
		JButton okButton = new JButton("OK");
		okButton.addActionListener(e -> {
			ok[0] = true;
			dialog.dispose();
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancel);
		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(620, 520);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return ok[0];
	}
}
