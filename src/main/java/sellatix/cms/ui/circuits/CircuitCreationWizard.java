/*
 * Builds the first page of circuit creation: a modal dialog with a list of circuit types, a
 * circuit count field and two option checkboxes, which on Next hands the user's choices to a
 * CircuitCreationDialog. The type list is built from the framing types found in the network plus
 * two fixed types, and the last chosen type is restored from preferences and saved back to them.
 * Picking a type shows or hides the count panel and the port-grouping box, while edits to the
 * count turn auto-ranging on or off from the count and the CMS host's routing defaults.
 * validatePage copies the inputs, plus any nodes given through setSourceNode and setDestNode, into
 * one shared CcdWizardInfo before the next dialog is built.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.IntegerDocument;
import sellatix.util.gui.TextPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <code>CircuitCreationWizard</code> serves as a wizard for creating circuits.
 * Upon starting the wizard, the user is prompted to select a circuit of a
 * specific type.
 */
public class CircuitCreationWizard extends JDialog implements ActionListener, ListSelectionListener, DocumentListener {

    /*************************************************************************
     ** Constants
     */
    private static final String VIGNETTE = "/images/CTC_dialogVignette.gif";
    /**
     * Preference path and key under which the enum of the chosen circuit type is kept between
     * runs.
     */
    private static final String PREF_PATH = "ctc.circuit.creation";
    private static final String PREF_TYPE = "type";
    private static final String NEXT = "Next>";
    private static final String CANCEL = "Cancel";
    // The maximum number of circuits that can be entered in the wizard.
    private static final int MAX_CKT_NUM = 9999;

    /*************************************************************************
     ** Fields
     */
    private JList lstCircuitTypes;
    /**
     * Set by getCircuitTypeListModel, and also the model the list shows.
     */
    private DefaultListModel listModel;
    private JTextField numCktTF;
    private JCheckBox autoRangeCB;
    private JCheckBox pgCB;
    private TextPanel tp;

    private JButton nextButton;
    private JButton cancelButton;

    private IModel uiModel;
    private Frame parent;
    /**
     * A single instance per wizard, filled by validatePage and handed to CircuitCreationDialog, so
     * each valid Next overwrites its fields.
     */
    private CcdWizardInfo wizardInfo = new CcdWizardInfo();


    /**
     * Preset end nodes given through the setters. They reach wizardInfo only when validatePage
     * succeeds, and null means no node was preset.
     */
    private INodeModel srcNode = null;
    private INodeModel dstNode = null;

    /**
     * Passed on to CircuitCreationDialog only. This wizard itself is always built modal.
     */
    private boolean makeModal;

    public int circuitType;

    /*************************************************************************
     ** Constructor
     */

    public CircuitCreationWizard(Frame parent, boolean makeModal, IModel uiModel) {
        // The true flag makes this wizard modal whatever makeModal says.
        super(parent, "Circuit Creation", true);

        this.makeModal = makeModal;

        // Closing the window goes through dispose, just as Cancel does, so uiModel is released on
        // either path.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                dispose();
            }
        });

        this.parent = parent;
        this.uiModel = uiModel;

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        contentPane.add(getUpperPane(), BorderLayout.CENTER);
        contentPane.add(getBottomPane(), BorderLayout.SOUTH);

        // Must come after the panes are built, because selecting a row fires valueChanged, which
        // uses tp, numCktTF, autoRangeCB and pgCB.
        readCircuitPrefs();

        pack();
        setLocationRelativeTo(parent);
    }

    /*************************************************************************
     ** GUI Creation and Initialization
     */

    /**
     * Creates the right pane.
     */

    private JPanel getRightPane() {
        JPanel pane = AbstractPane.createVerticalPanel(null);
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JPanel topPane = AbstractPane.createHorizontalPanel(null);
        topPane.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel label = new JLabel("Circuit Type:");
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        label.setHorizontalAlignment(SwingConstants.LEFT);

        topPane.add(label);

        pane.add(topPane);
        pane.add(Box.createVerticalStrut(5));

        lstCircuitTypes = new JList(getCircuitTypeListModel());
        lstCircuitTypes.setAlignmentX(Component.LEFT_ALIGNMENT);
        lstCircuitTypes.setVisibleRowCount(10);
        lstCircuitTypes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The listener is attached before tp, numCktTF and the checkboxes exist, so no row may be
        // selected inside this method. readCircuitPrefs makes the first selection later.
        lstCircuitTypes.addListSelectionListener(this);
        // The width is fixed at 250; the height stays the one the list needs for all its rows, so
        // the scroll pane scrolls to the types it cannot show at once.
        lstCircuitTypes.setPreferredSize(new Dimension(250, lstCircuitTypes.getPreferredSize().height));
        lstCircuitTypes.setCellRenderer(new CircuitTypeRenderer());

        JPanel middlePane = AbstractPane.createHorizontalPanel(null);
        middlePane.setAlignmentX(Component.LEFT_ALIGNMENT);

        middlePane.add(new UScrollPane(lstCircuitTypes));

        pane.add(middlePane);
        pane.add(Box.createVerticalStrut(5));

        tp = new TextPanel("Num. of circuits: ", 4);
        tp.setAlignmentX(Component.LEFT_ALIGNMENT);
        numCktTF = tp.getTextField();
        // The document limits the field to integers from 0 to MAX_CKT_NUM, so 0 can still reach
        // validatePage, which rejects it.
        IntegerDocument doc = new IntegerDocument(0, MAX_CKT_NUM);
        numCktTF.setDocument(doc);
        numCktTF.getDocument().addDocumentListener(this);
        // This edit fires documentModified while autoRangeCB is still null, so that method returns
        // at its null check and the checkbox keeps its initial state.
        numCktTF.setText("1");

        tp.add(Box.createHorizontalGlue());
        tp.add(autoRangeCB = new JCheckBox("Auto-ranged"));
        autoRangeCB.addActionListener(this);
        // Starts disabled. Only documentModified enables it, when the count is above 1 and routing
        // is allowed.
        autoRangeCB.setEnabled(false);

        pane.add(Box.createVerticalStrut(5));
        pane.add(tp);

        JPanel portGroupingPanel = AbstractPane.createHorizontalPanel(null);
        portGroupingPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        pgCB = new JCheckBox("For VC3 Port Grouping Only", false);
        portGroupingPanel.add(pgCB);
        // Hidden until valueChanged sees the type whose enum is 6.
        pgCB.setVisible(false);
        pane.add(portGroupingPanel);

        pane.add(Box.createVerticalStrut(5));

        return pane;
    }

    /**
     * Creates the left pane.
     */

    private JPanel getLeftPane() {
        JPanel pane = new JPanel();

        // The image is looked up on the classpath relative to this class.
        ImageIcon icon = new ImageIcon(getClass().getResource(VIGNETTE));
        pane.add(new JLabel(icon));

        return (pane);
    }


    /**
     * Creates the upper pane.
     */

    private JPanel getUpperPane() {
        JPanel pane = new JPanel(new BorderLayout());

        pane.add(getLeftPane(), BorderLayout.WEST);
        pane.add(getRightPane(), BorderLayout.CENTER);

        return (pane);
    }


    /**
     * Creates the bottom pane.
     */

    private JPanel getBottomPane() {
        JPanel pane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

        nextButton = new JButton(NEXT);
        cancelButton = new JButton(CANCEL);

        pane.add(nextButton);
        pane.add(cancelButton);
        pane.add(new CSHelpButton(NetCSHelpConst.CircuitCreationWizard));

        nextButton.addActionListener(this);
        cancelButton.addActionListener(this);

        return (pane);
    }

    /*************************************************************************
     ** Private event handling and validation methods
     */

    private void readCircuitPrefs() {
        Preferences p = Preferences.instance();
        // Stays UNDEFINED_TYPE when the preference is missing or reading it throws, and then no
        // saved type is searched for.
        int selIndex = CircuitType.UNDEFINED_TYPE;
        try {
            selIndex = p.getInt(PREF_PATH, PREF_TYPE, selIndex);
        } catch (Exception pn) { ; }      // any exception will do.  default selection prevails.

        // The match is made by enum, not by position, because the list's contents depend on which
        // framing types the network has. If nothing matches, the first row is selected when the
        // list is not empty.
        if (selIndex != CircuitType.UNDEFINED_TYPE) {
            for (int i = 0; i < lstCircuitTypes.getModel().getSize(); i++) {
                if (((ICircuitType)lstCircuitTypes.getModel().getElementAt(i)).getEnum() == selIndex) {
                    lstCircuitTypes.setSelectedIndex(i);
                    break;
                }
            }
        }
        // could not find by index.  so just select first.
        if ((lstCircuitTypes.getModel().getSize() > 0) && (lstCircuitTypes.getSelectedIndex() == -1))
            lstCircuitTypes.setSelectedIndex(0);
    }

    private void writeCircuitPrefs() {


        // With no row selected, the stored preference is left unchanged.
        if (lstCircuitTypes.getSelectedIndex() == -1)
            return;

        Preferences p = Preferences.instance();
        p.setInt(PREF_PATH, PREF_TYPE, ((ICircuitType)lstCircuitTypes.getSelectedValue()).getEnum());
    }

    private DefaultListModel getCircuitTypeListModel() {
        Network net = Network.instance();
        // The types of each framing are added only if the network has elements with that framing,
        // framing 0 first, then framing 1, and two fixed types always go last. Duplicates are not
        // removed, so a type supported by both framings appears twice.
        List e1 = net.getNetElemsWithFramingType(0);
        List e2 = net.getNetElemsWithFramingType(1);
        List l = new ArrayList();
        if (e1.size() > 0) {
            l.addAll(Arrays.asList (FramingType.getFramingType(0).getSupportedCircuitTypes()));
        }
        if (e2.size() > 0) {
            ICircuitType[] types = FramingType.getFramingType(1).getSupportedCircuitTypes();
            // Inserting at l.size() is the same as appending.
            l.addAll(l.size(), Arrays.asList(types));
        }
        l.add(CircuitType.getCircuitType(9));
        l.add(CircuitType.getCircuitType(14));

        // The list is copied into a fresh DefaultListModel, which is also stored in listModel.
        ICircuitType[] ts = (ICircuitType[])(l.toArray(new ICircuitType[0]));
        listModel = new DefaultListModel();
        for (int i = 0; i < ts.length; i++) {
            listModel.addElement(ts[i]);
        }
        return listModel;

    }

    /**
     * Manages what happens after a user selects a type
     *
     * @param e - variable of type ListSelectionEvent
     */

    public void valueChanged(ListSelectionEvent e) {
        // Skips the interim events fired while a selection is still changing, so the panels are
        // updated once per final choice.
        if (e.getValueIsAdjusting())
            return;

        ICircuitType selectedValue =
            (ICircuitType)lstCircuitTypes.getSelectedValue();

        if (selectedValue != null)
        {
            // For types without auto-ranging, the count is forced to 1 and its panel hidden, so
            // validatePage will read 1 and set autoRange false.
            if(Autoranger.autorangeSupported(selectedValue.getEnum()))
            {
                tp.setVisible(true);
                autoRangeCB.setVisible(true);
            }
            else
            {
                // This edit fires documentModified, which sees 1 and disables and clears
                // autoRangeCB as well.
                numCktTF.setText("1");
                tp.setVisible(false);
                autoRangeCB.setSelected(false);
                autoRangeCB.setVisible(false);
            }

            // validatePage reads pgCB only while it is visible, so hiding it also cancels a
            // previous tick.
            if(selectedValue.getEnum() == 6)
                pgCB.setVisible(true);
            else
                pgCB.setVisible(false);
        }
    }

    /*************************************************************************
     ** ActionListener Methods
     */

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        // autoRangeCB also reports here, but it matches neither button, so its clicks do nothing
        // in this method.
        if (source == nextButton) {
            handleNext();
        } else if (source == cancelButton) {
            dispose();
        }
    }

    private void handleNext() {
        // On invalid input an error is shown and the wizard stays open for correction.
        if (!validatePage())
            return;
        CircuitCreationDialog dialog = new CircuitCreationDialog(this,
                                                                 wizardInfo,
                                                                 parent,
                                                                 makeModal,
                                                                 uiModel);
        if (wizardInfo.srcNode != null)
            dialog.setSourceNode(wizardInfo.srcNode);

        if (wizardInfo.dstNode != null)
            dialog.setDestNode(wizardInfo.dstNode);

        // Hidden first so only the new dialog shows. If that dialog is modal, show blocks until it
        // closes; otherwise this wizard is disposed at once.
        this.setVisible(false);

        dialog.show();
        dispose();
    }

   /*
    *  If the page is valid, fill the wizardInfo with values entered by user.
    *  @return true if valid values otherwise false.
    */
    private boolean validatePage() {

        // get num circuits
        int numCkt;
        try {
            // Empty text throws NumberFormatException, so a cleared field gives the same error as
            // an out-of-range value.
            numCkt = Integer.parseInt(numCktTF.getText());
        } catch (NumberFormatException ex) {
            ErrorMsg.displayError(this,
                                  NEMC.EID_CKT_CREATE_NUMBER_ERROR);
            return (false);
        }
        if ((numCkt < 1)) {
            ErrorMsg.displayError(this,
                                  NEMC.EID_CKT_CREATE_NUMBER_ERROR);
            return (false);
        }

         // Checked after the count, so a bad count is reported first even when no type is
         // selected.
         if (lstCircuitTypes.getSelectedIndex() == -1) {
            ErrorMsg.displayError(this,
                                  NEMC.EID_CKT_CREATE_TYPE_NOT_SELECTED);

            return (false);
        }

        // now get the valus for the wizard
        wizardInfo.srcNode = srcNode;
        wizardInfo.dstNode = dstNode;
        wizardInfo.circuitType =
                ((ICircuitType)lstCircuitTypes.getSelectedValue()).getEnum();
        wizardInfo.numCircuits = numCkt;
        // A box that is selected but hidden counts as false. For example, a ticked pgCB left over
        // after switching away from type 6 gives portGrouping false.
        if (autoRangeCB.isVisible() && autoRangeCB.isSelected())
            wizardInfo.autoRange = true;
        else
            wizardInfo.autoRange = false;

        if (pgCB.isVisible() && pgCB.isSelected())
            wizardInfo.portGrouping = true;
        else
            wizardInfo.portGrouping = false;

        // Saved only after a valid Next, so Cancel or closing the window keeps the earlier
        // preference.
        writeCircuitPrefs();

        return (true);
    }

    /*************************************************************************
     ** DocumentListener Methods
     */
    public void changedUpdate(DocumentEvent e) {documentModified(e);}
    /**
     * All three document events go to the same handler, so any change to the count text
     * re-evaluates auto-ranging.
     */
    public void insertUpdate(DocumentEvent e) { documentModified(e);}
    public void removeUpdate(DocumentEvent e) {documentModified(e);}

    private boolean isAutoRoutingAllowed()
    {
        //isAutoRoutingAllowed makes sure CTC is  set to allow for autoranging.
        String autoRouteSettings[] ={"CTC.circuits.AutoRoute",
            "CTC.circuits.RouteAutomatically",
            "CTC.circuits.RouteAutomaticallyDefaultOverridable"};
        // Each key in the array is replaced in place by its default value on the CMS host model. A
        // lookup that throws leaves an empty string in its place.
        INodeModel cmsHostNode = NetworkModel.instance().getCmsHostModel();
        for(int i = 0; i < autoRouteSettings.length; i++)
        {
            try{
                autoRouteSettings[i] = cmsHostNode.getDefaultValue(
                       autoRouteSettings[i]);
            }catch (Exception e)
            {
                autoRouteSettings[i] = "";
            }
        }
        // RouteAutomatically decides when it has a value, otherwise AutoRoute does, and an
        // overridable value of true allows routing on its own. For example, RouteAutomatically
        // "false", AutoRoute "TRUE" and overridable "false" gives false, but if RouteAutomatically
        // failed to load, the same values give true.
        boolean autoRouteEnabledON = autoRouteSettings[1].equalsIgnoreCase("") ?
                autoRouteSettings[0].equalsIgnoreCase("true") : autoRouteSettings[1].equalsIgnoreCase("true");
        boolean autoRouteDefault = autoRouteSettings[2].equalsIgnoreCase("true");

        return autoRouteEnabledON || autoRouteDefault;
    }

    private void documentModified(DocumentEvent e) {
        // Guards the edit made in getRightPane before the checkbox exists.
        if (autoRangeCB == null)
            return;

        try {
            int numCkt = Integer.parseInt(numCktTF.getText());
            // Runs on every keystroke and ticks the box each time the count is above 1. Typing
            // "12" disables it at "1" and enables and ticks it at "12", so a manual untick is
            // undone by the next edit.
            if (numCkt > 1 && isAutoRoutingAllowed()) {
                autoRangeCB.setEnabled(true);
                autoRangeCB.setSelected(true);
            } else {
                autoRangeCB.setEnabled(false);
                autoRangeCB.setSelected(false);
            }
        } catch (NumberFormatException ex) {
            // Reached when the field is emptied, for example after deleting every digit.
            autoRangeCB.setEnabled(false);
            autoRangeCB.setSelected(false);
        }
    }
 /*************************************************************************
  ** Miscellaneous (public) methods
  */

    public void dispose() {
        // Drops the model reference so the dialog does not keep it alive after closing.
        uiModel = null;
        super.dispose();
    }

    /**
     * Each value is cast to CircuitType rather than ICircuitType, so every list item must be a
     * CircuitType instance.
     */
    class CircuitTypeRenderer extends DefaultListCellRenderer {
        DefaultListCellRenderer renderer;
        CircuitTypeRenderer() {
            renderer = new DefaultListCellRenderer();
        }
        public Component getListCellRendererComponent
            (JList list, Object value, // value to display
            int index,       // cell index
             boolean isSelected,   // is the cell selected
             boolean hasFocus) {   // the list and the cell have the focus

            // The inner renderer sets itself up for this cell and returns itself. Only its text is
            // then changed.
            renderer = (DefaultListCellRenderer)renderer.
                       getListCellRendererComponent(list,value,index,isSelected,hasFocus);
            if (value != null)
                renderer.setText(  ((CircuitType)value).getProtocolIndepCktTypeStr () );
            return renderer;
        }
    }

    /**
     * Must be called before Next to take effect, since validatePage copies srcNode into wizardInfo
     * at that moment.
     */
    public void setSourceNode(INodeModel node) {
        srcNode = node;
    }


    public void setDestNode(INodeModel node) {
        dstNode = node;

    }


}
