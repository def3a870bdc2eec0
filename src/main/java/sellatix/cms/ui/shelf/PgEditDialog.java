/*
 * Shows a PgEditPane for one protection group model in a modal dialog with OK, Cancel and help
 * buttons. OK writes changes only when the pane reports them dirty, then closes. Failures are
 * shown as detailed errors and keep the dialog open.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
* Edit Protection Group dialog.
*/
public class PgEditDialog extends JDialog implements ActionListener {
	private SDebug db;
	public static final String TITLE = "Edit Protection Group";

	private JButton okButton;
	private JButton cancelButton;

	private PgEditPane editPane;

	/**
	 * A failure while loading the model is only logged, so the dialog still opens with whatever
	 * the pane holds; the given debug channel decides whether OK failures print stack traces.
	 */
	public PgEditDialog(SppProtectionPane modelPane, NodeModelDelegate nDel, Model pgmodel, SDebug db) {
		super(JOptionPane.getFrameForComponent(modelPane), "Edit Protection Group", true);
		this.db = db;

		editPane = new PgEditPane(modelPane);
		try{
			editPane.setModel(pgmodel);
		} catch (Exception e){
			SDebug.printStackTrace(e);
		}
		getContentPane().add(editPane, BorderLayout.CENTER);
		getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);
		setSize(new Dimension(575, 350));
		setLocationRelativeTo(JOptionPane.getFrameForComponent(modelPane));
	}

	public void dispose() {
		editPane.dispose();
		editPane = null;

		super.dispose();
	}

	public void actionPerformed(ActionEvent e) {
		// Events from any source other than the two buttons are ignored.
		Object source = e.getSource();
		if (source == okButton) {
			try {
				// With nothing changed, OK just closes without validating.
				if(editPane.isProvPaneDirty()) {
					editPane.validateFields();
					editPane.apply();
				}
				dispose();
			} catch (Exception ex) {
				// if they abort it's not really an error.
				if(ex.getMessage() == "Cancelled by user")
					return;
				// Any other failure shows the error dialog; the stack trace prints only when
				// debugging is on.
				if(db.on())
					SDebug.printStackTrace(ex);
				ErrorMsg.displayDetailed(this, EMC.EID_FAIL_PROT_GROUP_EDIT, ex.getMessage());
			}
		} else if (source == cancelButton) {
			dispose();
		}
	}

	private JPanel getButtonPanel() {
		JPanel pane = new JPanel();
		pane.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		okButton = makeActionButton("OK");
		pane.add(okButton);
		cancelButton = makeActionButton("Cancel");
		pane.add(cancelButton);
		pane.add(new CSHelpButton(CSHelpConst.PgEditDialog));
		return pane;
	}

	private JButton makeActionButton(String name) {
		JButton button = new JButton(name);
		button.addActionListener(this);
		return button;
	}
}
