/*
 * Builds the row list for a table of virtual links by loading them from a VirtualLinksDirector on
 * a background thread, then notifying listeners and an optional observer. With a node model, it
 * keeps only links that touch that node and swaps link ends toward a common orientation. Without
 * one, it only swaps links whose ends are of the two port types tested in run. Rows are held in an
 * ArrayList that each reload replaces whole and sorts by the links' natural order.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVirtualLinkModel;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.util.IAsyncObserver;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class VirtualLinkDataSource extends AbstractRowDataSource implements Runnable {

    private static final SDebug db = new SDebug("VirtualLinkDataSource");
    
    private VirtualLinksDirector vld;
    private INodeModel nm;
    /**
     * Rows in the natural sort order of the link objects; each run replaces this with a new list
     * rather than editing it in place.
     */
    private ArrayList rows;
    /**
     * Set by refresh and told of completion at the end of run; it keeps the last observer passed
     * in.
     */
    private IAsyncObserver refreshObserver = null;
    
    
    public VirtualLinkDataSource(VirtualLinksDirector vld, INodeModel nm) {
        super();
        this.rows = new ArrayList();
        this.vld = vld;
        this.nm = nm;
    }
    
    public int getRowCount() {
        return rows.size();
    }

    /**
     * An index outside 0 to size minus one gives null instead of an exception.
     */
    public Object getObjectAtRow(int row) {
        try {
            return rows.get(row);
        } catch (Exception e) {
            return null;
        }
    }

    public Collection getAllObjects() {
        return new ArrayList(rows);
    }

    /**
     * Returns at once; the rows are swapped in later on the new thread, so getRowCount called
     * right after still reports the previous load.
     */
    public void refresh(IAsyncObserver refreshObserver) {
        this.refreshObserver = refreshObserver;
        new Thread(this).start();
    }

    public void changed() {
        fireDataSourceChanged();
    }

    public void run() {
        // The filtering below removes entries through this set's iterator, so it works on the set
        // the director returns.
        Set virtualLinks = vld.getVirtualLinks();        
        
        // In shelf mode, restrict and orient the links relative to this node.
        if (this.nm != null) {
            // Remove the virtual links that are unrelated to this node.
            filterVirtualLinks(virtualLinks);
            // Orient the links so that they look consistent from this node.
            updateVirtualLinks(virtualLinks);
        } else {
            // Swap links that have an end of equipment type 139 or 141.
            Iterator i = virtualLinks.iterator();
            // The first matching end decides: if both ends are such ports, the link is swapped
            // once, not twice.
            while (i.hasNext()) {
                IVirtualLinkModel vlm = (IVirtualLinkModel)i.next();
                IEntityModel origEm = vlm.getOrigEntity();
                IEntityModel termEm = vlm.getTermEntity();
                if ((origEm != null) && (origEm.getEqType() == eEqType._MUX_DMX_PORT
                        || origEm.getEqType() == eEqType._OADM_PORT)) {
                    vlm.swap();
                } else if ((termEm != null) && (termEm.getEqType() == eEqType._MUX_DMX_PORT
                        || termEm.getEqType() == eEqType._OADM_PORT)) {
                    vlm.swap();
                }
            }
        }

        // Sorting needs the links to be Comparable; otherwise Collections.sort throws
        // ClassCastException, and neither listeners nor the observer are told.
        rows = new ArrayList(virtualLinks);
        Collections.sort(rows);
        changed();

        if (this.refreshObserver != null) {
            this.refreshObserver.asyncUpdate(this, JobStatus.JOB_COMPLETE);
        }
    }
    
    /**
     * A link survives only if its origination or termination node equals this node's IP address;
     * for example, a link between two other nodes is dropped.
     */
    private void filterVirtualLinks(Set virtualLinks) {
        if (this.nm != null) {
            Iterator i = virtualLinks.iterator();
            while (i.hasNext()) {
                IVirtualLinkModel vlm = (IVirtualLinkModel)i.next();
                if (vlm.getOrigNode().compareTo(this.nm.getIpConfig().getIpAddress()) != 0
                        && vlm.getTermNode().compareTo(this.nm.getIpConfig().getIpAddress()) != 0) {                
                    i.remove();
                }
            }
        }
    }

    private void updateVirtualLinks(Set virtualLinks) {
        if (this.nm != null) {
            Iterator i = virtualLinks.iterator();
            while (i.hasNext()) {
                IVirtualLinkModel vlm = (IVirtualLinkModel)i.next();
                IEntityModel origEm = vlm.getOrigEntity();
                IEntityModel termEm = vlm.getTermEntity();
                // After filtering, a link whose origination is another node must terminate here,
                // so swapping puts this node at the origination end. The port-type checks apply
                // only when this node is already the origination, and the first match wins.
                if (vlm.getOrigNode().compareTo(this.nm.getIpConfig().getIpAddress()) != 0) {
                    vlm.swap();
                } else if ((origEm != null) && (origEm.getEqType() == eEqType._MUX_DMX_PORT
                        || origEm.getEqType() == eEqType._OADM_PORT)) {
                    vlm.swap();
                } else if ((termEm != null) && (termEm.getEqType() == eEqType._MUX_DMX_PORT
                        || termEm.getEqType() == eEqType._OADM_PORT)) {
                    vlm.swap();
                }
            }
        }
    }
}
