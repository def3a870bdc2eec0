package sellatix.cms.ui.ds1e1;

import sellatix.cms.model.Ds1ModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
This Pane contains UI items for provisioning the transport, operating and port to VT mapping modes of a DS1/E1 card.
*/
public class Ds1E1CardProvPane extends NodeProvPane implements TableModelListener
	{
	protected ModuleModel model = null;
	protected Ds1E1CardProvTableModel dataModel;
	protected int numLines;
	/**
	 * Passed to getDataModel as the layer; nothing in this class assigns it.
	 */
	protected int thresholdLayer;
	/**
	 * False until init has run; destroy sets it back to false, so a later enteringPage rebuilds
	 * the table.
	 */
	private boolean initialized = false;


   /**
    * Constructor, this takes the module model from the parentView's uiModel.
    */
	public Ds1E1CardProvPane(String name,TabbedView parentView)
		{
		super(name,parentView);
		// The cast needs the view's UI model to be a Ds1ModuleModel; any other type throws
		// ClassCastException here.
		model = (Ds1ModuleModel) parentView.getUiModel();
		}

	protected void init()
		{
		// Runs once, from the first enteringPage. The data model must exist before the combo
		// editors are built, because they take their choices from its string arrays.
		dataModel = getDataModel(thresholdLayer);

		dataModel.addTableModelListener(this);
		table = new JTable(dataModel);
		UScrollPane scrollPane = new UScrollPane(table);

		// Only single cells can be selected, not whole rows or columns.
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(true);

		TableColumn tranModeCol = table.getColumn(Ds1E1CardProvTableModel.columnNames[Ds1E1CardProvTableModel.TRANSPORT_MODE_INDEX]);
		tranModeCol.setCellEditor(new DefaultCellEditor(getComboBoxForTransportMode()));
		tranModeCol.setPreferredWidth(90);

		TableColumn operModeCol = table.getColumn(Ds1E1CardProvTableModel.columnNames[Ds1E1CardProvTableModel.OPER_MODE_INDEX]);
		operModeCol.setCellEditor(new DefaultCellEditor(getComboBoxForOperMode()));
		operModeCol.setPreferredWidth(90);

		TableColumn vtCol = table.getColumn(Ds1E1CardProvTableModel.columnNames[Ds1E1CardProvTableModel.PORT_TO_VT_MAPPING_INDEX]);
		vtCol.setCellEditor(new DefaultCellEditor(getComboBoxForVtMappingMode()));
		vtCol.setPreferredWidth(90);

		// Because the pane registers as an observer only here, update calls arrive only after
		// dataModel exists.
		registerWithModel();

		add(scrollPane, BorderLayout.CENTER);
		// Saved column preferences are read under the class name, the same key that leavingPage
		// and destroy write.
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		initialized = true;
		}

	protected void registerWithModel()
		{
		if (model!=null)
			{
			model.addObserver(this);
			}
		}

	/**
	 * Each combo is non-editable, which limits a cell to the data model's listed values.
	 */
	protected JComboBox getComboBoxForTransportMode()
		{
		JComboBox comboBox = new JComboBox(dataModel.transportModeStrings);
		comboBox.setEditable(false);
		return comboBox;
		}

	protected JComboBox getComboBoxForOperMode()
		{
		JComboBox comboBox = new JComboBox(dataModel.operModeStrings);
		comboBox.setEditable(false);
		return comboBox;
		}

	protected JComboBox getComboBoxForVtMappingMode()
		{
		JComboBox comboBox = new JComboBox(dataModel.portToVtMappingStrings);
		comboBox.setEditable(false);
		return comboBox;
		}

	/**
	 * Detaches from the module model so that update is no longer called.
	 */
	public void dispose()
		{
		if (model!=null)
			{
			model.deleteObserver(this);
			}
    }

	public void leavingPage() throws Exception
		{
		if (table!=null)
			{
			TablePropertyMgr.setColumnPrefs(table, getClass().getName());
			}
		super.leavingPage();
		}

	public void enteringPage() throws Exception
		{
		if (!initialized)
			{
			init();
			}
		super.enteringPage();
		}

	public void refreshFromModel() throws Exception
		{
		// Before init the data model does not exist, so the call is skipped.
		if (initialized)
			{
			dataModel.refreshFromModel();
			}
		}

	public void destroy()
		{
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		initialized = false;
		super.destroy();
		}

   /**
    * this method is here to listen in for this object to determine
	* if there is dirty data  that needs to be applied.
    */
	public void tableChanged(TableModelEvent e)
		{
		// Each table event re-reads the data model's dirty state and sets or clears the pane's
		// flag to match.
		if (dataModel.isDirty())
			{
			setDirty();
			}
		else
			{
			resetDirty();
			}
		}

	public void update(Observable subject, Object message)
		{
		// Only an Integer message equal to ModelUpdateType.CHANGED triggers anything; other
		// notifications are ignored.
		if (message instanceof Integer && ((Integer)message).equals(ModelUpdateType.CHANGED))
			{
			if (db.on()) db.println("Got an Update Message for "+subject);
			dataModel.fireTableDataChanged();
			requestRefresh(subject, getRefreshThread(subject));
			}
		}

	private Runnable getRefreshThread(final Observable subject)
		{
		return new Runnable()
			{
			public void run()
				{
				refreshLine(subject);
				}
			};
		}

	protected void refreshLine(Observable subject)
		{
		int line = 0;
		try
			{
			dataModel.refreshLineFromModel(line);
			}
		catch (Exception e)
			{
			ErrorMsg.displayDetailed(this, EMC.EID_FAIL_REFRESH_ROW_PARAM_1,
			    String.valueOf(line+1), e.toString());
			if (db.on())
				{
				db.printStackTrace(e);
				}
			}
		}

	public void applyChangesToModel() throws Exception
		{
		// If applying throws, resetDirty is skipped and the pane stays dirty.
		dataModel.applyToModel();
		resetDirty();
		}

	/**
	 * Overridable factory for the table model, called only from init.
	 */
	protected Ds1E1CardProvTableModel getDataModel(int layer)
		{return new Ds1E1CardProvTableModel(model,layer);}

	// debug
	protected static final SDebug db = new SDebug("Ds1E1CardProvPane");

	public String getHelpIDString()
		{
		return "Ds1E1CardProvPane";
		}
	}
