/*
 * Confirmation dialog that lists the data links about to be deleted and records through ok()
 * whether the user pressed OK; it deletes nothing itself. The parent pane, data source and
 * selected rows arrive as an Object[] that initContentPane unpacks before building a message, a
 * scrolling list and the OK, Cancel and help buttons.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DataLinkDeletionDialog extends UDialog
	implements ActionListener {
	public static final String TITLE = "Deletion LMP Data Links";

	private JButton okButton;
	private JButton cancelButton;
	private Pane parent;
	protected DataLinkDataSource dsc;
	protected DataLinkDataSource.Info [] value;
	private boolean ok = false;

	public static DataLinkDeletionDialog getDeletionDialog(
		Pane parent,
		DataLinkDataSource dsc,
		DataLinkDataSource.Info [] value) {
		return new DataLinkDeletionDialog(
			JOptionPane.getFrameForComponent(parent),
			TITLE,
			new Object[] {parent, dsc, value });
	}

	protected DataLinkDeletionDialog(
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
		// These rows are shown as they are; each list entry is rendered from its toString().
		value = (DataLinkDataSource.Info [])a[2];

		contentPane.add(getCenterPanel(), BorderLayout.CENTER);
		contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
	}

	public void dispose() {
		// value is not cleared, so the caller's array stays usable after closing.
		parent = null;
		dsc = null;
		super.dispose();
	}


	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source == okButton) {
			// No validation happens here, unlike the creation dialog; OK simply confirms.
			ok = true;
			dispose();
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

	private JPanel getCenterPanel() {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		p.add(new JLabel("OK to delete these LMP Data Links?"));
		// The list scrolls, so a long selection does not stretch the dialog.
		p.add(new UScrollPane(new JList(value)));
		return p;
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

	protected CSHelpID getCsHelpId() {
		return CSHelpConst.LmpDataLinkDeletionDialog;
	}

}
