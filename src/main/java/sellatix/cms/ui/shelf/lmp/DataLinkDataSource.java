/*
 * Keeps a Swing table of LMP data links in step with the data link models of one node and lets
 * their cells be edited. refreshFromModel reads the model list and wraps each link in an Info row,
 * reusing rows whose local data link id is already shown. It then posts a Refresher to the event
 * queue, which, under a lock on _data, removes, updates and appends rows and reports each change
 * to the SortableRowTableModel as index ranges. Each Info observes its own model and passes
 * CHANGED and DELETED on to a shared observer, which posts a Refresher for that one row. Columns
 * are inner objects found by display name, and they both render and edit an Info's fields.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.idl.Lmp.eDataLinkOperationalState;
import sellatix.cms.idl.Lmp.eDataLinkType;
import sellatix.cms.idl.Lmp.eLmpError;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LmpConstants;
import sellatix.cms.model.LmpDataLinkModel;
import sellatix.cms.model.LmpDataLinkModels;
import sellatix.cms.model.LmpException;
import sellatix.cms.model.LmpTeLinkModel;
import sellatix.cms.model.LmpTeLinkModels;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.ComparisonUtil;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTable;
import javax.swing.SwingConstants;

class DataLinkDataSource extends AbstractRowDataSource implements LmpConstants
{	
	/**
	 * One renderer shared by every instance; getDescription uses it to turn an entity model into
	 * the text shown for a port.
	 */
	final static EntityCellRenderer _renderer = new EntityCellRenderer("", true);	
			
	private LmpDataLinkModels _model;
	/**
	 * Rows currently shown, as Info objects. Every read or change synchronizes on this list,
	 * because refreshFromModel runs off the event thread while Refresher changes the list on it.
	 */
	private ArrayList _data;
	/**
	 * Registered on every row in Info.init and removed in Info.dispose, so one row's change or
	 * deletion turns into a Refresher for that row.
	 */
	private Observer _observer;
	/**
	 * Must be set through setTableModel before any Refresher that changes rows runs, because the
	 * notify methods call it directly.
	 */
	private SortableRowTableModel _tm;
	private Column[] _columns;	
	/**
	 * Maps each column's display name to its Column; getColumn, compareTo and getDefaultValue look
	 * columns up here, so the names must be unique.
	 */
	private HashMap _columnMap;
	private TeLinkDataSource _teLinkDsc;
		
	private final static SDebug db;
	static {
		db = new SDebug("DataLinkDataSource");
	}
	
	/**
	 * Port choices built by the last getLocalPortChoices call; getLocalPortChoice searches only
	 * this list.
	 */
	private ArrayList _candidates = new ArrayList();
	/**
	 * TE link choices built by the last getTeLinkChoices call; getTeLinkChoice searches only this
	 * list.
	 */
	private ArrayList _teLinks = new ArrayList();	
			
	/**
	 * Starts with no rows; refreshFromModel has to be called to fill the table. The TE link data
	 * source is built over the same node's TE link models and is used only to wrap TE link
	 * choices.
	 */
	DataLinkDataSource(LmpDataLinkModels model)
	{
		_model = model;	
		_data = new ArrayList();
		// Model notifications may arrive on any thread, so the row change is always deferred to
		// the event thread.
		_observer = new Observer() {
			public void update(Observable o, Object arg) {
				EventQueue.invokeLater(new Refresher(o, arg));
			}
		};	
		_tm = null;
		_columns = newColumns();		
		_columnMap = new HashMap();		
		for (int i=0; i<_columns.length; i++)
			_columnMap.put(_columns[i].getName(), _columns[i]);
				
		_teLinkDsc = new TeLinkDataSource(getTeLinkModels());									
		trace("<init>");			
	}	
	
	/**
	 * Detaches the shared observer from each row and each row from its model before the list is
	 * emptied, so models stop calling back into rows that are gone.
	 */
	void dispose() {
		synchronized (_data) {
			for (Iterator it=_data.iterator(); it.hasNext(); )
				((Info)it.next()).dispose(_observer);							
			_data.clear();
		}
		_teLinkDsc.dispose();
		trace("dispose");	
	}
	
	/**
	 * One table column: a display name, how to show an Info field, how to write an edited value
	 * back, and how to order two rows. Width 96, left alignment and resizing are the same for all
	 * columns unless overridden.
	 */
	abstract class Column implements ColumnRenderer
	{
		public abstract String getName();

		String getDefaultsPath() { return null; } 
		String getDefaultValue() { return null; } 

		abstract Class getColumnClass(); 
		abstract Object getColumnValue(Info info);
		abstract void setColumnValue(Info info, Object newValue) throws Exception;
		abstract int cmpValue(Info info1, Info info2);
       	
       	public int getWidth() {
       		return 96;
       	}

        public int getAlignment() {
            return SwingConstants.LEFT;
        }
	
        public boolean isResizable() {
            return true;
        }

		/**
		 * The value passed in is the row's Info. The column's display value is handed to the
		 * table's default renderer for the declared column class.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, 
		    	boolean isSelected, boolean hasFocus, int row, int column) {	    		
            return table.getDefaultRenderer(getColumnClass()).
            	getTableCellRendererComponent(table, 
            		getColumnValue((Info)value), 
            		isSelected, hasFocus, row, column);
		}		
 
		/**
		 * The sort direction is ignored here. An Info sorts before anything that is not an Info;
		 * if o1 is not an Info, 1 is returned even when o2 is not one either.
		 */
		public int compareColumn(Object o1, Object o2, int dir) {			
		    if (o1 instanceof Info) {
			    if (o2 instanceof Info) {
                    return cmpValue((Info)o1, (Info)o2);
			    } else 
			        return -1;
            }
	   			
    		return 1;			
		}		

		/**
		 * The check is skipped when high < low. The value is cast to int, so anything above
		 * Integer.MAX_VALUE wraps: 0xffffffffL comes back as -1.
		 */
		int rangeCheck(long x, long low, long high) throws Exception {
			if (high >= low && (x < low || x > high))
				throw new Exception("Value ("+x+") out of range "+low+"-"+high);											
			return (int)x;											
		}
		
		/**
		 * Long.decode accepts decimal, 0x or # hex, and leading-zero octal. For example, " 0x10 "
		 * is trimmed, decoded to 16 and passes the 0 to 0xffffffff check. Negative numbers throw,
		 * and so does any unparsable text, as a NumberFormatException.
		 */
		int getLong(String s) throws Exception {
			return rangeCheck(Long.decode(s.trim()).longValue(), 0, 0xffffffffL);
		}

	}

	/**
	 * The order of additions fixes the column index used by getColumnName and the renderer array.
	 * Column names must match the literals used by compareTo, getLocalPortChoices and callers of
	 * getColumn.
	 */
	private Column[] newColumns() 
	{
		ArrayList cols = new ArrayList();
		
		/*
		 * Operational State
		 */
		cols.add(new Column() {
			public String getName() {
				return "Operational State";
			}
			Class getColumnClass() {
				return String.class;
			}
			Object getColumnValue(Info info) {
				return info._operationalState;
			}
			void setColumnValue(Info info, Object newValue) {
				info.setOperationalState(getOperationalStateChoice((Attribute)(newValue)));
			}
			int cmpValue(Info info1, Info info2) { 
				return ComparisonUtil.compare(info1._vOperationalState.value(),
						 info2._vOperationalState.value());
			}

		});

		/*
		 * Local Port
		 */
		cols.add(new Column() {
			public String getName() {
				return "Local Port";
			}
			Class getColumnClass() {
				return String.class;
			}
			Object getColumnValue(Info info) {
				return info._localPort;
			}
			// The editor supplies a PortWrapper; a null wrapper or port id 0 is refused rather
			// than clearing the port.
			void setColumnValue(Info info, Object newValue) throws Exception {
				PortWrapper wrapper = (PortWrapper)(newValue);
				if (wrapper == null || wrapper.getPortId() == 0)
					throw new Exception("No local port chosen.");
				info.setLocalPortId(wrapper.getPortId());
			}
			int cmpValue(Info info1, Info info2) { 
				return ComparisonUtil.compare(info1._vLocalPortId, info2._vLocalPortId);
			}

		});
		
		/*
		 * Local Port Id
		 */
		cols.add(new Column() {
			public String getName() {
				return "Local Port Id";
			}
			Class getColumnClass() {
				return Integer.class;
			}
			Object getColumnValue(Info info) {
				return info._localPortId;
			}
			void setColumnValue(Info info, Object newValue) throws Exception {
				PortWrapper wrapper = (PortWrapper)(newValue);
				if (wrapper == null || wrapper.getPortId() == 0)
					throw new Exception("No local port chosen.");
				info.setLocalPortId(wrapper.getPortId());
			}
			int cmpValue(Info info1, Info info2) { 
				return ComparisonUtil.compare(info1._vLocalPortId, info2._vLocalPortId);
			}

		});

		/*
		 * Type
		 */
		cols.add(new Column() {
			public String getName() {
				return "Data Link Type";
			}

			// Node default consulted by getDefaultValue; DATA_LINK_TYPE_DEFAULT is used when the
			// node has no usable value.
			String getDefaultsPath() {
				return "NODE.lmp.dataLink.Type"; 
			} 

			String getDefaultValue() {
				return DATA_LINK_TYPE_DEFAULT; 
			} 

			Class getColumnClass() {
				return String.class;
			}
			Object getColumnValue(Info info) {
				return info._type;
			}
			void setColumnValue(Info info, Object newValue) {
				info.setType(getTypeChoice((Attribute)(newValue)));
			}
		    int cmpValue(Info info1, Info info2) { 			    	
				return ComparisonUtil.compare(info1._vType.value(), info2._vType.value());
			}			
		});
		
		/**
		 * TE LINK Id
		 */
		cols.add(new Column() {
			public String getName() {
				return "Local TE Link Id";
			}
			Class getColumnClass() {
				return Integer.class;
			}
			Object getColumnValue(Info info) {
				return info._localTeLinkId;
			}
			// The editor supplies the chosen TE link row, and only its local TE link id is stored.
			void setColumnValue(Info info, Object newValue) {
				info.setLocalTeLinkId(((TeLinkDataSource.Info)newValue).
						getLocalTeLinkId());
			}
		    int cmpValue(Info info1, Info info2) { 			    	
				return ComparisonUtil.compare(info1._vLocalTeLinkId, 
						info2._vLocalTeLinkId);
			}			
		});					
		
		/*
		 * Remote Data Link Id
		 */
		cols.add(new Column() {
			public String getName() {
				return "Remote Port Id";
			}
			Class getColumnClass() {
				return Integer.class;
			}
			Object getColumnValue(Info info) {
				return info._remoteDataLinkId;
			}
			// The edited text goes through getLong, so hex input such as 0x1f is allowed and
			// values up to 0xffffffff are kept as the same 32 bits in an int.
			void setColumnValue(Info info, Object newValue) throws Exception {
				info.setRemoteDataLinkId(getLong((String)(newValue))); 				
			}
			int cmpValue(Info info1, Info info2) { 
				return ComparisonUtil.compare(info1._vRemoteDataLinkId, 
						info2._vRemoteDataLinkId);
			}

		});
				
		return (Column[])cols.toArray(new Column[cols.size()]);
	}
	
	/**
	 * One table row. The v-prefixed fields hold model values and the plain fields hold their
	 * display strings; each setter updates both together so they stay consistent. Rows are equal,
	 * and hash, by local data link id, and sort by local port id.
	 */
	class Info extends Observable implements Comparable, Observer
	{
		/*
		 * Model data
		 */
		LmpDataLinkModel _vModel;
		eDataLinkOperationalState _vOperationalState;
		int _vLocalPortId;
		int _vLocalDataLinkId;
		eDataLinkType _vType;
		int _vLocalTeLinkId;
		int _vRemoteDataLinkId;
		
		/*
		 * Table data
		 */
		String  _operationalState; 
		String  _localPort;
		String 	_localPortId;
		String	_localDataLinkId;
		String  _type;	
		String  _localTeLinkId;	
		String	_remoteDataLinkId;

		/**
		 * Builds a row with no model; init and dispose check for a null model for this case.
		 */
		Info() 
		{
		}
	
		Info(LmpDataLinkModel model) throws LmpException
		{
			_vModel = model;						
			refresh();
		}
		
		/**
		 * The local port is set before the trace because toString returns the local port id text,
		 * so the trace shows the current port. Any LmpException from a getter stops the refresh
		 * and leaves the later fields as they were.
		 */
		private void refresh() throws LmpException
		{		
			setLocalPortId(_vModel.getLocalPortId());
			
			trace("refresh-"+this);
			setOperationalState(_vModel.getOperationalState());
			setLocalDataLinkId(_vModel.getLocalDataLinkId());
			setType(_vModel.getType());
			setLocalTeLinkId(_vModel.getLocalTeLinkId());
			setRemoteDataLinkId(_vModel.getRemoteDataLinkId());
		}
		
		/**
		 * CHANGED re-reads the model before passing the change on. DELETED is passed on without
		 * reading, because the model may no longer answer. Any other argument is only traced.
		 */
		public void update(Observable o, Object arg) {		
			if (ModelUpdateType.CHANGED.equals(arg)) {		
				trace("changed-"+this);		
				try {
					refresh();
					setChanged();
					notifyObservers(arg);					
				} catch (LmpException e) {		
					// An invalid data link index is passed over silently and the change is not
					// forwarded. Other LmpExceptions are shown to the user, and no notification is
					// sent.
					if (!isInvalidIndex(e))
						ErrorMsg.displayError(null, e.getEid());
				}
			} else if (ModelUpdateType.DELETED.equals(arg)) {
				trace("deleted-"+this);		
				setChanged();
				notifyObservers(arg);		
			} else {																			
				trace("update-"+arg+"-"+this);		
			}																						
		}
		
		/**
		 * Registers this row with its model, then the data source's observer with this row.
		 * Refresher.addNewModels calls this when a row is first shown.
		 */
		void init(Observer observer) 
		{
			trace("init-"+this);					
			if (_vModel != null)
				_vModel.addObserver(this);			
			addObserver(observer);
		}
		
		void dispose(Observer observer) 
		{
			trace("dispose-"+this);									
			deleteObserver(observer);			
			if (_vModel != null)
				_vModel.deleteObserver(this);			
		}
		
		LmpDataLinkModel getModel() {
			return _vModel;
		}
		
		void setOperationalState(eDataLinkOperationalState operationalState) {
			_vOperationalState = operationalState;
			_operationalState = getOperationalStateChoice(
					_vOperationalState).toString();
		}
		
		eDataLinkOperationalState getOperationalState() {
			return _vOperationalState;			
		}

		/**
		 * Port id 0 means no port: both the id text and the description are empty.
		 */
		void setLocalPortId(int localPortId) {
			_vLocalPortId = localPortId;
			if (_vLocalPortId == 0)
				_localPortId = "";
			else 
				_localPortId = asString(_vLocalPortId, '0', 8);
			_localPort = getDescription(_vLocalPortId);
		}
		
		int getLocalPortId() {
			return _vLocalPortId;						
		}
		
		void setLocalDataLinkId(int localDataLinkId) {
			_vLocalDataLinkId = localDataLinkId;
			_localDataLinkId = asString(_vLocalDataLinkId, '0', 8);
		}
		
		int getLocalDataLinkId() {
			return _vLocalDataLinkId;						
		}
		
		void setType(eDataLinkType type) {
			_vType = type;
			_type = getTypeChoice(_vType).toString();
		}
		
		eDataLinkType getType() {
			return _vType;
		}
		
		/**
		 * Id 0 means the link is not assigned to a TE link and shows "None".
		 */
		void setLocalTeLinkId(int localTeLinkId) {
			_vLocalTeLinkId = localTeLinkId;
			if (_vLocalTeLinkId == 0)
				_localTeLinkId = "None";
			else 
				_localTeLinkId = asString(_vLocalTeLinkId, '0', 8);
		}
		
		int getLocalTeLinkId() {
			return _vLocalTeLinkId;
		}		
		
		void setRemoteDataLinkId(int remoteDataLinkId) {
			_vRemoteDataLinkId = remoteDataLinkId;
			_remoteDataLinkId = asString(_vRemoteDataLinkId, '0', 8);
		}
		
		int getRemoteDataLinkId() {
			return _vRemoteDataLinkId;
		}
				
		/**
		 * Returns the padded hex local port id, or an empty string when there is no port.
		 */
		public String toString() {
			return _localPortId;
		}

		/**
		 * Uses the "Local Port Id" column, so rows order by the numeric port id and not by the
		 * display text.
		 */
		public int compareTo(Object o)
		{			
		    return getColumn("Local Port Id").cmpValue(this, (Info)o);
		}
		
	    /**
	     * Agrees with equals, so indexOf and remove in Refresher match rows by local data link id
	     * even when they are different Info objects.
	     */
	    public int hashCode() {
	    	return _vLocalDataLinkId;
	    }

        public boolean equals(Object obj) {
			boolean ret = false;
			if (obj instanceof Info)
				ret = (_vLocalDataLinkId == ((Info)obj)._vLocalDataLinkId);
			return ret;						
        }
	}

	/**
	 * Called by the table owner; rows can be reported only after this is set.
	 */
	void setTableModel(SortableRowTableModel tm)
	{
		_tm = tm;
	}

	/**
	 * Prints x as unsigned hex, padded on the left with fill up to numChars digits, with 0x in
	 * front. For example, 255 gives ff, then 000000ff, then 0x000000ff, and -1 gives 0xffffffff.
	 * Longer values are not cut.
	 */
	String asString(int x, char fill, int numChars)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(Long.toHexString((long)x & 0xffffffffL));
		while (sb.length() < numChars) 
			sb.insert(0, fill);
		sb.insert(0, "0x");
		return sb.toString();	
	}
	
	/**
	 * Id 0 gives an empty string. Otherwise the entity with that index in the node's entity table
	 * is rendered, with a shelf or slot label depending on whether the node is multishelf. If the
	 * entity is not found, the padded hex id is shown instead.
	 */
	private String getDescription(int id)
	{
		String description;
			
		if (id == 0)
			description = "";
		else 
			try {
				INodeModel model = _model.getNodeModel();		
				description = _renderer.getString(model.getEntityTable().
					getEntityModelByIndex(id), model.isMultishelf() ? "shelf " : "slot ");			
			} catch (AbstractCmsNoSuchEntityException e) {				
				description = asString(id, '0', 8);
			}			
		return description;
	}
	
	Attribute[] getOperationalStateChoices()
	{
		return ElementDefaults.getAttributeMap(_model).getAttributeArray(
		    "LMP-Data-Link-Operational-State");
	}
			
	/**
	 * Linear search of the node's attribute map for the entry whose int value equals the state's
	 * value; null if none matches.
	 */
	Attribute getOperationalStateChoice(eDataLinkOperationalState operationalState)
	{
		Attribute ret = null;
		Attribute choices[] = getOperationalStateChoices();
		int value = operationalState.value();
		for (int i=0; i < choices.length; i++) {		
			if (choices[i].getIntValue() == value) {
				ret = choices[i];
				break;
			}
		}
		return ret;
	}
	
	Attribute getOperationalStateChoice(Info info)
	{
		return getOperationalStateChoice(info.getOperationalState());
	}
	
	eDataLinkOperationalState getOperationalStateChoice(Attribute choice) {
		return eDataLinkOperationalState.from_int(choice.getIntValue());			
	}
	
	/**
	 * Rebuilds the candidate list from the model's free ports. The current row's port is appended
	 * when it is not among them, so the editor can still show and keep the present value. The
	 * result is sorted, and it is also the list that getLocalPortChoice searches later.
	 */
	PortWrapper[] getLocalPortChoices(Info current) throws LmpException { 
		_candidates.clear(); 
		int[] candidates = _model.getCandidates();
		for (int i=0; i<candidates.length; i++)
			_candidates.add(new PortWrapper(candidates[i], 
					getDescription(candidates[i])));
		// Depends on _candidates having just been refilled above. An unassigned row (id 0) adds a
		// wrapper with id 0 and an empty description.
		if (getLocalPortChoice(current) == null) { 
			PortWrapper wrapper = new PortWrapper(current.getLocalPortId(),
					(String)getColumn("Local Port").getColumnValue(current));
			_candidates.add(wrapper); 
		}
		Collections.sort(_candidates);
		return (PortWrapper[])_candidates.
				toArray(new PortWrapper[_candidates.size()]);	
	}
	
	/**
	 * Finds the current port among the choices from the latest getLocalPortChoices call; null if
	 * that call has not been made or did not list the port.
	 */
	PortWrapper getLocalPortChoice(Info current) 
	{		
		PortWrapper wrapper = null;
		int id = current.getLocalPortId();
		for (Iterator it=_candidates.iterator(); it.hasNext(); ) {
			PortWrapper next = (PortWrapper) it.next();
			if (next.getPortId() == id) {
				wrapper = next;
				break;
			}
		}
		return wrapper;		
	}
	
	/**
	 * The TE link models are looked up for this node; the node model has to be a NodeModelDelegate
	 * for the cast to succeed.
	 */
	private LmpTeLinkModels getTeLinkModels() {
		return LmpTeLinkModels.getInstance((NodeModelDelegate)_model.getNodeModel());
	}

	/**
	 * Wraps each TE link model of the node in a TeLinkDataSource row and sorts them with that
	 * class's ordering; the list is kept for getTeLinkChoice.
	 */
	TeLinkDataSource.Info[] getTeLinkChoices() throws LmpException { 
		_teLinks.clear(); 
		LmpTeLinkModel teLinks[] = getTeLinkModels().getTeLinks(); 
		for (int i=0; i<teLinks.length; i++) 
			_teLinks.add(_teLinkDsc.new Info(teLinks[i]));
		Collections.sort(_teLinks);
		return (TeLinkDataSource.Info[])_teLinks.toArray(
				new TeLinkDataSource.Info[_teLinks.size()]);	
	}
	
	/**
	 * Searches only the list from the last getTeLinkChoices call, so it returns null until that
	 * call has been made. Id 0 matches only a TE link whose id is 0.
	 */
	TeLinkDataSource.Info getTeLinkChoice(int localTeLinkId) {		
		TeLinkDataSource.Info ret = null; 
		for (Iterator it=_teLinks.iterator(); it.hasNext(); ) {
			TeLinkDataSource.Info info = (TeLinkDataSource.Info)(it.next());
			if (info.getLocalTeLinkId() == localTeLinkId) {
				ret = info; 
				break;
			}
		}
		return ret; 		
	}	
	
	TeLinkDataSource.Info getTeLinkChoice(Info info) {
		return getTeLinkChoice(info.getLocalTeLinkId());
	}
	
	Attribute[] getTypeChoices()
	{			
		return ElementDefaults.getAttributeMap(_model).getAttributeArray(
		    "LMP-Data-Link-Type");		
	}
			
	/**
	 * Returns the type attribute whose int value equals value, or null when none does.
	 */
	Attribute getTypeChoice(int value)
	{
		Attribute ret = null; 
		Attribute choices[] = getTypeChoices();
		for (int i=0; i < choices.length; i++) {		
			if (choices[i].getIntValue() == value) { 
				ret = choices[i];
				break;
			}
		}
		return ret;						
	}
	
	Attribute getTypeChoice(eDataLinkType type)
	{
		return getTypeChoice(type.value());
	}
	
	Attribute getTypeChoice(Info info)
	{
		return getTypeChoice(info.getType());
	}
	
	/**
	 * The string must be a decimal integer; anything else makes parseInt throw
	 * NumberFormatException.
	 */
	Attribute getTypeChoice(String type)
	{
		return getTypeChoice(Integer.parseInt(type));
	}
	
	eDataLinkType getTypeChoice(Attribute choice) {
		return eDataLinkType.from_int(choice.getIntValue());			
	}
		
	/**
	 * Starts from the column's built-in default and replaces it with the node's value at the
	 * column's defaults path when one is found. Only the Data Link Type column has a path, so the
	 * other columns return their built-in default, which is null.
	 */
	String getDefaultValue(String columnName) 
	{
		Column column = getColumn(columnName);

		String ret = column.getDefaultValue();

		try {
			String path = column.getDefaultsPath();
			String val = null;
			if (path != null)
				val = _model.getNodeModel().getDefaultValue(path);			
			// A null node value, or the literal UNKNOWN, keeps the built-in default. A missing
			// default is only logged.
			if (val != null && !val.equals("UNKNOWN"))
				ret = val;
		} catch (NoSuchDefault nsd) {
			db.println("Cannot find default for "+columnName);
		}
		
		return ret;		
	}	
	
	Column getColumn(String columnName)
	{
		return (Column)_columnMap.get(columnName);
	}
	
	/**
	 * Linear search by local data link id, holding the list's lock; null if no row has that id.
	 */
	private Info find(ArrayList lst, int localId) 
	{
		Info found = null;
		synchronized (lst) {
			for (Iterator it=lst.iterator(); it.hasNext(); ) {
				Info info = (Info)it.next();
				if (info.getLocalDataLinkId() == localId) {
					found = info;
					break;
				}				
			}			
		}		
		return found;
	}		

	/**
	 * Identifies the error raised when a data link index does not exist, which callers here ignore
	 * instead of reporting.
	 */
	private static boolean isInvalidIndex(LmpException e) {
		return eLmpError.INVALID_DATA_LINK_INDEX.equals(e.getLmpError());				
	}
	
	/**
	 * Runs off the event thread. It builds the complete new row list and leaves the actual change
	 * of _data and the table notifications to a Refresher on the event queue.
	 */
	void refreshFromModel() 
	{		
		trace("refreshFromModel");		
		try {		
			ArrayList deletedIds = new ArrayList();
			LmpDataLinkModel dataLinks[] = _model.getDataLinks();			
			ArrayList newData = new ArrayList(dataLinks.length);			
			int localId;			
			for (int i=0; i<dataLinks.length; i++) {
				try {
					localId = dataLinks[i].getIndex();
					// Reusing the shown Info keeps its observer registrations; a new Info is made
					// only for ids not yet shown.
					Info info = find(_data, localId);
					if (info == null)
						info = new Info(dataLinks[i]);
					newData.add(info);		
				} catch (LmpException e) {
					// A link whose index is invalid is left out of the new list without a message.
					// Other errors are collected, and that link is also left out, so its row is
					// removed.
					if (!isInvalidIndex(e))
						deletedIds.add(e);
				}															
			}	
			
			// Posted before the errors are shown, so the table still updates when an error dialog
			// follows.
			EventQueue.invokeLater(new Refresher(newData));
						
			for (Iterator it=deletedIds.iterator(); it.hasNext(); )
				ErrorMsg.displayError(null, ((LmpException)(it.next())).getEid()); 
		} catch (Exception e) {
			db.println("exception: "+e);
			if (db.on()) 
				SDebug.printStackTrace(e);		
		}
	}	
	
	ColumnRenderer[] getRenderers() {
		return _columns;
	}	

	String getColumnName(int c) {
		return _columns[c].getName();
	}	

	/**
	 * Throws IndexOutOfBoundsException when row is not below getRowCount.
	 */
	public Object getObjectAtRow(int row) {		
		synchronized (_data) {	
			return _data.get(row);
		}	
	}

	public int getRowCount() 
	{
		synchronized (_data) {	
			return _data.size();
		}	
	}	
	
	public Class getRowObjectClass() {
		return Info.class;
	}
	
	/**
	 * One deferred change of _data, run on the event thread. It holds either a full new row list,
	 * or a single row to delete, or a single row to update.
	 */
	private class Refresher implements Runnable 
	{
		private ArrayList _newModels;
		private ArrayList _oldModels; 
		private ArrayList _updModels;
		
		Refresher(ArrayList newData) {
			_newModels = newData;
			_oldModels = null;
			_updModels = null;
		}
		
		/**
		 * o is the row whose observer fired, since _observer is registered only on Info objects.
		 * DELETED puts it in the removal list; any other argument marks it for a redraw.
		 */
		Refresher(Object o, Object arg) {	
			_newModels = null;
			if (ModelUpdateType.DELETED.equals(arg)) {
				_oldModels = new ArrayList();
				_oldModels.add(o);
				_updModels = null; 
			} else {
			    _oldModels = null;
				_updModels = new ArrayList();
				_updModels.add(o);				
			}
		}
		
	    /**
	     * Removes the first element equal to info (same local data link id) and returns its former
	     * index, or -1 if none.
	     */
	    private int findAndRemove(ArrayList lst, Info info) {
	        int index = lst.indexOf(info);	    	
	        if (index != -1)
	            lst.remove(index);
	        return index;	        
	    }
		
	    /**
	     * All indexes are collected before anything is removed, so each one is a position in _data
	     * as the table last saw it.
	     */
	    private void removeOldModels(ArrayList toRemove, ArrayList removedIndexes) {
	        for (Iterator it=toRemove.iterator(); it.hasNext(); ) {	
                int index = _data.indexOf((Info)it.next());
                if (index != -1)
                    removedIndexes.add(new Integer(index));
            }
            // Only rows actually found are disposed, so a row deleted twice is detached once.
            for (Iterator it=toRemove.iterator(); it.hasNext(); ) {	
                Info info = (Info)(it.next());
                if (findAndRemove(_data, info) != -1) 
                    info.dispose(_observer);
            }
	    }
	
	    /**
	     * Sorts indexes in descending order and reports each run of consecutive rows as one range,
	     * highest first, so earlier reports do not move the rows reported later. For example, 2,
	     * 3, 4 and 7 give rowsDeleted(7,7) and then rowsDeleted(2,4).
	     */
	    private void notifyDeletedRows(ArrayList removedIndexes) {
	        Collections.sort(removedIndexes, new Comparator() {
                public int compare(Object i1, Object i2) {
            	    return ((Integer)(i2)).compareTo((Integer)(i1)); // note reversed compare 
                }            		    
	        });	            		               
	        int last = -1;
	        int first = -1;
	        for (Iterator it=removedIndexes.iterator(); it.hasNext(); ) {	    	
	            if (last == -1) {
	                last = (((Integer)it.next()).intValue());	             
	                first = last;
	            } else {
	        	    int index = ((Integer)it.next()).intValue();
	        	    if (index == first - 1) {
	        	    	first = index;
	        	    } else {
	        	        _tm.rowsDeleted(first, last); 
	        		    last = index;
	        		    first = index;	        		
	        	    }	        	    
	            }
	        }
	        if (last != -1) 
	            _tm.rowsDeleted(first, last);	        	        
	    }
	        
	
	    private void findUpdModels(ArrayList toUpdate, ArrayList updatedIndexes) {
	        for (Iterator it=toUpdate.iterator(); it.hasNext(); ) {
	            Info info = (Info)(it.next());
	            int index = _data.indexOf(info); 
	            if (index != -1)
                    updatedIndexes.add(new Integer(index));	            
	        }	  
	    }
	    
	
	    /**
	     * Indexes are taken in list order without sorting, and each run of ascending neighbours is
	     * reported as one range. For example, 5, 6 and 9 give rowsUpdated(5,6) and
	     * rowsUpdated(9,9).
	     */
	    private void notifyUpdatedRows(ArrayList updatedIndexes) {
	        int first = -1;
	        int last = -1;		        
	        for (Iterator it=updatedIndexes.iterator(); it.hasNext(); ) {	    	
	            if (first == -1) {
	                first = ((Integer)it.next()).intValue();
	                last = first;
	            } else {
	        	    int index = ((Integer)it.next()).intValue();
	        	    if (index == last + 1) {
	        	        last = index;
	        	    } else {
	        	        _tm.rowsUpdated(first, last); 
	        		    first = index;
	        		    last = index;	        		
	        	    }	        	    
	            }
	        }
	        if (first != -1) 
	            _tm.rowsUpdated(first, last);	        	    	    
	    }
		    
	    /**
	     * New rows are appended at the end of _data, after init registers their observers.
	     */
	    private void addNewModels(ArrayList newModels) {
	        for (Iterator it=newModels.iterator(); it.hasNext(); ) {
	        	Info info = (Info)it.next();
	            info.init(_observer);
	            _data.add(info);
	        }
	    }
			    
	    private void notifyAddedRows(int first, int last) {		        
	        if (last >= first)
		        _tm.rowsAdded(first, last);
	    }
	  
	    	    	
		/**
		 * Removals come first, then updates, then additions, so update indexes and the start of
		 * the added range refer to the list after deletion.
		 */
		public void run() {	
		    synchronized (_data) {
                ArrayList toAdd = new ArrayList();
    			ArrayList toRemove = new ArrayList();
    			
    			/*
    			 * Calculate toAdd and toRemove from _newModels
    			 */
    			if (_newModels != null) {	    		    
	    		    // toRemove starts as every shown row. Each new row that has an equal shown row
	    		    // is struck from it, and the others become additions, so whatever is left in
	    		    // toRemove is no longer in the model.
	    		    toRemove.addAll(_data);		    		    
	    		    for (Iterator i=_newModels.iterator(); i.hasNext(); ) {
	    		        Info mdl = (Info)(i.next());
	    		        if (findAndRemove(toRemove, mdl) == -1)
	    		            toAdd.add(mdl);	    		        	    		        
	    		    }
    			}
    			
    			/*
    			 * Add toRemove partial to _oldModels to create a complete list
    			 */
    			if (_oldModels != null)
    			    _oldModels.addAll(toRemove);
    			else
    			    _oldModels = toRemove;
    			    
    		    /*
    		     * Remove _oldModels from _data
    		     */
    			if (_oldModels != null && !_oldModels.isEmpty()) {
                    ArrayList removedIndexes = new ArrayList();
                    // When only a single row is updated or deleted, toRemove is empty and only
                    // that row is handled.
                    removeOldModels(_oldModels, removedIndexes);                                            	
    			    notifyDeletedRows(removedIndexes);            			
    			} 

    			/*
    			 * Update _updModels - just notify UI of updates
    			 */
    			if (_updModels != null && !_updModels.isEmpty()) {
                    // An updated row that has already left _data gets no index and is not
                    // reported.
                    ArrayList updIndexes = new ArrayList();    			        
    			    findUpdModels(_updModels, updIndexes); 
    			    notifyUpdatedRows(updIndexes);    			    
    			}
    			
    			/*
    			 * Add toAdd to _data
    			 */
    			if (toAdd != null && !toAdd.isEmpty()) {  
    		        // Read after removals and before additions, so it is the index of the first
    		        // added row. For example, 5 remaining rows plus 2 new ones give
    		        // rowsAdded(5,6).
    		        int first = _data.size(); // NB _data.size() has changed !!          
                    addNewModels(toAdd);                                            	    		            		            	        	    		            		               	    		        
    		        notifyAddedRows(first, _data.size()-1);    			        
    		    } 
    	    }
    	    	
    	    // After the lists are cleared, running this Refresher again changes nothing.
    	    _updModels = null;		    
    		_oldModels = null;
			_newModels = null;      
		}		
	}		
	
	void println(String s) {
		db.println(s);
	}

	/**
	 * The node's host name is added to each message, and it is looked up only when debugging is
	 * on.
	 */
	private void trace(String msg) 
	{
		if (db.on()) 
		{
			db.println(msg+"("+_model.getNodeModel().getHostName()+")");
		}				
	}
		
}
