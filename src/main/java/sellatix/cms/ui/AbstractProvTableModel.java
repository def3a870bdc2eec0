package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public abstract class AbstractProvTableModel extends AbstractTableModel implements Observer, DataSourceControl
{
	public static final String CONTACT_CLOSED = "Closed";
	public static final String CONTACT_OPEN = "Open";

	protected IModel[] cmsModels;
	protected int numLines;
	protected IObservableManager observableManager;
	protected boolean[] rowDirty;
	protected String[] columnNames;
	protected String prefix;
	protected boolean enabled = true;

	public AbstractProvTableModel(IModel[] models, boolean callSuper, String prefix)
	{
		this.prefix = prefix;
		// Built before setModels(), which hands the observables to this manager.
		observableManager = new ObservableManager(this, callSuper);
		setModels(models);
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	public int getRowCount()
	{
		return numLines;
	}

	public Class getColumnClass(int column)
	{
		return Object.class;
	}

	public String getPrintableContactStatus(boolean closed)
	{
		return closed ? CONTACT_CLOSED : CONTACT_OPEN;
	}

	/** Returns the Boolean constant for the given value. */
	public Boolean getBoolean(boolean param)
	{
		return param ? Boolean.TRUE : Boolean.FALSE;
	}

	public void setModels(IModel[] models)
	{
		// Change the view table model when the control model changes
		cmsModels = models != null ? models : new IModel[0];
		numLines = cmsModels.length;
		// One flag per row, all cleared; any change in the model count discards the old dirty
		// flags.
		rowDirty = new boolean[numLines];

		Observable[] o = new Observable[numLines];
		for (int i = 0; i < o.length; i++)
		{
			// Every model must also be an Observable, or this throws ClassCastException.
			o[i] = (Observable) models[i];
		}

		observableManager.setObservable(o);
	}

	/**
	 * Enable a refresh of all data
	 */
	public void refreshFromModel() throws Exception
	{
		fireTableDataChanged();
	}

	/** @param param - the index of the model that generated the refresh event */
	public void refreshFromModel(int param) throws Exception
	{
		refreshFromModel();
	}

	/**
	 * Determine if any of the rows are dirty
	 */
	public boolean isDirty()
	{
		for (int i = 0; i < rowDirty.length; i++)
			if (rowDirty[i])
				return true;

		return false;
	}

	/**
	 * Return the IObservableManager from the Subject to Observable model
	 */
	public IObservableManager getObservableManager()
	{
		return observableManager;
	}

	/**
	 * The only thing there is to "dispose" from the model is the observables, which is done here
	 * <p> Call a reset here because things may be disposed but never set a model again </p>
	 */
	public void disposeDataSource()
	{
		// Unhook and drop references to the ObservableManager
		// The data model still may be around if another datasource claims it
		if (observableManager != null)
			observableManager.reset();
	}

	/**
	 * No data to validate.
	 */
	public boolean validateData()
	{
		return true;
	}

	/**
	 * Set the dirty state for rows in the table
	 */
	public void setDirty(boolean dirty)
	{
		// Only clearing is done here; rows become dirty elsewhere, so setDirty(true) changes
		// nothing.
		if (dirty)
		{
			return;
		}

		for (int i = 0; i < numLines; i++)
			rowDirty[i] = false;
	}

	/**
	 * The Model notifies us that something has changed.  We
	 * now call the refreshFromModel() method to repaint
	 */
	public void update(Observable o, Object param)
	{
		// Deleted models are not refreshed; anything else refreshes everything
		try
		{
			// A DELETED notice is skipped; any other notice, of any model, refreshes the whole
			// table.
			if ((param instanceof Integer) && ((Integer) param == ModelUpdateType.DELETED))
			{
				return;
			}
			else
				refreshFromModel();
		}

		// Any exception during the refresh is ignored
		catch (Exception e)
		{
		}
	} // update()

	/**
	 * This is an override to put a Event on the Swing thread.
	 * This defaults to the Swing dispatch mechanism.
	 */
	public void fireTableChanged(TableModelEvent e)
	{
		// Every table event is posted to the Swing event thread, even when already on it, so
		// listeners run later and never on the model's thread.
		SwingUtilities.invokeLater(new DispatchSwing(this, e));
	} // fireTableChanged()

	/**
	 * Let's put the dispatch of the event on the Swing thread.
	 */
	void _fireTableChanged(TableModelEvent e)
	{
		super.fireTableChanged(e);
	}

	/**
	 * Make a comprensive disposition of the Exception caught.
	 */
	protected void printStackTrace(Exception e)
	{
		SDebug.printStackTrace(e);
	}

	static class DispatchSwing implements Runnable
	{
		DispatchSwing(AbstractProvTableModel apt, TableModelEvent e)
		{
			_apt = apt;
			this.e = e;
		}

		public void run()
		{
			try
			{
				_apt._fireTableChanged(e);
			}
			finally
			{
				// References are dropped once dispatched, so a queued runnable does not keep the
				// model alive.
				e = null;
				_apt = null;
			}
		}

		private TableModelEvent e;
		private AbstractProvTableModel _apt;
	} // class DispatchSwing
}
