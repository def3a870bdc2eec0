/*
 * Keeps serialized model state objects as BLOB rows in an Oracle database, keyed by node id, model
 * type and model index, with sequence numbers per node and type that are kept through stored
 * procedures of the ot_memfp package. init must run first: it loads the data source class, the
 * JDBC driver and the Oracle result set and BLOB stream classes by reflection into static fields
 * shared by all instances, builds a shared default data source, and probes the database with one
 * retrieve. Each database operation then takes a fresh connection from getConnection with
 * auto-commit off, runs its statements, commits, and hands the connection to close. Saving inserts
 * an empty BLOB through a procedure, selects the row again FOR UPDATE and streams the object into
 * the BLOB locator through the IStreamer in encode; reading wraps the BLOB in an input stream and
 * passes it to the streamer in decode. The inner Debug class adds console dumps and deletes that
 * call back into the enclosing object.
 */
package sellatix.cms.model.persistence;

import sellatix.cms.model.IModelPersistenceConstants;
import sellatix.cms.model.IModelStatePersistedMarker;
import sellatix.cms.model.IStateBatchInfo;
import sellatix.cms.model.IStreamer;
import sellatix.cms.model.ModelStateSizer;
import sellatix.cms.model.PersistenceException;
import sellatix.cms.model.ReflectionUtil;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.id.INetwideModelIdentity;
import sellatix.util.id.INetwideModelTypeIdentity;
import sellatix.util.id.INetwideNodeIdentity;
import sellatix.util.id.ModelIdentityFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

/**
 * Oracle JDBC driver specific version of an IStateDAO.
 */
public class StateDAO implements IStateDAO {

  //
  public static final String DRIVER_CLASS         = "oracle.jdbc.driver.OracleDriver";
  /**
   * loadDriver reads the prefix from preferences, with the OCI prefix as default, and appends the
   * database given to the constructor to form connstr, so the prefix alone chooses between OCI and
   * thin access.
   */
  public static final String ORACLE_OCI_CONN_PREFIX   = "jdbc:oracle:oci:@";
  public static final String ORACLE_THIN_CONN_PREFIX  = "jdbc:oracle:thin:@";

  public static final int ORACLE_DEFAULT_THIN_PORT  = 1521;
  public static final int ORACLE_DEFAULT_OCI_PORT   = 1521;
  //
  private static final String SIZE_UNAVAIL = "size not available";
  //
  public static final String MODEL_STATE_TBL    = "ne_model_state";
  /**
   * The node, type and index columns together pick out one state row in every keyed query below,
   * and their order in the SQL decides the order of the setInt calls that bind them.
   */
  public static final String NODE_ID_COL        = "node_id";
  public static final String MODEL_TYPE_COL     = "model_type";
  public static final String MODEL_INDEX_COL    = "model_index";
  public static final String SEQ_NUM_COL        = "sequence_num";
  public static final String DATA_COL           = "data";
  //
  public static final String MODEL_TYPE_TBL     = "ne_model_type";
  //
  public static final String PREFS_PERSIST                = "ctc.model.persist";
  /**
   * Preference names: the section ctc.model.persist holds the keys driver, connect.prefix,
   * statesizer and dsclass, while the cache section below it supplies MinSize and MaxSize for the
   * connection cache.
   */
  public static final String PREFS_PERSIST_ORACLE         = PREFS_PERSIST + ".oracle";
  public static final String PREFS_PERSIST_ORACLE_CACHE   = PREFS_PERSIST_ORACLE + ".OracleConnectionCacheImpl";

  public static final String PREFS_PERSIST_DRIVER = "driver";

  public static final String PREFS_PERSIST_CONN           = "connect";
  public static final String PREFS_SIZER                  = "statesizer";
  public static final String PREFS_DSCLASS                = "dsclass";
  public static final String PREFS_PERSIST_CONN_PREFIX    = PREFS_PERSIST_CONN + ".prefix";

  /**
   * batchSave rejects any batch longer than this, and batchWriteBlob picks a prebuilt IN clause
   * with one entry per item that is not skipped; MODEL_SELECT_IN_FOR_UPDATE_ARRAY below has eight
   * such entries.
   */
  static final int BATCH_SIZE = IModelPersistenceConstants.BATCH_SIZE;
  //
  private static final String PACKAGE_PREFIX        = "ot_memfp";

  public static final String INSERT_EMPTY_BLOB_PROC = "insert_empty_blob";
  /**
   * Each procedure call string is built once through createCall with three placeholders, for
   * example createCall("insert_empty_blob", 3) gives "{call ot_memfp.insert_empty_blob(?, ?, ?)}";
   * callers bind parameters 1 to 3 in that order.
   */
  public static final String INSERT_EMPTY_BLOB_PROC_STMT =
                      createCall(INSERT_EMPTY_BLOB_PROC, 3);

  public static final String CHANGE_NODE_ID_PROC = "change_node_id";
  private static final String CHANGE_NODE_ID_PROC_STMT =
                      createCall(CHANGE_NODE_ID_PROC, 3);

  public static final String UPDATE_SEQ_NUM_PROC = "update_seq_num";
  private static final String UPDATE_SEQ_NUM_PROC_STMT =
                      createCall(UPDATE_SEQ_NUM_PROC, 3);

  public static final String GET_SEQ_NUM_PROC = "get_seq_num";
  private static final String GET_SEQ_NUM_PROC_STMT =
                      createCall(GET_SEQ_NUM_PROC, 3);

  public static final String DEL_PARTITION_PROC = "del_partition";
  private static final String DEL_PARTITION_PROC_STMT =
                      createCall(DEL_PARTITION_PROC, 3);

  //
  //
  static final String[] StringArrayTemplate = new String[0];
  //
  public static final String MODEL_INSERT = "INSERT INTO " + MODEL_STATE_TBL +
    " (" + NODE_ID_COL + "," + MODEL_TYPE_COL + "," + MODEL_INDEX_COL + "," +
    DATA_COL + ") values (?,?,?,empty_blob())";
  //
  public static final String MODEL_TYPE_SEQ_NUM_INSERT = "INSERT INTO " +
                             MODEL_TYPE_TBL +
                             " (" + NODE_ID_COL + "," + MODEL_TYPE_COL + "," +
                             SEQ_NUM_COL + ") values (?,?,?)";
  //
  public static final String MODEL_UPDATE = "UPDATE " +
                            MODEL_STATE_TBL +
                            " SET " + DATA_COL + " = ?" + " WHERE " +
			    NODE_ID_COL + " = ? AND " + MODEL_TYPE_COL +
			    " = ? AND " + MODEL_INDEX_COL + " = ?"
			    ;
  //
  public static final String MODEL_TYPE_SEQ_NUM_UPDATE = "UPDATE " + MODEL_TYPE_TBL +
                            " SET " + SEQ_NUM_COL + " = ?" + " WHERE " +
			    NODE_ID_COL + " = ? AND " + MODEL_TYPE_COL +
			    " = ?"
			    ;
  //
  public static final String MODEL_SELECT = "SELECT " +
     DATA_COL + " FROM " + MODEL_STATE_TBL + " WHERE " + NODE_ID_COL + " = ? AND " +
     MODEL_TYPE_COL + " = ? AND " + MODEL_INDEX_COL + " = ?"
     ;
  //
  public static final String MODEL_SELECT_IN = "SELECT " +
    NODE_ID_COL + "," + MODEL_TYPE_COL + "," + MODEL_INDEX_COL + "," +
    DATA_COL + " FROM " + MODEL_STATE_TBL + " WHERE ("+NODE_ID_COL+","+
                         MODEL_TYPE_COL+","+MODEL_INDEX_COL+") IN (";

  /**
   * Closes the IN list opened by MODEL_SELECT_IN and locks the selected rows; array entry k-1
   * holds k key triples, so entry 1 ends in "IN ((?,?,?), (?,?,?)) FOR UPDATE".
   */
  private static final String RPEN_FOR_UPDATE = ") FOR UPDATE";
  //
  static final String MODEL_SELECT_IN_FOR_UPDATE_ARRAY[] = new String[] {
    addParamListExpression(MODEL_SELECT_IN, 3, 1) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 2) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 3) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 4) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 5) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 6) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 7) + RPEN_FOR_UPDATE,
    addParamListExpression(MODEL_SELECT_IN, 3, 8) + RPEN_FOR_UPDATE,
  };
//
  static final int JDBC_BATCH_UPDATE_COUNT_UNKNOWN  =  -2;

  /**
   * Columns come back as type 1, index 2 and data 3; bulkRetrieve reads them by these positions.
   */
  public static final String MODELS_BY_TYPE_SELECT = "SELECT " +
     MODEL_TYPE_COL + "," + MODEL_INDEX_COL + "," + DATA_COL + " FROM " + MODEL_STATE_TBL +
     " WHERE " + NODE_ID_COL + " = ? AND " + MODEL_TYPE_COL + " = ?"
     ;

  /**
   * Same column order as MODELS_BY_TYPE_SELECT, which lets bulkRetrieve read both results with the
   * same column numbers.
   */
  public static final String MODELS_BY_NODE_SELECT = "SELECT " +
     MODEL_TYPE_COL + "," + MODEL_INDEX_COL + "," + DATA_COL + " FROM " + MODEL_STATE_TBL +
     " WHERE " + NODE_ID_COL + " = ?"
     ;

  /**
   * One row per index with the number of model types stored at it, in ascending index order;
   * Debug.dumpIndicies prints these two columns.
   */
  public static final String MODELS_GROUPED_BY_INDEX = "SELECT " +
     MODEL_INDEX_COL + ",COUNT(" + MODEL_TYPE_COL + ") FROM " + MODEL_STATE_TBL +
     " WHERE " + NODE_ID_COL + " = ? GROUP BY " + MODEL_INDEX_COL + " ORDER BY " +
     MODEL_INDEX_COL
     ;

  /**
   * The FOR UPDATE lock holds the row for the rest of the transaction, and writeBlob needs that
   * lock before it streams into the BLOB locator; commit or rollback releases it.
   */
  public static final String MODEL_SELECT_FOR_UPDATE = MODEL_SELECT + " FOR UPDATE";
  /**
   * LENGTHB gives the stored BLOB size in bytes, which retrieveLength reads as an int.
   */
  public static final String MODEL_LENGTH_SELECT = "SELECT LENGTHB(" + DATA_COL +
     ") FROM " + MODEL_STATE_TBL + " WHERE " + NODE_ID_COL + " = ? AND " +
     MODEL_TYPE_COL + " = ? AND " + MODEL_INDEX_COL + " = ?";
  public static final String MODEL_INDEX_SELECT = "SELECT " +
     MODEL_INDEX_COL + " FROM " + MODEL_STATE_TBL + " WHERE " +
     NODE_ID_COL + " = ? AND " + MODEL_TYPE_COL + " = ?";
  public static final String MODEL_TYPE_COUNT_SELECT = "SELECT COUNT(*) FROM " +
  		MODEL_STATE_TBL + " WHERE " + NODE_ID_COL + " = ? AND " + MODEL_TYPE_COL + " = ?";
  /**
   * Four columns per row, in key order, that retrieve() joins into "node,type,index,length"
   * strings.
   */
  public static final String ALL_SELECT = "SELECT " + NODE_ID_COL + "," +
                                  MODEL_TYPE_COL + "," + MODEL_INDEX_COL +
                                  ",LENGTHB(" + DATA_COL + ") FROM " +
				  MODEL_STATE_TBL + " ORDER BY " + NODE_ID_COL +
				  "," + MODEL_TYPE_COL + "," + MODEL_INDEX_COL;
  public static final String SEQUENCE_NUM_SELECT = "SELECT " +
                 SEQ_NUM_COL + " FROM " + MODEL_TYPE_TBL +
                 " WHERE " + NODE_ID_COL + " = ? AND " +
                 MODEL_TYPE_COL + " = ?";

  /**
   * Model type and sequence number of every type stored for one node; bulkRetrieveSeqNums hands
   * each row to a handler.
   */
  public static final String MODEL_TYPES_SELECT = "SELECT " + MODEL_TYPE_COL +
         "," + SEQ_NUM_COL + " FROM " + MODEL_TYPE_TBL +
	 " WHERE " + NODE_ID_COL + " = ? ORDER BY " + MODEL_TYPE_COL;
  //
  public static final String MODEL_DELETE  = "DELETE FROM " + MODEL_STATE_TBL +
                             " WHERE " + NODE_ID_COL + " = ? AND " +
			     MODEL_TYPE_COL + " = ? AND " + MODEL_INDEX_COL +
			     " = ?"
			     ;
  //
  public static final String MODEL_INDEX_DELETE  = "DELETE FROM " + MODEL_STATE_TBL +
                             " WHERE " + NODE_ID_COL + " = ? AND " + MODEL_INDEX_COL +
			     " = ?"
			     ;
  //
  public static final String MODEL_TYPE_DELETE  = "DELETE FROM " + MODEL_STATE_TBL +
                             " WHERE " + NODE_ID_COL + " = ? AND " + MODEL_TYPE_COL +
			     " = ?"
			     ;
  //
  public static final String MODEL_TYPE_ALL_DELETE  = "DELETE FROM " + MODEL_TYPE_TBL;
  //
  public static final String NODE_DELETE  = "DELETE FROM " + MODEL_TYPE_TBL +
                            " WHERE " + NODE_ID_COL + " = ?"
			    ;
  //
  private static final String ORACLE_DATA_SOURCE_CLASS = "oracle.jdbc.pool.OracleConnectionCacheImpl";
  //
  private static final String ORACLE_CONNECTION_CLASS  = "oracle.jdbc.driver.OracleConnection";
  /**
   * Oracle driver classes reached only by reflection in loadOracleSpecificClasses, so this class
   * compiles without the driver on the class path; a missing class surfaces as a
   * ClassNotFoundException from init.
   */
  private static final String ORACLE_RESULT_SET_CLASS = "oracle.jdbc.driver.OracleResultSet";
  private static final String ORACLE_BLOB_OUTPUT_STREAM_CLASS =
                             "oracle.jdbc.driver.OracleBlobOutputStream";
  private static final String ORACLE_BLOB_INPUT_STREAM_CLASS  =
                             "oracle.jdbc.driver.OracleBlobInputStream";
  private static final String ORACLE_BLOB_CLASS  = "oracle.sql.BLOB";
  //
  private static final String ORACLE_GET_BLOB_METHOD = "getBLOB";
  /**
   * Method names looked up by reflection on the Oracle classes above.
   */
  private static final String ORACLE_SET_DEFAULT_ROW_PREFETCH_METHOD =
                              "setDefaultRowPrefetch";

  private static final String ORACLE_GET_BINARY_OUTPUT_STREAM_METHOD =
                               "getBinaryOutputStream";
  //
  private static final String ORACLE_SET_URL_METHOD  = "setURL";
  /**
   * Setter names looked up on the configured data source class; each takes one String.
   */
  private static final String ORACLE_SET_USER_METHOD = "setUser";
  private static final String ORACLE_SET_PWORD_METHOD = "setPassword";
  //
  private static Class OracleDataSourceClass;
  /**
   * Shared by all instances and created once in loadDriver under the class lock, using the connect
   * string and credentials of the first instance that gets there; later instances without their
   * own data source reuse it.
   */
  private static DataSource DefaultDataSource;
  //
  private static Integer CacheMin = new Integer(1);
  /**
   * Both default to 1 and are replaced from the cache preferences only when the default data
   * source class is in use.
   */
  private static Integer CacheMax = new Integer(1);
  //
  private static final int DYNAMIC_SCHEME          = 1;
  /**
   * loadDriver passes FIXED_WAIT_SCHEME to setCacheScheme; the other two values are not passed
   * anywhere in this class.
   */
  private static final int FIXED_WAIT_SCHEME       = 2;
  private static final int FIXED_RETURN_NULL_SCHEME = 3;
  //
  private static boolean DsClassCantBeLoaded = false;
  //
  private static Class OracleConnectionClass;
  /**
   * Filled once by loadOracleSpecificClasses and shared by every instance.
   */
  private static Class OracleResultSetClass;
  private static Class OracleBlobOutputStreamClass;
  private static Class OracleBlobInputStreamClass;
  private static Class OracleBlobClass;
  //
  private static Class[] OracleStreamCtorArgTypes;
  /**
   * Constructor signature (BLOB, int) used for both BLOB stream classes, and the single int
   * argument of setDefaultRowPrefetch.
   */
  private static Class[] OraclePrefetchArgTypes;
  //
  private static Method getBLOBMethod;
  /**
   * getBLOBMethod is invoked on each result set whose BLOB gets written.
   */
  private static Method setDefaultRowPrefetchMethod;
  private static Method getBinaryOutputStreamMethod;
  //
  private static Method  setURLMethod;
  private static Method  setUserMethod;
  private static Method  setPasswordMethod;

  /**
   * Looked up only when the data source class is the default one; they stay null for any other
   * configured class.
   */
  private static Method  setCacheMinMethod;
  private static Method  setCacheMaxMethod;
  private static Method  setCacheSchemeMethod;
  //
  static final int CONSTR_VIOLATION_ERROR = 1;
  //
  String connectionPrefix = ORACLE_OCI_CONN_PREFIX;
  /**
   * Fixed at construction; user and password are passed again to every getConnection call, even
   * when a data source is used.
   */
  final String database;
  final String user;
  final String password;
  /**
   * Set by loadDriver to the connection prefix plus database, and used by the default data source
   * and by the DriverManager fallback.
   */
  String connstr;
  /**
   * Taken from init when the caller passes a DataSource, otherwise set to DefaultDataSource; if
   * that is null too, getConnection uses DriverManager with connstr.
   */
  DataSource dataSource;
  Debug db;
  /**
   * Created only when the statesizer preference is true; while it is null, sizeOf reports "size
   * not available".
   */
  ModelStateSizer sizer;
  /**
   * Set only after init has finished its probe retrieve, so a failed init can be called again.
   */
  boolean isInited;
  /**
   * Every encode and decode goes through this streamer; init sets it to a SerializationStreamer
   * when the caller gives none.
   */
  IStreamer streamer;
  //

  //
  //
  public StateDAO(String database, String user, String password) {
    // Nothing connects here; the driver, classes and data source are set up by init.
    this.database = database;
    this.user     = user;
    this.password = password;
  }

  //
  //
  public void setDebug(SDebug db) {
    // Only the first Debug instance is kept; later calls and SDebug objects of other types are
    // ignored, and the sizer is built alongside it when the preference asks for one.
    if (this.db == null && db instanceof Debug) {
      this.db = (Debug) db;
      if (Preferences.instance().getBoolean(PREFS_PERSIST, PREFS_SIZER, false) && db != null) {
        sizer = new ModelStateSizer(db);
      }
    }
  }
//
// return false if already saved w/ sequence #
//
public boolean save(INetwideModelIdentity id, Object obj) throws PersistenceException {		return save(id, obj, -1, false);	}
/**
 * With a sequence number the update of ne_model_type runs in the same transaction as the state
 * write; the overload without one passes -1 and false, so no sequence number is touched. Both
 * return false when the row already existed and was overwritten.
 */
public boolean save(INetwideModelIdentity id, Object obj, long seqnum) throws PersistenceException {	return save(id, obj, seqnum, true);	}
/**
 * Short label for log lines: the class name without its package, then the identity hash in hex, so
 * an a.b.Foo instance whose identity hash is 0x1f shows as "Foo-0x1f"; null shows as "null".
 */
protected static String displayid(Object obj) {
	String smallName;
	if (obj == null)	smallName = "null";
	else				{
		String className = obj.getClass().getName();
		smallName = className.substring(className.lastIndexOf(".")+1) + "-0x" + Integer.toHexString(System.identityHashCode(obj)) ;
	}
	return smallName;
}//--------------------------------|

//
//
private boolean save(INetwideModelIdentity id, Object obj, long seqnum, boolean bFullSeqnumControl) throws PersistenceException {
	// bSaved stays true when a new row was inserted and turns false when the constraint fallback
	// rewrote an existing row.
	boolean bSaved = true;
	boolean bRollback = true;

	// Logging first, because sizeOf may walk the whole object through the sizer.
	if (db != null && db.on()) {
		db.println("about to save an obj: " + displayid(obj)
				+ " id: " + id.prettyString() +
				(!bFullSeqnumControl ? "" : " seq #: " + seqnum)
				+ " of memory size: " + sizeOf(obj) + " bytes");
	}
	//
	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	int modelIndex = id.getIndex();
	//
	OutputStream stream = null;
	//
	PersistenceException error = null;

	Connection conn = null;

	try {

		// The connection has auto-commit off, so the sequence update, the empty BLOB insert and
		// the BLOB write below form one transaction until conn.commit.
		conn = getConnection();
		// The procedure takes the three key values and creates the row with an empty BLOB for
		// writeBlob to fill.
		CallableStatement cstmt = createCallStatement(conn, INSERT_EMPTY_BLOB_PROC_STMT);
		//
		int paramCount = 1;
		cstmt.setInt(paramCount++, nodeId);
		cstmt.setInt(paramCount++, modelType);
		cstmt.setInt(paramCount++, modelIndex);

		// Set only after the sequence number update has succeeded, so only the sequence-number
		// overload can fall back to overwriting an existing row; a duplicate key in plain save
		// ends as a "non-constraint insert error" PersistenceException.
		boolean bSeqNumSave = false;
		try {
			// The PersistenceException thrown here is not an SQLException, so it skips both catch
			// blocks, passes through finally, where the connection is closed, and leaves the
			// method.
			if (bFullSeqnumControl) {
				try {	saveSeqNum(conn, nodeId, modelType, seqnum);	bSeqNumSave=true;	}
				catch (SQLException se) { if (error==null) error = new PersistenceException("Sequence num modify failed", se);		throw error;	}
			}

			// Execute the callable statement
    	    	cstmt.execute();
    	    	// Returns the still-open BLOB stream with the encoded object written into it, or
    	    	// null when the select found no row.
    	    	stream = writeBlob(conn, nodeId, modelType, modelIndex, obj);
    	    	// The stream was built with a write buffer, so closing it pushes the remaining
    	    	// bytes into the BLOB; this has to happen before commit, and a close failure
    	    	// becomes a PersistenceException that prevents the commit.
    	    	stream = closeBlobStream(stream);
    	    	//
    	    	conn.commit();
    	    	bRollback = false;
		}
		catch (SQLException se) {
			// Oracle vendor error code of the failure, compared with CONSTR_VIOLATION_ERROR to
			// spot a key that is already taken.
			int errCode = se.getErrorCode();
			// The rollback discards the failed insert together with the sequence update made
			// earlier in this transaction; the existing row is then selected for update and
			// rewritten with the new content, and that write is committed on its own.
			if (bSeqNumSave && errCode == CONSTR_VIOLATION_ERROR) {
				conn.rollback();
    	    	bSaved = false;
				try {
					stream = writeBlob(conn, nodeId, modelType, modelIndex, obj);
					stream = closeBlobStream(stream);
					//
					conn.commit();
	    	    	bRollback = false;
				}
				catch (SQLException merr) {
					if (db != null && db.on()) db.printStackTrace(merr);
					if (error==null) error = new PersistenceException("StateDAO.save() update failed", se);
				}
			} else {
				if (db != null && db.on()) db.printStackTrace(se);
				if (error==null) error = new PersistenceException("StateDAO.save() non-constraint insert error", se);
			}//|
		}
	}//| inner try
	catch (SQLException se) {
		// Catches failures from getConnection and statement setup, and from the rollback inside
		// the handler above.
		if (db != null && db.on()) db.printStackTrace(se);
		if (error==null) error = new PersistenceException("StateDAO.save() pre commit failure", se);
	}
	finally {
		// stream is null here unless the write failed before closeBlobStream ran, so an open BLOB
		// stream is never left behind.
		close(stream);
		//
		close(conn, bRollback);
	}
	//
	if (error != null)
		throw error;
	//
	if (db != null && db.isFinestEnabled()) {
		// Runs a separate query on a new connection only to log how many bytes landed in the BLOB.
		int blobLength = retrieveLength(id);
		db.finest("streamed obj: " + displayid(obj) + " id: " + id.prettyString() + " " + blobLength +" bytes to database blob");
	}
	//
	return bSaved;
	//
}//------------------------------------------|

//
//
//
//
public boolean batchSave(IStateBatchInfo[] stateBatch) throws PersistenceException {
	// An empty or null batch counts as saved and opens no connection.
	if (stateBatch == null || stateBatch.length == 0) return true;

	int batchSize = stateBatch.length;
	// The message names the preference a caller can raise, using the rejected size as its example
	// value.
	if (batchSize > BATCH_SIZE) throw new PersistenceException("batch size of " +
	                                    batchSize + " cannot exceed " + BATCH_SIZE +
	                                    " - suggest setting sellatix.cms.model.persist.batch=" + batchSize, null);

	boolean bSaved = true;
	boolean bRollback = true;

	if (db != null && db.on())
		batchLogSave(stateBatch);



	OutputStream[] streams = null;
	PersistenceException failure = null;
	Connection conn = null;
	try {
		// One connection and one transaction cover the whole batch: sequence numbers, empty BLOB
		// inserts and BLOB writes.
		conn = getConnection();
		CallableStatement insCrs = createCallStatement(conn, INSERT_EMPTY_BLOB_PROC_STMT);
		for (int j=0; j<batchSize; j++) {
			IStateBatchInfo batchInfo = stateBatch[j];
			// A null item aborts with a PersistenceException that is not an SQLException, so it
			// passes straight through finally, which closes the connection with nothing committed.
			if (batchInfo == null) throw new PersistenceException("all items in batch must be non-null. Item " + j + " was found null", null);
			// Skipped items get no row, no sequence number and no BLOB write; every later loop
			// checks doSkip the same way.
			if (batchInfo.doSkip()) continue;
			INetwideModelIdentity id = batchInfo.getId();
			int nodeId = id.getNodeId();
			int modelType = id.getModelType();
			int modelIndex = id.getIndex();

			//
			int paramCount = 1;
			insCrs.setInt(paramCount++, nodeId);
			insCrs.setInt(paramCount++, modelType);
			insCrs.setInt(paramCount++, modelIndex);
			//
			insCrs.addBatch();

		}

		int numSaved = 0;
		int numSeqNumSaved = 0;
		try {
			// Only items whose sequence number is not -1 reach the procedure; a failure here is
			// wrapped and thrown out of the method.
			try { numSeqNumSaved = batchSaveSeqNum(conn, stateBatch); } catch (SQLException se) { if (failure==null) { failure = new PersistenceException("Sequence num modify failed", se);	throw failure; }  }

			// Works as the batch form of bSeqNumSave: any saved sequence row enables the
			// constraint fallback below.
			numSaved = numSeqNumSaved > 0 ? 1 : 0;
			// Inserts every empty BLOB row queued above; a duplicate key in any of them fails the
			// batch.
			insCrs.executeBatch();

			// One IN-clause select locks all target rows and writes each BLOB; the returned
			// streams stay open until closeBlobStreams flushes them before commit.
			streams  = batchWriteBlob(conn, stateBatch);
			streams = closeBlobStreams(streams);

			conn.commit();
			bRollback = false;
    	}
    	catch (SQLException se) {
    		int errCode = se.getErrorCode();
			// Same fallback as in save: roll back the whole transaction, sequence numbers
			// included, then rewrite the BLOBs of rows that already exist and commit.
			if (numSaved > 0 && errCode == CONSTR_VIOLATION_ERROR) {
				conn.rollback();
		    	bSaved = false;
				try {
					streams = batchWriteBlob(conn, stateBatch);
					streams = closeBlobStreams(streams);

					conn.commit();
					bRollback = false;
				}
				catch (SQLException merr) {
					if (db != null && db.on()) db.printStackTrace(merr);
					if (failure==null) failure = new PersistenceException("StateDAO.batchSave() update failed", se);
				}
			} else {
				if (db != null && db.on()) db.printStackTrace(se);
				if (failure==null) failure = new PersistenceException("StateDAO.batchSave() non-constraint insert error", se);
			}
    	}
	} catch (SQLException se) {
		if (db != null && db.on()) db.printStackTrace(se);
		if (failure==null) failure = new PersistenceException("StateDAO.batchSave() pre commit failure", se);
	} finally {
		// Closes any stream still open after a failure; streams is null after a successful
		// closeBlobStreams.
		streams = close(streams);
		close(conn, bRollback);
	}
	if (failure != null) throw failure;

	// Per-item length logging, one extra query per item.
	if (db != null && db.isFinestEnabled())
		batchLogStream(stateBatch);
	//
	return bSaved;
}//---------------------------------|


//
//
private String sizeOf(Object obj) {
	// Gives the sizer's count as text, or the fixed "size not available" text when no sizer was
	// created.
	String szString;
	if (sizer != null)	szString = Integer.toString(sizer.sizeOf(obj));
	else				szString = SIZE_UNAVAIL;
	return szString;
}//--------------------------|

//
//
//
//
private OutputStream writeBlob(Connection conn, int nodeId, int modelType, int modelIndex, Object obj) throws SQLException, PersistenceException {

	// Stays null when no row matches the key, and then nothing is written.
	OutputStream bos = null;


	// Get an uninitialized BLOB
	PreparedStatement select = createSelect(conn, MODEL_SELECT_FOR_UPDATE);
	int paramCount = 1;
	select.setInt(paramCount++, nodeId);
	select.setInt(paramCount++, modelType);
	select.setInt(paramCount++, modelIndex);
	//
	ResultSet rs = select.executeQuery();
	//
	while (rs.next()) {
		//
		bos = writeToOutputStreamFromLocator(rs, 1, obj);
		break;
	}
	//
	return bos;
}//---------------------------------|

//
//
//
//
private OutputStream[] batchWriteBlob(Connection conn, IStateBatchInfo[] stateBatch) throws SQLException, PersistenceException {

	OutputStream[] btreams  = new OutputStream[stateBatch.length];
	int batchSize = btreams.length;
	if (stateBatch == null || batchSize == 0)			return btreams;
	// Each IN tuple binds node, type and index, so the data column is the fourth column of the
	// result.
	int inClauseColumns = 3;
	int batchHalfSize = 0;
	int j;
	// First pass counts the items that are not skipped, because the IN clause has to have exactly
	// one tuple for each of them.
	for (j=0; j<batchSize; j++) {
		IStateBatchInfo batchComponent = stateBatch[j];
		if (batchComponent.doSkip()) continue;
		batchHalfSize++;
	}
	if (batchHalfSize == 0)				return btreams;

	// Picks the prebuilt statement by count: 5 items with 2 skipped give 3, which takes entry 2
	// with three tuples.
	String inClauseExpr = MODEL_SELECT_IN_FOR_UPDATE_ARRAY[batchHalfSize-1];

	// Get an uninitialized BLOB
	PreparedStatement select = createSelect(conn, inClauseExpr);
	int paramCount = 1;
	// The second pass binds in the same order and with the same skip test as the count, so
	// paramCount ends at 3 times that count plus 1.
	for (j=0; j<batchSize; j++) {
		IStateBatchInfo batchComponent = stateBatch[j];
		if (batchComponent.doSkip()) continue;
		INetwideModelIdentity id = batchComponent.getId();
		int nodeId = id.getNodeId();
		int modelType = id.getModelType();
		int modelIndex = id.getIndex();
		select.setInt(paramCount++, nodeId);
		select.setInt(paramCount++, modelType);
		select.setInt(paramCount++, modelIndex);
	}
	ResultSet rs = null;
	// Equals 4, the data column after the three key columns.
	int inClauseDataColumn = inClauseColumns+1;

	int index = 0;
	try {
		rs = select.executeQuery();
	} catch (SQLException se) {
		if (db != null && db.on())
			db.println("error in doing '"+inClauseExpr+"': "+se);
		throw se;
	}
	//
	//
	while (rs.next()) {
		// Rows arrive in database order, not batch order, so each row's key is matched back to its
		// batch item; the stream slots fill from 0 in row order and the unused slots stay null,
		// which the close helpers skip.
		int nodeId     = rs.getInt(1);
		int modelType  = rs.getInt(2);
		int modelIndex = rs.getInt(3);
		Object obj = getState(stateBatch, nodeId, modelType, modelIndex);
		// A row whose matching item has no state object gets no stream and no write.
		if (obj != null) {
			btreams[index] = writeToOutputStreamFromLocator(rs, inClauseDataColumn, obj);
		}
		index++;
	}
	return btreams;
}//---------------------------------|


/**
 * Linear search over the whole batch, skipped items included; returns the state of the first item
 * whose key matches, or null when none does.
 */
private static Object getState(IStateBatchInfo[] stateBatch, int nodeId, int modelType, int modelIndex) {
	Object state = null;
	for (int j=0; j<stateBatch.length; j++) {
		IStateBatchInfo batchComponent = stateBatch[j];
		INetwideModelIdentity id = batchComponent.getId();
		if (id.getNodeId() == nodeId && id.getModelType() == modelType &&
		    id.getIndex() == modelIndex) {
				state = batchComponent.getState();
				break;
		      }
	}
	return state;
}
/**
 * Same log line as save, per item; a sequence number of -1 means the item carries none, just as
 * save(id, obj) passes -1.
 */
private void batchLogSave(IStateBatchInfo[] stateBatch) {

	int batchSize = stateBatch.length;
	int actualBatchSize = 0;
	for (int j=0; j<batchSize; j++) {
		IStateBatchInfo batchComponent = stateBatch[j];
		if (batchComponent.doSkip()) continue;
		actualBatchSize++;
		INetwideModelIdentity id = batchComponent.getId();
		Long seqnumLong = batchComponent.getSeqNum();
		long seqnum = seqnumLong.longValue();

		// -1 is the "no sequence number" marker, also tested in batchSaveSeqNum.
		boolean bFullSeqnumControl = seqnum != -1;
		//
		Object obj = batchComponent.getState();
		//
		int nodeId = id.getNodeId();
		int modelType = id.getModelType();
		int modelIndex = id.getIndex();
		//
		db.println("about to batch-save obj item: " + displayid(obj)
				+ " id: " + id.prettyString() +
				(!bFullSeqnumControl ? "" : " seq #: " + seqnum)
				+ " of memory size: " + sizeOf(obj) + " bytes");
	}
	if (actualBatchSize > 0)
		db.println("batch-saving in total: "+actualBatchSize+" objs");
}//------------------------------|

/**
 * Logs the stored BLOB size of each item that was not skipped.
 */
private void batchLogStream(IStateBatchInfo[] stateBatch) {
	for (int j=0; j<stateBatch.length; j++) {
		IStateBatchInfo batchComponent = stateBatch[j];
		if (batchComponent.doSkip()) continue;
		INetwideModelIdentity id = batchComponent.getId();
		//
		Object obj = batchComponent.getState();
		//
		int blobLength = -1;
		// A failed length query only leaves -1 in the log line and never fails the batch.
		try {
			blobLength = retrieveLength(id);
		} catch (PersistenceException pe) { }

		db.finest("streamed obj: " + displayid(obj) + " id: " + id.prettyString() + " " + blobLength +" bytes to database blob");
	}
}//--------------------------------|

//
//
//
//
protected OutputStream writeToOutputStreamFromLocator(ResultSet rs, int blobcolIdx, Object obj) throws PersistenceException {

	// Gets the BLOB locator through the Oracle getBLOB method, wraps it in an Oracle BLOB output
	// stream and lets encode write the object; the stream comes back open, so the caller must
	// close it before committing. Any failure, reflective or not, becomes a PersistenceException.
	OutputStream os = null;
	try {

		// Use JDBC 2.0 API to retrieve the BLOB locator from the result set
		Object blob    = getBLOBMethod.invoke(rs, new Integer(blobcolIdx));
		// The cast to java.sql.Blob relies on the Oracle BLOB class implementing that interface.
		Object bos     = getBlobOutputStream((Blob) blob);
		//
		os = encode((OutputStream) bos, obj);

	} catch (Exception e) {
		if (db != null && db.on()) {
			db.println("writeToOutputStreamFromLocator failed" + e);
			db.printStackTrace(e);
		}
		throw new PersistenceException("writeToOutputStreamFromLocator failed", e);
	}
	return os;
}

private OutputStream getBlobOutputStream(Blob blob) throws IllegalAccessException, InstantiationException, InvocationTargetException,
		NoSuchMethodException {
	OutputStream ret = null;

	// Get the OutputStream object for that BLOB
	//
	int bufferSize = IModelPersistenceConstants.BLOB_WRITE_BUFFER_SIZE;
	// Builds the Oracle BLOB output stream through its (BLOB, int) constructor with the configured
	// write buffer size.
	ret = (OutputStream) callCtor(OracleBlobOutputStreamClass, OracleStreamCtorArgTypes,
			new Object[] { blob, new Integer(bufferSize) });
	return ret;
}//--------------------------------|

/**
 * Calls the public constructor that matches ctorTypes; loadDriver passes null for both arrays,
 * which Class.getConstructor and Constructor.newInstance treat as the no-argument case.
 */
private Object callCtor(Class clazz, Class[] ctorTypes, Object[] params) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
	Constructor ctor = clazz.getConstructor(ctorTypes);
	Object ret = ctor.newInstance(params);
	return ret;
}//-----------------------------|

/**
 * Calls update_seq_num with node, type and sequence number on the caller's connection, so the
 * change commits or rolls back with the caller's transaction.
 */
void saveSeqNum(Connection conn, int nodeId, int modelType, long modelSeqnum) throws SQLException {
	CallableStatement cstmt = createCallStatement(conn, UPDATE_SEQ_NUM_PROC_STMT);
	//
	int paramCount = 1;
	cstmt.setInt(  paramCount++, nodeId);
	cstmt.setInt(  paramCount++, modelType);
	cstmt.setLong( paramCount++, modelSeqnum);

	cstmt.executeUpdate();
	try {	cstmt.execute();	} catch (SQLException se) {	throw se;		}

}//--------------------------------|

/**
 * Queues one update_seq_num call for each item that is not skipped and has a sequence number other
 * than -1, runs them as one JDBC batch, and returns the sum of their update counts.
 */
int batchSaveSeqNum(Connection conn, IStateBatchInfo[] stateBatch) throws SQLException {
	int j;
	int numSaved = 0;
	CallableStatement cstmt = createCallStatement(conn, UPDATE_SEQ_NUM_PROC_STMT);
	for (j=0; j<stateBatch.length; j++) {
		IStateBatchInfo batchComponent = stateBatch[j];
		if (batchComponent.doSkip()) continue;
		Long seqnumLong = batchComponent.getSeqNum();
		long seqnum = seqnumLong.longValue();
		// The lowercase l suffix makes this the long -1, the same marker batchLogSave tests.
		if (seqnum != -1l) {
			INetwideModelIdentity id = batchComponent.getId();
			int nodeId = id.getNodeId();
			int modelType = id.getModelType();
			//
			int paramCount = 1;
			cstmt.setInt(  paramCount++, nodeId);
			cstmt.setInt(  paramCount++, modelType);
			cstmt.setLong( paramCount++, seqnum);
			//
			cstmt.addBatch();
		}
	  }
	//
	//
	try {
		// JDBC reports -2 when a statement ran but its row count is unknown; such an entry counts
		// as one, so counts {1, -2, 0} sum to 2.
		int[] uc = cstmt.executeBatch();
		for (j=0; j<uc.length; j++) {
			int n = uc[j];
			if (n == JDBC_BATCH_UPDATE_COUNT_UNKNOWN)
				numSaved += 1;
			else numSaved += n;
		}
		return numSaved;
	} catch (SQLException se) {
		throw se;
	}
}//-----------------------------------|

//
//
//
public Object retrieve(INetwideModelIdentity id, Object optionalConsumer)	throws PersistenceException {
	// A null id gives null without touching the database.
	if (id==null)
		return null;

	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	int modelIndex = id.getIndex();
	//

	Object result = null;
	PersistenceException error = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement select = createSelect(conn, MODEL_SELECT);
		int paramCount = 1;
		select.setInt(paramCount++, nodeId);
		select.setInt(paramCount++, modelType);
		select.setInt(paramCount++, modelIndex);
		//
		ResultSet rs = select.executeQuery();
		//
		long streamLength = 0;

		// The key matches at most one row; its BLOB in column 1 is decoded, and optionalConsumer
		// is handed on to the streamer.
		if (rs.next()) {
			result = decodeBlob(nodeId, modelType, rs, 1, optionalConsumer);

		} else {
			if (db != null && db.isFinestEnabled()) {
				db.finest("no obj for (" + id.prettyString() + ") to retrieve from the database");
			}
		}
	} catch (SQLException se) {
		if (db != null && db.on()) {
			db.println("retrieve sql error: " + se);
		}
		error = new PersistenceException("StateDAO.retrieve() failed", se);
	} finally {
		close(conn);
	}
	//
	if (error != null) {
		throw error;
	}
	//
	if (db != null) {
		// Prints the caller's stack only when Debug context printing is switched on.
		db.printContext();
	}
	//
	return result;
}//------------------------------|

//
//
//
public void bulkRetrieve(INetwideModelTypeIdentity id, IContextFactory factory)
		throws PersistenceException {
	// A null id is ignored; otherwise every stored index of this node and type is loaded into the
	// objects the factory supplies.
	if (id==null)
		return;
	//
	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	//
	bulkRetrieve(nodeId, modelType, factory);
}//---------------------|

//
//
//
public void bulkRetrieve(INetwideNodeIdentity id, IContextFactory factory)
		throws PersistenceException {
	// Model type -1 makes bulkRetrieve select every type of the node.
	if (id==null)
		return;
	//
	int nodeId = id.getNodeId();
	//
	bulkRetrieve(nodeId, -1, factory);
}//---------------------|

/**
 * Wraps the BLOB of the given column in an Oracle input stream with the read buffer size and
 * decodes it through the streamer; a null BLOB gives null, and reflective failures become a
 * PersistenceException.
 */
private Object decodeBlob(int nodeId, int modelType, ResultSet rs, int iblobType, Object optionalConsumer) throws SQLException, PersistenceException {

	InputStream bis = null;
	Object ident = null;

	// first get an initialized BLOB
	Blob blob = rs.getBlob(iblobType);
	ReflectiveOperationException err = null;
	long streamLength = 0;
	try {

		// The BLOB length is read only for the log line; decoding goes through the stream.
		if (blob != null) {
			try {
				bis = getBlobInputStream(blob);
			} catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException nme) {
				err = nme;
			}
			if (err != null) {
				throw new PersistenceException("getBlobInputStream failed", err);
			}
			streamLength = blob.length();
		}
		//
		if (bis != null) {
			ident = decode(bis, optionalConsumer, modelType);
			// the decode closes the input stream internally, so a double close is not needed
			bis   = null;
			if (db != null && db.on()) {
				if (ident != null) {
					db.println("read an obj: " + displayid(ident) + "(" +
					nodeId + "," + modelType + ") of stream size: " + streamLength +
					" bytes (memory size: " + sizeOf(ident) + ") the database");
				} else {
					if (db.isFinestEnabled())
						db.finest("no obj for (" + nodeId + "," + modelType +
							") to retrieve from the database");
				}
			}
		}
	} finally {
		close(bis);
	}
	return ident;
}//-----------------------------|

//
//
//
protected void bulkRetrieve(int nodeId, int modelType, IContextFactory factory)
		throws PersistenceException {

	PersistenceException error = null;
	//
	ResultSet rs = null;
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement select;
		// Any negative type, such as the -1 from the node overload, chooses the query over all
		// types of the node.
		if (modelType >= 0) {
			select = createSelect(conn, MODELS_BY_TYPE_SELECT);
		} else {
			select = createSelect(conn, MODELS_BY_NODE_SELECT);
		}
		int paramCount = 1;
		select.setInt(paramCount++, nodeId);
		if (modelType >= 0) {
			select.setInt(paramCount++, modelType);
		}
		//
		rs = select.executeQuery();
		Object obj;
		long streamLength = 0;
		int rowCount = 0;
		while (rs.next()) {
			rowCount++;
			// The data column is 3 in both queries, after type and index.
			int datatype = 3;
			int modelIndex     = rs.getInt(2);
			int mType = rs.getInt(1);
			//
			obj = factory.find(mType, modelIndex);

			// The factory supplies the object to decode into; rows with no target object are
			// skipped without reading their BLOB.
			if (obj == null)
				continue;
			obj = decodeBlob(nodeId, modelType, rs, datatype, obj);
		}
		if (rowCount == 0) {
			if (db != null && db.isFinestEnabled()) {
				db.finest("no objs for (" + nodeId + "," + modelType +
						") to retrieve from the database");
			}
		}
	} catch (SQLException se) {
		if (db != null && db.on()) {
			db.println("retrieve sql error: " + se);
		}
		error = new PersistenceException("StateDAO.bulkRetrieve() failed", se);
	} finally {
		close(conn);
	}
	//
	if (error != null) {
		throw error;
	}
	//
	if (db != null) {
		db.printContext();
	}
	//
	//
}//---------------------|

//
//
//
protected void nodeIdQuery(int nodeId, String querySql, IResultSetHandler handler)
		throws PersistenceException {

	// Shared by bulkGroupByRetrieve and bulkRetrieveSeqNums: binds the node id as the only
	// parameter, calls the handler once per row with the cursor on that row, and wraps any
	// SQLException, including one from the handler, in a PersistenceException.
	PersistenceException error = null;
	//
	ResultSet rs = null;
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement select = createSelect(conn, querySql);
		int paramCount = 1;
		select.setInt(paramCount++, nodeId);
		//
		rs = select.executeQuery();
		long streamLength = 0;
		int rowCount = 0;
		while (rs.next()) {
			rowCount++;
			// A null handler still runs the query and only counts rows.
			if (handler != null)
				handler.handle(rs);
		}
		if (rowCount == 0) {
			if (db != null && db.isFinestEnabled()) {
				db.finest("no objs for (" + nodeId +
						") to retrieve from the database");
			}
		}
	} catch (SQLException se) {
		if (db != null && db.on()) {
			db.println("retrieve sql error: " + se);
		}
		error = new PersistenceException("StateDAO.bulkGroupByRetrieve() failed", se);
	} finally {
		close(conn);
	}
	//
	if (error != null) {
		throw error;
	}
	//
	//
}//---------------------|

//
//
//
public void bulkGroupByRetrieve(int nodeId, IResultSetHandler handler)
		throws PersistenceException {
	// Each handled row holds an index and the number of model types stored at it.
	nodeIdQuery(nodeId, MODELS_GROUPED_BY_INDEX, handler);
}//---------------------|

//
//
//
public void bulkRetrieveSeqNums(int nodeId, IResultSetHandler handler)	throws PersistenceException {
	// Each handled row holds a model type and its sequence number, ordered by type.
	nodeIdQuery(nodeId, MODEL_TYPES_SELECT, handler);
}//---------------------|

/**
 * Mirror of getBlobOutputStream for reading, with the read buffer size.
 */
private InputStream getBlobInputStream(Blob blob) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
	InputStream ret = null;

	// Get the InputStream object for that BLOB
	//
	int bufferSize = IModelPersistenceConstants.BLOB_READ_BUFFER_SIZE;
	ret = (InputStream) callCtor(OracleBlobInputStreamClass, OracleStreamCtorArgTypes, new Object[] {blob, new Integer(bufferSize)});
	return ret;
}//--------------------------------|

/**
 * Returns 0 for a null id or for a key with no row; otherwise the byte length of the stored BLOB.
 */
public int retrieveLength(INetwideModelIdentity id) throws PersistenceException {
	int dataLength = 0;
	if (id==null) return dataLength;
	//
	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	int modelIndex = id.getIndex();
	//
	PersistenceException error = null;
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement select = createSelect(conn, MODEL_LENGTH_SELECT);
		int paramCount = 1;
		select.setInt(paramCount++, nodeId);
		select.setInt(paramCount++, modelType);
		select.setInt(paramCount++, modelIndex);
		//
		ResultSet rs = select.executeQuery();
		//
		long streamLength = 0;

		// Stays 0 when the key has no row.
		if (rs.next()) {
			dataLength = rs.getInt(1);
		}
	} catch (SQLException se) {
		if (db!=null && db.on()) db.println("retrieve sql error: " +se);
		error = new PersistenceException("StateDAO.retrieve() failed", se);
	} finally {
		close(conn);
	}
	//
	if (error != null)
		throw error;
	//
	//
	return dataLength;
}//------------------------------|

//
// dump all PK's
//
String[] retrieve() throws PersistenceException {

	// Lists every state row as "node,type,index,length", ordered by key, so a row with node 3,
	// type 12, index 0 and 2048 bytes becomes "3,12,0,2048"; Debug.dumpdb prints these lines.
	PersistenceException error = null;
	//
	ResultSet rs = null;
	Connection conn = null;
	LinkedList rows =new LinkedList();
	try {
		conn = getConnection();
		PreparedStatement select = createSelect(conn, ALL_SELECT);
		//
		rs = select.executeQuery();
		//
			StringBuffer row = null;
			int col=0;
			while(rs.next()) {
				row = new StringBuffer();
				col=1;
				int nodeId     = rs.getInt(col++);
				row.append(Integer.toString(nodeId) + ",");
				int modelType  = rs.getInt(col++);
				row.append(Integer.toString(modelType) + ",");
				int modelIndex = rs.getInt(col++);
				row.append(Integer.toString(modelIndex) + ",");
				int length     = rs.getInt(col++);
				row.append(Integer.toString(length));
				rows.add(row.toString());
			}
	} catch (SQLException se) {
		error = new PersistenceException("StateDAO.retrieve() failed", se);
	} finally { close(conn);	}

	if (error != null)
		throw error;

	return (String[]) rows.toArray(StringArrayTemplate);
}//------------------------------|
//
//
//
public int retrieveCount(INetwideModelTypeIdentity id)	throws PersistenceException {
	// A null id gives 0; otherwise the number of stored indexes of this node and type.
	int rowCount = 0;

	if (id==null) return rowCount;
	int nodeId = id.getNodeId();
	int modelType = id.getModelType();

	Connection conn = null;
	PersistenceException error = null;
	try {
		conn = getConnection();
		PreparedStatement select = createSelect(conn, MODEL_TYPE_COUNT_SELECT);
		int paramCount = 1;
		select.setInt(paramCount++, nodeId );
		select.setInt(paramCount++, modelType );
		//
		ResultSet rs = select.executeQuery();
		//
		if (rs.next()) {
			rowCount = rs.getInt(1);
		}
	} catch (SQLException se) {
		error = new PersistenceException("StateDAO.retrieveCount() failed", se);
		rowCount = -1;
	}
	finally { close(conn); }
	//
	if (error != null) throw error;
	//
	return rowCount;
}//------------------------------|

//
//
//
public List retrieveModelIndicies(INetwideModelTypeIdentity id) throws PersistenceException {
	// A null id gives an empty list; otherwise one Integer per stored index of the node and type.
	List modelIndicies = new ArrayList();

	if (id==null) return modelIndicies;

	int nodeId = id.getNodeId();
	int modelType = id.getModelType();

	Connection conn = null;
	PersistenceException error = null;
	try {
		conn = getConnection();
		PreparedStatement select = createSelect(conn, MODEL_INDEX_SELECT);
		int paramCount = 1;
		select.setInt(paramCount++, nodeId );
		select.setInt(paramCount++, modelType );
		//
		ResultSet rs = select.executeQuery();
		//
		while(rs.next()) {
			modelIndicies.add(new Integer(rs.getInt(1)));
		}
	} catch (SQLException se) {
		error = new PersistenceException("StateDAO.retrieveModelIndicies() failed", se);
	}
	finally { close(conn); }
	if (error != null)
		throw error;
	//
	return modelIndicies;
}//--------------|

//
//
//
public long retrieveSequenceNum(INetwideModelTypeIdentity id, long inSeqnum)	throws PersistenceException {

	// inSeqnum goes in as the third parameter of get_seq_num, and the value the procedure leaves
	// there is returned.
	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	//
	PersistenceException err = null;
	//
	long seqNum = inSeqnum;
	Connection conn = null;
	try {
		conn = getConnection();
		CallableStatement cstmt = createCallStatement(conn, GET_SEQ_NUM_PROC_STMT);
		//
		int paramCount = 1;
		cstmt.setInt( paramCount++, nodeId);
		cstmt.setInt( paramCount++, modelType);
		cstmt.setLong(paramCount++, seqNum);

		// Registering parameter 3 as INTEGER output while it also holds input makes it an in/out
		// parameter.
		cstmt.registerOutParameter(3, Types.INTEGER);
		try {

			cstmt.executeUpdate();
			seqNum = cstmt.getLong(3);
    	}
    	catch (SQLException se) {
    		err = new PersistenceException("StateDAO.retrieveSequenceNum() failed", se);
    	}
	} catch (SQLException se) {
		err = new PersistenceException("StateDAO.retrieveSequenceNum() failed", se);
	} finally { close(conn); }
	if (err != null)
		throw err;
	return seqNum;
}//---------|


//
//
//
public int delete(INetwideModelIdentity id) throws PersistenceException {
	// Deletes the one row with this key and commits; returns the number of rows removed, 0 when
	// the key was absent.
	int rowCount = 0;

	boolean bRollback = true;

	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	int modelIndex = id.getIndex();
	//
	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement delete = createInsertUpdateDelete(conn, MODEL_DELETE);
		int paramCount = 1;
		delete.setInt(paramCount++, nodeId );
		delete.setInt(paramCount++, modelType );
		delete.setInt(paramCount++, modelIndex );

		try {
      			rowCount = delete.executeUpdate();
	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.delete(model) failed", se);
    		}
	} catch (SQLException se) {
		err = new PersistenceException("StateDAO.delete(model) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null)
		throw err;
	//
	if (db != null && db.on()) {
		db.println("model state delete (" + rowCount + ") an obj: " +
		  nodeId + "/" + modelType + "/" + modelIndex);
	}
	//
	return rowCount;
}//---------|

//
//
//
public int delete(INetwideModelIdentity id, long seqnum) throws PersistenceException {
	// The row delete and the sequence number update share one transaction, so if either fails,
	// neither is committed.
	int rowCount = 0;

	boolean bRollback = true;

	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	int modelIndex = id.getIndex();

	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement delete = createInsertUpdateDelete(conn, MODEL_DELETE);
		int paramCount = 1;
		delete.setInt(paramCount++, nodeId );
		delete.setInt(paramCount++, modelType );
		delete.setInt(paramCount++, modelIndex );

		try {
      			rowCount = delete.executeUpdate();

			// Same update_seq_num call as saveSeqNum, sent after the delete on the same
			// connection.
			CallableStatement cstmt = createCallStatement(conn, UPDATE_SEQ_NUM_PROC_STMT);
			//
			paramCount = 1;
			cstmt.setInt( paramCount++, nodeId);
			cstmt.setInt( paramCount++, modelType);
			cstmt.setLong( paramCount++, seqnum);

			cstmt.executeUpdate();
	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.delete(model, seq #) failed", se);
    		}
	} catch (SQLException se) {
	    err = new PersistenceException("StateDAO.delete(model, seq #) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	//
	if (db != null && db.on()) {
		db.println("model state delete (" + rowCount + ") an obj: " + nodeId + "/" +
		  modelType + "/" + modelIndex + " - " + seqnum);
	}
	//
	return rowCount;
}//---------|

//
//
//
public int deleteIndex(INetwideModelIdentity id, long seqnum) throws PersistenceException {
	// Removes the rows of every model type stored at this index for the node, then records the
	// sequence number in the same transaction.
	int rowCount = 0;

	boolean bRollback = true;

	int nodeId = id.getNodeId();
	int modelIndex = id.getIndex();

	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement delete = createInsertUpdateDelete(conn, MODEL_INDEX_DELETE);
		int paramCount = 1;
		delete.setInt(paramCount++, nodeId );
		delete.setInt(paramCount++, modelIndex );

		try {
      			rowCount = delete.executeUpdate();

			CallableStatement cstmt = createCallStatement(conn, UPDATE_SEQ_NUM_PROC_STMT);
			//
			paramCount = 1;
			cstmt.setInt( paramCount++, nodeId);
			// The sequence number is written for model type 0 of the node, not for any of the
			// types whose rows were removed.
			cstmt.setInt( paramCount++, 0);
			cstmt.setLong( paramCount++, seqnum);

			cstmt.executeUpdate();
	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.deleteIndex(model) failed", se);
    		}
	} catch (SQLException se) {
	    err = new PersistenceException("StateDAO.deleteIndex(model) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	//
	if (db != null && db.on()) {
		db.println("tindex delete (" + rowCount + ") an obj: " + nodeId + "/" +
		  modelIndex);
	}
	//
	return rowCount;
}//---------|

//
//
//
public int delete(INetwideModelTypeIdentity id) throws PersistenceException {
	// Removes every index stored for this node and type and commits; returns the number of rows
	// removed.
	int rowCount = 0;

	boolean bRollback = true;

	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	//
	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement delete = createInsertUpdateDelete(conn, MODEL_TYPE_DELETE);
		int paramCount = 1;
		delete.setInt(paramCount++, nodeId );
		delete.setInt(paramCount++, modelType );

		try {
      			rowCount = delete.executeUpdate();

	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.delete(model type) failed", se);
    		}
	} catch (SQLException se) {
		err = new PersistenceException("StateDAO.delete(model type) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	//
	if (db != null && db.on()) {
		db.printContext();
		db.println("model type delete (" + rowCount + ") an obj: " +
		  nodeId + "/" + modelType);
	}
	//
	return rowCount;
}//---------|

//
//
//
public int deletePartition(INetwideModelTypeIdentity id) throws PersistenceException {
	// Leaves the delete to the del_partition procedure, which takes node and type and reports a
	// count through its third, output parameter; that count is returned.
	int rowCount = 0;

	boolean bRollback = true;

	int nodeId = id.getNodeId();
	int modelType = id.getModelType();
	//
	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		CallableStatement cstmt = createCallStatement(conn, DEL_PARTITION_PROC_STMT);
		//
		int paramCount = 1;
		cstmt.setInt( paramCount++, nodeId);
		cstmt.setInt( paramCount++, modelType);

		// paramCount is 3 here, the same position the count is read from after the call.
		cstmt.registerOutParameter(paramCount++, Types.INTEGER);
		try {
      			cstmt.executeUpdate();
			rowCount = cstmt.getInt(3);

	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
			err = new PersistenceException("StateDAO.delete(model type) failed", se);
    		}
	} catch (SQLException se) {
			err = new PersistenceException("StateDAO.delete(model type) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	//
	if (db != null && db.on()) {
		db.printContext();
		db.println("model type delete (" + rowCount + ") an obj: " +
		  nodeId + "/" + modelType);
	}
	//
	return rowCount;
}//---------|

//
//
//
public int delete() throws PersistenceException {
	// Runs MODEL_TYPE_ALL_DELETE with no parameters, so every row of ne_model_type goes, whatever
	// its node.
	int rowCount = 0;

	boolean bRollback = true;

	//
	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		// paramCount is never used because this statement has no placeholders.
		PreparedStatement delete = createInsertUpdateDelete(conn, MODEL_TYPE_ALL_DELETE);
		int paramCount = 1;

		try {
      			rowCount = delete.executeUpdate();

	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.delete(all!) failed", se);
    		}
	} catch (SQLException se) {
		err = new PersistenceException("StateDAO.delete(all!) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	//
	if (db != null && db.on()) {
		db.println("universal delete (" + rowCount + ")");
	}
	//
	return rowCount;
}//---------|

//
//
//
public int delete(INetwideNodeIdentity id) throws PersistenceException {
	// Delegates to deleteAllStateOfNode, which Debug.delete also uses.
	int nodeId = id.getNodeId();
	int rowCount = deleteAllStateOfNode(nodeId);
	return rowCount;
}//---------|

//
//
//
protected int deleteAllStateOfNode(int nodeId) throws PersistenceException {
	// Runs NODE_DELETE for one node id and commits; returns the affected row count.
	int rowCount = 0;

	boolean bRollback = true;

	//
	PersistenceException err = null;
	//
	Connection conn = null;
	try {
		conn = getConnection();
		PreparedStatement delete = createInsertUpdateDelete(conn, NODE_DELETE);
		int paramCount = 1;
		delete.setInt(paramCount++, nodeId );

		try {
      			rowCount = delete.executeUpdate();

	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.delete(node) failed", se);
    		}
	} catch (SQLException se) {
		err = new PersistenceException("StateDAO.delete(node) failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	//
	return rowCount;
}//---------|

//
//
//
public boolean changeNodeId(int oldID, int newID) throws PersistenceException {

	// change_node_id takes the old and new ids and reports a result code through its third, output
	// parameter.
	boolean bRollback = true;
	PersistenceException err = null;

	int result = 0;
	Connection conn = null;
	try {
		conn = getConnection();
		CallableStatement cstmt = createCallStatement(conn, CHANGE_NODE_ID_PROC_STMT);
		//
		int paramCount = 1;
		cstmt.setInt( paramCount++, oldID);
		cstmt.setInt( paramCount++, newID);
		cstmt.registerOutParameter(paramCount++, Types.INTEGER);

		try {
      			cstmt.executeUpdate();
			result = cstmt.getInt(3);

		    	cstmt = null;

	 		conn.commit();
			bRollback = false;
    		}
    		catch (SQLException se) {
		    	err = new PersistenceException("StateDAO.changeNodeId() failed", se);
    		}
	} catch (SQLException se) {
		err = new PersistenceException("StateDAO.changeNodeId() failed", se);
	}
	finally { close(conn, bRollback); }
	//
	if (err != null) throw err;
	// A result code of 0 gives true; any other value gives false, after the call has been
	// committed.
	return result == 0;
}//---------|

//
//
//
public void init(IStreamer streamer, Object dsource) throws PersistenceException {
	//
	if (isInited) {
		// A second call after a successful init does nothing, even with a different streamer or
		// data source.
		return;
	}
	//
	try {
		// This local null test means a caller can pass null and still get a working streamer.
		if (streamer == null)
			streamer = new SerializationStreamer();
		this.streamer = streamer;
		//
		if (dsource instanceof DataSource)
			dataSource = (DataSource) dsource;
		// Order matters: loadDriver needs the data source class and setters loaded first, and the
		// probe retrieve needs the Oracle connection and BLOB classes, which getConnection and
		// decodeBlob use.
		loadOracleSpecificDriverSupportClasses();
		loadDriver();
		loadOracleSpecificClasses();
		// Probes with key (0,0,0) and ignores the result; it only proves that a connection can be
		// opened and a query run, so bad settings fail here and not at the first save.
		retrieve(ModelIdentityFactory.instance().createNetwideModelIdentity(0, 0, 0), null);
		isInited = true;
	} catch (Exception ex) {
		if (db != null && db.on()) {
			db.printStackTrace(ex);
		}
		throw new PersistenceException("init failed", ex);
	}
}//------------------|

//
//
//
public void init() throws PersistenceException {
	init(null, null);
}//------------------|

  //LOCK the initialization

protected static synchronized void loadOracleSpecificDriverSupportClasses()	throws NoSuchMethodException {

  // Static and synchronized, so concurrent inits load the data source class once;
  // DsClassCantBeLoaded remembers a missing class so later calls return at once.
  if (OracleDataSourceClass != null || DsClassCantBeLoaded)
    return;

  // The dsclass preference can name another data source class, which must still offer setURL,
  // setUser and setPassword taking a String.
  String dsClassName = Preferences.instance().getProperty(PREFS_PERSIST, PREFS_DSCLASS,
    ORACLE_DATA_SOURCE_CLASS);

  try {
    OracleDataSourceClass = Class.forName(dsClassName);
    setURLMethod = OracleDataSourceClass.getMethod(ORACLE_SET_URL_METHOD, String.class);
    setUserMethod = OracleDataSourceClass.getMethod(ORACLE_SET_USER_METHOD, String.class);
    setPasswordMethod = OracleDataSourceClass.getMethod(ORACLE_SET_PWORD_METHOD, String.class);
  } catch (ClassNotFoundException e) {
    DsClassCantBeLoaded = true;
    System.out.println("Could not load DS class: " + dsClassName);
  }

  // connection cache limits and scheme setters
  //
  if (dsClassName.equals(ORACLE_DATA_SOURCE_CLASS) && !DsClassCantBeLoaded) {
    // Only the default cache class gets its min and max limits from preferences and its cache
    // setters looked up; another class is configured with URL and credentials alone.
    CacheMin = new Integer(
      Preferences.instance().getInt(PREFS_PERSIST_ORACLE_CACHE, "MinSize", 1));
    CacheMax = new Integer(
      Preferences.instance().getInt(PREFS_PERSIST_ORACLE_CACHE, "MaxSize", 1));

    setCacheMinMethod =
      OracleDataSourceClass.getMethod("setMinLimit", new Class[] { int.class });
    setCacheMaxMethod =
      OracleDataSourceClass.getMethod("setMaxLimit", new Class[] { int.class });
    setCacheSchemeMethod = OracleDataSourceClass
        .getMethod("setCacheScheme", new Class[] { int.class });
  }

}//--------------------------------------|

//
//
//
protected static synchronized void loadOracleSpecificClasses() throws ClassNotFoundException, NoSuchMethodException {

	// Guarded by OracleConnectionClass, the first field set, under the class lock; a
	// ClassNotFoundException from any class here propagates to init.
	if (OracleConnectionClass != null)
		return;

	// We get all needed classes/methods from the driver !
	OracleConnectionClass  = Class.forName(ORACLE_CONNECTION_CLASS);
	OracleResultSetClass = Class.forName(ORACLE_RESULT_SET_CLASS);
	OracleBlobOutputStreamClass  = Class.forName(ORACLE_BLOB_OUTPUT_STREAM_CLASS);
	OracleBlobInputStreamClass = Class.forName(ORACLE_BLOB_INPUT_STREAM_CLASS);
	OracleBlobClass  = Class.forName(ORACLE_BLOB_CLASS);
	//
	//
	OracleStreamCtorArgTypes = new Class[] {OracleBlobClass, int.class};
	OraclePrefetchArgTypes = new Class[] {int.class};
	// getBLOB(int) is looked up on the result set class, and each invocation goes to the result
	// set the driver returned.
	getBLOBMethod       = OracleResultSetClass.getMethod(ORACLE_GET_BLOB_METHOD, int.class);
	setDefaultRowPrefetchMethod       = OracleConnectionClass.getDeclaredMethod(
	                ORACLE_SET_DEFAULT_ROW_PREFETCH_METHOD, OraclePrefetchArgTypes);
	getBinaryOutputStreamMethod        = OracleBlobClass.getMethod(
				ORACLE_GET_BINARY_OUTPUT_STREAM_METHOD, null);
}//--------------------------------------|

//
//
//
public boolean doesGetReallyPersisted(Object modelOrKey) {
	// Returns false while persistence is switched off; otherwise true for null, for a Class that
	// implements IModelStatePersistedMarker and for any instance of that marker, and false for
	// everything else.
	if (!IModelPersistenceConstants.ENABLE_PERSISTENCE)
		return false;

	boolean doesPersist;
	if (modelOrKey == null) {	doesPersist = true;	return doesPersist;	}

	Class ident = null;
	Object found = modelOrKey;
	// A Class argument is tested as a key type, so String.class gives false while a marker class
	// gives true.
	if (found instanceof Class) {
		Class keyClass = (Class) found;
		if (ReflectionUtil.doesImplement(keyClass, IModelStatePersistedMarker.class))
			ident = keyClass;
	}
	else if (found instanceof IModelStatePersistedMarker)
		ident = IModelStatePersistedMarker.class;
	//
	doesPersist = ident != null;
	return doesPersist;
}//--------------------------------------|

//
//
//
void loadDriver() throws SQLException, ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
	// The driver class and the connection prefix come from preferences, with the Oracle driver and
	// the OCI prefix as defaults.
	String driverClass = Preferences.instance().getProperty(PREFS_PERSIST,
			PREFS_PERSIST_DRIVER, DRIVER_CLASS);
	connectionPrefix = Preferences.instance().getProperty(PREFS_PERSIST,
			PREFS_PERSIST_CONN_PREFIX, ORACLE_OCI_CONN_PREFIX);
	//
	this.connstr = connectionPrefix + database;
	// connectionId only labels the log line: "oci" is tried first, so "jdbc:oracle:thin:@" yields
	// "thin", and a prefix holding neither yields "???".
	String[] connectionModes = {"oci", "thin"};
	String connectionId   = null;
	//
	int size = connectionModes.length;
	String fragment;
	for (int j = 0; j < size && connectionId == null; j++) {
		fragment = connectionModes[j];
		if (connectionPrefix.indexOf(fragment) >= 0)
			connectionId = fragment;
		}
	if (connectionId == null)
		connectionId = "???";
	//
	Driver driver = (Driver) Class.forName(driverClass).getDeclaredConstructor(null).newInstance(null);
	DriverManager.registerDriver(driver);
	System.out.println("loaded (" +connectionId+") ORACLE driver: " +DRIVER_CLASS+ " version: " +driver.getMajorVersion()+ "." +driver.getMinorVersion());
	//
	synchronized (StateDAO.class) {
		//
		if (DefaultDataSource == null) {
			Throwable err = null;
			try {
				// Created at most once for the whole class. Any failure is printed and not
				// rethrown; if the constructor itself failed, DefaultDataSource stays null and
				// getConnection falls back to DriverManager, while a failure in a later setter
				// leaves the data source only partly configured.
				DefaultDataSource = (DataSource) callCtor(OracleDataSourceClass, null, null);
				setURLMethod.invoke(DefaultDataSource, connstr);
				System.out.println("connect string: '" + connstr + "'");
				setUserMethod.invoke(DefaultDataSource, user);
				setPasswordMethod.invoke(DefaultDataSource, password);
				// The cache setters exist only for the default class, so they are called only when
				// the created object is of that class.
				if (DefaultDataSource.getClass().getName()
						.equals(ORACLE_DATA_SOURCE_CLASS)) {
					// set parameters for default datasource
					setCacheMinMethod.invoke(DefaultDataSource, CacheMin);
					setCacheMaxMethod.invoke(DefaultDataSource, CacheMax);
					System.out.println("default conn cache min/max set to: "
							+ CacheMin + "/" + CacheMax);
					// The scheme constant is boxed for Method.invoke, which unboxes it to the int
					// parameter.
					Integer scheme = new Integer(FIXED_WAIT_SCHEME);
					setCacheSchemeMethod.invoke(DefaultDataSource, scheme);
				}
			} catch (Throwable th) {
				err = th;
				if (err instanceof InvocationTargetException)
					err = ((InvocationTargetException) err).getTargetException();
				//
				System.out.println("("+OracleDataSourceClass+") data source creation exception: " + err);
				err.printStackTrace(System.out);
			}
		}
	}//|

	//
	if (dataSource == null)
		dataSource = DefaultDataSource;

}//---------------------------|

//
//
//
Connection getConnection() throws SQLException {
	// Builds a connection configured for the callers in this class: read-committed isolation,
	// auto-commit off, and an Oracle row prefetch size.
	Connection conn = null;

	// User and password are passed explicitly, overriding any credentials set on the data source.
	if (dataSource != null) {
		conn = dataSource.getConnection(this.user, this.password);
	} else
		conn = DriverManager.getConnection(connstr, this.user, this.password);

	conn.getMetaData();
	// Set some connection characteristics
	conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

	// With auto-commit off, every caller must commit itself; anything not committed is rolled back
	// in close.
	conn.setAutoCommit(false);
	// Set the Default Row Prefetch Value
	try {
		// If the connection is not an OracleConnection, for example a wrapper from another pool,
		// invoke throws, and that failure is only logged and the connection is still returned.
		Method setDefPrefMethod = OracleConnectionClass
				.getDeclaredMethod(ORACLE_SET_DEFAULT_ROW_PREFETCH_METHOD,
						OraclePrefetchArgTypes);
		setDefPrefMethod.invoke(conn, new Integer(
				IModelPersistenceConstants.PREFETCH_SIZE));
	} catch (Exception e) {
		if (db != null && db.on())
			db.printStackTrace(e);
	}
	return conn;
}//------------------------------|

//
//
//
static PreparedStatement createInsertUpdateDelete(Connection conn, String stmt)
		throws SQLException {
	// Plain prepared statement for writes, unlike createSelect, which fixes the cursor type.
	PreparedStatement pstmt;
	pstmt = conn.prepareStatement(stmt);
	return pstmt;
}//------------------------------|

//
//
//
static CallableStatement createCallStatement(Connection conn, String procName,
		int numParams, boolean isFunction) throws SQLException {
	// Builds the call text with createCall, then prepares it; the two-argument form takes ready
	// call text.
	CallableStatement cstmt = createCallStatement(conn, createCall(procName,
			numParams, isFunction));
	return cstmt;
}//------------------------------|

//
//
//
static CallableStatement createCallStatement(Connection conn, String stmt)
		throws SQLException {
	// The procedure text constants built at class load come through this overload.
	CallableStatement cstmt;
	cstmt = conn.prepareCall(stmt);
	return cstmt;
}//------------------------------|

//
//
//
static CallableStatement createCallStatement(Connection conn, String procName,
		int numParams) throws SQLException {
	CallableStatement cstmt = createCallStatement(conn, procName, numParams,
			false);
	return cstmt;
}//------------------------------|

//
//
//
static CallableStatement createFuncStatement(Connection conn, String procName,
		int numParams) throws SQLException {
	CallableStatement cstmt = createCallStatement(conn, procName, numParams,
			true);
	return cstmt;
}//------------------------------|

//
//
//
static String createCall(String procName, int numParams, boolean isFunction) {
	// JDBC escape syntax: a function call gets "?=" for its return value, so
	// createFunc("get_seq_num", 3) would give "{?=call ot_memfp.get_seq_num(?, ?, ?)}".
	StringBuffer sb = new StringBuffer((isFunction) ? "{?=call " : "{call ");
	sb.append(PACKAGE_PREFIX + "." + procName);
	// With zero parameters no parentheses are added, giving "{call ot_memfp.name}".
	if (numParams > 0) {
		sb.append("(");
		for (int i = 0; i < numParams; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append("?");
		}
		sb.append(")");
	}
	sb.append("}");
	return sb.toString();
}//------------------------------|

//
//
//
static String createCall(String procName, int numParams) {
	// Procedure form, with no return value placeholder.
	return createCall(procName, numParams, false);
}//------------------------------|

//
//
//
static String createFunc(String procName, int numParams) {
	// Function form, whose first placeholder is the return value.
	return createCall(procName, numParams, true);
}//------------------------------|

//
//
//
static PreparedStatement createSelect(Connection conn, String stmt)
		throws SQLException {
	PreparedStatement pstmt;
	// Forward-only and read-only; the FOR UPDATE queries use it too, because the row lock comes
	// from the SQL and the BLOB is written through its locator, not through the result set.
	pstmt = conn.prepareStatement(stmt,
	  ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	return pstmt;
}//------------------------------|
//
//
//
OutputStream encode(OutputStream outputStream, Object obj)
		throws PersistenceException {
	// The streamer may wrap the output stream, and that wrapper is what is returned and later
	// closed by the caller; only when writing fails are both streams closed here.
	OutputStream bOut = null;
	boolean err = true;
	try {
		try {
			// this is where the encoding to a stream occurs
			bOut = streamer.write(outputStream, obj);
			err = false;
		} catch (IOException ioe) {
			throw new PersistenceException("encode failed", ioe);
		}
	} catch (PersistenceException ke) {
		if (db != null && db.on()) {
			db.println("encode error: " + ke);
			db.printStackTrace(ke);
		}
		throw ke;
	} finally {
		// err is still true only when streamer.write threw, so a successful encode leaves the
		// stream open for the caller to flush before commit.
		if (err) {
			if (outputStream != null) {
				outputStream = close(outputStream);
			}
			if (bOut != null) {
				outputStream = close(bOut);
			}
		}
	}
	return bOut;
}//------------------------------|

//
//
//
//
Object decode(InputStream inputStream, Object consumer, INetwideModelIdentity id) throws PersistenceException {
	Object result = null;

	InputStream iStream = null;
	try {
		// this is where the decoding from a stream occurs
		iStream = streamer.createInputStream(inputStream);
		if (iStream != null) {
			result = streamer.read(iStream, consumer, id);
		} else {
			if (db != null && db.on()) {
				db.println( id.prettyString() + " - blob input stream is 0-length");
			}
		}
	} catch (IOException ioe) {
		if (db != null && db.on()) {
			db.println("decode io error: " + ioe);
		}
		throw new PersistenceException("decode failed", ioe);
	} catch (ClassNotFoundException cce) {
		if (db != null && db.on()) {
			db.println("decode class error: " + cce);
		}
		throw new PersistenceException("decode failed", cce);
	} finally {
		//
		// inputStream should be already closed by the streamer. We gotta do this
		// in addition in non-streamer read() exceptions.
		//
		if (iStream != inputStream) {
			iStream = close(iStream);
		}
		inputStream = close(inputStream);
	}
	return result;
}//------------------------------|

/**
 * Used by decodeBlob: the streamer may return null for an empty BLOB, which gives a null result;
 * both the wrapper and the raw stream are closed in finally whatever happens.
 */
Object decode(InputStream inputStream, Object consumer, int modelType)	throws PersistenceException {
	Object result = null;

	InputStream iStream = null;
	try {
		// this is where the decoding from a stream occurs
		iStream = streamer.createInputStream(inputStream);
		// A null wrapper means nothing to read, so the result stays null and only a log line is
		// written.
		if (iStream != null) {
			result = streamer.read(iStream, consumer, modelType);
		} else {
			if (db != null && db.on()) {
				db.println(Integer.toString(modelType) + " - blob input stream is 0-length");
			}
		}
	} catch (IOException ioe) {
		if (db != null && db.on()) {
			db.println("decode io error: " + ioe);
		}
		throw new PersistenceException("decode failed", ioe);
	} catch (ClassNotFoundException cce) {
		if (db != null && db.on()) {
			db.println("decode class error: " + cce);
		}
		throw new PersistenceException("decode failed", cce);
	} finally {
		//
		// inputStream should be already closed by the streamer. We gotta do this
		// in addition in non-streamer read() exceptions.
		//
		if (iStream != inputStream) {
			iStream = close(iStream);
		}
		inputStream = close(inputStream);
	}
	return result;
}//------------------------------|

//
//
//
static void close(Connection conn, boolean bRollback) {
	// Rolls back anything not yet committed, then closes; work a caller already committed is
	// unaffected, and SQL errors while closing are swallowed.
	if (conn != null) {
		try {
			conn.rollback();
			conn.close();
		} catch (SQLException se) {}
	}
}//------------------------------|

//
//
//
static void close(Connection conn) {
	// Used by read-only operations, which have nothing to commit.
	close(conn, false);
}//------------------------------|

//
//
//
static InputStream close(InputStream inputStream) {
	// Returns null so that callers can write "s = close(s)" and clear their reference in one step;
	// IOExceptions are swallowed.
	if (inputStream != null) {
		try {
			inputStream.close();
		} catch (IOException e) {}
	}
	inputStream = null;
	return inputStream;
}//------------------------------|

//
//
//
private static OutputStream closeBlobStream(OutputStream stream) throws PersistenceException {
	// Unlike close(OutputStream), a close failure is thrown, because the close flushes the BLOB
	// content and a lost flush must stop the commit.
	if (stream != null) {
		try {
			stream.close();
		} catch (IOException e) {
			throw new PersistenceException("blob stream close failed", e);
		}
	}
	return null;
}//------------------------------|

private static OutputStream[] closeBlobStreams(OutputStream[] streams) throws PersistenceException {
	// Stops at the first failing stream; the entries closed so far are already nulled in the
	// array, so the close(OutputStream[]) in batchSave's finally closes only the rest.
	if (streams != null) {
		for (int idim=0; idim<streams.length; idim++)
			streams[idim] = closeBlobStream(streams[idim]);
	}
	return null;
}//------------------------------|

/**
 * Quiet close for cleanup paths; IOExceptions are swallowed and null is returned.
 */
static OutputStream close(OutputStream inputStream) {
	if (inputStream != null) {
		try {
			inputStream.close();
		} catch (IOException e) {}
	}
	inputStream = null;
	return inputStream;
}//------------------------------|

//
//
//
static OutputStream[] close(OutputStream[] inputStreams) {
	// Closes and clears every non-null slot, ignoring IOExceptions; the array itself is not
	// shortened.
	int idim;
	if (inputStreams != null) {
		for (idim=0; idim<inputStreams.length; idim++) {
			if (inputStreams[idim] != null) {
				try {	inputStreams[idim].close();	} catch (IOException ioe) {}
				inputStreams[idim] = null;
			}
		}
	}
	inputStreams = null;
	return inputStreams;
}//------------------------------|

/**
 * Appends repeat groups of width placeholders, so width 3 and repeat 2 add "(?,?,?), (?,?,?)" to
 * the header.
 */
private static String addParamListExpression(String expressionHeader, int width, int repeat) {
	StringBuffer expression = new StringBuffer(expressionHeader);
	for (int j=0; j<repeat; j++) {
		if (j > 0) expression.append(", ");
		expression.append("(");
		for (int k=0; k<width; k++) {
			if (k > 0) expression.append(",");
			expression.append("?");
		}
		expression.append(")");
	}
	return expression.toString();
}//----------------------------------|

//
//
//
public class Debug extends SDebug {

  /**
   * When true, printContext prints a stack trace of its caller, which shows where retrieve,
   * bulkRetrieve and the type deletes were called from.
   */
  boolean doContext = false;

  //
  public Debug(KDebug xtndeeDebug, String iid) {
    super(xtndeeDebug, iid);
  }

  public Debug(String iid) {
    super(iid);
  }
  //
  IStreamer getStreamer(String sClass)
      throws ClassNotFoundException, NoSuchMethodException,
      IllegalAccessException, InvocationTargetException {
    // Loads the named class and calls its static no-argument instance() method for the streamer; a
    // null name gives null.
    IStreamer streamer = null;
    String sStreamer = sClass;
    if (sStreamer == null) {
      return streamer;
    }
    // Failures to load the class or find instance() propagate to the caller as their reflective
    // exceptions.
    Class cls = Class.forName(sStreamer);
    Method fc = cls.getMethod("instance", null);
    streamer = (IStreamer) fc.invoke(null, null);
    return streamer;
  }//----------------------------------------|

  public final void dumpdb() throws PersistenceException {
  	// Debug is an inner class, so retrieve() here is the enclosing StateDAO's key dump.
  	String[] keyInfos = retrieve();
    int rowCount = 0;
    if (keyInfos != null)
      rowCount = keyInfos.length;
    // db here is the enclosing StateDAO's Debug field, which is printed through its string form.
    println("" + rowCount + " rows in " + db);
    if (keyInfos == null)
      return;
    for (int j = 0; j < keyInfos.length; j++) {
      String row = keyInfos[j];
      println(row);
    }
  }//----------------------------------|

  public final void dumpIndicies(int nodeId) throws PersistenceException {
    println("indicies for: " + nodeId + " - sorted by index + count of model type");
    // Prints one line per index: the index, a tab, then the number of model types at it.
    bulkGroupByRetrieve(nodeId, new IResultSetHandler() {
      public void handle(ResultSet rs) throws SQLException { print(Integer.toString(rs.getInt(1))); print("\t"); println(Integer.toString(rs.getInt(2))); }
    });
  }
  public final void dumpSeqNums(int nodeId) throws PersistenceException {
    println("indicies for: " + nodeId + " - sorted by index + count of model type");
    // Prints one line per model type of the node: the type, a tab, then its sequence number.
    bulkRetrieveSeqNums(nodeId, new IResultSetHandler() {
      public void handle(ResultSet rs) throws SQLException { print(Integer.toString(rs.getInt(1))); print("\t"); println(Integer.toString(rs.getInt(2))); }
    });
  }
  /**
   * Runs the same node delete as delete(INetwideNodeIdentity) and prints the row count.
   */
  public final void delete(int nodeId) throws PersistenceException {
    int numRows = deleteAllStateOfNode(nodeId);
    println("# rows deleted: " + numRows);
  }//----------------------------------------|
  public final void context(boolean bOn) {
    doContext = bOn;
  }
  /**
   * Prints a fresh exception's trace only to show the call path; nothing is thrown.
   */
  public void printContext() {
    if (doContext) printStackTrace(new Exception());
  }
  /**
   * Passing null makes this report only whether persistence is enabled, since a null key counts as
   * persisted whenever it is.
   */
  public final void isPersistingEnabled() {
    db.display(Boolean.toString(doesGetReallyPersisted(null)));
  }//----------------------------------------|

}//---------------------------------------|


}//------------------------------------------|
