/*
 * Shows FCMR line models as a table of distance extension settings, building the table lazily on
 * first page entry and keeping it in step with the models. The pane observes each line model, and
 * a change notice schedules a refresh of only the matching row. A DwdmLineUpdate swaps in a new
 * set of lines with undefined media filtered out and moves the observer registration to them.
 * Edits mark the pane dirty through the table model listener, and applyChangesToModel pushes them
 * to the models, reporting circuit and port state conflicts as error dialogs.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CircuitExists;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SpinCellEditor;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Panel for FCMR with DWDM distance extension layout.
 */
public class FcmrPortDistExtensionPane extends NodeProvPane 
                                       implements TableModelListener, PropertyChangeListener
{
   /*************************************************************************************
    ** used to display the table
    */
   protected FcmrPortDistExtensionTableModel dataModel = null;
   
   /*************************************************************************************
    ** used by the table for the GUI
    */
   protected FcmrLineModel[] lineModels = null;
   
   /** when true we do not show the DE params columns */
   private boolean bRemoveDEParams;

   /**
    * Builds a pane that shows the distance extension columns, since the flag passed on is false.
    */
   public FcmrPortDistExtensionPane(String frameName, TabbedView tabbedView, FcmrLineModel[] lineModels)
   {
      this(frameName, tabbedView, lineModels, false);
   }
   /**
    * Constructor.
    */
   public FcmrPortDistExtensionPane(String frameName, TabbedView tabbedView, 
                                    FcmrLineModel[] lineModels,
                                    boolean bRemoveDEParams)
   {
      super(frameName, tabbedView);
      this.bRemoveDEParams = bRemoveDEParams;
      this.lineModels = lineModels;
      // The base class version is called explicitly, so this class's override, which observes each
      // line model, runs only later, when init builds the table.
      super.registerWithModel();
   }

   /**
    * Creates the table model, table and scroll pane in that order; customizedProvPane needs the
    * table to exist, and registerWithModel then starts observing each line model so row refreshes
    * reach the new data model.
    */
   private void init()
   {
      setDataModel();
      table = new UTable(dataModel);
      UScrollPane sp = new UScrollPane(table);

      customizedProvPane();
      registerWithModel();

      this.add(sp);
   }

   public void enteringPage() throws Exception
   {
      /*
       ** build the table on first entry
       */
      if (dataModel == null)
         init();
                  
      super.enteringPage();
      
      if (db.on())
         db.println("FcmrPortProvPane::enteringPage!");

      // Column preferences are read only after the table exists and its columns are configured,
      // keyed by the concrete class name so subclasses keep separate settings.
      TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
   }

   public void leavingPage() throws Exception
   {
      // Stored under the same key that enteringPage reads.
      TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());

      if (db.on())
         db.println("FcmrPortLineProvPane::leavingPage!");

      super.leavingPage();
   }
   
   /*************************************************************************************
    * used for subclasses
    */
   protected void customizedProvPane()
   {
      /*
       ** Port col combo boxes (unused)
       */
      UComboBox boxSonetSetting = null;
      UComboBox boxEnetSetting = null;

      int colPrefWidth = 75;
      
      // Only single cells can be selected, not whole rows or columns.
      table.setColumnSelectionAllowed(false);
      table.setRowSelectionAllowed(false);
      table.setCellSelectionEnabled(true);

      /*
       ** Port Col.
       */
      TableColumn tc =
      table.getColumn(dataModel.columnNames[0]);

      // The port column prefers twice the default width, 150 pixels.
      tc.setPreferredWidth(2 * colPrefWidth);
      tc.setCellRenderer(PORT_CELL_RENDERER);
      
      tc =
      table.getColumn(dataModel.columnNames[1]);
      tc.setPreferredWidth(colPrefWidth);
      
      if (bRemoveDEParams)
      {
         /*
          ** don't show any of the DE columns
          */
         removeColumn(2);
         // Each column is looked up by its model name, so removing column 2 does not shift the
         // indexes used for 3, 4 and 5.
         removeColumn(3);
         removeColumn(4);
         removeColumn(5);
      }
      else // not bRemoveDEParams
      {
         tc =
         table.getColumn(dataModel.columnNames[2]);
         tc.setPreferredWidth(colPrefWidth);
         
         tc =
         table.getColumn(dataModel.columnNames[3]);
         // Column 3 is edited with a text field built with a fixed length of 32.
         tc.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
         tc.setPreferredWidth(colPrefWidth);

         tc =
         table.getColumn(dataModel.columnNames[4]);
         tc.setPreferredWidth(colPrefWidth);
         
         /*
          ** spinner editor, range 16..1200
          */
         tc =
         table.getColumn(dataModel.columnNames[5]);
         tc.setCellEditor(new SpinCellEditor(this, 16, 16, 1200));
         tc.setPreferredWidth(colPrefWidth);
      }
   }

   protected void setDataModel()
   {
      dataModel =
      new FcmrPortDistExtensionTableModel(this, this.lineModels);
      // The pane listens to its own data model so tableChanged can mirror the model's dirty flag.
      dataModel.addTableModelListener(this);
   }

   private UComboBox getComboBoxFor(final Attribute[] attrArray)
   {
      // called by setAttrCellEditor below to create
      // the cell editor!
      final UComboBox tmpBox = new UComboBox(attrArray);
      // Not editable, so a cell can only take one of the supplied attribute values.
      tmpBox.setEditable(false);
      return tmpBox;
   }

   protected AttributeMaps getAttributeMap()
   {
      // The map is looked up from the current uiModel on each call rather than cached.
      return ElementDefaults.getAttributeMap(uiModel);
   }
   
   protected Attribute[] getAttributeArray(String name)
   {
      return getAttributeMap().getAttributeArray(name);
   }


   protected void registerWithModel()
   {
      // Adds this pane as observer of every current line model; unRegisterWithModel must run
      // before lineModels is replaced, or the old models keep notifying.
      for(int i=0; i < lineModels.length; i++)
      {
         lineModels[i].addObserver(this);
      }
   }


   protected void unRegisterWithModel()
   {
      for(int i=0; i < lineModels.length; i++)
      {
         lineModels[i].deleteObserver(this);
      }
   }


   protected void changeMessage(final Observable obs, final Object obj)
   {
      // The refresh is handed to requestRefresh as a Runnable rather than run here; the object
      // argument is not used.
      requestRefresh(obs, getRefreshThread(obs));
   }

   private Runnable getRefreshThread(final Observable obs)
   {
      return new Runnable()
      {
         public void run()
         {
            refreshLine(obs);
         }
      };
   }
   
   protected void refreshLine(final Observable obs)
   {
      // The row is the position of the observable in lineModels, found with equals; for example,
      // the third model maps to row 2.
      int lineIdx = 
      Arrays.asList(lineModels).indexOf(obs);

      if (lineIdx != -1)
      {
         if (db.on())
            db.println("Refreshing Line " + lineIdx);
     
         dataModel.refreshLineFromModel(lineIdx);
      }
      else
      {
         // A notice from a model no longer in the array changes nothing apart from debug output.
         if (db.on())
            db.println("In FcmrPortProvPane change Message cannot find Model " + obs);
      }
   }

   public void destroy()
   {
      // Observers are removed first so no refresh can reach the data model after it is destroyed.
      unRegisterWithModel();
      if(dataModel != null)
      {
         dataModel.removeTableModelListener(this);
         dataModel.destroy();
         dataModel = null;
      }

      TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());

      super.destroy();
   }

   public void tableChanged(TableModelEvent e)
   {
      // Each table model event copies the model's dirty flag to the pane, so a model that reports
      // clean also resets the pane.
      if (dataModel.isDirty())
         setDirty();
      else
         resetDirty();
   }

   protected boolean queryRemainDirty()
   {
      // always remain dirty
      return true;
   }

   public void applyChangesToModel() throws Exception
   {
      String msg;
      StringBuffer attrMsgBuf = new StringBuffer();

      if(attrMsgBuf.length() != 0)
      {
         attrMsgBuf.append("Service may be affected.\n\nApply changes?");
         msg = attrMsgBuf.toString();
         if(!SellatixDialog.yesNoDialog(this, msg, "Confirmation Dialog"))
         {
            return;
         }
      }

      try
      {
         // resetDirty runs only when applyToModel returns without throwing, so a failed apply
         // leaves the pane dirty.
         dataModel.applyToModel();
         resetDirty();
      }
      catch(CircuitExists ce)
      {
         ErrorMsg.displayError(this,
            EMC.EID_PORT_RATE_PROV_ERROR);

         if(db.on)
            SDebug.printStackTrace(ce);
      }
      catch(InvalidState ise)
      {
         // The disabled-state term depends on the node's TDM terminology and is shown negated in
         // the message.
         String termNOTDSBLD = AdminState.getAdminTermDSBLD(uiModel.getNodeModel().getTDMTerminology());
         // DWDM modules get the longer message that also covers the Y-cable peer port.
         if(uiModel instanceof DwdmModuleModel) 
         {
            ErrorMsg.displayDetailed( this , EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1 ,
                       "not "  + termNOTDSBLD,
                       "Changing DE attributes requires that:\n"+
                       "1) The affected port must be in " + termNOTDSBLD + "\n"+
                       "2) If the DE mode of the YCable protected port changed, its peer port must be in " + termNOTDSBLD);
         }
         else
         {
            ErrorMsg.displayError(this , EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1 ,
                                  "not "+ termNOTDSBLD);
         }

         if(db.on)
            SDebug.printStackTrace(ise);
      }
      catch(Exception e)
      {
         // Any other failure shows the exception's message under a generic apply error.
         ErrorMsg.displayDetailed( this , EMC.EID_FAIL_APPLY_CHANGES ,
                                   e.getMessage());

         if(db.on)
            SDebug.printStackTrace(e);
      }
   }

   public void refreshFromModel() throws Exception
   {
      // refresh the table data model from the line models
      dataModel.refreshFromModel();
      // The table data is replaced with model values, so pending edits are dropped and the pane is
      // marked clean.
      resetDirty();
   }

   protected void setAttrCellEditor(int colIndex,String attrName)
   {
      TableColumn tc =
      table.getColumn(dataModel.columnNames[colIndex]);

      Attribute[] attrArr;
      attrArr = getAttributeArray(attrName);

      // Each cell in the column is edited with a combo box of the named attribute's values;
      // sizeWidthToFit then fits the column to its header.
      tc.setCellEditor(new DefaultCellEditor(getComboBoxFor(attrArr)));
      tc.sizeWidthToFit();
   }

   /**
    * Shared debug channel whose on check guards the trace prints in this class.
    */
   private static final SDebug db = new SDebug("FcmrPortDistExtensionPane");

   public CSHelpID getHelpID()
   {
      return CSHelpConst.FcmrPortDistExtensionPane;
   }

   /*********** Methods for receiving LineUpdate messages *********/

   protected void refreshMyLines(Object updateMsg) 
   {
      // Only a DwdmLineUpdate changes the lines; any other message is just traced.
      if (updateMsg instanceof DwdmLineUpdate) 
      {
         DwdmLineUpdate update = (DwdmLineUpdate)updateMsg;

         if (db.on())
            db.println("Received DwdmLineUpdate...");

         /*
          ** get the lines, minus any that have an undefined media
          */
         FcmrLineModel[] unfilteredLines =
         update.getFcmrLineModels();
         
         // Lines whose media is undefined are dropped, so rows exist only for lines with a defined
         // media.
         FcmrLineModel[] linesWithMedia =
         FcmrLineModel.filterUndefinedMedia(unfilteredLines);
         
         if (dataModel != null) 
         {
            // Observers move from the old lines to the new ones before the data model is
            // refreshed, so later notices match rows in the new array.
            unRegisterWithModel();
            this.lineModels = linesWithMedia;
            registerWithModel();

            dataModel.refreshMyLines(linesWithMedia);
         } 
         else 
         {
            // table not built yet
            this.lineModels = linesWithMedia;
         }
      }
      else
      {
         if (db.on())
            db.println("refreshMyLines received " + updateMsg);
      }
   }

   /**
    * PropertyChangeListener interface; nothing to do.
    */
   public void propertyChange(PropertyChangeEvent evt)
   {
   }

	protected void removeColumn(int colIndex)
	{
		// The name comes from the data model, which keeps every column, while removal only affects
		// the table's column model.
		TableColumn tc = table.getColumn(dataModel.getColumnName(colIndex));
		table.removeColumn(tc);
	}   
}
