/*
 * Plain record of fourteen short counters in seven num/max pairs, plus a system mode; it has no
 * behavior, and sXcResourcesHelper marshals the fields in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Node.eSystemMode;

import org.omg.CORBA.portable.IDLEntity;

public final class sXcResources implements IDLEntity
{

  // instance variables
  public eSystemMode systemMode;
  /**
   * Each counter is an IDL unsigned short held in a Java short, so 32768 to 65535 appear negative
   * here; e.g. 40000 reads as -25536, and -25536 & 0xFFFF gives 40000 back.
   */
  public short numSts;
  public short maxSts;
  public short numTermVc4;
  public short maxTermVc4;
  public short numTug3;
  public short maxTug3;
  public short numTermVt15;
  public short maxTermVt15;
  public short numTermVt2;
  public short maxTermVt2;
  public short numVt15;
  public short maxVt15;
  public short numVt2;
  public short maxVt2;

  public sXcResources()
  {
  }

  /**
   * Arguments follow field order; every counter is a short, so swapping a num and max argument
   * still compiles.
   */
  public sXcResources(eSystemMode systemMode, short numSts, short maxSts, short numTermVc4, short maxTermVc4, short numTug3, short maxTug3, short numTermVt15, short maxTermVt15, short numTermVt2, short maxTermVt2, short numVt15, short maxVt15, short numVt2, short maxVt2)
  {
    this.systemMode = systemMode;
    this.numSts = numSts;
    this.maxSts = maxSts;
    this.numTermVc4 = numTermVc4;
    this.maxTermVc4 = maxTermVc4;
    this.numTug3 = numTug3;
    this.maxTug3 = maxTug3;
    this.numTermVt15 = numTermVt15;
    this.maxTermVt15 = maxTermVt15;
    this.numTermVt2 = numTermVt2;
    this.maxTermVt2 = maxTermVt2;
    this.numVt15 = numVt15;
    this.maxVt15 = maxVt15;
    this.numVt2 = numVt2;
    this.maxVt2 = maxVt2;
  }
}
