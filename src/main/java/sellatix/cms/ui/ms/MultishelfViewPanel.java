/*
 * Lays out a node's racks side by side, each rack a RackViewPanel whose bays show chassis models.
 * The panel observes the node's ChassisModels. buildPane reconciles racks and bays against the
 * current shelf info list. update adds single shelves, or schedules a full rebuild on the event
 * dispatch thread. Two maps keyed by rack number stay in step: rackMap holds the rack panels, and
 * bundleMap holds the components each rack added to this panel, so removeRack can take them out
 * again. A popup menu offers going to the parent view and adding a rack, and Add Rack is enabled
 * only while fewer than 8 racks are mapped.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.idl.Equipment.sShelfInfoSubset;
import sellatix.cms.model.ChassisModelUpdate;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MultishelfViewController;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * This is the Multishelf View panel.
 */
public class MultishelfViewPanel
	extends JPanel
	implements ActionListener, Observer {
	private JPopupMenu popup;
	private MultishelfViewController msvc;
	private NodeModelDelegate nmd;
	private ChassisModels cms;
	private IUiToolkit uiToolkit;
	/**
	 * Maps Integer rack number to RackViewPanel; bundleMap maps the same keys to the RackBundle of
	 * components laid out for that rack. Both are reached through the synchronized helpers below.
	 */
	private HashMap rackMap = new HashMap(8);
	private HashMap bundleMap = new HashMap(8);
	private ActionOrganizer actOrg;
	
	protected static final Border SELECTED_BORDER =
		BorderFactory.createLineBorder(Color.black, 3);
	
	protected static final Border UNSELECTED_BORDER =
		BorderFactory.createLineBorder(Color.black, 1);
	
	/**
	 * The shelf layout currently drawn with the thick border, or null when nothing is selected.
	 */
	private AbstractShelfLayout selectedShelf = null;
	
	/*
	 * Menu commands.
	 */
    private static final String CMD_UP = "Go To Parent View";
    /**
     * actionPerformed compares commands against these constants with ==, so it matches only when
     * the event carries these same String instances.
     */
    private static final String CMD_ADD_RACK = "Add Rack";

	// Face rack smack dab in the middle.
	private static final int BORDER_SPACE = 22;
    
	/**
	 * Constructor for MultishelfViewPanel
	 */
	public MultishelfViewPanel(
		MultishelfViewController msvc, NodeModelDelegate nmd,
		IUiToolkit uiToolkit) {
		// db is a static field declared at the end of the class, so it is already initialized when
		// the constructor runs.
		if (db.on()) {
			db.println("<init>");
		}
		this.msvc = msvc;
		this.nmd = nmd;
		this.cms = nmd.getChassisModelsInstance();
		this.uiToolkit = uiToolkit;
		
		// Registration happens before the first buildPane, so later shelf changes arrive through
		// update.
		cms.addObserver(this);

		setBorder(BorderFactory.createEmptyBorder(
			BORDER_SPACE, BORDER_SPACE, BORDER_SPACE, BORDER_SPACE));
		
		// X_AXIS places the racks left to right inside the 22-pixel empty border.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		// Popup menu.
		popup = new JPopupMenu();
		actOrg = new ActionOrganizer(this);
		actOrg.addMenuItem(popup, null, CMD_UP, KeyEvent.VK_U);
		actOrg.addMenuItem(popup, null, CMD_ADD_RACK, KeyEvent.VK_A);
		
		// The listener shows the menu on both press and release, because the popup trigger fires
		// on different events depending on the platform.
		addMouseListener(new PopupListener());
		
		// Build this pane.
		buildPane();
	} 
	
	public NodeModelDelegate getNodeModel() {
		return nmd;
	}
	
	public AbstractViewController getViewController() {
		return msvc;
	}
	
	public IUiToolkit getUiToolkit() {
		return uiToolkit;
	}
	
	/**
	 * Called from the constructor and from the CHANGED handler on the event dispatch thread. It is
	 * synchronized on the panel, the same monitor the map helpers use.
	 */
	private synchronized void buildPane() {
		// Build up shelf map and add ShelfViews.
		sShelfInfoSubset[] siss = cms.getShelfInfoList();
		ArrayList newRackList = new ArrayList();
		
		for (int k=0; k < siss.length; k++) {
			int shelfId = cms.getShelfIdByChassisIndex(siss[k].chassisIndex);
			IChassisModel cm = cms.getChassisByShelfId(shelfId);
			
			// Put this shelf where it belongs.
			
			short rackNum = siss[k].position.rackNumber;
			short bayPos = siss[k].position.positionInRack;
			
			BayViewPanel bvp;
			RackViewPanel rvp;
			
			// For an existing rack, the bay is repopulated only when it holds a different chassis
			// object, compared by identity.
			if (rackMapContainsKey(rackNum)) {
				// Rack exists.
				rvp = getRack(rackNum);
				bvp = rvp.getBay(bayPos);
				
				// Is bay still populated with the same shelf?
				if (bvp.getChassis() != cm) {
					// No?  Populate bay.
					bvp.update((Observable) cm, ModelUpdateType.ADDED);
				}
				
			} else {
				// Rack doesn't exist yet.
				rvp = new RackViewPanel(this, nmd.isSdh(), rackNum);
				
				bvp = rvp.getBay(bayPos);
				bvp.update((Observable) cm, ModelUpdateType.ADDED);
				
				addToRackMap(rackNum, rvp);
				
				// Schedule this rack for adding.
				newRackList.add(rvp);
			}
		}
		
		// See if any of our current bays aren't in the list of shelves
		// we just got. 
		Iterator iter = rackMap.keySet().iterator();
		while (iter.hasNext()) {
			Integer rackNum = (Integer) iter.next();
			RackViewPanel rvp = (RackViewPanel) rackMap.get(rackNum);
			
			for (int k=0; k < rvp.MAX_BAYS; k++) {
				BayViewPanel bvp = rvp.getBay(k+1);
				
				if (!bvp.isEmpty()) {
					// See if there is a shelf here.
					boolean shelfHere = false;
					for (int kk=0; kk < siss.length; kk++) {
						if (siss[kk].position.rackNumber == rvp.getRackNum() &&
							siss[kk].position.positionInRack == k+1) {
							shelfHere = true;
							break;
						}
					}
					
					// Then we need to remove the shelf from this bay.
					if (!shelfHere) {
						bvp.bayRemoved();
					}
				}
			}
		}
		
		// Add all RVPs hanging off newRackList.
		Iterator iter2 = newRackList.iterator();
		while (iter2.hasNext()) {
			RackViewPanel rvp = (RackViewPanel) iter2.next();
			
			JPanel wrapper = new JPanel();
			wrapper.add(rvp);
			
			RackBundle rb = new RackBundle();
			
			add(wrapper);
			rb.add(wrapper);
			
			if (iter2.hasNext()) {
				Component space = Box.createHorizontalGlue();
				add(space);
				rb.add(space);
				
				space = Box.createHorizontalStrut(Math.round(11.0F));
				add(space);
				rb.add(space);
				
				space = Box.createHorizontalGlue();
				add(space);
				rb.add(space);
			}
			
			addToBundleMap(rvp.getRackNum(), rb);
		}
		
		// Enable/disable the Add Rack menu item appropriately.
		actOrg.getMenuItem(CMD_ADD_RACK).setEnabled(getRackMapSize() < 8);
	}
	
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		
		if (cmd == CMD_UP) {
			msvc.tryJumpView(msvc.getParentVC().getViewName());
		} else if (cmd == CMD_ADD_RACK) {
			// Rack number 0 asks addRack to pick the lowest free number.
			addRack((short)0);
		}
	}
	
	/**
	 * Each helper boxes the rack number into an Integer key, so lookups match on value.
	 */
	private synchronized void addToBundleMap(int rackNum, RackBundle rb) {
		bundleMap.put(new Integer(rackNum), rb);
	}
	
	private synchronized RackBundle getFromBundleMap(int rackNum) {
		return (RackBundle) bundleMap.get(new Integer(rackNum));
	}
	
	private synchronized void removeFromBundleMap(int rackNum) {
		bundleMap.remove(new Integer(rackNum));
	}
	
	private synchronized void clearBundleMap() {
		bundleMap.clear();
	}
	
	private synchronized void addToRackMap(int rackNum, RackViewPanel rvp) {
		rackMap.put(new Integer(rackNum), rvp);
	}
	
	private synchronized boolean rackMapContainsKey(int rackNum) {
		return rackMap.containsKey(new Integer(rackNum));
	}
	
	public synchronized RackViewPanel getRack(int rackNum) {
		return (RackViewPanel) rackMap.get(new Integer(rackNum));
	}
	
	private synchronized void removeFromRackMap(int rackNum) {
		rackMap.remove(new Integer(rackNum));
	}
	
	private synchronized int getRackMapSize() {
		return rackMap.size();
	}

	/**
	 * A rackNum below 1 is replaced by the lowest free number. When all 8 are taken this gives -1,
	 * so the runnable adds nothing but still refreshes the menu state. Unlike buildPane, the
	 * spacers are added before the wrapper, and the rack enters rackMap only when the runnable
	 * runs on the event dispatch thread.
	 */
	private void addRack(short rackNum) {
		if (rackNum < 1) rackNum = nextAvailRackNum();
		
		final short finalRackNum = rackNum;
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final int UNIFORM_SPACE = Math.round(11.0F);

				
				if (finalRackNum > 0) {
					JPanel wrapper = new JPanel();
					
					RackViewPanel rvp = new RackViewPanel(
						MultishelfViewPanel.this,
						nmd.isSdh(), finalRackNum);
					addToRackMap(finalRackNum, rvp);
					wrapper.add(rvp);
					
					final RackBundle rb = new RackBundle();
					
					Component space = Box.createHorizontalGlue();
					add(space);
					rb.add(space);
					
					space = Box.createHorizontalStrut(UNIFORM_SPACE);
					add(space);
					rb.add(space);
					
					space = Box.createHorizontalGlue();
					add(space);
					rb.add(space);

					rb.add(wrapper);
					
					addToBundleMap(rvp.getRackNum(), rb);
					
					add(wrapper);
				}
				
				// Enable/disable the Add Rack menu item appropriately.
				actOrg.getMenuItem(CMD_ADD_RACK).
					setEnabled(getRackMapSize() < 8);
				
				revalidate();
			}
		});
	}
	
	/**
	 * Runs on the event dispatch thread. It drops the rack from rackMap, removes every component
	 * in its bundle from this panel, then drops the bundle. The rack must have been laid out
	 * through one of the paths that record a bundle, since the bundle is iterated without a null
	 * check.
	 */
	void removeRack(RackViewPanel rvp) {
		final RackViewPanel finalRvp = rvp; 
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				short rackNum = finalRvp.getRackNum();
				
				removeFromRackMap(rackNum);
				
				RackBundle rb = getFromBundleMap(rackNum);
				Iterator iter = rb.iterator();
				while (iter.hasNext()) {
					Component comp = (Component) iter.next();
					remove(comp);
				}
				
				removeFromBundleMap(rackNum);
				
				// Enable/disable the Add Rack menu item appropriately.
				actOrg.getMenuItem(CMD_ADD_RACK).
					setEnabled(getRackMapSize() < 8);
				
				revalidate();
			}
		});
	}
	
	/**
	 * Returns the lowest rack number from 1 to 8 that is not in rackMap. With racks 1, 2 and 4
	 * present it returns 3; with all 8 present it returns -1.
	 */
	private short nextAvailRackNum() {
		short rackNum = -1;
		
		for (short k=0; k < 8; k++) {
			// Rack names are 1-based, not index-based.
			if (!rackMapContainsKey(k+1)) {
				rackNum = (short)(k + 1);
				break;
			}
		}
		
		return rackNum;
	}
	
	class PopupListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}
	
		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}
	
		private void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(),
				e.getX(), e.getY());
			}
		}
	}

	/**
	 * Returns the selectedShelf.
	 * @return IChassisModel
	 */
	public IChassisModel getSelectedShelf() {
		// Returns null when no shelf is selected; otherwise returns the chassis behind the
		// selected layout.
		if (selectedShelf != null) {
			return selectedShelf.getChassis();
		} else {
			return null;
		}
	}
	
	/**
	 * Sets the selectedShelf.
	 * @param selectedShelf The selectedShelf to set
	 */
	public void setSelectedShelf(AbstractShelfLayout selectedShelf) {
		db.fine("setSelectedShelf(" + selectedShelf + ")");
		// The old selection is unbordered only when it differs from the new one, so reselecting
		// the same shelf keeps its thick border. Passing null clears the selection without setting
		// an active object.
		if (this.selectedShelf != null && this.selectedShelf != selectedShelf) {
			this.selectedShelf.setBorder(UNSELECTED_BORDER);
		}
		
		this.selectedShelf = selectedShelf;
		
		if (this.selectedShelf != null) {
			this.selectedShelf.setBorder(SELECTED_BORDER);
			AbstractViewController.setActiveObject(this.selectedShelf);
		}
	}
	
	/**
	 * Only notifications from ChassisModels are handled. A ChassisModelUpdate argument is treated
	 * as type 2 and carries the chassis and its rack position. Any other argument must be an
	 * Integer: 0 is ignored, 1 rebuilds everything, and other values are logged.
	 */
	public void update(Observable o, Object arg) {
		db.fine("update(" + o + ", " + arg + ")");
		
		int type = -1;
		IChassisModel cm = null;
		short rackNum = -1;
		short rackPos = -1;
		
		if (o instanceof ChassisModels) {
			if (arg instanceof ChassisModelUpdate) {
				ChassisModelUpdate cmu = (ChassisModelUpdate) arg;
				// A chassis update is handled as a shelf being added.
				type = 2;
				cm = cmu.getChassisModel();
				rackNum = cmu.getRackNum();
				rackPos = cmu.getRackPos();
			} else {
				type = ((Integer) arg).intValue();
			}
			
			switch(type) {
				case 0:
					break;
				case 2:
					if (cm != null) {
						db.fine("ADDED " + cm);
						
						RackViewPanel rvp = null;
						boolean newRvp = false;
						
						// A new rack is put in rackMap at once, so a second add for the same
						// rack reuses it while its layout still waits on the event dispatch thread.
						if (rackMapContainsKey(rackNum)) {
							rvp = getRack(rackNum);
						} else {
							rvp = new RackViewPanel(this, nmd.isSdh(), rackNum);
							addToRackMap(rackNum, rvp);
							newRvp = true;
						}
						
						// Only the layout of a new rack is deferred to the event dispatch thread.
						// The bay below is populated at once on the calling thread, possibly
						// before the rack is visible.
						if (newRvp) {
							final RackViewPanel newRack = rvp;
							
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									final int UNIFORM_SPACE = Math.round(11.0F);

									JPanel wrapper = new JPanel();
									
									// This puts the same panel under the same key again, so the
									// map entry is unchanged.
									addToRackMap(newRack.getRackNum(), newRack);
									wrapper.add(newRack);
									
									RackBundle rb = new RackBundle();
									
									Component space = Box.createHorizontalGlue();
									add(space);
									rb.add(space);
									
									space = Box.createHorizontalStrut(UNIFORM_SPACE);
									add(space);
									rb.add(space);
									
									space = Box.createHorizontalGlue();
									add(space);
									rb.add(space);
									
									rb.add(wrapper);

									addToBundleMap(newRack.getRackNum(), rb);
									
									add(wrapper);
									
									revalidate();
								}
							});
						}
						
						// rackPos is the 1-based bay position within the rack, as in buildPane.
						BayViewPanel bvp = rvp.getBay(rackPos);
						bvp.update((Observable) cm, ModelUpdateType.ADDED);
					}
					break;
				case 1:
					db.fine("Received CHANGED, rebuilding everything ...");
					// The rebuild runs later on the event dispatch thread. buildPane reuses racks
					// already in rackMap and only clears or fills their bays.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							buildPane(); 
							revalidate();
							repaint(getVisibleRect());
						}
					});
					break;
				default:
					db.severe("Unknown update type " + type);
					break;		
			}
		}
	}

	protected static final SDebug db = new SDebug("MultishelfViewPanel");
	
	/**
	 * Ordered list of the components added to the panel for one rack, so that they can be removed
	 * together.
	 */
	private class RackBundle {
		private List components = new ArrayList();
		
		public RackBundle() {}
		
		public Iterator iterator() {
			return this.components.iterator();
		}
		
		public void add(Component comp) {
			this.components.add(comp);
		}
	}
}
