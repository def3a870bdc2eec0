/*
 * A modal dialog that hosts an OspfVLinkCreatePane above a centered OK/Cancel row and commits a
 * new OSPF virtual link. instance() finds the owner's frame and stores the owner's UI model in the
 * static field model. The same model also goes to the superclass constructor. initContentPane
 * builds the attributes pane from that model's node model. The caller then loads a link through
 * setVLink and shows the dialog. OK validates, applies and disposes; Cancel only disposes.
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

public class OspfVLinkCreateDialog extends UDialog implements ActionListener {
	public static final String TITLE = "Create Virtual Link";
	private JButton okButton;
	private JButton cancelButton;
	OspfVLinkCreatePane attributesPane;
	/**
	 * Because this field is static, it holds the model from the most recent instance() call.
	 * createAttributesPanel reads this field, not the model argument passed to initContentPane.
	 */
	static Object model;

	/** Creates a new dialog for the given owner pane. */
	public static OspfVLinkCreateDialog instance(Pane owner)
	{
		Frame frame = JOptionPane.getFrameForComponent(owner);
		// createAttributesPanel casts this field to IModel, so it is assigned here before any pane
		// is built.
		model = owner.getUiModel();
		return new OspfVLinkCreateDialog(frame, model);
	}

	private OspfVLinkCreateDialog(Frame owner, Object model)
	{
		super(owner, TITLE, true, model);
	}

	protected void initContentPane(JPanel contentPane, Object model)
	{
		contentPane.add(createAttributesPanel(), BorderLayout.CENTER);
		contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
		attributesPane.setNodeModel( ((IModel) model).getNodeModel() );
	}

	public void setVLink(IOspfVLink anOspfVLink)
	{
		attributesPane.setVLink(anOspfVLink);
	}

	/** Dispose of all resources attached either directly or indirectly
 * to hosted objects.
 */
	public void dispose()
	{
		// Clearing the field means a second dispose skips destroy and only reaches super.dispose.
		// That happens in OspfVLinkPane.createTableEntry, which calls dispose again after OK has
		// already disposed.
		if (attributesPane != null) { attributesPane.destroy();  // dispose of resources attached to sub panes.
		attributesPane = null; }
		super.dispose();
	}

	/**  Respond to the generated event */
	public void actionPerformed(ActionEvent ev)
	{
		Object src = ev.getSource();
		if (src == okButton) {
			try {
				// If onValidate returns false, nothing is applied and the dialog stays open. An
				// exception from validation or apply is logged, reported as EID_OSPF_VIRT_LINK,
				// and also leaves the dialog open.
				if (attributesPane.onValidate()) {
					apply();
					dispose(); // normal exit, success case
				}
			} catch (Exception ex) {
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
		// The pane is flagged dirty whether or not fields changed, then its own apply runs.
		// Exceptions propagate to actionPerformed.
		attributesPane.setDirty();
		attributesPane.apply();
	}

	private JPanel createAttributesPanel()
	{
		attributesPane = new OspfVLinkCreatePane(((IModel) model).getNodeModel());
		return attributesPane;
	}

	public JPanel getAttributesPanel() {
		return attributesPane;
	}
	private JPanel getButtonPanel()
	{
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		// Both buttons use this dialog as their listener, so actionPerformed tells them apart by
		// identity against these two fields.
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
