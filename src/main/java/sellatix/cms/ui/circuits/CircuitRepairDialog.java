/*
 * A three-page wizard that repairs circuits after a node's MAC address changes: a background page,
 * a page that collects the node and its old and new MAC addresses, and a confirmation page. The
 * gather page's validatePage parses and checks both addresses, then stores them, with node ids
 * derived from them, in the dialog's shared fields. The confirmation page, apply and executeTask
 * read those fields. apply may ask the user to confirm, then starts a progress dialog with this
 * dialog as its control, so executeTask runs the repair and getResult reports the outcome.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitRepairManager;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEtherMacAddr;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NodeSelector;
import sellatix.cms.ui.WizardDialog;
import sellatix.cms.ui.WizardPane;
import sellatix.util.MacAddrFormat;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MacAddrDocument;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.SimpleAttributeSet;

public class CircuitRepairDialog extends WizardDialog
  implements ProgressDialogControl
{
  /**
   * Page names; each pane passes one to its WizardPane constructor, and reset uses PREAMBLE to
   * return to the first page.
   */
  static final String TITLE = "Circuit Repair";
  static final String PREAMBLE = "Background";
  static final String GATHER   = "Node MAC Addresses";
  static final String PROCESS  = "Repair Circuits";
  
  /**
   * Kept so reset can clear the gathered inputs; it is only set in createPages, which is why reset
   * checks it for null.
   */
  private GatherPane gatherPane;

  /**
   * Selected node plus old and new addresses and ids; written through GatherPane and read by
   * ProcessPane.refresh, apply and executeTask.
   */
  private NodeModel node;
  private long oldMacAddr, newMacAddr;
  private int oldNodeId, newNodeId;
  
  private static final SDebug db = new SDebug("CircuitRepairDialog");
  
  public CircuitRepairDialog(Frame parent)
  {
    super(parent, TITLE, false);
    // Sizes the window and disables Finish before the pages exist; Finish is turned on only when
    // ProcessPane is entered.
    reset(true);
    createPages();
    setLocationRelativeTo(parent);
  }

  private void createPages()
  {
    addPage(new PreamblePane());
    addPage(gatherPane = new GatherPane());
    addPage(new ProcessPane());
  }

  /**
   * The initialCall flag is not read; every call sets the size to 550x350 and disables Finish.
   */
  private void reset(boolean initialCall)
  {
    setSize(new Dimension(550,350));
    invalidate();
    setFinishEnabled(false);
  }
  
  
  /**
   * Runs when the wizard finishes. If CircuitRepairManager reports that not all circuits between
   * the old and new node ids can be repaired, the user must accept a yes/no warning, and a 'no'
   * skips the repair entirely.
   */
  public void apply()
    throws Exception
  {
    boolean doRepair = true;
  	CircuitRepairManager repairMgr = CircuitRepairManager.instance();
  	if (!repairMgr.allCktsRepairable(oldNodeId, newNodeId)) {

  	    String warning = "Note that circuits with Multi-card Ethernet Switch Group endpoints\n" +
                       "will not be repaired; they must be deleted and re-created in order\n" +
                       "to become active. This is due to the presence of older network\n" +
                       "elements with circuits in the network.\n" +
                       "\n" +
                       "Would you like to proceed with circuit repair?";
                       doRepair = SellatixDialog.yesNoDialog(this, warning, "Confirmation Dialog");
  	}
  	if (doRepair) {
    		String status = "Circuits are being repaired.  Please wait...";
    		String title  = "Circuit Repair";
    		// Passes this dialog as the ProgressDialogControl, so the work happens in executeTask
    		// and the closing message comes from getResult.
    		ProgressDialog.start(this, title, status, this, 2000, 20, false );
    }
	}

  public void handleCancel()
  {
    reset();
  }

  public void handleFinish()
  {
    reset();
    super.handleFinish();
  }
  
  /**
   * Returns to the background page and clears the node selector and both MAC fields.
   */
  public void reset()
  {
    showPage(PREAMBLE, false);
    if (gatherPane != null) gatherPane.reset();
  }
  
  public void setNode(NodeModel node)
  {
    this.node = node;
  }
  
  /**
   * The node id is the low 32 bits of the MAC address, from the int cast; e.g. 0xAABBCCDDEEFF
   * gives 0xCCDDEEFF, which is negative as an int.
   */
  public void setOldMacAddr(long addr)
  {
    this.oldMacAddr = addr;
    this.oldNodeId = (int) addr;
  }
  
  public void setNewMacAddr(long addr)
  {
    this.newMacAddr = addr;
    this.newNodeId  = (int) addr;
  }
  
  class PreamblePane extends WizardPane
  {
    private final String preamble =
      "<html>"+
      "<body>"+
      "<p>" +
      "The Circuit Repair wizard fixes circuits stuck in the <b>PARTIAL</b>" +
      " state after a change occurs to the node MAC address.  This type of " +
      "change usually occurs when hardware that stores the node's MAC " +
      "address is replaced."+
      "</p>"+
      "<p>" +
      "Before you continue, verify the following:"+
      "<ol>" +
      "<li>You have the old MAC address for the node.</li>" +
      "<li>The hardware replacement is complete.</li>" +
      "<li>You restarted CTC and circuits remain in the PARTIAL state.</li>"+
      "</ol>"+
      "</p>" +
      "<p>" +
      "Refer to your user documentation for circuit repair procedures "+
      "and information." +
      "</p>"+
      "</body>"+
      "</html>";
    
    PreamblePane()
    {
      super(PREAMBLE, CircuitRepairDialog.this);

      setLayout(new BorderLayout(5,5));
      
      // put the text in an editor pane so HTML will be rendered
      JEditorPane editorPane = new JEditorPane("text/html", preamble);
      editorPane.setEditable(false);
      
      add(new UScrollPane(editorPane), BorderLayout.CENTER);
    }
    
    public void validatePage() throws Exception { }
    public void refresh() { }  
  }
    

  /**
   * Collects the node and both MAC addresses; the new-address field is read-only and filled from
   * the selected node, so the user types only the old one.
   */
  class GatherPane extends WizardPane
    implements ActionListener
  {
  	private NodeSelector nodeCB;
    private JTextField oldMacTF, newMacTF;
  	    
    GatherPane()
    {
      super(GATHER, CircuitRepairDialog.this);
      
      JPanel gPanel = new JPanel();
      gPanel.setLayout( new GridLayout(0,2,5,5) );

      createNodePanel(gPanel, "Node");
      
      oldMacTF = createMacPanel(gPanel, "Old MAC Address", false);
      // Attempt to mask User entry of invalid old MAC address.
      try {
        oldMacTF.getDocument().insertString(0, MacAddrDocument.INIT_STRING,null);
      } catch (javax.swing.text.BadLocationException e) {
      	db.printStackTrace(e);
      }
      
      newMacTF = createMacPanel(gPanel, "New MAC Address", true);
      
      add(gPanel);
    }
    
    void reset()
    {
      nodeCB.setSelectedItem(null);
      oldMacTF.setText("");
      newMacTF.setText("");
    }

    private void createNodePanel(JPanel panel, String label)
    {
      panel.add(new JLabel(label + ": " , JLabel.RIGHT));
      panel.add(nodeCB = new NodeSelector());
      nodeCB.setSelectedItem(null);
      nodeCB.addActionListener(this);
    }

    private JTextField createMacPanel(JPanel panel, String label,
                                      boolean isNewMacPanel)
    {
      JTextField macTF = new JTextField();
      // The new-address field is filled only by actionPerformed, never typed.
      if (isNewMacPanel) macTF.setEditable(false);
      macTF.setDocument(new MacAddrDocument(macTF));
      panel.add(new JLabel(label + ": ", JLabel.RIGHT));
      panel.add(macTF);
      
      return macTF;
    }
    
    /**
     * On each selection change, stores the chosen node and writes its MAC into the new-address
     * field, using the secure MAC when the node supports and runs in TCC2P security mode. The
     * attribute set marks the insert for MacAddrDocument as the new-address value. A null
     * selection leaves the field unchanged.
     */
    public void actionPerformed(ActionEvent e)
    {
      setNode((NodeModel) nodeCB.getSelectedItem());
      
      if (node != null) {
      	IEtherMacAddr mac;
      	if (node.provides(Feature.TCC2P_SECURITY_MODE) && node.isSecureMode()) {
      		mac = node.getSecureEtherMACAddress();
      	} else {
      		mac = node.getNodeEtherMACAddress();
      	}
      	
        try {

          SimpleAttributeSet attr = new SimpleAttributeSet();
          attr.addAttribute(MacAddrDocument.MAC_STRING, MacAddrDocument.NEW_STRING);
          
          newMacTF.getDocument().insertString(0, 
                  MacAddrFormat.format(mac.getAddr()), attr);
        } catch (javax.swing.text.BadLocationException bError ) {
          db.printStackTrace(bError);
        }
      
     }
    }
    
    /**
     * Throws with a message on the first bad input: no node, an old MAC that does not parse or is
     * zero, an old node id still present in the network, or a new MAC that differs from the node's
     * current MAC. The setters run as the checks go, so the shared fields hold parsed values even
     * when a later check fails.
     */
    public void validatePage()
      throws Exception
    {
      if (node == null) 
        throw new Exception("Node is not selected");
      else {

        try {
	        setOldMacAddr(MacAddrFormat.parseMacAddr(oldMacTF.getText()));
        } catch (java.text.ParseException pe) {
        	if (db.on()) {
        		db.println("Unable to parse Old MAC Addr: " + pe);
        		db.printStackTrace(pe);
        	}
          throw new Exception("Old MAC Address '" + oldMacTF.getText() + "' is invalid!");        	
        }
        
        if (oldMacAddr == 0)
          throw new Exception("Old MAC Address '" + 
                    MacAddrFormat.formatMacAddr(oldMacAddr) + "' is invalid!");

        // test to see if old node we are trying to repair is not in the network
        NetElement oldNode = (NetElement) Network.instance().findNetElem(oldNodeId); 

        // The repair targets a node that is gone; if an element with the old id is still in the
        // network, its name is reported instead.
        if (oldNode != null) {
          throw new Exception("Node with old MAC address (" +
                    oldNode.getNodeModel().getName() + ") is still in the network");
        }

        try {
	        setNewMacAddr(MacAddrFormat.parseMacAddr(newMacTF.getText()));
        } catch (java.text.ParseException pe) {
        	if (db.on()) {
        		db.println("Unable to parse New MAC Addr: " + pe);
        		db.printStackTrace(pe);
        	}
        	// A parse failure becomes zero, which the mismatch check below rejects.
        	setNewMacAddr(0);
        }

        /*
         *  Compare against the secure MAC address when the node runs in secure mode,
         *  otherwise against the node's ethernet MAC address.
         */
        long nodeMac = 0;
        if (node.provides(Feature.TCC2P_SECURITY_MODE) && node.isSecureMode()) {
        	nodeMac = MacAddrFormat.toLong(node.getSecureEtherMACAddress().getAddr());        	
        } else {
        	nodeMac = MacAddrFormat.toLong(node.getNodeEtherMACAddress().getAddr());
        }
        
        
        // Zero is rejected even if the node's own MAC is also zero.
        if (newMacAddr == 0 || nodeMac != newMacAddr)
          throw new Exception("New MAC address '" + 
                    MacAddrFormat.formatMacAddr(newMacAddr) + 
                    "' does not match node's MAC address '" +
                    MacAddrFormat.formatMacAddr(nodeMac) + "'");
      }
    }
    
    public void refresh() { }
  }  
  
  /**
   * Final page: shows a summary and is the only page that enables Finish.
   */
  class ProcessPane extends WizardPane
  {
    JTextArea confirmText;
    
    ProcessPane()
    {
      super(PROCESS, CircuitRepairDialog.this);
      
      setLayout(new BorderLayout(5,5));
      add(confirmText = new JTextArea(""), BorderLayout.CENTER);
    }
    

  public void validatePage() throws Exception { }

  /**
   * Builds the summary from the shared node and addresses; node must already be set, because
   * getName is called on it without a check.
   */
  public void refresh()
  {
    StringBuffer sb = new StringBuffer();
    
    sb.append("Ready to repair circuits due to change of " +
               node.getName() + "'s MAC address\n");
    sb.append("from " + MacAddrFormat.formatMacAddr(oldMacAddr) + " to " +
              MacAddrFormat.formatMacAddr(newMacAddr) + "\n");
    sb.append("\nOnce repair is complete, you can easily find any remaining partial" );
    sb.append("\ncircuits in the circuit table if you sort it by circuit state.");
    
    confirmText.setText(sb.toString());
  }
  
  public void leavingPage()
    throws Exception
  {
    setFinishEnabled(false);
  }  

  /**
   * Disables Next because this is the last page, and enables Finish; leavingPage turns Finish back
   * off.
   */
  public void enteringPage()
  {
    setNextEnabled(false);
    setFinishEnabled(true);
  }

  }

  /**
   * Posts a status text to the observer, then repairs circuits between the old and new node ids;
   * any exception propagates, and getResult turns it into a failure message.
   */
  public void executeTask(java.util.Observer progress)
    throws Exception
  {

    progress.update(null, "Circuits are being repaired.  Please wait...");
   
    CircuitRepairManager repairMgr = CircuitRepairManager.instance();
    repairMgr.repairCircuits(oldNodeId, newNodeId);
    
  }
  
  /**
   * Always throws; the result text comes from getResult instead.
   */
  public String getResultString(Exception error)
  {
    throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
  }

  
  /**
   * On success, points the user to the circuit annunciator, where repair progress shows; on
   * failure, includes the exception message.
   */
  public ProgressDialogResult getResult(Exception error)
  {
  	String msg;
  	if (error == null) {
  		msg = "Refer to CKT annunciator in the status bar for progress.";
  	} else {
  		msg = "Circuit repair failed:\n" + error.getMessage();
  	}
  	
  	return new ProgressDialogResult(msg);
  }


  /**
   * Stopping is not supported: stop, suspend and resume do nothing.
   */
  public boolean stopRequired() { return false; }
  public void stop() {  }
  public void suspend() {  }
  public void resume() {  }
}
