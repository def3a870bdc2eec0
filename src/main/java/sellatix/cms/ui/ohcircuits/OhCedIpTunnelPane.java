/*
 * Swing tab that shows an overhead tunnel circuit's type and channel, lets the user convert
 * between IP and DCC tunnel types, and lets the user edit an IP tunnel's maximum bandwidth
 * percentage. The constructor binds to the circuit held by the parent view's model, registers as
 * its observer, builds the checkbox, bandwidth field and labels, then schedules a refresh. The
 * checkbox and the field's document listener only set the typeChanged and maxBwChanged flags and
 * mark the pane dirty; applyChangesToModel later validates the percentage and either runs the
 * conversion through OhCircuitManager, rolling back on failure, or updates the bandwidth in place.
 * Observer updates pass through updateInfo, which posts run onto the Swing event thread, and run
 * skips refreshing while the parent view reports an upgrade in progress, a flag the conversion
 * sets and then clears.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.InvalidBandwidthException;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitInfo;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ohcircuits.OhNetCircuitModel;
import sellatix.cms.ncp.DeletionError;
import sellatix.cms.ocm.IpEncapsulatedTunnel;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.route.NoRoute;
import sellatix.cms.ui.NetworkProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IntegerDocument;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A tab that appears in the circuit editor for IP and DCC tunnel circuits.
 */
public class  OhCedIpTunnelPane
    extends NetworkProvPane
    implements ActionListener, DocumentListener, Runnable {

  private OhCircuit curCircuit; //!< the circuit being edited
  private JCheckBox changeCB;
  private JLabel typeLabel;
  private JLabel channelLabel;
  /**
   * Set from the checkbox; when true, applyChangesToModel performs a type conversion and ignores a
   * bandwidth edit.
   */
  private boolean typeChanged;
  /**
   * Set by every change to the bandwidth field's document, including text written by refreshes,
   * not only user typing.
   */
  private boolean maxBwChanged;
  /**
   * Set only in setCircuit; a circuit of neither tunnel type leaves it false.
   */
  private boolean isIpTunnel;
  private JLabel maxBwLabel, maxBwPercentLabel;
  private JTextField maxBwTF;
  private JPanel maxBwTP;
  /**
   * Last percentage read from the circuit or parsed from the field; passed to the upgrade and to
   * the rollback.
   */
  private int maxBwPercent;
  private OhCircuitEditTabbedView parentView;
  /**
   * Lower and upper bounds, inclusive, used by validateBandwidth and quoted in the bandwidth error
   * message.
   */
  private int defaultMinVal = 10;
  private int maxVal = 100;


  public static final String CHANGE_IP = "IP Tunnel";


  /**
   * Constructor takes
   * @param parentView the tabbedView the pane sits inside
   */
  public OhCedIpTunnelPane(String name, TabbedView parentView) {
    super(name, parentView);
    this.parentView = (OhCircuitEditTabbedView)parentView;
    // setCircuit must run before the panels are built, because getAttributesPanel and setMaxBwUI
    // read isIpTunnel and cast curCircuit.
    setCircuit( ( (OhNetCircuitModel) parentView.getUiModel()).getOhCircuit());

    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    JPanel typePanel = new JPanel();
    typePanel.setLayout(new GridLayout(2, 1));
    typePanel.add(getAttributesPanel());
    JPanel panel = new JPanel();
    panel.setLayout(new GridLayout(4,1));
    // circuit type
    {
      JPanel p3 = new JPanel();
      p3.setLayout(new BoxLayout(p3, BoxLayout.X_AXIS));
      JLabel JLabel = new JLabel("Overhead Circuit Type: ");
      p3.add(JLabel);
      typeLabel = new JLabel();
      p3.add(typeLabel);
      panel.add(p3);
    }

    {
      JPanel p3 = new JPanel();
      p3.setLayout(new BoxLayout(p3, BoxLayout.X_AXIS));
      JLabel JLabel = new JLabel("Channel:  ");
      p3.add(JLabel);
      channelLabel = new JLabel();
      p3.add(channelLabel);
      panel.add(p3);
    }

    typePanel.add(panel);
    add(typePanel);
    typeChanged = false;
    // Resets the flags after the panel setup wrote the initial field text, which had already fired
    // a document event.
    maxBwChanged = false;
    // Labels stay empty until the event thread runs the posted refresh.
    updateInfo();
  }

  private void setCircuit(OhCircuit circuit) {
    // A null circuit leaves curCircuit null, so updateInfo never schedules a refresh.
    if(circuit != null){
      curCircuit = circuit;
      // Registers for update callbacks; destroy removes the registration.
      curCircuit.addObserver(this);
      OhCircuitType type = curCircuit.getCircuitTypeObj();
      if (type.isIpTunnelType()) {
        isIpTunnel = true;
        maxBwPercent = ( (IpEncapsulatedTunnel) curCircuit).getMaxBwPercent();

      }
      else if (type.isDccTunnelType()) {
          isIpTunnel = false;
      }
    }
  }

  private JPanel getAttributesPanel() {
    JPanel attribs = createVerticalPanel("Attributes");
    attribs.add(Box.createVerticalStrut(5));
    JPanel conversionLabel = createHorizontalPanel(null);
    conversionLabel.setAlignmentX( (float) 0.0);
    String  str =  " ";
    // A DCC tunnel offers "Change to IP Tunnel"; an IP tunnel uses terminology term 8 plus "
    // Tunnel", and if that lookup throws the checkbox keeps the blank text.
    if(!isIpTunnel){
       str = CHANGE_IP;
    }else{
        try {
          str = new StringBuffer().append(Model.getTDMTerminology(getUiModel()).
                                          getGeneralTerms(8))
              .append(" ").append("Tunnel").toString();
        }
        catch (AnnotatedException ae) {
          if(db.on()){
            SDebug.printStackTrace(ae);
          }
      }
    }
   changeCB = new JCheckBox("Change to " + str);
   setChangeCB();
   conversionLabel.add(changeCB);
   conversionLabel.add(Box.createHorizontalStrut(354));
   attribs.add(conversionLabel);

    attribs.add(getMaxBwPanel());

    return attribs;

  }

  private JPanel getMaxBwPanel() {
    IntegerDocument maxBwDoc = new
        IntegerDocument(0, maxVal, 3);
    maxBwTP = createHorizontalPanel(null);
    maxBwTP.setAlignmentX( (float) 0.0);
    maxBwLabel = new JLabel("Maximum Bandwidth: ");
    maxBwPercentLabel = new JLabel("%");
    maxBwTF = new JTextField(4);
    maxBwTF.setDocument(maxBwDoc);
    // The listener is attached before setMaxBwUI writes the initial text, so that write fires
    // insertUpdate.
    maxBwTF.getDocument().addDocumentListener(this);
    maxBwTF.setMaximumSize(maxBwTF.getPreferredSize());
    maxBwLabel.setLabelFor(maxBwTF);
    maxBwTP.add(maxBwLabel);
    maxBwTP.add(maxBwTF);
    maxBwTP.add(maxBwPercentLabel);

    setMaxBwUI(isIpTunnel);
    return maxBwTP;
  }

  /**
   * b controls visibility and enabling; the text depends on isIpTunnel, and it is written only
   * when b is true.
   */
  private void setMaxBwUI(boolean b) {
    maxBwTP.setVisible(b);
    maxBwLabel.setVisible(b);
    maxBwPercentLabel.setVisible(b);
    maxBwTF.setVisible(b);
    maxBwTF.setEnabled(b);
    String maxBwText = null;
    if (isIpTunnel) {
      // An IP tunnel shows its current percentage; a DCC tunnel being converted starts at 10, the
      // same as defaultMinVal.
      maxBwText = Integer.toString( ( (IpEncapsulatedTunnel) curCircuit).
                                   getMaxBwPercent());
    }
    else {
      maxBwText = Integer.toString(10);
    }

    // don't set max bw text if not visible/enabled
    if (b && maxBwTF.isEnabled()) {
      maxBwTF.setText(maxBwText);
      maxBwTF.requestFocus();
      maxBwTF.setEditable(b);
    }
  }

  private void setChangeCB(){
   changeCB.addActionListener(this);
  }

private void setTypeChanged(boolean b){
  typeChanged = b;
}


  /**
   * Four cases: a DCC tunnel checked shows the field so a bandwidth can be chosen for the new IP
   * tunnel; an IP tunnel checked disables the field, since conversion from IP never reads it;
   * unchecking reverses each of these.
   */
  public void actionPerformed(ActionEvent ae) {
    if( ae.getSource() == changeCB ){
      setTypeChanged(changeCB.isSelected());
      if (changeCB.isSelected()) {
        if (!isIpTunnel) {
          setMaxBwUI(true);
        }
        else {
          maxBwTF.setEnabled(false);
        }
      }
      else { //unselected
        if (isIpTunnel) {
          maxBwTF.setEnabled(true);
        }
        else {
          setMaxBwUI(false);
        }
      }
      setDirty();
    }
  }


  private void typeChanged() {
    OhCircuit ckt = null;
    String msg = null;
    Exception e_caught = null;
    // For a DCC source, this is the value just parsed from the field; for an IP source, it is
    // replaced by the circuit's own value below.
    int tunnelMaxBwPercent = maxBwPercent;
    boolean isDccTunnel = curCircuit.getCircuitTypeObj().isDccTunnelType();

    if (isIpTunnel) {
      tunnelMaxBwPercent = ((IpEncapsulatedTunnel)curCircuit).getMaxBwPercent();
    }

    // Captured before the upgrade so that rollBack can rebuild the original circuit if the upgrade
    // fails.
    OhCircuitInfo ohCktInfo =
        OhCircuitManager.instance().createTunnelInfo(curCircuit,
        tunnelMaxBwPercent, true);

    // state 4: the circuit is left incomplete
    if (curCircuit.getState() == 4) {
      ErrorMsg.displayError(this, NEMC.EID_OHCIRCUIT_INCOMPLETE);
    }
    else {
        // The direction comes from the circuit's DCC flag; declining the dialog leaves ckt null,
        // so nothing is renamed.
        msg = isDccTunnel? "Change DCC tunnel to IP Tunnel?" :
          "Change IP Tunnel to DCC tunnel?";
        if (SellatixDialog.yesNoDialog(this, msg, "Change Tunnel")) {
          try {
            // typeChanged is true here, so run stops refreshing the labels while the circuit is
            // being replaced.
            parentView.setUpgradeInProgress(typeChanged);
            ckt = OhCircuitManager.instance().upgradeTunnelCircuit(curCircuit, maxBwPercent);
          }
          catch (AnnotatedException ae) {
            e_caught = ae;
            if(db.on()){
              db.println("Tunnel Change: creating tunnel failed");
            }
          }
          catch (DeletionError de) {
            e_caught = de;
            if(db.on()){
              db.println("Tunnel Change: creating tunnel failed");
            }
          }


          if (e_caught != null) {
            // Rollback is tried only when the failed upgrade did not leave the circuit in state 4;
            // otherwise only the incomplete error is shown.
            if (curCircuit.getState() != 4) {
              handleException(e_caught);
              try {
                // The rolled-back circuit is assigned to ckt, so the rename step below applies to
                // it as well.
                ckt = OhCircuitManager.instance().rollBack(ohCktInfo, maxBwPercent);
              }
              catch (AnnotatedException ae) {
                if(db.on()){
                  SDebug.printStackTrace(ae);
                }
                ErrorMsg.displayError(this, NEMC.EID_TUNNEL_ROLLBACK_FAILED,
                                      "Failed");
              }
            }
            else {
              ErrorMsg.displayError(this, NEMC.EID_OHCIRCUIT_INCOMPLETE);
            }
          }
        }

        // Re-applies the circuit's current name to itself; skipped when ckt is null or the name is
        // empty, and a failure shows the invalid-name error with that name.
        if (ckt != null && ckt.getCircuitName().length() > 0) {
          String name = ckt.getCircuitName();
          try {
            ckt.rename(name);
            if(db.on()){
              db.fine(new StringBuffer().append("apply: ckt.rename(\"").append(name).
                      append("\") succeeded ").toString());
            }
          }
          catch (Exception e) {
            new AnnotatedException(new StringBuffer().append(
                "The circuit has been created successfully but could not be renamed  to \" ").append(
                name).append(" \" . ").append(
                " the circuit to rename it. ").toString(), e);
            ErrorMsg.displayError(this, NEMC.EID_INVALID_CKT_NAME_PARAM_1, name);
          }
        }
    }
    //Allow model updates to find its way through now that the upgrade is done
    parentView.setUpgradeInProgress(false);
  }

  private void handleException(Exception e) {
    // Unwraps one level only, so a NoRoute nested deeper gets the generic upgrade message.
    if (e instanceof AnnotatedException) {
      e = ( (AnnotatedException) e).getChild();
    }
    String msg = null;
    if (e instanceof NoRoute) {
      DetailedLog dl = ( (NoRoute) e).getDetailedLog();
      // With a detailed log, the route failure is shown in a dialog that includes it; without one,
      // a plain error is shown.
      if (dl != null) {
        msg = ErrorMsg.getString(NEMC.EID_TUNNEL_UPGRADE_ROUTE_FAILED);
        SellatixDialog.errorDialog(this, msg, "Route Error", dl, false);
      }
      else {
        ErrorMsg.displayError(this, NEMC.EID_TUNNEL_UPGRADE_ROUTE_FAILED,
                              "Route Error");
      }
    }
    else {
      ErrorMsg.displayError(this, NEMC.EID_TUNNEL_UPGRADE_FAILED, "Upgrade Failed");
    }
  }

   //Make it so that the changes are made to the node database
  public void applyChangesToModel() {
    // The field is parsed only on the paths that need it. Empty or non-numeric text makes
    // parseInt throw NumberFormatException, which is reported like an out-of-range value.
    String max = maxBwTF.getText();
    try {
    // Conversion takes precedence; a bandwidth edit is applied only when no conversion is pending
    // and the circuit is already an IP tunnel. For example, entering "150" makes validateBandwidth
    // throw, the error quotes 10 and 100, and nothing is changed.
    if (typeChanged){
     if (!isIpTunnel){
        maxBwPercent = Integer.parseInt(max);
        validateBandwidth(maxBwPercent);
     }
     typeChanged();
    }
    else if (maxBwChanged && isIpTunnel){
      int maxBandwidth = Integer.parseInt(max);
      validateBandwidth(maxBandwidth);
      ((IpEncapsulatedTunnel) curCircuit).updateMaxBwPercent(maxBandwidth);
    }
    }catch (NumberFormatException nfe) {
       ErrorMsg.displayError(this, NEMC.EID_IPTUNNEL_BANDWIDTH_ERROR_PARAM_2,
                           String.valueOf(defaultMinVal), String.valueOf(maxVal));
    }catch (InvalidBandwidthException ibe) {
       ErrorMsg.displayError(this, NEMC.EID_IPTUNNEL_BANDWIDTH_ERROR_PARAM_2,
                           String.valueOf(defaultMinVal), String.valueOf(maxVal));


    }

  }

   private void validateBandwidth(int maxBandwidth) throws InvalidBandwidthException{
     // Inclusive range: 10 and 100 pass, while 9 and 101 throw.
     if ((maxBandwidth < defaultMinVal) || (maxBandwidth > maxVal)) {
       throw new InvalidBandwidthException("Invalid bandwidth");
     }
   }

  public void destroy() {
    if(db.on()){
      db.println("dispose");
    }
    // Synchronized with updateInfo so that it never tests curCircuit while the field is being
    // cleared.
    synchronized(this){
      curCircuit.deleteObserver(this);
      curCircuit = null;
    }
    super.destroy();
  }

  //implement DocumentListener interface methods
  public void changedUpdate(DocumentEvent e) {
    // Every kind of edit is treated as a bandwidth change.
    maxBwChanged = true;
    setDirty();
  }

  public void insertUpdate(DocumentEvent e) {
    maxBwChanged = true;
    setDirty();
  }

  public void removeUpdate(DocumentEvent e) {
     maxBwChanged = true;
     setDirty();
  }

  public void refreshFromModel() throws Exception{
    if(db.on()){
       db.println("refreshFromModel: start");
    }
    int maxBandWidth;
    // Only IP tunnels have a percentage to show; writing the text fires the document listener
    // again.
    if( isIpTunnel){
        maxBandWidth = ((IpEncapsulatedTunnel) curCircuit).getMaxBwPercent();
        maxBwTF.setText(Integer.toString(maxBandWidth));
    }
    if(db.on()){
      db.println("refreshFromModel: finish");
    }
  }

    /**
     * Catches Observed Update.
     *
     * @param go GuiObservable
     * @param arg   Object
     */
    public void update (Observable go, Object arg) {
     // update information unless the circuit was deleted
     if (arg != ModelUpdateType.DELETED){
       // A DELETED notice skips the refresh, leaving the pane's labels as they were.
       updateInfo();
     }

    }

    private synchronized void updateInfo () {
      // state 2: the circuit is still being provisioned
      if ((curCircuit != null) &&
         (curCircuit.getState() != 2)) {
        // Posts run to the Swing event thread, because observer callbacks may arrive on other
        // threads.
        SwingUtilities.invokeLater(this);
      }
    }


    public void run(){
      db.fine("OhCedIpTunnellPane.updateInfo() runnable");
     //  only display the changes to the model if upgrade is not in progress
     //  and the circuit has not been deleted due to rollback failure.
     if (! parentView.getUpgradeInProgress() && curCircuit.getState()!= 4){
      try{

       // Placeholder that the resolved channel name replaces below, unless an exception interrupts
       // first.
       channelLabel.setText("getChannel");
       OhCircuitType circuitTypeObj = curCircuit.getCircuitTypeObj();
       String circuitType = circuitTypeObj.toString();
       typeLabel.setText(circuitType);
       String channelType = "N/A";
       // type index 6: IP tunnel, 4: DCC tunnel
       if (circuitTypeObj.getIndex() == 6) {
         channelType = ( (IpEncapsulatedTunnel) curCircuit).getChannelType().
             getName();
         maxBwPercent = ( (IpEncapsulatedTunnel) curCircuit).getMaxBwPercent();
         db.fine(new StringBuffer().append(
             "OhCedIpTunnellPane.updateInfo():").append(maxBwPercent).
                 toString());
         if (maxBwTF != null) {
           maxBwTF.setText(Integer.toString(maxBwPercent));
         }
       }
       else if (circuitTypeObj.getIndex() == 4) {
         // A DCC tunnel shows the name of channel type object 0.
         channelType = OhChannelType.getOhChannelTypeObj(0).
             getName();
       }

       channelLabel.setText(channelType);
       try{
         // For an IP tunnel this writes the same percentage into the field again; its failures are
         // only logged.
         refreshFromModel();
       }
       catch(Exception ex){
         db.fine("OhCedIpTunnellPane.updateInfo(): Error when refreshing from model.");
       }
      }catch(java.lang.NullPointerException ne){
        db.fine("OhCedIpTunnellPane.updateInfo(): Circuit has been set to null while trying to update Pane.");
      }
     }else if(db.on()){
        db.println("Upgrade in progress");
     }

    }

  ////////////////////////////////////////////////////////////////////////////////
    private static final SDebug db = new SDebug("OhCedIpTunnelPane");


}
