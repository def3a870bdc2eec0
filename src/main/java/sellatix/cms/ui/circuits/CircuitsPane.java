/*
 * Shows the network's circuits in a table fed by a CircuitDataSource, limited to the whole
 * network, a node, a shelf or a card depending on the UI model, and lets the user create, edit,
 * delete, search, filter and roll circuits. The first call to enteringPage builds the button bar,
 * data source, table model and table. Each later entry re-enables the source, and leavingPage
 * disables it again; destroy unhooks the listeners. Button presses reach actionPerformed, which
 * opens the matching dialog. Deletion runs from CircuitDeletionDialog to deleteSelectedCircuits
 * and on to NetCircuitManager, whose results come back through asyncUpdate and are posted to the
 * event bus. Alarm-driven preselection stores circuit ids through setPreselectedCircuitIds, and
 * while preselectionsActive is true every table or data-source change reapplies that selection
 * through a deferred Swing task; a mouse click on the table ends it.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.INodeShelfModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingManager;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.circuits.CircuitDataSource;
import sellatix.cms.model.circuits.CircuitFilter;
import sellatix.cms.ncp.CircuitMergeError;
import sellatix.cms.ncp.DeletionError;
import sellatix.cms.ncp.DeletionWarning;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.NetCircuit;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.NetCircuitNode;
import sellatix.cms.ncp.OchncCircuit;
import sellatix.cms.ncp.PortGrouping;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.IPreselectCircuits;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.event.AlarmPane;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.EventMaskUtil;
import sellatix.util.IAsyncObserver;
import sellatix.util.NEMC;
import sellatix.util.PluralisationUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.RowDataSourceListener;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

/**
 *  <p>
 *  This class is the view of the circuits tab.
 *  </p>
 *
 *  <p>
 *  This class is responsible for loading and editing the circuits of the entity.
 *  Changes are propagated to the model of this view.
 *  </p>
 *
 */
public class CircuitsPane extends AbstractPane
                          implements ActionListener, IAsyncObserver,
                                     IPreselectCircuits,
                                     TableModelListener,
                                     RowDataSourceListener,
                                     ListSelectionListener, MouseListener {
   /**
    * Button labels; makeActionButton uses them as the text of the buttons that actionPerformed
    * tells apart by object identity.
    */
   public static final String CREATE = "Create...";
   public static final String DELETE = "Delete...";
   public static final String EDIT   = "Edit...";
   public static final String SEARCH = "Search...";
   public static final String FILTER = "Filter...";
   /**
    * The scope combo box holds these exact strings as items, and getCurrentCircuitScope maps the
    * selected item back to a model by string equality, so items must be added from these
    * constants.
    */
   protected static final String SCOPE_LABEL = "Scope:";
   protected static final String SCOPE_NET   = "Network";
   protected static final String SCOPE_NODE  = "Node";
   protected static final String SCOPE_SHELF = "Shelf";
   protected static final String SCOPE_CARD  = "Card";
   /**
    * All three network labels mean no scope restriction; setDefaultCircuitScope chooses one of
    * them from the network view filter preference.
    */
   private static final String SCOPE_NET_ALL = "Network (All)";
   private static final String SCOPE_NET_DWDM = "Network (DWDM)";
   private static final String SCOPE_NET_TDM = "Network (TDM)";

   /**
    * Layer code set by setDefaultCircuitScope from the preference (0 for all, 1 for DWDM, 2 for
    * TDM), passed to the data source in enteringPage and used for the wording of the no-match
    * message in selectPreselectedCircuits.
    */
   private int netViewLayer;
   // Filter Icons
   private final ImageIcon FILTER_ENABLE_IMG = new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter.gif"));
   private final ImageIcon FILTER_DISABLE_IMG = new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter-Gray.gif"));

   // Local controls
   UScrollPane scrollPane;
   private JPanel  buttons;
   private JButton createPB,  deletePB,  editPB, searchPB, filterPB;
   protected JComboBox scopeCB;
   protected JToggleButton filterIndicator;

   /**
    * Snapshot of the table's circuits in row order, rebuilt by updateCircuitSearchInfo and handed
    * to the search dialog.
    */
   private Vector circuitsVector;
   private CircuitsTableModel model;
   private CircuitDataSource  source;
   /**
    * Guards the one-time construction in enteringPage and tells destroy whether there are
    * listeners to remove.
    */
   private boolean            inited = false;
   /**
    * Stays null until the Search button is first pressed; after that, updateCircuitSearchInfo and
    * tableChanged push new data into it.
    */
   private CircuitSearchDialog csd    = null;

   /**
    * One renderer per table column; updateColumnWidths indexes it by column position, so it must
    * have at least as many entries as the column model has columns.
    */
   private ColumnRenderer[] columnRenderers = null;
   /**
    * Ids supplied by an alarm. getPossibleBlsrCircuitIds also checks whether the first element is
    * a TDM port model. mouseClicked and destroy set this to null.
    */
   private List preselectedCircuitIds = null;
   /**
    * Circuit ids found on the other ports of the BLSR ring that holds the alarmed port, with the
    * preselected ids removed; selectThisCircuit uses it only for BLSR circuits.
    */
   private Set possibleBlsrCircuitIds = null;

   /**
    * When more edit dialogs than this would open at once, editSelectedCircuits asks the user to
    * confirm first.
    */
   protected static final int MAX_RECOMMENDED_DIALOGS = 7;
   /**
    * While true, every table-model or data-source callback reschedules selectPreselectedCircuits;
    * mouseClicked clears it.
    */
   private boolean     preselectionsActive = false;

   /**
    * Copied from the deletion dialog's "Notify when completed" box; it decides whether success
    * messages from port-group deletion and from asyncUpdate go to the event bus.
    */
   private boolean notifyCktDeletionCompletion = false;

   private static final SDebug db = new SDebug("CircuitsPane");

   //  allowsStateApplicationToDrops - determines whether the state application to drops check box is available
   private static final int ALLOWS_STATE_APPLICATION_TO_DROPS = 0;
   /**
    * Length of the statesCount array built in actionPerformed; every characteristic index, such as
    * ALLOWS_STATE_APPLICATION_TO_DROPS, must be below it.
    */
   private static final int  NUMBER_OF_CIRCUIT_CHARACTERISTICS = 1;

   /**
    * Only the privilege level is set here; all widgets and the data source are built lazily in the
    * first enteringPage.
    */
   public CircuitsPane(String title, IModel model, TabbedView view) {
      super(title, model, view);
      setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
   }
      
   /**
    * Needs the table and columnRenderers built by enteringPage. It casts every renderer to
    * CircuitColumnRenderer, so the array must come from
    * CircuitColumnRenderer.createTableRenderers.
    */
   private void updateColumnWidths() {
      if (db.on()) db.println(">>> updateColumnWidths()");
      TablePropertyMgr.getColumnPrefs(table, getClass().getName());
      TableColumnModel columnModel = table.getColumnModel();
      // this code sets the preferredcolumnwidth to the renderer
      // so that when new rows are added they use the latest prefrerred
      // column widths
      for (int p = 0; p < columnModel.getColumnCount(); p++) {
         ((CircuitColumnRenderer)columnRenderers[p]).setWidth(columnModel.getColumn(p).getPreferredWidth());   
      }
   }


   /**
    * The body of the inited block runs once per pane; the steps after it run on every entry to the
    * tab.
    */
   public void enteringPage() {
      if (db.on()) db.println(">>>  enteringPage");
      if (!inited) {
         // The button bar must exist before setDefaultCircuitScope fills scopeCB, and the data
         // source is created from the scope that scopeCB then holds.
         buttons = getButtonBar();
         setDefaultCircuitScope();

         source =  new CircuitDataSource(getCurrentCircuitScope());
         source.addRowDataSourceListener(this);
         // Renderers are made before the table model because the model receives them and
         // updateColumnWidths later writes widths into them.
         columnRenderers = CircuitColumnRenderer.createTableRenderers(0);
         model = new CircuitsTableModel(source, columnRenderers,
            INetCircuit.class);

         table  = new CircuitsByNameTable(model);

         // Builds circuitsVector up front so the Search button has data even before any table
         // change arrives.
         updateCircuitSearchInfo();

         setLayout(new BorderLayout());

         scrollPane = new UScrollPane(table);
         add(scrollPane,  BorderLayout.CENTER);
         add(buttons,     BorderLayout.SOUTH);

         // The same three listeners are removed in destroy, which depends on inited to know they
         // were added.
         table.addMouseListener(this);
         table.getSelectionModel().addListSelectionListener(this);
         model.addTableModelListener(this);

         inited = true;
      }

      // Runs on every entry, so the filter's last active state is reapplied to both the filter and
      // the toggle.
      loadCircuitFilterPreferences();
      // Reverses the source.setEnabled(false) done in leavingPage, so updates resume on return to
      // the tab.
      source.setEnabled(true);
      updateColumnWidths();
      refresh();
      // Applies the layer that setDefaultCircuitScope last derived from the preference.
      source.setNetworkViewLayerFilter(netViewLayer);
      if (db.on()) db.println("<<< enteringPage()");
   }

   // Load in filter preferences.  Called whenever the circuits tab is entered
   protected void loadCircuitFilterPreferences() {
       // setFilterActive keeps the filter object and the toggle button's selected state in step.
       setFilterActive(CircuitFilter.isLastFilterActive());
   }
   /**
    * Listeners stay registered; only model updates stop. Column layout is saved so
    * updateColumnWidths can restore it on the next entry.
    */
   public void leavingPage() throws Exception {
      if (db.on) db.println(">>> leavingPage()");
      // Turn off updating of the model.  Keep listeners registered.
      source.setEnabled(false);
      TablePropertyMgr.setColumnPrefs(table, getClass().getName());
   }

   /**
    * Needs the data source, so enteringPage must have run first. Rebuilding the scope combo box
    * changes its selection, which calls actionPerformed, and that reapplies the chosen scope to
    * the source.
    */
   public void setNetworkViewLayerFilter(int layer){
      source.setNetworkViewLayerFilter(layer);
      setDefaultCircuitScope();
   }

   public void refresh() {
   }

   /**
    * Valid only after getButtonBar has created every control named here; destroy calls it only
    * when inited is true.
    */
   protected void removeActionListeners() {
      createPB.removeActionListener(this);
      editPB.removeActionListener(this);
      deletePB.removeActionListener(this);
      filterPB.removeActionListener(this);
      searchPB.removeActionListener(this);
      scopeCB.removeActionListener(this);
      filterIndicator.removeActionListener(this);
   }

   /*
      Removes all remaining listeners and perfoms clean-up activities.
      This method should be called when the class is no longer needed.
      <p>
      Override this method to perform any additional clean-up
      requirements needed e.g. removing listeners you added in
      the constructor or init methods (if not already
      removed by a formal destroy method of that class or sub class).
   **/
   public void destroy() {
      if (db.on()) db.println(">>>  destroy()");

      // Column preferences are saved under the class name, the same key that updateColumnWidths
      // reads back.
      TablePropertyMgr.setColumnPrefs(table, getClass().getName());

      // Listeners and the model exist only if enteringPage ran at least once.
      if (inited) {
         removeActionListeners();
         table.removeMouseListener(this);
         table.getSelectionModel().removeListSelectionListener(this);
         model.removeTableModelListener(this);
         // The table model is released before the source it reads from is disposed.
         model.release();
         if( source != null ) {
            source.removeRowDataSourceListener(this);
            source.removeCircuitFilterListener();
            source.dispose();
            // Clearing source makes the scope branch of actionPerformed skip its update, because
            // that branch tests for null.
            source = null;
         }	
      }
      preselectedCircuitIds = null;
      columnRenderers = null;

      super.destroy ();
   }
   
   public boolean isInited(){
      return inited;
   }
   
   public CircuitFilter getCircuitFilter() {
      return source.getCircuitFilter();
   }
   
   public List getAllCircuits() {
      // A new ArrayList is returned, so adding or removing elements in the result does not change
      // the source's own collection.
      return( new ArrayList(source.getAllObjects()) );   
   }	
   
   protected void filterChanged() {
      source.filterChanged();
   }	

   /************************************************************/
   /*                    Action Handling                       */
   /************************************************************/
   public void actionPerformed(ActionEvent evt) {
      // Every branch falls through to syncButtons(true), so button enablement and the search data
      // are refreshed after any control action.
      Object src = evt.getSource();
      if (src == createPB) {
         // Holding Ctrl+Shift while clicking Create passes false to the wizard; a plain click
         // passes true.
         final boolean addTL1Circuit = !EventMaskUtil.isCtrlShiftPressed(evt);
         createCircuit(addTL1Circuit);
      } else if (src == deletePB) {
         final int[] statesCount = new int[NUMBER_OF_CIRCUIT_CHARACTERISTICS];
         for (int i=0; i < statesCount.length; i++) statesCount[i]=0;
         // No confirmation is asked here because CircuitDeletionDialog asks its own; statesCount
         // returns how many selected circuits allow the admin state to be applied to drops. An
         // empty selection shows an error and returns an empty array.
         INetCircuit[] circuits = getSelectedCircuits("Delete", statesCount, false, "");
         if (circuits.length > 0) {
            CircuitDeletionDialog cdd = new CircuitDeletionDialog(circuits, statesCount);
            cdd.show();
         }
      } else if (src == editPB) {
         editSelectedCircuits(getSelectedCircuits("Edit", false));
      } else if (src == searchPB) {
         // The dialog gets the current circuit snapshot; if rows are selected, the circuit in the
         // first selected row becomes the dialog's selection.
         csd = CircuitSearchDialog.instance(this, table, scrollPane, circuitsVector);
         if (table.getSelectedRowCount() > 0) {
            INetCircuit nc = (INetCircuit) table.getValueAt(table.getSelectedRow(), 0);
            csd.setSelectedCircuit(nc);
         }
         csd.show();
      } else if (src == scopeCB && source != null) {
         IModel circuitScope = getCurrentCircuitScope();
         source.setCircuitScope(circuitScope);
      } else if (src == filterPB) {
         showFilterDialog();
      } else if (src == filterIndicator) {
         if (source.getCircuitFilter().size()<=0)
            showFilterDialog();
         else {
            setFilterActive(filterIndicator.isSelected());
         }
      }
      syncButtons(true);
   }

   private void setFilterActive(boolean active) {
      source.getCircuitFilter().setActive(active);
      filterIndicator.setSelected(active);
   }

   /**
    * The Create button is disabled while the blocking wizard is open and re-enabled in finally,
    * even when building or showing the wizard throws.
    */
   private void createCircuit(boolean addTL1Circuit) {
      try
      {
         createPB.setEnabled(false);
         CircuitCreationWizard cd = new CircuitCreationWizard(JOptionPane.getFrameForComponent(this), 
            addTL1Circuit, uiModel);
         IModel cseModel = getUiModel();

         // On a node view the wizard's source and destination are both preset to that node. On a
         // module view they are preset to the module's node when it is a NodeModel and cleared
         // otherwise. Any other model keeps the wizard's own defaults.
         if (cseModel instanceof NodeModel) {
            cd.setSourceNode((NodeModel)cseModel);
            cd.setDestNode((NodeModel)cseModel);
         } else if (cseModel instanceof IModuleModel) {
            // works for module, breaker, and port selected, but not for node
            INodeModel cseNode = cseModel.getNodeModel();
            if (cseNode instanceof NodeModel) {
               cd.setSourceNode((NodeModel)cseNode);
               cd.setDestNode((NodeModel)cseNode);
            } else {
               cd.setSourceNode(null);
               cd.setDestNode(null);
            }
         }
         cd.show();  // dialog is blocking, so we wait here until its done
      } catch (Exception exc) {
         if (db.on()) db.println("createCircuit: exception caught when attempting to display CCD.");
         SDebug.printStackTrace(exc);
      } finally {
         createPB.setEnabled(true);

      }
   }

   /**
    * The dialog receives the inverse of addTL1Circuit; exceptions are only logged and printed, not
    * shown to the user.
    */
   public void upgradeCircuit(INetCircuit nc, boolean addTL1Circuit) {
      try {
         (new UnprotectedToUpsrDialog(nc, this, !addTL1Circuit)).show();  // dialog is blocking, so we wait here until its done
      } catch (Exception exc) {
         if (db.on()) db.println("upgradeCircuit: exception caught when attempting to display CCD.");
         SDebug.printStackTrace(exc);
      }
   }
   
   /**
    * A failure while constructing the dialog is shown in an error dialog and leaves dialog null,
    * so nothing is shown; a failure while showing it is only logged.
    */
   public void upgradeOchncCircuit( OchncCircuit nc, boolean addTL1Circuit) {
      UpgradeOchncDialog dialog = null;
      try {
         dialog = new UpgradeOchncDialog(nc, this, !addTL1Circuit);
      } catch (Exception exc) {
          SellatixDialog.errorDialog(this, exc.getMessage(), "Error");
      }
      
      try {
         if (dialog != null) {
            dialog.show();  // dialog is blocking, so we wait here until its done
         }
      } catch (Exception exc) {
         if (db.on()) db.println("upgradeOchncCircuit: exception caught when attempting to display CCD.");
         SDebug.printStackTrace(exc);
      }
   }

   /************************************************************/
   /*                    Circuit Selection                     */
   /************************************************************/
   public boolean isCircuitSelected() {
       // Counts selected view rows, so any selection, even of rows without a circuit, makes this
       // true.
       return getSelectedCircuitNum() != 0;
   }

   public int getSelectedCircuitNum() {
       return (table).getSelectedRows().length;
   }

   /**
    * Public form with no state counting and no message prefix.
    */
   public INetCircuit[] getSelectedCircuits(String action, boolean confirm){
      return getSelectedCircuits(action, null, confirm, "");
   }

   /**
    * Returns the selected circuits. If the user declines the confirmation
    * (when one is requested), an empty array is returned.
    *
    * @param   action String action that the returned Circuits are to be applied to.
    * @param   statesCount an int[] that will be used to return a count of how many of the circuits have chracteristics that require special consideration e.g. adminstate application. If it is null, it wont be used to return any counts
    * @param   confirm if true, then the user is asked for user confirmation of action
    * @param   prefix pre-pend information to the eventual displayed dialog
    * @return  INetCircuit[]
    */
   private INetCircuit[] getSelectedCircuits(String action, int[] statesCount, boolean confirm, String prefix) {
       // Column 0 of each selected row holds the INetCircuit; statesCount[0] counts those whose
       // admin state can be applied to drops.
       int rows[] = (table).getSelectedRows();
       INetCircuit selected[] = new INetCircuit[rows.length];
       for (int i = 0; i < rows.length; i++) {
           selected[i] = (INetCircuit)model.getValueAt(rows[i], 0);
           if (statesCount != null) {
               if (NetAdminState.circuitAllowsStateApplicationToDrops(selected[i]))
                   statesCount[ALLOWS_STATE_APPLICATION_TO_DROPS]++;
           }
       }

       // With nothing selected, the error text reads e.g. "Edit circuit." as its parameter and no
       // confirmation is asked.
       if (selected.length == 0) {
           ErrorMsg.displayError(this, NEMC.EID_NO_CIRCUITS_SELECTED_PARAM_1, action + " circuit.");
       } else if (confirm){
         // Example: action "Delete" with three rows selected and an empty prefix asks "Really
         // delete 3 selected circuits?" titled "Delete Circuit"; with one row it asks "Really
         // delete selected circuit?".
         if (!SellatixDialog.yesNoDialog(this, prefix + "Really " +
            action.toLowerCase() + ((selected.length == 1) ? " selected circuit?" :
            (" " + selected.length + " selected circuits?")), action + " Circuit")) {
            selected = new INetCircuit[0];
         }
       }
       return selected;
   }

   /**
    * An adminState of -1 comes from CircuitDeletionDialog when no state is to be applied to drop
    * ports. Partial circuits are confirmed one by one. The surviving circuits go to
    * NetCircuitManager with this pane as observer, so results return through asyncUpdate.
    */
   private void deleteSelectedCircuits(INetCircuit[] ncArray, int adminState) {
       int[] partialIndexes = NetCircuitManager.instance().deleteCheck(ncArray);
       INetCircuit[] realNCArray = ncArray;
       int realLength = ncArray.length;
       if (partialIndexes != null) { // At least one is partial - ask what to do
          String button[] = {"Yes", "Yes to All", "No", "Cancel"};
          boolean yesToAll = false;
          // Index 2 is "No", so the default answer keeps a partial circuit out of the deletion.
          int defButton = 2;
          // realLength first counts only the non-partial circuits; each "Yes" adds one, "Yes to
          // All" restores the full length and "Cancel" sets zero. Example: five circuits with
          // partials at 1 and 3 give 3, and "Yes" on index 1 raises it to 4.
          realLength = ncArray.length-partialIndexes.length;

          // Each entry of partialIndexes is the index of a partial circuit in ncArray; the loop stops early on
          // "Yes to All" (loop test) or on "Cancel" (labelled break).
          partialLoop:
          for (int i = 0; i < partialIndexes.length && !yesToAll; i++) {
            int n;

            // Treating the answer as 2 sends this circuit to the "No" case, so it is skipped after
            // the error is shown.
            if (ncArray[partialIndexes[i]].getState() == 8) {
                //display a different dialog message if the state of the circuit is
                //"Bridge and Roll in progress" (8)
                n = 2;
                String cktName = ncArray[partialIndexes[i]].getCircuitName();
                ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_CANNOT_DELETE_CIRCUIT_PARAM_1, cktName);
            } else {
                n = SellatixDialog.optionDialog(this,
                        "Circuit \"" + ncArray[partialIndexes[i]].getCircuitName() + "\"" +
                        "is partial; deletion may strand bandwidth." +
                        "\nOK to force deletion?", "Deleting partial circuit",
                        button, button[defButton]);
            }
            switch (n) {
               case 0:  // Yes
                  // Replacing the index with -1 marks this partial circuit as accepted, so the
                  // copy loop below keeps it.
                  partialIndexes[i] = -1;
                  realLength++;
                  break;
               case 1:  // Yes to All
                  yesToAll = true;
                  realLength = ncArray.length;
                  break;
               case 3:  // Cancel
                  realLength =0;
                  break partialLoop;
               default: // No: skip this circuit
                  break;
            }
         }
         // When realLength is zero, realNCArray still refers to ncArray, but nothing is deleted
         // because the try block tests realLength again.
         if (realLength > 0) {  // Don't do all
    // If yesToAll, copy over. Otherwise, don't copy over partial circuits
    // Note: realLength is < ncArray.length, so array copy is safe
            if (yesToAll) {
               realNCArray = ncArray;
            } else {
               realNCArray = new INetCircuit[realLength];
               int k = 0, l = 0;
               // ncArray is walked in order with k as the cursor into partialIndexes. This assumes partialIndexes lists
               // indices in ascending order. An index still present in partialIndexes marks a declined partial
               // circuit and is skipped; a circuit whose partialIndexes entry was replaced by -1 is copied.
               for (int j = 0; j < ncArray.length; j++) {
                    // Trace: ncArray has five entries and partialIndexes was {1,3}; "Yes" on 1 and
                    // "No" on 3 leave {-1,3} and realLength 4. At j=0 the element is copied and
                    // the -1 moves k to 1; j=1 and j=2 are copied, j=3 matches and is skipped, and
                    // j=4 is copied, giving {0,1,2,4}.
                    if (k < partialIndexes.length && j == partialIndexes[k]) {
                       k++;
                    } else if(l < realLength) {
                       realNCArray[l++] = ncArray[j];
                       if (k < partialIndexes.length && partialIndexes[k] == -1)
                          k++;
                    }
               }
            }
         }
       }	
      // Any exception from closing windows, port-group deletion or the manager call is printed and
      // shown in a detailed deletion error dialog.
      try {
         if ( realLength > 0 ) {
            // Close any edit circuit windows.
            for( int i = 0; i < realNCArray.length; i++ ) {
               // Open edit windows for circuits about to be deleted are closed first.
               CircuitEditDialog.closeCircuitWindow( realNCArray[i] );
            }
            
            // Port-grouping circuits are split off and handled by deletePGCircuits only when the
            // set is not SONET; the rest continue to the normal deletion.
            if (!isSonetType(realNCArray) && PortGrouping.containsPGCkts(realNCArray)) {
               realNCArray = deletePGCircuits(realNCArray, adminState);
            }
            NetCircuitManager.instance().deleteSelectedCircuits(realNCArray, adminState, this);
         }
      } catch (Exception exc) {
         SDebug.printStackTrace(exc);
         ErrorMsg.displayDetailed(this, NEMC.EID_CIRCUIT_DELETION_ERROR, exc.getMessage() );
      }
   }

   /**
    * removePGCkts returns the circuits that are not port-grouping ones and fills pgCkts with those
    * that are. If the user does not answer the question with option 0, the group circuits are
    * neither deleted nor returned, so they drop out of this deletion.
    */
   private INetCircuit[]  deletePGCircuits(INetCircuit[] ncArray, int adminState) throws ProvisionError,
                                                UnsupportedOperation, AnnotatedException {
      LinkedList pgCkts = new LinkedList();
      INetCircuit[] ckts = PortGrouping.removePGCkts(ncArray, pgCkts);
      if (SellatixDialog.questionDialog(this,
          "Deleting a port group circuit deletes all the VC3" +
          " circuits in the group and the wrapping tunnel?", "Delete Port Grouping Circuit") == 0) {
         int i = PortGrouping.deletePortGroupingCircuits(pgCkts, adminState);
         if (notifyCktDeletionCompletion){
             // The count i returned by deletePortGroupingCircuits fills the message, e.g. 2 gives
             // "2 port group circuits were successfully deleted." when pluralised.
             String msg = i + " port group " + PluralisationUtil.s("circuit",i) +
                     " " + PluralisationUtil.s("was", i) + " successfully deleted.";
             DetailedLog dlog = new DetailedLog(1, msg);
             EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR,
                dlog);
         }
      }
      return ckts;
   }

   /**
    * The first circuit that yields information decides the result: the framing of its node, taken
    * from the primary source or the first circuit node, otherwise its circuit type. With an empty
    * array or no information at all, the result is true.
    */
   private boolean isSonetType(INetCircuit[] ncArray) {
       boolean retVal = true;
       INodeModel node = null;
       INetCircuit nc;
       ICircuitType ct;
       retLoop:  {
           for (int i=0; i<ncArray.length; i++) {
               nc = ncArray[i];
               if(nc.getPrimarySource() != null) {
                   node = nc.getPrimarySource().getNodeModel();
               } else {
                   List circuitNodes = nc.getCircuitNodes();
                   if( circuitNodes.size() != 0 && (INetCircuitNode)circuitNodes.get(0) != null ) {
                       node = ((INetCircuitNode)circuitNodes.get(0)).getNodeModel();
                   }
               }
               if (node != null) {
                   retVal =  node.getFramingTypeObj().isSonet();
                   // Leaving the labelled block at the first decisive circuit means later circuits
                   // are never examined.
                   break retLoop;
               }
               ct = nc.getCircuitTypeObj();
               if (ct != null) {
                   retVal = ct.isSonetType();
                   break retLoop;
               }
           }
       }
       return retVal;
   }

   /**
    * More than MAX_RECOMMENDED_DIALOGS circuits need a yes from the user. An empty array opens
    * nothing, and each circuit gets the dialog returned by CircuitEditDialog.instance.
    */
   private void editSelectedCircuits(INetCircuit[] ncArray) {
      if (ncArray.length > MAX_RECOMMENDED_DIALOGS &&
          !SellatixDialog.yesNoDialog( this, 
              "You have chosen to open " + ncArray.length + " Edit Circuit Dialogs at once.\n" +
              "The recommended maximum is " + MAX_RECOMMENDED_DIALOGS + ".\n" +
              "Are you sure you wish to do this?", 
              "Open " + ncArray.length + " Edit Circuit Dialogs") ) { 
         return;
      }

      for (int i=0; i<ncArray.length; i++) {
         CircuitEditDialog.instance(ncArray[i]).show();
      }
   }

   /**
    * Creates every button, the scope combo box and the filter toggle, then lays the action buttons
    * out on the left and the scope, filter and help controls on the right, separated by glue. The
    * single scope item is replaced by setDefaultCircuitScope.
    */
   protected JPanel getButtonBar() {
      createPB = makeActionButton(CREATE);
      editPB = makeActionButton(EDIT);
      deletePB = makeActionButton(DELETE);
      filterPB = makeActionButton(FILTER);filterPB.setEnabled(true);  // Always enabled
      enableComponent(editPB, getUiModel(), SecurityLevel.MAINTENANCE);
      // syncButtons later enables or disables Edit according to the current selection.
      editPB.setEnabled(true);
      searchPB = makeActionButton(SEARCH);searchPB.setEnabled(true);
      scopeCB = new JComboBox(new Object[] {
                                 SCOPE_NET_ALL
                              });
      scopeCB.addActionListener(this);
      // The toggle shows the gray icon while unselected and the enable icon while selected;
      // setFilterActive and showFilterDialog keep its state in line with the filter.
      filterIndicator = new JToggleButton(FILTER_DISABLE_IMG);
      filterIndicator.setSelectedIcon(FILTER_ENABLE_IMG);
      filterIndicator.setFocusPainted(false);
      filterIndicator.setPreferredSize(new Dimension(27,25));
      filterIndicator.setToolTipText("Turn on/off circuit filter");
      filterIndicator.addActionListener(this);
      JPanel p = createHorizontalPanel(null);
      JPanel actions = new JPanel();
      actions.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
      actions.add(createPB);
      actions.add(editPB);
      actions.add(deletePB);
      actions.add(filterPB);
      actions.add(searchPB);
      p.add(actions);
      JPanel scopePanel = new JPanel();
      scopePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
      scopePanel.add(new JLabel(SCOPE_LABEL, SwingConstants.RIGHT));
      scopePanel.add(scopeCB);
      scopePanel.add(filterIndicator);
      scopePanel.add(new CSHelpButton(NetCSHelpConst.CircuitsPane));
      p.add(Box.createHorizontalGlue());
      p.add(scopePanel);
      return p;
   }

   /**
    * Registers this pane as the listener, which removeActionListeners undoes, and applies the
    * pane's default privilege through enableComponent.
    */
   protected JButton makeActionButton(String label) {
      JButton b = new JButton(label);
      b.addActionListener(this);
      b.setFocusPainted(false);
      enableComponent(b);
      return b;
   }

   /**
    * Preference value "DWDM" gives layer 1, "TDM" gives layer 2, and anything else, including the
    * empty default, gives layer 0 with "Network (All)". The items offered depend on the model: a
    * module view adds Node, Shelf when multishelf, and Card, and selects Card.
    */
   private void setDefaultCircuitScope() {
      IModel curModel = getUiModel();
      String netViewLayerFilter = Preferences.instance().getProperty("ctc",
                "network.view.filter.node.type","");
      String netScope;
      if( netViewLayerFilter.equals("DWDM") ) {
         netScope = SCOPE_NET_DWDM;
         netViewLayer = 1;
      } else if( netViewLayerFilter.equals("TDM") ) {
         netScope = SCOPE_NET_TDM;
         netViewLayer = 2;
      } else {
         netScope = SCOPE_NET_ALL;
         netViewLayer = 0;
      }
      scopeCB.removeAllItems();
      boolean enableShelf = false;
      // Shelf scope is offered only when the node both provides the multishelf feature and is
      // actually multishelf.
      if (curModel instanceof IEntityModel) {
         INodeModel nodeModel = curModel.getNodeModel();
         if( nodeModel.provides(Feature.MULTISHELF) && nodeModel.isMultishelf() ) {
            enableShelf = true;
         }
      }
      if (curModel instanceof IModuleModel) {
         scopeCB.setEnabled(true);
         scopeCB.addItem(netScope);
         scopeCB.addItem(SCOPE_NODE);
         if (enableShelf) {
            scopeCB.addItem(SCOPE_SHELF);
         }
         scopeCB.addItem(SCOPE_CARD);
         scopeCB.setSelectedItem(SCOPE_CARD);
      } else if (curModel instanceof INodeShelfModel) {
         scopeCB.setEnabled(true);
         scopeCB.addItem(netScope);
         scopeCB.addItem(SCOPE_NODE);
         if (enableShelf) {
            scopeCB.addItem(SCOPE_SHELF);
            scopeCB.setSelectedItem(SCOPE_SHELF);
         } else {
            scopeCB.setSelectedItem(SCOPE_NODE);
         }
      } else {
         scopeCB.setEnabled(false);
         scopeCB.addItem(netScope);
         scopeCB.setSelectedItem(netScope);
      }
   }

   /**
    * Every network scope maps to null, meaning no scope restriction. Card uses the pane's own UI
    * model, Shelf the shelf view's model or, on a card view, the chassis of the card's shelf.
    */
   public IModel getCurrentCircuitScope() {
      Object scope = scopeCB.getSelectedItem();
      IModel scopeModel = null;
      if (SCOPE_NET_ALL.equals(scope) || 
          SCOPE_NET_TDM.equals(scope) || 
          SCOPE_NET_DWDM.equals(scope)) { // Network scope
         scopeModel = null;
      } else if (SCOPE_NODE.equals(scope)) { // Node scope
         scopeModel = getUiModel().getNodeModel();
      } else if (SCOPE_SHELF.equals(scope)) { // Shelf scope
         // The loop test re-checks instanceof each pass, so on a shelf view it runs zero times,
         // and on a card view it stops once scopeModel has been replaced by a chassis that is not
         // an IModuleModel.
         scopeModel = getUiModel();
         IEntityModel[] shelves = getUiModel().getNodeModel().getChassisModels();
         for (int i = 0; scopeModel instanceof IModuleModel && i < shelves.length; i++)
            if (shelves[i].getShelfId() == ((IModuleModel) scopeModel).getShelfId())
               scopeModel = shelves[i];
      } else if (SCOPE_CARD.equals(scope)) { // Card scope
         scopeModel = getUiModel();
      }
      return scopeModel;
   }

   /**
    * Handles one circuit (roll within it) or two (roll one onto the other); more than two shows an
    * error and an empty array does nothing. The dialog receives the inverse of isRealMode.
    */
   public void rollSelectedCircuits(INetCircuit[] selectedCircuits, boolean isRealMode){
       if(selectedCircuits.length==1){
           // For a VCAT circuit the user picks a member; cancelling ends the roll, and the chosen
           // member replaces the element in the caller's array.
           if(selectedCircuits[0].getCircuitTypeObj().isVcatCircuitType()){
               RollVcatMemberSelectionDialog ecmd =
                   new RollVcatMemberSelectionDialog(UiToolkit.instance().getApplicationFrame(), selectedCircuits[0]);
               ecmd.show();
               if (!ecmd.isOk()) {
                   return;
               }
               INetCircuit circuit = ecmd.getChoice();
               if (circuit != null) {
                 selectedCircuits[0] = circuit;
               }
           }
           // Only states 1 and 5 may be rolled; the checks below run in order and the first one
           // that fails shows its error.
           if(selectedCircuits[0].getState() != 1 && selectedCircuits[0].getState() != 5){
               ErrorMsg.displayError(this, NEMC.EID_CKT_ROLL_FAILURE_WRONG_STATE);
           }
           else if(selectedCircuits[0].isMonitorCircuit()){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_MONITOR_SUPPORT);
           }
           else if(selectedCircuits[0].isDiag()){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_DIAG_SUPPORT);
           }
           else if(selectedCircuits[0].getCircuitTypeObj().isOchncType()){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_OCHNC_SUPPORT);
           }
           else
           {
               String msg = null, title = null;
               
               // A circuit with a null id (TL1) or a hybrid circuit needs the user's consent and a
               // merge through CircuitMergeManager before the roll; a merge failure shows an error
               // and ends the roll.
               if( selectedCircuits[0].hasNullCircuitId() ) { 
                  msg = ErrorMsg.getString( NEMC.WID_BRIDGE_AND_ROLL_TL1_CIRCUIT );
                  title = "TL1 Circuits";
               } else if ( isHybridCkt(selectedCircuits[0]) ) { 
                  msg = ErrorMsg.getString( NEMC.WID_BRIDGE_AND_ROLL_HYBRID_CIRCUIT );
                  title = "Hybrid Circuits";
               }
               
               if( msg != null ) {
                  if( !SellatixDialog.yesNoDialog(this, msg, title) ) {
                     return;
                  }

                  // Upgrade the circuit before rolling it
                  CircuitMergeManager mgr = CircuitMergeManager.instance();
                  List circuitList = new ArrayList();
                  circuitList.add( selectedCircuits[0] );
                  mgr.init( circuitList, 2 );
                  try {
                     mgr.mergeCircuits();
                  } catch (CircuitMergeError e) {
                     ErrorMsg.displayError( this, NEMC.EID_BRIDGE_AND_ROLL_UPGRADE_PARAM_1, e.getMessage() );
                     return;
                  }
               }
               
               RollCreationDialog rcd = 
                   new RollCreationDialog(this, selectedCircuits[0], null, !isRealMode);
               rcd.show();
           }
       }
       else if( selectedCircuits.length == 2){
           if(selectedCircuits[0].getCircuitTypeObj().isVcatCircuitType()){
               if(selectedCircuits[1].getCircuitTypeObj().isVcatCircuitType())
               {
                   ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_VCAT_SUPPORT);
               }
               else
               {
                   RollVcatMemberSelectionDialog ecmd =
                       new RollVcatMemberSelectionDialog(
                           UiToolkit.instance().getApplicationFrame(), selectedCircuits[0]);
                   ecmd.show();
                   INetCircuit circuit = ecmd.getChoice();
                   if (circuit != null) {
                     selectedCircuits[0] = circuit;
                   }
               }
           }
           else if(selectedCircuits[1].getCircuitTypeObj().isVcatCircuitType()){
               RollVcatMemberSelectionDialog ecmd =
                   new RollVcatMemberSelectionDialog(
                       UiToolkit.instance().getApplicationFrame(), selectedCircuits[1]);
               ecmd.show();
               INetCircuit circuit = ecmd.getChoice();
               if (circuit != null) {
                 selectedCircuits[1] = circuit;
               }
           }
           // && binds tighter than ||, so the error is shown when either circuit is in neither
           // state 1 nor state 5.
           if( (selectedCircuits[0].getState() != 1) && (selectedCircuits[0].getState() != 5) ||
               (selectedCircuits[1].getState() != 1) && (selectedCircuits[1].getState() != 5) )
               ErrorMsg.displayError(this, NEMC.EID_CKT_ROLL_FAILURE_WRONG_STATE);
           else if((selectedCircuits[0].isMonitorCircuit()) ||
               (selectedCircuits[1].isMonitorCircuit())){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_MONITOR_SUPPORT);
           }
           else if((selectedCircuits[0].isDiag()) ||
               (selectedCircuits[1].isDiag())){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_DIAG_SUPPORT);
           }
           else if((selectedCircuits[0].getCircuitTypeObj().isOchncType()) ||
               (selectedCircuits[1].getCircuitTypeObj().isOchncType())){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NO_OCHNC_SUPPORT);
           }
           else if(selectedCircuits[0].getCircuitSize() != selectedCircuits[1].getCircuitSize()){
               ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_WRONG_SIZE);
           }
           else if(isPortGroupingCkt(selectedCircuits[0]) ||
               isPortGroupingCkt(selectedCircuits[1]))
           {
              ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_PG_CIRCUIT);
           }
           else
           {
               String msg = null, title = null;
               
               // The TL1 warning needs both circuits to have null ids; the hybrid warning needs
               // only one of them to be hybrid.
               if( selectedCircuits[0].hasNullCircuitId() &&
                   selectedCircuits[1].hasNullCircuitId() ) {
                  msg = ErrorMsg.getString( NEMC.WID_BRIDGE_AND_ROLL_TL1_CIRCUIT );
                  title = "TL1 Circuits";
               } else if ( isHybridCkt(selectedCircuits[0]) ||
                           isHybridCkt(selectedCircuits[1]) ) {
                  msg = ErrorMsg.getString( NEMC.WID_BRIDGE_AND_ROLL_HYBRID_CIRCUIT );
                  title = "Hybrid Circuits";		    
               }
               
               if( msg != null ) {
                  if( !SellatixDialog.yesNoDialog( this, msg, title ) ) {
                     return;
                  }
                  
                  // Upgrade each circuit separately before rolling
                  CircuitMergeManager mgr = CircuitMergeManager.instance();
                  List circuitList = new ArrayList();
                  // The list is cleared after each merge, so each mergeCircuits call upgrades a
                  // single circuit; the first failure stops the roll.
                  for( int i=0; i<2; i++ ) {
                     circuitList.add( selectedCircuits[i] );
                     mgr.init( circuitList, 2 );
                     try {
                        mgr.mergeCircuits();
                     } catch (CircuitMergeError e) {
                        ErrorMsg.displayError( this, NEMC.EID_BRIDGE_AND_ROLL_UPGRADE_PARAM_1, e.getMessage() );
                        return;
                     }		  
                     circuitList.clear();
                  }
               }

               RollCreationDialog rcd = 
                   new RollCreationDialog(this, selectedCircuits[0], selectedCircuits[1], !isRealMode);
               rcd.show();
           }
       }
       else if( selectedCircuits.length > 2)
           ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_NUM_CKTS);
   }

   /**
    * Either exception from the port-grouping check is taken as "not a port-grouping circuit".
    */
   protected boolean isPortGroupingCkt( INetCircuit iKt )
   {
      try {
         return PortGrouping.isPortGroupingCircuit(iKt);
      } catch ( UnsupportedOperation e2 ) {
      } catch (ProvisionError e) {
      }
      return false;      
   }

   /**
    * A circuit counts as hybrid when any of its nodes is connection-oriented yet has a null
    * circuit id. Each element of getCircuitNodes is cast to NetCircuitNode.
    */
   private boolean isHybridCkt(INetCircuit ckt) {
     List nodes = ckt.getCircuitNodes();
     Iterator iter = nodes.iterator();
     while (iter.hasNext()) {
       NetCircuitNode node = (NetCircuitNode)iter.next();
       if (!node.connectionless() && 
           NetCircuit.isNullCircuitId(node.getCircuitId())) {
         return true;
       }
     }
     return false;
   }

   /**
    * Rebuilds circuitsVector from column 0 of every table row; a row whose read fails is skipped,
    * so the vector can be shorter than the table.
    */
   private void updateCircuitSearchInfo() {
      if( db.on() ) db.println( ">>> updateCircuitSearchInfo()" );

      int rows = model.getRowCount();
      circuitsVector = new Vector(rows); // utilities use Vector in many places...

      Object val = null;

      for (int i=0; i<rows; i++) {
         try {
            val = (INetCircuit) (table.getValueAt(i,0));
            circuitsVector.add(val);
         } catch (Exception exc) {
            db.finest("Exception in updateCircuitSearchInfo() " + exc);
         }
      }

      if( db.on )
         db.println("CircuitsPane:updateCircuitSearchInfo: " + circuitsVector.toString());

      // do updates only if we have an active CircuitSearchDialog
      if (csd == null) {
         return;
      }

      // The new vector and table are handed over while holding the dialog's monitor.
      synchronized (csd) {
         csd.setCircuitsVector(circuitsVector);
         csd.setTable(table);
      }

      return;
   }

   /**
    * Called for every table-model change. It refreshes the search data, keeps the search dialog's
    * selection if that circuit is still listed, resyncs the buttons without a second rebuild, and
    * reapplies preselection at once when it is active.
    */
   public void tableChanged (TableModelEvent e) {
      if( db.on() ) db.println( ">>> tableChanged()" );

      updateCircuitSearchInfo();
      // relocate the selected circuit to the new row number.
      // when new circuits are added to circuitvectors
      // the selected circuit needs to be found again.


      if (csd != null) {
         INetCircuit selectedCircuit = csd.getSelectedCircuit();
         if (selectedCircuit != null && circuitsVector.contains(selectedCircuit)) {
            if (db.on())
               db.println("relocating the circuit  "+selectedCircuit.getCircuitName());
            csd.setSelectedCircuit(selectedCircuit);
         }
      }
      syncButtons(false);
      if( preselectionsActive )
 	       selectPreselectedCircuits(false);
   }

   /**
    * Protection type codes 0, 4 and 11 are the ones selectThisCircuit treats as BLSR.
    */
   protected boolean isAnyBlsr( int protType )
   {
	   return ( protType == 0 ||
            protType == 4 ||
			protType == 11 );
   }
   /**
    * A circuit matches when its id is among the preselected ids, or when it has a BLSR protection
    * type and its id is among the ring ids. Both collections must be set, which
    * setPreselectedCircuitIds does before enabling preselection.
    */
   protected boolean selectThisCircuit( INetCircuit circuit )
   {
	   if( db.on )
		   db.println( "selectThisCircuit(" + circuit + ")" + " called" );
			   
	  boolean ret = false;
   	  if ( circuit != null )
	  {
		  if( db.on )
			  db.println( "   circuit is not null - it is: " + circuit.getCircuitName() );
		   
         ICircuitId cid = circuit.getCircuitId();
               
         // First check to see if we are on the preselected list
         if ( preselectedCircuitIds.contains( cid ) )
         {
            if ( db.on() )
        	   db.println( "selecting CircuitId " + cid.longValue() );
        	 
            ret = true;
         }
         else if ( isAnyBlsr( circuit.getProtType() ) && 
                        possibleBlsrCircuitIds.contains( cid ) )
         {
            if ( db.on() )
        	   db.println( "selecting CircuitId " + cid.longValue() );
        	 
            ret = true;
         }
	  }
	  return ret;
   }
   /**
    * Clears the current selection and walks every row, so rows that no longer match lose their
    * selection. Only the call from setPreselectedCircuitIds passes true and may show the no-match
    * message.
    */
   private void selectPreselectedCircuits( boolean showMessageIfNone )
   {	   
      int numSelected = 0;
      if ( null != table )
      {
         table.clearSelection();
         
         INetCircuit nc = null;
         for ( int row = 0; row < table.getRowCount(); row++ )
         {
            nc = (INetCircuit) table.getValueAt( row, 0 );

            if( db.on )
               db.println( "Evaluating circuit: " + nc );
               
            if ( null != nc )
            {
               if ( selectThisCircuit(nc) )
               {
                  // the first match replaces the selection, later ones extend it
                  if ( 0 == numSelected )
                     table.getSelectionModel().setSelectionInterval(row, row);
                  else
                	 table.getSelectionModel().addSelectionInterval(row, row);
                  numSelected++;
               }
            }
            else
            if( db.on )
               db.println( "netCircuit was null" );

         } // END for each row in table
      } // END IF there is a table
      else
      if( db.on )
         db.println( "table was null" );
      
      if( showMessageIfNone && (numSelected < 1) )
      {
         String scope = "";
         // The message names the DWDM or TDM view for layers 1 and 2 and ends with a plain period
         // for layer 0.
         if( netViewLayer == 1 )
         {
            scope = "\nin the current network view scope (DWDM).";
         } 
         else if( netViewLayer == 2 )
         {
            scope = "\nin the current network view scope (TDM).";
         }
         else
            scope = ".";
         SellatixDialog.infoDialog(this, "No circuits affected by this alarm" + 
            scope, "Select Affected Circuits");
      }      
   }
   

   /************************************************************/
   /*                IAsyncObserver.asyncUpdate                */
   /************************************************************/
   public void asyncUpdate( Object obj, JobStatus status ) {
     db.fine( "asynchronous update received:" + status.getResult() );
     db.fine( "asynchronous update received value:" + status.value() );
     Object result = status.getResult();
     DetailedLog dl = null;

     if ( status.value() == 2 ){
        String msg = ErrorMsg.getString(NEMC.EID_CIRCUIT_DELETION_ERROR) + "\n" + result.toString();
        Exception ex = null;
        if( result instanceof Exception ) ex = (Exception)result;
        dl = new DetailedLog( 3, msg, ex);
      } else if (result instanceof DeletionWarning) {  
          SwingUtilities.invokeLater(new DeletionWarningMsg(result));
      } else if (result instanceof DeletionError) {
          Exception ex = null;
          if( result instanceof Exception ) ex = (Exception)result;
          String msg = ErrorMsg.getString(NEMC.EID_CIRCUIT_DELETION_ERROR) + "\n" + ex.getMessage();
          dl = new DetailedLog( 3, msg, ex);
      } else {
         if (notifyCktDeletionCompletion){ 
             dl = new DetailedLog( 1, result.toString() );
         }
      }

      if ( dl != null ){
         EventBus eb = EventBus.instance();
         eb.notifyEvent(EventBusServices.BG_STATUS_COLLECTOR,dl);
      }
   }

   /**
    * Ids are stored before getPossibleBlsrCircuitIds reads them, and preselection is switched on
    * before the first deferred selection, which may show the no-match message.
    */
   public void setPreselectedCircuitIds( List circuitIdsInAlarm )
   {
      preselectedCircuitIds = circuitIdsInAlarm;
      possibleBlsrCircuitIds = getPossibleBlsrCircuitIds();
      preselectionsActive = true;
      delayedSelectPreselectedCircuits( true );
   }
   
   /**
    * Only the first element is examined. When it is a TDM port, the first BLSR ring whose nodes'
    * four ports include it is found, and the circuit ids of every other TDM port on that ring are
    * gathered through AlarmPane. Otherwise the result is empty.
    */
   protected Set getPossibleBlsrCircuitIds()
   {
	  String BLSRSELECT = "getPossibleBlsrCircuitIds(): ";
	  
	  HashSet possibleBlsrCircuitIds = new HashSet();
	  
	  if ( preselectedCircuitIds.size() == 0 )
    	  return possibleBlsrCircuitIds;
	   
	  Object eventPortModel = preselectedCircuitIds.get(0);
	  
	  if ( null != eventPortModel && eventPortModel instanceof ITdmPortModel )
	  {
		  // Search through on the structure to find the nodes that may have circuits that pass through this port
		  // specifically we may have a set of nodes we need to go through and their four ports
	   Set blsrRings = BlsrRingManager.instance().getBlsrRingModels(); 
	   Iterator blsrIter = blsrRings.iterator();
       Set portPortsOnRing = new HashSet();
       boolean ringFound = false;
       BlsrRingModel brm = null;
	   while ( blsrIter.hasNext() )
	   {
		   // A fresh set per ring, so a port found on a ring is matched against that ring's ports
		   // only.
		   Set localPortsOnRing = new HashSet();
		   brm = (BlsrRingModel) blsrIter.next();
		   BlsrNode blsrNodes[] = brm.getBlsrNodes();
		   for ( int i = 0; i < blsrNodes.length; i++ )
		   {
			   if ( null != blsrNodes[i] )
			   {
				   localPortsOnRing.add( blsrNodes[i].getEastPort() );
				   localPortsOnRing.add( blsrNodes[i].getWestPort() );
				   localPortsOnRing.add( blsrNodes[i].getWestProtectPort() );
				   localPortsOnRing.add( blsrNodes[i].getEastProtectPort() );
			   }
		   }
		   if( localPortsOnRing.contains(eventPortModel) )
		   {
			   ringFound = true;
			   portPortsOnRing = localPortsOnRing;
			   break;
		   }
	   }

	   if( ringFound && null != portPortsOnRing )
	   {
			  Iterator iter = portPortsOnRing.iterator();
			  IEntityModel nodeNextToEventPort = null;
			  ITdmPortModel portNextToEventPort = null;
			  while ( iter.hasNext() )
			  {	   
				 // Ports are read from a set, so a port shared by two ring nodes is queried once,
				 // and the alarmed port itself is skipped.
				 nodeNextToEventPort = (IEntityModel) iter.next();
				 if ( null != nodeNextToEventPort && 
					  nodeNextToEventPort != eventPortModel && 
					  nodeNextToEventPort instanceof ITdmPortModel )
				 {
					 portNextToEventPort = (ITdmPortModel) nodeNextToEventPort;
					 possibleBlsrCircuitIds.addAll( 
						AlarmPane.getCircuitIdsFromPort( portNextToEventPort ) );
				 }
			  }
	   }
	   // Ids already preselected are removed, so selectThisCircuit matches those through the first
	   // test only.
	   possibleBlsrCircuitIds.removeAll( preselectedCircuitIds );
	   return possibleBlsrCircuitIds;
	  }
	  else
		  return possibleBlsrCircuitIds;
  }

   /************************************************************/
   /*                    Selection Handling                    */
   /************************************************************/
   public void valueChanged(ListSelectionEvent e) {
      // Intermediate events during a drag are ignored; buttons are synced once the selection
      // settles.
      if (!e.getValueIsAdjusting()) {
         syncButtons(true);
      }
   }

   /************************************************************/
   /*                     Housekeeping                         */
   /************************************************************/
   protected void showFilterDialog() {
      // After OK the filter becomes active exactly when it has at least one condition. After
      // cancel only the toggle is cleared for an empty filter, and the filter's active flag is
      // left as it was.
      CircuitFilterDialog cfd = new  CircuitFilterDialog(this,
                  source.getCircuitFilter());
      cfd.show();
      if (cfd.okPressed()) {
         if (source.getCircuitFilter().size() <=0) {
            filterIndicator.setSelected(false);
            setFilterActive(false);
         } else {
            filterIndicator.setSelected(true);
            setFilterActive(true);
         }
      } else {
         if (source.getCircuitFilter().size() <=0)
            filterIndicator.setSelected(false);
      }
   }

   protected void syncButtons(boolean changeSearchTable) {
      // -1 marks a missing table for the debug line only.
      int  selected = (table != null) ? (table).getSelectedRowCount() : -1;
      int  total    = (table != null) ? table.getRowCount()           : -1;

      if( db.on() ) {
         db.println("syncButtons " + ((selected != -1) && (total != -1) ?
                       (selected + "/" + total + " (Sel/Tot)" + ((selected > total) ? " !!!" : "")) :
                       "table is null"));
      }

      if (table != null) {
         // Edit and Delete need at least one selected row; Delete is enabled through
         // enableComponent so the privilege check applies. The search data is rebuilt only when
         // asked and rows are selected.
         if ((total > 0) && (selected > 0)) {
            enableComponent(deletePB);
            editPB.setEnabled(true);
            if (changeSearchTable) {
               updateCircuitSearchInfo();
            }
         } else {
            editPB.setEnabled(false);
            deletePB.setEnabled(false);
         }
      } else {
         editPB.setEnabled(false);
         deletePB.setEnabled(false);
      }
   }

   /************************************************************/
   /*                    MouseListener Methods                 */
   /************************************************************/
   public void mouseClicked(MouseEvent e) {
      // turn off preselects when the mouse is used to click on the table
      preselectionsActive = false;
      // Any click on the table ends alarm preselection, so later data changes no longer move the
      // selection.
      preselectedCircuitIds = null;
      // A double click on a row makes it the only selected row and opens its edit dialog;
      // rowAtPoint returns -1 below the last row, and that case is ignored.
      if (e.getClickCount()==2) {
         int row = table.rowAtPoint(e.getPoint());
         if (row != -1) {
            table.setRowSelectionInterval(row, row);
            editSelectedCircuits(getSelectedCircuits("Edit",false));
         }
      }
   }

   public void mousePressed(MouseEvent e) {}
   public void mouseReleased(MouseEvent e) {}
   public void mouseEntered(MouseEvent e) {}
   public void mouseExited(MouseEvent e) {}

  /************************************************************/
   /*                 RowDataSourceListener Methods            */
   /************************************************************/
   public void rowsAdded(int arg0, int arg1) {
      // Every RowDataSourceListener callback below does the same thing: while preselection is
      // active it schedules a reselection without the no-match message.
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void rowsUpdated(int arg0, int arg1) {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void rowsDeleted(int arg0, int arg1) {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void dataSourceChanged() {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void dataStructureChanged() {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void bulkRowAdded(int arg0, Object arg1) {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void bulkRowUpdated(int arg0, Object arg1, Object arg2) {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void bulkRowDeleted(int arg0, Object arg1) {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void bulkDataSourceChanged() {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }


   public void bulkUpdateView() {
      if( preselectionsActive )
         delayedSelectPreselectedCircuits( false );
   }
   
   /****************Inner classes************************************/
   class CircuitDeletionDialog {
      /**
       * Built by actionPerformed with the selected circuits and the counts filled in by
       * getSelectedCircuits.
       */
      private INetCircuit[] circuitsToDelete;
      private int[] circuitCharacteristics;
      AdminStatePanel as;
      
      public CircuitDeletionDialog(INetCircuit[] circuitsToDelete,
          int[] circuitCharacteristics) {
          this.circuitsToDelete = circuitsToDelete;
          this.circuitCharacteristics = circuitCharacteristics;

      }
      /**
       * When no selected circuit allows state application to drops, only the prompt labels and the
       * notify box are shown. Otherwise the admin-state panel is shown too, plus a note when only
       * some circuits allow it, e.g. 2 of 5 gives "Note that only 2 circuits ...".
       */
      public void show()  {
          JLabel label1 = new JLabel(ErrorMsg.getString(NEMC.WID_DELETING_SERVICE_AFFECTING_PARAM_1,
                                        (circuitsToDelete.length < 2 ? "a " : "")
                                        + PluralisationUtil.s("circuit", circuitsToDelete.length)));
          // For one circuit the count is left out, giving "Really delete the  selected circuit?";
          // for three it reads "Really delete the  3 selected circuits?".
          String number = (circuitsToDelete.length < 2) ? ""
                                                        : (' ' + String.valueOf(circuitsToDelete.length));
          String m = "Really delete the " + number + " selected " +
                                                  PluralisationUtil.s("circuit", circuitsToDelete.length) + '?';
          JLabel label2 = new JLabel(m);
          String allCircuitsAllowStateApplicationToDrops = "";
          boolean allowsAppToDrops;
          as = new AdminStatePanel(null, circuitsToDelete, false, true);
          // The panel starts at admin state 0, the value that skips the extra confirmation below.
          as.setAdminState(0);
          // Test statesCount to disable/enable/gray applies to drops
          if (circuitCharacteristics[ALLOWS_STATE_APPLICATION_TO_DROPS] == 0) {
              allowsAppToDrops = true;
          } else {
              if (circuitCharacteristics[ALLOWS_STATE_APPLICATION_TO_DROPS]
                                < circuitsToDelete.length) {
                  allCircuitsAllowStateApplicationToDrops = "Note that only " +
                      circuitCharacteristics[ALLOWS_STATE_APPLICATION_TO_DROPS] +
                      " " + PluralisationUtil.s("circuit", circuitCharacteristics[ALLOWS_STATE_APPLICATION_TO_DROPS]) +
                      " " + PluralisationUtil.pluralise("support", circuitCharacteristics[ALLOWS_STATE_APPLICATION_TO_DROPS],3) +
                      " changing the state of drop ports.";
              }
              allowsAppToDrops = false;
          }
          
          JCheckBox notifyPB  = new JCheckBox("Notify when completed", false);
          
          Object[] message = null;
          if (allowsAppToDrops) {
              Object[] tempMessage = {label1,
                                      new JLabel(label2.getText()),
                                      new JLabel("\n"),
                                      notifyPB};
             message = tempMessage;
          } else {
              Object[] tempMessage = {label1,
                                      new JLabel(label2.getText()),
                                      new JLabel("\n"),
                                      as,
                                      new JLabel(allCircuitsAllowStateApplicationToDrops),
                                      notifyPB};
              message = tempMessage;
          }
          Object[] yesno  = {"Yes", "No"};

          // With the custom options, "Yes" returns index 0, which equals JOptionPane.YES_OPTION;
          // the default choice is "No".
          int confirm = JOptionPane.showOptionDialog(CircuitsPane.this, message,
              "Delete Circuits", JOptionPane.DEFAULT_OPTION,
              JOptionPane.QUESTION_MESSAGE, null, yesno, yesno[1]);

          if (confirm == JOptionPane.YES_OPTION) {                  
            notifyCktDeletionCompletion = notifyPB.isSelected();
            // When drop ports are not selected the admin state is -1 and deletion proceeds
            // directly; state 0 also skips the confirmation, and any other state needs
            // AdminStatePanel.ConfirmDialog to return true.
            boolean applyState = as.isDropPortsSelected();
            int adminstate = applyState ? as.getAdminState() : -1;
            if (!applyState || (adminstate == 0) ||
                          (AdminStatePanel.ConfirmDialog(CircuitsPane.this,adminstate,applyState))
            )
                  deleteSelectedCircuits(circuitsToDelete,adminstate);
            }
            as = null;  // this may help speed up GC
      }
   } //ends Circuit Deletion Dialog
   /**
    * Run on the Swing event thread by asyncUpdate. res must be a DeletionWarning that is also an
    * Exception, since both casts are applied.
    */
   class DeletionWarningMsg implements Runnable {
      private Object res = null;
      DeletionWarningMsg (Object res) {
         this.res = res;
      }

      public void run() {
         DetailedDialog dia = DetailedDialog.instance(
              JOptionPane.getFrameForComponent(CircuitsPane.this),
              "Circuit Deletion Warning");
         int portCount = ((DeletionWarning)res).getPortCount();
         String text = ErrorMsg.getString(NEMC.WID_ADMIN_STATE_NOT_ALLOWED_PARAM_2,
             ((DeletionWarning) res).getAdminStateTerm(), 
             portCount + " " + PluralisationUtil.s("port",portCount));
         dia.setText(text, SellatixDialog.WARNING_ICON);
         dia.append(((Exception)res).getMessage() );
         dia.setSize(500, dia.getHeight());
         dia.show();
     }
   }//ends DeletionWarningMsg class

   // This class is called when table changes.  Since table changes may happen quite
   // quickly and when many tables are created, this runnable adds a delay (of 300 ms)
   // to ensure that table changes only cause the selecting of circuits to occur
   // every so often, rather than everytime table changes
   class PreselectCircuitsThread implements Runnable {
      boolean show = false; 
      public PreselectCircuitsThread(boolean show) { this.show = show; }
      /**
       * invokeLater runs this on the Swing event thread, so the 300 ms sleep happens there before
       * the selection is reapplied; each call to delayedSelectPreselectedCircuits posts its own
       * task.
       */
      public void run() {
         try {
            Thread.sleep(300);
            selectPreselectedCircuits(show);
         } catch (Exception exception) {
             db.finest("Exception in delayedSelectPreselectedCircuits() " + exception);
         }
      }         
   }  
             
   /**
    * Defers the selection until after pending Swing events, so the table has already taken in the
    * change that triggered the call.
    */
   private void delayedSelectPreselectedCircuits(boolean show) {
      Runnable runnable = new PreselectCircuitsThread(show);
      SwingUtilities.invokeLater(runnable);
   }   

}
