/*
 * Holds the eight short values of one RIP table entry: STS priority and termination values for the
 * east and west sides, each in the inbound and outbound direction. This class sets them only in
 * its constructor and exposes them through getters; the fields are package-private.
 */
package sellatix.cms.model;

public class RipTblEntry implements IRipTblEntry {
  
  short eastInStsPri;

  short eastInStsTerm;

  short eastOutStsPri;

  short eastOutStsTerm;

  short westInStsPri;

  short westInStsTerm;

  short westOutStsPri;

  short westOutStsTerm;

  /**
   * All eight parameters are short, so swapping two arguments still compiles; callers must follow
   * this exact order.
   */
  public RipTblEntry(short eastInStsPri, short eastInStsTerm, short eastOutStsPri, short eastOutStsTerm, 
  short westInStsPri, short westInStsTerm, short westOutStsPri, short westOutStsTerm ) {
    this.eastInStsPri = eastInStsPri;
    this.eastInStsTerm = eastInStsTerm;
    this.eastOutStsPri = eastOutStsPri;
    this.eastOutStsTerm = eastOutStsTerm;
    this.westInStsPri = westInStsPri;
    this.westInStsTerm = westInStsTerm;
    this.westOutStsPri = westOutStsPri;
    this.westOutStsTerm = westOutStsTerm;
  }
  
  public short getEastInStsPri() {
    return eastInStsPri;
  }

  public short getEastInStsTerm() {
    return eastInStsTerm;
  }

  public short getEastOutStsPri() {
    return eastOutStsPri;
  }

  public short getEastOutStsTerm() {
    return eastOutStsTerm;
  }

  public short getWestInStsPri() {
    return westInStsPri;
  }

  public short getWestInStsTerm() {
    return westInStsTerm;
  }

  public short getWestOutStsPri() {
    return westOutStsPri;
  }

  public short getWestOutStsTerm() {
    return westOutStsTerm;
  }
}
