/*
 * Builds a wizard page that lists the dialog's termination candidates in sorted order. Below the
 * list it shows admin-state radio buttons, optional OSPF and far-end checkboxes, and IP/OSI layer
 * choices. Toggling the layer checkboxes adds or removes the dialog's subnet and LAPD pages and
 * switches the Layer 2 label between PPP and LAPD. The shared isSelectionEmpty flag, together with
 * whether a subnet page exists, decides which of Next and Finish is enabled. apply(), run on a
 * double click or by subclasses, passes the selected candidates and a numeric admin-state choice
 * to the dialog's createTerms, then disposes both this pane and the dialog.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.EntityComparator;
import sellatix.cms.ui.WizardPane;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ListSelectionListener;

public abstract class AbstractTermCreationPane extends WizardPane implements ActionListener, ListSelectionListener {

  /**
   * Kept with the dialog's own type so connTable, the page add/remove methods and createTerms can
   * be called without casts.
   */
  private AbstractTermCreationDialog parent;
  protected JList termList;
  protected DefaultListModel termListModel;
  protected JCheckBox donotAdvertiseOspfButton;
  protected JCheckBox farEndForeign;
  protected JRadioButton asIs;
  protected JRadioButton toIS;
  protected JRadioButton OOStoAINS;
  protected JRadioButton OOStoMT;
  protected ButtonGroup adminStateGroup;
  protected JLabel layer2Protocol;
  protected JCheckBox osiCB;
  protected JCheckBox ipCB;
  protected JComboBox gccRateComboBox;
  JPanel termPane;

  /**
   * Starts true, so actionPerformed keeps Next, Finish and the OSPF and far-end boxes off until it
   * is cleared.
   */
  protected boolean isSelectionEmpty = true;

  protected AbstractTermCreationPane(String label, AbstractTermCreationDialog wizard) {
    this(label, wizard, true);
  }

  /**
   * parent is assigned before the two panels are built because getListPanel and getButtonPanel
   * both read parent.connTable. With addTermination false, the OSPF and far-end checkboxes are
   * never created and stay null.
   */
  protected AbstractTermCreationPane(String label, AbstractTermCreationDialog wizard, boolean addTermination) {
    super(label, wizard);

    parent = wizard;
    setLayout(new BorderLayout());
    add(getListPanel(), BorderLayout.CENTER);
    add(getButtonPanel(addTermination), BorderLayout.SOUTH);
  }

  /**
   * Constructs a list with the term candidates.
   */
  protected JComponent getListPanel() {
    termListModel = new DefaultListModel();
    // The candidate array is sorted in place with EntityComparator before it is copied into the
    // model, so the list shows the comparator's order.
    IEntityModel[] termCandidates = parent.connTable.getTermCandidates();
    // Sort
    Arrays.sort(termCandidates, new EntityComparator());

    // Fill in the list.
    termListModel.setSize(termCandidates.length);
    // setSize first grows the model to the full length filled with nulls, then each index is
    // overwritten, so the model ends with exactly one entry per candidate.
    for (int i = 0; i < termCandidates.length; i++) {
      termListModel.setElementAt(termCandidates[i], i);
    }

    termList = new JList(termListModel);
    // Multishelf nodes label entries with the prefix "shelf ", other nodes with "slot ".
    if(parent.connTable.getNodeModelDelegate().isMultishelf())
      termList.setCellRenderer(new EntityCellRenderer("shelf "));
    else
      termList.setCellRenderer(new EntityCellRenderer("slot "));
    termList.setVisibleRowCount(10);
    termList.addListSelectionListener(this);
    termList.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // A double click with at least one selected row runs apply, which creates the terms and
        // closes the dialog.
        if (e.getClickCount() == 2 && termList.getSelectedValue() != null) {
          apply();
        }
      }
    });
    return new UScrollPane(termList);
  }

  protected JPanel getButtonPanel(boolean addTermination) {
    JPanel panel = new JPanel(new BorderLayout());
    termPane = new JPanel( new BorderLayout());
    JPanel termPanel = null;
    if (addTermination) {
      termPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    }
    JPanel layeredPanel = new JPanel(new GridLayout(0, 2));
    JPanel layer2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    JPanel layer3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    JPanel adminStatePanel = new JPanel();


  TDMTerminology tdmTerminology = parent.connTable.getNodeModelDelegate().getTDMTerminology();
  String adminTermIS = AdminState.getAdminTermIS(tdmTerminology);
  String adminTermDSBLD = AdminState.getAdminTermDSBLD(tdmTerminology);
  String adminTermAINS = AdminState.getAdminTermAINS(tdmTerminology);
  String adminTermMT = AdminState.getAdminTermMT(tdmTerminology);

  // All four admin-state buttons start disabled with "Leave unchanged" selected. The ButtonGroup
  // keeps exactly one selected, and apply maps that choice to a code.
  asIs = new JRadioButton("Leave unchanged", true);
  toIS = new JRadioButton("Set to "+adminTermIS);
  OOStoAINS = new JRadioButton("Set "+adminTermDSBLD+" to "+adminTermAINS);
  OOStoMT = new JRadioButton("Set "+adminTermDSBLD+" to "+adminTermMT);
  asIs.setEnabled(false);
  toIS.setEnabled(false);
  OOStoAINS.setEnabled(false);
  OOStoMT.setEnabled(false);
  adminStateGroup = new ButtonGroup();
  adminStateGroup.add(asIs);
  adminStateGroup.add(toIS);
  adminStateGroup.add(OOStoAINS);
  adminStateGroup.add(OOStoMT);
  // Two rows, with the column count derived from the component count, so the four buttons sit in a
  // 2 by 2 grid.
  adminStatePanel.setLayout(new GridLayout(2,0));
  adminStatePanel.add(asIs);
  adminStatePanel.add(toIS);
  adminStatePanel.add(OOStoAINS);
  adminStatePanel.add(OOStoMT);
  adminStatePanel.setBorder(BorderFactory.createTitledBorder("Port Admin State"));

    if (addTermination) {
      termPanel.setBorder(BorderFactory.createTitledBorder(parent.terminationType));
      termPane.add(termPanel,BorderLayout.CENTER);
      donotAdvertiseOspfButton = new JCheckBox("Disable OSPF on Link");
      donotAdvertiseOspfButton.setEnabled(false);
      termPanel.add(donotAdvertiseOspfButton);
      farEndForeign = new JCheckBox("Far End is Foreign");
      farEndForeign.setEnabled(false);
      termPanel.add(farEndForeign);
    }

    termPane.add(layeredPanel,BorderLayout.SOUTH);

    // Defaults match an IP-only link: IP checked, OSI unchecked and Layer 2 showing PPP. Both
    // boxes start disabled.
    osiCB = new JCheckBox("OSI");
    osiCB.addActionListener(this);
    osiCB.setSelected(false);
    osiCB.setEnabled(false);

    ipCB = new JCheckBox("IP");
    ipCB.addActionListener(this);
    ipCB.setSelected(true);
    ipCB.setEnabled(false);

    layer3Panel.add(osiCB);
    layer3Panel.add(ipCB);
    layer3Panel.setBorder(BorderFactory.createTitledBorder("Layer 3"));

    layer2Protocol = new JLabel("PPP");
    layer2Protocol.setEnabled(false);
    layer2Panel.setBorder(BorderFactory.createTitledBorder("Layer 2"));
    layer2Panel.add(layer2Protocol);
    layeredPanel.add(layer3Panel);
    layeredPanel.add(layer2Panel);

    panel.add(adminStatePanel, BorderLayout.NORTH);
    panel.add(termPane, BorderLayout.CENTER);
    return panel;
  }

  public void refresh() {
    parent.setBackEnabled(false);
    parent.setCancelEnabled(true);
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    // Both branches keep at least one network layer checked. Unchecking IP forces OSI on, adds the
    // subnet and LAPD pages and shows LAPD. Checking IP drops the LAPD page, also drops the subnet
    // page when OSI is off, and shows PPP. Unchecking OSI forces IP on and drops both pages;
    // checking OSI adds only the subnet page.
    if (source == ipCB) {
      if (ipCB.isSelected()) {
        parent.removeLapdPage();
        if (!osiCB.isSelected()) {
          parent.removeSubnetPage();
        }
        layer2Protocol.setText("PPP");
      } else { // OSI
        osiCB.setSelected(true);
        parent.addSubnetPage();
        parent.addLapdPage();
        layer2Protocol.setText("LAPD");
      }
    } else if (source == osiCB) {
      if (!osiCB.isSelected()) {
        ipCB.setSelected(true); // 1 or more Network Layers must be selected.
        parent.removeSubnetPage();
        parent.removeLapdPage();
        layer2Protocol.setText("PPP");
      } else {
        parent.addSubnetPage();
      }
    }

    if (donotAdvertiseOspfButton != null) {
      // OSPF and far-end options apply only to IP links with a selection. When the OSPF box
      // becomes disabled it is forced to checked, so OSPF is disabled on the link; while its state
      // stays the same, the user's choice is kept.
      boolean wasOspfEnabled = donotAdvertiseOspfButton.isEnabled();
      donotAdvertiseOspfButton.setEnabled(!isSelectionEmpty && ipCB.isSelected());
      if (wasOspfEnabled != donotAdvertiseOspfButton.isEnabled()) {
        donotAdvertiseOspfButton.setSelected(!donotAdvertiseOspfButton.isEnabled());
      }
    }

    if (farEndForeign != null) {
      farEndForeign.setEnabled(!isSelectionEmpty && ipCB.isSelected());
    }

    // When something is selected, exactly one of Next and Finish is on. With OSI checked the
    // subnet page exists, so Next is enabled and Finish disabled; with IP only, Finish is enabled.
    // Both are off while the selection is empty.
    parent.setNextEnabled(!isSelectionEmpty && parent.hasSubnetPage());
    parent.setFinishEnabled(!isSelectionEmpty && !parent.hasSubnetPage());
  }

  /**
   * No checks are made, so leaving this page never fails here.
   */
  public void validatePage() throws Exception {
  }

  public void enteringPage() {
    // Resets the dialog to its WIDTH and HEIGHT each time the page is shown and lays it out again.
    parent.setSize(new Dimension(parent.WIDTH,parent.HEIGHT));
    parent.validate();
  }

  /**
   * Clears the list model before the superclass dispose.
   */
  public void dispose() {
    ((DefaultListModel)termList.getModel()).removeAllElements();
    super.dispose();
  }

  /**
   * Creates Terms for the selected terminator candidates.
   */
  protected void apply() {
    // the selected interfaces if any.
    Object[] selectedValues = termList.getSelectedValues();

    // -1 means leave the admin state unchanged; otherwise toIS gives 0, OOStoAINS gives 3 and
    // OOStoMT gives 2.
    int selectedAdminState = -1;
    if (!asIs.isSelected()) {
      if (toIS.isSelected())
        selectedAdminState=0;
      else if (OOStoAINS.isSelected())
          selectedAdminState=3;
      else if (OOStoMT.isSelected())
          selectedAdminState=2;
    }

    // All selected candidates go to createTerms in one call, even when none are selected.
    // Afterwards the pane and the whole dialog are disposed, so apply is the last step of the
    // wizard.
    parent.createTerms(selectedValues,selectedAdminState);
    dispose();
    parent.dispose();
  }
}
