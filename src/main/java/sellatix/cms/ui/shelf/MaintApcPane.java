/*
 * Maintenance tab that shows the APC last-modification table and three buttons: run APC, toggle
 * its admin state and refresh. The pane is built lazily on first entry and then reloads rows and
 * button states once per visit: enteringPage loads when the initialized flag is set, and
 * leavingPage sets it again. It observes the optical setup model and refreshes on every
 * notification, also reporting the outcome when a progress notification arrives. Button enablement
 * combines the APC state read from the data source with the user's authorization.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OpticsTopology.eApcAdminStatus;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DwdmOpticalSetupModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * @see AbstractPane
 */
public class MaintApcPane extends AbstractPane implements Observer, ActionListener
{
    private static final String RUN_APC = "Run APC";
    private static final String REFRESH = "Refresh";
    private static final String DISABLE_APC = "Disable APC";

    private JButton runapcButton = new JButton(RUN_APC);
    private JButton disableapcButton = new JButton(DISABLE_APC);
    private JButton refreshapcButton = new JButton(REFRESH);
    private MaintApcTableModel dataModel;
    private MaintApcDataSource dataSource;
    /**
     * True means the next enteringPage must reload the list and the button states. It starts true
     * so that the first visit loads.
     */
    private boolean initialized = true;
    private int ApcAdminState;
    private int ApcProgressState;
    private int[] sortCols = { MaintApcTableColumnRenderer.POSITION_INDEX };
    private boolean[] sortDir = { false };
    private TabbedView parent;
    private NodeModelDelegate nodeModel;

    private DwdmOpticalSetupModel opticalSetupModel;

    /**
     * The debug object
     */
    private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "MaintApcPane");

    /**
     * Create the pane
     */
    public MaintApcPane(String name, TabbedView parent, DwdmOpticalSetupModel opticalSetupModel)
    {
        super(name, parent);
        this.parent = parent;
        this.opticalSetupModel = opticalSetupModel;
    }

    private void init()
    {
        if (db.on()) db.println("init");
        // This registration is undone in destroy, which also clears dataSource, so a later entry
        // runs init again.
        opticalSetupModel.addObserver(this);
        setLayout(new BorderLayout());

        nodeModel = (NodeModelDelegate)opticalSetupModel.getNodeModel();
        dataSource = new MaintApcDataSource(opticalSetupModel);
        // The data source is created first because the table model builds its column renderers
        // from the source's node model.
        table = new UTable(dataModel = new MaintApcTableModel(dataSource, sortCols, sortDir));
        ((MaintApcTableModel) table.getModel()).initTable(table);
        setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);

        add(makeControlPanel(), BorderLayout.SOUTH);
        add(new UScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Construct a panel of buttons to control APC
     * @returns JPanel CSHelpButtonPane containing a row of buttons
     * @see CSHelpButtonPane
     * @see CSHelpConst
     */
    private JPanel makeControlPanel()
    {
        CSHelpButtonPane p = new CSHelpButtonPane(CSHelpConst.MaintApcPane);
        runapcButton.addActionListener(this);
        // Initial enablement comes from enableComponent against the node model; readApcStatus
        // later overrides the run and toggle buttons.
        enableComponent(runapcButton, nodeModel);
        disableapcButton.addActionListener(this);
        enableComponent(disableapcButton, nodeModel);
        refreshapcButton.addActionListener(this);
        enableComponent(refreshapcButton, nodeModel);
        p.addLeft(runapcButton);
        p.addLeft(disableapcButton);
        p.addLeft(refreshapcButton);
        return p;
    }

    /**
     * Called when user presses one of the buttons. This method determines
     * which button was pressed, and responds accordingly
     */
    public void actionPerformed(ActionEvent ae)
    {
        Object o = ae.getSource();

        if (o == runapcButton)
        {
            try
            {
                dataSource.runApc();
            } catch(Busy b)
            {
                SellatixDialog.infoDialog(this, "APC busy.", RUN_APC);
            } catch(CannotPerform c)
            {
            }
        } else if(o == refreshapcButton)
        {
            try{
                refresh();
            }catch(Exception e)
            {
                db.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_ANS);
            }
        } else if (o == disableapcButton)
        {
            // The button label carries the admin state: Enable APC means APC is currently
            // force-disabled, so this branch frees it to run and relabels the button.
            if(disableapcButton.getText().equals("Enable APC"))
            {
                // Flips the run button's current enablement rather than deriving it from the new
                // admin state.
                runapcButton.setEnabled(runapcButton.isEnabled() ? false : true);
                dataSource.setApcAdminState(eApcAdminStatus.APC_FREE_TO_RUN);
                disableapcButton.setText(DISABLE_APC);
            }
            else
            {
                runapcButton.setEnabled(runapcButton.isEnabled() ? false : true);
                dataSource.setApcAdminState(eApcAdminStatus.APC_FORCE_DISABLE);
                disableapcButton.setText("Enable APC");
            }
        }

    }

    /**
     * Performs the particular data initialization here upon BottomPanel
     * entering into main panel
     */
    public void enteringPage() throws Exception
    {
        try
        {
            if(uiToolkit != null)
                uiToolkit.setCursor(Cursor.WAIT_CURSOR);

            // Builds the pane on first entry, or again after destroy has cleared dataSource.
            if(dataSource == null)
                init();
            if (initialized)
            {
                dataSource.getApcList();
                readApcStatus();
                initialized = false;
            }
            // Column preferences are restored on every entry and saved in leavingPage and destroy
            // under this class name.
            TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
        } finally
        {
            // The cursor is reset even if init or the load throws, and the exception still reaches
            // the caller.
            if(uiToolkit != null)
                uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    /** called by the superclass when this pane is about to disappear */
    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        initialized = true;
    }

    /**
     * Refresh data on this pane
     */
    public void refresh()
    {
        dataSource.getApcList();
        readApcStatus();
    }

    public void readApcStatus()
    {
        int apcProgressState = dataSource.getApcState();
        ApcAdminState = dataSource.getApcAdminState();
        
	// Run is offered only when the raw APC state equals 1. Any other value disables it regardless
	// of user rights; for 1 it is enabled only for an authorized user and otherwise left as it
	// was.
	if(apcProgressState != 1) // APC not enabled
	    runapcButton.setEnabled(false);
	else if (isUserAuthorized())
	    runapcButton.setEnabled(true);

	// Admin state 0 comes from APC_FORCE_DISABLE, so the toggle offers Enable APC.
	if(ApcAdminState == 0)
	    disableapcButton.setText("Enable APC");
	else
	    disableapcButton.setText(DISABLE_APC);

	// State 0 disables the toggle outright; any other value enables it only for authorized users
	// and otherwise leaves it unchanged.
	if (apcProgressState == 0) // disabled
	    disableapcButton.setEnabled(false);
	else if (isUserAuthorized())
	    disableapcButton.setEnabled(true);
    }

    public void readApcProgressStatus()
    {
        ApcProgressState = dataSource.getApcProgressState();
        // Code 2, meaning any status other than ended or aborted, shows no message.
        if(ApcProgressState == 0)
        {
	    SellatixDialog.infoDialog(this, "APC successfully ended.", RUN_APC);
        }
        else if (ApcProgressState == 1)
        {
            ErrorMsg.displayError(this, EMC.EID_APC_ABORTED);
        }
    }

    public void destroy()
    {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
        // init adds these listeners again
        runapcButton.removeActionListener(this);
        disableapcButton.removeActionListener(this);
        refreshapcButton.removeActionListener(this);
        if(dataSource != null)
        {
            dataSource.dispose();
            dataSource = null;
        }
        opticalSetupModel.deleteObserver(this);
    }

    public void update(Observable observable, Object object)
    {
        // 10 signals an APC progress notification
        if(((Integer)object).equals(new Integer(10)))
            readApcProgressStatus();
        // Runs for every notification, progress ones included, so rows and button states follow
        // each model change.
        refresh();
    }
}
