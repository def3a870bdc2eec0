/*
 * Plain record of two int settings, main and protect, a revertive behavior and a bidirectional
 * flag; it has no behavior or checks.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;

import org.omg.CORBA.portable.IDLEntity;

public final class sYCableProvision implements IDLEntity
{

  // instance variables
  public int main;
  public int protect;
  public sRevertiveBehavior reversion;
  public boolean bidirectional;

  public sYCableProvision()
  {
  }

  public sYCableProvision(int main, int protect, sRevertiveBehavior reversion, boolean bidirectional)
  {
    this.main = main;
    this.protect = protect;
    this.reversion = reversion;
    this.bidirectional = bidirectional;
  }
}
