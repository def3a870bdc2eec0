/*
 * A span loss record made of an unsigned index, a node side and two signed ints named resolution
 * and value, marshalled in that order by sSpanLossInfoHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sSpanLossInfo implements org.omg.CORBA.portable.IDLEntity{
  public int index = 0;
  public eNodeSide side = null;
  public int resolution = 0;
  public int value = 0;

  public sSpanLossInfo() {} // ctor

  public sSpanLossInfo (
      final int index_, 
      final eNodeSide side_, 
      final int resolution_, 
      final int value_) {
      index = index_;
      side = side_;
      resolution = resolution_;
      value = value_;
  } // ctor

} // sSpanLossInfo
