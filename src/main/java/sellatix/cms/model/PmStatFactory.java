/*
 * Turns IDL statistics into renderer-backed values; NULL_PMSTAT is a shared instance with count
 * -1, marked valid.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.ui.PmRendererStat;

/*
  Factory creating renderable IPmStat instances
 */

public class PmStatFactory
{

  public static IPmStat getIPmStat(sPmStat stat)
  {
    return new PmRendererStat(stat.cnt, stat.valid);
  }

  public final static IPmStat NULL_PMSTAT = new PmRendererStat(-1L, true);


}
