package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IStaticRoute;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.StaticRoute;
import sellatix.cms.ui.NetMaskHelper;
import sellatix.cms.ui.NodeProvPane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.IpSubnet;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class StaticRouteAttributesPane extends NodeProvPane implements ActionListener, javax.swing.event.DocumentListener  {

  final static String DEFAULT_IP_ADDRESS = "";
  final static String DEFAULT_NET_MASK   = "255.255.255.0";
  /**
   * Lies inside the range that validateFields accepts (1 to 32767).
   */
  final static String DEFAULT_COST       = "2";

    protected INodeModel nodeModel;
    /**
     * A fresh route exists before setStaticRoute is called. validateFields writes straight into
     * whichever route object is held here, so a route passed in is changed in place.
     */
    protected IStaticRoute myStaticRoute = new StaticRoute();

  public void setStaticRoute(IStaticRoute rt) {
    myStaticRoute = rt;
    refresh();
  }

  public IStaticRoute getStaticRoute() {
    return myStaticRoute;
  }

  protected JTextField destTF;
  protected JTextField maskTF;
  protected JTextField nextHopTF;
  protected JTextField costTF;
  JLabel destination;
  JLabel mask;
  JLabel hop;
  JLabel cost;

  /**
   * setNodeModel must run before createAttributesPanel, because customInit reads nodeModel to
   * derive the next hop.
   */
  protected StaticRouteAttributesPane(String str, INodeModel myNodeModel){
    super(str, myNodeModel, null);
    setNodeModel(myNodeModel);
    if (db.on()) {
      db.println("<init>: start");
    }
    JPanel myPanel = createAttributesPanel();
    add(myPanel,"Center");
    setNodeModel(myNodeModel);
    if (db.on()) {
      db.println("<init>: finish");
    }
  }

  public boolean hasSubTabs() {
    return true;
  }

  public void destroy() {
    nodeModel = null;
    super.destroy();
  }

  /**
   * Each call creates new labels and fields, replacing any earlier ones; the caller must add the
   * new ones to a panel.
   */
  protected void customInit() {
    destination = new JLabel("Destination: ");
    mask = new JLabel("Mask: ");
    hop = new JLabel("Next Hop: ");
    cost = new JLabel("Cost: ");

    destTF = new JTextField(DEFAULT_IP_ADDRESS);
    destTF.setPreferredSize(new Dimension(105, 21));    
    maskTF = new JTextField(DEFAULT_NET_MASK);
    try {
    IIpConfig ipConf = nodeModel.getIpConfig();
    if (db.on()) {
      db.println("got ipConfig");
    }
    String addr = InetUtil.makeDottedString(ipConf.getIpAddress());
    int idx = addr.lastIndexOf(".");
    String newAddr = addr.substring(0,idx)+".1";
    nextHopTF = new JTextField(newAddr);
    } catch (Exception e) {
      if (db.on()) {
        db.println("Caught Exception "+e);
      }
      nextHopTF = new JTextField("");
    }
    costTF = new JTextField(DEFAULT_COST);
  }

  /**
   * Lays out only the destination row, in a two-column grid. Because it calls customInit, it
   * replaces all four fields with fresh ones.
   */
  protected JPanel buildAttributesPanel() {
    customInit();
    destination.setBorder(BorderFactory.createLineBorder(Color.red, 3));
    JPanel myPanel = new JPanel();
    myPanel.setLayout(new GridLayout(1,2));
    myPanel.add(destination);
    JPanel p = new JPanel();
    p.setLayout(new FlowLayout());
    destTF.setPreferredSize(new Dimension(105,21));
    p.add(destTF);
    myPanel.add(p);
    return myPanel;
  }

  protected JPanel createAttributesPanel() {
    customInit();
    JPanel myPanel = new JPanel();
    // Null layout with absolute positions: labels at x 0, fields at x 100, rows 25 pixels apart.
    // The last row ends at y 96, within the 220x110 preferred size.
    myPanel.setLayout(null);

    destination.setSize(90,21);
    destination.setLocation(0,0);
    destTF.setSize(105, 21); 
    destTF.setLocation(100,0);

    myPanel.add(destination);
    myPanel.add(destTF);

    mask.setSize(90,21);
    maskTF.setSize(105, 21); 
    mask.setLocation(0,25);
    maskTF.setLocation(100,25);

    myPanel.add(mask);
    myPanel.add(maskTF);

    hop.setSize(90,21);
    nextHopTF.setSize(105, 21); 
    hop.setLocation(0,50);
    nextHopTF.setLocation(100,50);

    myPanel.add(hop);
    myPanel.add(nextHopTF);

    cost.setSize(90,21);
    costTF.setSize(105, 21); 
    cost.setLocation(0,75);
    costTF.setLocation(100,75);

    myPanel.add(cost);
    myPanel.add(costTF);

    // Every field reports edits to documentModified, but only destination edits take effect there.
    destTF.getDocument().addDocumentListener(this);
    maskTF.getDocument().addDocumentListener(this);
    nextHopTF.getDocument().addDocumentListener(this);
    costTF.getDocument().addDocumentListener(this);

    return myPanel;
  }

  /**
   * For two subnets A and B this returns " (A, B)". With no subnets, or any exception (including
   * nodeModel not being a NodeModelDelegate), it returns "".
   */
  protected String formatInternalSubnets() {
    String rval;
    try {
      StringBuffer buf = new StringBuffer();
      NodeModelDelegate nmd = (NodeModelDelegate)nodeModel;
      IPlatform myPlat = nmd.getPlatform();
      IpSubnet[] inets = myPlat.getInternalSubnets(nmd);
      if(inets != null && inets.length > 0) {
        buf.append(" (");
        buf.append(inets[0]);
        for(int i=1; i<inets.length; i++) {
          buf.append(", ");
          buf.append(inets[i]);
        }
        buf.append(")");
      }
      rval = buf.toString();
    } catch (Exception e) {
      rval = "";
    }
    return rval;
  }  
    
  public void setNodeModel(INodeModel nm){
    nodeModel = nm;
    isUserAuthorized(nodeModel);
  }


  public boolean onValidate() {
    try {
      validateFields();
      return true;
    }
    catch(Exception e) {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
    }
    return false;
  }

  /**
   * Fields are checked in order: destination, next hop, mask, cost. Each value is stored as soon
   * as it parses, so a failure on a later field leaves the earlier values already written to the
   * route.
   */
  protected void validateFields() throws Exception {
    boolean costOk = false, wellFormed;
    
    /*
     * Validate network address and netmask entries 
     */
    try {
	myStaticRoute.setIpAddress(InetUtil.makeIpAddr(destTF.getText()));
    } catch (Exception e) {
	throw new Exception("Improper Destination Address");
    }
    
    try {
	myStaticRoute.setNextHop(InetUtil.makeIpAddr(nextHopTF.getText()));
    } catch (Exception e) {
	throw new Exception("Improper NextHop Address");
    }
    
    try {
	// The dotted mask is parsed to an int, and NetMaskHelper turns it into the prefix length that
	// the route stores.
	int coded = InetUtil.parseDottedString(maskTF.getText());
	myStaticRoute.setNetMaskPrefixLength(
	  NetMaskHelper.calculateNetMaskLength(coded));
	wellFormed=true;
    } catch( Exception ex ) {
      throw new Exception("Improper NetMask Entry");
    }
    
    /*
     * Validate cost entry 
     */
    try {
      // "0" or "40000" sets costOk false and produces the range message; "abc" throws and produces
      // "Improper Cost Entry". The short cast cannot overflow, because 32767 is the largest short.
      int tempCost = Integer.parseInt(costTF.getText());
      if( tempCost < 1 || tempCost > 32767 )
        costOk = false;
      else costOk = true;

      if(costOk)
        myStaticRoute.setCost((short)tempCost);
    } catch (Exception e) {
      throw new Exception("Improper Cost Entry");
    }
     if( !costOk )
       throw new Exception("Valid cost is between 1 and 32767");
  }


  public void refreshFromModel() throws Exception {
    String destination = InetUtil.makeDottedString(  myStaticRoute.getIpAddress() );
    String nextHop = InetUtil.makeDottedString(  myStaticRoute.getNextHop() );
    short costS = myStaticRoute.getCost();    
    String mask = InetUtil.makeDottedString( InetUtil.makeNetMask( myStaticRoute.getNetMaskPrefixLength()));    

    // The destination goes first: a default route's destination fills in the node's default
    // router as next hop, and the route's own next hop is then written over it.
    destTF.setText(destination);
    nextHopTF.setText(nextHop);
    String cost = Integer.toString(costS);
    costTF.setText(cost);   
    // Written last, so the route's mask replaces whatever the destination listener put in the mask
    // field.
    maskTF.setText(mask);
    super.refreshFromModel();
  }

  public void actionPerformed(ActionEvent ae) {
  }

  protected void documentModified(DocumentEvent de) {
    if(de.getDocument() == destTF.getDocument()) {
      if(destTF.getText().equals("0.0.0.0")){
        maskTF.setText("0.0.0.0");
        maskTF.setEnabled(false);
        try {
          String gw = InetUtil.makeDottedString( nodeModel.getIpConfig().getDefaultRouter());
          if(!gw.equals("0.0.0.0") && !gw.equals("")) {
            nextHopTF.setText(gw);
          }
        } catch (Exception ex) { SDebug.printStackTrace(ex); }
      } else {
        maskTF.setEnabled(true);
        nextHopTF.setEnabled(true);
      }
    }
  }

  /**
   * All three document callbacks share one handler, so edits, inserts and removals are treated
   * alike.
   */
  public void changedUpdate(DocumentEvent de) {
    documentModified(de);
  }

  public void insertUpdate(DocumentEvent de) {
    documentModified(de);
  }

  public void removeUpdate(DocumentEvent de) {
    documentModified(de);
  }

    /**
     * Fixed size that matches the absolute layout built in createAttributesPanel.
     */
    public Dimension getPreferredSize() {
        return new Dimension(220, 110);
    }

/**
 * Standalone harness with no node model, so customInit's address lookup fails and the next hop
 * field starts blank.
 */
public static void main(String[] args) {
  JFrame frame = new JFrame("StaticRouteAttributesPane Unit Test");

  frame.setSize(300,200);

  frame.getContentPane().add(new StaticRouteAttributesPane("", null));

  frame.setVisible(true);
}


  private static final SDebug db = new SDebug("StaticRouteAttributesPane");
  
}
