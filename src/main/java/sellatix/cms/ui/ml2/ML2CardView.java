/*
 * Builds the Swing panel for an ML2 card: an "ETHER" label with its Ethernet port graphics, a
 * filler gap, then a "POS" or "RPR" label with the POS port graphics. The panel is laid out with
 * GridBagConstraints, one column per group when ports are positioned vertically and one row per
 * group otherwise. The constructor stores the port models and calls addPorts, which places the
 * components and applies the current alarm colours. update recolours the card and its ports on
 * alarms and, for observed L2sc modules, relabels the POS label on RPR changes. paint adds arrows
 * between paired ports in mapper mode.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.RprHelper;
import sellatix.cms.ui.shelf.CardView;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ML2CardView extends CardView
{

    private ModuleModel model = null;

    private PortModel etherPortModels[] = null;

    private PortModel posPortModels[] = null;

    private MLPortGraphic etherPorts[] = null;

    private MLPosPortGraphic posPorts[] = null;

    private boolean isMapper = false;

    private JLabel posLbl = null;


    public ML2CardView( ModuleModel eqpmtModel,
                        PortModel[] etherPortModels, PortModel[] posPortModels)
    {
        this( eqpmtModel, etherPortModels, posPortModels, false);
    }


    public ML2CardView( ModuleModel eqpmtModel,
                        PortModel[] etherPortModels, PortModel[] posPortModels, boolean isMapper )
    {
        super( eqpmtModel );

        this.model = eqpmtModel;

        this.etherPortModels = etherPortModels;
        this.posPortModels = posPortModels;
        this.isMapper = isMapper;

        // Only L2sc module models are observed, so the RPR label tracking in update applies to
        // them alone.
        if ( eqpmtModel instanceof L2scModuleModel ) {
            eqpmtModel.addObserver( this );
        }

        addPorts();
    }


    protected List getPorts()
    {
        return new ArrayList();
    }


    //--- ports are added by addPorts() from the constructor
    protected void addPorts(boolean b)
    {
        return;
    }

    private JLabel rprPosLabel()
    {
        // Only an L2sc model reports RPR mode; any other model gets the "POS" label.
        boolean isRprMode = false;

        if ( model instanceof L2scModuleModel) {
            isRprMode = ((L2scModuleModel)model).isRPRMode();
        }
        return new JLabel( isRprMode ? "RPR" : "POS");
    }

    /**
     * Moves the constraints past the Ethernet group, adds the filler, and leaves the constraints
     * at the cell for the POS label. Vertically, after the Ethernet ports in column 0, the filler
     * goes at (1,0) and the label at (2,0). Horizontally the filler goes at (0,1) and the label at
     * (0,2).
     */
    private void setGbc(GridBagConstraints gbc, JPanel filler)
    {
        if ( pci.positionPortsVertically() ) {
            gbc.gridx += 1;
            gbc.gridy = 0;
            add( filler, gbc );
            //--- setup for next item - the po label
            gbc.gridx += 1;
        }
        else {
            gbc.gridx = 0;
            gbc.gridy += 1;
            add( filler, gbc );
            //--- setup for next item - the po label
            gbc.gridy += 1;
        }
    }

    /**
     * The filler is a 20-pixel gap across the layout direction: 20 wide between columns, or 20
     * tall between rows.
     */
    private void setPreferredFillerSize(JPanel filler)
    {
        if ( pci.positionPortsVertically() ) {
            filler.setPreferredSize( new Dimension(20, 0) );
        }
        else {
            filler.setPreferredSize( new Dimension(0, 20) );
        }
    }
    protected void addPorts()
    {
        // Each graphic array has the length of its model array, which updatePortAlarmColor and
        // paint rely on when they index both arrays with the same i.
        etherPorts     = new MLPortGraphic[etherPortModels.length];
        posPorts    = new MLPosPortGraphic[posPortModels.length];

        GridBagConstraints portGbc = new GridBagConstraints();
        JPanel filler = new JPanel();
        setPreferredFillerSize( filler );

        portGbc.gridx = 0;
        portGbc.gridy = 0;
        portGbc.gridwidth = 1;
        portGbc.gridheight = 1;
        portGbc.weightx = 1.0;
        portGbc.weighty = 1.0;
        portGbc.insets = new Insets(2, 3, 2, 2);
        add( new JLabel("ETHER"), portGbc );

        addPortsToCard( etherPortModels, etherPorts, portGbc );
        setGbc(portGbc, filler);

        // posLbl is kept so update can change its text later.
        posLbl = rprPosLabel();
        add( posLbl, portGbc );

        addPosPortsToCard( posPortModels, posPorts, portGbc );

        this.repaint();
    }

    private void addPortsToCard( PortModel [] etherPortModels,
                                 MLPortGraphic [] etherPorts,
                                 GridBagConstraints gbc )
    {

        // Port i goes at row i+1 of the current column when vertical, or at column i+1 of the
        // current row when horizontal. The other coordinate is left as the caller set it.
        for ( int i = 0; i < etherPortModels.length; i++ ) {
            PortModel etherPortModel = etherPortModels[i];
            etherPorts[i] = new MLPortGraphic(this, etherPortModel, etherPortModel.getPort());

            if ( pci.positionPortsVertically() ) {
                gbc.gridy = i + 1;
            }
            else {
                gbc.gridx = i + 1;    // first slot is the label
            }

            add( etherPorts[i], gbc );
        }

        //--- now display any alarms for these ports
        updatePortAlarmColor( etherPortModels, etherPorts );
    }

    private void addPosPortsToCard( PortModel [] posPortModels,
                                    MLPosPortGraphic [] posPorts,
                                    GridBagConstraints gbc )
    {
        for ( int i = 0; i < posPortModels.length; i++ ) {
            PortModel posPortModel = posPortModels[i];
            posPorts[i] = new MLPosPortGraphic( this, posPortModel, posPortModel.getPort() );

            if ( pci.positionPortsVertically() ) {
                gbc.gridy = i + 1;
            }
            else {
                gbc.gridx = i + 1;    // first slot is the label
            }

            add( posPorts[i], gbc );
        }

        //--- now display any alarms for these ports
        updatePortAlarmColor( posPortModels, posPorts );
    }

    /**
     * True only for the three listed equipment type codes; update checks this before changing the
     * POS/RPR label.
     */
    public boolean supportsRPR()
    {
        boolean isRPRSupported = false;
        int eqType =  model.getEqType();

        if (  eqType == 102 ||
              eqType == 103 ||
              eqType == 221 ) {
            isRPRSupported = true;
        }

        return isRPRSupported;
    }

    public void update( Observable obs, Object obj )
    {
        if ( obj instanceof AlarmStatus ) {
            AlarmStatus as = (AlarmStatus)obj;
            setAlarmColor( as.getHighestSeverity() );

            //--- now display any port alarms
            updatePortAlarmColor( etherPortModels, etherPorts );
            updatePortAlarmColor( posPortModels, posPorts );
        }

        //--- if the POS labels on shelfs should track RPR changes
        //--- it is a change, so update the RPR label as necessary
        else if ( obs instanceof L2scModuleModel ) {
            IModuleModel moduleModel = (IModuleModel)obs;

            if ( supportsRPR() ) {
                // The label changes only when the change type equals ModelUpdateType.CHANGED, the
                // label exists, and RprHelper reports that the current text no longer fits the
                // model.
                if ( obj instanceof Integer ) {
                    Integer changeType = (Integer)obj;
                    //--- is a change, so do we need to change the RPR label?
                    if ( changeType.equals(ModelUpdateType.CHANGED) &&
                         posLbl != null &&
                         RprHelper.needsLabelChange(moduleModel, posLbl.getText()) ) {
                         posLbl.setText( RprHelper.getPosRPRLabel(moduleModel) );
                    }
                }
            }
        }
    }


    /**
     * Also accepts posPorts, since MLPosPortGraphic is a subtype of MLPortGraphic. portGraphics
     * must be at least as long as portModels. A port with no alarm status is logged and its
     * graphic is left unchanged.
     */
    private void updatePortAlarmColor( PortModel[] portModels,
                                       MLPortGraphic[] portGraphics )
    {
        if ( portModels == null || portGraphics == null) {
            return;
        }

        for ( int i = 0; i < portModels.length; i++ ) {
            PortModel portModel = portModels[i];

            IAlarmStatus portAlarmStatus = cardAlarmStore.getEntityAlarmStatus( portModel );

            if ( portAlarmStatus != null )
            {
                portGraphics[i].setAlarmState( portAlarmStatus.getHighestSeverity() );
            }
            else {
                db.severe( "null portAlarmStatus for port " + portModel.getPort()
                           + ", eqType " + portModel.getEqType() );
            }
        }
    }

    public void paint( Graphics g )
    {
        super.paint( g );

        //--- draw lines connecting line and pos ports
        if ( isMapper ) {
            // Arrows are drawn only for equal port counts, joining Ethernet port i to POS port i
            // by their component bounds.
            if ( etherPorts != null
            &&   posPorts != null
            &&   (etherPorts.length == posPorts.length) ) {
                for ( int i = 0; i < etherPorts.length; i++ ) {
                    java.awt.Rectangle lineBounds = etherPorts[i].getBounds();
                    java.awt.Rectangle posBounds  = posPorts[i].getBounds();
                    drawDoubleHeadedArrow( g, lineBounds, posBounds );
                }
            }
        }
    }

    public void dispose()
    {
        if ( etherPorts != null ) {
            for ( int i = 0; i < etherPorts.length; i++ ) {
                if ( etherPorts[i] != null ) {
                    etherPorts[i].dispose();
                }
            }
        }

        if ( posPorts != null ) {
            for ( int i = 0; i < posPorts.length; i++ ) {
                if ( posPorts[i] != null ) {
                    posPorts[i].dispose();
                }
            }
        }

        super.dispose();
    }


    private static final SDebug db = new SDebug( "ML2CardView" );

}
