/*
 * Exposes the DS1 path performance-monitoring counters of a DS3 line as the rows of a PM table.
 * The parmNames array fixes the order and the labels of the rows, and the index constants map each
 * row to one field of the inherited per-interval statsVal records. refreshPmStats asks the
 * inherited overload for path statistics, and getPmValue wraps the chosen field for the table
 * renderer.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayerDsnEn;
import sellatix.util.SDebug;

public class PmLayerDs3xm12Ds1Path
    extends PmLayerDsnEn
{
  /**
   * The static parmNames array is initialized before any instance exists, so this field is always
   * 11.
   */
  protected int numParms = parmNames.length;
  public static String[] parmNames = { "DS1 AISS-P", "DS1 CV-P", "DS1 ES-P",
                                       "DS1 FC-P",
                                       "DS1 SAS-P", "DS1 SES-P", "DS1 UAS-P",
                                       "DS1 CSS-P",
                                       "DS1 ESA-P", "DS1 ESB-P",
                                       "DS1 SEFS-P" };
  /**
   * Each index must match the position of its label in parmNames; for example, index 3 is "DS1
   * FC-P" and reads the fc field.
   */
  public static final int AIS_P_INDEX = 0;
  public static final int CV_P_INDEX = 1;
  public static final int ES_P_INDEX = 2;
  public static final int FC_P_INDEX = 3;
  public static final int SAS_P_INDEX = 4;
  public static final int SES_P_INDEX = 5;
  public static final int UAS_P_INDEX = 6;
  public static final int CSS_P_INDEX = 7;
  public static final int ESA_P_INDEX = 8;
  public static final int ESB_P_INDEX = 9;
  public static final int SEFS_P_INDEX = 10;

  public PmLayerDs3xm12Ds1Path(PmTableModel ptm, Ds123LineModel m, int lineNum)
  {
    this(ptm, m, lineNum, true);
  }

  public PmLayerDs3xm12Ds1Path(PmTableModel ptm, Ds123LineModel m, int lineNum,
                               boolean current)
  {
    // Hands the static debug object db to the superclass; because it is static, it is already
    // initialized when the constructor runs.
    super(ptm, m, lineNum, current, db);
  }

  public Object getPmValue(int index, int ptmInterval)
      throws NoSuchInterface, WrongInterfaceType, InternalCommError
  {
    // An index outside 0..10 matches no case, so this default is wrapped and returned without
    // reading statsVal. A matched index with an out-of-range ptmInterval throws
    // ArrayIndexOutOfBoundsException.
    sPmStat val = PM_STATS_VALID;

    // Building the message only when debugging is on avoids the string concatenation on every
    // table read.
    if (db.on)
    {
      db.println("entering getPmValue - row= "
                 + index + ", interval= " + ptmInterval);
    }

    switch (index)
    {
    case AIS_P_INDEX:
    {
      val = statsVal[ptmInterval].ais;
      break;
    }
    case CV_P_INDEX:
    {
      val = statsVal[ptmInterval].cv;
      break;
    }
    case ES_P_INDEX:
    {
      val = statsVal[ptmInterval].es;
      break;
    }
    case FC_P_INDEX:
    {
      val = statsVal[ptmInterval].fc;
      break;
    }
    case SAS_P_INDEX:
    {
      val = statsVal[ptmInterval].sas;
      break;
    }
    case SES_P_INDEX:
    {
      val = statsVal[ptmInterval].ses;
      break;
    }
    case UAS_P_INDEX:
    {
      val = statsVal[ptmInterval].uas;
      break;
    }
    case CSS_P_INDEX:
    {
      val = statsVal[ptmInterval].css;
      break;
    }
    case ESA_P_INDEX:
    {
      val = statsVal[ptmInterval].esa;
      break;
    }
    case ESB_P_INDEX:
    {
      val = statsVal[ptmInterval].esb;
      break;
    }
    case SEFS_P_INDEX:
    {
      val = statsVal[ptmInterval].sefs;
      break;
    }
    }

    return new PmRendererStat(val);
  }

  public String layerLabel()
  {
    return ("DS1");
  }

  public void refreshPmStats(int ptmInterval)
      throws NoSuchInterface, WrongInterfaceType, InternalCommError
  {
    // Passes PATH_STATS to the inherited overload to select the path statistics type.
    refreshPmStats(ptmInterval, eStatsType.PATH_STATS);
  }

  /**
   * An index outside 0..10 throws ArrayIndexOutOfBoundsException.
   */
  public String parmName(int index) {return (parmNames[index]);}

  public int parmCount() {return (parmNames.length);}

  ////////////////////////////////////////////////////////////////////////////
  //
  // attributes
  //
  ////////////////////////////////////////////////////////////////////////////

  //debugging support
  private static final SDebug db = new SDebug("PmLayerDs3xm12Ds1Path");

}
