/*
 * A dialog that collects a new LMP data link's local port, data link type, local TE link and
 * remote port id, and serves as the base form for the edit dialog. The parent pane and data source
 * arrive as an Object[] that initContentPane unpacks; an empty Info is created unless a subclass
 * has set value first. On OK, valuesOk pushes each field through the data source's column setters
 * into value, collects every failure, and closes with ok() true only when all succeed; callers
 * then read getValues().
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.model.LmpConstants;
import sellatix.cms.model.LmpException;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.TextAreaDialog;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DataLinkCreationDialog extends UDialog
	implements ActionListener, LmpConstants {
	public static final String TITLE = "Create LMP Data Link";
	
	private JButton okButton;
	private JButton cancelButton;
	private Pane parent;
	protected DataLinkDataSource dsc;
	protected DataLinkDataSource.Info value;
	protected JComboBox localPort;
	protected JTextField localPortId;
	protected JComboBox type;
	protected JComboBox localTeLinkId;
	protected JTextField remoteDataLinkId;
	/**
	 * True only after OK was pressed and validation passed.
	 */
	private boolean ok = false;

	public static DataLinkCreationDialog getCreationDialog(
		Pane parent,
		DataLinkDataSource dsc) {
		return new DataLinkCreationDialog(
			JOptionPane.getFrameForComponent(parent),
			TITLE,
			new Object[] {parent, dsc });
	}

	protected DataLinkCreationDialog(
		Frame theParent,
		String title,
		Object data) {
		super(theParent, title, true, data);
	}

	protected void initContentPane(JPanel contentPane, Object data) {
		// Reset so a rebuilt dialog never reports an earlier OK.
		ok = false;
		Object[] a = (Object[])data;
		parent = (Pane)a[0];
		dsc = (DataLinkDataSource)a[1];
		
		// A fresh Info is made only when none is preset, so the edit subclass keeps the row it was
		// given.
		if (value == null) value = dsc.new Info();

		contentPane.add(getCenterPanel(), BorderLayout.CENTER);
		contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
	}

	public void dispose() {
		// value is not cleared, so getValues() still works after the dialog closes.
		parent = null;
		dsc = null;
		super.dispose();
	}


	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source == okButton) {
			// On validation failure the dialog stays open and the errors are shown.
			if (valuesOk()) {
				ok = true;
				dispose();
			}
		} else if (source == cancelButton) {
			ok = false;
			dispose();
		} else {
			throw new IllegalArgumentException(
				"actionPerformed: unexpected source " + source);
		}
	}

	public boolean ok() {
		return ok;
	}

	public DataLinkDataSource.Info getValues(){
		return value;
	}
	
	private void displayStatusMessage(final String title, final String errMsg) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new TextAreaDialog(JOptionPane.getFrameForComponent(DataLinkCreationDialog.this), title, errMsg, 650, 200);
			}
		});
	}
	
	/**
	 * Example: a NumberFormatException becomes "invalid number format: " plus its message; an
	 * exception with no message has toString() return its full class name, and only the text after
	 * the last dot is kept, so "java.lang.IllegalStateException" becomes "IllegalStateException".
	 */
	private String toString(Exception e) {
		if (e instanceof NumberFormatException) {
			return "invalid number format: " + e.getMessage();
		}
		String out = e.getMessage();
		if (out == null || out.length() == 0) {
			out = e.toString();
			int lastDot = out.lastIndexOf('.');
			if (lastDot >= 0) {
				out = out.substring(lastDot+1);
			}
		}
		return out;
	}

	private boolean valuesOk(){
		// Entries alternate between column name and exception and are read back two at a time
		// below.
		ArrayList errors = new ArrayList();
		
		// Local Port Id has no setter step because its text comes from the selected port.
		DataLinkDataSource.Column col = dsc.getColumn("Local Port");
		try {
			col.setColumnValue(value, localPort.getSelectedItem());
		} catch (Exception ex) {
			errors.add(col.getName());
			errors.add(ex);
		}
		col = dsc.getColumn("Data Link Type");
		try {
			col.setColumnValue(value, type.getSelectedItem());
		} catch (Exception ex) {
			errors.add(col.getName());
			errors.add(ex);
		}
		col = dsc.getColumn("Local TE Link Id");
		try {
			col.setColumnValue(value, localTeLinkId.getSelectedItem());
		} catch (Exception ex) {
			errors.add(col.getName());
			errors.add(ex);
		}
		col = dsc.getColumn("Remote Port Id");
		try {
			col.setColumnValue(value, remoteDataLinkId.getText());
		} catch (Exception ex) {
			errors.add(col.getName());
			errors.add(ex);
		}
		
		if (errors.size() > 0) {
			StringBuffer msg = new StringBuffer();
			msg.append("Failed to validate LMP Data Link parameters:\n\n");
			for (Iterator iter = errors.iterator(); iter.hasNext();){
				String name = (String)iter.next();
				Exception ex = (Exception)iter.next();
				msg.append(name);
				msg.append(": ");
				msg.append(toString(ex));
				msg.append("\n");
			}
			// The report dialog is opened later on the event queue.
			displayStatusMessage("LMP Data Link Validation Errors", msg.toString());
		}
		
		return errors.size() <= 0;
	}

	private void helpPutDefaultType(String title, JComboBox choice) {
		// The column's default value is looked up and mapped to the matching combo item.
		Object ep = dsc.getTypeChoice(dsc.getDefaultValue(title));
		choice.setSelectedItem(ep);
	}

	private void putDefaults() {
		helpPutDefaultType("Data Link Type", type);
	}

	private JPanel getCenterPanel() {
		JPanel contentPanel = new JPanel(new GridLayout(0, 2, 5, 5));

		PortWrapper[] localPortChoices;
		try {
			// A load failure shows its error and leaves an empty list, so the dialog still opens.
			localPortChoices = dsc.getLocalPortChoices(value);
		} catch (LmpException ex) {
			ErrorMsg.displayError(this, ex.getEid());
			localPortChoices = new PortWrapper[0];
		}
		
		TeLinkDataSource.Info[] teLinkChoices;
		try {
			teLinkChoices = dsc.getTeLinkChoices();
		} catch (LmpException ex) {
			ErrorMsg.displayError(this, ex.getEid());
			teLinkChoices = new TeLinkDataSource.Info[0];
		}
		
		contentPanel.add(new JLabel("Local Port:", JLabel.RIGHT));
		contentPanel.add(localPort = new JComboBox(localPortChoices));
		contentPanel.add(new JLabel("Local Port Id:", JLabel.RIGHT));
		contentPanel.add(localPortId = new JTextField(20));
		contentPanel.add(new JLabel("Data Link Type:", JLabel.RIGHT));
		contentPanel.add(type = new JComboBox(dsc.getTypeChoices()));
		contentPanel.add(new JLabel("Local TE Link Id:", JLabel.RIGHT));
		contentPanel.add(localTeLinkId = new JComboBox(teLinkChoices));
		contentPanel.add(new JLabel("Remote Port Id:", JLabel.RIGHT));
		contentPanel.add(remoteDataLinkId = new JTextField(20));

		// Defaults can be applied only once the combo boxes exist.
		putDefaults();
		
		// Read-only, since it is derived from the Local Port choice.
		localPortId.setEnabled(false);
		
		// Filled once for the initial selection before the listener is attached.
		updateLocalPortId();
		
		localPort.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e){
				updateLocalPortId();
			}
		});

		return contentPanel;
	}
	
	private void updateLocalPortId() {
		PortWrapper pw = (PortWrapper)localPort.getSelectedItem();
		// Cleared when no port is selected, for example when the port list is empty.
		localPortId.setText(pw != null ? dsc.asString(pw.getPortId(), '0', 8) : "");
	}

	private JPanel getButtonPanel() {
		JPanel bp = new JPanel();
		bp.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		okButton = makeActionButton("OK");
		bp.add(okButton);
		cancelButton = makeActionButton("Cancel");
		bp.add(cancelButton);
		bp.add(new CSHelpButton(getCsHelpId()));
		return bp;
	}

	private JButton makeActionButton(String name) {
		JButton b = new JButton(name);
		b.addActionListener(this);
		return b;
	}

	/**
	 * Overridden by the edit dialog to point at its own help topic.
	 */
	protected CSHelpID getCsHelpId() {
		return CSHelpConst.LmpDataLinkCreationDialog;
	}
}
