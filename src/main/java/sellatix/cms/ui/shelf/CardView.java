/*
 * Shows a card's ports as a row or column of port graphics and colours the card and its ports by
 * alarm severity and equipment state. The constructor collects the port models, lays out one
 * graphic per port, registers as an observer on both the card's alarm store and the card model,
 * and then applies the current alarm status at once. Later notifications from either source arrive
 * through update, which recolours the card and its ports. Port graphics report selection back
 * through portSelected. dispose undoes the registrations and disposes the port graphics.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.ServiceState;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class CardView extends JPanel implements Observer {

	protected List portModels;          // port models of the card
    protected EntityModel model;            // card model
    protected boolean is327;
	protected int	numPorts;
	/**
	 * Indexed by display position 0..numPorts-1; an entry stays null when the list item at that
	 * position is not a PortModel.
	 */
	protected AbstractPortGraphic[] ports;
	private AbstractPortGraphic selectedPort;
	private int slotNo;
	
	/**
	 * Indexed directly by alarm severity, so setAlarmColor expects a severity from 0 to 3; a
	 * larger value throws ArrayIndexOutOfBoundsException.
	 */
	protected static final Color[] severityColor = {Color.white, Color.yellow, Color.orange, Color.red};
	
	protected ElementAlarmStore	cardAlarmStore;
	protected IPlatform pci;
	
	public CardView(EntityModel model) {
        this.model = model;
        // With a null model the panel stays empty: no ports are built and no observers are
        // registered.
        if (model==null) {
            return;
        }
		NodeModelDelegate nmd = model.getNodeModelDelegate();
	
		portModels = getPorts();
		numPorts = portModels.size();
        if (db.on())
            db.println("Number of Ports found " + numPorts);

		slotNo = model.getSlot();
		ports = new AbstractPortGraphic[numPorts];
		setLayout(new GridBagLayout());
		
		pci = nmd.getPlatform();
		is327 = pci.is327();
		// The platform decides whether ports are stacked in a column or laid out in a row.
		addPorts(pci.positionPortsVertically());
		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED  ));

		// The alarm store is the one for this card's shelf and slot, so only this card's alarms
		// reach update.
		cardAlarmStore = (ElementAlarmStore)((ElementAlarmStore)nmd.getElementAlarmStore())
		        .getCardAlarmStore(model.getShelfId(), slotNo);
		cardAlarmStore.addAlarmStatusObserver(this);
        model.addObserver(this);
		cardAlarmStore.enablePortAlarmsStatus(model.getModuleModel());
		// Runs last, after the port graphics exist, so the initial per-port severities have
		// graphics to land on.
		refreshAlarmInfo();		
	}
	
	protected void refreshAlarmInfo() {
	    // Feeds the store's current status through update, as if a notification had just arrived.
	    update(cardAlarmStore.getAlarmStatusObservable(), cardAlarmStore.getAlarmStatus());
	}
	
	protected Dimension getCardSize() {
        // Laying out the children first makes the preferred size reflect the port graphics added
        // by addPorts.
        validate(); // somehow need to validate to get a preferred size
  		return getPreferredSize();
	}   
    
	// Observer interface (ElementAlarmStore) ------------------------------------
	public void update(Observable o, Object arg) {
		// A full status updates the card colour, then each position i finds its model through
		// getPortModelIdx; a port is recoloured only if the store has a status for it and a
		// graphic was built for it.
		if (arg instanceof AlarmStatus) {
			setAlarmColor(((AlarmStatus)arg).getHighestSeverity());
			for (int i= 0; i<numPorts; i++) {
                Object ob = portModels.get(getPortModelIdx(i));
		        if (ob instanceof PortModel) {   
                    PortModel pm = (PortModel)ob;
    				IAlarmStatus portAlarmStatus = cardAlarmStore.getEntityAlarmStatus(pm);

    				if (portAlarmStatus!=null &&  ports[i] !=null) {
    					ports[i].setAlarmState(portAlarmStatus.getHighestSeverity());
                        if (db.on()) {
                            db.println("Updated position " + i 
                                       + " port: " + pm.getPort()
                                       + ", eqType " + pm.getEqType() 
                                       + ", model: " +  ports[i].getModel().toString()
                                       );
                        } 
    				} else {
                        if (db.on()) {
                            db.println("null portAlarmStatus for position " + i 
                                       + ", eqType " + pm.getEqType() 
                                       + ", port " + pm.getPort()
                                       );
                        }
                    }
                }
			}

		} else if (arg.equals(ModelUpdateType.CHANGED)) {
            // A plain CHANGED event only recomputes the card background from the store's current
            // status; the port colours are left as they are.
            setAlarmColor(cardAlarmStore.getAlarmStatus().getHighestSeverity());
		}		
	}

	// PortGraphic SELECTION
	/** 
     * called by a PortGraphic object when selected;
     * deselects the previously selected port
     */
	public void portSelected(AbstractPortGraphic pg) {
         // if someone was selected, remove it
        if (selectedPort!=null) {
            // Keeps at most one port selected; pg must not be null, because setSelected is called
            // on it.
            selectedPort.setDeSelected();
        }
		selectedPort = pg;
		selectedPort.setSelected();
	}
	
	/**
	 * Draws from the middle of the right edge of from to the middle of the left edge of to, in the
	 * parent's coordinates. For example, from at (10,20) with size 30x10 and to at (60,20) with
	 * size 10x10 give a line from (40,25) to (60,25).
	 */
	public static void join(Graphics g, JComponent from, JComponent to) {
		Point fLoc = from.getLocation(null);
		Point tLoc = to.getLocation(null);
		Dimension fDim = from.getSize();
		Dimension tDim = to.getSize();
        
		int fromx = fLoc.x + fDim.width;
        int tox =  tLoc.x;
		int fromy = fLoc.y + fDim.height / 2;
        int toy =  tLoc.y + tDim.height / 2;
        
		g.drawLine(fromx, fromy, tox, toy);        
	}

	protected eEqState getState() {
        // Only an MfgEntityModel carries an equipment state; setAlarmColor reads the null returned
        // otherwise as an unassigned slot.
        if (model instanceof MfgEntityModel) {
            return ((MfgEntityModel)model).getState();
        } else {
            return null;
        }
	}
    
    
    ///////////////////////////////////////////////////////////////////////
    // draws an arrow with heads at both ends between two port areas
       
    public void drawDoubleHeadedArrow(Graphics g, Rectangle to, Rectangle from) {
        // In vertical layout the arrow runs from the right edge of the rectangle passed as to, 2
        // px out, to the left edge of from, 3 px in front of it. With to at x=0 and width 20 this
        // gives fromx = 10+10+2 = 22, and the shaft starts at 25, just past the 3 px head.
        if (pci.positionPortsVertically()) {
            int fromx = (int)to.getCenterX()+(int)(to.getWidth()/2)+2;
            int fromy = (int)to.getCenterY();
            int tox = (int)from.getCenterX()-(int)(from.getWidth()/2)-3;
            int toy = (int)from.getCenterY();
            
            g.drawLine(fromx + 3, fromy, tox - 3, toy);
            
            int[] xpoints = {fromx, fromx + 3, fromx + 3};
            int[] ypoints = {fromy, fromy - 3, fromy + 3};
            g.fillPolygon(new Polygon(xpoints, ypoints, 3));
            
            int[] xpoints2 = {tox, tox - 3, tox - 3};
            int[] ypoints2 = {toy, toy - 3, toy + 3};
            g.fillPolygon(new Polygon(xpoints2, ypoints2, 3));
        } else {
            int fromx = (int)to.getCenterX();
            int fromy = (int)to.getCenterY()+(int)(to.getHeight()/2)+2;
            int tox = (int)from.getCenterX();
            int toy = (int)from.getCenterY()-(int)(from.getHeight()/2)-3;
            
            g.drawLine(fromx, fromy + 3, tox, toy - 3);
            
            // The first head's tip sits at fromy with its base below it, so it points up toward
            // to; the second head's base sits above toy, so it points down toward from.
            int[] xpoints = {fromx, fromx + 4, fromx - 4};
            int[] ypoints = {fromy, fromy + 4, fromy + 4};
            g.fillPolygon(new Polygon(xpoints, ypoints, 3));
            
            int[] xpoints2 = {tox, tox + 3, tox - 3};
            int[] ypoints2 = {toy, toy - 3, toy - 3};
            g.fillPolygon(new Polygon(xpoints2, ypoints2, 3));
        }
    } 
    
	    

	public EntityModel getModel() {
		return model;
	}

	public void dispose(){
		// Unregisters from both the alarm store and the model so that neither keeps notifying a
		// discarded panel.
		cardAlarmStore.deleteAlarmStatusObserver(this);
		cardAlarmStore.disablePortAlarmsStatus();
        if (model!=null)
		    model.deleteObserver(this);
        if (db.on())
            db.println("Dispose called ");
        if (ports!=null) {
		    for (int i= 0; i<ports.length; i++) {
			    if (ports[i]!=null) 
                    ports[i].dispose();
		    }
        }
	}
	
	protected void setAlarmColor(int severity) { 
	    try {	
            // A maintenance service state overrides any alarm colour; if reading it fails, the
            // state-based colouring below still runs.
            if (model instanceof MfgEntityModel && 
                    ((ServiceState)((MfgEntityModel)model).getServiceSt()).isFormOfMT()) {
                setBackground(ElementDefaults.OOS_MT_COLOR);
                return;
            }
        } catch(Exception e) {
            if (db.on())
                db.println("Caught exception in setAlarmColor: " + e);
        }
        eEqState state = null;
		try {
		        state = getState();
        } catch(Exception e) {
        }
	    // With no state the background keeps its current colour and no repaint is requested.
	    if (state==null) return; // slot is not assigned
        
        // DELETED wins over any severity. An absent or mismatched card uses the provisioned colour
        // only while it has no alarm; with an alarm it falls through to the severity colour.
        if (state==eEqState.DELETED) 
            setBackground(ElementDefaults.OOS_DSBLD_COLOR);
        else if ( (state==eEqState.NOT_PRESENT || state==eEqState.MISMATCH) && 
             severity == 0)  // no alarm on an absent or mismatched card
            setBackground(ElementDefaults.PROVISIONED_COLOR);
        else {
            setBackground(severityColor[severity]);
        } 
		repaint();
	}	
    
    /**
     * works for all card views whose model vector can be 
     * accessed by scanning 0..numPorts-1 */
    protected int getPortModelIdx(int i) {
        // Subclasses override this to map a display position to a different index in portModels.
        return i;
    }
    

	protected void addPorts(boolean orientationVertical) {
		GridBagConstraints gbc = new GridBagConstraints();
		Insets insets = new Insets(2, 3, 2, 2);

		// Ports start in column 1. Vertical layout keeps gridx at 1 and puts position i in row
		// i+1, so positions 0 and 2 go to (1,1) and (1,3). Horizontal layout keeps gridy at 0 and
		// puts them in (1,0) and (3,0).
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth  = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.insets = insets;
		
		for (int i=0; i<numPorts; i++) {
            Object ob = portModels.get(getPortModelIdx(i));
		    if (ob instanceof PortModel) {
                PortModel pm = (PortModel)ob;
				// A position whose item is not a PortModel gets no graphic, which leaves its grid
				// cell empty.
				ports[i] = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial());
                if (db.on()) {
                    db.println("Position: " + i
                               + ", port: " + pm.getPort()
                               + ", model: " +  pm.toString()
                               );
                } 
				if (orientationVertical) {
					gbc.gridy = i+1;
				} else {
					gbc.gridx = i+1;
				}
				add(ports[i], gbc);
			}
		}
		repaint();
	}
	
	/**
	 * The order built here, E_SENSOR ports first, then SENSOR_OUTPUT, then class type 7, fixes
	 * each port's display position.
	 */
	protected List getPorts() {
		List p = new ArrayList();
		// Get the E_SENSOR and SENSOR_OUTPUT children - the ports
		p = model.getDescendantsOfType(eClass.E_SENSOR);
		p.addAll(model.getDescendantsOfType(eClass.SENSOR_OUTPUT));
		// Get the descendants of class type 7
		p.addAll(model.getDescendantsOfClassType(7));
		return p;		
	}    
    
    private static final SDebug db =  new SDebug("CardView");
}
