/*
 * Shows and edits higher-order path PM thresholds in a table for the paths found above a set of
 * line models at one path index, for one interval type and end. The constructor builds the table
 * model and hides columns by framing and flag. It registers this pane on each path model and a
 * separate observer on each line model. A path CHANGED update refreshes one row. A path DELETED or
 * line ADDED update queues initializeLines on the event thread, which re-reads the paths,
 * reattaches observers and hands them to the table model. applyChangesToModel writes dirty rows
 * back, tableChanged keeps the pane's dirty flag in step with the rows, and dispose detaches every
 * observer.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Pane listing the higher-order path PM thresholds of the paths above the given lines, for a single
 * interval type and near or far end. It observes each path model for edits and the line models for
 * paths being added.
 */
public class HoPathPmThresholdsPane extends NodeProvPane implements TableModelListener
{
	protected HoPathPmThresholdsTableModel dataModel = null;
	protected TdmHoModel[] hoModels = null;
	protected InterfaceModel[] lineModels = null;
	/**
	 * The path index passed to getHigherLayerModels on each lookup.
	 */
	protected int indexOfHo;
	/**
	 * numHo and numLines bound every loop over hoModels and lineModels, so they are reset whenever
	 * those arrays change.
	 */
	protected int numHo = 0;
	protected int numLines = 0;
	protected eIntervalType intervalType = null;
	protected boolean nearEnd = false;
	/**
	 * A separate observer is used for lines because this pane's own update handles path
	 * notifications.
	 */
	protected Observer strucChangeObserver = null;
	
	public HoPathPmThresholdsPane(
		String name, TabbedView parent,
		InterfaceModel[] lines, eIntervalType intervalType, boolean nearEnd, int hoIndex)
	{
		this(name, parent, lines, intervalType, nearEnd, hoIndex, false);
	}

	/**
	 * @param basicColumnsOnly true for paths carried by electrical lines, where the pointer
	 *        justification columns do not apply and are hidden
	 */
	public HoPathPmThresholdsPane(
		String name, TabbedView parent, InterfaceModel[] lines, eIntervalType intervalType,
		boolean nearEnd, int hoIndex, boolean basicColumnsOnly)
	{
		super(name, parent);
		
		if (db.on())
        {
            db.println(
				"<init>( "
                + name + ", "
                + parent.getClass().getName() + ", "
                + "InterfaceModel[ " + lines.length + " ], "
                + intervalType + ", "
                + nearEnd + ", "
                + hoIndex + " )");
        }
		
		UScrollPane sp = null;
		this.intervalType = intervalType;
		this.nearEnd = nearEnd;
		this.lineModels = lines;
		this.indexOfHo = hoIndex;
		// The paths must be looked up before getDataModel, which builds the table model from
		// hoModels.
		this.hoModels = getHo(lines, hoIndex);
		this.numLines = (lines == null) ? 0 : lines.length;

        dataModel = getDataModel();
		dataModel.addTableModelListener(this);
        table = new UTable(dataModel);
        sp = new UScrollPane(table);

		int framingType =  parent.getUiModel().getNodeModel().getFramingType();
	    FramingType fr = FramingType.getFramingType(framingType);

		// Only the view column is removed; the table model still holds its data.
		if (fr.isSdh())
		{
			TableColumn tcol = table.getColumn(dataModel.getColumnName(4));
			table.removeColumn(tcol);
		}
		else
		{
			TableColumn tcol = table.getColumn(dataModel.getColumnName(2));
			table.removeColumn(tcol);
		}
		if (basicColumnsOnly)
		{
			// Removes every view column from PJPIN_INDEX through LAST_INDEX inclusive.
			for (int col = HoPathPmThresholdsTableModel.PJPIN_INDEX;
				col <= HoPathPmThresholdsTableModel.LAST_INDEX; col++)
			{
				table.removeColumn(table.getColumn(dataModel.getColumnName(col)));
			}
		}

		if (this.hoModels == null)
		{
			this.numHo = 0;
		}
		else
		{
			this.numHo = this.hoModels.length;
		}
	        	
        table.getColumn(dataModel.getColumnName(0)).setPreferredWidth(150);       
        // With auto-create off, a structure change from the table model will not bring the removed
        // columns back.
        table.setAutoCreateColumnsFromModel(false);

		strucChangeObserver = new Observer()
		{
			public void update(Observable o, Object changeObj)
			{
				if (db.on())
				{
					db.println("Got an update from linemodel");
				}
				// Only ADDED on a line triggers a path lookup, and that lookup runs on the event
				// thread.
				if (changeObj instanceof Integer && 
					((Integer)changeObj).equals(ModelUpdateType.ADDED))
				{
					SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								initializeLines();
							}
						});
				}
			}
		};
		// Registration comes after strucChangeObserver is assigned, since it adds that observer to
		// each line.
		registerWithModel();

		this.add(sp);
	}

	protected TdmHoModel[] getHo(InterfaceModel[] lineModels, int hoIndex)
	{
		
		if (db.on())
		{
			db.println("getHo( InterfaceModel[ "
							+ lineModels.length + " ], " 
							+ hoIndex + " )");
		}
		
		// A null collection returns null, and callers then set numHo to 0.
		Collection hoVector = InterfaceModel.getHigherLayerModels(lineModels, hoIndex);
		
		if (hoVector == null)
		{
			if (db.on())
			{
                db.println("Error in getting Ho lines");
			}

        	return null;
		}

		if (db.on())
		{
			db.println("Returning Hos "+ hoVector.size());
		}
		
		TdmHoModel[] ho = (TdmHoModel[])hoVector.toArray(new TdmHoModel[0]);

		return ho;
	}

	
	protected synchronized void initializeLines()
	{
		if (db.on())
		{
			db.println("initializeLines");
		}

		// The old path models must be left before hoModels is replaced, or they would keep this
		// pane as an observer. Line observers are added again below; Observable skips duplicates.
		for (int i = 0; i < numHo; i++)
		{
			this.hoModels[i].deleteObserver(this);
		}
		this.numLines = (lineModels == null) ? 0 : lineModels.length;

		this.hoModels = getHo(lineModels, indexOfHo);

		if (this.hoModels == null)
		{
			this.numHo = 0;
		}
		else
		{
			this.numHo = this.hoModels.length;
		}
	        	
		registerWithModel();

		// The table model gets the new paths last, so its rows line up with the models now
		// observed.
		dataModel.setHoModel(hoModels);
	}
	
	protected HoPathPmThresholdsTableModel getDataModel()
	{
		INodeModel nodeModel = this.uiModel.getNodeModel();
	
		return new HoPathPmThresholdsTableModel( 
			nodeModel, lineModels, hoModels, intervalType, nearEnd);
	}

	protected void registerWithModel()
	{
		int i;

	    for (i = 0; i < numHo; i++)
		{
			this.hoModels[i].addObserver(this);
		}

		for (i = 0; i < numLines; i++)
		{
			this.lineModels[i].addObserver(strucChangeObserver);
		}
	}

    public void dispose()
    {
		unregisterWithModel();
    }

	protected void unregisterWithModel()
	{
		int i;

		for (i = 0; i < numHo; i++)
		{
			this.hoModels[i].deleteObserver(this);
		}

		for (i = 0; i < numLines; i++)
		{
			this.lineModels[i].deleteObserver(strucChangeObserver);
		}
    }
	
   	public void update(Observable o, final Object changeObj)
   	{
       	// Only Integer change codes act; any other argument is ignored.
       	if (changeObj instanceof Integer)
		{
       		if (((Integer)changeObj).equals(ModelUpdateType.CHANGED))
			{
				if (db.on())
				{
					db.println("Got an Update Message for "+o);
				}

				final Observable obs = o;

				requestRefresh(obs,
					new Runnable()
					{
						public void run()
						{
							refreshLine(obs);
						}
					});
			}
			else if (((Integer)changeObj).equals(ModelUpdateType.DELETED))
			{
				if (db.on())
				{
					db.println("GOT A DELETED MESSAGE ");
				}

				SwingUtilities.invokeLater(
					new Runnable()
					{
						public void run()
						{
							initializeLines();
						}
					});				
			}
		}
	}
	
	/**
	 * A new set of OC-N lines replaces the old one; the paths above them are then looked up again.
	 */
	protected void refreshMyLines(Object lineUpdate)
	{
		if (lineUpdate instanceof OcnLineUpdate)
		{
			// Old lines must lose strucChangeObserver before lineModels is replaced, because
			// initializeLines detaches only path observers.
			unregisterWithModel();
			lineModels = (InterfaceModel[]) ((OcnLineUpdate)lineUpdate).getModels();
			initializeLines();
		}
	}

	protected void refreshLine(Observable o)
	{
		// The lookup uses the current hoModels; an update from a path no longer listed is only
		// logged.
		int index = Arrays.asList(hoModels).indexOf(o);
                                 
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
					"In HoPathPmThresholdsPane changeMessage cannot find Model "
					+ o
					);
			}
		}
	}

	/**
	 * Row i maps to hoModels[i]. Dirty bits reset only after all writes succeed. On failure, the
	 * bits stay set and the message gives a 1-based row, so a failure at i = 2 reports row 3.
	 */
	public void applyChangesToModel()
		throws Exception
	{
		int i = 0;
		
		try
		{
			if (db.on())
			{
				db.println("Applying changes");
			}

			for (i = 0; i < numHo; i++)
			{
				if (db.on())
				{
					db.println("setting at iteration " + i);
				}
			
				
				if (dataModel.isRowDirty(i))
				{
					printStats(dataModel.getThresholdsVal(i));
					
					hoModels[i].setPmThresholds(
						nearEnd, intervalType, dataModel.getThresholdsVal(i));
				}
			}

			dataModel.resetDirtyBits();
		}
        catch(Exception ee)
        {
			throw new AnnotatedException(
				"Error applying changes to row " + (i+1), ee);
        }
	}

	/**
	 * The pane is dirty while any row is dirty and is cleared otherwise.
	 */
	public void tableChanged(TableModelEvent tme)
	{
		int i;

		for (i = 0; i < numHo; i++)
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
		// The dirty flag is cleared after the reload.
		resetDirty();
	}

	/**
	 * Writes the threshold values only when debugging is on.
	 */
	protected void printStats(sPathThresholds val)
	{
		if (db.on())
		{
			db.println("===============================================");
		}
		if (db.on()) 
		{
			db.println("CV " + val.cv);
		}
		if (db.on()) 
		{
			db.println("ES " + val.es);
		}
		if (db.on()) 
		{
			db.println("SES " + val.ses);
		}
		if (db.on()) 
		{
			db.println("FC " + val.fc);
		}
		if (db.on()) 
		{
			db.println("UAS " + val.uas);
		}
		if (db.on()) 
		{
			db.println("BBE " + val.bbe);
		}
			
		if (db.on())
		{
			db.println("===============================================");
		}
	}

	protected static final SDebug db =
        new SDebug("HoPathPmThresholdsPane");

    public CSHelpID getHelpID()
    {
    	return CSHelpConst.HoPathPmThresholdsPane;
    }
}
