package example;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.ibm.ivj.et400.util.AS400EntryField;
import com.ibm.ivj.et400.util.AS400ServerListGUI;
import com.ibm.ivj.et400.util.AS400VisualSubfile;
import com.ibm.ivj.et400.util.FieldAttributes;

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

		AS400VisualSubfile subfile = new AS400VisualSubfile(2);
		subfile.addSubfileColumn("Customer", "", "", false, false, true, 1, 10, 0, 0, "", ' ', 0,
				'$', '.', ',', 0, -1, "", "", "", (short) 0, (short) 0, "Enter a name", 100);
		subfile.addSubfileColumn("Balance", "", "", false, false, false, 0, 9, 2, 1, "", '1', 0,
				'$', '.', ',', 0, -1, "", "", "", (short) 1, (short) 1, "Enter an amount", 100);
		subfile.addSubfileRecord(new String[] { "SMITH", "1234.50" });
		subfile.addSubfileRecord(new String[] { "JONES", "-75.25" });
		subfile.addSubfileRecord(new String[] { "BROWN", "0" });

		JButton servers = new JButton("Servers...");
		servers.addActionListener(e -> new AS400ServerListGUI((Frame) frame, true));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(servers);

		frame.getContentPane().add(fields, BorderLayout.NORTH);
		frame.getContentPane().add(subfile, BorderLayout.CENTER);
		frame.getContentPane().add(buttons, BorderLayout.SOUTH);
		frame.setSize(660, 360);
		frame.setVisible(true);
	}
}
