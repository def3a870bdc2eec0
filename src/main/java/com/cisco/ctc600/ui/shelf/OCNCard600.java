/*
 * Draws an optical card whose port graphics are grouped onto at most four connector graphics, each
 * showing the worst alarm severity among its ports. The constructor runs setupConnectors, which
 * splits the ports evenly across the connectors, and getConnectorPortGraphics records each
 * port-to-connector pairing in portConnMap. processPortAlarms reads that map, so it only gives
 * connector states once setup has filled it. update runs the alarm pass again on AlarmStatus
 * events, paintIcon draws the connectors over the card, and dispose releases them.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.StoreObservable;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.shelf.AbstractOCNCard;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.OpticalPortGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import javax.swing.JPopupMenu;

/**
 * Represents an Optical CardGraphic, typically used to display an OCN card.
 *
 */
public class OCNCard600 extends AbstractOCNCard {
	
	/**
	 * Upper limit on connectors; a card with fewer ports gets one connector per port.
	 */
	private final static int MAX_CONNECTORS = 4;
	private OCNConnectorGraphic[] connectorGraphics = null;
	private int numConnectors = 0;
	private int numPorts = 0;
	/**
	 * Integer quotient of ports by connectors; the remainder is held in remainingPorts and goes to
	 * the last connector.
	 */
	private int numPortsPerConnector = 0;
	private int remainingPorts = 0;
	/**
	 * Maps a port index (Integer) to the index of its connector (Integer), filled by
	 * getConnectorPortGraphics.
	 */
	private Map portConnMap = null;
	
	/**
	 * Constructs the CardGraphic from the underlying model.
	 * @param model the card's entity model.
	 * @param shelfLayout the shelf layout that this card is on.
	 * @param db SDebug object.
	 */
	public OCNCard600(EntityModel model,
			AbstractShelfLayout shelfLayout,
			SDebug db) {
		super(model, shelfLayout, db);
		setupConnectors();
	}
	
	private void setupConnectors() {
		try {
			portConnMap = new HashMap();
			OpticalPortGraphic[] ocnPortGraphicArr = null;
			numPorts = portGraphics.length;
			numConnectors = MAX_CONNECTORS;
			if(numPorts < numConnectors) numConnectors = numPorts;
			numPortsPerConnector = numPorts / numConnectors;
			remainingPorts = numPorts - (numPortsPerConnector * numConnectors);
			connectorGraphics = new OCNConnectorGraphic[numConnectors];
			for(int connIndex=0; connIndex<numConnectors; ++connIndex) {
				ocnPortGraphicArr = getConnectorPortGraphics(connIndex);
				if(ocnPortGraphicArr != null) {
					// Each connector is placed from the painter's opticon offsets; for example,
					// connector 2 sits at x = xOffset - 4 + 2 * xSpacing and y = yOffset + 22 + 2
					// * (ySpacing - 11).
					connectorGraphics[connIndex] =
							new OCNConnectorGraphic(this,
									cardPainter.getOpticonXOffset()-4+cardPainter.getOpticonXSpacing()*connIndex,
									cardPainter.getOpticonYOffset()+22+(cardPainter.getOpticonYSpacing()-11)*connIndex,
											connIndex,ocnPortGraphicArr);
				} else {
					if (db.on()) {
						db.println("ocnPortGraphicArr[" + connIndex + "] is null");
					}
				}
			}
			
			// Alarms are processed only after every connector has added its ports to portConnMap.
			processPortAlarms();
		} catch (Exception ex) {
			// Any exception during setup is only logged, so the card is still built and keeps
			// whichever connectors were created before the failure.
			db.println("Error creating connector graphics");
		}
	}
	
	public OpticalPortGraphic[] getConnectorPortGraphics(int connectorIndex) {
		OpticalPortGraphic[] connOpticonGraphics = null;
		int numConnOpticons = 0;
		// the last connector also takes the ports left over by the division
		if(connectorIndex == numConnectors-1) {
			numConnOpticons = numPortsPerConnector + remainingPorts;
		} else {
			numConnOpticons = numPortsPerConnector;
		}
		// Example: 10 ports on 4 connectors gives 2 ports per connector with 2 left over, so
		// connectors 0 to 2 take ports 0-1, 2-3 and 4-5, and connector 3 takes ports 6 to 9.
		connOpticonGraphics = new OpticalPortGraphic[numConnOpticons];
		int index=0;
		for(int portIndex=0; portIndex<numConnOpticons; ++portIndex) {
			index = (connectorIndex * numPortsPerConnector) + portIndex;
			portConnMap.put(new Integer(index), new Integer(connectorIndex));
			connOpticonGraphics[portIndex] = portGraphics[index];
		}
		return connOpticonGraphics;
	}
	
	/**
	 * Refreshes the card display.
	 */
	public void update(Observable o, Object arg) {
		
		if (o instanceof StoreObservable && arg instanceof Object[]) {
			Object[] modelStoreEvent = (Object[]) arg;
			// A deleted-model store event returns before the parent update, so a removed card does
			// not refresh.
			if (modelStoreEvent[0] == ModelUpdateType.DELETED) { return; }
		}

		super.update(o, arg);
		
		if(arg instanceof AlarmStatus) {
			processPortAlarms();
		}
		
		if (o instanceof StoreObservable && arg instanceof ArrayList) {
			// A store event that carries an ArrayList triggers a full card refresh after the
			// parent update.
			super.refreshCard();	
		}
		
		if (db.on()) db.println("OCNCard:update: END");
	}
	
	private void processPortAlarms() {
		IAlarmStatus aStatus = null;
		List portModels = entityM.getChildren();
		PortModel portModel = null;
		int connIndex = 0;
		// Severities start at zero on each call, and setAlarmState is only called for connectors
		// that have an alarmed port; the others keep their previous state.
		int[] connSeverity = new int[numConnectors];
		for(int i=0; i<portModels.size(); ++i) {
			portModel = (PortModel)portModels.get(i);
			aStatus = alarmStore.getEntityAlarmStatus(portModel);
			if(aStatus != null) {
				if(portConnMap != null) {
					// The position of a child in the entity's children list is used as the port
					// index key in portConnMap.
					connIndex = ((Integer)portConnMap.get(new Integer(i))).intValue();
					if(connIndex >= 0) {
						// A connector takes the worst severity across its alarmed ports.
						connSeverity[connIndex] = Math.max(connSeverity[connIndex], aStatus.getHighestSeverity());
						connectorGraphics[connIndex].setAlarmState(connSeverity[connIndex]);
					}
				}
			}
		}
	}
	
	/**
	 * Redefined to incorporate drawing its alarm status.
	 *
	 * @param c Component
	 * @param g Graphics
	 * @param x x-coordinate
	 * @param y y-coordinate
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		super.paintIcon(c,g,x,y);
		
		Graphics2D g2 = (Graphics2D) g;
		Font origFont = g2.getFont();
		Color origColor = g2.getColor();
        g2.setFont(origFont);
        g2.setColor(origColor);
        
        // The connectors are drawn after the card body so they appear on top; a slot left null
        // during setup is skipped.
        for(int i=0; i<numConnectors; ++i) {
        	if(connectorGraphics[i] != null) {
        		connectorGraphics[i].draw(g2);
        	}
        }
	}
	
	/**
	 * Override parent class.
	 *
	 * @param popup JPopupMenu.
	 */
	protected void addCustomMenuItems(JPopupMenu popup) {
		
		super.addCustomMenuItems(popup);

		IEntityModel entModel = getModel();
		if (entModel != null && entModel instanceof ModuleModel) {
			ModuleModel modModel = (ModuleModel) entModel;
			IEntityModel parent = modModel.getParent();
			if (parent instanceof SlotModel) {
				SlotModel slotModel = (SlotModel) parent;
				// The Change Card item is added only when the slot lists at least one valid change
				// type, and it stays disabled unless a card change is allowed and the user has
				// provisioning rights.
				if (slotModel.getListOfValidChangeType(eEqType
						.from_int(modModel.getEqType())).size() > 0) {
					popup.addSeparator();
					boolean userAllowed = AbstractPane.isUserAuthorized(
							modModel, SecurityLevel.PROVISIONING);
					popup.add(makeMenuAction("Change Card...",
							isCardChangeAllowed() && userAllowed));
				}
			}
		}
	}
	
	/**
	 * Return the service color from the service state value, which will
	 * be used by the OpticonGraphic to draw itself.
	 * @param state the service state of the optical card.
	 * @return a color that reflects the service state.
	 */
	protected Color getServiceColor(int state) {
		// States 0, 1 and 2 share a darker variant of ElementDefaults.OOS_DSBLD_COLOR; every other
		// state is drawn green.
		switch (state) {
		case 0:
		case 1:
		case 2:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		default:
			return Color.green;
		}
	}
	
	public void dispose() {
		// Each connector is disposed and cleared, and the port map is emptied, before the parent
		// releases the card.
		if(connectorGraphics != null) {
			for(int i=0; i<connectorGraphics.length; ++i) {
				if(connectorGraphics[i] != null) {
					connectorGraphics[i].dispose();
					connectorGraphics[i] = null;
				}
			}
			connectorGraphics = null;
		}
		
		if(portConnMap != null) {
			portConnMap.clear();
		}
		
		super.dispose();
	}
}
