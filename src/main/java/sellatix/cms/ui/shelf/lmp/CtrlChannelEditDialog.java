/*
 * Reuses the creation dialog to edit an existing LMP control channel record. It stores the record
 * before the parent's initContentPane runs, so the parent keeps it instead of creating a new one.
 * It then overwrites the parent's defaults with the record's column values and shows the channel
 * id. Validation and OK handling are inherited, so OK writes the edited fields back into the same
 * record.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * LMP Control Channel Edit Dialog.
 */
public class CtrlChannelEditDialog extends CtrlChannelCreationDialog
{
    /************************************************************************
     * PUBLIC STATIC DATA
     ***********************************************************************/

    public static final String TITLE = "Edit LMP Control Channel";

    /************************************************************************
     * PUBLIC STATIC METHODS
     ***********************************************************************/

    public static CtrlChannelEditDialog
	getEditDialog(Pane parent, CtrlChannelDataSource dsc, CtrlChannelDataSource.Info v)
    {
        // params carries the record at index 2, after the pane and the data source.
        return new CtrlChannelEditDialog(JOptionPane.getFrameForComponent(parent),
                                       TITLE, new Object[]{parent, dsc, v});
    }

    /************************************************************************
     * PROTECTED CONSTRUCTORS AND INITIALIZATION
     ***********************************************************************/

    protected CtrlChannelEditDialog(Frame owner, String title, Object params)
    {
        super(owner, title, params);
    }

    protected void initContentPane(JPanel contentPane, Object params)
    {
        // This must come before the super call, because the parent creates a new record only when
        // value is null and requests port choices with it.
        value = (CtrlChannelDataSource.Info) (((Object[])params)[2]);

        super.initContentPane(contentPane, params);

        // Runs after super, because the widgets exist only then, and replaces the defaults set by
        // putDefaults. Selecting the port fires the item listener, which refreshes Local Port Id.
        adminState.setSelectedItem(dsc.getAdminStateChoice(value));
        localPort.setSelectedItem(dsc.getLocalPortChoice(value));

        CtrlChannelDataSource.Column column;
        column = dsc.getColumn("Local Control Channel Id");
        // Shown but still disabled from the parent setup, and valuesOk never writes it back.
        localCtrlChannelId.setText((String) column.getColumnValue(value));



        column = dsc.getColumn("Remote Node IP Address");
        remoteNodeIpAddress.setText((String) column.getColumnValue(value));

        column = dsc.getColumn("Remote Node Id");
        remoteNodeId.setText((String) column.getColumnValue(value));

        // The interval fields get the column text, replacing the "ms" default text.
        column = dsc.getColumn("Requested Hello Interval");
        hello.setText((String) column.getColumnValue(value));

        column = dsc.getColumn("Min Hello Interval");
        helloMin.setText((String) column.getColumnValue(value));

        column = dsc.getColumn("Max Hello Interval");
        helloMax.setText((String) column.getColumnValue(value));

        column = dsc.getColumn("Requested Hello Dead Interval");
        helloDead.setText((String) column.getColumnValue(value));

        column = dsc.getColumn("Min Hello Dead Interval");
        helloDeadMin.setText((String) column.getColumnValue(value));

        column = dsc.getColumn("Max Hello Dead Interval");
        helloDeadMax.setText((String) column.getColumnValue(value));

        // The parent hides these for creation; editing shows the existing id.
        localCtrlChannelIdLabel.setVisible(true);
        localCtrlChannelId.setVisible(true);
    }

    protected CSHelpID getCsHelpId()
    {
        return CSHelpConst.LmpCtrlChannelEditDialog;
    }
}
