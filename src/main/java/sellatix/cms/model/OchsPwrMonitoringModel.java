package sellatix.cms.model;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Optics.sOChEqualizationAttributes;
import sellatix.cms.idl.Optics.sOChEqualizationInfo;
import sellatix.cms.ui.Wavelength;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * One instance per node delegate, obtained through getInstance; it reads per-wavelength optical
 * powers from the node.
 */
public class OchsPwrMonitoringModel extends Model {

	/**
	 * Reference to delegate.
	 */
	private NodeModelDelegate nmd;
	/**
	 * Encapsulates the Corba call to getOchsEqualizationInfo.
	 */
	private OchsEqualizationInfo ochsEqualizationInfo;

	/**
	 * Singleton collection of OchsPwrMonitoringModel.
	 */
	private static ModelSingletonCollection ochsPwrMonitoringModelSingleton;

	/**
	 * Ring direction.
	 */
	private int ringDirection;

	/**
	 * Debug class.
	 */
	protected static final SDebug db = new SDebug("OchsPwrMonitoringModel");

	/**
	 * Array index for added powers.
	 */
	private static final int ADD = 0;

	/**
	 * Array index for pass through powers.
	 */
	private static final int PT = 1;

	/**
	 * Array index for output powers.
	 */
	private static final int OUT = 2;

	/**
	 * Number of wavelengths.
	 */
	private static final int WAVELENGTHS = 32;

	/**
	 * Lowest power in dBm.
	 */
	private static final double LOWEST_PWR = -25.0;


	/**
	 * Private Constructor instantiates an <code>ochsEqualizationInfo</code>
	 * proxy, which is required.
	 * @param nmd the delegate
	 */
	private OchsPwrMonitoringModel(NodeModelDelegate nmd) {
		super(db);
		this.nmd = nmd;
		index = 0;
		ochsEqualizationInfo =
			new OchsEqualizationInfo(this.nmd, "OchsPwrMonitoringModel::ochEqualizationInfo");
	}

	/**
	 * Returns an instance of <code>OchsPwrMonitoringModel</code>.
	 * @param nmd the delegate
	 * @return the <code>OchsPwrmonitoringModel</code>
	 */
	public static synchronized OchsPwrMonitoringModel getInstance(NodeModelDelegate nmd) {
		// The shared collection is looked up once and reused by every later call.
		if (ochsPwrMonitoringModelSingleton == null) {
			ochsPwrMonitoringModelSingleton =
				ModelSingletonCollection.getMSCInstanceByName("OchsPwrMonitoringModel");
		}

		OchsPwrMonitoringModel result =
			(OchsPwrMonitoringModel) ochsPwrMonitoringModelSingleton.get(nmd);
		// Synchronization on getInstance keeps two threads from creating two models for the same
		// delegate.
		if (result == null) {
			result = new OchsPwrMonitoringModel(nmd);
			ochsPwrMonitoringModelSingleton.add(nmd, result);
			if (db.on()) {
				db.println("getInstance(): first time create it.");
			}
		} else {
			if (db.on()) {
				db.println("getInstance(): already created.");
			}
		}

		return result;

	}

	/**
	 * Returns the node model.
	 * @return the node model
	 */
	public INodeModel getNodeModel() {
		return nmd;
	}

	/**
	 * Observer callback; only logs the update.
	 * @param theObservable the <code>Observable</code>
	 * @param object the object
	 */
	public synchronized void update(Observable theObservable, Object object) {
		if (db.on()) {
			db.println("Got update from " + theObservable + " arg=" + object);
		}
	}

	/**
	 * Initializes the model.
	 * @throws CTCUserException CORBA
	 */
	public void init() throws CTCUserException {
		if (db.on()) {
			db.println("init()");
		}
		super.init0();
	}

	/**
	 * Returns the ring direction.
	 * @return the ring direction
	 */
	public int getRingDirection() {
		// Holds the direction from the last getEqualizationPwrValues call and stays 0 before the
		// first one.
		return ringDirection;
	}

	/**
	 * Returns a <code>double</code> array[add|pt|out][idx]
	 * given an <code>sOChEqualizationInfo</code> obtained
	 * from Corba, and an index.
	 * @param index command vector index, Corba device
	 * @param band 0 is C Band and 1 is L band
	 * @return a <code>double</code> array of the power values
	 * @throws CTCUserException generic error
	 */
	public double[][] getEqualizationPwrValues(int index, int band)
	throws CTCUserException {
		// Result is three rows indexed by ADD, PT and OUT, each with one slot per wavelength.
		double[][] val = new double[3][];
		val[ADD] = new double[WAVELENGTHS];
		val[PT] = new double[WAVELENGTHS];
		val[OUT] = new double[WAVELENGTHS];
		int i;
		int j;
		int d;
		int k;

		if (db.on()) {
			db.println("getEqualizationPwrValues()");
		}
		// Initialize to lowest power possible
		for (j = 0; j < 3; j++) {
			for (i = 0; i < WAVELENGTHS; i++) {
				val[j][i] = LOWEST_PWR;
			}
		}
		sOChEqualizationInfo ochEqualInfo = getOchEqualizationInfo(index);
		ringDirection = ochEqualInfo.direction.value();
		sOChEqualizationAttributes[] ochEqualizationAttributesList =
			ochEqualInfo.ochEqualizationAttributesList;
		if (db.on()) {
			db.println(
				"getEqualizationPwrValues: got "
					+ ochEqualizationAttributesList.length
					+ " values");
		}

		// With a band other than 0 or 1, k stays -1 and the first write into the array throws.
		k = -1;
		for (d = 0; d < ochEqualizationAttributesList.length; d++) {
			if (band==1) {
				k = Wavelength.getLambdaLChannelOffset(ochEqualizationAttributesList[d].lambdaId.value());
			} else if (band==0) {
				k = Wavelength.getLambdaCChannelOffset(ochEqualizationAttributesList[d].lambdaId.value());
			}
			if (db.on())
				db.print("Lambda Offset:"+k);
			// Powers come as ints in tenths; -1000000 marks a missing value
			if (ochEqualizationAttributesList[d].addPower != -1000000
			&& ochEqualizationAttributesList[d].addPower / 10.0 > LOWEST_PWR) {
				val[ADD][k] = ochEqualizationAttributesList[d].addPower / 10.0;
			}

			if (ochEqualizationAttributesList[d].passThroughPower != -1000000
			&& ochEqualizationAttributesList[d].passThroughPower / 10.0 > LOWEST_PWR) {
				val[PT][k] = ochEqualizationAttributesList[d].passThroughPower / 10.0;
			}

			if (ochEqualizationAttributesList[d].outputPower != -1000000
			&& ochEqualizationAttributesList[d].outputPower / 10.0 > LOWEST_PWR) {
				val[OUT][k] = ochEqualizationAttributesList[d].outputPower / 10.0;
			}
		}

		return val;
	}

	/**
	 * Called to clean up.
	 */
	public void dispose() {
		if (db.on()) {
			db.println("dispose()");
		}
		super.dispose();
	}

	/**
	 * Called to clean up.
	 */
	public void destroy() {
		if (db.on()) {
			db.println("destroy()");
		}
		super.destroy();
	}

	/**
	 * Returns the <code>sOChEqualizationInfo</code> for the given index.
	 * The <code>index</code> is the "command vector" index into
	 * the Corba side array of <code>OChEqualizationInfo</code>.
	 * @param index special index
	 * @return the <code>sOChEqualizationInfo</code>
	 * @throws CTCUserException CORBA
	 */
	public sOChEqualizationInfo getOchEqualizationInfo(int index)
		throws CTCUserException {
		// Both interface errors are wrapped in CTCUserException; any other user exception goes
		// through doUnknown.
		sOChEqualizationInfo ret = null;
		try {
			ret =
				(sOChEqualizationInfo) ochsEqualizationInfo.getValue(
					new Integer(index));
		} catch (xNoSuchInterface ex) {
			throw new CTCUserException(ex);
		} catch (xWrongInterfaceType ex) {
			throw new CTCUserException(ex);
		} catch (UserException ex) {
			throw NodeModelDelegate.doUnknown(db, "getOchEqualizationInfo", ex);
		}

		return ret;
	}

	/**
	 * Allows getting the value of <code>sOChEqualizationInfo</code>.
	 */
	private class OchsEqualizationInfo extends NonCachedValue {
		/**
		 * Constructor.
		 * @param delegate the delegate
		 * @param msgName the name of the method
		 */
		public OchsEqualizationInfo(NodeModelDelegate delegate, String msgName) {
			super(delegate, msgName);
		}

		/**
		 * Gets the sOChEqualizationInfo for a given command-vector index.
		 * @param arg0 Integer object passed as Object
		 * @return sOChEqualizationInfo
		 * @throws xWrongInterfaceType wrong interface type
		 * @throws xNoSuchInterface no such interface
		 */
		protected Object getValue(Object arg0)
			throws xWrongInterfaceType, xNoSuchInterface {
			if (OchsPwrMonitoringModel.db.on) {
				OchsPwrMonitoringModel.db.println(getClass() + "::getValue");
			}
			// Every call goes to the node; NonCachedValue keeps no copy.
			return node.getIorRepository().getOpticsChannelRef().getOChEqualizationAttributes(
				((Integer) arg0).intValue());
		}

		/**
		 * Returns the enclosing model.
		 * @return the Model that we are a inner class of
		 */
		public Object outer() {
			return OchsPwrMonitoringModel.this;
		}
	}
}
