/*
 * Collects the settings for an LMP control channel in a form and writes them into a
 * CtrlChannelDataSource.Info record through the data source's named columns. initContentPane
 * unpacks the parent pane and data source from the params array and creates an empty record if
 * none is set yet. It then builds a label/field grid, filled with the data source defaults, and an
 * OK/Cancel/help button row. On OK, valuesOk copies each editable field into the record and runs
 * the interval checks, and the dialog closes only when nothing failed. Callers then read ok() and
 * getValues().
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import javax.swing.SwingConstants;

/**
 * LMP Control Channel Creation Dialog.
 */
public class CtrlChannelCreationDialog extends UDialog
		implements ActionListener, LmpConstants
{
    /************************************************************************
     * PUBLIC STATIC DATA
     ***********************************************************************/

    public static final String TITLE = "Create LMP Control Channel";

    /************************************************************************
     * DATA
     ***********************************************************************/

    private JButton okButton;
    /**
     * Together with okButton, compared by identity in actionPerformed, so both must be the
     * instances created in getButtonPanel.
     */
    private JButton cancelButton;


    private Pane                   parent;
    protected CtrlChannelDataSource dsc;
    /**
     * Record that valuesOk writes every field into; a subclass may set it before initContentPane
     * runs, and the null check there then keeps it.
     */
    protected CtrlChannelDataSource.Info value;


    /**
     * The combo boxes hold the data source's choice objects, and their selected items are passed
     * to setColumnValue as objects, not as text.
     */
    protected JComboBox adminState;
    protected JComboBox localPort;
    /**
     * Display-only: filled from the selected port by updateLocalPortId and never written into the
     * record.
     */
    protected JTextField localPortId;
    protected JLabel     localCtrlChannelIdLabel;
    protected JTextField localCtrlChannelId;
    protected JTextField remoteNodeIpAddress;
    protected JTextField remoteNodeId;
    protected JTextField hello;
    protected JTextField helloMin;
    protected JTextField helloMax;
    protected JTextField helloDead;
    protected JTextField helloDeadMin;
    protected JTextField helloDeadMax;


    /**
     * Becomes true only when OK passes validation; Cancel resets it to false.
     */
    private boolean ok = false;

    /************************************************************************
     * PUBLIC STATIC METHODS
     ***********************************************************************/

    public static CtrlChannelCreationDialog getCreationDialog(Pane parent, CtrlChannelDataSource dsc)
    {
        // Packs the pane and data source into an array in the order initContentPane unpacks them;
        // the owner frame is looked up from the pane.
        return new CtrlChannelCreationDialog(JOptionPane.getFrameForComponent(parent),
                                       TITLE, new Object[]{parent, dsc});
    }

    /************************************************************************
     * PROTECTED CONSTRUCTORS AND INITIALIZATION
     ***********************************************************************/

    protected CtrlChannelCreationDialog(Frame owner, String title, Object params)
    {
        super(owner, title, true, params);
    }

    /**
     * params must be an Object[] with the Pane at index 0 and the data source at index 1. value
     * must be set before getCenterPanel runs, because the port choices are requested with it.
     */
    protected void initContentPane(JPanel contentPane, Object params)
    {
        ok = false;

        Object[] a = (Object[]) params;
        parent     = (Pane) a[0];
        dsc        = (CtrlChannelDataSource) a[1];
        // A record set beforehand, as the edit dialog does, is kept; a fresh inner Info of this
        // data source is made only when none exists.
        if ( value == null )
            { value = dsc.new Info(); }

        contentPane.add(getCenterPanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Drops the pane and data source references but keeps value, so getValues still works after
     * the dialog is closed.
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
	// Only the two buttons register this listener through makeActionButton, so the dispatch is by
	// source identity and any other source throws.
	Object obj = evt.getSource();
	if ( obj == okButton )
	{
            // When validation fails, the dialog stays open with ok still false, and valuesOk has
            // already queued the error window.
            if (valuesOk()) { ok = true; dispose(); }
        }
	else if ( obj == cancelButton )
	{
            ok = false; dispose();
        }
	else
	{
	    throw new IllegalArgumentException(
		"actionPerformed: unexpected source " + obj );
	}
    }

    /**
     * Meant to be read after the dialog closes; it is true only if it was closed through a
     * successful OK.
     */
    public boolean ok()
       { return ok; }

    /**
     * The record may hold fields written by a failed OK attempt before Cancel was pressed, so
     * check ok() before using it.
     */
    public CtrlChannelDataSource.Info getValues()
       { return value; }

    /************************************************************************
     * PRIVATE HELPERS
     ***********************************************************************/

    private void displayStatusMessage(final String title,
                                      final String errMsg) {
        // invokeLater defers the error window until the current button event has finished; the
        // window is 650 by 200.
        EventQueue.invokeLater (new Runnable() {
            public void run() {
                new TextAreaDialog(JOptionPane.getFrameForComponent(CtrlChannelCreationDialog.this),
                                   title,
                                   errMsg, 650, 200);
            }
        });
    }

    /**
     * Turns an exception into short text for the error list. For example, an exception with a null
     * message whose toString is "java.lang.IllegalStateException" is cut after its last '.' to
     * "IllegalStateException".
     */
    private String toString(Exception ex) {
        // Number parse failures get a prefix so the user sees that the entry was not a valid
        // number.
        if (ex instanceof NumberFormatException) {
            return "invalid number format: " + ex.getMessage();
        } else {
            String s = ex.getMessage();
            if (s == null || s.length() == 0) {
                s = ex.toString();
                int i = s.lastIndexOf('.');
                if (i >= 0) {
                    s = s.substring(i + 1);
                }

            }
            return s;
	}
    }

    /**
     * Runs in two passes: it first writes every editable field into value, then checks the six
     * interval columns. checkValue receives the whole record, so the checks come only after all
     * fields are written. Each step has its own try, so one bad field does not stop the rest, and
     * every failure is collected. It returns true only when no step failed.
     */
    private boolean valuesOk()
    {
        // Entries alternate column name and exception; the report loop below reads them in these
        // pairs.
        ArrayList errors = new ArrayList();

	CtrlChannelDataSource.Column column;
	column = dsc.getColumn("Admin State");
        try { column.setColumnValue(value, adminState.getSelectedItem()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Local Port");
        try { column.setColumnValue(value, localPort.getSelectedItem()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Remote Node IP Address");
        try { column.setColumnValue(value, remoteNodeIpAddress.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Remote Node Id");
        try { column.setColumnValue(value, remoteNodeId.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Requested Hello Interval");
        try { column.setColumnValue(value, hello.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Min Hello Interval");
        try { column.setColumnValue(value, helloMin.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Max Hello Interval");
        try { column.setColumnValue(value, helloMax.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Requested Hello Dead Interval");
        try { column.setColumnValue(value, helloDead.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Min Hello Dead Interval");
        try { column.setColumnValue(value, helloDeadMin.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }
        column = dsc.getColumn("Max Hello Dead Interval");
        try { column.setColumnValue(value, helloDeadMax.getText()); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }

        // Second pass: checks run on the record as filled by the first pass, not on the raw field
        // text.
        column = dsc.getColumn("Min Hello Interval");
        try { column.checkValue(value); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }

        column = dsc.getColumn("Max Hello Interval");
        try { column.checkValue(value); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }

        column = dsc.getColumn("Requested Hello Interval");
        try { column.checkValue(value); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }

        column = dsc.getColumn("Min Hello Dead Interval");
        try { column.checkValue(value); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }

        column = dsc.getColumn("Max Hello Dead Interval");
        try { column.checkValue(value); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }

        column = dsc.getColumn("Requested Hello Dead Interval");
        try { column.checkValue(value); }
        catch (Exception ex) { errors.add(column.getName()); errors.add(ex); }



        if (errors.size() > 0) {
            StringBuffer b = new StringBuffer();
            b.append("Failed to validate LMP control channel parameters:\n\n");
            Iterator iter = errors.iterator();
            // Each round consumes one name and its exception. For example, a non-numeric Min Hello
            // Interval yields the line "Min Hello Interval: invalid number format: …".
            while (iter.hasNext()) {
                String name = (String)iter.next();
                Exception ex = (Exception)iter.next();
                b.append(name);
                b.append( ": ");
                b.append(toString(ex));
                b.append("\n");
            }
            displayStatusMessage("LMP Control Channel Validation Errors", b.toString());
	}

        // True only when both passes produced no entries.
        return (errors.size() <= 0);
    }

    /**
     * Maps the default string to the matching choice object via getAdminStateChoice, so that
     * setSelectedItem can match an item in the combo list.
     */
    private void helpPutDefaultAdminState(String name, JComboBox admStateField)
    {
	String def = dsc.getDefaultValue(name);
	admStateField.setSelectedItem(dsc.getAdminStateChoice(def));
    }

    /**
     * Appends "ms" to the default value; for example, a default of 1000 shows as "1000ms". That
     * text, suffix included, is what valuesOk writes back if the field is left untouched.
     */
    private void helpPutDefaultInterval(String name, JTextField timeIntvalField)
    {
	Object def = dsc.getDefaultValue(name);
	timeIntvalField.setText(def + "ms");
    }


    /**
     * Needs the widgets to exist already, so getCenterPanel calls it only after building them.
     * Local port, remote address and remote node id get no default.
     */
    private void putDefaults() {
        helpPutDefaultAdminState("Admin State", adminState);
        helpPutDefaultInterval("Requested Hello Interval", hello);
        helpPutDefaultInterval("Min Hello Interval", helloMin);
        helpPutDefaultInterval("Max Hello Interval", helloMax);
        helpPutDefaultInterval("Requested Hello Dead Interval", helloDead);
        helpPutDefaultInterval("Min Hello Dead Interval", helloDeadMin);
        helpPutDefaultInterval("Max Hello Dead Interval", helloDeadMax);
    }

    private JPanel getCenterPanel()
    {
        // Zero rows lets the row count grow, and two columns pair each label with its field, with
        // 5-pixel gaps.
        GridLayout      gridLayout = new GridLayout(0, 2, 5,5);
        PortWrapper[]   allowedPortArray = null;
        try {
            allowedPortArray = dsc.getLocalPortChoices(value);
        } catch (LmpException ex) {
            ErrorMsg.displayError(this, ex.getEid());
            allowedPortArray = new PortWrapper[0];
        }
        JPanel panel = new JPanel(gridLayout);

        panel.add(new JLabel("Admin State:", SwingConstants.RIGHT));
        panel.add(adminState = new JComboBox(dsc.getAdminStateChoices()));
        panel.add(new JLabel("Local Port:", SwingConstants.RIGHT));
        panel.add(localPort = new JComboBox(allowedPortArray));
        panel.add(new JLabel("Local Port Id:", SwingConstants.RIGHT));
        panel.add(localPortId = new JTextField(20));
        panel.add(localCtrlChannelIdLabel = new JLabel("Local Control Channel Id:",
                                                       SwingConstants.RIGHT));
        panel.add(localCtrlChannelId = new JTextField(20));
        panel.add(new JLabel("Remote Node IP Address:", SwingConstants.RIGHT));
        panel.add(remoteNodeIpAddress = new JTextField(20));
        panel.add(new JLabel("Remote Node Id:", SwingConstants.RIGHT));
        panel.add(remoteNodeId = new JTextField(20));
        panel.add(new JLabel("Requested Hello Interval:", SwingConstants.RIGHT));
        panel.add(hello = new JTextField(20));
        panel.add(new JLabel("Min Hello Interval:", SwingConstants.RIGHT));
        panel.add(helloMin = new JTextField(20));
        panel.add(new JLabel("Max Hello Interval:", SwingConstants.RIGHT));
        panel.add(helloMax = new JTextField(20));
        panel.add(new JLabel("Requested Hello Dead Interval:", SwingConstants.RIGHT));
        panel.add(helloDead = new JTextField(20));
        panel.add(new JLabel("Min Hello Dead Interval:", SwingConstants.RIGHT));
        panel.add(helloDeadMin = new JTextField(20));
        panel.add(new JLabel("Max Hello Dead Interval:", SwingConstants.RIGHT));
        panel.add(helloDeadMax = new JTextField(20));

        putDefaults();

        // The local port id is display-only. The local control channel id is hidden and disabled
        // here; the edit dialog makes it visible.
        localPortId.setEnabled(false);
        localCtrlChannelIdLabel.setVisible(false);
        localCtrlChannelId.setVisible(false);
        localCtrlChannelId.setEnabled(false);
        // Syncs the port id once for the initial selection before the listener is added.
        updateLocalPortId();
        
        localPort.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateLocalPortId();
                }
            });
        // Leaving the IP address field tries to fill an empty node id from it.
        remoteNodeIpAddress.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    updateRemoteNodeId();
                }
            });

        return panel;
    }

    /**
     * A null selection, as with an empty port list, clears the field. Otherwise the port id is
     * formatted by dsc.asString with '0' and 8.
     */
    private void updateLocalPortId() {
        PortWrapper port = (PortWrapper)localPort.getSelectedItem();
        localPortId.setText(port != null ? dsc.asString(port.getPortId(), '0', 8) :
                            "");
    }

    /**
     * Acts only when the node id field is blank, so an id the user typed is never replaced. It
     * writes the IP text into the record's Remote Node Id column and shows what the column reads
     * back, so the column's conversion decides the displayed id. Any failure leaves the field
     * blank, but the record may already have been changed before OK.
     */
    private void updateRemoteNodeId() {
        if (remoteNodeId.getText().trim().length() == 0) {
            try {
                CtrlChannelDataSource.Column column;
                column = dsc.getColumn("Remote Node Id");
                String text = remoteNodeIpAddress.getText().trim();
                column.setColumnValue(value, text);
                remoteNodeId.setText((String)column.getColumnValue(value));
            } catch (Exception ex) {
                // invalid input is ignored; the node id is simply not filled in
            }
        }
    }
    /**
     * Creates the buttons and stores them in the fields that actionPerformed compares against.
     */
    private JPanel getButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5,5));
        panel.add(okButton = makeActionButton("OK"));
        panel.add(cancelButton = makeActionButton("Cancel"));
        panel.add(new CSHelpButton(getCsHelpId()));

        return panel;
    }

    /**
     * Registers this dialog as the listener, which routes both buttons to actionPerformed.
     */
    private JButton makeActionButton(String text)
    {
	JButton button = new JButton(text);
	button.addActionListener(this);
	return button;
    }

    /**
     * Overridden by the edit dialog to point its help button at its own topic.
     */
    protected CSHelpID getCsHelpId()
    {
        return CSHelpConst.LmpCtrlChannelCreationDialog;
    }
}
