/*
 * Draws a DWDM card on the shelf. Client ports come either from the module's PPM slots or from its
 * MR slot, and trunk port graphics follow after them. Alarm updates from the alarm store colour
 * each port graphic by its highest severity, using the ports list, which holds the PortModel for
 * each portGraphics entry at the same index. When a port is added to the MR slot or an entity
 * reports a deletion, ReplacePort rebuilds the graphics and the observers on the Swing thread.
 * dispose undoes the alarm enabling done in the constructor.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.MrSlot;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.ppm.PpmCard;
import sellatix.cms.ui.ppm.PpmSlot;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * Represents DWDM cards on shelf and shelf icon.
 */
public class DwdmCard extends CardGraphic {
	/**
	 * Above this many PPM slots, the slots switch to the compact two-column mini layout and trunk
	 * positions are halved.
	 */
	private static final int MAX_PPM_PORT_PER_LINE = 5;
	/**
	 * PortModels parallel to portGraphics; update reads ports.get(i) for portGraphics[i], so both
	 * must be filled and cleared together.
	 */
	List ports = new ArrayList();
	OpticalPortGraphic[] portGraphics = new OpticalPortGraphic[0];
	/**
	 * PPM slots are drawn and hit-tested separately and have no entry in portGraphics or ports.
	 */
	PpmSlot[] ppmSlots = new PpmSlot[0];
	
	DwdmModuleModel moduleM;
	MrSlot mrSlot;
	ObservableManager _obsMgr;

	/**
	 * Ports are built before observers are registered. Alarms are enabled only for a provisioned
	 * card, and update is then called once so the ports start in the current alarm state.
	 */
	public DwdmCard(EntityModel mod, AbstractShelfLayout shelfLayout) {
		super(mod, shelfLayout, new SDebug(AbstractShelfLayout.db, "DWDMCard:" + mod.getSlot()));
		moduleM = (DwdmModuleModel)mod;
		mrSlot = moduleM.getMrSlot();
		_obsMgr = new ObservableManager(this, false);
		
		addPorts();			
		registerForLocalUpdates();

		if( hasProvisionedCard() ) {
			// turn on alarms for all ports
			alarmStore.enablePortAlarmsStatus(moduleM);
			//get starting state
			update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
		}
	}
	
	protected void registerForLocalUpdates()
	{
		// Reset first so that a rebuild through ReplacePort does not keep observers from the
		// previous set of ports.
		_obsMgr.reset();
		
		if( mrSlot != null )
		{
			_obsMgr.addObservable(mrSlot);
			// The slot and each of its port descendants are observed, so an ADDED change from the
			// slot reaches update.
			_obsMgr.addObservable((PortModel[])mrSlot.getDescendantsOfClassType(7).toArray(new PortModel[0]));
		}
		
		_obsMgr.setActive(true);
		_obsMgr.setPassing(true);
	}
	
	protected void addPorts() {
		
		// This local list collects graphics; the field of the same name collects models.
		List ports = new ArrayList();
		
		// Must run before addTrunkPorts, because getTrunkOffset reads ppmSlots.length to place the
		// trunks.
		if(moduleM.supportSfpPort())
			addPpmPorts();
		else
			addMrPorts(ports);
		
		addTrunkPorts(ports);
		
		portGraphics = (OpticalPortGraphic[])ports.toArray(new OpticalPortGraphic[0]);
	}

	protected void addPpmPorts() {
		
		PluggableSlotModel[] models = moduleM.getPpmSlots();
		// More than 5 slots selects the mini-port layout in getPpmBounds; 6 slots give true, 5
		// give false.
		boolean three_Rows = models.length > MAX_PPM_PORT_PER_LINE ? true : false;
		ppmSlots = new PpmSlot[models.length];
		
		for(int i=0; i<models.length; i++)
			ppmSlots[i] = new DwdmPpmSlot(models[i], parent, db,
									getPpmBounds(i, three_Rows));
		
	}

	protected void addMrPorts(List ports) {
		OpticalPortGraphic[] portGraphics = null;
		PortModel model;
		List mrList;
		
		// With no MR slot no client ports are added, so ports and portGraphics stay aligned and
		// trunks are still placed.
		if( mrSlot == null )
		{
			// something's wrong, a DWDM Card must have a MR_SLOT!!
			if (db.on()) db.println("Cannot find MR_SLOT");
			return;					
		}
		
		mrList = mrSlot.getDescendantsOfClassType(7);		
		portGraphics = new OpticalPortGraphic[mrList.size()];
		
		for(int i=0; i<mrList.size(); i++) {
			model = (PortModel)mrList.get(i);
			portGraphics[i] = new DwdmPortGraphic(this,
					cardPainter.getPortX(1, i),
					cardPainter.getPortY(1, i),
					model);
		}
		
		ports.addAll(Arrays.asList(portGraphics));
		
		// Models are appended in the same order as their graphics, which keeps the index pairing
		// with portGraphics.
		this.ports.addAll(mrList);
		db.info("Added " + mrList.size() + " multirate port(s)");
	}
	
	/**
	 * Add ports that are trunk ports.  They are placed after the client ports.  
	 */
	protected void addTrunkPorts(List ports)
	{
		OpticalPortGraphic[] portGraphics = null;
		int offset;
		PortModel model;
				
		List trunkList;		
		trunkList = moduleM.getDescendantsOfEqType(eEqType._DWDM_TRUNK_PORT);			
		portGraphics = new OpticalPortGraphic[trunkList.size()];
		
		// Trunks take the positions directly after the client ports: the first trunk goes at
		// position offset, the next at offset+1, and so on.
		offset = getTrunkOffset();
		db.info("Trunk ports offset by " + offset + " client ports");
		
		for(int i=0; i<trunkList.size(); offset++, i++) {
			model = (PortModel)trunkList.get(i);
			portGraphics[i] = new DwdmPortGraphic(this,
					cardPainter.getPortX(1, offset),
					cardPainter.getPortY(1, offset),
					model);
		}

		ports.addAll(Arrays.asList(portGraphics));
		
		this.ports.addAll(trunkList);		
		db.info("Added " + trunkList.size() + " Trunk port(s)");
	}
	
	/**
	 * Get offset for trunk port
	 */
	private int getTrunkOffset() {
		// Counts client positions from PPM slots or from the MR slot's maximum, not from the ports
		// actually present; above 5 they fit two per row, rounded up, so 8 gives 4 and 7 gives
		// 3+1=4, while 4 stays 4.
		int nPorts = 0;
				
		if(moduleM.supportSfpPort())
			nPorts = ppmSlots.length;		
		else if(mrSlot != null)			
			nPorts = mrSlot.getMaxPorts();
	
		if(nPorts > MAX_PPM_PORT_PER_LINE) {
			int odd = nPorts % 2;
			nPorts = nPorts / 2 + odd;
		}
		return nPorts;		
	}
		
	// Tooltips
	//----------

	public String getTooltipText(MouseEvent evt) {
		
		// Port graphics are tried first, then PPM slots, then the card itself; any exception is
		// logged and yields an empty tooltip.
		try {
			// check for ports
			for (int i = 0; i < portGraphics.length; i++) {
				if (portGraphics[i].contains(evt.getPoint()) ) return portGraphics[i].getTooltipText();
			}
			
			// check for ppm slots
			for (int i = 0; i < ppmSlots.length; i++) {
				 if (ppmSlots[i].contains(evt.getPoint())) return ppmSlots[i].getTooltipText(evt);
			}			
			
			return super.getTooltipText(evt);
		}
		catch (Exception e) {
			db.printStackTrace(e);
			return "";
		}
	}

	//	 Status
	//----------

	protected String getStateString() {
		// A card with no equipment state shows an empty state string.
		if (eqState == null) 
			return "";
		return ElementDefaults.eqStateToOCNString(eqState);
	}

	public void update(Observable observed, Object arg) {
		super.update(observed, arg);

		if (arg instanceof AlarmStatus) {
			// Only port graphics get alarm colours here; a port with no alarm status in the store
			// keeps its current state.
			for (int i = 0; i < portGraphics.length; i++) {
				PortModel pm = (PortModel)ports.get(i);
				IAlarmStatus alarmStatus = alarmStore.getEntityAlarmStatus(pm);
				if (alarmStatus != null) {
					if (db.on()) db.println("SlotNo=" + entityM.getSlot() + ", PortNo=" + pm.getPort() + ", portEqType=" + pm.getEqType() + ", AlarmStatus=" + alarmStatus + ", highest=" + alarmStatus.getHighestSeverity());
					portGraphics[i].setAlarmState(alarmStatus.getHighestSeverity());
				}
			}
		}
		else if (observed instanceof EntityModel && entityM != null && entityM.getNodeModel().isInited() && arg instanceof Integer) {
			// This branch is reached only for an Integer change from an EntityModel once the node
			// model is initialised.
			Integer change = (Integer)arg;
			db.info("update(): DwdmCard, From=" + observed + ", arg=" + change);
			// An addition counts only when it comes from the MR slot, but a deletion from any
			// observed entity triggers a rebuild.
			if (change.equals(ModelUpdateType.ADDED) && observed == mrSlot ) {
				// update graphics here
				//  do this on the swing thread later
				SwingUtilities.invokeLater(new ReplacePort());
				if (db.on()) db.println("Port ADDED to MR_SLOT");
			}
			else if (change.equals(ModelUpdateType.DELETED) ) {
				// update graphics here
				//  do this on the swing thread later
				SwingUtilities.invokeLater(new ReplacePort());
				if (db.on()) db.println("Port DELETED");
			}
		}  
	}

	// helper classes
	//-----------------
	private class ReplacePort implements Runnable { 
		/**
		 * Runs on the Swing thread. It clears the old graphics and observers and then builds them
		 * again; any failure is logged and the parent is still repainted.
		 */
		public void run() {
			try {
				localDispose();		// remove old ports
				if( moduleM != null)
				{
					addPorts();			// add new ones to match
					registerForLocalUpdates();
				}
			}
			catch (Exception e) {
				if (db.on()) {
					db.println("Error replacing port: " + e);
					db.printStackTrace(e);
				}
			}
			if( parent != null ) parent.repaint();
		}
	}

	public void dispose() {
		// Releases graphics and observers, then disables port alarms only if the constructor
		// enabled them.
		localDispose();
		
		if( hasProvisionedCard() )
			alarmStore.disablePortAlarmsStatus();

		super.dispose();
	}
	
	protected void localDispose() {
		// release observables
		if (_obsMgr != null)
		{
			_obsMgr.reset();
		}			

		// release ppm slot
		for (int i = 0; i < ppmSlots.length; i++) {
			if (ppmSlots[i] != null) {
				ppmSlots[i].dispose();
			}
		}
		
		// Empty arrays rather than null, so the loops in paintIcon, getTooltipText and update run
		// zero times after disposal.
		ppmSlots = new PpmSlot[0];
		
		// release old port
		for (int i = 0; i < portGraphics.length; i++) {
			if (portGraphics[i] != null) portGraphics[i].dispose();
		}
		portGraphics = new OpticalPortGraphic[0];
		// Cleared together with portGraphics so that addPorts starts from an empty, aligned pair.
		ports.clear();
	}

	// Painting
	//------------
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D)g;

		// draw card background
		super.paintIcon(c, g2, x, y);
		// While the MR slot has room for more ports, an empty slot outline is drawn at position 0
		// before the ports, which paint over it.
		if (mrSlot != null && mrSlot.getDescendantsOfClassType(7).size() < mrSlot.getMaxPorts()) {
			drawPortSlot(g2);
		}	

		for (int i = 0; i < portGraphics.length; i++)
			portGraphics[i].draw(g2);
		
		// The colour is saved and restored so the black used for PPM slots does not carry over to
		// later painting.
		Color origColor= g2.getColor();	
		g2.setColor(Color.black);
		for (int i = 0; i < ppmSlots.length; i++)
			ppmSlots[i].draw(g2);
		g2.setColor(origColor);
		
	}

	/**
	 * Fills a light gray rectangle the size of a small port and outlines it in black, restoring
	 * the caller's colour afterwards.
	 */
	private void drawPortSlot(Graphics2D g2) {
		Rectangle rect;
		rect = new Rectangle(
				cardPainter.getPortX(1, 0),
				cardPainter.getPortY(1, 0), 
				cardPainter.getPortWidth(),
				cardPainter.getSmallPortHeight());	
		Color origColor = g2.getColor();
		g2.setColor(Color.lightGray);
		g2.fill(rect);
		g2.setColor(Color.black);
		g2.draw(rect);	
		g2.setColor(origColor);	
	}
	
	/**
	 * Gets the x coord for the PPM port at slot position.
	 * @param slot
	 * @return int
	 */
	private int getMiniPortX(int slot) {
		// Even slots take the left column and odd slots the right column, which is shifted by the
		// mini spacing plus 12 px.
		return cardPainter.getMultiPortOpticonXOffset() - 6 +
			(slot % 2) * cardPainter.getMiniOpticonXSpacing() + (slot % 2) * 12;
		
	}
	/**
	 * Gets the y coord for the PPM port at slot position.
	 * @param slot
	 * @return int
	 */
	private int getMiniPortY(int slot) {
		// Two slots share a row: slot 4 is in row 2, offset by 2*2*(mini Y spacing - 7) below the
		// first row.
		return cardPainter.getMiniOpticonYOffset() + 10 + (cardPainter.getMiniOpticonYSpacing() - 7) * 2 * (slot / 2);
	}	
	
	/**
	 * Gets the PPM slot bounds.
	 * @param slot
	 * @param three_Rows whether the PPM slots use the compact mini-port layout
	 * @return Rectangle
	 */
	protected Rectangle getPpmBounds(int slot, boolean three_Rows) {
		int width = cardPainter.getMiniPortWidth();
		int height = cardPainter.getMiniPortHeight();
		Rectangle rect;
		
		// Both layouts use the mini port width and height; only the position source differs.
		if(three_Rows)
			rect = new Rectangle(getMiniPortX(slot), getMiniPortY(slot), width, height);
		else
			rect = new Rectangle(
				cardPainter.getPortX(1, slot),
				cardPainter.getPortY(1, slot), 
				width, height);
		
		return rect;
	}	
	
	/**
	 * Get extra infos like WL for the DWDM card.
	 */
	protected String getExtraInfo() {
		
		if ((entityM) instanceof DwdmModuleModel) {
            String nominalFreqStr = ((DwdmModuleModel)entityM).getWavelengthAsString();
            // A non-empty wavelength is shown in nm and a null one shows the first-tunable text;
            // an empty string falls through to "".
            if (nominalFreqStr != null && nominalFreqStr.length() > 0)
                return ("WL: "+nominalFreqStr+" nm");
            else if (nominalFreqStr == null)
                return ("WL: "+"First Tunable Wavelength");				
		}
		return "";
	}
	
	protected String getModeLabel() {
		// Assumes entityM is a DwdmModuleModel; any other model type would throw here.
		DwdmModuleModel dwdmModule = (DwdmModuleModel)entityM;
		Attribute attr;
		
		if(dwdmModule.getCardOperMode() != eCardOperMode.OPER_MODE_UNDEFINED) {
			// Looks up the attribute whose value matches the operating mode, choosing the 25G mode
			// map or the 10DME mode map, and shows its key in parentheses.
			attr = ElementDefaults.getAttributeMap(dwdmModule).getAttributeForVal(dwdmModule.isMxpMr25G() ? "mxpMr25GCardMode" : "mxpMr10DMECardMode", dwdmModule.getCardOperMode().value());
			return " (" + attr.getKey() + ")";
		}
		return "";
	}
	
	/**
	 * PPM card class for DWDM card instances.
	 */
	private static class DwdmPpmCard extends PpmCard {
		
		/**
		 * PPM card whose port graphics are DwdmPortGraphic instances, so PPM ports draw like the
		 * card's own ports.
		 */
		public DwdmPpmCard(EntityModel cardModel, AbstractShelfLayout shelf, SDebug db, Rectangle ppmSlotBounds) {
		
			super(cardModel, shelf, db, ppmSlotBounds);
		}
		
		/**
		 * Creates a DWDM port graphic.
		 */
		protected OpticalPortGraphic createPortGraphic(int xOffset, int yOffset, PortModel _portModel) {
				        
				return new DwdmPortGraphic(this, xOffset, yOffset, _portModel);
		}
		
		/**
		 * Creates a DWDM port graphic with the given size.
		 */
		protected OpticalPortGraphic createPortGraphic(int xOffset, int yOffset, int width, int height, PortModel _portModel) {
				        
				// Same as the overload above, but with an explicit size.
				return new DwdmPortGraphic(this, xOffset, yOffset, width, height, _portModel);
		}		
	}
	
	/**
	 * Implementation of PPM slot
	 */
	private static class DwdmPpmSlot extends PpmSlot {
	
		/**
		 * PPM slot that builds a DwdmPpmCard wherever the PpmSlot base asks for its card.
		 */
		public DwdmPpmSlot(EntityModel entityModel, AbstractShelfLayout shelf, SDebug db, Rectangle slotBounds) {
			
			super(entityModel, shelf, db, slotBounds);
		}


		/**
		 * Creates the DWDM-specific {@link PpmCard} for this slot.
		 */
		protected PpmCard createPpmCard(EntityModel entity, AbstractShelfLayout shelf, SDebug db, Rectangle bounds) {
						
			return new DwdmPpmCard(entity, shelf, db, bounds);
		}		
	}	

}
