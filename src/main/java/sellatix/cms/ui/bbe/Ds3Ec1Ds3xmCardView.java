/*
 * Draws a broadband card in the shelf view as a single column of port graphics, and redraws it
 * when its slot or ports report additions or deletions. The constructor fetches the BBE slot and
 * subscribes to the slot and its child ports. update schedules a ReplacePort on the Swing event
 * thread for ADDED or DELETED events. ReplacePort unsubscribes, disposes the old graphics, rereads
 * the ports, rebuilds the layout and subscribes again.
 */
package sellatix.cms.ui.bbe;

import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Ds3Ec1Ds3xmCardView extends CardView {
	protected static final SDebug db = new SDebug("Ds3Ec1Ds3xmCardView");
	
	/**
	 * Divides the slot count into the column height. With a value of 1 the divisor equals the slot
	 * count, so every port lands in column 0.
	 */
	private static final int MAX_PER_ROW=1;
	
	protected IPortContainer bbeSlot;
	protected ArrayList bbePortObsList;

	private JLabel formatLabel(String text){
		return AbstractShelfLayout.formatLabel(new JLabel(text));
	}
	/**
	 * Equipment types that addBbePorts draws. A port model of any other type leaves its position
	 * filled with an empty slot graphic.
	 */
	private int[] getBbeTypes(){
		return new int[]{
			32,
			31
		};
	}
	/**
	 * Linear match of the entity's equipment type against the list. An empty list matches nothing.
	 */
	private boolean isa(EntityModel sh,int[] types) {
		int shType=sh.getEqType();
		for(int i = 0; i < types.length; i++)
			if(types[i]==shType)return true;
		return false;
	}
	
	public Ds3Ec1Ds3xmCardView(ModuleModel model){
		super(model); 
				
		// If the lookup fails, bbeSlot stays null and registerForLocalUpdates subscribes to
		// nothing.
		try{
			bbeSlot=((BbeModuleModel)model).getBbeSlot();
		}catch(CmsNoSuchEntityException e){
			db.println("Caught CmsNoSuchEntityException while registering"+
					"CtxCardView");
			if(db.on()){
				db.printStackTrace(e);
			}
		}
		bbePortObsList = new ArrayList();
		registerForLocalUpdates();
	}



	private void addBbePorts(int[] eqTypes,GridBagConstraints gbc){
		JPanel panels[]=null;
		try{
			BbeModuleModel model=(BbeModuleModel)this.model;
			IPortContainer bbeSlot=(IPortContainer)model.getBbeSlot();
			// One panel per slot position, sized by the slot's maximum port count. Without a slot,
			// panels stays null and no port graphics are added.
			panels=new JPanel[bbeSlot.getMaxPorts()];
		}catch(CmsNoSuchEntityException e){
			db.println("Caught CmsNoSuchEntityException while" +
					" creatingCtxCardView");
			if(db.on()){
				db.printStackTrace(e);
			}
		}
		if(panels!=null){
			int divisor=panels.length/MAX_PER_ROW;

			for(int i = 0; i < numPorts; i++){ 
				Object o=portModels.get(i);
				if(o instanceof EntityModel){
					EntityModel p=(EntityModel)o;
					if(isa(p,eqTypes)){
						ports[i]=new GenericPortGraphic(this,p,p.getPort());
						// Positions are 1-based, so position 1 fills panels[0].
						panels[p.getPositionInParent()-1]=ports[i];
					}
				}
			}
			for(int i = 0; i < panels.length; i++){
				if(panels[i]==null) panels[i]=getPortSlotGraphic();
				// The column is i/divisor and the row is i%divisor. With 4 slots the divisor is 4,
				// giving (0,0), (0,1), (0,2) and (0,3).
				gbc.gridx=i/divisor;
				gbc.gridy=i%divisor;
				add(panels[i],gbc);
			}
		}
		// Moves gbc to column 0 of the next row for anything added after the ports.
		gbc.gridx=0;
		gbc.gridy++;
	}
	protected void addPorts(boolean reset) { 
		GridBagConstraints gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;	
		gbc.insets=new Insets(2,2,2,2);
		addBbePorts(getBbeTypes(),gbc);
		invalidate();
	}

	private JPanel getPortSlotGraphic(){
		JPanel p=new JPanel();
		p.setBorder(BorderFactory.createLineBorder(Color.gray));
		p.setBackground(Color.lightGray);
		p.setPreferredSize(new Dimension(16, 16));
		return p;
	}
	
	public void update(Observable from, Object notify){
		super.update(from,notify);
		
		// Reacts only once the node is initialised and the notification is an Integer update type.
		// CHANGED is logged without a redraw.
		if((from instanceof EntityModel) && model!=null && 
		   model.getNodeModel().isInited() && notify instanceof Integer){
			Integer evt=(Integer)notify;
			if(db.on()) db.println("update(): From="+from+", arg="+evt);
			if( evt.equals(ModelUpdateType.ADDED)){
				// The rebuild is deferred to the Swing event thread rather than run inside the
				// observer callback.
				SwingUtilities.invokeLater(new ReplacePort());
				if(db.on()) db.println("Port ADDED");
			}else if(evt.equals(ModelUpdateType.DELETED)){
				SwingUtilities.invokeLater(new ReplacePort());
				if(db.on()) db.println("Port DELETED");
			}else if(evt.equals(ModelUpdateType.CHANGED)){   
				if(db.on()) db.println("Port CHANGED");
			}
		}
	}

	protected void registerForLocalUpdates(){
		if(bbeSlot!=null){
			bbeSlot.addObserver(this);
			if(db.on())db.println("Registered BBE slot: "+bbeSlot);
			List childrenV=bbeSlot.getChildren();
			// Fresh list, so deregisterFromLocalUpdates unsubscribes from the ports registered
			// here.
			bbePortObsList = new ArrayList(childrenV.size());
			PortModel tmpPM = null;
			for(int i=0; i<childrenV.size(); i++){
				tmpPM = (PortModel)childrenV.get(i);
				if(tmpPM!=null){
					tmpPM.addObserver(this);
					bbePortObsList.add(tmpPM);
					if(db.on())db.println("Registered BBE port: "+tmpPM);
				}
			}
		}
	}
	
	protected void deregisterFromLocalUpdates(){
		if(bbeSlot!=null){
			bbeSlot.deleteObserver(this);
			if(db.on())db.println("Deregistered parent: " + bbeSlot);
		}
		if(bbePortObsList!=null){
			PortModel tmpPM = null;
			for(Iterator i = bbePortObsList.listIterator(); i.hasNext(); ){
				tmpPM = (PortModel)i.next();
				if(tmpPM!=null){
					tmpPM.deleteObserver(this);
					// Each unsubscribed port is removed from the list as it goes.
					i.remove();
					if(db.on())db.println("Deregistered Child: " + tmpPM);
				}
			}
		}
	}
	
	protected void localDispose(){
		// Unsubscribes first, then disposes and drops every port graphic and removes all child
		// components.
		deregisterFromLocalUpdates();
		// Dispose Ports
		if(ports!=null){
			for(int i = 0; i < ports.length; i++){
				if(ports[i]!=null){
					ports[i].dispose();
					ports[i]=null;
				}
			}
			ports=null;
		}
		removeAll();
	}

	protected class ReplacePort implements Runnable {
		public void run(){
			try{
				localDispose();
				if(model!=null){
					// Rereads the port list and sizes a new graphic array before addPorts fills
					// it, then resubscribes to the slot and its current ports.
					portModels = getPorts();
					numPorts = portModels.size();
					ports = new AbstractPortGraphic[numPorts];
					addPorts(true);
					registerForLocalUpdates();
				}
			}catch(CmsObjectNotExistException e){
				// The card's objects no longer exist; nothing to replace
			}catch(Exception e){
				if(db.on()){
					db.println("Error replacing port: "+e);
					db.printStackTrace(e);
				}
			}
			// Runs even after a caught exception, so the panel shows whatever was rebuilt.
			validate();
			repaint();
		}
	}
}
