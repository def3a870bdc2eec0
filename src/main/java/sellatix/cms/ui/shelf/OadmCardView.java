/*
 * Lays out an optics module's ports on a grid: RX ports in column 1, TX ports in column 2, RX/TX
 * titles on the row above each pair, and a column 0 of header labels chosen by equipment type. The
 * constructor discards the ports CardView built, swaps in the module's optics children as port
 * models, then runs addPorts, addLabels and refreshAlarmInfo in that order. getPortModelIdx maps a
 * grid position to a port model index, so MMU cards and subclasses can reorder ports without
 * changing the layout code. Label texts become static template labels once per class load, and
 * each view adds its own copies.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.util.SDebug;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JLabel;

public class OadmCardView extends CardView {
  /**
   * Debug channel for this class; addPorts logs each port's placement only while it is on.
   */
  private static final SDebug db = new SDebug("OadmCardView");

  /**
   * This array definitions are static or package protected because of the
   * performance penalty introduced by initializing them for each card. In the
   * current implementation they are initialized only once.
   */
  private JLabel[] labels;

  /**
   * Read only at even positions, so position 0 gets "RX" and every later RX title is blank. Its
   * twenty entries cover port positions 0 to 19.
   */
  private static final String [] RX_LABELS = {"RX", "RX", 
                                              "", "", "", "", 
                                              "", "", "", "", 
                                              "", "", "", "",
                                              "", "", "", "",
                                              "", ""
                                            }; 
  /**
   * Read only at odd positions, so position 1 gets "TX" and every later TX title is blank.
   */
  private static final String [] TX_LABELS = {"TX", "TX", 
                                              "", "", "", "",
                                              "", "", "", "",
                                              "", "", "", "",
                                              "", "", "", "",
                                              "", ""
                                            }; 
  /**
   * Header texts, one per grid row starting at row 0. Each blank at an even index lines up with a
   * title row, and each odd index with the row holding that pair's ports. With twelve ports
   * stacked vertically, "CHAN:" falls on rows 1, 3, 5 and 7, "EXP:" on row 9 and "COM:" on row 11.
   */
  private static final String [] AD4_LABELS = {"",  "CHAN:", 
                                               "",  "CHAN:",
                                               "",  "CHAN:",
                                               "",  "CHAN:", 
                                               "",  "EXP:",
                                               "",  "COM:"
                                               };
  private static final String [] AD4B_LABELS = {"",  "BAND:", 
                                                "",  "BAND:",
                                                "",  "BAND:",
                                                "",  "BAND:", 
                                                "",  "EXP:",
                                                "",  "COM:"
                                               };
  private static final String [] AD2_LABELS = {"",  "CHAN:", 
                                               "",  "CHAN:", 
                                               "",  "EXP:",
                                               "",  "COM:"
                                               };
  private static final String [] AD1_LABELS = {"",  "CHAN:", 
                                               "",  "EXP:",
                                               "",  "COM:"
                                               };
  /**
   * Read together with MMU_PORT_MODEL_ARRAY: row 1 holds positions 0 and 1, which show models 4
   * and 5 beside "EXP A:".
   */
  private static final String [] MMU_LABELS = {"",  "EXP A:", 
                                               "",  "EXP:",
                                               "",  "COM:"
                                               };
  private static final String [] AD1B_LABELS = {"",  "BAND:", 
                                                "",  "EXP:",
                                                "",  "COM:"
                                                };                                               
  /**
   * Four entries, so the headers stop at row 3, the port row of positions 2 and 3.
   */
  private static final String [] OPT_PRE_LABELS = {"",  "COM:", 
                                                   "",  "DC:"
                                                   };
  private static final String [] OPT_BST_LABELS = {"",  "COM:", 
                                                   "",  "OSC:",
                                                   "",  "LINE:"
                                                   };
  private static final String [] OPT_AMP_L_LABELS = {"",  "COM:", 
                                                     "",  "DC:",
                                                     "",  "OSC:",
                                                     "",  "LINE:"
                                                     };
  private static final String [] MD_4_LABELS = {"",  "CHAN:",
                                                 "",  "CHAN:",
                                                 "",  "CHAN:",
                                                 "",  "CHAN:", 
                                                 "",  "COM:"
                                               };

  /**
   * These labels are static JLabel instances shared by every view of this class. A Swing component
   * has only one parent, so addLabels adds a copy of each to the view.
   */
  protected static JLabel[] rxLabels = new JLabel[RX_LABELS.length];
  protected static JLabel[] txLabels = new JLabel[TX_LABELS.length];
  /**
   * Filled once by the static block below and only read afterwards; addLabels picks one of these
   * arrays by equipment type.
   */
  private static JLabel[] AD4Labels = new JLabel[AD4_LABELS.length];
  private static JLabel[] AD2Labels = new JLabel[AD2_LABELS.length];
  private static JLabel[] AD1Labels = new JLabel[AD1_LABELS.length];
  private static JLabel[] AD1BLabels = new JLabel[AD1B_LABELS.length];
  private static JLabel[] AD4BLabels = new JLabel[AD4B_LABELS.length];
  private static JLabel[] OPTPRELabels = new JLabel[OPT_PRE_LABELS.length];
  private static JLabel[] OPTBSTLabels = new JLabel[OPT_BST_LABELS.length];
  private static JLabel[] OPTAMPLLabels = new JLabel[OPT_AMP_L_LABELS.length];
  private static JLabel[] MD4Labels = new JLabel[MD_4_LABELS.length];
  
  /**
   * MMU cards use a different port order than the default card view, so
   * they have their own header labels and port model index mapping.
   */
  private static JLabel[] MMULabels = new 
          JLabel[MMU_LABELS.length];
  
  /**
   * Maps a port position to a portModels index for MMU cards. Position 0 shows model 4 and
   * position 1 model 5, while positions 2 to 5 show models 0 to 3. There are six entries, so only
   * positions 0 to 5 are covered.
   */
  private static final int [] MMU_PORT_MODEL_ARRAY = {4,5,0,1,2,3};
  
  static { 
    // Runs once when the class loads, wrapping each text in a left-aligned label passed through
    // AbstractShelfLayout.formatLabel. These labels act as templates whose text copyLabel reads.
    for (int i = 0; i < RX_LABELS.length; i++) {
      rxLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(RX_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < TX_LABELS.length; i++) {
      txLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(TX_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < AD4_LABELS.length; i++) {
      AD4Labels[i] = AbstractShelfLayout.formatLabel(new JLabel(AD4_LABELS[i],
          JLabel.LEFT));
    }
    
    for (int i = 0; i < AD4B_LABELS.length; i++) {
      AD4BLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(AD4B_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < AD2_LABELS.length; i++) {
      AD2Labels[i] = AbstractShelfLayout.formatLabel(new JLabel(AD2_LABELS[i],
          JLabel.LEFT));
    }
    
    for (int i = 0; i < AD1_LABELS.length; i++) {
      AD1Labels[i] = AbstractShelfLayout.formatLabel(new JLabel(AD1_LABELS[i],
          JLabel.LEFT));
    }
    
    for (int i = 0; i < AD1B_LABELS.length; i++) {
      AD1BLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(AD1B_LABELS[i],
          JLabel.LEFT));
    }
    
    for (int i = 0; i < OPT_PRE_LABELS.length; i++) {
      OPTPRELabels[i] = AbstractShelfLayout.formatLabel(new JLabel(OPT_PRE_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < OPT_BST_LABELS.length; i++) {
      OPTBSTLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(OPT_BST_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < OPT_AMP_L_LABELS.length; i++) {
      OPTAMPLLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(OPT_AMP_L_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < MD_4_LABELS.length; i++) {
      MD4Labels[i] = AbstractShelfLayout.formatLabel(new JLabel(MD_4_LABELS[i],
          JLabel.LEFT));
    }
    for (int i = 0; i < MMU_LABELS.length; i++) {
      MMULabels[i] = AbstractShelfLayout.formatLabel(new JLabel(MMU_LABELS[i],
          JLabel.LEFT));
    }
    
  }

  public OadmCardView(ModuleModel mModel) {
    super(mModel);

    // Any other module type keeps the view CardView built.
    if (mModel instanceof OpticsModuleModel) {
      // CardView's ports and components are disposed and removed first, so only the optics layout
      // remains.
      removeOriginalPorts();
      
      // Arrays.asList returns a fixed-size list backed by the children array. numPorts follows its
      // size, so the port and label loops run over the optics children.
      portModels = Arrays.asList(((OpticsModuleModel) mModel).getOpticsChildren());
      numPorts = portModels.size();

      // Ports go in before labels, and alarm info is refreshed last, after the new port graphics
      // exist.
      addPorts();
      addLabels();
      refreshAlarmInfo();
    }
  }

  /**
   * Removes all ports and previously added components belonging to this card view.
   */
  protected void removeOriginalPorts() {
    // Null entries are skipped, since a position may have no port graphic.
    for (int i = 0; i < ports.length; i++) {
      if (ports[i] != null) {
        ports[i].dispose();
      }
    }
    removeAll(); // Remove all previously added components (labels, ports, etc.)
    // The constructor sets portModels and numPorts again right after this call.
    portModels.clear();
    numPorts = 0;
  }

  /**
   * Creates and adds labels.
   */
  protected void addLabels() {
    // Constraints for the RX title column: column 1 from row 0, one cell per label, with spare
    // space shared evenly.
    GridBagConstraints c = new GridBagConstraints();
    Insets insets = new Insets(2, 3, 2, 2);
    c.gridx = 1;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.insets = insets;
    
    // Leaves labels pointing at rxLabels whenever numPorts is at least 1. With zero ports the
    // field keeps its earlier value and the next loop does not run.
    for (int i = 0; i < numPorts; i += 2) {
      labels = rxLabels;
    }
    // RX titles sit on even rows of column 1, right above the RX port of the same position. With a
    // vertical layout, position 0's "RX" is on row 0 and its port on row 1.
    for (int i = 0; i < numPorts; i += 2) {
      c.gridy = i;
      add(copyLabel(labels[i]), c);
    }
    
    for (int i = 0; i < numPorts; i += 2) {
      labels = txLabels;
    }
    // TX titles go to column 2 on the row before each odd position, so position 1's "TX" shares
    // row 0 with position 0's "RX".
    for (int i = 1; i < numPorts; i += 2) {
  	  c.gridy = i - 1;
      c.gridx = 2;
      add(copyLabel(labels[i]), c);
    }
    
    // Fresh constraints for header column 0; horizontal fill stretches each header across the
    // column.
    c = new GridBagConstraints();
    insets = new Insets(2, 3, 2, 2);
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.insets = insets;
    c.fill = GridBagConstraints.HORIZONTAL;

    // Pick the header labels by equipment type
    if (model.getEqType() == eEqType._AD_4C_CARD) {
      labels = AD4Labels;
    } else if (model.getEqType() == eEqType._AD_4B_CARD) {
      labels = AD4BLabels;
    } else if (model.getEqType() == eEqType._AD_2C_CARD) {
      labels = AD2Labels;
    } else if (model.getEqType() == eEqType._AD_1C_CARD) {
      labels = AD1Labels;
    } else if (model.getEqType() == eEqType._AD_1B_CARD) {
      labels = AD1BLabels;
    } else if (model.getEqType() == eEqType._OPT_PRE) {
      labels = OPTPRELabels;
    } else if (model.getEqType() == eEqType._OPT_BST || model.getEqType() == eEqType._OPT_BST_L) {
      labels = OPTBSTLabels;
    } else if (model.getEqType() == eEqType._OPT_AMP_L) {
      labels = OPTAMPLLabels;
    } else if (model.getEqType() == eEqType._OPT_BST_E) {
      labels = OPTBSTLabels;
    } else if (model.getEqType() == eEqType._MUX_DMX4_CARD) {
      labels = MD4Labels;
    } else if (model.getEqType() == eEqType._MMU_CARD) {
      labels = MMULabels;
    }

    c.gridx = 0;
    c.gridy = 0;
    // Headers fill column 0 from row 0 downward, one row per entry, whatever numPorts is.
    for (int i = 0; i < labels.length; i++) {
      add(copyLabel(labels[i]), c);
      c.gridy++;
    }
  }

  /**
   * Returns a new formatted label with the same text, so each view owns its own component.
   */
  private static JLabel copyLabel(JLabel template) {
    return AbstractShelfLayout.formatLabel(new JLabel(template.getText(), JLabel.LEFT));
  }

  /**
   * Overridable method implemented to return correct Port Model
   * 
   * @param idx
   * @return normal idx position in portModels
   */
  protected int getPortModelIdx(int idx) {
    int returnVal = idx;
    // Checks model for null before reading its equipment type. Every non-MMU type maps a position
    // to itself, so position 3 reads portModels[3].
    if (model != null && model.getEqType() == eEqType._MMU_CARD) {
      returnVal = MMU_PORT_MODEL_ARRAY[idx];
    } 
    return returnVal;
  }
  
  /**
   * Add ports.
   */
  protected void addPorts() {
    // populate rx line
    GridBagConstraints c = new GridBagConstraints();
    // RX ports start in column 1, row 0, the same column as the RX titles in addLabels.
    Insets insets = new Insets(2, 3, 2, 2);
    c.gridx = 1;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.insets = insets;

    // Even positions are RX ports. The model comes through getPortModelIdx, so an override changes
    // which model each position shows. An entry that is not a PortModel leaves that slot empty.
    for (int i = 0; i < numPorts; i += 2) {
      Object pModel = portModels.get(getPortModelIdx(i));
      if (pModel instanceof PortModel) {
        labels = rxLabels;
        PortModel portModel = (PortModel) pModel;
        ports[i] = new GenericPortGraphic(this, portModel, portModel.getPort(), portModel.isSpecial());
        if (db.on()) {
          db.println("RX port position: "+ i + ", port: " + portModel.getPort() +", model: "+portModel.toString());
        }
        // In a vertical layout, position i goes to row i+1 of column 1, one row below its title.
        // In a horizontal layout it goes to column i+1 of row 0.
        if (pci.positionPortsVertically()) {
          c.gridy = i + 1;
        } else {
          c.gridx = i + 1;
        }
        add(ports[i], c);
      }
    }
    // From here numPorts is the length of the ports array, not the model count, and it bounds the
    // TX loop.
    numPorts = ports.length;
    repaint();

    // populate tx line
    c = new GridBagConstraints();
    insets = new Insets(2, 3, 2, 2);
    c.gridx = 1;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.insets = insets;

    // Odd positions are TX ports, looked up through the same index mapping.
    for (int i = 1; i < numPorts; i += 2) {
      Object pModel = portModels.get(getPortModelIdx(i));
      if (pModel instanceof PortModel) {
        labels = txLabels;
        PortModel portModel = (PortModel) pModel;
        ports[i] = new GenericPortGraphic(this, portModel, portModel.getPort(), portModel.isSpecial());
        if (db.on()) {
          db.println("TX port position: "+ i + ", port: " + portModel.getPort()+", model: "+portModel.toString());
        }
        // In a vertical layout, position i lands in column 2 on row i, beside RX position i-1:
        // position 1 goes to row 1 next to position 0. In a horizontal layout it goes to row i+1
        // of column 1.
        if (pci.positionPortsVertically()) {
          c.gridy = i - 1 + 1;
          c.gridx = 2;
        } else {
          c.gridy = i + 1;
        }
        add(ports[i], c);
      }
    }
    numPorts = ports.length;
    repaint();
  }
}
