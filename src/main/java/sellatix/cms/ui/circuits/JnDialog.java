/*
 * Shows a dialog for editing the J1 or J2 path trace or the trace trail identifier of ports chosen
 * on a circuit map. initContentPane unpacks a parameter list and classifies each port as source,
 * destination or intermediate from its first map link. It also derives a transmit/expect code and
 * an optical flag for each port. These per-port arrays go to a JnProvPane, or to a
 * Ds3iSonetJnProvPane when the first port is a DS3I port on a framing-type-0 node. The dialog
 * registers with the CircuitMap, and dispose deregisters it only after the pane has allowed
 * closing through leavingPage.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.network.CircuitExternalMapLink;
import sellatix.cms.ui.network.CircuitExternalMapNode;
import sellatix.cms.ui.network.CircuitMapLink;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import com.cisco.ctc.util.map.DetailedMapLink;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Class JnDialog.
 */

public class JnDialog extends UDialog implements ActionListener {


  /**
   * Per-port location codes for destination, source or neither; initContentPane compares them by
   * reference, which works because it stores only these constants.
   */
  public static final String DST_STRING = "D";
  public static final String SRC_STRING = "S";
  public static final String NOTSRCDST_STRING = "I";
 
  /**
   * Created by getButtonPanel; actionPerformed matches events against it by identity.
   */
  private JButton closeButton;
  /**
   * Set to null once dispose has torn it down, so a repeated dispose skips pane cleanup.
   */
  private JnProvPane jnPane;
  private int numPorts, jNum;

  private static final String CLOSE = "Close";
  
  private CircuitMap circuitMap;

	/**
	 * Factory with a fixed title. getFrameForComponent(null) gives Swing's shared root frame as
	 * owner, so the dialog is not tied to a specific window.
	 */
	public static JnDialog instance(boolean show, List params) {
	
		String title = "Edit Path Trace";
		Frame parentFrame = JOptionPane.getFrameForComponent (
		    null
		);
	
		JnDialog jnDialog = new JnDialog(
		    parentFrame,
		    title,
		    show,
		    params
		);

		return jnDialog;
	}

	/**
	 * Constructor for JnDialog.
	 * @param frame
	 * @param title
	 * @param show
	 * @param params
	 */
	JnDialog(Frame frame,
	                   String title,
	                   boolean show,
	                   List   params)
	{
	  super(frame, title, show, params);
	}

	/** 
	* Initialize the content pane
	* @see UDialog#initContentPane(JPanel, Object)
	*/
	public void initContentPane(JPanel contentPane, 
	                            Object params) {

	  // The list must hold, in order: a Boolean circuit-level flag, an INetCircuit, a List of
	  // CircuitMapPort, an Integer trace kind and a CircuitMap that may be null. A wrong type
	  // fails with ClassCastException.
	  List list = (List)params;

    boolean circuitLevel = ((Boolean)list.get(0)).booleanValue();
    INetCircuit netCircuit = (INetCircuit)list.get(1);
    List modelList = (List)list.get(2);
    jNum = ((Integer)list.get(3)).intValue();
    circuitMap = (CircuitMap)list.get(4);

	  if (circuitMap != null) {
      // deregister me when I close
      circuitMap.registerDialog(this);	    
    }
    
    // Every per-port array below uses the same index order as modelList.
    numPorts = modelList.size();

	  boolean isOptical[] = new boolean[numPorts];
    int transmitExpected[] = new int[numPorts];
    String locations[] = new String[numPorts];
    IInterfaceModel[] models = new IInterfaceModel[numPorts];
    INetCircuitEnd[] ends = new INetCircuitEnd[numPorts];
 
	  for (int i = 0; i < numPorts; i++) {
	    isOptical[i] = false;
	    transmitExpected[i] = 0;
	    CircuitMapPort port = (CircuitMapPort)modelList.get(i);
	    CircuitMapNode mapNode = (CircuitMapNode)port.getParentNode();
	    locations[i] = NOTSRCDST_STRING;
      DetailedMapLink[] links = mapNode.getLinks(port);
      
      // Only the first link is examined; a port with no links stays intermediate with code 0.
      if(links.length > 0) {
      	DetailedMapLink link = links[0]; 
        // The external node may be at either end of the link, so the source end is checked before
        // the target.
        if(link.getSourceNode() instanceof CircuitExternalMapNode) {
          CircuitExternalMapNode node = (CircuitExternalMapNode)
  	          link.getSourceNode();
  	      if(node.isExternalSource())
  	          locations[i] = SRC_STRING;
  	      else if(node.isExternalDest())
  	          locations[i] = DST_STRING;
        } else if(link.getTargetNode() instanceof CircuitExternalMapNode) {
          CircuitExternalMapNode node = (CircuitExternalMapNode)
  	          link.getTargetNode();
  	      if(node.isExternalSource())
  	          locations[i] = SRC_STRING;
  	      else if(node.isExternalDest())
  	          locations[i] = DST_STRING;          
  	    }
          
  	    // Internal map links supply their own code. For external links the code is 3 on a
  	    // bidirectional circuit, otherwise 1 at the source and 2 at the destination, and an
  	    // intermediate port keeps 0. For example, a port on a unidirectional circuit linked to an
  	    // external destination gets D and 2.
  	    if(link instanceof CircuitMapLink) {
  	        transmitExpected[i] =
  	            ((CircuitMapLink)link).getTransmitExpect(port);
        } else if(link instanceof CircuitExternalMapLink) {
          if(netCircuit.isBidirectional()) {
            transmitExpected[i] = 3;
          } else if(locations[i] == SRC_STRING) {
              transmitExpected[i] = 1;
          } else if(locations[i] == DST_STRING) {
              transmitExpected[i] = 2;
          }
        }
      }
      // Internal ports override whatever the link gave and always end with 3.
      if(port.isInternalPort()) {
        transmitExpected[i] = 3;
      }
	    
      ends[i] = port.getCircuitEnd();
 
	    // Store model
	    models[i] = port.getIfModel();
	    
	    // Determine optical/electrical port
	    try {
	        // A failure anywhere in this block, such as a missing entity or node model, is logged
	        // and the loop continues, leaving isOptical false and the title unchanged for this
	        // port.
	        IEntityModel entityModel;
	        entityModel = ends[i].getEntityModel();
	      if(entityModel instanceof IPortModel) {
	      	IPortModel portModel = (IPortModel)entityModel;
	      	isOptical[i] = portModel.isOptical();
	      	// EC1 ports also count as optical.
	      	isOptical[i] = isOptical[i] || 
	      	     (portModel.getEqType() == eEqType._EC1_PORT);
	      }	
	      // The type of J/Trace request is in the name of the dialog box
	      String title  = entityModel.getNodeModel().getName(); 
	      if(jNum == 1) 
	        title = title + " Edit J1 Path Trace";
	      if(jNum == 2) 
	        title = title + " Edit J2 Path Trace";
	      if(jNum == 3) 
	        title = title + " Edit Trace Trail Identifier";
	        
	      // Each port sets the title again, so with several ports the last one that succeeds wins;
	      // a jNum other than 1, 2 or 3 leaves just the node name.
	      setTitle(title + ": " + port.getInfoString());
	    } catch( Exception e ) {
	      db.printStackTrace(e);
	    }

	    if (circuitLevel) {
		    // In circuit-level mode this replaces the per-port title on every pass.
		    setTitle("Circuit Level Path Trace: ");
	    }

	    if (db.on()) {
	      db.println("Model #" + i + ": " + " isOptical: "+isOptical[i] +
	                             " transExp: "+ transmitExpected[i]); 
	    }
	  }
      
    // The pane type is chosen from the first port alone, so the list must hold at least one port.
    if(isModelOnSonetDs3iPort(models[0])) {
      jnPane = new Ds3iSonetJnProvPane(jNum, "", 
                                    netCircuit, 
                                    models, 
                                    isOptical, 
                                    transmitExpected, 
                                    locations,
                                    circuitLevel,
                                    null,
                                    ends);
    } else {
      jnPane = new JnProvPane(jNum, "", 
                                    netCircuit, 
                                    models, 
                                    isOptical, 
                                    transmitExpected, 
                                    locations,
                                    circuitLevel,
                                    null,
                                    ends);
    }

	  // Add path trace panel
	  contentPane.add(jnPane, BorderLayout.CENTER);
	  // Add buttons
	  contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
	}
	
	/*
	* @see ActionListener#actionPerformed(ActionEvent)
	*/
	public void actionPerformed(ActionEvent e) {
    // Only the close button is handled, and it goes through dispose so that pane cleanup and
    // deregistration run.
    Object source = e.getSource();
	  if(source == closeButton) {
      dispose();
    }	 	
	}

	/**
	 * Order matters here. If leavingPage throws, the dialog stays open, window close becomes a
	 * no-op and the map registration is kept. Otherwise the pane is destroyed, the map is told the
	 * dialog is gone, and Swing disposal follows.
	 */
	public void dispose() {
    if (db.on()) {
      db.println(getTitle() + " disposed");
    }
    if (jnPane != null) {
      try {
        jnPane.leavingPage();
      } catch (Exception e) {
        // Exit not allowed!
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        return;
      }
      jnPane.destroy();
      jnPane = null;
    }	  
    if (circuitMap != null) {
      circuitMap.deregisterDialog(this);
    }	  
	  super.dispose();
	}
	
	
	/**
	 * Builds a centred row holding only the close button with a 50-pixel gap, and keeps the button
	 * for actionPerformed.
	 */
	private JComponent getButtonPanel() {
      closeButton = new JButton(CLOSE);
      closeButton.addActionListener(this);		 

      JPanel bpan = new JPanel();
      FlowLayout flo = new FlowLayout(FlowLayout.CENTER, 50, 0);
      bpan.setLayout(flo);
      bpan.add(closeButton);

      return(bpan);
    }
	
	/**
	 * True only for a DS3I port whose node reports framing type 0. An interface with no port
	 * model, or a missing entity, gives false.
	 */
	private boolean isModelOnSonetDs3iPort(IInterfaceModel model) {
	  boolean result = false;

	  try {
      IPortModel portModel = model.getPortModel();
      if(portModel != null) {
        //checks for sonet port 
        if (portModel.getNodeModel().getFramingType() == 0
          //checks for DS3i port
          &&portModel.getEqType() == eEqType._DS3I_PORT) {
          result = true;
        }
      }
    } catch(AbstractCmsNoSuchEntityException ex) {
      if (db.on()) {
        db.printStackTrace(ex);
      }    
    }
	  return result;
	}
	
  /**
   * Debug channel for per-port details, disposal and caught exceptions.
   */
  private static final SDebug db = new SDebug("JnDialog");
}
