/*
 * Draws the selector box of a protected OCh trail node and keeps it in step with the trunk models.
 * addTrunk registers each trunk, sets the selector letter and the port's protection string, and
 * subscribes this object to the Y-cable model and to the trunk's line interface model. Any
 * notification from those models is moved onto the Swing event thread. There the selector letter,
 * the port strings, the line states and suffixes, and the circuit map links are rebuilt from the
 * parent node's current ports and lines. deleteObserver unsubscribes by walking the same lines.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IDwdmTrkLineModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IYCableModel;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.network.CircuitMapLine;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.IMapLineEndpoint;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLine;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapSelector;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * Graphic map selector box for protected trails. Keeps the selector letter,
 * port labels and line states in sync with the active/standby trunks.
 *  
 */
class OchTrailProtectedMapSelector extends MapSelector implements IObserver {
	
    private static SDebug db = new SDebug("OchTrailProtectedMapSelector");
    
    /**
     * Parallel lists filled by addTrunk; the update path does not read them and re-reads the
     * parent node's ports and lines instead.
     */
    private ArrayList trunkPorts = new ArrayList();
    private ArrayList trunkMapPorts = new ArrayList();
    /**
     * Fetched from the first trunk for which the lookup succeeds, and then kept.
     */
    private IYCableModel ycm;

    
    public OchTrailProtectedMapSelector(DetailedMapNode parent) {
    	
        super(parent);
    }

    
    /**
     * Resolves each line's trunk from its start endpoint, or else from its finish endpoint, and
     * unsubscribes from that trunk's line model.
     */
    public void deleteObserver() {
    	
    	if (db.on())
    		db.println("deleteObserver");
    	
    	if (ycm != null)
    		ycm.deleteObserver(this);
    
    	// Remove any observers from trunks

		MapLine[] mapLines = parentNode.getLines();
    	
    	for (int n = 0; n < mapLines.length; n++) {
    		MapLine mapLine = mapLines[n];
    		
    		IPortModel tkPort = null;
    		
    		if (mapLine instanceof CircuitMapLine) {
				CircuitMapLine cml = (CircuitMapLine) mapLine;
				IMapLineEndpoint outPort = mapLine.getStartPoint();
				
				if ((outPort instanceof OchTrailProtectedCircuitMapPort)) {
					OchTrailProtectedCircuitMapPort mpn = (OchTrailProtectedCircuitMapPort) outPort;
					tkPort = (IPortModel) mpn.getTrunk();
				} else {
					IMapLineEndpoint inPort = mapLine.getFinishPoint();
					if ((inPort instanceof OchTrailProtectedCircuitMapPort)) {
						OchTrailProtectedCircuitMapPort mpn = (OchTrailProtectedCircuitMapPort) inPort;
						tkPort = (IPortModel) mpn.getTrunk();
					}
				}
    		}
    		
    		if (tkPort != null) {
            	IDwdmTrkLineModel trkLine = (IDwdmTrkLineModel)
    				tkPort.getInterfaceModel();
            	trkLine.deleteObserver(this);
    		}					
    	}
		    
    	
    }
    
    /**
     * Add trunk to selector.
     * 
     * @param mapPort    Map port of the trunk.
     * @param trunk      Entity model for that trunk.
     * @param isActive   Whether the trunk is active.
     * 
     */
    void addTrunk(MapPort mapPort, IEntityModel trunk, boolean isActive) {

    	// The letter is the character after the first space; for "AB CD" ndx is 2 and the letter
    	// is 'C', while a space at the end gives no letter.
    	String protStr = stringFromProtectionOp(trunk, isActive);
    	int ndx = protStr.indexOf(" ");
    	
    	if (ndx < protStr.length()-1) {
    		this.setLetter(protStr.charAt(ndx+1));
    	}
    	else {
    		this.setLetter('\0');  // no selector letter
    	}
    	
    	// Only protected trail ports carry the string, which they append to their tooltip.
    	if (mapPort instanceof OchTrailProtectedCircuitMapPort) {
    		// Allow trunk ports to display their own selector state.
    		OchTrailProtectedCircuitMapPort pane = (OchTrailProtectedCircuitMapPort) mapPort;
    		pane.setProtectionString(protStr);
    	}
    	
    	trunkPorts.add(trunk);
    	trunkMapPorts.add(mapPort);
    	
        if (db.on())
            db.println("Added trunk to selector: " + trunk + ", op = " + protStr);

        
        // A failed lookup is only logged; the next addTrunk call tries again.
        if (ycm == null) {
            try {
                ycm = OchTrailHelper.getYCableModel(trunk);
            }
            catch (AbstractCmsNoSuchElementException e) {
                if (db.on())
                    db.println("Cannot find YCableModel for " + trunk + ": " +
                            e.getMessage());
            }
        }
        
        if (ycm != null)
    		ycm.addObserver(this);
        
    	// The trunk must be an IPortModel whose interface model is an IDwdmTrkLineModel, or the
    	// casts throw.
    	IDwdmTrkLineModel trkLine = (IDwdmTrkLineModel)
    		((IPortModel)trunk).getInterfaceModel();
    	trkLine.addObserver(this);	

    }
    
    
    public String getToolTipText() {
    	return "selector";
    }


	/**
	 * Both observer interfaces lead into the same _update.
	 */
	public void update(IObservable o, Object arg) {
		_update(o, arg);
	}

	public void update(Observable o, Object arg) {
		_update(o, arg);
	}

	public void _update(Object o, Object arg) {
		
        if (db.on()) {
            db.println("Received update from " + o);
        }
		
		// Notifications may arrive off the Swing event thread, so the refresh is queued onto it
		// and runs in the order selector, lines, links.
		SwingUtilities.invokeLater(new Runnable() {
			
			public void run() {
				updateMapSelector();
				updateMapLines();
				updateMapLinks();
				
				return;
			}				
			
		});
		   
	}
	
	private void updateMapSelector() {
		
		// Every protected port gets its string refreshed, but only the first one that yields a
		// letter sets ch; if none does, the letter becomes 0.
		MapPort[] trunkPorts = parentNode.getPorts(true); // update trunks
		
		char ch = 0;

		for (int n = 0; n < trunkPorts.length; n++) {
			MapPort trunkPort = trunkPorts[n];

    		if (trunkPort instanceof OchTrailProtectedCircuitMapPort) {
    			OchTrailProtectedCircuitMapPort tp = (OchTrailProtectedCircuitMapPort) trunkPort;		
    			
				IEntityModel trunk = tp.getTrunk();	

				boolean isActiveTrunk = OchTrailHelper.isActivePort(trunk);
				
		    	String protStr = stringFromProtectionOp(trunk, isActiveTrunk);
		    	
		    	// Choose the first available letter
		    	
		    	if (ch == 0) {
			    	int ndx = protStr.indexOf(" ");
			    	if (ndx < protStr.length()-1) {
			    		ch = protStr.charAt(ndx+1);
			    	}		    		
		    	}
		    	
		    	tp.setProtectionString(protStr);
    		}
		}
		
		// The letter is set once after the loop, so the first matching port's letter wins.
		setLetter(ch);
	
	}
	

	// Update map line states from OCH trail port standby-active states.
	
	private void updateMapLines() {
		
		MapLine[] trkMapLines = parentNode.getLines();

		for (int n = 0; n < trkMapLines.length; n++) {
			MapLine mapLine = trkMapLines[n];

			if (mapLine instanceof CircuitMapLine) {
				CircuitMapLine cml = (CircuitMapLine) mapLine;
				IMapLineEndpoint outPort = mapLine.getStartPoint();

				if ((outPort instanceof OchTrailProtectedCircuitMapPort)) {

					updateMapLine(cml, (OchTrailProtectedCircuitMapPort)outPort);
				} else {
					IMapLineEndpoint inPort = mapLine.getFinishPoint();
					if ((inPort instanceof OchTrailProtectedCircuitMapPort)) {

						updateMapLine(cml, (OchTrailProtectedCircuitMapPort)inPort);					
					}
				}
			}
		}		
		
	}
	
	private void updateMapLinks() {
		
		// Only INetLink user objects are refreshed; any other link object is skipped.
		CircuitMap cm = (CircuitMap) mtk;

		for (Object obj : cm.getLinkUserObjects()) {

			if (!(obj instanceof INetLink))
				continue;

			INetLink link = (INetLink) obj;	
			
			if (db.on())
				db.println("Updating link " + link + " - Is Active = " +
						cm.isOchTrailTunnelExpandedLinkActive(link));

			cm.updateLink(link);
		}
		
	}

	
	private void updateMapLine(CircuitMapLine cml, OchTrailProtectedCircuitMapPort mpn) {
		IEntityModel trunk = mpn.getTrunk();

		// Lines whose trunk cannot be resolved keep their current state and suffix.
		if (trunk == null)
			return;
		
		boolean isActiveTrunk = OchTrailHelper.isActivePort(trunk);
		
		boolean isWrkgTrunk = OchTrailHelper.isWorkingPort(trunk);

		// choose active and standby colors accordingly
		
		Color lineColor = (isActiveTrunk ? NetMapLink.LINK_ACTIVE_COLOR :
			NetMapLink.LINK_STANDBY_COLOR);
		
		// Line state 4 for the active trunk and 5 otherwise.
		int ptState = (isActiveTrunk ? 4 : 
						 5); 
		
		cml.setState(ptState);

		setSuffixString(mpn, isActiveTrunk, isWrkgTrunk);

		if (db.on())
			db.println("Updated map line to trunk " + trunk + " (isActive = " + 
					isActiveTrunk + "),  lineColor = " +
					MapGraphicsUtil.getColorString(lineColor));
	}
	
	private String stringFromProtectionOp(IEntityModel trunk, boolean isActiveTrunk) {
		int protOp;

		try {
			// Any exception, including a missing op, yields an empty string, as does an op with no
			// attribute.
			protOp = OchTrailHelper.getProtectionOp(trunk);
			
			Attribute attr = OchTrailProtectedCircuitMapNode.getAttributeForVal(protOp);
			
			if (attr == null)
				return "";
			else
				return attr.toString();
		}
		catch (Exception e) {
			if (db.on())
				SDebug.printStackTrace(e);
		}
		
		return "";
	}
	
    /**
     * Update suffix label - used to denote working/protect and active/standby.
     */
    
    protected void setSuffixString(CircuitMapPort mpp, boolean isActive, boolean isWorkingPort) {
        // Working and active gives " WRK/ACT ", and protect and standby gives " PRT/STDBY ".
        StringBuffer sb = new StringBuffer();
        String wp = (isWorkingPort ? " WRK" : " PRT");
        String sw = (isActive ? "/ACT " : "/STDBY ");

        sb.append(wp);
        sb.append(sw);
        
        mpp.setSuffixString(sb.toString());
    }

}
