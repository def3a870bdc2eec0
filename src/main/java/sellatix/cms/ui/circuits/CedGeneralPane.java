/*
 * Shows and edits the general attributes of one circuit on a tab of a circuit-edit view. The
 * constructor takes the circuit from the tab view's model and registers this pane as its observer.
 * It then builds one of two layouts. VCAT circuits get a name field, an attribute grid and a VCG
 * table. Other circuits get a name field and an attribute grid whose rows depend on the numeric
 * circuit type (9, 14, 15 or any other). refreshFromModel copies circuit values into those
 * widgets, edits to the name mark the pane dirty, and applyChangesToModel writes the name back by
 * renaming the circuit. destroy unregisters the pane and clears the circuit reference, which
 * refreshFromModel absorbs through its NullPointerException handler.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.NetworkProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.Wavelength;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.TextPanel;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Acts as the DocumentListener of its own name field, so any text change reaches setDirty.
 */
public class CedGeneralPane extends NetworkProvPane implements DocumentListener {
    /**
     * Assigned once in the constructor and set to null in destroy while holding this object's
     * lock; every later use must cope with it being null.
     */
    private INetCircuit curCircuit; //source circuit
    private JTextField nameTF; //circuit name
    /**
     * Built only in the VCAT layout and the default non-VCAT layout; it is null for circuit types
     * 9, 14 and 15.
     */
    private JLabel primaryRoutingLabel; //may need to ensure appropriate 'null' strings for this
    /**
     * protLabel exists only in the VCAT, type 14 and default layouts; typeLabel and sizeLabel are
     * built in every layout.
     */
    private JLabel protLabel, typeLabel, sizeLabel;
    /**
     * Built only when the circuit type is 9.
     */
    private JLabel cktDir;
    /**
     * optChLabel is built for non-VCAT types 9, 14 and 15; optDirLabel is built only for type 9.
     */
    private JLabel optChLabel, optDirLabel;
    
    // The next two attributes are not yet utilized
    private JLabel srcModeLabel;
    private JLabel dstModeLabel;
    
    /**
     * Created only for VCAT circuits and otherwise stays null, so destroy checks it before
     * disposing it.
     */
    private VcgTableModel vcgTableModel;
    private UTable vcgTable;

    public CedGeneralPane(String n, TabbedView tv) {
        super(n, tv);
        // The cast requires the tab view's UI model to be a NetCircuitModel; any other model type
        // throws ClassCastException here.
        curCircuit = ((NetCircuitModel)tv.getUiModel()).getNetCircuit();
        // Lets the circuit push changes to this pane; destroy removes the registration through
        // deleteObserver.
        curCircuit.addObserver(this);
        
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

        // The layout is chosen once here. refreshFromModel later picks its branch from the circuit
        // type, and it can only update labels that the chosen layout created.
        if (curCircuit.getCircuitTypeObj().isVcatCircuitType()) {
            /* VCAT */

            JPanel overallPanel = new JPanel();
            // Three rows: the name, the attribute grid and the VCG table.
            overallPanel.setLayout(new GridLayout(3,1));

            ////////////////////
            /*Name*/
            TextPanel textPanel = new TextPanel("Name: ",48);
            nameTF = textPanel.getTextField();
            // Typing in the field, or calling setText on it, fires document events, and the
            // handlers below turn those into setDirty.
            nameTF.getDocument().addDocumentListener(this);
            enableComponent(nameTF);
            overallPanel.add(textPanel);

            ////////////
            /*Circuit Attributes*/
            JPanel circuitAttributesPanel = new JPanel();
            // Five of the six cells are filled: type, size, protection, routing preference and the
            // VCAT caption. GridLayout fills them row by row.
            circuitAttributesPanel.setLayout(new GridLayout(3,2));
            
            /*Circuit Type*/
            JPanel circuitTypePanel = new JPanel();
            circuitTypePanel.setLayout(new BoxLayout(circuitTypePanel, BoxLayout.X_AXIS));
            circuitTypePanel.add(new JLabel("Circuit Type:  "));
            typeLabel = new JLabel();
            circuitTypePanel.add(typeLabel);
            circuitAttributesPanel.add(circuitTypePanel);
            
            /*Size*/
            JPanel sizePanel = new JPanel();
            sizePanel.setLayout(new BoxLayout(sizePanel, BoxLayout.X_AXIS));
            sizePanel.add(new JLabel("Circuit Size: "));
            sizeLabel = new JLabel();
            sizePanel.add(sizeLabel);
            circuitAttributesPanel.add(sizePanel);
            
            /*Protection Type*/
            JPanel protPanel = new JPanel();
            protPanel.setLayout(new BoxLayout(protPanel, BoxLayout.X_AXIS));
            protPanel.add(new JLabel("Protection Type:  "));
            protLabel = new JLabel();
            protPanel.add(protLabel);
            circuitAttributesPanel.add(protPanel);

            /*Routing Preference - might need to check this for null ...*/
            JPanel routingPrefPanel = new JPanel();
            routingPrefPanel.setLayout(new BoxLayout(routingPrefPanel, BoxLayout.X_AXIS));
            primaryRoutingLabel = new JLabel();
            routingPrefPanel.add(primaryRoutingLabel);
			// The routing cell has no caption of its own; refreshFromModel writes the whole text,
			// including the "Routing Preference: " prefix.
			circuitAttributesPanel.add(routingPrefPanel);

            /*VCAT attributes*/
            JPanel circuitVcatPanel = new JPanel();
            circuitVcatPanel.setLayout(new BoxLayout(circuitVcatPanel, BoxLayout.X_AXIS));
            circuitVcatPanel.add(new JLabel("VCAT Attributes: "));
            // This cell holds only a caption; the VCAT members appear in the table below.
            circuitAttributesPanel.add(circuitVcatPanel);

            overallPanel.add(circuitAttributesPanel);
            

            ////////////
            /*VCG Table*/
            //Note: initModelData() and fireTableDataChanged() are called during refreshFromModel()

            JPanel vcgPanel = new JPanel();
            vcgPanel.setLayout(new BoxLayout(vcgPanel, BoxLayout.X_AXIS));
            
            /*VCG Table*/
            vcgTableModel = new VcgTableModel((NetVcatCircuit)curCircuit);
            vcgTable = new UTable(vcgTableModel);
            vcgTable.sizeColumnsToFit(-1);
            UScrollPane topScrollPane = new UScrollPane(vcgTable);
            topScrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
            vcgPanel.add(topScrollPane);

            /*Filler*/
            Box.Filler hfiller = (Box.Filler)Box.createHorizontalGlue();
            // The horizontal glue absorbs spare width in the X-axis box, so the scroll pane is not
            // the only component that stretches.
            vcgPanel.add(hfiller);

            overallPanel.add(vcgPanel);

            add(overallPanel);

            // Returning here keeps the non-VCAT layout below from being built as well, so the pane
            // receives only one overall panel.
            return; //return early for VCAT overridden implementation
        }

        //Non-VCAT case

        JPanel overallPanel = new JPanel();
        // Two rows: the name and the attribute grid. Non-VCAT circuits have no table.
        overallPanel.setLayout(new GridLayout(2,1));

        ////////////////////
        /*Name*/
        TextPanel textPanel = new TextPanel("Name: ",48);
        nameTF = textPanel.getTextField();
        nameTF.getDocument().addDocumentListener(this);
        enableComponent(nameTF);
        overallPanel.add(textPanel);

        ////////////
        /*Circuit Attributes*/
        JPanel circuitAttributesPanel = new JPanel();
        // Ten cells are available. Type and size always fill two, and the type-specific branch
        // below adds one to three more.
        circuitAttributesPanel.setLayout(new GridLayout(5,2));
        
        /*Circuit Type*/
        JPanel circuitTypePanel = new JPanel();
        circuitTypePanel.setLayout(new BoxLayout(circuitTypePanel, BoxLayout.X_AXIS));
        circuitTypePanel.add(new JLabel("Circuit Type:  "));
        typeLabel = new JLabel();
        circuitTypePanel.add(typeLabel);
        circuitAttributesPanel.add(circuitTypePanel);
        
        /*Size*/
        JPanel sizePanel = new JPanel();
        sizePanel.setLayout(new BoxLayout(sizePanel, BoxLayout.X_AXIS));
        sizePanel.add(new JLabel("Circuit Size: "));
        sizeLabel = new JLabel();
        sizePanel.add(sizeLabel);
        circuitAttributesPanel.add(sizePanel);
        
        // Type 9 shows circuit direction, wavelength and optical direction, and has no protection
        // or routing rows.
        if (curCircuit.getCircuitType() == 9) {
            /*Circuit Direction*/
            JPanel ckdPanel = new JPanel();
            ckdPanel.setLayout(new BoxLayout(ckdPanel, BoxLayout.X_AXIS));
            ckdPanel.add(new JLabel("Circuit Dir:  "));
            cktDir = new JLabel();
            ckdPanel.add(cktDir);
            circuitAttributesPanel.add(ckdPanel);

            /*Optical Channel Wavelength*/
            JPanel optChPanel = new JPanel();
            optChPanel.setLayout(new BoxLayout(optChPanel, BoxLayout.X_AXIS));
            optChPanel.add(new JLabel("OCHNC Wavelength:  "));
            optChLabel = new JLabel();
            optChPanel.add(optChLabel);
            circuitAttributesPanel.add(optChPanel);

            /*Optical Direction*/
            JPanel optDirPanel = new JPanel();
            optDirPanel.setLayout(new BoxLayout(optDirPanel, BoxLayout.X_AXIS));
            optDirPanel.add(new JLabel("OCHNC Direction:  "));
            optDirLabel = new JLabel();
            optDirPanel.add(optDirLabel);
            circuitAttributesPanel.add(optDirPanel);
            
        }
        else if (curCircuit.getCircuitType() == 14) {
            /*Optical Channel Wavelength*/
            JPanel optChPanel = new JPanel();
            // Type 14 shows the wavelength plus protection type.
            optChPanel.setLayout(new BoxLayout(optChPanel, BoxLayout.X_AXIS));
            optChPanel.add(new JLabel("OCHNC Wavelength:  "));
            optChLabel = new JLabel();
            optChPanel.add(optChLabel);
            circuitAttributesPanel.add(optChPanel);
            
            /*Protection Type*/
            JPanel protPanel = new JPanel();
            protPanel.setLayout(new BoxLayout(protPanel, BoxLayout.X_AXIS));
            protPanel.add(new JLabel("Protection Type:  "));
            protLabel = new JLabel();
            protPanel.add(protLabel);
            circuitAttributesPanel.add(protPanel);
        }
        else if (curCircuit.getCircuitType() == 15) {
            /*Optical Channel Wavelength*/
            JPanel optChPanel = new JPanel();
            // Type 15 shows only the wavelength beyond type and size.
            optChPanel.setLayout(new BoxLayout(optChPanel, BoxLayout.X_AXIS));
            optChPanel.add(new JLabel("OCHNC Wavelength:  "));
            optChLabel = new JLabel();
            optChPanel.add(optChLabel);
            circuitAttributesPanel.add(optChPanel);
        }
        else {
            /*Protection Type*/
            JPanel protPanel = new JPanel();
            // Any other type gets protection type and a routing preference label, like the VCAT
            // grid.
            protPanel.setLayout(new BoxLayout(protPanel, BoxLayout.X_AXIS));
            protPanel.add(new JLabel("Protection Type:  "));
            protLabel = new JLabel();
            protPanel.add(protLabel);
            circuitAttributesPanel.add(protPanel);

            /*Routing Preference - might need to check this for null ...*/
            JPanel routingPrefPanel = new JPanel();
            routingPrefPanel.setLayout(new BoxLayout(routingPrefPanel, BoxLayout.X_AXIS));
            primaryRoutingLabel = new JLabel();
            routingPrefPanel.add(primaryRoutingLabel);
			circuitAttributesPanel.add(routingPrefPanel);
        }

        overallPanel.add(circuitAttributesPanel);

        add(overallPanel);
    }

    public void destroy() {
        if (db.on())
            db.println("dispose");

        // The lock guards the moment curCircuit becomes null. A refresh that runs afterwards hits
        // a NullPointerException, which refreshFromModel catches.
        synchronized (this) {
            curCircuit.deleteObserver(this);
            curCircuit = null;
        }

        // Only VCAT panes own a table model.
        if (vcgTableModel != null)
            vcgTableModel.dispose();

        super.destroy();
    }

    /** Marks the pane dirty whenever the text in the name box changes.
    */
    public void changedUpdate(DocumentEvent e) {
        setDirty();
    }

    public void insertUpdate(DocumentEvent e) {
        // Inserts and removals mark the pane dirty in the same way, whatever text changed.
        setDirty();
    }

    public void removeUpdate(DocumentEvent e) {
        setDirty();
    }

    public void applyChangesToModel() throws Exception {
        if (db.on())
            db.println("applyChangesToModel: start");

        try {
            // A CircuitProvError is reported in a dialog and not rethrown, so the method still
            // returns normally. Any other exception propagates to the caller, as the throws clause
            // allows.
            curCircuit.rename(nameTF.getText());
        } catch (CircuitProvError e) {
            String msg=e.getMessage();

            // Appends generic causes to the provisioning error's own message before it is
            // displayed.
            msg = msg + ".\nIt is possible that the name "+
                "contains illegal characters,\nis too long, or cannot be "+
                "renamed in its current state.";

            ErrorMsg.displayError(this, NEMC.EID_INVALID_CKT_NAME_PARAM_1, msg);
        }

        if (db.on())
            db.println("Circuit renamed to: "+nameTF.getText());

        if (db.on())
            db.println("applyChangesToModel: finish");
    }

    public void refreshFromModel() {
        if (db.on)
            db.println("CedGeneralPane.refreshFromModel()");

        // The terminology supplies the display strings for the circuit type and protection type
        // below.
        TDMTerminology terminology = CircuitMapUtil.getTDMTerminology(curCircuit);

        try {
            // setText replaces the document contents, which fires this pane's document listener
            // and so calls setDirty.
            nameTF.setText(curCircuit.getCircuitName());

            // These branches mirror the constructor's type checks so that each label written here
            // was created there. A VCAT circuit of type 9, 14 or 15 would reach labels built only
            // by the non-VCAT layouts.
            if (curCircuit.getCircuitType()==9) {
                cktDir.setText(NetworkDefaults.circuitDirectionToString(curCircuit.getCircuitDir()));
                optChLabel.setText(Wavelength.getWavelengthStringFromWavelength(curCircuit.getCircuitOptChannel()));
                int optDirection=curCircuit.getCircuitOptDirection();
                // An optical direction of -1 is shown as "N/A".
                if (optDirection!=-1) {
                    // For a bidirectional circuit both directions are shown joined by a slash, for
                    // example direction D displays as "D/opposite(D)", with both values converted
                    // by CircuitOptDir.
                    if (curCircuit.isBidirectional()) {
                        optDirLabel.setText(
                            CircuitOptDir.getCktOptDirStringFromCktOptDir(optDirection) +
                            "/" + CircuitOptDir.getCktOptDirStringFromCktOptDir(
                            CircuitOptDir.getOppositeCktOptDir(optDirection)));
                    }
                    else
                        optDirLabel.setText(
                            CircuitOptDir.getCktOptDirStringFromCktOptDir(optDirection));
                }
                else
                    optDirLabel.setText("N/A");
            }

            else if (curCircuit.getCircuitType()==15) {
                optChLabel.setText(Wavelength.getWavelengthStringFromWavelength(curCircuit.getCircuitOptChannel()));
            }
        
            else {
                if (curCircuit.getCircuitType()==14) {
                    optChLabel.setText(Wavelength.getWavelengthStringFromWavelength(curCircuit.getCircuitOptChannel()));
                }
                else {
                    // For states 5 and 6 the routing label is not touched and keeps whatever text
                    // it held before.
                    int state=curCircuit.getState();
                    if (state!=5 && state!=6) {
                        // Stays "???" when the code below matches no case. For example, a drop
                        // path protection of 7 or 8 has no case and keeps it.
                        String crp="???";

                        if (curCircuit.getCircuitTypeObj().isVcatCircuitType()) {

                            // VCAT circuits take their routing text from the VCAT routing
                            // preference, codes 0 to 2.
                            switch (curCircuit.getVcatRoutingPref()) {
                            case 0:
                                crp="N/A";
                                break;
                            case 1:
                                crp="Common Fiber Route";
                                break;
                            case 2:
                                crp="Split Route";
                                break;
                            }
                        } else {
                            // Non-VCAT circuits take it from the drop path protection code. For
                            // example, code 2 yields "Routing Preference: Unprotected Path".
                            switch (curCircuit.getDropPathProtection()) {
                            case 0:
                                crp="Fully Protected Path";
                                break;
                            case 1:
                                crp="Protected Path";
                                break;
                            case 2:
                                crp="Unprotected Path";
                                break;
                            case 3:
                                crp="Fully Unprotected Path";
                                break;
                            case 4:
                                crp="Protection Channel Access";
                                break;
                            case 5:
                                crp="Dual Ring Interconnect";
                                break;
                            case 6:
                                crp="Fully Line Protected Path";
                                break;
                            case 9:
                                crp="N/A";
                                break;
                            }
                        }

                        primaryRoutingLabel.setText("Routing Preference: " + crp);
                    }
                }

                protLabel.setText(NetworkDefaults.circuitProtTypeToString(
                    curCircuit.getProtType(), terminology));

                // Protection type 14 is drawn in red. The colour is reset to black on every other
                // refresh, so the label never stays red after the type changes.
                if (curCircuit.getProtType() == 14) {
                    protLabel.setForeground(Color.red);
                } else {
                    protLabel.setForeground(Color.black);
                }
            }
            
            
            // Runs for every circuit type once the branch above has completed without an
            // exception.
            typeLabel.setText(terminology.getCircuitTypeString(curCircuit.getCircuitTypeObj()));
            String circuitSizeString;

            // OCHCC circuits get their size text from OchTrailHelper instead of from the circuit
            // size object.
            if (!curCircuit.getCircuitTypeObj().isOchccCircuitType())
                circuitSizeString = curCircuit.getCircuitSizeObj().getCircuitSizeString();
            else
                circuitSizeString = OchTrailHelper.getCircuitSizeString((OchccCircuit)curCircuit);

            //note in vcat, the vcat attribute may change on auto update, and needs to be added in here ...

            if (curCircuit.getCircuitTypeObj().isVcatCircuitType()) {
                // Reloads the VCG rows from the circuit and tells the table to repaint, because
                // VCAT membership can change between refreshes.
                vcgTableModel.initModelData();
                vcgTableModel.fireTableDataChanged();

                int numberVcatMembers = ((NetVcatCircuit)curCircuit).getConfiguredForwardMemberSize();
                // Adds the configured forward member count. For example, size text S with 3
                // members becomes "S-3v".
                circuitSizeString = circuitSizeString + "-" + numberVcatMembers + "v";
            }

            sizeLabel.setText(circuitSizeString);

            ((CircuitEditTabbedView)parentTV).upsrUpdate();
        } catch (NullPointerException e) {
            // A NullPointerException from any step ends the refresh quietly, leaving the remaining
            // labels as they were; this covers a circuit cleared by destroy.
            if (db.on)
                db.println("CedGeneralPane.updateInfo(): "+
                    "Circuit has been set to null while trying to update Pane.");
        }

    }

    private static final SDebug db = new SDebug("CedGeneralPane");
}
