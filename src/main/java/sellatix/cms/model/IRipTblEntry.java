/*
 * One BLSR RIP table entry with eight STS values held as shorts: a Pri and a Term value for each
 * of east and west, in and out.
 */
package sellatix.cms.model;

/**
 * An entry of a BLSR RIP table.
 */
public interface IRipTblEntry
{
    public short getEastInStsPri();
    public short getEastInStsTerm();
    public short getEastOutStsPri();
    public short getEastOutStsTerm();
    public short getWestInStsPri();
    public short getWestInStsTerm();
    public short getWestOutStsPri();
    public short getWestOutStsTerm();
}
