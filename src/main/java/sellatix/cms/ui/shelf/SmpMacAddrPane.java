/*
 * Shows the MAC addresses learned by one Layer 2 domain of a chassis and lets the user retrieve
 * them, clear selected ones or clear them all. The table, buttons and domain list are built on the
 * first call to enteringPage rather than in the constructor. Domains are found by walking the
 * backplane slots, and this pane observes each slot and Ethernet module it visits, so later model
 * changes rebuild the domain list. lastUsedDomain ties Retrieve to the clear buttons, which stay
 * enabled only while the selected domain is the one last retrieved.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EtherBridgeModel;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ether.EtherMacAddrTableModel;
import sellatix.cms.ui.ether.MacAddrClrDialog;
import sellatix.cms.ui.ether.MacAddrDataSource;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Allows user to choose from a list of Layer 2 domains.
 *
 */
public class SmpMacAddrPane
  extends AbstractPane
  implements ActionListener, ItemListener {
  private static final String BROADCAST_DOMAIN = "Layer 2 Domain:";
  private static final String RETRIEVE         = "Retrieve";
  private static final String CLEAR            = "Clear...";
  private static final String CLEAR_ALL        = "Clear All...";
  private static final String DATEFORMAT      = "MM/dd/yy HH:mm:ss";
  private SimpleDateFormat dateFormat         = new SimpleDateFormat(DATEFORMAT);

  /**
   * Null until init runs; enteringPage uses that null as its sign that the UI has not been built
   * yet.
   */
  private MacAddrDataSource dataSource;

  private JButton retrieveButton;
  private JButton clearButton;
  private JButton clearAllButton;

  /**
   * Stays null while getLayer2Domains builds the first list, so refreshLayer2Domain ignores model
   * updates that arrive before the combo box exists.
   */
  private JComboBox domainCB = null;
  private JLabel retrievalTime;
  private EtherBridgeModel etherBridgeModel;
  private IChassisModel chassis;
  /**
   * Set only by Retrieve; selection and refresh match it by name, not by identity.
   */
  private Layer2Domain lastUsedDomain = null;
  /**
   * Models this pane observes, each held once; unRegisterAll empties it when the pane is
   * destroyed.
   */
  private Vector observableList = new Vector();

  private static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpMacAddrPane");

  public SmpMacAddrPane(String paneName, TabbedView tabbedView, IChassisModel chassis) {
    super(paneName, tabbedView);

    this.chassis = chassis;
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  /**
   * Runs once, from enteringPage; the table has to exist before the scroll pane wraps it.
   */
  private void init() {
    if(db.on()) db.println("init: start");

    etherBridgeModel = (EtherBridgeModel)chassis.getEtherBridgeModel();

    dataSource = new MacAddrDataSource();
    table = new UTable(new EtherMacAddrTableModel(dataSource, chassis));
    ((EtherMacAddrTableModel)table.getModel()).initTable(table);

    setDefaultPrivilegeLevel(SecurityLevel.RETRIEVE);

    setLayout(new BorderLayout());

    // Create layout
    JPanel clientPanel = createVerticalPanel(null);

    // add the table
    UScrollPane scrollPane = new UScrollPane(table);
    scrollPane.setAlignmentX(LEFT_ALIGNMENT);

    clientPanel.add(scrollPane);

    add(clientPanel, BorderLayout.CENTER);
    add(makeButtonPanel(), BorderLayout.SOUTH);

    if(db.on()) db.println("init: finish");
  }

  private JPanel makeButtonPanel() {
    retrieveButton = makeActionButton(RETRIEVE);
    clearButton = makeActionButton(CLEAR);
    clearAllButton = makeActionButton(CLEAR_ALL);

    // Both clear buttons start disabled and are enabled only after a Retrieve, or when the
    // selection returns to the retrieved domain.
    clearButton.setEnabled(false);
    clearAllButton.setEnabled(false);

    enableComponent(clearButton, chassis.getNodeModel(), SecurityLevel.MAINTENANCE);
    enableComponent(clearAllButton, chassis.getNodeModel(), SecurityLevel.MAINTENANCE);

    // Building the list also registers this pane as an observer of every slot and Ethernet module
    // it visits.
    domainCB = new JComboBox(getLayer2Domains());
    domainCB.addItemListener(this);

    CSHelpButtonPane buttonPanel = new CSHelpButtonPane(CSHelpConst.SmpMacAddrPane);
    buttonPanel.addLeft(new JLabel(BROADCAST_DOMAIN));
    buttonPanel.addLeft(domainCB);
    buttonPanel.addLeft(retrieveButton);
    buttonPanel.addLeft(clearButton);
    buttonPanel.addLeft(clearAllButton);

    JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    retrievalTime = new JLabel("Retrieved (never)");
    timePanel.add(retrievalTime);

    JPanel panel = new JPanel(new BorderLayout());
    panel.add(buttonPanel, BorderLayout.CENTER);
    panel.add(timePanel, BorderLayout.SOUTH);

    return panel;
  }

  /**
   * Rebuilds the Layer 2 Domain combo-box to reflect any changes in the
   * eligibility for its inclusion in the list. Conceivably several objects
   * which are currently in the list may become removed and vice versa.
   *
   * Attempts to maintain the current selection.
   */
  private void refreshLayer2Domain() {
    if (domainCB == null) return;
    // repopulate the combo tree:
    if (domainCB.getItemCount() > 0)
      domainCB.removeAllItems();
    Vector v = getLayer2Domains();
    for (int i = 0; i < v.size(); i++) {
      domainCB.addItem(v.get(i));
      String s = ((Layer2Domain)v.get(i)).getName();
      if ((lastUsedDomain != null) &&
          (lastUsedDomain.getName().equals(s)))
        // select this item
        domainCB.setSelectedIndex(i);
    }
  }

  /**
   * Enable Clear and Clear All buttons ONLY if slot selected and its
   * matches the currently displayed MAC table.
   */
  public void itemStateChanged(ItemEvent e) {
    // DESELECTED events are ignored. Names are compared because each refresh creates new
    // Layer2Domain objects.
    if (e.getStateChange() == e.SELECTED) {
      Layer2Domain l2 = (Layer2Domain)e.getItem();
      if ((lastUsedDomain != null) &&
          (lastUsedDomain.getName().equals(l2.getName()))) {
          clearButton.setEnabled(true);
          clearAllButton.setEnabled(true);
      } else {
          clearButton.setEnabled(false);
          clearAllButton.setEnabled(false);
      }
    }
  }

  public void actionPerformed(ActionEvent e) {
    if(db.on()) db.println("actionPerformed " + e);

    Object source = e.getSource();

    // Select a layer 2 broadcast domain to perform an operation on.
    if(domainCB.getSelectedIndex() == -1) {
      ErrorMsg.displayError(this, EMC.EID_L2_DOMAIN_NOT_SELECTED);
      return;
    }

    if(source == retrieveButton) {
      Layer2Domain l2 = (Layer2Domain)domainCB.getSelectedItem();
      ((EtherMacAddrTableModel)table.getModel()).setModel(l2.getModel());

      // Recorded before getMacAddressList, which puts this domain's name in the retrieval label.
      lastUsedDomain = l2;

      getMacAddressList();
      // re-enable Clear and Clear All after Retrieve
      clearButton.setEnabled(true);
      clearAllButton.setEnabled(true);

    } else if(source == clearButton) {
      clearSelectedAddresses();
    } else if(source == clearAllButton) {
      clearAllLearnedAddresses();
    }
  }

  private void clearSelectedAddresses() {
    // The dialog is given the table itself and works from it.
    new MacAddrClrDialog(uiToolkit.getApplicationFrame(), table);
  }

  private void clearAllLearnedAddresses() {
    // Nothing is cleared unless the user answers yes.
    if(!SellatixDialog.yesNoDialog(this, "Really clear all learned MAC addresses?", "Clear All")) {
      return;
    }
    ((EtherMacAddrTableModel)table.getModel()).clearLearnedAddress();
  }

  private void getMacAddressList() {
    try {
      setCursor(Cursor.WAIT_CURSOR);
      ((EtherMacAddrTableModel)table.getModel()).getLearnedAddressList();
      // Reached only when the list was retrieved without an exception; otherwise the label keeps
      // its previous text.
      retrievalTime.setText("Retrieved from " + lastUsedDomain.getName() + " at " +
		  DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date()) );
    } catch(AbstractCmsIOException ex) {
      ErrorMsg.displayError(this, EMC.EID_RTRV_MAC_ADDR);
    } catch(Exception ex) {
      // Unexpected exceptions only go to the debug log. The finally block still restores the
      // cursor.
      db.println("Caught Unknown Exception " + ex);
      db.printStackTrace(ex);
    } finally {
      setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  private JButton makeActionButton(String text) {
    JButton button = new JButton(text);
    button.addActionListener(this);
    return button;
  }

  /**
   * Returns an empty list when there is no chassis. Only the first backplane is walked. A
   * single-card-switch module is named by its 1-based slot and type name, so a module at list
   * index 2 becomes "3 (name)". All two-card-switch modules share one "Ethergroup" entry, which
   * uses the first such module found.
   */
  private Vector getLayer2Domains() {
    Vector v = new Vector();

    boolean addEthergroup = false;

    EntityModel shelf = (EntityModel)chassis;
    if(shelf == null)
      return v;

    List backplanes = shelf.getChildrenOfType(eClass.BACKPLANE);
    EntityModel backplane = (EntityModel)backplanes.get(0);

    List slots = backplane.getChildren();

    // Check Ether module slots for Layer 2 domains.  If two in a two card
    // switch, both must be registered so that they can be accessed from the
    // two card switch like they are accessible when we are represented
    // by the tree.
    for(int i = 0; i < slots.size(); ++i) {
      EntityModel slot = (EntityModel)slots.get(i);
      // Every slot is observed, even an empty one, so a module inserted later still triggers
      // update.
      register(slot);

      List children = slot.getChildren();
      if (children.size() > 0) {
        Object obj = children.get(0); //0-based list vs. 1-based node
        if (obj instanceof ModuleModel) {
          int type = ((ModuleModel)obj).getEqType();
          eEqState state = ((ModuleModel)obj).getState();

          // Ethernet module equipment types
          if ((type == 14) || (type == 15)) {
            EtherModuleModel etMoMo = (EtherModuleModel)obj;
            register(etMoMo);

            // Only modules whose state value is 5 give a domain, but the module was already
            // observed, so a later state change still refreshes the list.
            if (state.value() == 5) {
              try {
		if(etMoMo.getEtherCardMode() != eCardMode.LINEAR_NO_SWITCH) {
		  if (etMoMo.getEtherCardMode() == eCardMode.SINGLE_CARD_SWITCH) {
                    String typeName =
                      EntityModel.eqType2Name(etMoMo.getNodeModel().getTDMTerminology(), type);
		  if(db.on) db.println("discovered " + (i+1) + " (" + typeName + ")");
                  v.add(new Layer2Domain((i + 1) + " (" + typeName + ")", etMoMo));
                  } else {
		// two card switches are acting as Ethergroups
                    if(!addEthergroup) {
		      addEthergroup = true;
		      if(db.on) db.println("discovered Ethergroup");
		      v.add(new Layer2Domain("Ethergroup", etMoMo));
                    } // if
                  } // else
                } // if(etMoMo...)
              } catch (xNoSuchEquipment noequip) {
		      // continue
              }
	    } // if(state...)
          } // if(type...)
        } // if(obj instanceof...)
      } // if(children.size()...)
    } // for(...)

    return v;
  }

  /**
   * Only Integer arguments act. Any Integer rebuilds the domain list, and DELETED first stops
   * observing the model. The rebuild registers current models again, and register ignores
   * duplicates.
   */
  public void update(java.util.Observable o, Object arg) {
    if(arg instanceof Integer) {
      Integer value = (Integer)arg;
      if(value.equals(ModelUpdateType.CHANGED)) {
        if(db.on()) db.println("change message");
      } else if(value.equals(ModelUpdateType.DELETED)) {
        if(db.on()) db.println("delete message");
        unRegister(o);
      } else if(value.equals(ModelUpdateType.ADDED)) {
        if(db.on()) db.println("structure changed message");
      }
      refreshLayer2Domain();
    }
  }

  /**
   * The cursor is restored in finally, even if init throws.
   */
  public void enteringPage() throws Exception {
    try {
      if(uiToolkit != null) {
        uiToolkit.setCursor(Cursor.WAIT_CURSOR);
      }
      if(dataSource == null) {
        init();
      }
      TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    } finally {
      if(uiToolkit != null) {
        uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
      }
    }
  }

  public void leavingPage() throws Exception {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
  }

  public void refresh() {
  }

  /**
   * Column preferences are saved before this pane stops observing its models.
   */
  public void destroy() {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    unRegisterAll();
    super.destroy();
  }

    /**
     * Start listening to one model, if not listening already.
     * @param object any model which implements Observable
     * @see #destroy
     */
    private void register(java.util.Observable object) {

	// Observers are matched by identity, so registering the same model twice adds this pane only
	// once.
	boolean found = false;
	for(int i=0; i < observableList.size(); i++) {
	    java.util.Observable anObservable =
		(java.util.Observable)observableList.get(i);
	    if (((anObservable != null) && (anObservable == object))) {
                found = true;
		break;
            }
	}
	if(!found) {
	    object.addObserver(this);
	    observableList.add(object);
	}
    }

    /**
     * Stop listening to one model.
     *
     * @param object any model which implements Observable
     */
    private void unRegister(java.util.Observable object) {

	for(int i=0; i < observableList.size(); i++) {
	    java.util.Observable anObservable =
		(java.util.Observable)observableList.get(i);
	    if (((anObservable != null) && (anObservable == object))) {
		anObservable.deleteObserver(this);
		// Stops at the first match; the list never holds duplicates.
		observableList.remove(anObservable);
                break;
            }
	}
    }

    /**
     * Stop listening to all registered models.
     */
    private void unRegisterAll() {
	// unregister the ShelfModel and all of its Modules.
	for(int i=0; i < observableList.size(); i++) {
	    java.util.Observable container =
		(java.util.Observable)observableList.get(i);
            if ((container != null)) {
		container.deleteObserver(this);
            }
	}
	// Cleared after the loop so that the loop index stays valid while observers are removed.
	observableList.clear();
    }

  /**
   * Structure to associate layer 2 domains with their "names". Names are
   * represented in the order in which EtherModuleModels occur in their
   * containing slots, except for the Ethergroup which is treated
   * specially.
   */
  class Layer2Domain {
    private String name;
    private EtherModuleModel model;

    public Layer2Domain(String name, EtherModuleModel model) {
      this.name = name;
      this.model = model;
    }

    public EtherModuleModel getModel() {
      return model;
    }

    public String getName() {
      return name;
    }

    /**
     * The combo box shows each item's toString, so the name is the text the user sees.
     */
    public String toString() {
      return name;
    }
  }
}
