/*
 * Shows and edits line-level PM threshold values for one interval type and one end, as a table
 * inside a provisioning pane. The constructor picks an SDH or SONET table model from the node's
 * framing type, sizes the columns and observes the line model. CHANGED notices refresh the
 * matching row, and applyChangesToModel writes edited rows back to the line model. The pane's
 * dirty flag follows the rows' dirty marks through tableChanged.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

public class OscmLinePmThresholdsPane extends NodeProvPane implements TableModelListener
{
	protected OscmLinePmThresholdsTableModel dataModel = null;
	protected TdmLineModel[] lineModels = null;
	protected OpticsModuleModel eqpmtModel = null;
	protected eIntervalType intervalType = null;
	protected boolean nearEnd = false;
	protected int numLines = 0;
	
	public OscmLinePmThresholdsPane( 
		String name, TabbedView parent,
		TdmLineModel[] models, eIntervalType intervalType, boolean nearEnd)
	{
		super(name, parent);
		
        lineModels = models;

		// A non-null array always yields one row, whatever its length. Null yields zero rows,
		// which makes registration, apply and dispose no-ops.
		if (lineModels == null)
		{
			this.numLines = 0;
		}
		else
		{
			this.numLines = 1;
		}
		
		UScrollPane sp = null;
		this.intervalType = intervalType;
		this.nearEnd = nearEnd;

        // intervalType and nearEnd must already be set at this point, because getTableModel passes
        // them to the table model's constructor.
        dataModel = getTableModel();
		dataModel.addTableModelListener(this);
        table = new UTable(dataModel);
        sp = new UScrollPane(table);
		
        TableColumnModel columnModel = table.getColumnModel();

    	// The first column is wider than the value columns; with five columns, for example, the
    	// widths are 225, 50, 50, 50 and 50.
    	columnModel.getColumn(0).setPreferredWidth(225); 
		for (int i = 1; i < columnModel.getColumnCount(); i++)
		{
        	columnModel.getColumn(i).setPreferredWidth(50);
		}

		registerWithModel();

		this.add(sp);
	}

	/**
	 * Returns the SDH table model when the node's framing is SDH, and the SONET one otherwise.
	 */
	protected OscmLinePmThresholdsTableModel getTableModel()
	{
		INodeModel nodeModel = this.uiModel.getNodeModel();
		
		int framingType = nodeModel.getFramingType();
	
	    FramingType fr = FramingType.getFramingType(framingType);

		if (fr.isSdh())
		{
			return new OscmSdhLinePmThresholdsTableModel(
				nodeModel, lineModels, intervalType, nearEnd);
		}
		else
		{
			return new OscmSonetLinePmThresholdsTableModel(
				nodeModel, lineModels, intervalType, nearEnd);
		}
	}

	protected void registerWithModel()
	{
    	for (int i = 0; i < numLines; i++)
		{
			this.lineModels[i].addObserver(this);
		}
	}

    public void dispose()
    {
		for (int i = 0; i < numLines; i++)
		{
			this.lineModels[i].deleteObserver(this);
		}
    }
	
   	/**
   	 * Only CHANGED is handled. Unlike the higher-order path pane, this pane has no rebuild for
   	 * added or deleted lines.
   	 */
   	public void update(Observable o, Object changeObj)
   	{
       	if (changeObj instanceof Integer &&
           	((Integer)changeObj).equals(ModelUpdateType.CHANGED))
		{
			if (db.on())
			{
				db.println("Got an Update Message for "+o);
			}
			
			requestRefresh(o, getRefreshThread(o));
		}
	}
	
	/**
	 * Wraps refreshLine for the given observable in a Runnable that is handed to requestRefresh.
	 */
	private Runnable getRefreshThread(final Observable o)
	{
		return 
			new Runnable()
			{
				public void run()
				{
					refreshLine(o);
				}
			};
	}
	
	/**
	 * The row index is the model's position in lineModels. An unknown observable only produces a
	 * debug message.
	 */
	protected void refreshLine(Observable changedObj)
	{
		int index = Arrays.asList(lineModels).indexOf(changedObj);
                                 
        if (index != -1)
        {
			if (db.on())
			{
                db.println("Refreshing Line " + index);
			}
            
			dataModel.refreshLineFromModel(index);
		}
		else
        {
			if (db.on())
			{
                db.println(
					"In TdmLinePmThresholdsPane changeMessage cannot find Model "
					+ changedObj
					);
			}
		}
	}

	/**
	 * A ConfigError is shown to the user with the 1-based row number and is not rethrown, so the
	 * method returns normally while the dirty bits stay set. Any other exception is wrapped with
	 * the same message. Rows before the failing one are already written.
	 */
	public void applyChangesToModel()
		throws Exception
	{
		int i = 0;
		try
		{
			for (i = 0; i < numLines; i++)
			{
				if (db.on())
				{
					db.println("setting at iteration " + i);
				}
				
				if (dataModel.isRowDirty(i))
				{
					printThresholds(dataModel.getThresholdsVal(i));
			
					lineModels[i].setLinePmThresholds(
						intervalType, nearEnd, dataModel.getThresholdsVal(i));
				}
            }
            
            dataModel.resetDirtyBits();
		}
		catch (ConfigError ce)
		{
			ErrorMsg.displayError(this, EMC.EID_ERROR_CHANGE_ROW_PARAM_1,
				Integer.toString(i + 1));
		}
        catch(Exception e)
        {
			throw new AnnotatedException(
				ErrorMsg.getString(EMC.EID_ERROR_CHANGE_ROW_PARAM_1,
					Integer.toString(i + 1)),
				e);
        }
	}  

	/**
	 * Checks only the rows the event names, clamped to the last existing row. For example, a
	 * whole-table event with last row Integer.MAX_VALUE and numLines 1 gives end = 0.
	 */
	public void tableChanged(TableModelEvent tme)
	{
		if (this.lineModels == null)
		{
			return;
		}
		
		int i;
		int end = tme.getLastRow()>numLines-1?numLines-1:tme.getLastRow();
        
		for (i = tme.getFirstRow(); i <= end; i++)
        {
		    if (dataModel.isRowDirty(i))
            {
            	setDirty();
                return;
            }
        }

    	resetDirty();
	}

	public void refreshFromModel()
		throws Exception
	{
		if (db.on())
		{
			db.println("refreshing ");
		}

		dataModel.refreshFromModel();
		resetDirty();
	}

	private void printThresholds(sLineThresholds thresholds)
	{
		if (db.on())
		{
			db.println("Near End = " + nearEnd + " Interval Type = " +
				EnumStrings.getString(intervalType, intervalType.value()));
		
			db.println("===============================================");
			db.println("CV " + thresholds.cv);
			db.println("ES " + thresholds.es);
			db.println("SES " + thresholds.ses);
			db.println("BBE " + thresholds.bbe);
			db.println("FC " + thresholds.fc);
			db.println("PSC " + thresholds.psc);
			db.println("PSD " + thresholds.psd);
			db.println("UAS " + thresholds.uas);
			db.println("===============================================");
		}
	}

	private static final SDebug db = 
        new SDebug("TdmLinePmThresholdsPane");

    public CSHelpID getHelpID()
    {
    	return CSHelpConst.OscmLinePmThresholdsPane;
    }
}
