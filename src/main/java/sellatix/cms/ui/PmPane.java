package sellatix.cms.ui;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.sTime;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.WindowHelper;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The pane for display of performance data on anything.
 * The performance data table is the centerpiece.
 * To its right is an End & Interval choice pane.
 * At its top are choice comboboxes covering various aspects of page data.
 * At the bottom of the pane are date, clear and button bar.
 * The button bar always shows the usual Close button.
 */
public abstract class PmPane extends AbstractPmPane implements TableModelListener, ActionListener {


	public PmPane(java.lang.String title, TabbedView parent) {
		super(title, parent);
	}

	/**
	 * Needs to do more than the usual.
	 */
	protected void init() {
		super.init();
		nearEnd=true;
		// The model may not exist yet here, so the near-end default is also pushed to it in
		// updateControlBar.
		if(model!=null)  ((PmTableModel)model).setNearEnd(true);
		zeroPB.setText(CLEAR);
		
		secModel = (SecurityModel)nodeModel.getSecurityModel();
		pmClearObserver = new Observer() {
				public void update(Observable o, Object arg) {enableZeroPB();}
			};
		enableZeroPB();
		
		// The module location must be a plain integer, or parseInt throws NumberFormatException
		// and init fails.
		slot = Integer.parseInt(((ModuleModel)getUiModel()).getLocation());
		if (getParentView().getUiModel() instanceof OpticsModuleModel)
			BaroloCard=true;
		if (getParentView().getUiModel() instanceof DwdmModuleModel)
			XpdCard=true;
	}

	/**
	 * Handles the near/far end radio buttons and the choice combo boxes
	 * of the control bar.
	 *
	 * @param ae The event from the control that was operated by the user.
	 */

	public void localActionPerformed(ActionEvent ae) {
		if (db.on())
			db.println("actionPerformed " + ae);
		Object obj = ae.getSource();
		if (obj == farRB) {
			if (nearEnd) {
				nearEnd = false;
				((PmTableModel)model).setNearEnd(false);
			}
		}	else if (obj == nearRB) {
			if (!nearEnd) {
				nearEnd = true;
				((PmTableModel)model).setNearEnd(true);
			}
		} else {
			// A combo box was changed: the cached data is dropped and the control bar is rebuilt
			// from that layer down.
			for (int i = 0; i < getComponentLayerCount(); i++) {

				if( obj == getComponentForLayer(i)) {
					db.info("SetupControlBar for="+obj );
					// The data is dropped before the rebuild so that rows from the old selection
					// are not shown.
					model.tossData(); reDraw();
					setupControlBar(i,((JComboBox)obj).getSelectedIndex());
					// The first layer's choice is kept so that a -100 model event can rebuild the
					// bar with the same selection.
					if(i==0) selectedIndex=((JComboBox)obj).getSelectedIndex();
					updateTimeLabel();
					break;
				}
			}
		}
	}
	/**
	* Return the captive portModel or null
	* @return portModel
	*/
	private PortModel getPortModel(InterfaceModel interfaceModel) {
		PortModel portModel = null;
		try {
			// Leaves null when the interface has no port; callers must check for that.
			portModel = (PortModel)interfaceModel.getPortModel();
		}
		catch (AbstractCmsNoSuchEntityException e) {
		}
		return portModel;
	}

    private String cachedAllPortsClearStatsPrompt=null;
    
    /** Figure out the prompt for the "all ports on card" button.
     *  Without interfaces the given prompt (or a default) is used; with interfaces
     *  it is used only for a combo module. The result is cached.
     *  @param intModels The list of interfaces on this model, may be null.
     *  @param justReturnThis The prompt to use.
     */
	protected String helpGetAllPortsClearStatsTitle(InterfaceModel[] intModels,String justReturnThis) {
	    // The first non-null result is cached for the pane's life, so later calls ignore their
	    // arguments. With interfaces on a module that is not a combo module, the cache stays null
	    // and the check runs again each call.
	    if (cachedAllPortsClearStatsPrompt==null) {
	        if ( intModels != null && intModels.length>0) {
	            try {
                    if ((intModels[0].getModuleModel().isComboModule()))
        				cachedAllPortsClearStatsPrompt = justReturnThis;
	            } catch (Exception e ) {
	                db.severe(e.toString());
	            }
	        } else {
	            cachedAllPortsClearStatsPrompt=((justReturnThis==null)?"All statistics on card":justReturnThis);
	        }
        }
        return cachedAllPortsClearStatsPrompt;
        
	}
	
	
	protected String getAllPortsClearStatsTitle() {
	    return helpGetAllPortsClearStatsTitle(null,"All statistics on card");
	}

	protected void clearStats() {
		try {
			int ports[] = null;
			ClearStatsDialog myDlg;
			InterfaceModel intModel = (InterfaceModel)getSelectedItem(0);
			PortModel portModel = getPortModel(intModel);
			if (portModel != null)
				ports = portModel.getPortNum();
			if (ports != null) {
				// The last argument is passed to the dialog; it is 5 for these cards and otherwise
				// 4 or 3 depending on is600().
				if (BaroloCard)
					myDlg = new ClearStatsDialog(uiToolkit.getApplicationFrame(), ports, 5);
				else
					myDlg = new ClearStatsDialog(uiToolkit.getApplicationFrame(), ports, (pci.is600() ? 4 : 3));
				
			    myDlg.setAllPortRadioButtonTitle(getAllPortsClearStatsTitle());
				myDlg.setVisible(true);
				int choice = myDlg.getChoice();
				// The dialog choice codes are 1 current, 2 port, 3 card and 4 selected rows. Any
				// other value does nothing.
				if (0 != choice) {  // 0 is cancel
					if (1 == choice) {
						maybeClearCurrentStats();
					} else if (2 == choice) {
						maybeClearPortStats(intModel);
					} else if (3 == choice) {
						maybeClearCardStats();
					} else if (4 == choice) {
						maybeClearParamStats();
					}
				}
				// Reached only when no exception is thrown, since the dialog is not disposed in a
				// finally block.
				myDlg.dispose();
			} else {
			    db.println(
				    "ERROR: port number is null in PmPane.clearStats!\n"+
				    "       Clearing the PM stats will not work.");
			}
		} catch (Exception e) {
			db.println("Caught exception in clearStats.");
			if (db.on())
				db.printStackTrace(e);
			ErrorMsg.displayError(this, EMC.EID_FAIL_CLEAR_STATS);
		}
	}
	
	protected PmCellRenderer getPmCellRenderer() {
		if (getParentView().getUiModel() instanceof OpticsModuleModel) 
		  return new OpticsElementPmCellRenderer();
		else
		  return new ElementPmCellRenderer();
	}
	
	/**
	 * Ask user if they want to clear the selected stats registers and proceed
	 * only if they do.
	 */
	private void maybeClearParamStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		int[] selRows = table2.getSelectedRows();
		// Clearing by parameter needs at least one selected row in the table.
		if (selRows.length == 0) {
		       ErrorMsg.displayError(this, EMC.EID_SELECT_AT_LEAST_ONE_ROW);
		} else {
            if (SellatixDialog.yesNoDialog(this, 
	                      "Proceeding will clear these statistics on the card\n"
                        + "and cannot be undone.  Do you really want to initialize\n"
                        + "all selected registers to zero?",
                      "Zero Data" )) {
        		((PmTableModel)model).clearStatsForParam(selRows);
				// After clearing, the cached data is dropped and the table and time label are
				// refreshed so that the zeroed values show.
				model.tossData();
				reDraw();
				updateTimeLabel();
			}
		}
	}
	
	  	
	/**
	 * Ask user if they want to clear all current statistics for a port
	 * and proceed only if they do.
	 * @param model The interface whose port is cleared.
	 */
	private void maybeClearPortStats(InterfaceModel model)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation {
		String name = ((PmTableModel)this.model).getPortName(model);
		if (SellatixDialog.yesNoDialog(this, 
                      "Proceeding will clear these statistics on the card\n"
                    + "and cannot be undone.  Do you really want to initialize\n"
                    + "all current near-end and far-end registers on port " + name +
                      " to zero?",
                  "Zero Data" )) {
    		((PmTableModel)this.model).clearStatsForPort(model);
			this.model.tossData();
			reDraw();
			updateTimeLabel();
		}
	}


	/**
	 * Ask user if they want to clear all current statistics on the card
	 * and proceed only if they do.
	 */
	private void maybeClearCardStats()
	throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation {
		String subString = "card";

		// These cards are called a panel in the prompt.
		if (BaroloCard)
			subString = "panel";

		if (SellatixDialog.yesNoDialog(this, 
                      "Proceeding will clear these statistics on the card\n"
                    + "and cannot be undone.  Do you really want to initialize\n"
                    + "all current registers on all ports on the " + subString +
                      " to zero?",
                  "Zero Data")) {
    		((PmTableModel)this.model).clearStatsForCard();
			this.model.tossData();
			reDraw();
			updateTimeLabel();
		}
	}

	/**
	 * Convenience method to add JComboBox for a layer of data.
	 * @param name The name of the combo box.
	 * @return The combo box for that.
	 */
	private JComboBox addCB(String name) {
		if (db.on())
			db.println("addCB " + name);
		UComboBox ucb = new UComboBox();
		ucb.setName(name);
		ucb.addActionListener(this);
		return ucb;
	}

	/**
	 * Build the panel with the interval radio buttons and, when not RMON,
	 * the near/far end radio buttons.
	 * @return The panel.
	 */
	protected JPanel getEndIntervalBars() {
		JPanel mypanel = createHorizontalPanel(null);
		JPanel panel;
		Dimension size;
		ButtonGroup bg = new ButtonGroup();
		if (((PmTableModel)model).isRMON()) {
			panel = createHorizontalPanel(null);
			size = new Dimension(140, 77);

			JPanel subpanel = createVerticalPanel(null);

			bg.add(oneMinuteRB = new JRadioButton("1 min"));
			oneMinuteRB.addActionListener(this);
			subpanel.add(oneMinuteRB);

			bg.add(minuteRB = new JRadioButton("15 min", true));
			minuteRB.addActionListener(this);
			subpanel.add(minuteRB);
			panel.add(subpanel);

			subpanel = createVerticalPanel(null);

			bg.add(hourRB = new JRadioButton("1 hour"));
			hourRB.addActionListener(this);
			subpanel.add(hourRB);

			bg.add(dayRB = new JRadioButton("1 day"));
			dayRB.addActionListener(this);
			subpanel.add(dayRB);
			panel.add(subpanel);
		} else {
			panel = createVerticalPanel(null);
			size = new Dimension(90, 77);

			bg.add(minuteRB = new JRadioButton("15 min", true));
			minuteRB.addActionListener(this);
			panel.add(minuteRB);

			bg.add(dayRB = new JRadioButton("1 day"));
			dayRB.addActionListener(this);
			panel.add(dayRB);
		}

		panel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
		panel.setPreferredSize(size);
		JPanel endBar = getEndBar();
		if (!((PmTableModel)model).isRMON() && endBar != null) {
			endBar.setBorder(BorderFactory.createTitledBorder(" Directions "));
			endBar.setPreferredSize(new Dimension(90, 77));
			mypanel.add(Box.createHorizontalStrut(4));
			mypanel.add(endBar);
		}
		mypanel.add(panel);
		return mypanel;
	}

	/**
	 * Get a Panel with buttons for selecting near or far end of certain data.
	 * @return The button sub-panel.
	 */
	protected JPanel getEndBar() {
		JPanel panel = createVerticalPanel(null);

		ButtonGroup bg = new ButtonGroup();

		bg.add( nearRB = new JRadioButton("Near End", true));
		bg.add( farRB  = new JRadioButton("Far End"));
		nearRB.addActionListener(this);
		farRB.addActionListener(this);
		panel.add(nearRB);
		panel.add(farRB);
		return panel;
	}

	/**
	 * Get the table model for the table.  We have to worry about ordering
	 * here [that the nodeModel exists], so we use a two-step, first of which
	 * is here.
	 * @return the model
	 */
	protected AbstractPmTableModel getDataModel() {

		// The node model and platform must be set before createDataModel runs, because subclasses
		// use them to build the model.
		nodeModel = ((ModuleModel)getUiModel()).getNodeModelDelegate();
		pci = nodeModel.getPlatform();
		dayPmColumns = nodeModel.getPlatform().dayPmTableColumns();
		return createDataModel();
	}

	/**
	 * Create the table model for the table; the second step of
	 * getDataModel.
	 * @return the model
	 */
	protected abstract PmTableModel createDataModel();

	/**
	 * Initialize controlBar UI items and installed data renderer.
	 * Call SwingUtilities.invokeLater to get updateControlBar to run.
	 * @param layer The first layer that changed.
	 * @param choice Initial choice in this if it is new.
	 */
	protected void setupControlBar(int layer,int choice) {
		// The work is posted to the event queue so that the rebuild runs after the current event,
		// such as a combo action, has finished.
		final int changedLayer=layer;
		SwingUtilities.invokeLater(
			new Runnable() {
				public void run() {updateControlBar(changedLayer,choice);}
			} );
	}

	/**
	 * Initialize controlBar UI items and installed data renderer.
	 * @param layer The first layer that changed.
	 * @param choice Initial choice in this if it is new.
	 */
	private void updateControlBar(int layer, int choice) {
		// Update settings in table data.
		((PmTableModel)model).setChoice(layer ,choice);

		// Enable possibility of choice of near or far end where they exist.
		boolean enable = ((PmTableModel)model).hasFarEnd();
		nearRB.setEnabled(enable);
		farRB.setEnabled(enable);
		// Where there is no far-end data the view falls back to near end.
		if (!enable)
			nearEnd = true;
		((PmTableModel)model).setNearEnd(nearEnd);
		((PmTableModel)model).setIntervalType(interval);

		// Locate end of permanent items on controlBar
		int index = indexOfFirstCB + layer * 3; // location of 1st optional element
		int ccount = layer;

		// Remove current UI elements as necessary first
		while (ccount < getComponentLayerCount()) {
			choiceCB.remove(ccount);
			for (int i = 0; i < 3; i++) {
				controlBar.remove(index);
			}
		}

		// (Re)construct the needed stuff based on current model.
		ArrayList list = ((PmTableModel)model).getItemList(nodeModel,ccount,slot);

		for (int i = 0; i < list.size(); i++) {
			PmTableModel.Item item = (PmTableModel.Item)list.get(i);
			JComboBox cb = addCB("choiceCB");
			
			if(item.layer ==0) {  // this is a port comboBox
				cb.setRenderer(new PortCellRenderer());
			}   
			// A combo with only one entry is disabled.
			
             // Compute values for creating or reusing this comboBox.
            int elibileCount=item.contents.size();
          
           String title=item.label;
            
            cb.setModel(new DefaultComboBoxModel()); // reset
             for (int k = 0; k < item.contents.size(); k++) {
				cb.addItem(item.contents.get(k));
			 }

			// A combo box with one choice or fewer is shown disabled.
			cb.setEnabled(elibileCount>1);
			// The given choice applies to the first rebuilt layer only; later layers start at
			// index 0.
			if (choice < item.contents.size())
				cb.setSelectedIndex(choice);
			
			index = indexOfFirstCB + (i + ccount) * 3; 	// position of this layer's block
			controlBar.add(Box.createHorizontalStrut(4), index++);
			JLabel lb = new JLabel(title, SwingConstants.RIGHT);
			controlBar.add(lb, index++);
			controlBar.add(cb, index++);
           choiceCB.add(cb);
			choice = 0;
		}
		enableZeroPB();
		controlBar.revalidate(); // in case count of choiceCB fields has changed.
	}

	/**
	 * Rebuild the control bar when the table model fires an event
	 * of type -100.
	 */
	public void tableChanged(TableModelEvent e) {
		switch (e.getType()) {
			// -100 is a model-defined event type for a change in structure, handled by rebuilding
			// the whole bar.
			case -100:
				if (db.on) db.println("Updating the table as things have changed");
				setupControlBar(0,selectedIndex);
				break;
			default:
				break;
		};
	}

	/**
	 * Show the appropriate text about selections and time of retrieval.
	 */
	protected void updateTimeLabel() {
		// String as prefix with units, near/far-end
		sTime td;
		try {
			td = nodeModel.getTime();
		} catch (AbstractCmsIOException e) {
			// If the node time cannot be read, 1 January 1970 at 01:01:01 is shown instead.
			td = new sTime((short)0,(short)0,(short)0,(short)1,(short)1,(short)1970,false);
		}
		String text = ((interval == 0 ) ? "15-minute, " : "1-day, ") + (nearEnd ? "near-end registers for " : "far-end registers for ");
		if (choiceCB != null) {
			// selectedItems is only scratch space: it is filled for the label and cleared at once.
			for (int i = 0; i < getComponentLayerCount(); ++i)
				selectedItems.add(getSelectedItem(i));

			text += ((PmTableModel)model).getLabel(selectedItems);
			selectedItems.clear();
		}
		GregorianCalendar gc = new GregorianCalendar(
						td.year,(td.month - 1),td.day,
						td.hour,td.minute,td.second );
		text += "at " + DateFormat.getDateTimeInstance(
  						DateFormat.LONG,DateFormat.LONG).
							format(gc.getTime());
		if (((PmTableModel)model).isFromPeerCard()) {
			text += " from active protect card";
		}
		dateLB.setText(text);
	}

	/**
	 * Do the usual.  Also register the PM clear observer and
	 * set up the control bar.
	 * @exception Exception Any type of thrown exception is possible.
	 */
	public void enteringPage() throws Exception {
		super.enteringPage();
		// The observer is added here and removed in leavingPage so that each visit adds exactly
		// one observer.
		secModel.addObserver(pmClearObserver);
		setupControlBar(0,0);
		selectedIndex=0;
		updateTimeLabel();
	}

	/**
	 * Remove the PM clear observer.
	 * Do the usual.
	 * @exception Exception Any type of thrown exception is possible.
	 */
	public void leavingPage() throws Exception {
		secModel.deleteObserver(pmClearObserver);
		super.leavingPage();
	}
/**
 * Return the security level for ability to clear PM data.
 */
private SecurityLevel getPmClearingLevel() {
    return secModel.getOperationPrivilege(Operation.CLEAR_PM);
}
protected JComboBox getComponentForLayer(int layer) { 
	if( layer >=0 && layer <getComponentLayerCount()) {
		return (JComboBox)choiceCB.get(layer);
	}
	else
		return null;
}
protected int getComponentLayerCount() {
	return choiceCB.size();
}
protected Object getSelectedItem(int layer) {
	// Throws NullPointerException when the layer is out of range, because getComponentForLayer
	// then returns null.
	return getComponentForLayer(layer).getSelectedItem();
}
protected int getSelectedIndex(int layer) {
	return getComponentForLayer(layer).getSelectedIndex();
}
/**
 * Get the DS1 port name for the slot and port passed in.
 */
private String getDs1PortName(int slot, int port) {
	String name = "";

	Integer keys[]=nodeModel.getEntityTable().getElementIndices();

	// No break, so if several entities match, the last one's alias is used. A failure on one
	// entity is logged and skipped.
	for (int k=0;k<keys.length;k++) {
		try {
			EntityModel entity;
			entity=(EntityModel)(nodeModel.getEntityTable().getEntityModelByIndex(keys[k]));
			if( entity.getSlot()== slot && entity.getPort() == port)
				name=((PortModel)entity).getInterfaceModel().getAlias();
		} catch (Exception e) {
			db.finest( "Exception in getDs1PortName "+e);
		}
	}
	
	// A found alias is returned quoted with a leading space, so the caller can append it straight
	// to a label.
	if (name != null && !name.equals(""))
		name = " \"" + name + "\"";
	return name;
}


/**
 * Return the index of the last column of PmTableModel columns to save.
 * @return The number of day PM table columns of the platform.
 */
protected int getSaveColumnsIndex() {
	return dayPmColumns;
}

/**
 * Disable the zero {clear}PB if there are no choice combo boxes.
 * If there are some, enable it if appropriate for the security level.
 */
private void enableZeroPB() {
	if(getComponentLayerCount()>0) {
		super.enableComponent(zeroPB,secModel,getPmClearingLevel());
	} else {
		WindowHelper.setEnabled(zeroPB,false);
	}
}

class PortCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(
        JList list,
        Object value,   // value to display
        int index,      // cell index
        boolean iss,    // is the cell selected
        boolean chf)    // the cell has the focus
    {
        // Port combo entries are interfaces, shown by their port name from the table model.
        return super.getListCellRendererComponent(list,((PmTableModel) model).getPortName((InterfaceModel) value), index, iss, chf);
    }
}

private boolean BaroloCard = false;
private boolean XpdCard = false;
private SecurityModel secModel;
private Observer pmClearObserver;
protected IPlatform pci;
private int dayPmColumns;
protected final static SDebug db = new SDebug("PmPane");
protected boolean nearEnd;
public final static String CLEAR = "Clear...";
protected NodeModelDelegate nodeModel;
private int slot;
private int selectedIndex = 0; // selected index of the first layer's combo box
/**
 * Radio button to let user choose near end as data source.
 */
protected JRadioButton nearRB;
/**
 * Radio button to let user choose far end as data source.
 * Note that this is not always available on all performance
 * data pages.
 */
protected JRadioButton farRB;

/**
 * Holds the choice combo boxes in layer order; index i is layer i.
 */
private ArrayList choiceCB = new ArrayList(10);
private ArrayList selectedItems = new ArrayList(10);

}
