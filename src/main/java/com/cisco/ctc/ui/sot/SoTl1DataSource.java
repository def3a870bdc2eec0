/*
 * Supplies table rows built from the tunnel address book. reload disposes the old entries, then
 * makes one TunnelEntry per configured address, paired with whatever tunnel the factory returns
 * for it (possibly null), and fires a data-source change. Each entry observes its tunnel, fires a
 * row update for its own index when notified, and drops the tunnel once it reports CLOSED. Getters
 * give blanks or zeros for entries without a tunnel.
 */
package com.cisco.ctc.ui.sot;

import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import com.cisco.sot.Tl1Tunnel;
import com.cisco.sot.Tl1TunnelAddr;
import com.cisco.sot.Tl1TunnelAddrBook;
import com.cisco.sot.Tl1TunnelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

public class SoTl1DataSource
    extends AbstractRowDataSource
{
    private static final SDebug db = new SDebug("SoTl1DataSource");

    /**
     * Holds TunnelEntry objects; reload and unload are synchronized, but the readers below are
     * not.
     */
    private ArrayList rows;
    
    public SoTl1DataSource()
    {
        rows = new ArrayList();
    }

    /**
     * Entry i keeps index i, so its row updates point at the matching row until the next reload
     * rebuilds the list.
     */
    public synchronized void reload()
    {
        // Disposing first stops the old entries from observing their tunnels; otherwise dropped
        // entries would keep firing row updates.
        unload();

        Tl1TunnelAddrBook book = Tl1TunnelAddrBook.instance();
        Tl1TunnelAddr[] tunnels = book.getTunnels();
        Tl1TunnelFactory factory = Tl1TunnelFactory.instance();
        for (int i = 0; i < tunnels.length; i++)
        {
            Tl1Tunnel tunnel = factory.getTunnel(tunnels[i]);
            TunnelEntry tt = new TunnelEntry(tunnels[i], tunnel, i);
            rows.add(tt);
        }
        changed();
    }

    public synchronized void unload()
    {
        for (int i = 0; i < rows.size(); i++)
        {
            TunnelEntry t = (TunnelEntry)rows.get(i);
            t.dispose();
        }
        rows.clear();
    }

    public int getRowCount()
    {
        return rows.size();
    }

    /**
     * A row index out of range gives null instead of an exception.
     */
    public Object getObjectAtRow(int row)
    {
        Object ret = null;
        try
        {
            ret = rows.get(row);
        }
        catch (Exception e)
        {
        }
        return ret;
    }

    /**
     * Returns a copy, so callers are unaffected by a later reload clearing the list.
     */
    public Collection getAllObjects()
    {
        return new ArrayList(rows);
    }

    public void changed()
    {
        fireDataSourceChanged();
    }

    /**
     * True only when the entry at that index holds a tunnel; an index out of range gives false.
     */
    boolean isRowActive(int index)
    {
        boolean ret = false;
        try
        {
            TunnelEntry t = (TunnelEntry)rows.get(index);
            ret = t.tunnel != null;
        }
        catch (Exception e)
        {
        }
        return ret;
    }
    
    /**
     * Address fields come straight from addr. Tunnel values fall back to "" or 0 while tunnel is
     * null.
     */
    public class TunnelEntry
        implements Observer
    {
        Tl1TunnelAddr addr;
        Tl1Tunnel tunnel;
        private int index;
        
        public TunnelEntry(Tl1TunnelAddr addr, Tl1Tunnel tunnel, int index)
        {
            this.addr = addr;
            setTunnel(tunnel);
            this.index = index;
        }

        public String getGneHost()
        {
            return addr.host;
        }

        public String getGneTid()
        {
            return addr.gneTid;
        }

        public String getPneTid()
        {
            return addr.pneTid;
        }

        public int getGnePort()
        {
            return addr.gneTl1Port;
        }

        public String getEncoding()
        {
            return addr.getEncoding();
        }

        /**
         * Moves the observer registration from the old tunnel to the new one, so an entry listens
         * to at most one tunnel.
         */
        public void setTunnel(Tl1Tunnel tunnel)
        {
            if (this.tunnel != null)
            {
                this.tunnel.deleteObserver(this);
            }
            this.tunnel = tunnel;
            if (tunnel != null)
            {
                tunnel.addObserver(this);
            }
        }
        
        public String getState()
        {
            if (tunnel == null)
            {
                return "";
            }
            else
            {
                return tunnel.getState().toString();
            }
        }
        
        public String getPneIp()
        {
            if (tunnel == null)
            {
                return "";
            }
            else
            {
                return tunnel.getPneIp().getHostAddress();
            }
        }

        public int getSockets()
        {
            if (tunnel == null)
            {
                return 0;
            }
            else
            {
                return tunnel.getSocketCount();
            }
        }
        
        public int getRetries()
        {
            if (tunnel == null)
            {
                return 0;
            }
            else
            {
                return tunnel.getRetries();
            }
        }

        public long getRx()
        {
            if (tunnel == null)
            {
                return 0;
            }
            else
            {
                return tunnel.getRx();
            }
        }
        
        public long getTx()
        {
            if (tunnel == null)
            {
                return 0;
            }
            else
            {
                return tunnel.getTx();
            }
        }
        
        /**
         * Stops observing but keeps the tunnel reference.
         */
        public void dispose()
        {
            if (tunnel != null)
            {
                tunnel.deleteObserver(this);
            }
        }

        /**
         * Reacts only to notifications without an argument. When the tunnel reports CLOSED, the
         * entry detaches from it, so its getters fall back to blanks and zeros and isRowActive
         * turns false; the row is then redrawn.
         */
        public void update(Observable o, Object arg)
        {
            if (arg == null)
            {
                if (tunnel.getState() == Tl1Tunnel.CLOSED)
                {
                    setTunnel(null);
                }
                fireRowsUpdated(index, index);
            }
        }
    }
}
