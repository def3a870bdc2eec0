/*
 * Swing form for one GRE tunnel, made of a GRE/Cisco radio pair, a destination IP field, a
 * prefix-length spinner with a label showing the dotted mask, an OSPF cost spinner and an NSAP
 * panel. refreshFromModel copies selectedGRE into the widgets. validateFields parses the widgets
 * back and throws an Exception with a user message on bad input; otherwise it writes the result
 * into newGRE. Listeners keep the mask label in step with the spinner and disable the mask
 * controls while the destination reads 0.0.0.0. setOsiModel must be called before validateFields,
 * which reads the valid NSEL bytes from osiModel.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpSubnet;
import sellatix.cms.idl.OSI.sGreTunnel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.InetUtil;
import sellatix.util.IpSubnet;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.SpinPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class GreTunnelAttributesPane extends JPanel implements DocumentListener, PropertyChangeListener, IOsiConstants, ActionListener {

  protected INodeModel        nodeModel;
  protected sGreTunnel        selectedGRE;
  protected sGreTunnel        newGRE;
  private JTextField          destTF;
  private SpinPropertyEditor  maskEdit;
  private JLabel              maskLB;
  private NsapPanel           nsapP;
  private SpinPropertyEditor  metricS;

  protected OsiModel          osiModel;

  private JRadioButton        cscoRB;
  private JRadioButton        greRB;

  protected GreTunnelAttributesPane( String headLabel , INodeModel nodeModel ) {

    if (db.on())
      db.println("<init>: start");
    super.setLayout( new BorderLayout() );
    // The node model must be set before the panel is built, because createAttributesPanel runs
    // customInit, which looks up the default mask and cost through nodeModel.
    this.setNodeModel( nodeModel );
    super.add( createAttributesPanel() , BorderLayout.CENTER );
    // newGRE is the output record of validateFields, which overwrites its address, mask, NSAP and
    // metric; until then it holds zero addresses and a metric of 1.
    newGRE = new sGreTunnel(
      new sIpSubnet(
        IpAddrFactory.getIpAddr( InetUtil.makeIpAddr("0.0.0.0") ),
        IpAddrFactory.getIpAddr( InetUtil.makeIpAddr("0.0.0.0") )
      ),
      new String("0").getBytes(),
      1
    );
    if (db.on())
      db.println("<init>: finish");

  }

  /**
   * Returns the platform's internal subnets as " (a, b)" with a leading space, for appending to an
   * error message; with one subnet it gives " (a)". It returns an empty string when there are
   * none, when the lookup throws, or when nodeModel is not a NodeModelDelegate, because every
   * exception is swallowed.
   */
  protected String formatInternalSubnets() {

    String ois = "";

    try {

      StringBuffer buf = new StringBuffer();
      NodeModelDelegate ndm = (NodeModelDelegate)nodeModel;
      IpSubnet[] internalAddresses = ndm.getPlatform().getInternalSubnets( ndm );
      if ( ( internalAddresses != null ) && ( internalAddresses.length > 0 ) ) {
        buf.append( " (" );
        buf.append( internalAddresses[0] );
        for ( int i=1 ; i<internalAddresses.length ; i++ ) {
          buf.append( ", " );
          buf.append( internalAddresses[i] );
          }
        buf.append( ")" );
        }
      ois = buf.toString();

      }
    catch ( Exception e ) {
      // Ignore
      }

    return ois;

  }

  protected void setOsiModel( OsiModel osiModel ) {
    this.osiModel = osiModel;
  }

  public boolean hasSubTabs() { return true; }

  /**
   * Later default lookups then fail on the null model and fall back to the hard-coded values
   * passed to helpPutDefaultGreTunnel.
   */
  public void destroy() { nodeModel = null; }

  protected sGreTunnel getSelectedEntry() { return selectedGRE; }
  /**
   * Errors from refreshFromModel are swallowed here and printed only when debugging is on, so the
   * widgets may be left partly updated.
   */
  protected void setSelectedEntry( sGreTunnel gre ) {
    selectedGRE = gre;
    try { refreshFromModel(); }
    catch ( Exception e ) {
      if (db.on())
        SDebug.printStackTrace( e );
      }
  }

  protected sGreTunnel getNewEntry() { return newGRE; }

  /**
   * Looks up a node-level default by parameter name; any failure is logged and curDefault is
   * returned instead, so the caller always gets a string.
   */
  private String helpPutDefaultGreTunnel( String paramName , String curDefault) {
    String aDefault;
    try { aDefault = nodeModel.getDefaultValue( paramName ); }
    catch (NoSuchDefault e) {
      db.severe( "helpPutDefaultGreTunnel(): no such default " + paramName );
      aDefault = curDefault;
    }
    catch (Exception e) {
      db.severe( "helpPutDefaultGreTunnel():unexpected exception from getDefaultValue():" + e);
      aDefault = curDefault;
    }
    return aDefault;
  }

  /**
   * Restores the default prefix length (24 unless the node says otherwise) and OSPF cost (110),
   * skipping any disabled editor. Each default string is passed to new Integer, so a non-numeric
   * value throws NumberFormatException out of this method.
   */
  protected void putDefaultGreTunnel () {

    // If the editor is disabled, don't try to default its fields
    if ( maskEdit.isEnabled() ) {

      // Set the netMask
      maskEdit.setValue( new Integer( helpPutDefaultGreTunnel( "NODE.osi.greTunnel.SubnetMask" , "24" ) ) );

      // Remember to update the mask label
      updateMaskLabel();

      }

    // If the editor is disabled, don't try to default its fields
    if ( metricS.isEnabled() ) {
      metricS.setValue( new Integer( helpPutDefaultGreTunnel( "NODE.osi.greTunnel.OspfCost" , "110" ) ) );
      }

  }

  protected void customInit() {

    destTF = new JTextField( 12 );

    maskLB = new JLabel();
    maskEdit = new SpinPropertyEditor( "" , Integer.parseInt( "" + 1 )  , 8 , 32 );

    nsapP = new NsapPanel( 2 );
    // Starts in non-Cisco NSEL mode to match the GRE radio button that helpAddTunnelType selects;
    // setSelected fires no action event, so actionPerformed would not make this change itself.
    nsapP.setNsel2CSCO( false );

    // Metric edit/spinner
    metricS = new SpinPropertyEditor( "" , Integer.parseInt( "" + 1 )  , 110 , 65535 );
    metricS.setEditorSize( 5 );

    // Runs once the spinners exist; the mask editor is still enabled at this point, so both
    // defaults are applied.
    putDefaultGreTunnel();

  }

  /**
   * The ButtonGroup makes the two choices exclusive, and clicks on either reach actionPerformed,
   * which switches the NSAP panel's Cisco mode.
   */
  private void helpAddTunnelType( GridBagPanel panel , JRadioButton gRB , JRadioButton cRB , String labelName , int y ) {

    ButtonGroup bG = new ButtonGroup();
    bG.add( gRB );
    bG.add( cRB );
    gRB.addActionListener( this );
    gRB.setSelected( true );
    cRB.addActionListener( this );

    int x = 0;
    Component component = new JLabel( labelName );
    panel.add ( component , x , y , 1 , 1 );
    x++;
    component = gRB;
    panel.add ( component , x , y , 1 , 1 );
    x++;
    component = cRB;
    panel.add ( component , x , y , 1 , 1 );

  }

  private void helpAddIP( GridBagPanel panel , JTextField ip , String labelName , int y ) {

    int x = 0;
    Component component = new JLabel( labelName );
    panel.add ( component , x , y , 1 , 1 );
    x++;
    component = ip;
    panel.add ( component , x , y , 1 , 1 );
    // Every insert, remove or change in the field goes to documentModified, which enables or
    // disables the mask controls.
    ip.getDocument().addDocumentListener( this );

  }

  private void helpAddMask ( GridBagPanel panel , SpinPropertyEditor maskEdit , JLabel maskLB , String labelName , int y ) {
    int x = 0;
    Component component = new JLabel( labelName );
    panel.add ( component , x , y , 1 , 1 );
    x++;
    component = maskEdit;
    panel.add ( component , x , y , 1 , 1 );
    x++;
    // Spinner changes reach propertyChange, which recomputes the dotted mask label.
    maskEdit.addPropertyChangeListener( this );
    component = maskLB;
    panel.add ( component , x , y , 1 , 1 );
  }

  private void helpAddOspfCost ( GridBagPanel panel , SpinPropertyEditor metricS , String labelName , int y ) {
    int x = 0;
    Component component = new JLabel( labelName );
    panel.add ( component , x , y , 1 , 1 );
    x++;
    component = metricS;
    panel.add ( component , x , y , 1 , 1 );
  }

  private void helpAddNsapPanel (  GridBagPanel panel , NsapPanel nsapP , String labelName , int y ) {
    int x = 0;
    Component component = new JLabel( labelName );
    panel.add ( component , x , y , 1 , 1 );
    x++;
    component = nsapP;
    // The NSAP panel spans four grid columns, unlike the one-column widgets in the other rows.
    panel.add ( component , x , y , 4 , 1 );
  }

  protected JPanel createAttributesPanel() {

    // customInit must run first, because the row helpers add the widgets it creates and attach
    // listeners to them, and those widgets are null until then.
    this.customInit();
    GridBagPanel panel = new GridBagPanel();
    panel.anchorWest();
    panel.inset(4,1);
    int y = 0;
    greRB = new JRadioButton( "GRE" );
    cscoRB = new JRadioButton( "Cisco" );
    // Each helper fills one grid row, and the post-increment places the attributes on rows 0 to 4
    // in order.
    helpAddTunnelType( panel , greRB , cscoRB , "Tunnel Type:" , y++ );
    helpAddIP ( panel , destTF , "IP Address:" , y++ );
    helpAddMask ( panel , maskEdit , maskLB , "Subnet Mask:" , y++ );
    helpAddOspfCost ( panel , metricS , "OSPF Cost:" , y++ );
    helpAddNsapPanel ( panel , nsapP , "NSAP:" , y );

    return panel;

  }

  public void setNodeModel( INodeModel nodeModel ) {
    this.nodeModel = nodeModel;
  }

  /**
   * Parses the widgets in order and stops at the first bad value with a message meant for the
   * user. newGRE is written only after every check passes, so a failure leaves it unchanged.
   */
  protected void validateFields() throws Exception {

    sIpAddr newIP;
    sIpAddr newMask;
    byte[]  newNsap;
    int     newMetric;

    try { newIP = IpAddrFactory.getIpAddr( InetUtil.makeIpAddr( destTF.getText() ) ); }
    catch( Exception e ) { throw new Exception( "Improper destination IP address" ); }

    try { newMask = IpAddrFactory.getIpAddr( InetUtil.makeIpAddr( maskLB.getText() ) ); }
    catch( Exception e ) { throw new Exception( "Improper mask entry" ); }

    // Exceptions from NSAP parsing propagate with their own message.
    newNsap = OsiHelper.getNsapBytes( nsapP.getText() );

    newMetric = Integer.parseInt( (String)metricS.getValue() );

    // The cost must lie in 110..65535 inclusive, so 109 or 65536 is rejected.
    if ( ( newMetric < 110 ) || ( newMetric > 65535 ) )
      throw new Exception( "Invalid OSPF metric, must be between 110 and 65535" );

    // The last NSAP byte is the NSEL, and it must equal one of the bytes osiModel allows for GRE
    // tunnels.
    boolean isValid = false;
    byte[] validNsels = osiModel.getValidGreNsels();
    for ( int i=0 ; i<validNsels.length ; i++ )
      if ( newNsap[newNsap.length-1] == validNsels[i] ) {
        isValid = true;
        break;
        }
    if ( isValid == false ) {

      // Lists the allowed NSELs in hex, joined as "x, y and z". For three values, i=0 appends ", "
      // (2<3), i=1 appends " and " (2<3 but 3<3 fails) and i=2 appends nothing. Masking with 0xff
      // prints a byte of -1 as "ff" rather than "ffffffff".
      StringBuffer svn = new StringBuffer();
      for ( int i=0 ; i<validNsels.length ; i++ ) {
        svn.append( Integer.toHexString( validNsels[i] & 0xff ) );
        if ( i+2 < validNsels.length )
          svn.append( ", " );
        else if ( i+1 < validNsels.length )
          svn.append( " and " );
        }

      throw new Exception(
        "Invalid GRE NSEL byte, " + Integer.toHexString( newNsap[newNsap.length-1] & 0xff ) + ", " +
        "valid values are " + svn.toString() + "."
      );

      }

    newGRE.ip.address = newIP;
    newGRE.ip.mask = newMask;
    newGRE.nsap = newNsap;
    newGRE.ospfMetric = newMetric;

  }

  /**
   * The NSAP string's last two characters are shown through the radio buttons, where an ending of
   * "CC" selects Cisco, and the rest goes into the NSAP panel.
   */
  public void refreshFromModel() throws Exception {

    String nsap = OsiHelper.getNsapString( selectedGRE.nsap );

    // See if we're Cisco NSAP
    cscoRB.setSelected ( nsap.endsWith( "CC" ) );
    nsapP.setNsel2CSCO( cscoRB.isSelected() );

    // A couple convenience strings
    String ip = InetUtil.makeDottedString( IpAddrFactory.getIIpAddr( selectedGRE.ip.address ) );
    String mask = InetUtil.makeDottedString( IpAddrFactory.getIIpAddr( selectedGRE.ip.mask ) );

    // Set the rest of the fields
    nsapP.setText( nsap.substring( 0 , nsap.length() - 2 ) );
    metricS.setValue( new Integer( selectedGRE.ospfMetric ) );
    maskLB.setText( mask );
    maskEdit.setValue( new Integer( InetUtil.maskToPrefix( IpAddrFactory.getIIpAddr( selectedGRE.ip.mask ) ) ) );
    destTF.setText( ip );

  }

  /**
   * Turns the spinner's prefix length into a netmask with makeNetMask and shows it in dotted form
   * on the label; a non-numeric spinner value is logged and leaves the label unchanged.
   */
  protected void updateMaskLabel () {

    String strPrefix = null;

    try {
      strPrefix = (String)maskEdit.getValue();
      int inMask = InetUtil.makeNetMask( Integer.parseInt( strPrefix ) );
      String inString = InetUtil.makeDottedString( inMask );
      maskLB.setText( inString );
    }
    catch ( NumberFormatException e ) {db.severe( "NumberFormatException: " + e );}

  }

  /**
   * Any radio-button click makes the NSAP panel's Cisco mode follow the Cisco button.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if ( source instanceof JRadioButton )
      nsapP.setNsel2CSCO( cscoRB.isSelected() );
  }

  public void propertyChange(java.beans.PropertyChangeEvent e) {
    if ( e.getSource() == maskEdit )
        updateMaskLabel();
  }

  protected void documentModified( DocumentEvent e ) {
    Document d = e.getDocument();
    if ( d == destTF.getDocument() )
      if ( destTF.getText().equals( "0.0.0.0" ) ) {
        maskLB.setText( "0.0.0.0" );
        maskLB.setEnabled( false );
        maskEdit.setEnabled( false );
        }
      else {
        maskEdit.setEnabled( true );
        maskLB.setEnabled( true );
        updateMaskLabel();
        }
  }

  /**
   * All three document callbacks share one handler because it only reads the field's current text.
   */
  public void changedUpdate(DocumentEvent e) {
    documentModified( e );
  }

  public void insertUpdate(DocumentEvent e) {
    documentModified( e );
  }

  public void removeUpdate(DocumentEvent e) {
    documentModified( e );
  }

  private static final SDebug db = new SDebug( "GreTunnelAttributesPane" );

}
