package sellatix.cms.model;

import sellatix.util.Preferences;

/**
 * Keys and preference-backed settings for model persistence; each value is read once when the
 * interface is initialized, so preference changes need a restart.
 */
public interface IModelPersistenceConstants
{
  // PREFERENCES
  
  // MODEL PERSISTENCE PREFERENCE NODE NAME
  public static final String PREFS_PERSIST = "ctc.model.persist";      // persistence

  // DATASOURCE PROPERTY KEY STRINGS
  public static final String CLASS                       = "class";
  public static final String DB                          = "db";
  public static final String USER                        = "user";
  public static final String PWORD                       = "password";
  public static final String PWORD_ENCRYPTED             = "password.encrypted";
  public static final String DATA_SOURCE_FACTORY_CLASS   = "datasourcefactoryclass";
  
  //enable persistence
  public static final boolean ENABLE_PERSISTENCE = Preferences.instance().getBoolean(PREFS_PERSIST, 
      "enable", 
      false);

  // number of NE retries
  public static final int NE_RETRY_COUNT = Preferences.instance().getInt(PREFS_PERSIST, 
      "ne_retry_count", 
      2);

  // delay between NE retries
  public static final int NE_RETRY_DELAY = Preferences.instance().getInt(PREFS_PERSIST, 
      "ne_retry_delay", 
      1000);

  // verify encode/decode process
  public static final boolean DO_ENCODE_DECODE_TEST = Preferences.instance().getBoolean(PREFS_PERSIST, 
      "encodedecodetest", 
      false);
  
  // specify blob write buffer size
  public static final int BLOB_WRITE_BUFFER_SIZE = Preferences.instance().getInt(PREFS_PERSIST, 
      "blob.write.bufsize", 
      512);

  // specify blob read buffer size
  public static final int BLOB_READ_BUFFER_SIZE = Preferences.instance().getInt(PREFS_PERSIST, 
      "blob.read.bufsize", 
      512);
  
  // specify prefetch size
  public final static int PREFETCH_SIZE = Preferences.instance().getInt(PREFS_PERSIST, "prefetch", 1);
  
  // specify batch size (limited to the range of [1-8])
  public final static int _BATCH_SIZE = Preferences.instance().getInt(PREFS_PERSIST, "batch", 1);
  /**
   * Clamps the configured batch size into 1..8, so 0 becomes 1 and 20 becomes 8.
   */
  public final static int BATCH_SIZE  = ( _BATCH_SIZE < 1 ? 1 : (_BATCH_SIZE > 8 ? 8 : _BATCH_SIZE) );

}
