/*
 * Shows the IP tunnels read from a TunnelsModel as rows of a sortable table, one TunnelInfo per
 * tunnel. refreshFromModel fills a new list through fetchValues, then a Refresher swaps it in on
 * the Swing event thread and tells the table model to redraw. The row list is shared between that
 * swap and the synchronized row accessors, so readers always see either the whole old list or the
 * whole new one. Each column's Renderer gets its cell text and sort order from
 * TunnelInfo.getValueAt and cmpValueAt by column index.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.TunnelsModel;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

class TunnelsDataSource extends AbstractRowDataSource
{
    /**
     * Source of tunnel rows, re-read on every refresh.
     */
    private TunnelsModel _model;
    /**
     * Current rows; replaced whole, never edited in place, and guarded by this object's lock.
     */
    private ArrayList _data;
    
    /**
     * Header text per column; the index here is the column index used by Renderer, getValueAt and
     * cmpValueAt.
     */
    private static final String[] _columnNames = {
	"Source Address",
	"Source Mask",
	"Source Length",
	"Destination Address",
	"Destination Mask",
	"Destination Length"
    };
    
    /**
     * Cell classes in the same order as _columnNames; they pick the table's default renderer for
     * each column.
     */
    private static final Class[] _columnClasses = {
        String.class,
	String.class,
        Integer.class,
	String.class,
	String.class,
	Integer.class
    };

    private static final SDebug db = new SDebug("TunnelsDataSource");
    
    TunnelsDataSource(TunnelsModel model)
    {
	_model = model;
	_data = new ArrayList();
	if(db.on()) db.println("empty");
    }
    
    private static void fetchValues(TunnelsModel model, ArrayList list)
    {
	// If getTunnels throws, nothing is added and the table is refreshed with zero rows.
	try {
	    sIpTunnel[] tunnels = model.getTunnels();
	    for(int i=0; i<tunnels.length; i++) {
		list.add(new TunnelInfo(tunnels[i]));
	    }
	}
	catch(AbstractCmsIOException ex) {
	}
    }

    /**
     * Applies a prepared row list on the event thread, so the list swap and the table's redraw
     * happen on the same thread.
     */
    private class Refresher implements Runnable
    {
	private SortableRowTableModel _tm;
	private ArrayList _newData;
	
	Refresher(SortableRowTableModel model, ArrayList newData)
	{
	    _tm = model;
	    _newData = newData;
	}
	
	public void run()
	{
	    // Locks the outer data source so the swap cannot interleave with getObjectAtRow or
	    // getRowCount.
	    synchronized(TunnelsDataSource.this) {
		_data = _newData;
	    }
	    _tm.dataSourceChanged();
	    // Drops references once used, so this runnable holds no row data afterwards.
	    _tm = null;
	    _newData = null;
	}
    }

    /**
     * Does the model read on the calling thread and blocks until the event thread has applied the
     * new rows; failures are only reported when debug output is on.
     */
    void refreshFromModel(SortableRowTableModel rtm)
    {
	try {
	    ArrayList ld = new ArrayList();
	    fetchValues(_model, ld);
	    SwingUtilities.invokeAndWait(new Refresher(rtm, ld));
	}
	catch(Exception ex) {
	    if(db.on()) {
		db.println("exception: " + ex);
		SDebug.printStackTrace(ex);
	    }
	}
    }
    
    private class Renderer implements ColumnRenderer
    {
	private final int _column;

	Renderer(int column)
	{
	    _column = column;
	}

	public String getName() {
	    return _columnNames[_column];
	}
	
	public int getWidth() {
	    return 96;
	}
	
	public int getAlignment() {
	    return 2;
	}

	public boolean isResizable() {
	    return true;
	}

	public Component getTableCellRendererComponent(JTable t, Object v, 
	    boolean isSelected, boolean hasFocus, int row, int col)
	{
	    // The cell value passed in is the whole TunnelInfo row, so the column's field is pulled
	    // out before delegating to the table's default renderer for that column class.
	    return t.getDefaultRenderer(_columnClasses[_column]).
		getTableCellRendererComponent(t, 
		((TunnelInfo)v).getValueAt(_column), isSelected, hasFocus, row, col);
	}

	/**
	 * Rows that are TunnelInfo sort before anything else; two TunnelInfo rows compare by the given
	 * column.
	 */
	public int compareColumn(Object o1, Object o2, int column)
	{
	    if(o1 instanceof TunnelInfo) {
		if(o2 instanceof TunnelInfo) {
		    return ((TunnelInfo)o1).cmpValueAt((TunnelInfo)o2, column);
		}
		else {
		    return -1;
		}
	    }
	    else {
		return 1;
	    }
	}
    }
    
    ColumnRenderer[] getRenderers() {
	ColumnRenderer[] r = new ColumnRenderer[_columnNames.length];
	for(int i=0; i<_columnNames.length; i++) {
	    r[i] = new Renderer(i);
	}
	return r;
    }
	
    public synchronized Object getObjectAtRow(int row)
    {
	return _data.get(row);
    }
    public synchronized int getRowCount() {
	return _data.size();
    }
    public Class getRowObjectClass() {
        return TunnelInfo.class;
    }

    /**
     * One table row: the tunnel plus its six display values, computed once at construction.
     */
    static class TunnelInfo
    {
	private sIpTunnel _tunnel;
	private String _srcAddress;
	private String _srcMask;
        private Integer _srcLength;
	private String _dstAddress;
	private String _dstMask;
        private Integer _dstLength;
	
	TunnelInfo(sIpTunnel tunnel)
	{
	    _tunnel = tunnel;
	    _srcAddress = asString(_tunnel.source.address);
	    _srcMask = asString(_tunnel.source.mask);
	    _srcLength = getLength(_tunnel.source.mask);
	    _dstAddress = asString(_tunnel.destination.address);
	    _dstMask = asString(_tunnel.destination.mask);
	    _dstLength = getLength(_tunnel.destination.mask);
	}
	
	private static String asString(sIpAddr addr)
	{
	    return InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(addr));
	}

        private static Integer getLength(sIpAddr mask)
        {
            int len = 0;
            for (int i=12; i < 16; ++i) { // skip high order octets of ipv6 addr
                int j = 8; // number of bits to check
                int m = 128; // high bit of the octet
                while ((j > 0) && (((mask.addr[i] & m) != 0))) {
                    ++len;
                    m = m >>> 1;
                    --j;
                }
            }
            return new Integer(len);
        }

	sIpTunnel getTunnel() {
	    return _tunnel;
	}
	String getSourceAddress() {
	    return _srcAddress;
	}
	String getDestinationAddress() {
	    return _dstAddress;
	}
	String getSourceMask() {
	    return _srcMask;
	}
	String getDestinationMask() {
	    return _dstMask;
	}
	Integer getSourceLength() {
	    return _srcLength;
	}
	Integer getDestinationLength() {
	    return _dstLength;
	}
	
	Object getValueAt(int i) {
	    switch(i) {
	      case 0: return getSourceAddress();
	      case 1: return getSourceMask();
	      case 2: return getSourceLength();
	      case 3: return getDestinationAddress();
	      case 4: return getDestinationMask();
	      case 5: return getDestinationLength();
	    }
	    return null;
	}

	int cmpValueAt(TunnelInfo ti2, int i) {
	    switch(i) {
	      case 0: return getSourceAddress().compareTo(ti2.getSourceAddress());
	      case 1: return getSourceMask().compareTo(ti2.getSourceMask());
	      case 2: return getSourceLength().compareTo(ti2.getSourceLength());
	      case 3: return getDestinationAddress().compareTo(ti2.getDestinationAddress());
	      case 4: return getDestinationMask().compareTo(ti2.getDestinationMask());
	      case 5: return getDestinationLength().compareTo(ti2.getDestinationLength());
	    }
	    return -1;
	}
    }
}
