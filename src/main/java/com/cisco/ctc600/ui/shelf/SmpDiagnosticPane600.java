/*
 * Builds a diagnostics tab with three titled sections: controller diagnostic file retrieval, a
 * cross-connect test and a shelf soft reset. Clicks on all three buttons go to actionPerformed.
 * The superclass handles the diagnostic file button, and this class handles the other two through
 * the node's diagnostics and reset models. The widgets are built lazily by init on the first
 * enteringPage, so leavingPage depends on the page having been entered once. Each remote call sets
 * a wait cursor and restores the default cursor in a finally block.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.sXconDiagInfo;
import sellatix.cms.idl.Equipment.xCommFail;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.BlsrProvisioned;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractSmpDiagnosticPane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import com.cisco.ctc600.model.CxcDiagnosticsModel;
import com.cisco.ctc600.model.PlatformNodeModel;
import com.cisco.ctc600.model.SystemResetModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.omg.CORBA.BAD_OPERATION;

public class SmpDiagnosticPane600 extends AbstractSmpDiagnosticPane {

	private static final String SYSTEM_SOFT_RESET_TT = "Perform System Soft-reset";
	private static final String XCONN_DIAG_TT = "Perform Cross Connect test on every STS-1";
	private static final String RESET_TITLE = "System Reset";

	protected static final String NORMAL_WARNING = 
		"Are you sure you want to perform a soft-reset of the shelf?";
	/**
	 * Used only for the second confirmation, after a non-forced reset fails with
	 * xStandbyTccNotReady.
	 */
	protected static final String FORCED_RETRY_WARNING = 
		"The shelf reset operation failed.\n"
		+ "The shelf or the protect TSC card is not ready.\n\n"
		+ "Do you want to perform a FORCED soft-reset of the shelf?";

	
	/**
	 * Created in init, so this is null until the page is first entered.
	 */
	private JButton xconnTestButton;
	private JButton sysSoftResetButton;
	
	public SmpDiagnosticPane600(String headerText, TabbedView tabbedView) {
		super(headerText, tabbedView);
		
	}

	/*
	 * (non-Javadoc)
	 * @see sellatix.cms.ui.shelf.AbstractSmpDiagnosticPane#init()
	 */
	protected void init() {
		if (db.on()) {
			db.println("init: start");
		}
		// The vertical panel is placed NORTH inside a header panel, which keeps the three sections
		// at their preferred height at the top of the pane.
		JPanel headerPanel = new JPanel();
		JPanel panel = createVerticalPanel(null);
		setLayout(new BorderLayout());
		headerPanel.add(panel);
		add(headerPanel, BorderLayout.NORTH);
		
		JPanel tscDiagsPanel = new JPanel();
		panel.add(Box.createVerticalStrut(10));
		panel.add(tscDiagsPanel);
		tscDiagsPanel.setBorder(BorderFactory.createTitledBorder("Controller"));
		{
			
			// This field is inherited, and the superclass handles its clicks. enteringPage also
			// uses its being non-null to tell that init has already run.
			diagnosticButton = new JButton("Retrieve Diagnostics File");
			diagnosticButton.addActionListener(this);
			diagnosticButton.setDefaultCapable(false);
			// The tooltip takes the control card's name from the node's platform, not from a
			// constant.
			diagnosticButton.setToolTipText("Request a diagnostic file from the " + nodeModel.getPlatform().getControlCardName());
			diagnosticButton.setAlignmentX(CENTER_ALIGNMENT);
			tscDiagsPanel.add(diagnosticButton);
		}
		
		JPanel xconnDiagsPanel = new JPanel();
		panel.add(Box.createVerticalStrut(10));
		panel.add(xconnDiagsPanel);
		xconnDiagsPanel.setBorder(BorderFactory.createTitledBorder("Cross Connect"));
		{
			xconnTestButton = new JButton("Run Diagnostics Test");
			xconnTestButton.addActionListener(this);
			xconnTestButton.setDefaultCapable(false);
			xconnTestButton.setToolTipText(XCONN_DIAG_TT);
			xconnTestButton.setAlignmentX(Component.CENTER_ALIGNMENT);
			xconnDiagsPanel.add(xconnTestButton);
		}
		
		JPanel sysResetPanel = new JPanel();
		panel.add(Box.createVerticalStrut(10));
		panel.add(sysResetPanel);
		sysResetPanel.setBorder(BorderFactory.createTitledBorder("System Reset"));
		{
			sysSoftResetButton = new JButton("Soft-reset");
			sysSoftResetButton.addActionListener(this);
			sysSoftResetButton.setDefaultCapable(false);
			sysSoftResetButton.setToolTipText(SYSTEM_SOFT_RESET_TT);
			sysSoftResetButton.setAlignmentX(Component.CENTER_ALIGNMENT);
			sysResetPanel.add(sysSoftResetButton);
		}
		
		// Retrieving the file needs provisioning level and the soft reset needs maintenance level.
		// The cross-connect button uses the overload that takes no security level.
		enableComponent(diagnosticButton, uiModel, SecurityLevel.PROVISIONING);
		enableComponent(sysSoftResetButton, uiModel, SecurityLevel.MAINTENANCE);
		enableComponent(xconnTestButton);

		CSHelpButtonPane pane = new CSHelpButtonPane(CSHelpConst.SmpDiagnosticPane600);

		// Vertical glue in CENTER takes up the leftover height between the sections and the help
		// pane.
		add(Box.createVerticalGlue(), BorderLayout.CENTER);
		add(pane, BorderLayout.SOUTH);
		
		if (db.on()) {
			db.println("init: finish");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see sellatix.cms.ui.shelf.AbstractSmpDiagnosticPane#actionPerformed(java.awt.event.ActionEvent)
	 */
    public void actionPerformed(ActionEvent e) 
    { 
        Object source = e.getSource();
		// The cast is needed because the diagnostics and reset models are reached through
		// PlatformNodeModel. A node model of any other type would throw ClassCastException here.
		PlatformNodeModel nodeModel = (PlatformNodeModel)this.nodeModel;
        if ( source == this.sysSoftResetButton ) 
        {
	        // The first attempt is always non-forced. doSystemReset escalates to a forced reset by
	        // itself if the standby card is not ready.
	        doSystemReset( nodeModel, false, NORMAL_WARNING );
        } 
        else if ( source == xconnTestButton )
        {
            CxcDiagnosticsModel diagnosticsModel = nodeModel.getCxcDiagnosticsModel();
            
        	// uiToolkit may be null, and then the cursor is left unchanged both here and in
        	// finally.
        	if (uiToolkit != null) {
				uiToolkit.setCursor(Cursor.WAIT_CURSOR);
        	}
            try {
                sXconDiagInfo[] diagInfo = diagnosticsModel.runXconDiags();
                
                // An empty result means the test found no errors, so only an info dialog appears.
                // With, for example, three entries, the dialog listing them is opened instead.
                if (diagInfo.length == 0)
                {
                    SellatixDialog.infoDialog(this, "The Cross Connect Diagnostics completed successfully without any errors.", "Cross Connect Diagnostics");
                }
                else
                {
                    // The dialog is built only for its side effect, and no reference to it is
                    // kept.
                    new CrossConnectDiagnosticsDialog(JOptionPane.getFrameForComponent(this), this.nodeModel, diagInfo);
                }
            }
            catch (xInUse exc)
            {
                // Each known failure shares the cross-connect failure id and differs only in
                // detail text. BAD_OPERATION gets no detail text, and any other IO exception is
                // logged with its stack trace and shown as a communication error.
                ErrorMsg.displayDetailed(this, EMC.EID_XC_DIAGS_FAIL, 
                							"One or more IO cards are provisioned and in use.");
            }
            catch (xProvisionError exc)
            {
                ErrorMsg.displayDetailed(this, EMC.EID_XC_DIAGS_FAIL, 
                							"One or more required cards is not currently provisioned.");
            }
            catch (xCommFail exc)
            {
                ErrorMsg.displayDetailed(this, EMC.EID_XC_DIAGS_FAIL, 
                							"A communication error occurred between cards in the shelf.");
            }
            catch (BAD_OPERATION exc)
			{
				ErrorMsg.displayError(this, EMC.EID_XC_DIAGS_FAIL);
			}
            catch (AbstractCmsIOException exc)
            {
                SDebug.printStackTrace(exc);
                
            	ErrorMsg.displayError(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1, exc.getMessage());
            } 
            finally 
            {
            	// This runs on success and on every caught error, so the wait cursor never
            	// outlives the test.
            	if (uiToolkit != null) {
					uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            	}
            } 
         } 
         else 
         { 
            // Any other source, the diagnostic file button included, goes to the superclass.
            super.actionPerformed(e);
         } 
    }
    
	/**
     * called when shown in Explorer
	 */
	public void enteringPage() {
		// Lazy build: init runs only while the inherited button is still null.
		if (diagnosticButton == null) {
			init();
		}
		super.enteringPage();
	}

	
    /**
     * @param forced whether to request a forced reset
     */
    private void doSystemReset( PlatformNodeModel nodeModel, boolean forced, String message ) 
    {
    	db.config("System soft reset requested.  Warning message presented: " + message);
        // Answering no does nothing more. This also holds for the forced-retry prompt, which ends
        // the attempt.
        if (SellatixDialog.yesNoDialog(this, message, RESET_TITLE)) 
        {
            SystemResetModel systemResetModel = nodeModel.getSystemResetModel();
        	if (uiToolkit != null) {
				uiToolkit.setCursor(Cursor.WAIT_CURSOR);
        	}
            try 
            {
                systemResetModel.systemReset( forced ) ;
                db.config("Performing system soft reset. Issued warning: " + message);
            } 
            catch ( xStandbyTccNotReady e ) 
            { 
                // The retry recurses with forced true, so it recurses at most once. A forced call
                // that fails the same way is only logged.
                if( !forced ) 
                {
                    db.warning(
							"Normal system soft reset failed on a dual TSC system; ask user if a FORCED system soft reset should be attempted.");
                    // The nested call shows its prompt while this call's wait cursor is still set.
                    // Each call then restores the default cursor in its own finally block.
                    doSystemReset( nodeModel, true, FORCED_RETRY_WARNING );
                } 
                else 
                {
                    db.warning(
							"FORCED system soft reset failed and threw xStandbyTccNotReady exception?");
                } 
            }
            catch ( BlsrProvisioned blsrExc)
            {
                // A node with a BLSR ring provisioned refuses the reset, and the user gets a fixed
                // message with no exception detail.
                SellatixDialog.errorDialog(this, ErrorMsg.getString(EMC.EID_NO_SYSTEM_RESET_ALLOWED_BLSR_RING_ON_NODE));
            } 
            catch ( AbstractCmsIOException e ) 
            {
                ErrorMsg.displayDetailed(this,
										 EMC.EID_COMMUNICATION_ERROR_PARAM_1, e.getMessage(), e.toString());
            }
            catch (Exception e) 
            { 
                // catch-all
                ErrorMsg.displayDetailed(this,
										 EMC.EID_RESET_SHELF_FAILURE, e.toString());
            }
            finally 
            {
            	if (uiToolkit != null) {
					uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            	}
            }
        }
    }

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.ObserverPane#leavingPage()
	 */
	public void leavingPage() throws Exception
	{
		super.leavingPage();
		
		// The buttons are created in init, so this relies on enteringPage having run before the
		// page is left.
		diagnosticButton.setSelected(false);
		sysSoftResetButton.setSelected(false);
		xconnTestButton.setSelected(false);
	}
}
