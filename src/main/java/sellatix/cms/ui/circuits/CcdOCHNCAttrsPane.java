/*
 * Builds the attributes page of the circuit creation wizard for this circuit kind: a left
 * "Circuit" panel with name, type, a fixed and disabled size, optical channel, bidirectional and
 * direction controls, with a separate state panel below it. The inner OptDir helper switches
 * between an explicit direction and the admin state. Checking its box shows a warning, reveals the
 * direction combo, hides the state panel and changes the optical channel mode. validatePage,
 * getAttrPairs and getStatusText add the channel and direction values to what the superclass
 * produces. While the state panel is hidden, getAdminState reports a fixed 3.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.OpticalChannelAttr;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This pane is the Attributes pane for this type of circuit.
 * It displays the attributes available to the user to edit.
 */
public class CcdOCHNCAttrsPane extends AbstractCcdAttrsPane {

    /**
     * Width of the strut that indents the direction label and combo under the "Use OCHNC
     * Direction" checkbox.
     */
    public static final int HORIZ_OPT_DIR_MARGIN = 20;

    /**
     * Opt Channel value
     */
    private OpticalChannelAttr optChannel;

    /**
     * Opt Dir value
     */
    private OptDir optDir;

    /**
     * GridBagConstraints for arranging panels
     */
    protected GridBagConstraints paneGc;

    /**
     * Only hands the wizard, debug helper and title to the superclass; the controls are created
     * later, in initPane.
     */
    public CcdOCHNCAttrsPane(CircuitCreationDialog aCircuitWizard, WzDiagDebug aDb, String title) {
        super(aCircuitWizard, aDb, title);
    }

    /**
     * Initialize the page's attributes (layout).
     */
    protected void initPane() {
        // The page is a two-column grid: column 0 holds the circuit panel, the state panel and
        // vertical glue, and column 1 holds horizontal glue that takes the extra width. paneGc is
        // a field so that addLeftPane and addRightPane carry on from the settings made here.
        setLayout(new GridBagLayout());
        paneGc = new GridBagConstraints();
        paneGc.anchor = GridBagConstraints.NORTHWEST;
        paneGc.gridx = 0;
        paneGc.gridy = 0;
        paneGc.gridwidth = 1;
        paneGc.gridheight = 1;
        paneGc.weightx = 0;
        paneGc.weighty = 0;
        paneGc.fill = GridBagConstraints.BOTH;
        paneGc.insets = new Insets(5, 5, 0, 0);

        addLeftPane();

        // These must be set again because addLeftPane leaves paneGc at row 6, weights of 1 and a
        // height of REMAINDER; gridy goes back to 0 so the right-hand glue starts in the top row.
        paneGc.gridx = 1;
        paneGc.gridy = 0;
        paneGc.gridwidth = 1;
        paneGc.gridheight = 1;
        paneGc.weightx = 0;
        paneGc.weighty = 0;
        paneGc.fill = GridBagConstraints.BOTH;
        paneGc.insets = new Insets(5, 5, 0, 0);

        addRightPane();
    }

    protected void addLeftPane() {
        JPanel leftPane = new JPanel();
        leftPane.setLayout(new GridBagLayout());
        GridBagConstraints leftGc = new GridBagConstraints();
        leftGc.anchor = GridBagConstraints.NORTHWEST;
        leftGc.gridx = 0;
        leftGc.gridy = 0;
        leftGc.gridwidth = 1;
        leftGc.gridheight = 1;
        leftGc.fill = GridBagConstraints.BOTH;
        leftGc.insets = new Insets(5, 5, 0, 0);

        // Each attribute sits in column 0 on its own row; on the first row an empty panel with
        // weight 1 in column 1 takes the spare width, so the attributes stay left-aligned.
        leftPane.setBorder(BorderFactory.createTitledBorder("Circuit"));

        circuitNameAttr = new CircuitNameAttr();
        leftPane.add(circuitNameAttr.getUI(), leftGc);

        leftGc.gridx++;
        leftGc.weightx = 1;
        leftGc.gridwidth = 1;
        leftPane.add(new JPanel(), leftGc);

        // Restores the weight and column so that later rows are not stretched and stay in column
        // 0.
        leftGc.weightx = 0;
        leftGc.gridx = 0;

        // circuit type
        leftGc.gridy++;
        circuitTypeAttr = new CircuitTypeAttr(getCircuitType());
        leftPane.add(circuitTypeAttr.getUI(), leftGc);

        // circuit size
        int defSize = 19;
        leftGc.gridy++;
        // The size is set to 19 and the field disabled, so the user sees it but cannot change it
        // on this page.
        setCircuitSize(defSize);
        circuitSizeAttr = getCircuitSizeAttr();
        circuitSizeAttr.setEnabled(false);
        leftPane.add(circuitSizeAttr.getUI(), leftGc);

        // optical channel
        leftGc.gridy++;
        // Built through an overridable factory so a subclass can supply a different channel
        // attribute.
        optChannel = getOpticalChannelAttr();
        leftPane.add(optChannel.getUI(), leftGc);

        // bi-directional
        leftGc.gridy++;
        biDirAttr = new BiDirAttr();
        leftPane.add(biDirAttr.getUI(), leftGc);

        // Optical Direction
        leftGc.gridy++;
        // The OptDir listener reads adminStateAttr, which is only assigned a few lines further
        // down; this works because the listener runs on user clicks, after construction has
        // finished.
        addOptDir(leftPane, leftGc);

        // The circuit panel spans rows 0-3. The state panel takes rows 4-5, anchored bottom-left.
        // Glue from row 6 down takes any leftover height, which keeps both panels at the top.
        paneGc.gridheight = 4;
        add(leftPane, paneGc);

        paneGc.gridy = 4;
        paneGc.gridheight = 2;
        paneGc.anchor = GridBagConstraints.SOUTHWEST;
        adminStateAttr = getAdminStateAttr();
        add(adminStateAttr.getUI(), paneGc);

        paneGc.gridy = 6;
        paneGc.weightx = 1;
        paneGc.weighty = 1;
        paneGc.gridheight = GridBagConstraints.REMAINDER;
        add(Box.createVerticalGlue(), paneGc);
    }

    protected void addRightPane() {
        // Column 1 was set by initPane; weights of 1 on both axes let this glue fill all the space
        // to the right of the attributes.
        paneGc.weighty = 1;
        paneGc.weightx = 1;
        paneGc.gridheight = GridBagConstraints.REMAINDER;
        add(Box.createHorizontalGlue(), paneGc);
    }

    protected void addOptDir(JPanel aPanel, GridBagConstraints aGc) {
        // Kept in a field because parseAdminAttr, validatePage, getAttrPairs and getStatusText all
        // read it.
        optDir = new OptDir();
        aPanel.add(optDir.getUI(), aGc);
    }

    protected OpticalChannelAttr getOpticalChannelAttr() {
        return new OpticalChannelAttr(1);
    }

    protected AdminStateAttr getAdminStateAttr() {
         // Stores the custom state attribute in the inherited field and also returns it, so
         // callers and code that reads adminStateAttr directly share one object.
         this.adminStateAttr = new OchncAdminStateAttr();
         return adminStateAttr;
    }

        protected void parseAdminAttr(ArrayList aAttrs) {
            // The state pair is added only while the direction box is unchecked; when it is
            // checked the state panel is hidden and only the direction is sent.
            if (!optDir.useCktOptDir()) {
                aAttrs.add(parseAttr(adminStateAttr.getStateString()));
            }
        }

    protected CircuitSizeAttr getCircuitSizeAttr() {
        return new CircuitSizeAttr(getCircuitType());
    }

    public void revalidateData() {
        super.revalidateData();
    }

    /**
     * Validates the page and stores the optical channel and
     * direction in the circuit info.
     */
    public void validatePage() throws Exception {
        // Runs the superclass checks first; if they throw, neither the channel nor the direction
        // is written into the circuit info. When the box is unchecked, the direction written is
        // -1.
        super.validatePage();
        if(optChannel != null){
            getCircuitInfo().setCktOptChannel(optChannel.getChannel());
        }
        if(optDir != null){
            getCircuitInfo().setCktOptDir(optDir.getCktOptDir());
        }

    }

    protected ArrayList getAttrPairs() {
        // The channel and direction pairs follow the superclass pairs; each is skipped once
        // dispose has set its field to null.
        ArrayList avs = super.getAttrPairs();
        if(optChannel != null){
            avs.add(parseAttr(optChannel));
        }
        if(optDir != null){
            avs.add(parseAttr(optDir));
        }
        return avs;
    }

    /**
     * User page descriptions
     */
    protected String getStatusText() {
        // Each extra value goes on its own line. An unchecked direction gives an empty string, so
        // only a newline is added for it.
        StringBuffer buf = new StringBuffer();
        buf.append(super.getStatusText());
        if(optChannel != null){
            buf.append("\n" + optChannel.toString());
        }
        if(optDir != null){
            buf.append("\n" + optDir.toString());
        }
        return buf.toString();
    }

    public int getAdminState(){
      // Whether the state panel is visible follows the direction box, so while a direction is in
      // use the combo's value is ignored.
      if(adminStateAttr.getUI().isVisible()){
          return super.getAdminState();
      }
      else {
        return 3;
      }
    }

    /**
     * Swaps the superclass state panel for the reduced one below; toString returns the state
     * string, so the status and diagnostic texts show the chosen state.
     */
    class OchncAdminStateAttr extends AdminStateAttr {
        OchncAdminStateAttr(){
            super();
            adminStatePanel = new OchncAdminStatePanel();
        }

        public String toString(){
            return getStateString();
        }
    }

    /**
     * A single labelled combo holds a filtered list of admin states. The drop-port methods are
     * fixed stubs that report false and ignore what they are given.
     */
    static class OchncAdminStatePanel extends AbstractAdminStatePanel implements IAdminStatePanel {
        protected JLabel adminStateLB;
        protected Attribute[] adminStateAttrs;

        public OchncAdminStatePanel(){
            this(false);
        }

        public OchncAdminStatePanel(boolean addNoChange){
            super();
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            setBorder(BorderFactory.createTitledBorder("State"));

            JPanel panel = AbstractProvPane.createHorizontalPanel(null);
            panel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

            adminStateLB = new JLabel("State: ");
            panel.add(adminStateLB);
            adminStateAttrs = getAdminAttrs(addNoChange);
            adminStateCB = new UComboBox(adminStateAttrs);
            panel.add(adminStateCB);
            add(panel);

            // Starts on -2 when the no-change entry is offered, otherwise on 3; the no-argument
            // constructor passes false, so it starts on 3.
            setAdminState(addNoChange ? -2 : 3);
        }

        /**
         * Keeps the order of NetAdminState's list but drops the values 4, 0 and 2, and keeps
         * everything else. For example, values 0 to 5 give 1, 3, 5. The no-change entry, when
         * requested, goes at the end.
         */
        Attribute[] getAdminAttrs(boolean addNoChange){
          Attribute[] allAttrs = NetAdminState.getAdminStateAttrs();
          ArrayList subList = new ArrayList();
          for(int i = 0; i < allAttrs.length; i++){
              int as = allAttrs[i].getIntValue();
              if(as == 4){
                  continue;
              }
              else if(as == 3 || as == 1){
                  subList.add(allAttrs[i]);
              }
              else if(as != 0 && as != 2){
                  subList.add(allAttrs[i]);
              }
          }
          if(addNoChange) {
              subList.add(NetAdminState.NO_CHANGE_ATTR);
          }
          return (Attribute[])subList.toArray(new Attribute[0]);
        }

        public void setAdminState(int state){
            // Does nothing if the state is already selected; if no entry has the value, the
            // selection stays as it was. The loop does not stop at a match, so with duplicate
            // values the last one is selected.
            if(getAdminState() == state) return;
            for(int i=0; i < adminStateAttrs.length; i++){
                if(adminStateAttrs[i].getIntValue() == state){
                    adminStateCB.setSelectedItem(adminStateAttrs[i]);
                }
            }
        }

        /**
         * The combo and its label are always enabled or disabled together.
         */
        public void disableAll() {
        adminStateCB.setEnabled(false);
        adminStateLB.setEnabled(false);
        }

        public void enableAll() {
        adminStateCB.setEnabled(true);
        adminStateLB.setEnabled(true);
        }

        public boolean getApplyDropPorts(){
          return false;
        }

        public void setApplyDropPorts(boolean v){
        }

        public void setApplyDropPortsApplicable(boolean v){
        }

        public boolean isDropPortsSelected(){
           return false;
        }
    }

    class OptDir implements ActionListener {
        private JPanel ui;
        protected JCheckBox useOptDirCB;
        protected JLabel optDirL;
        protected UComboBox optDirCB;
        private JPanel bottom;
        /**
         * Preference key and description passed to IgnorableDialog with the line-direction warning
         * text.
         */
        private static final String PREF_LINE_DIR_VALUE= "warnOchncLineDir";
        private static final String PREF_LINE_DIR_DESCR = "Circuit Creation: OCHNC with line direction";

        OptDir(){
            ui = new JPanel();
            ui.setLayout(new BoxLayout(ui, BoxLayout.Y_AXIS));

            JPanel panel = WzPane.createHorizontalPanel(null);
            panel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
            useOptDirCB = new JCheckBox("Use OCHNC Direction", false);
            panel.add(useOptDirCB);
            ui.add(panel);

            bottom = WzPane.createHorizontalPanel(null);
            bottom.setAlignmentX(JPanel.LEFT_ALIGNMENT);
            bottom.add(Box.createHorizontalStrut(HORIZ_OPT_DIR_MARGIN));
            optDirL = new JLabel("OCHNC Direction: ");
            bottom.add(optDirL);
            // The choices come from CircuitOptDir; the row holding them stays hidden until the box
            // is checked.
            optDirCB = new UComboBox(CircuitOptDir.getCircuitOptDirAttrs());
            bottom.add(optDirCB);
            ui.add(bottom);

            // The lower row is hidden at start to match the unchecked box; the state panel and
            // channel mode are left alone until the first click.
            useOptDirCB.addActionListener(this);
            setOptDirVisible(false);
        }

        public JPanel getUI(){
            return ui;
        }

        public boolean useCktOptDir(){
            return useOptDirCB.isSelected();
        }

        /**
         * Returns the selected entry's integer value, or -1 when no direction is used.
         */
        public int getCktOptDir(){
            if(useCktOptDir()){
                return ((Attribute)optDirCB.getSelectedItem()).getIntValue();
            }
            return -1;
        }

        public String toString(){
            if(useCktOptDir()){
                return "OCHNC Direction: " + CircuitOptDir.getCktOptDirStringFromCktOptDir(getCktOptDir());
            }
            return "";
        }

        public void actionPerformed(ActionEvent e) {
            // The warning appears each time the box becomes checked, before the panels change;
            // unchecking shows nothing.
            if (useOptDirCB.isSelected()) {
                IgnorableDialog.warningDialog(CcdOCHNCAttrsPane.this,
                      ErrorMsg.getString(NEMC.WID_OCHNC_CREAT_LINE_DIR),
                      PREF_LINE_DIR_VALUE, PREF_LINE_DIR_DESCR);
            }
            // These three steps keep the direction row, the state panel and the channel mode in
            // line with the checkbox.
            setOptDirVisible(useOptDirCB.isSelected());
            setAdminStateVisible(!useOptDirCB.isSelected());
            setupOpticalChannelMode();
        }

        private void setOptDirVisible(boolean enabled){
            bottom.setVisible(enabled);
        }

        private void setAdminStateVisible(boolean enabled){
            adminStateAttr.getUI().setVisible(enabled);
        }

        private void setupOpticalChannelMode(){
            // The optical channel mode depends on whether the OCHNC direction is used
            int mode;
            // Checked gives mode 0 and unchecked gives mode 1; the value is passed straight to the
            // channel attribute.
            if (useOptDirCB.isSelected()) {
                mode = 0;
            } else {
                mode = 1;
            }
            optChannel.setMode(mode);
        }
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.CcdOCHNCAttrsPane;
    }


  public void dispose(){
      // After these are set to null, validatePage, getAttrPairs and getStatusText skip the channel
      // and direction through their null checks.
      optChannel = null;
      optDir = null;
      super.dispose();
  }

     /**
     * Return a diagnostic string of this attrs dialog
     */
    public String getDiagString(){
        // Appends both values through their toString; after dispose each one prints as "null". The
        // channel appears under the label "Opt Wavelength".
        StringBuffer diagStr = new StringBuffer(super.getDiagString());
        diagStr.append("Opt Wavelength:  " + this.optChannel + "\n");
        diagStr.append("Opt Direction: " + this.optDir + "\n");
        return diagStr.toString();
    }
}
