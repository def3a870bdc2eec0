/*
 * Lays out a shelf card view for optics modules in a GridBag grid of eight port columns plus a
 * label column at column 0. When the module is an OpticsModuleModel, the constructor discards the
 * ports the superclass built, rebuilds portModels from the module's optics children, then calls
 * addPorts, addLabels and refreshAlarmInfo in that order. addPorts places one GenericPortGraphic
 * per PortModel child, grouping indices by their remainder mod 8 into columns 1 to 8. addLabels
 * then adds a label above each port and a column-0 strip of side labels whose texts depend on
 * whether the equipment type is _MUX32_O_CARD. The shared labels field is overwritten by each of
 * these steps.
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

public class MuxDmuxCardView extends CardView
{
    private static final SDebug db = new SDebug("MuxDmuxCardView");

    /**
     * Most recently built label array; addPorts points it at the shared rx/tx arrays, and
     * addLabels replaces it twice, ending with the side-label strip.
     */
    private JLabel[] labels;
    
    /**
     * Thirty-three texts indexed by port number; addLabels uses them for _MUX32_O_CARD equipment
     * and reads entries 0 to numPorts-1, so the card must have at most 33 ports for every lookup
     * to find an entry.
     */
    private static final String RX_LABELS[] = new String[]
    {
        //fabric ports
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "", 
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", ""
    };
    
    /**
     * Same 33-entry layout as RX_LABELS, used by addLabels for every equipment type other than
     * _MUX32_O_CARD.
     */
    private static final String TX_LABELS[] = new String[]
    {
        //fabric ports
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "", 
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", ""
    };
    
    /**
     * Side labels for _MUX32_O_CARD, one per grid row in column 0, 34 entries in all. "CHAN RX:"
     * sits at rows 1, 9, 17 and 25, the rows addPorts gives ports 0, 8, 16 and 24 in the vertical
     * layout, and "COM TX:" sits at row 33.
     */
    private static final String LABELS_EXT[] = new String[]
    {
        "",
        "CHAN RX:", "", "", "", "", 
        "", "", "",
        "CHAN RX:", "", "", "", "", 
        "", "", "",
        "CHAN RX:", "", "", "", "", 
        "", "", "",
        "CHAN RX:", "", "", "", "", 
        "", "", "",
        "COM TX:",
        
    };
    
    /**
     * Side-label strip for other equipment types, with the same 34-row shape as LABELS_EXT but
     * "CHAN TX:" and "COM RX:" in place of the RX and TX texts.
     */
    private static final String DMXLABELS_EXT[] = new String[]
    {
        "",
        "CHAN TX:", "", "", "", "", 
        "", "", "",
        "CHAN TX:", "", "", "", "", 
        "", "", "",
        "CHAN TX:", "", "", "", "", 
        "", "", "",
        "CHAN TX:", "", "", "", "", 
        "", "", "",
        "COM RX:",
        
    };
    
    /**
     * These label arrays are static and shared by all views; the labels added to a view are built
     * for it (newLabels), since adding one to a view removes it from its earlier container.
     */
    private static JLabel rxLabels[] = new JLabel[RX_LABELS.length];
    
    private static JLabel txLabels[] = new JLabel[TX_LABELS.length];

    /**
     * Builds one formatted, left-aligned label per text when the class loads; only addPorts refers
     * to these arrays.
     */
    static
    {
        // init rx Labels
        for (int i = 0; i < RX_LABELS.length; i++)
            rxLabels[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(RX_LABELS[i], javax.swing.SwingConstants.LEFT));

        //tx Labels
        for (int i = 0; i < TX_LABELS.length; i++)
            txLabels[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(TX_LABELS[i], javax.swing.SwingConstants.LEFT));
     }

    /**
     * Returns an array of the same length and order as texts, each label formatted by
     * AbstractShelfLayout.formatLabel and left-aligned; an empty texts array gives an empty
     * result.
     */
    private static JLabel[] newLabels(String[] texts)
    {
        JLabel[] result = new JLabel[texts.length];
        for (int i = 0; i < texts.length; i++)
            result[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(texts[i], javax.swing.SwingConstants.LEFT));
        return result;
    }
    
    
    /**
     * Instance initialisers run after the superclass constructor returns, so this is set before
     * the constructor body calls addPorts.
     */
    private boolean positionPortsVertically = pci.positionPortsVertically();
    
      /**
       * Only OpticsModuleModel entities get the rebuilt layout; any other model keeps whatever the
       * superclass constructor built. Old ports must be disposed and removed before the new ones
       * are added, and labels go in after the ports.
       */
      public MuxDmuxCardView(ModuleModel entityM)
    {
        super(entityM);

        // if instanceof an optics card, configure differently
        if (entityM instanceof OpticsModuleModel)
        {
            removeOriginalPorts();
            // portModels becomes a fixed-size list view over the children array, and numPorts is
            // taken from it so that addPorts iterates over exactly these children.
            portModels = Arrays.asList(
                    ((OpticsModuleModel) entityM).getOpticsChildren());
            numPorts = portModels.size();
            addPorts();
            addLabels();
            refreshAlarmInfo();
        }
        
    }
     /**
      * Disposes every non-null port graphic, removes all child components and empties the model
      * list, leaving the view blank with numPorts at zero; the ports array itself keeps its length
      * and entries.
      */
     protected void removeOriginalPorts()
    {
        for (int i = 0; i < ports.length; i++)
            if (ports[i] != null) ports[i].dispose();
        removeAll();
        portModels.clear();
        numPorts = 0;
    }
     
    /**
     * Per-port labels follow the eight-column grouping of addPorts but sit one row higher: index i
     * goes to column (i mod 8)+1 at row i - (i mod 8). For example, index 10 gets column 3, row 8,
     * directly above port 10 at row 9 in the vertical layout.
     */
    protected void addLabels()
    {
        /* ADD Labels of Mux */
        GridBagConstraints c = new GridBagConstraints();
        Insets insets = new Insets(2, 3, 2, 2);
        int i;
        
       
        // port labels -- One Labels Vertical to adjust the Ports
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 1;
        c.insets = insets;
        //Fabric Ports Labels Adjusted
        
         if ( model.getEqType() == eEqType._MUX32_O_CARD)
         {
            labels = newLabels(RX_LABELS);
         }
         else
         {
            labels = newLabels(TX_LABELS);
         }
         // Column 1 holds indices 0, 8, 16 and onward; gridx is still 1 from the setup above.
         for (i = 0; i < numPorts; i+=8) //For Port Counter
        {
             c.gridy = i;
             
             add(labels[i], c);
        }
       
         // Each following loop handles one remainder of i mod 8. It sets gridx to remainder+1 and
         // subtracts the remainder from the row, so all eight labels of a group share a row.
         for (i = 1; i < numPorts; i+=8) //For Port Counter
        {
            c.gridy = i-1;
            c.gridx = 2;
            add(labels[i], c); 
        }
       
         for (i = 2; i < numPorts; i+=8) //For Port Counter
        { 
           c.gridy = i-2;
           c.gridx = 3;
           add(labels[i], c);
        }
        for (i = 3; i < numPorts; i+=8) //For Port Counter
        {
          c.gridy = i-3;
          c.gridx = 4;
          add(labels[i], c); 
        }
         for (i = 4; i < numPorts; i+=8) //For Port Counter
        {
          c.gridy = i-4;
          c.gridx = 5;
          add(labels[i], c); 
        }
          for (i = 5; i < numPorts; i+=8) //For Port Counter
        {
          c.gridy = i - 5;
          c.gridx = 6;
          add(labels[i], c); 
        }
            for (i = 6; i < numPorts; i+=8) //For Port Counter
        {
            c.gridy = i - 6;
            c.gridx = 7;
            add(labels[i], c); 
        }
             for (i = 7; i < numPorts; i+=8) //For Port Counter
        {
            c.gridy = i - 7;
            c.gridx =8;
            add(labels[i], c); 
        }
             
     // Second set of constraints for the side-label strip in column 0; fill HORIZONTAL stretches
     // each label across the column width.
     GridBagConstraints c1 = new GridBagConstraints();
        Insets insets1 = new Insets(2, 3, 2, 2);
       // port labels
        c1.gridx = 0;
        c1.gridy = 0;
        c1.gridwidth = 1;
        c1.gridheight = 1;
        c1.weightx = 1;
        c1.weighty = 1;
        c1.insets = insets;
        c1.fill = GridBagConstraints.HORIZONTAL;
        //Ext Ports Label Adjusted
        
    
    
       if ( model.getEqType() == eEqType._MUX32_O_CARD)
       {
           labels = newLabels(LABELS_EXT);
       }
       else
       {
            labels = newLabels(DMXLABELS_EXT);
       }
    
       c1.gridx = 0;
       c1.gridy = 0;
       // Stacks every strip label in column 0, one per row from row 0, so the 34 entries fill rows
       // 0 to 33 regardless of numPorts.
       for(i=0; i < labels.length; i++)
       {
           
             add(labels[i], c1);
             c1.gridy++;
       }
        
    }

     
   /**
    * Creates and adds a GenericPortGraphic for each PortModel child in eight passes, one per
    * remainder of the index mod 8. In the vertical layout, index i goes to column (i mod 8)+1 and
    * row i - (i mod 8) + 1, so index 10 lands at column 3, row 9, beside index 8 at column 1, row
    * 9. Children that are not PortModel get no graphic, and their cell stays empty.
    */
   protected void addPorts()
    {
         GridBagConstraints c;
        Insets insets;
        int i;
        
        // TODO -- get everything in the proper layout
        c = new GridBagConstraints();
        insets = new Insets(2, 3, 2, 2);
       // port labels
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 1;
        c.insets = insets;
        // The first pass handles indices 0, 8, 16 and onward. In the vertical layout it keeps
        // column 1 and uses row i+1; otherwise it keeps row 0 and uses column i+1.
        for (i = 0; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = rxLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                    c.gridy = i+1;
                else
                    c.gridx =  i+1;

                add(ports[i], c);
             
          }
        // From here on, the passes are bounded by the length of the ports array rather than by the
        // child count.
        numPorts = ports.length;
          this.repaint();
          
        //********************For Whole Mux Layout ******************
          c = new GridBagConstraints(); //Reset the GridBagConstraints
        insets = new Insets(2, 3, 2, 2);
         c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 1;
        c.insets = insets;

          // Passes for remainders 1 to 7 share one pattern. In the vertical layout they use column
          // remainder+1 and row i - remainder + 1; otherwise only the row changes, to i+1, and the
          // column stays at 1.
          for (i = 1; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-1)+1;
                    c.gridx = 2;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
          
          for (i = 2; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-2)+1;
                    c.gridx = 3;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
          
          for (i = 3; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-3)+1;
                    c.gridx = 4;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
          
          for (i = 4; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-4)+1;
                    c.gridx = 5;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
          
             for (i = 5; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-5)+1;
                    c.gridx = 6;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
          
           for (i = 6; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-6)+1;
                    c.gridx = 7;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
           
            for (i = 7; i < numPorts; i += 8)
          if (portModels.get(i) instanceof PortModel)
        {
            // Populating Fabric Port Graphic Objects
            labels = txLabels;
            PortModel pm = (PortModel) portModels.get(i);
            ports[i] = new GenericPortGraphic(this, pm,
                    pm.getPort(), pm.isSpecial());
           
                if (positionPortsVertically)
                {
                    c.gridy = (i-7)+1;
                    c.gridx = 8;
                }       
                else
                    c.gridy =  i+1;

                add(ports[i], c);
             
          }
           
            numPorts = ports.length;
            this.repaint();
    }    
}
