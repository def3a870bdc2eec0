package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.WizardDialog;
import sellatix.util.gui.DialogCache;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Three-page wizard for a bulk roll: attributes, then from points, then to points on the same
 * node.
 */
public class BulkRollDialog extends WizardDialog {


  
  private static final String TITLE = "Bulk Roll";

  /** The width of the vignette */
  private static final int VIGN_WIDTH = 200;
  private static final int SHORT = 375;

  /**
   * Passed to each endpoint pane to tell the from side from the to side; the values must match
   * FROM and TO in BulkRollEndpointPane.
   */
  private static final int FROM = 1;
  private static final int TO = 2;
  
  /** OK button */
  private JButton okButton;
  /** Cancel button */
  private JButton cancelButton;
  
  /**
   * Set by BulkRollAttrsPane.validatePage: 0 for Auto, 1 for any other mode.
   */
  protected int guiRollMode;
  protected String rollType;

   /** Flag to indicate force roll create completion */
  protected boolean forceRollCreation = false;
  
  // Page names
  /** Roll attributes */
  public static final String GET_ROLL_ATTRS = "Roll Attributes";
  /** Roll from points for the first node */
  public static final String GET_ROLL_FROM_POINT_1 = "Roll from points for 1st node";
  /** Roll to points for the first node */
  public static final String GET_ROLL_TO_POINT_1 = "Roll to points for 1st node";
  
  // The pages
  /** Roll attributes pane */  
  BulkRollAttrsPane attrPane;
  
    /** from point 1st roll pane */
  BulkRollEndpointPane bulkRollFrom1;
  /** to point 1st roll pane */
  BulkRollEndpointPane bulkRollTo1;

  /** The node being rolled */
  protected INodeModel rollNode = null;
  
  /** Return a recycled instance of this dialog, or a new one */
  public static BulkRollDialog instance(java.awt.Frame parent) {
    // Try to get a recycled instance first
    BulkRollDialog dialog = (BulkRollDialog)
        DialogCache.getRecycledDialog(parent, BulkRollDialog.class);
    // Only a recycled dialog is reset and moved; a new one is built at its own location.
    if (dialog == null) {
      dialog = new BulkRollDialog(parent);
    }
    else {
      dialog.reset();
      dialog.setLocationRelativeTo(parent);
    }

    // Create the panes
    dialog.createPanes();

    // Recycle it since we are done with it
    DialogCache.recycleDialog(dialog);
    return dialog;
  }

  /**
   * Create the modal dialog
   */
  private BulkRollDialog(java.awt.Frame parent) {
    super(parent, TITLE, true /* modal */);
  }
  
  /**
   * Get the model for the node we are rolling from
   */
  public INodeModel getRollNode() {
    return rollNode;
  }

  /** 
   * Set the node we are rolling from
   */
  public void setRollNode(INodeModel rollNode) {
    System.out.println("Setting roll node to "+rollNode);
    this.rollNode = rollNode;
  }
  
  /**
   * Add the pages
   */
  protected void createPanes() {
    // Add the vignette
    addStatusPanel(
        new StatusPanel("/images/CTC_dialogVignette.gif", 
            new Dimension(VIGN_WIDTH, SHORT)));
    
    // Roll attributes page
    addPage(attrPane = new BulkRollAttrsPane(GET_ROLL_ATTRS, this));
    
    // Roll 1.1 from
    addPage(bulkRollFrom1 = new BulkRollEndpointPane(GET_ROLL_FROM_POINT_1, FROM, this));

    // Roll 1.1 to
    addPage(bulkRollTo1 = new BulkRollEndpointPane(GET_ROLL_TO_POINT_1, TO, this));    


    System.out.println("BRDialog roll node = "+rollNode);

    
  }
  
  /**
   * Handle the next button event, taking into account page dependencies
   * @param pageName The name of the page we are navigating next (active page)
   * @throws Exception
   */
  protected void handleNext(String pageName) throws Exception {
    System.out.println("Showing page "+pageName);
    // Handle routing by saying what page to go to next
    if (pageName == GET_ROLL_ATTRS) {
        
        
         showPage(GET_ROLL_FROM_POINT_1, false);

       
    }
    // Handle the Roll Endpoint rolling page
    else if (pageName == GET_ROLL_FROM_POINT_1) {
      {
    	  // Finish is enabled only once the to page has been reached, so both endpoint pages must
    	  // be passed first.
    	  showPage(GET_ROLL_TO_POINT_1, false);
          // Enable the finish button
          setFinishEnabled(true);
      }
    }
    // Handle the other cases
    else {        
        // Any other page, including the last, is handled by the base wizard.
        super.handleNext(pageName);
    }
  }
  
  
  /**
   * Do nothing
   */
  protected void reset() {
  }


  
  /**
   * Nothing to apply.
   */
  protected void apply() throws Exception {

  }  
   

}
