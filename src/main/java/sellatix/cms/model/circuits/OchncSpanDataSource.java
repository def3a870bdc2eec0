package sellatix.cms.model.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class provides a DataSource for the display of the optical circuits
 * using a link and, for virtual links, its reverse link.
 * <p>The list is populated with one row per circuit; the rows are created
 * without a span.</p>
 */
public class OchncSpanDataSource
    extends AbstractRowDataSource
    implements Observer
{

    private final NetCircuitManager ncm = NetCircuitManager.instance();
    private final Network net = Network.instance();
    private INetLink forwardLink = null;
    private INetLink reverseLink = null;
    private List allCircuits = new ArrayList();
    private List circuits = new ArrayList(); // circuits of the current rows, used by the debug dump
    private List spanRows = Collections.synchronizedList(new ArrayList());
    
    /**
    * Debugging for OchncSpanDataSource.
    */
    private static SDebug db = new SDebug("OchncSpanDataSource");
    private OchncSdsDebug dumpDebug = new OchncSdsDebug("OchncSpanDataSourceDump");

    public OchncSpanDataSource()
    {
        ncm.addObserver(this);
    }

    public void setNetLink(INetLink newLink)
    {
        forwardLink = newLink;
        reverseLink = null;
        if (newLink instanceof VirtualNetLink) {
            // Only a virtual link gets a reverse link; otherwise reverseLink stays null.
            reverseLink = net.findReverseLink(newLink);
        }
        // Runs the same path as a manager event: rows are rebuilt and observers are re-registered
        // with every known circuit.
        update(ncm, null);
    }

    public void dispose()
    {
        dumpDebug.dispose();
        spanRows.clear();
        // Runs before circuits is reset and before leaving the manager, so no circuit keeps a
        // reference to this source.
        deleteCircuitObservers();
        circuits = new ArrayList();
        ncm.deleteObserver(this);
    }

    /**
    * Observable updates coming in for either the NetCircuitManager or
    * the circuits in our spotlight.
    */
    public synchronized void update(Observable observable, Object o)
    {
        if (observable == ncm) {
            refreshCircuits();

            // Add ourselves to observe all circuits
            registerWithAllCircuits();

        } else if (observable instanceof INetCircuit) {
            // A circuit change only rebuilds the rows; the set of observed circuits changes only
            // on a manager event.
            refreshCircuits();
        }
    }

    /**
    * Register as an observer with all currently known circuits.
    */
    private void registerWithAllCircuits() {
        // Detaches from the previous circuit list first, so a circuit that is still known is not
        // observed twice.
        deleteCircuitObservers();
        allCircuits = ncm.getCircuits();
        for (Iterator iter = allCircuits.iterator(); iter.hasNext();) {
            INetCircuit circuit = (INetCircuit)iter.next();
            circuit.addObserver(this);
        }        
    }

    /**
    * Collect the circuits on the forward and, if there is one, the
    * reverse link.
    */
    private void refreshCircuits() {

        // A TreeSet drops rows that compareTo ranks equal, so a circuit found on both links, or
        // through a span and an endpoint, yields one row.
        TreeSet spans = new TreeSet();

        if (db.on) db.println("refreshCircuits: processing forward link");
        getLinkCircuits(spans, forwardLink);
        if (reverseLink != null) {
            getLinkCircuits(spans, reverseLink);
        }
        
        // This may SHORTCUT if the OchCircuits are the same
        List newList = new ArrayList(spans);
        // Compares rows by circuit, because every row has a null span; listeners are notified even
        // when nothing changed.
        if (spanRows.equals(newList)) {
            if (db.on) db.println("no change in spanRows, returning");
            fireDataSourceChanged();
            return;
        }

        // Set new stuff
        spanRows.clear();
        spanRows.addAll(newList);

        circuits = new ArrayList(spanRows.size());
        // Just build a new list of circuits for debugging
        synchronized (spanRows) {
        Iterator iter = spanRows.iterator();
        for(;iter.hasNext();) {
            OchncSpanRow row = (OchncSpanRow)iter.next();
            circuits.add(row.circuit);
        }
        }

        // Notify the user interface that the structure has changed
        fireDataSourceChanged();
    }

    /**
    * Unregister ourselves as observers of all currently known circuits.
    */
    private void deleteCircuitObservers()
    {
        for (Iterator iter = allCircuits.iterator(); iter.hasNext();) {
            INetCircuit circuit = (INetCircuit)iter.next();
            circuit.deleteObserver(this);
        }        
    }

    /**
    * Look for link circuits (different from link endpoints!).
    */
    private void getLinkCircuits(Set set, INetLink link)
    {
        // Recursion passes the LOT links of tunnel circuits, which may be null.
        if (link == null)
            return;

        // Collect all circuit spans on the link
        // also capture all endpoints
        List circuitSpans = ncm.getCircuitSpans(link);
        List circuitEnds = ncm.getEndpointsUseLink(link);

        // build sets from above lists: two loops...
        for (Iterator iter = circuitSpans.iterator(); iter.hasNext();) {
            INetCircuitSpan span = (INetCircuitSpan)iter.next();
            INetCircuit circuit = span.getCircuit();

            // add circuit
            if (db.on) db.println("adding new OchncSpanRow("
                +circuit.getCircuitName()+")");
            // Notice that the second arg is NULL!!!
            boolean added = set.add(new OchncSpanRow(circuit, null));
            if (!added && db.on) db.println("last add was a duplicate");

            // if circuit is tunnel, get subcircuits
            if (circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType()) {

                // Recurse
                getLinkCircuits(set, circuit.getLotLink());
                getLinkCircuits(set, circuit.getReverseLotLink());
            }
        }

        // Second part of pair, get the circuits whose endpoints use the link
        for (Iterator iter = circuitEnds.iterator(); iter.hasNext();) {
            INetCircuitEnd end = (INetCircuitEnd)iter.next();
            INetCircuit circuit = ncm.getCircuitFromCircuitEnd(end);

            // Add just the circuit now
            if (db.on) db.println("adding new OchncSpanRow("
                +circuit.getCircuitName()+")");
            boolean added = set.add(new OchncSpanRow(circuit, null));
            if (!added && db.on) db.println("last add was a duplicate");
        }
    }

    // Implement AbstractRowDataSource
    public Collection getAllObjects()
    {
        // This is copied, so a new Collection is created
        synchronized (spanRows) {
            // Returns a copy, so callers can iterate it while rows are replaced.
            return new HashSet(spanRows);
        }
    }

    public Object getObjectAtRow(int row)
    {
        synchronized (spanRows) {
            // An out-of-range row gives null rather than an exception.
            if (row < 0 || row >= spanRows.size()) {
                return null;
            }
            return spanRows.get(row);
        }
    }

    public int getRowCount()
    {
        return spanRows.size();
    }

    public Class getRowObjectClass()
    {
        return OchncSpanRow.class;
    }

    // For debugging only
    /**
    * SDebug version for OchncSpanDataSource.
    */
    public class OchncSdsDebug extends SDebug
    {
      OchncSdsDebug(String name) { super(name); }

      /**
      * Pretty-prints the circuits of the current rows to the debug output.
      */
      public final void dump() {
        // Reads the circuits list without locking; it is replaced whole on each refresh.
        for (Iterator iter = OchncSpanDataSource.this.circuits.iterator(); iter.hasNext();) {
            INetCircuit ckt = (INetCircuit)iter.next();
            if (ckt != null) ckt.prettyPrint(OchncSpanDataSource.db);
        }
      }
    }

}
