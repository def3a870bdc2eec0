/*
 * Integer codes that identify model types: -1 stands for no type, and the persisted types are
 * numbered 0 through 10.
 */
package sellatix.cms.model;

public interface IModelTypeConstants
{
  /**
   * Negative, so it never collides with a persisted type code.
   */
  public static final int NO_MODEL_TYPE = -1;
  /**
   * Set to 16, while the persisted codes defined below stop at 10.
   */
  public static final int MAX_TYPE = 16;

  // persisted model types, numbered consecutively from 0
  public static final int SEQUENCE_NUM_PERSIST_TYPE             = 0;
  public static final int INTERFACE_MODEL_PERSIST_TYPE          = 1;
  public static final int HO_INTERFACE_MODEL_PERSIST_TYPE       = 2;
  public static final int LO_INTERFACE_MODEL_PERSIST_TYPE       = 3;
  public static final int TDM_LINE_INTERFACE_MODEL_PERSIST_TYPE = 4;
  public static final int DS123_LINE_INTERFACE_MODEL_PERSIST_TYPE = 5;
  public static final int HO_PATH_TRACE_PERSIST_TYPE = 6;
  public static final int LO_PATH_TRACE_PERSIST_TYPE = 7;
  
  public static final int HO_SF_SD_PERSIST_TYPE = 8;
  public static final int LO_SF_SD_PERSIST_TYPE = 9;
  
  public static final int OPTICS_PROV_EXT_PERSIST_TYPE = 10;  
 }
