/*
 * Reuses the creation dialog's form to edit an existing data link, prefilled from the given row's
 * Info and with its own title and help topic.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DataLinkEditDialog extends DataLinkCreationDialog {
	public static final String TITLE = "Edit LMP Data Link";

	public static DataLinkEditDialog getEditDialog(
		Pane parent,
		DataLinkDataSource dsc,
		DataLinkDataSource.Info value) {
		return new DataLinkEditDialog(
			JOptionPane.getFrameForComponent(parent),
			TITLE,
			new Object[] {parent, dsc, value });
	}

	protected DataLinkEditDialog(
		Frame theParent,
		String title,
		Object data) {
		super(theParent, title, data);
	}

	protected void initContentPane(JPanel contentPane, Object data) {
		// Set before the base setup so the base class keeps this Info instead of creating one;
		// valuesOk then writes the edits into this same row object.
		super.value = (DataLinkDataSource.Info)((Object[])data)[2];
		super.initContentPane(contentPane, data);
		// These selections replace the defaults the base form applied through putDefaults.
		localPort.setSelectedItem(dsc.getLocalPortChoice(value));
		type.setSelectedItem(dsc.getTypeChoice(value));
		localTeLinkId.setSelectedItem(dsc.getTeLinkChoice(value));
		DataLinkDataSource.Column col = dsc.getColumn("Remote Port Id");
		// Remote Port Id is read back as text through the same column used to validate it.
		remoteDataLinkId.setText((String)col.getColumnValue(value));
	}

	protected CSHelpID getCsHelpId() {
		return CSHelpConst.LmpDataLinkEditDialog;
	}
}
