/*
 * One BLSR squelch table entry, split into an east side and a west side. Each side has an STS
 * source and destination, a map of low order squelch data, and low order access or capability
 * flags for its source and destination.
 */
package sellatix.cms.model;

import java.util.Map;

/**
 * An entry of a BLSR squelch table.
 */
public interface ISquelchTblEntry
{
    public Map getEastLoSquelchMap();
    public short getEastStsDestination();
    public short getEastStsSource();
    public Map getWestLoSquelchMap();
    public short getWestStsDestination();
    public short getWestStsSource();
    public boolean isEastDestLoAccessOrCapable();
    public boolean isEastSrcLoAccessOrCapable();
    public boolean isWestDestLoAccessOrCapable();
    public boolean isWestSrcLoAccessOrCapable();
}
