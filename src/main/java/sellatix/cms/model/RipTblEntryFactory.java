/*
 * Copies CORBA sRipTblEntry structs into RipTblEntry objects, passing the eight fields in
 * constructor order. The array form maps a null table to an empty array, so it never returns null.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sRipTblEntry;

public final class RipTblEntryFactory {
  
  private RipTblEntryFactory() {
  }
  
  public static IRipTblEntry getRipTblEntry(sRipTblEntry entry) {
    return new RipTblEntry(entry.eastInStsPri,entry.eastInStsTerm, entry.eastOutStsPri, entry.eastOutStsTerm, entry.westInStsPri,
    											 entry.westInStsTerm, entry.westOutStsPri, entry.westOutStsTerm);
  }
  
  public static IRipTblEntry[] getRipTblEntryArray(sRipTblEntry[] ripTbl) {
    if(ripTbl==null) return new IRipTblEntry[0];
    IRipTblEntry[] tbl = new IRipTblEntry[ripTbl.length];
    for(int i=0; i< ripTbl.length; i++)
      tbl[i] = getRipTblEntry(ripTbl[i]);
    return tbl;
  }
}
