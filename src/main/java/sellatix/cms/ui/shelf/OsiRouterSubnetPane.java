/*
 * Lists every router's OSI subnets in a sortable table, one row per subnet, and sets which of the
 * Enable LAN Subnet, Edit and Disable LAN Subnet buttons are usable. populateTableData asks the
 * router model for all routers and the subnet model for each router's subnets, fills the shared
 * tableData list, and records whether any LAN subnet was seen. SubnetRowSource hands that list to
 * SortableRowTableModel under the same lock, and the column renderers turn each sSubnet into
 * display text that also decides sort order. Create, edit and disable each open OsiSubnetDialog,
 * in mode 0, 1 or 2. InnerDsc registers the models with an observable manager on its first
 * refresh, and every refresh then repopulates the table.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.LapdTermModel;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.RouterModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SubnetModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

public class OsiRouterSubnetPane extends AbstractShelfEditTablePane
  implements IOsiConstants
{
  private OsiModel osiModel;
  private RouterModel routerModel;
  private SubnetModel subnetModel;
  private LapdTermModel lapdTermModel;
  /**
   * Set only by populateTableData, so it reflects the subnets of the last successful fill, not the
   * live models.
   */
  private boolean hasLanSubnet;
  public OsiRouterSubnetPane(String label, TabbedView tabbedView) {
    super(label, tabbedView);
    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
  }
  protected void localInit() {
    super.localInit();
    // Appears in the delete error message shown by actionPerformed.
    ENTRY_TYPE = "OSI SNPA";
  }
  /**
   * The create and delete buttons are relabelled to enable or disable the LAN subnet, since those
   * are the only create and delete actions this pane offers.
   */
  protected JPanel getButtonBar() {
    createButton = makeActionButton("Enable LAN Subnet...");
    editButton   = makeActionButton("Edit...");
    deleteButton = makeActionButton("Disable LAN Subnet...");
    CSHelpButtonPane buttonPane = new CSHelpButtonPane(getHelpID());
    buttonPane.addLeft(createButton);
    buttonPane.addLeft(editButton);
    buttonPane.addLeft(deleteButton);
    return buttonPane;
  }
  /**
   * The renderers and ids arrays are parallel: renderers[i] draws the column whose id is ids[i],
   * and the ids run 0 to 8 in this order. The models are fetched here because populateTableData
   * and the renderers read them later.
   */
  protected void initModels() {
    ColumnRenderer[] renderers = { 
      new RouterColumnRenderer(), 
      new SlotPortColumnRenderer(), 
      new SubnetTypeColumnRenderer(), 
      new ProtocolColumnRenderer(), 
      new ESHColumnRenderer(), 
      new ISHColumnRenderer(), 
      new IIHColumnRenderer(), 
      new DispPrioColumnRenderer(), 
      new MetricColumnRenderer()
    };
    int[] ids = {
      ROUTER_ID,
      SLOT_PORT_ID,
      SUBNET_TYPE_ID,
      PROTOCOL_ID,
      ESH_ID,
      ISH_ID,
      IIH_ID,
      DISP_PRIO_ID,
      METRIC_ID
    };
    routerModel = nodeModel.getRouterModel();
    subnetModel = nodeModel.getSubnetModel();
    lapdTermModel = nodeModel.getLapdModel();
    osiModel = nodeModel.getOsiModel();
    SubnetRowSource rowSource = new SubnetRowSource();
    model = new SortableRowTableModel(rowSource, renderers, ids);
  }
  public void actionPerformed(java.awt.event.ActionEvent ae) {
    // Disable ignores the table selection and acts on the first LAN row that findLanSubnet finds.
    // The flag guard skips the search when the last fill saw no LAN subnet, and any exception is
    // logged and reported under ENTRY_TYPE.
    if (ae.getSource() == (deleteButton))	{
      if(hasLanSubnet()) {
        try {
          int selectLanRow	= findLanSubnet();
          deleteSelectedTableEntry(selectLanRow);
        } catch (Exception e) {
          db.printStackTrace(e);
          ErrorMsg.displayError(this, EMC.EID_DELETE_ERROR_PARAM_1, ENTRY_TYPE);
        }
      }
    } else {
      // Every other button, including create and edit, is handled by the superclass.
      super.actionPerformed(ae);
    }
  }


  protected void populateTableData() {
    db.fine("populateTableData");
    // The lock is taken on the current list, which is refilled in place, so readers wait for this
    // block.
    synchronized (tableData) {
      tableData.clear();
      // The flag is cleared before the refill, so a LAN subnet deleted since the last fill no
      // longer counts.
      hasLanSubnet = false;
      try {
        int index = 0;
        sRouter[] routers	= routerModel.getRouterList();
        db.fine("populateTableData(): " + routers.length + " routers");
        for (index =0; index < routers.length; index++) {
          short routerid = routers[index].routerNumber;
          sSubnet[] subnetList	= subnetModel.getSubnetList(routerid);
          db.fine("populateTableData(): router " + routerid + " subnets  " + subnetList.length + " subnets");
          for(int index2 = 0; index2 < subnetList.length; index2++) {
            tableData.add(subnetList[index2]);
            // For example, if router 1 has an SDCC and a LAN subnet, both rows are added and the
            // flag becomes true.
            if (subnetList[index2].type .equals(eLinkType.LINK_TYPE_LAN))
              hasLanSubnet = true;
          }
        }
      } catch (Exception e) {
        // A failure part-way leaves the rows fetched so far in the table, and the flag covers only
        // those rows.
        e.printStackTrace();
        db.println("Error in getting subnets: " + e);
      }
    }
  }

  public void destroy() {
    // The pane detaches itself as the table's mouse listener before the base teardown.
    if (table != null)
      table.removeMouseListener(this);
    super.destroy();
  }

  private boolean hasLanSubnet() {
    return hasLanSubnet;
  }

  /**
   * Walks the model rows in their current display order and returns the first LAN row, or -1 if
   * there is none; for rows SDCC, LAN, GCC it returns 1. Column 0 yields the whole sSubnet object
   * for each row.
   */
  private int findLanSubnet() {
    for (int i = 0; i < model.getRowCount(); i++) {
      sSubnet subnet = (sSubnet) model.getValueAt(i, 0);
      if(subnet.type.equals(eLinkType.LINK_TYPE_LAN))
        return i;
    }
    return -1;
  }

  /**
   * If a LAN subnet exists, create is off and disable follows authorization. Otherwise disable is
   * off, and create is blocked when the routing mode is 0 and router 1 already has a subnet. Edit
   * needs at least one row, the caller's enabled flag and authorization.
   */
  public void setEditDeleteEnabled(boolean enabled) {

    if(hasLanSubnet()) {  // found an existing LAN subnet -- no need for create
      WindowHelper.setEnabled(createButton, false);
      WindowHelper.setEnabled(deleteButton, isUserAuthorized());
    } else {
      try {
        // For example, routing mode 0 with two SDCC subnets on router 1 disables create. If the
        // subnet lookup throws, the create button keeps its previous state.
        if (osiModel.getRoutingMode() == 0 &&
            subnetModel.getSubnetList((short)1).length > 0){
          WindowHelper.setEnabled(createButton, false);
        } else {
          WindowHelper.setEnabled(createButton, isUserAuthorized());
        }

      } catch (Exception e) {
        db.println("Error in getting subnets: " + e);
      }
      WindowHelper.setEnabled(deleteButton, false);
    }
    if(model.getRowCount() > 0)
      WindowHelper.setEnabled (editButton, (enabled && isUserAuthorized()));
    else
      WindowHelper.setEnabled (editButton, false);
  }
  protected void createTableEntry() {
    db.fine("createTableEntry()");
    // Mode 0 opens the dialog to create a subnet; edit passes 1 and delete passes 2 through
    // helpEditDeleteSelectedTableEntry.
    OsiSubnetDialog dlg = OsiSubnetDialog.instance(this, 0);
    dlg.show();
    dlg.dispose();
  }
  /**
   * Shared by edit and delete: the row's sSubnet is preselected in the dialog, and a null row
   * object shows an error box instead.
   */
  private void helpEditDeleteSelectedTableEntry(int row, int action){
    sSubnet subnet = (sSubnet) model.getValueAt(row, 0);
    if(subnet != null){
      OsiSubnetDialog dlg = OsiSubnetDialog.instance(this, action);
      dlg.setSelectedSubnet(subnet);
      dlg.show();
      dlg.dispose();
    }else{
      JOptionPane.showMessageDialog(null, "No subnets selected!", "Error"
          , JOptionPane.ERROR_MESSAGE);
    }
  }
  protected void editSelectedTableEntry(int row) {
    helpEditDeleteSelectedTableEntry(row, 1);

  }
  protected void deleteSelectedTableEntry(int row) {
    helpEditDeleteSelectedTableEntry(row, 2);
  }
  /**
   * Only the non-null router, LAPD and subnet models are registered; osiModel is not among them.
   */
  protected void registerWithModels() {
    if (routerModel != null)
      getObservableManager().addObservable(routerModel);
    if (lapdTermModel != null)
      getObservableManager().addObservable(lapdTermModel);
    if (subnetModel != null)
      getObservableManager().addObservable(subnetModel);
  }
  protected void setDataSourceControl() {
    setDataSourceControl(new InnerDsc());
  }
  /**
   * Data-source control that sets up observation once and then rebuilds the table on each refresh.
   */
  public class InnerDsc extends AbstractRoDataSourceControl {
    /**
     * Ensures the register-and-activate sequence runs only on the first refreshFromModel call of
     * this control.
     */
    boolean initedOM = false;
    private void initObservableManager() {
      // The order matters: the manager is reset, then the models are added, and only then is it
      // activated.
      resetObservableManager();
      registerWithModels();
      setObservableManagerActive();
      initedOM = true;
      if (db.on()) db.println("initObservabledManager() done");
    }
    public void refreshFromModel() throws Exception {
      if (db.on()) db.println("InnerDsc::refreshFromModel()");
      if (! initedOM) {
        initObservableManager();
      } else {
        if (db.on()) db.println("did not call initObservableManager()");
      }
      repopulateTable();
    }
    public IObservableManager getObservableManager() {
      // Created lazily and bound to the outer pane, so every caller shares one manager.
      if (dscObservableManager == null)
        dscObservableManager = new ObservableManager(OsiRouterSubnetPane.this, true);
      return dscObservableManager;
    }
  }
  /**
   * Each access locks tableData, so a read cannot interleave with populateTableData's clear and
   * refill. getAllObjects returns the list itself, so iterating the result happens outside the
   * lock.
   */
  class SubnetRowSource extends AbstractRowDataSource {
    public Object getObjectAtRow(int row) {
      Object result = null;
      synchronized(tableData) {
        result = tableData.get(row);
      }
      return result;
    }
    public int getRowCount() {
      int totalRows = -1;
      synchronized(tableData) {
        totalRows = tableData.size();
      }
      return totalRows;
    }
    public Collection getAllObjects() {
      Collection result = null;
      synchronized(tableData) {
        result = tableData;
      }
      return result;
    }
  }

  
  /**
   * Base for the text columns: width 100, resizable, alignment 2. Subclasses change only the name
   * and sometimes the width, and the column id selects the text.
   */
  abstract class BaseColumnRenderer extends EntityCellRenderer
      implements ColumnRenderer {
    public int getWidth() {
      return 100;
    }
    public boolean isResizable() {
      return true;
    }
    public int getAlignment() {
      return 2;
    }
    /**
     * Maps one subnet and column id to display text. A type the SUBNET_TYPE_ID branch does not
     * match stays "??".
     */
    protected String getStringValue(sSubnet subnet, int col) {
      db.fine("getStringValue(): " + (subnet == null ? "null subnet" : (
        "DCC=" + subnet.dccIndex +
        "ISH=" + subnet.ish + 
        "ESH=" + subnet.esh +
        "IIH=" + subnet.iih + 
        "DISPRIO=" + subnet.disPrio + 
        "METRIC" + subnet.metric)));
      String rv = new String ("??");
      switch (col) {
      case ROUTER_ID:
        rv = (new Short(subnet.routerNumber)).toString();
        break;
      case SLOT_PORT_ID:
        try {
          // LAN subnets have no slot or port; other types look up the entity at the subnet's
          // dccIndex, and a missing entity shows "!ERROR!".
          EntityCellRenderer slotPortRenderer = new EntityCellRenderer("slot ");
          if (subnet.type.equals(eLinkType.LINK_TYPE_LAN)) {
            rv	= "N/A";
          } else {
            rv = slotPortRenderer.getString(
              nodeModel.getEntityTable().getEntityModelByIndex(subnet.dccIndex),"slot ");
          }
        } catch (AbstractCmsNoSuchEntityException nse) {
          db.severe(nse.toString());
          rv = "!ERROR!";
        }
        break;
      case SUBNET_TYPE_ID:
        // The SDCC and LDCC labels come from the node's terminology table rather than fixed
        // strings.
        if (subnet.type == eLinkType.LINK_TYPE_LAN) {
          rv	= "LAN";
        }else if(subnet.type == eLinkType.LINK_TYPE_SDCC) {
          rv = nodeModel.getTDMTerminology().getGeneralTerms(8);
        }else if(subnet.type == eLinkType.LINK_TYPE_LDCC) {
          rv = nodeModel.getTDMTerminology().getGeneralTerms(10);
        }else if(subnet.type == eLinkType.LINK_TYPE_GCC) {
          rv = "GCC";
        }else if(subnet.type == eLinkType.LINK_TYPE_OSC) {
          rv = "OSC";
          
        }
        break;
      case PROTOCOL_ID:
        if (subnet.type == eLinkType.LINK_TYPE_LAN) {
          rv	= "802.3";
        } else {
          // A non-LAN subnet is shown as LAPD when the LAPD model has an entry at its dccIndex,
          // and as PPP otherwise.
          if (lapdTermModel.getLapdByIndex(subnet.dccIndex) != null) {
            rv = "LAPD";
          } else {
            rv = "PPP";
          }
        }
        break;
      case ESH_ID:
        rv = (new Short(subnet.esh)).toString();
        break;
      case ISH_ID:
        rv = (new Short(subnet.ish)).toString();
        break;
      case IIH_ID:
        rv = (new Short(subnet.iih)).toString();
        break;
      case DISP_PRIO_ID:
        // DIS priority is shown only for LAN subnets.
        if (subnet.type == eLinkType.LINK_TYPE_LAN) {
          rv = (new Short(subnet.disPrio)).toString();
        } else {
          rv	= "N/A";
        }
        break;
      case METRIC_ID:
        rv = (new Short(subnet.metric)).toString();
        break;
      default:
        // Reached only for a column id outside the nine declared below.
        db.severe("Unknown column " + col);
        rv = "!ERROR!";
        break;
      }
      return rv;
    }
    public Component getTableCellRendererComponent(
        JTable table, Object value,
          boolean isSelected, boolean hasFocus,
          int row, int col) {
      // The passed value is ignored: the row's sSubnet is read from column 0 and rendered as the
      // text for col.
      sSubnet subnet = (sSubnet) table.getValueAt(row, 0);
      return super.getTableCellRendererComponent(table, getStringValue(subnet, col),
           isSelected, hasFocus, row, col);

    }
    /**
     * Sorting compares the display strings lexically, so metrics 10 and 9 compare "10" against
     * "9", and 10 sorts first.
     */
    public int compareColumn(Object objA, Object objB, int col) {
      sSubnet subnetA = (sSubnet) objA;
      sSubnet subnetB = (sSubnet) objB;
      String valueA = getStringValue(subnetA, col);
      String valueB = getStringValue(subnetB, col);
      return valueA.compareTo(valueB);
    }
  }
  
  class RouterColumnRenderer extends BaseColumnRenderer {
  
    public String getName() {
      return "Router #";
    }
    
  }

  /**
   * Unlike the base columns, this one hands the entity model itself to EntityCellRenderer with the
   * "slot " prefix, so the superclass formats it.
   */
  class SlotPortColumnRenderer extends EntityCellRenderer
      implements ColumnRenderer {
    public SlotPortColumnRenderer() {
      super("slot ");
    }
    public int getWidth() {
      return 100;
    }
    public boolean isResizable() {
      return true;
    }
    public int getAlignment() {
      return 2;
    }

    public Component getTableCellRendererComponent(
        JTable table, Object value,
        boolean isSelected, boolean hasFocus,
        int row, int col) {
          sSubnet subnet = (sSubnet) table.getValueAt(row, 0);
          if (subnet.type.equals(eLinkType.LINK_TYPE_LAN)) {
            value	= "N/A";
          }else {
            try {
              value	= nodeModel.getEntityTable().getEntityModelByIndex(subnet.dccIndex);
            } catch (AbstractCmsNoSuchEntityException nse) {
              db.severe(nse.toString());
              value	= "!ERROR!";
            }
          }
          return super.getTableCellRendererComponent(table, value,
              isSelected, hasFocus, row, col);
        }

        public String getName() {
          return "Slot/Port";
        }

        /**
         * Sorts on the same lookup the cell shows: LAN rows compare as "N/A" and missing entities
         * as "!ERROR!".
         */
        public int compareColumn(Object objA, Object objB, int col) {
          sSubnet subnetA = (sSubnet) objA;
          sSubnet subnetB = (sSubnet) objB;
          String valueA	= null;
          String valueB	= null;
          if (subnetA.type.equals(eLinkType.LINK_TYPE_LAN)) {
            valueA	= "N/A";
          }else {
            try {
              valueA	= getString(nodeModel.getEntityTable().getEntityModelByIndex(subnetA.dccIndex),"slot ");
            } catch (AbstractCmsNoSuchEntityException nse) {
              db.severe(nse.toString());
              valueA	= "!ERROR!";
            }
          }
          if (subnetB.type.equals(eLinkType.LINK_TYPE_LAN)) {
            valueB	= "N/A";
          }else {
            try {
              valueB	= getString(nodeModel.getEntityTable().getEntityModelByIndex(subnetB.dccIndex),"slot ");
            } catch (AbstractCmsNoSuchEntityException nse) {
              db.severe(nse.toString());
              valueB	= "!ERROR!";
            }
          }
          return valueA.compareTo(valueB);
        }
      } // inner class SlotPortColumnRenderer

      class SubnetTypeColumnRenderer extends BaseColumnRenderer {
        public String getName() {
          return "Subnet Type";
        }
      }

      class ProtocolColumnRenderer extends BaseColumnRenderer {
        public String getName() {
          return "Protocol";
        }
      }

      /**
       * The numeric timer, priority and cost columns use a narrower width of 50.
       */
      class ESHColumnRenderer extends BaseColumnRenderer {
        public int getWidth() {
          return 50;
        }
        public String getName() {
          return "ESH (sec)";
        }
      }

      class ISHColumnRenderer extends BaseColumnRenderer {
        public int getWidth() {
          return 50;
        }
        public String getName() {
          return "ISH (sec)";
        }
      }

      class IIHColumnRenderer extends BaseColumnRenderer {
        public int getWidth() {
          return 50;
        }
        public String getName() {
          return "IIH (sec)";
        }
      }

      class DispPrioColumnRenderer extends BaseColumnRenderer {
        public int getWidth() {
          return 50;
        }
        public String getName() {
          return "DIS Priority";
        }
      }

      class MetricColumnRenderer extends BaseColumnRenderer {
        public int getWidth() {
          return 50;
        }
        public String getName() {
          return "IS-IS Cost";
        }
      }
      
      
  public CSHelpID getHelpID() { return CSHelpConst.OsiRouterSubnetPane; }   
        
  /**
   * Each id is one more than the previous, giving 0 for ROUTER_ID through 8 for METRIC_ID. The
   * order must match the ids and renderers arrays in initModels and the switch in getStringValue.
   */
  public final static int ROUTER_ID = 0;
  public final static int SLOT_PORT_ID = ROUTER_ID + 1;
  public final static int SUBNET_TYPE_ID = SLOT_PORT_ID + 1;
  public final static int PROTOCOL_ID = SUBNET_TYPE_ID  + 1;
  public final static int ESH_ID = PROTOCOL_ID + 1;
  public final static int ISH_ID = ESH_ID + 1;
  public final static int IIH_ID = ISH_ID + 1;
  public final static int DISP_PRIO_ID = IIH_ID + 1;
  public final static int METRIC_ID = DISP_PRIO_ID + 1;
  /**
   * Logger nested under AbstractShelfProvPane's logger, named after this pane.
   */
  private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "OsiRouterSubnetPane");
}
