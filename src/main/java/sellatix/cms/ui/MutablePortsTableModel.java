/*
 * A read-only, two-column table model of port number and rate over a PortModel array shared with
 * MutablePortsPane, where row r is element r. Cell strings are built on first request and cached
 * per row. refreshFromModel clears the caches so the text is rebuilt, and refreshMyLines swaps in
 * a new array and resizes the caches.
 */
package sellatix.cms.ui;

import sellatix.cms.model.DwdmPortModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

public class MutablePortsTableModel extends AbstractTableModel
{
	private PortModel[]	_models;
	private int		_cardEqType;
	private int		_numLines;
	private String[]	_ports;
	private String[]	_rates;
	private SDebug	_db;

	private static final int	PORT_INDEX = 0;
	private static final int	RATE_INDEX = 1;

	final String[] columnNames =
	{
		"Port",		// Port
		"Rate"    // EqType
	};

	private EqTypeListCellRenderer _eqt;

	public MutablePortsTableModel( PortModel[] vec,
				       int cardEqType,
				       INodeModel nodeModel,
				       SDebug db)
	{
		_models = vec;
		_cardEqType = cardEqType;
		_db = db;

		_eqt = new EqTypeListCellRenderer( nodeModel);

		init();
	}

	/**
	 * The cache arrays are sized to the current array, so this must run again whenever _models is
	 * replaced.
	 */
	protected void init()
	{
		_numLines = (_models == null) ? 0 : _models.length;

		_ports = new String[ _numLines];
		_rates = new String[ _numLines];
	}

	public Class getColumnClass( int col)
	{
		return super.getColumnClass( col);
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public int getRowCount()
	{
		return _numLines;
    }

	public String getColumnName( int col)
	{
		return columnNames[ col];
	}

	public boolean isCellEditable( int row, int col)
	{
		return false;
	}

	private String getPort( int row)
	{
		// Null means not yet computed, so each string is built once and then reused until the
		// cache is cleared.
		if( _ports[ row] == null)
			{
			_ports[ row] = PortHelper.getPortNumString( _models[ row]);
			}

		return _ports[ row];
	}

	private String getRate( int row)
	{
		if( _rates[ row] == null)
			{
			// A DWDM client port's rate is its line's data rate (the port's own type names no rate).
			_rates[ row] = _models[ row] instanceof DwdmPortModel && ((DwdmPortModel) _models[ row]).isClientPort()
				? EntityCellRenderer.getPayloadTypeStr( (InterfaceModel) _models[ row].getInterfaceModel())
				: _eqt.getDataRateString( _cardEqType, _models[ row].getEqType());
			}

		return _rates[ row];
	}


	/**
	 * Any exception while building the text is logged and the cell shows null; columns other than
	 * 0 and 1 also give null.
	 */
	public Object getValueAt( int row, int col)
	{
		String str = null;
		try
			{
			switch( col)
				{
				case PORT_INDEX:
					str = getPort( row);
					break;
				case RATE_INDEX:
					str = getRate( row);
					break;
				}
			}
		catch (Exception e)
			{
			_db.println("Error in getValueAt in MutablePortsTableModel");
			if (_db.on()) _db.printStackTrace(e);
			}
			
		return str;
	}

	public void refreshFromModel()
	{
		for ( int i = 0; i < _numLines; i++)
		{
			_ports[i] = null;
			_rates[i] = null;
		}
		// Only the cached text changes here, so rows are reported as updated rather than the whole
		// table as changed.
		fireTableRowsUpdated( 0, _numLines-1);
	}

	/**
		used to rebuild table.
	*/
	protected void refreshMyLines( PortModel[] v)
	{
		_models = v;
		init();
		// The row count may differ after a rebuild, so a full data change is fired.
		fireTableDataChanged();
	}
}
