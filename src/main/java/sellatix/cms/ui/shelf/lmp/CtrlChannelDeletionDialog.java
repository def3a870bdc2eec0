/*
 * Asks the user to confirm the deletion of a given list of LMP control channel records. The
 * factory packs the pane, data source and records into params, and initContentPane unpacks them.
 * The records appear in a scrolling list above the OK, Cancel and help buttons. Both buttons close
 * the dialog and set the flag that ok() reports; nothing is deleted here, so the caller acts on
 * ok().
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

/**
 * LMP Control Channel Deletion Dialog.
 */
public class CtrlChannelDeletionDialog extends UDialog
		implements ActionListener
{
    /************************************************************************
     * PUBLIC STATIC DATA
     ***********************************************************************/

    public static final String TITLE = "Deletion LMP Control Channels";

    /************************************************************************
     * DATA
     ***********************************************************************/

    private JButton okButton;
    private JButton cancelButton;


    private Pane                        parent;
    protected CtrlChannelDataSource dsc;
    /**
     * Records shown for confirmation; they are neither changed nor filtered here.
     */
    protected CtrlChannelDataSource.Info[] value;


    /**
     * True only after the dialog is closed with OK.
     */
    private boolean ok = false;

    /************************************************************************
     * PUBLIC STATIC METHODS
     ***********************************************************************/

    public static CtrlChannelDeletionDialog getDeletionDialog(Pane parent, CtrlChannelDataSource dsc, CtrlChannelDataSource.Info[] chooselist)
    {
        // The array order must match the indices read in initContentPane.
        return new CtrlChannelDeletionDialog(JOptionPane.getFrameForComponent(parent),
                                       TITLE, new Object[]{parent, dsc,chooselist});
    }

   /************************************************************************
     * PROTECTED CONSTRUCTORS AND INITIALIZATION
     ***********************************************************************/

    protected CtrlChannelDeletionDialog(Frame owner, String title, Object params)
    {
        super(owner, title, true, params);
    }

    /**
     * params must be an Object[] holding a Pane, the data source and the Info[] at indices 0, 1
     * and 2.
     */
    protected void initContentPane(JPanel contentPane, Object params)
    {
        ok = false;

        Object[] a = (Object[]) params;
        parent     = (Pane) a[0];
        dsc        = (CtrlChannelDataSource) a[1];
        value      = (CtrlChannelDataSource.Info[]) a[2];
        contentPane.add(getCenterPanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Drops the pane and data source references; the records array is kept.
     */
    public void dispose()
    {
        parent = null;
        dsc    = null;
        super.dispose();
    }

    /************************************************************************
     * PUBLIC METHODS
     ***********************************************************************/

    public void actionPerformed(ActionEvent evt)
    {
	Object obj = evt.getSource();
	if ( obj == okButton )
	{
              // There is no validation, so OK is always accepted.
              ok = true; dispose();
        }
	else if ( obj == cancelButton )
	{
            ok = false; dispose();
        }
	else
	{
	    // Only the two buttons register this listener, so any other source throws.
	    throw new IllegalArgumentException(
		"actionPerformed: unexpected source " + obj );
	}
    }

    /**
     * Read after the dialog closes to decide whether to delete.
     */
    public boolean ok()
       { return ok; }



    /************************************************************************
     * PRIVATE HELPERS
     ***********************************************************************/

    private JPanel getCenterPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        panel.add(new JLabel("OK to delete these LMP Control Channels?"));
        // The JList shows each record by its toString, and the scroll pane handles long lists.
        panel.add(new UScrollPane(new JList(value)));
      
        return panel;
    }
    private JPanel getButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5,5));
        panel.add(okButton = makeActionButton("OK"));
        panel.add(cancelButton = makeActionButton("Cancel"));
        panel.add(new CSHelpButton(getCsHelpId()));

        return panel;
    }

    private JButton makeActionButton(String text)
    {
	// Registers this dialog as the listener, so actionPerformed receives both buttons.
	JButton button = new JButton(text);
	button.addActionListener(this);
	return button;
    }

    protected CSHelpID getCsHelpId()
    {
        return CSHelpConst.LmpCtrlChannelDeletionDialog;
    }
}
