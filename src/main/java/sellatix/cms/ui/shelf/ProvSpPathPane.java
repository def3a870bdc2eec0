/*
 * Shows the optical path table for a DWDM setup and lets a superuser launch ANS or reload the path
 * list. The table, data source and control panel are built lazily by init on the first
 * enteringPage, or again after destroy has cleared the data source. The initialized flag, set
 * again by leavingPage, makes each page entry reload the optical link list once. Every reload ends
 * in updateLabel, which formats the setup's last ANS time and hands the text to the label through
 * setLabel and run on the event dispatch thread.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Busy;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DwdmOpticalSetupModel;
import sellatix.cms.model.EventUtilities;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.MissingEquipment;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ans.AnsPathDataSource;
import sellatix.cms.ui.ans.AnsPathTableModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ProvSpPathPane extends AbstractPane implements ActionListener, Runnable {

    private static final String LAUNCH = "Launch ANS";
    private static final String REFRESH = "Refresh";

    /**
     * Shared by all instances; updateLabel sets its time zone just before formatting, so each
     * label uses the current node's zone.
     */
    static final SimpleDateFormat timeFmt = new SimpleDateFormat("MMMMM d,yyyy H:mm:ss a,z");

    private JButton launchButton = new JButton(LAUNCH);
    private JButton refreshButton = new JButton(REFRESH);
    private JLabel label = new JLabel(" ");
    /**
     * Text waiting to be copied into label by run; setLabel writes it before scheduling run.
     */
    private String labelText;

    private AnsPathTableModel dataModel;
    private AnsPathDataSource dataSource;

    private EventUtilities eventutilities;
    /**
     * True before the first entry and after each leavingPage; enteringPage reloads the list only
     * while it is true, then clears it.
     */
    private boolean initialized = true;

    /**
     * Initial sort handed to the table model: column 0, with direction flag true.
     */
    private int sortCols[] = { 0 };
    private boolean sortDir[] = { true };
    private TabbedView parent;
    private NodeModelDelegate nodeModel;

    private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "SppOnsPathPane");
    private DwdmOpticalSetupModel opticalSetupModel;

    /**
     * Only stores references; the table and data source are not created until init runs from
     * enteringPage.
     */
    public ProvSpPathPane(String name, TabbedView parent,
            DwdmOpticalSetupModel opticalSetupModel) {

        super(name, parent);
        this.parent = parent;
        this.eventutilities = EventUtilities.getInstance((NodeModelDelegate) getUiModel()
                .getNodeModel());
        this.opticalSetupModel = opticalSetupModel;
    }

    private void init() {
        if (db.on())
            db.println("init");
        setLayout(new BorderLayout());
        // The node model must be set before makeControlPanel, which passes it to enableComponent.
        nodeModel = (NodeModelDelegate) this.opticalSetupModel.getNodeModel();
        dataSource = new AnsPathDataSource(this.opticalSetupModel);
        // The table field is the inherited one; dataModel keeps the same model instance so later
        // code can reach it without casting.
        table = new UTable(dataModel = new AnsPathTableModel(dataSource, sortCols, sortDir));
        ((AnsPathTableModel) table.getModel()).initTable(table);
        // The pane's default privilege is SUPERUSER, the same level the launch button is checked
        // against below.
        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
        add(makeControlPanel(), BorderLayout.SOUTH);
        add(new UScrollPane(table), BorderLayout.CENTER);
    }

    private JPanel makeControlPanel() {
        JPanel base = new JPanel(new BorderLayout());

        JPanel rightSide = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        JPanel leftSide = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        launchButton.addActionListener(this);
        // Starts disabled; enableComponent below decides its final state from the node model and
        // the SUPERUSER level.
        launchButton.setEnabled(false);
        refreshButton.addActionListener(this);
        refreshButton.setEnabled(true);
        rightSide.add(launchButton);
        rightSide.add(refreshButton);
        leftSide.add(label);
        leftSide.add(new CSHelpButton(CSHelpConst.ProvSpPathPane));
        enableComponent(launchButton, nodeModel, SecurityLevel.SUPERUSER);

        // The button panel fills the centre of the strip and the label with its help button sits
        // at the east edge.
        base.add(rightSide, BorderLayout.CENTER);
        base.add(leftSide, BorderLayout.EAST);
        return base;
    }

    public void actionPerformed(ActionEvent ev) {
        Object o = ev.getSource();
        if (o == launchButton) {
            // Declining the confirmation returns before anything is sent or reloaded.
            if (!SellatixDialog.yesNoDialog(parent,
                    "If there are circuits the operation could be traffic affecting.\n"
                            + "Do you want to continue?", "Apply " + LAUNCH)) {
                return;
            }
            try {
                // Each failure type maps to its own error message; the stack trace goes to the
                // debug log first.
                dataSource.startONS();
                SellatixDialog.infoDialog(this, "ANS Completed", LAUNCH);

            } catch (MissingEquipment mex) {
                db.printStackTrace(mex);
                ErrorMsg.displayError(this, EMC.EID_ERROR_EQPT_NOT_PLUG);
            } catch (FeatureUnsupported fsx) {
                db.printStackTrace(fsx);
                ErrorMsg.displayError(this, EMC.EID_CANNOT_PERFORM);
            } catch (Busy ex) {
                db.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_ERROR_ANS_BUSY);
            } catch (CannotPerform ex) {
                db.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_ERROR_ANS_CANT_PERF);
            } finally {
                // Runs on success and after each caught failure, so the table and launch time
                // reflect the node after any attempt.
                dataSource.getOpticalLinkList();
                updateLabel(" node");
            }

        } else if (o == refreshButton) {

            // Any exception from reloading is shown as a refresh failure instead of leaving the
            // listener.
            try {
                dataSource.getOpticalLinkList();
                updateLabel(" node");
            } catch (Exception ex) {
                db.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_ANS);
            }
        }
    }

    public void enteringPage() throws Exception {
        // The wait cursor is restored in finally even when init or loading throws.
        try {
            if (uiToolkit != null) {
                uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            }

            if (dataSource == null) {
                init();
            }
            if (initialized) {
                dataSource.getOpticalLinkList();
                updateLabel(" node");
                initialized = false;
            }
            // Column preferences are read only here, after init, because the table exists once
            // init has run.
            TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());

        } finally {
            if (uiToolkit != null) {
                uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            }
        }
    }

    /**
     * sourceObj is appended after "from"; every caller here passes " node". The setup's ANS time
     * is passed through convertSecondsToMilliSeconds; a result of 0 keeps the Not Available text,
     * any other value is formatted by timeFmt in the node's time zone.
     */
    public void updateLabel(String sourceObj) {
        long ts = eventutilities.convertSecondsToMilliSeconds(opticalSetupModel
                .getAnsLastTimeStamp());
        timeFmt.setTimeZone(nodeModel.getCtcTimeZone());
        Date d = new Date(ts);
        timeFmt.format(d);
        String newString = "Launched: Not Available from " + sourceObj;
        if (ts != 0) {
            newString = "Launched: " + timeFmt.format(d) + " from " + sourceObj;
        }
        setLabel(newString);
    }

    public void clearLabel() {
        setLabel(" ");
    }

    /**
     * Posting the pane itself to invokeLater means run shows whatever labelText holds when it
     * executes, so a newer setLabel before then replaces the text.
     */
    private void setLabel(String s) {
        this.labelText = s;
        // update the label on the event dispatch thread
        if (SwingUtilities.isEventDispatchThread()) {
            this.run();
        } else {
            SwingUtilities.invokeLater(this);
        }
    }

    // implements runnable
    public void run() {
        label.setText(this.labelText);
    }

    /**
     * Saves column preferences and sets initialized so the next enteringPage reloads the path
     * list.
     */
    public void leavingPage() throws Exception {

        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        initialized = true;

    }

    /**
     * Empty: reloading here happens through the Refresh button and enteringPage.
     */
    public void refresh() {
    }

    /**
     * Saves column preferences before teardown. The data source is released and set to null so a
     * later enteringPage calls init again, and the buttons' listeners are removed as init adds
     * them again.
     */
    public void destroy() {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
        launchButton.removeActionListener(this);
        refreshButton.removeActionListener(this);
        if (dataSource != null) {
            dataSource.dispose();
            dataSource = null;
        }
    }

}
