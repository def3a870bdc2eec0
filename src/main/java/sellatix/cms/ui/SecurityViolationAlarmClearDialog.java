/*
 * Shows a modal OK/Cancel dialog, titled for clearing a security violation alarm, in which the
 * user picks nodes from a supplied list. instance packs the parent pane and the list into an
 * Object array for UDialog, which hands it to initContentPane to build a NodeSelectPane above the
 * buttons. OK sets the ok flag and disposes, while Cancel only disposes. Afterwards the caller
 * reads ok() and getSelectedList().
 */
package sellatix.cms.ui;

import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SecurityViolationAlarmClearDialog
	extends UDialog
	implements ActionListener
{
	public static final String TITLE = "Clear Security Violation Alarm";

	private JButton okButton;
	private JButton cancelButton;

	private Pane parent;

	/**
	 * Both fields are static, so they hold the values of the most recently built dialog and are
	 * shared by all instances.
	 */
	private static List nodeModelList;
	private static NodeSelectPane nodeSelPane;
	private boolean ok = false;

	public static SecurityViolationAlarmClearDialog instance(Pane parent, List list)
	{
		// The order matters: initContentPane reads index 0 as the Pane and index 1 as the node
		// list.
		Object data[] = new Object[2];
		data[0] = parent;
		data[1] = list;
		Frame frame = JOptionPane.getFrameForComponent(parent);
		return new SecurityViolationAlarmClearDialog(frame, TITLE, data);
	}

	private SecurityViolationAlarmClearDialog(Frame frame, String title, Object data)
	{
		super(frame, title, true, data);
	}

	protected void initContentPane(JPanel panel, Object data)
	{
		// Resets the flag so a freshly built dialog starts unconfirmed.
		ok = false;
		Object[] odata = (Object[]) data;
		parent = (Pane) odata[0];
		this.setSize(new Dimension(400, 250));
		nodeModelList = (List) odata[1];
		nodeSelPane = new NodeSelectPane(nodeModelList);
		panel.add(nodeSelPane, BorderLayout.CENTER);
		panel.add(getButtonPanel(), BorderLayout.SOUTH);
	}

	public List getSelectedList()
	{
		// Falls back to the whole supplied list when no selection pane has been built.
		return (nodeSelPane != null) ? nodeSelPane.getSelectedList() : nodeModelList;
	}

	public void dispose()
	{
		this.parent = null;
		super.dispose();
	}

	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();
		if (o == okButton)
		{
			try
			{
				// The flag is set before dispose so ok() reports true once the modal dialog has
				// closed.
				ok = true;
				dispose();
			}
			catch (Exception bt)
			{
				SDebug.printStackTrace(bt);
				SellatixDialog.errorDialog(this, bt, "Error");
			}
		}
		else if (o == cancelButton)
		{
			dispose();
		}
		else
			throw new IllegalArgumentException("actionPerformed: unexpected source " + o);
	}

	public boolean ok()
	{
		return ok;
	}

	private JPanel getButtonPanel()
	{
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		buttonPane.add(okButton = makeActionButton("OK"));
		buttonPane.add(cancelButton = makeActionButton("Cancel"));
		return buttonPane;
	}

	private JButton makeActionButton(String text)
	{
		JButton b = new JButton(text);
		b.addActionListener(this);
		return b;
	}

	private static final SDebug db = new SDebug("SecurityViolationAlarmClearDialog");
}
