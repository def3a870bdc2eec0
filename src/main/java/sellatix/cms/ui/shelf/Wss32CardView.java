/*
 * Detailed view of the WSS card. It replaces the ports built by CardView with the optics children
 * of an OpticsModuleModel and places them on a grid next to text labels. Children 0–31 fill rows
 * 0–3 in columns 2–9, and children 32–63 (PT) fill rows 0–3 in columns 11–18. Children 64–67 go to
 * rows 6–7 in columns 2–3, and child 68 (DROP) goes to column 3, row 5.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.util.SDebug;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JLabel;

public class Wss32CardView extends CardView {
  private static final SDebug db = new SDebug("MuxDmuxCardView");
  private JLabel[] labels;
  
  private String ADD_RX = "ADD RX :";
  private String PT     = "   PT  :";
  private String RX     = "RX :";
  private String TX     = "TX :";
  private String DROP   = "DROP :";
  private String EXP    = "EXP  :";
  private String COM    = "COM  :";
  
  
  private boolean positionPortsVertically = pci.positionPortsVertically();
  
  public Wss32CardView(ModuleModel cardModel) {
    super(cardModel);

    // Other module models keep the ports that CardView built.
    if (cardModel instanceof OpticsModuleModel) {

    	// The old port graphics are disposed and the old list emptied before portModels is pointed
    	// at the optics children.
    	removeOriginalPorts();
    	portModels = Arrays.asList(((OpticsModuleModel)cardModel).getOpticsChildren());
    	
    	numPorts = portModels.size();
      addPorts();
      addLabels();
      refreshAlarmInfo();
    }
  }
  
  protected void removeOriginalPorts() {
    for (int i = 0; i < ports.length; i++) {
      if (ports[i] != null) ports[i].dispose();
    }
    removeAll();
    portModels.clear();
    numPorts = 0;
  }
  
  /**
   * The bottom inset of 20 matches the one used in addPorts, so each label lines up with its row
   * of ports.
   */
  protected void addLabels() {
    GridBagConstraints gc = new GridBagConstraints();
    Insets i = new Insets(4,3,20,2);
    
    gc.gridx = 1;
    gc.gridy = 0;
    gc.gridwidth = 1;
    gc.gridheight = 1;
    gc.weightx = 1;
    gc.weighty = 1;
    gc.insets = i;
    for (int f=0;f<4;f++) {
      // add Labels
      gc.gridx = 1;
      gc.gridy = f;      
      // Each of rows 0–3 gets an ADD RX label in column 1 and a PT label in column 10, just left
      // of that row's port blocks.
      add(AbstractShelfLayout.formatLabel(new JLabel(ADD_RX, JLabel.LEFT)), gc);
      // PT ports labels
      gc.gridx = 10;
      gc.gridy =  f;      
      add(AbstractShelfLayout.formatLabel(new JLabel(PT, JLabel.LEFT)), gc);
    }
    // add Labels
    gc.gridx = 1;
    gc.gridy = 5;      
    add(AbstractShelfLayout.formatLabel(new JLabel(DROP, JLabel.LEFT)), gc);
    // EXP labels
    gc.gridx = 1;
    gc.gridy =  6;
    add(AbstractShelfLayout.formatLabel(new JLabel(EXP, JLabel.LEFT)), gc);
    // COM labels
    gc.gridx = 1;
    gc.gridy =  7;
    add(AbstractShelfLayout.formatLabel(new JLabel(COM, JLabel.LEFT)), gc);
    // RX - TX
    i = new Insets(4,3,2,2);
    gc.insets = i;
    gc.gridx = 2;
    gc.gridy =  4;
    add(AbstractShelfLayout.formatLabel(new JLabel(RX, JLabel.LEFT)), gc);
    
    gc.gridx = 3;
    gc.gridy =  4;
    add(AbstractShelfLayout.formatLabel(new JLabel(TX, JLabel.LEFT)), gc);
    
  }
  
  
  /**
   * The fixed index ranges expect at least 69 optics children.
   */
  protected void addPorts() {
    GridBagConstraints gc = new GridBagConstraints();
    Insets i = new Insets(4,3,20,2);
    int col;
    int row;

    gc.gridwidth = 1;
    gc.gridheight = 1;
    gc.weightx = 1;
    gc.weighty = 1;
    gc.insets = i;
    
    
    // row 0-3 Add RX
    for (int c=0;c<32;c++) {
      // A child that is not a PortModel leaves its cell empty.
      if ((portModels.get(c) instanceof sellatix.cms.model.PortModel)) {
        // Eight ports per row; for example, c = 13 gives col 5 and row 1, so the port lands at
        // gridx 7, gridy 1.
        col = c%8;
        row = (c/8);  
        
        PortModel pm = (PortModel)portModels.get(c);
        // create PortGraphic and add to layout
        ports[c] = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial());
        gc.gridx = col + 2;
        gc.gridy = row;
        add(ports[c], gc);    
      }
    }

    // row 0-3 PT
    for (int c=32;c<64;c++) {
      if ((portModels.get(c) instanceof sellatix.cms.model.PortModel)) {
        // For example, c = 45 is offset 13, which gives col 5 and row 1, so gridx 16, gridy 1.
        col = (c - 32)%8;
        row = ((c - 32)/8);  

        PortModel pm = (PortModel)portModels.get(c);
        // create PortGraphic and add to layout
        ports[c] = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial());
        gc.gridx = col + 11;
        gc.gridy = row;
        add(ports[c], gc);    
      }
    }
    

    // row 6-7 LINE port
    for (int c=64;c<68;c++) {
      if ((portModels.get(c) instanceof sellatix.cms.model.PortModel)) {
        // Offsets 1 and 3 go to column 2 and offsets 0 and 2 go to column 3. For example, c = 64
        // goes to (3, 6) and c = 65 goes to (2, 6).
        col = ((c - 64 + 1)%2) + 2;
        row = ((c - 64)/2) + 6;  

        PortModel pm = (PortModel)portModels.get(c);
        // create PortGraphic and add to layout
        ports[c] = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial());
        gc.gridx = col;
        gc.gridy = row;
        add(ports[c], gc);    
      }
    }
    
    // DROP port
    {
      col = 3;
      row = 5;
      // Index 68 is cast directly without the type check used above, so it must be a PortModel.
      int c = 68;
      PortModel pm = (PortModel)portModels.get(c);
      // create PortGraphic and add to layout
      ports[c] = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial());
      gc.gridx = col;
      gc.gridy = row;
      add(ports[c], gc);    
      
    }
    
  }
}
