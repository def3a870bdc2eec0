/*
 * IDL struct pairing two sTimedStats values, txStat then rxStat; the no-argument constructor
 * leaves both fields null until they are set.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The transmit and receive stats.
 *
 */
public final class sTimedStatsPair implements IDLEntity
{
  public sTimedStats txStat;
  public sTimedStats rxStat;
  public sTimedStatsPair() 
  { 
  }
  public sTimedStatsPair(sTimedStats txStat, sTimedStats rxStat)
  {
    this.txStat = txStat;
    this.rxStat = rxStat;
  }
}
