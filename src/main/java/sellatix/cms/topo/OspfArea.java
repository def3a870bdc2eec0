/*
 * Holds an OSPF area id and an active flag. The setters can trace their calls through an SDebug
 * instance, which the one-argument constructor leaves null.
 */
package sellatix.cms.topo;

import sellatix.util.SDebug;

public class OspfArea
{
    private long    areaId;
    private boolean isActive;
    private SDebug  db;

    public OspfArea(SDebug db, long areaId, boolean active)
    {
        this.areaId   = areaId;
        this.isActive = active;
        this.db       = db;
    }

    public OspfArea(long areaId)
    {
        this.areaId   = areaId;
        this.isActive = false;
        this.db       = null;
    }

    public String prettyString()
    {
        String str = "areaId: " + areaId + " IsActive: ";
        if (isActive == true)
            str += "true";
        else
            str += "false";

        return str;
    }

    /**
     * @param areaId the areaId to set
     */
    public void setAreaId(long areaId)
    {
        // The null check on db keeps areas built with the one-argument constructor from tracing.
        if (db != null && db.on()) db.println("setAreaId: areaId => " + areaId);
        this.areaId = areaId;
    }

    /**
     * @return the areaId
     */
    public long getAreaId()
    {
        return areaId;
    }

    /**
     * @return the isActive
     */
    public boolean isActive()
    {
        return isActive;
    }

    /**
     * @param isActive the isActive to set
     */
    public void setActive(boolean isActive)
    {
        if (db != null && db.on()) db.println("setActive: Area " + areaId + ", isActive => " + isActive);
        this.isActive = isActive;
    }

    public boolean equals(Object o)
    {
        // Equality depends only on areaId; the active flag and the debug instance are ignored.
        if (!(o instanceof OspfArea))
            return false;
        return ( ( (OspfArea) o).getAreaId() == areaId);
    }

    public int hashCode()
    {
        // A constant hash stays consistent with equals, because equal areas always share the value
        // 0.
        return 0;
    }
}
