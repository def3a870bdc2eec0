/*
 * Draws a card's ports as a grid of port graphics and keeps that grid in step with the module
 * model. The constructor registers the view as an observer of its model. An ADDED or DELETED flag
 * in update queues a ReplacePort task on the Swing event thread, which reloads the port list and
 * rebuilds through localDispose and addPorts only when the count becomes 24 or 36. addPorts puts
 * the first twelve ports in one column and the rest in two columns beside them.
 */
package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * Represents a DS3xm x 12 card
 *
 */
public class Ds3xm12CardView extends CardView
{
	protected static final SDebug db = new SDebug("Ds3xm12CardView");

	/**
	 * These are the only port counts ReplacePort rebuilds for; with 24 the later ports each span
	 * two rows.
	 */
	private static final int STS12 = 24;
	private static final int STS48 = 36;

	//  -------------------------------------------------------------------------
	//	Public Methods  
	//  -------------------------------------------------------------------------

	public Ds3xm12CardView(ModuleModel eModel)
	{
		super(eModel);
		registerForLocalUpdates();
	}



	//  -------------------------------------------------------------------------
	//	Protected Methods
	//  -------------------------------------------------------------------------
	protected Dimension getCardSize()
	{
		return new Dimension(70, 260);
	}

	protected void addPorts(boolean isAdd)
	{

		// The preferred size is set before the protect check, so a 1:N protection card keeps its
		// full size while drawing no ports.
		setPreferredSize(getCardSize());
		// do not display the protection port
		if (((Ds3xmModuleModel) model).isOneForNProtectModule()){
			repaint();
			return;
		}

		GridBagConstraints c = new GridBagConstraints();
		Insets topLeft = new Insets (2, 2, 2, 6); 
		Insets bottomLeft = new Insets (2, 6, 2, 2); 
		Insets uniform = new Insets (2, 2, 2, 2); 
		// With 24 ports each pair after the first twelve spans two rows, level with two of the
		// first twelve; with 36, ports 12-23 and 24-35 take alternate single rows.
		boolean isSTS12 = (numPorts == STS12);

		c.gridx  = 0;
		c.gridy  = 0;
		c.gridwidth  = 1;
		c.gridheight = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = GridBagConstraints.CENTER;

		for (int i = 0; i < numPorts; i++)
		{
			if (portModels.get(i) instanceof EntityModel)
			{
				EntityModel portModel = (EntityModel) portModels.get(i);
				ports[i] = new GenericPortGraphic(this, portModel, portModel.getPort());

				if (i < 12) {
					c.gridheight = 1;	
					// first 12 ports
					// insets: top, left, bottom, right
					c.insets = topLeft;
				} else {
					if (isSTS12) {
						c.gridheight = 2;	
					} else {
						c.gridheight = 1;	
					}
					if ((i % 2) == 0) {
						// remaining ports, even index
						c.insets = bottomLeft;
					} else { 
						// remaining ports, odd index
						c.insets = uniform;
					}
				}
				// getGridX supplies the row and getGridY the column: port 13 lands at row 0,
				// column 2, and port 26 at row 3, column 1.
				c.gridy  = getGridX(i);
				c.gridx  = getGridY(i);
				add(ports[i], c);
			}
		}

		repaint();
	}

	private int getGridY(int port) 
	{
		int gridY = 0;
		if (port > 11)
			gridY = 1 + (port % 2);
		return gridY;
	}

	// the first 12 ports take one position each
	// the remaining ports are placed in pairs
	private int getGridX(int port) 
	{
		int gridX = 0;
		// Ports 12-23 take the even rows 0 to 10 and ports 24-35 the odd rows 1 to 11, so port 23
		// gets row 10 and port 35 gets row 11.
		if (port < 12) return port;
		else if (port > 23)
			gridX = ((port % 24) - (port %2)) + 1;
		else
			gridX = ((port % 12) - (port %2)); 
		return gridX;
	}

	/***************************************************************
	 * OBSERVER
	 ***************************************************************/
	public void update(Observable o, Object arg)
	{
		super.update(o, arg);
		if (!(o instanceof EntityModel)) return;

		if (model == null) return;
		if (!model.getNodeModel().isInited()) return;
		// Updates before the node is initialised, and non-Integer flags, stop here after the
		// superclass has handled them.
		if (!(arg instanceof Integer)) return;
		Integer iFlag = (Integer) arg;

		if (db.on())
			db.println(
				"update(): Ds3xm12CardView, From=" + o + ", arg=" + iFlag);

		if (iFlag.equals(ModelUpdateType.ADDED)) {
			// invokeLater puts the rebuild on the Swing event thread, since it removes and adds
			// components.
			SwingUtilities.invokeLater(new ReplacePort());
			if (db.on())
				db.println("Port ADDED");
		} else if (iFlag.equals(ModelUpdateType.DELETED)) {
			SwingUtilities.invokeLater(new ReplacePort());
			if (db.on())
				db.println("Port DELETED");
		} else if (iFlag.equals(ModelUpdateType.CHANGED)) {
			if (db.on())
				db.println("Module CHANGED");
		}
	}


	protected void registerForLocalUpdates()
	{
		// Add as an Observer to the model for model updates
		if (model != null) {
			model.addObserver(this);
			if (db.on())
				db.println("Registered model: " + model);
		}
	}

	protected void deregisterFromLocalUpdates()
	{
		if (model != null) {
			model.deleteObserver(this);
			if (db.on())
				db.println("Deregistered parent: " + model);
		}
	}

	
	protected void localDispose()
	{
		// This removes the observer, so a view kept alive must call registerForLocalUpdates again,
		// as ReplacePort does.
		deregisterFromLocalUpdates();

		if (ports != null) {
			for (int i = 0; i < ports.length; i++)
				if (ports[i] != null) {
					ports[i].dispose();
					ports[i] = null;
				}
			ports = null;
		}

		removeAll();
	}

	protected class ReplacePort implements Runnable
	{

		public void run()
		{
			// Rebuild the port graphics when the number of ports changes
			// to a supported size
			try {
				if (model != null) {

					portModels = getPorts();
					int newNumPorts = portModels.size();

					// An unchanged count, or any count other than 24 or 36, leaves the current
					// graphics in place.
					if ((newNumPorts != numPorts) && ((newNumPorts == STS48) || (newNumPorts == STS12)))
					{
						numPorts = newNumPorts;
						localDispose();
						ports = new AbstractPortGraphic[numPorts];
						addPorts(false);
						registerForLocalUpdates();
					}
				}
			} catch (CmsObjectNotExistException e) {
			} catch (Exception e) {
				if (db.on()) {
					db.println("Error replacing port: " + e);
					SDebug.printStackTrace(e);
				}
			}

			// This runs even when nothing was rebuilt or an exception was caught.
			validate();
			repaint();
		}
	}
}
