/*
 * Modal dialog for editing the selected virtual link, laid out like the create dialog. Its
 * OspfVLinkEditPane is created by name and receives its node model only in initContentPane. OK
 * validates the pane, marks it dirty, applies it, then disposes. Cancel disposes without applying.
 * Any other event source is rejected with IllegalArgumentException.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IOspfVLink;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OspfVLinkEditDialog extends UDialog implements ActionListener {
	public static final String TITLE = "Edit Selected Virtual Link";
	private JButton okButton;
	private JButton cancelButton;
	OspfVLinkEditPane attributesPane;

	/** Creates a new dialog for the given owner pane. */
	public static OspfVLinkEditDialog instance(Pane owner)
	{
		Frame frame = JOptionPane.getFrameForComponent(owner);
		// The UI model goes straight to the constructor instead of being kept in a static field.
		IModel szm = owner.getUiModel();
		return new OspfVLinkEditDialog(frame, szm);
	}

	private OspfVLinkEditDialog(Frame owner, Object model)
	{
		super(owner, TITLE, true, model);
	}

	/**
	 * attributesPane exists only after getAttributesPanel has created it, and dispose sets it back
	 * to null.
	 */
	public void setVLink(IOspfVLink myVLink)
	{
		attributesPane.setVLink(myVLink);
	}

	protected void initContentPane(JPanel contentPane, Object model)
	{
		contentPane.add(getAttributesPanel(), BorderLayout.CENTER);
		contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
		// The edit pane is constructed with a null node model, so this call supplies the one its
		// applyChangesToModel reads later.
		attributesPane.setNodeModel( ((IModel) model).getNodeModel() );
	}

	/** Dispose of all resources attached either directly or indirectly
	 * to hosted objects.
	 */
	public void dispose()
	{
		// Nulling the field lets a repeated dispose, such as the caller's after OK, skip destroy.
		if (attributesPane != null) { attributesPane.destroy();  // dispose of resources attached to sub panes.
			attributesPane = null; }
		super.dispose();
	}

	/**  Respond to the generated event */
	public void actionPerformed(ActionEvent ev)
	{
		Object src = ev.getSource();
		if (src == okButton) {
			// A validation failure keeps the dialog open. An exception from validation or apply is
			// logged, reported as EID_OSPF_VIRT_LINK, and also keeps it open.
			try { if (attributesPane.onValidate()) { apply();  dispose(); } }
			catch (Exception ex) {
				SDebug.printStackTrace(ex);
				ErrorMsg.displayError(this, EMC.EID_OSPF_VIRT_LINK);
			}
		}
		else if (src == cancelButton)
			dispose(); // normal exit, abort case
		else throw new IllegalArgumentException("actionPerformed: unexpected source " + src);
	}

	/** pane apply method repeated for clarity */
	protected void apply() throws Exception
	{
		attributesPane.setDirty();
		attributesPane.apply();
	}

	private JPanel getAttributesPanel()
	{
		attributesPane = new OspfVLinkEditPane("OspfVLinkEditPane");
		return attributesPane;
	}

	private JPanel getButtonPanel()
	{
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		// Buttons are told apart in actionPerformed by identity against these fields.
		okButton = makeActionButton("OK");
		buttonPanel.add(okButton);
		cancelButton = makeActionButton("Cancel");
		buttonPanel.add(cancelButton);
		return buttonPanel;
	}

	private JButton makeActionButton(String buttonLabel)
	{
		JButton jb = new JButton(buttonLabel);
		jb.addActionListener(this);
		return jb;
	}

}
