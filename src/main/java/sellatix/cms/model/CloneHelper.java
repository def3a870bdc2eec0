/*
 * Makes copies of model and IDL values so a caller can hold an instance separate from the one it
 * was given. Most static overloads rebuild a value by passing its getters or public fields to a
 * constructor. Each array overload allocates an array of the same length and copies every element
 * through the matching single-value overload, so a null array or a null element ends in a
 * NullPointerException. Enum-like IDL types are copied by passing their integer value back through
 * from_int, and the one instance method copies by reflection and returns null on any failure.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Node.sDccOspfArea;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.util.SDebug;

import java.lang.reflect.Field;

public class CloneHelper {

	/**
	 * Creates a new object of obj's runtime class through its no-arg constructor, then copies each
	 * field declared directly on that class; fields inherited from superclasses are not visited.
	 * Any exception during construction, including the NullPointerException from a null obj, is
	 * logged and the method returns null.
	 */
	public Object clone( Object obj ) {
		try {

			Object retobj = obj.getClass().newInstance();

			Field[] field = obj.getClass().getDeclaredFields();
			// Both arrays come from the same class, so index i is meant to name the same field in
			// each.
			Field[] field2 = retobj.getClass().getDeclaredFields();

			for ( int i = 0; i < field.length; i++ ) {
				try {
					if ( db.on() ) {
						db.println( "Value is " + field[i].get( obj ) );
					}
					// Values are copied as references, so an object-valued field ends up shared
					// between obj and the copy.
					field2[i].set( retobj, field[i].get( obj ) );
				} catch ( IllegalAccessException ij ) {
					if ( db.on() ) {
						db.println( "Trying to set private fields ignore" );
					}
				}
			}

			return retobj;
		} catch ( Exception e ) {
			if ( db.on() ) {
				db.println( "Exception in cloning " + e );
			}
			SDebug.printStackTrace( e );
		}
		return null;
	}


	public static sVtDef[] clone( sVtDef[] arr ) {
		sVtDef[] _arr = new sVtDef[arr.length];
		for ( int i = 0; i < arr.length; i++ ) {
			_arr[i] = clone( arr[i] );
		}
		return _arr;
	}

	public static ILoDefModel[] clone( ILoDefModel[] loa ) {
		ILoDefModel[] _loa = new ILoDefModel[loa.length];
		for ( int i = 0; i < loa.length; i++ ) {
			_loa[i] = clone( loa[i] );
		}
		return _loa;
	}

	public static sStsPathDef[] clone( sStsPathDef[] arr ) {
		sStsPathDef[] _arr = new sStsPathDef[arr.length];
		for ( int i = 0; i < arr.length; i++ ) {
			_arr[i] = clone( arr[i] );
		}
		return _arr;
	}

	public static IHoPathDefModel[] clone( IHoPathDefModel[] arr ) {
		IHoPathDefModel[] _arr = new IHoPathDefModel[arr.length];
		for ( int i = 0; i < arr.length; i++ ) {
			_arr[i] = clone( arr[i] );
		}
		return _arr;
	}

	public static IOchncPathDefModel[] clone(IOchncPathDefModel[] arr){
		IOchncPathDefModel[] _arr = new IOchncPathDefModel[arr.length];
		for(int i = 0; i < arr.length; i++){
			_arr[i] = clone(arr[i]);
		}
		return _arr;
	}

	public static IOchccPathDefModel[] clone(IOchccPathDefModel[] arr){
		IOchccPathDefModel[] _arr = new IOchccPathDefModel[arr.length];
		for(int i = 0; i < arr.length; i++){
			_arr[i] = clone(arr[i]);
		}
		return _arr;
	}


	public static sStsPathDef clone( sStsPathDef arr ) {
		return new sStsPathDef( arr.stsPool, arr.poolObjIndex, arr.pathWidth, arr.startingSts, arr.pathIdentifier );
	}

	/**
	 * The copy is always a HoPathDefModel, whatever class implemented pd.
	 */
	public static IHoPathDefModel clone( IHoPathDefModel pd ) {
		return new HoPathDefModel( pd.getPool(), pd.getPathWidth(),
									   pd.getStartingHo(), pd.getPathIdentifier() );
	}

	public static IOchncPathDefModel clone(IOchncPathDefModel pd){
		return new OchncPathDefModel(pd.getNodeModel(), pd.getOptChannel(), pd.getPortEntityIdx(), pd.getCircuitSize());
	}

	public static IOchccPathDefModel clone(IOchccPathDefModel pd){
		return new OchccPathDefModel(pd.getNodeModel(), pd.getOchTrailAdit(), pd.getPortEntityIdx(), pd.getService());
	}


	public static IStaticRoute clone( IStaticRoute arr ) {
		return new StaticRoute( arr.getIpAddress(), arr.getNetMaskPrefixLength(), arr.getNextHop(), arr.getCost() );
	}


	public static IOspfAreaRange clone( IOspfAreaRange i ) {
		return new OspfAreaRange( i.getRangeAreaId(), i.getRangeAddress(), i.getMaskLength(), i.getAdvertise() );
	}

	public static sVtDef clone( sVtDef psd ) {
		return new sVtDef( psd.adit, psd.vtAditObjIndex, psd.vtGroupNum, psd.vtNum, psd.pathWidth, psd.pathIdentifier, psd.port );
	}

	public static ILoDefModel clone( ILoDefModel pd ) {
		// The adit is read once and used both as the source of the node model and as an argument,
		// so the copy refers to the same adit object as pd.
		ILoAditModel am = pd.getLoAdit();
		return new LoDefModel( am.getNodeModel(), am, pd.getLoNum(), pd.getLoPathWidth(), pd.getPathIdentifier(), pd.getPortIndex() );
	}

	public static eConnectionType clone( eConnectionType arr ) {
		// The copy is obtained from the integer value instead of returning arr itself; a null
		// argument throws a NullPointerException.
		return eConnectionType.from_int( arr.value() );
	}

	public static sCircuitId clone( sCircuitId mi ) {
		return new sCircuitId( mi.nodeId, mi.uniquePart );
	}

	public static eAdminState clone( eAdminState ias ) {
		return eAdminState.from_int( ias.value() );
	}

	public static eAdminState[] clone( eAdminState[] as ) {
		eAdminState[] nas = new eAdminState[as.length];
		for ( int i = 0; i < as.length; i++ ) {
			nas[i] = clone( as[i] );
		}
		return nas;
	}

	public static sServiceState clone( sServiceState arr ) {
		// The state list goes into a new array of the same length, so the copy's list can be
		// replaced entry by entry without affecting arr, while pst and the eSST entries themselves
		// are shared.
		sServiceState sst = new sServiceState();
		sst.pst = arr.pst;
		eSST[] _arr = new eSST[arr.sstList.length];
		for ( int i = 0; i < arr.sstList.length; i++ ) {
			_arr[i] = arr.sstList[i];
		}
		sst.sstList = _arr;
		return sst;
	}

	public static eProtectionOp clone( eProtectionOp arr ) {
		return eProtectionOp.from_int( arr.value() );
	}

	public static sRevertiveBehavior clone( sRevertiveBehavior arr ) {
		return new sRevertiveBehavior( arr.reversionMode, arr.reversionTime );
	}


	public static sBridgePortInfo[] clone( sBridgePortInfo[] arr ) {
		sBridgePortInfo[] _arr = new sBridgePortInfo[arr.length];
		for ( int i = 0; i < arr.length; i++ ) {
			_arr[i] = clone( arr[i] );
		}
		return _arr;
	}

	public static sBridgePortInfo clone( sBridgePortInfo arr ) {
		return new sBridgePortInfo( arr.portId, arr.portState, arr.macAddr, arr.spanningTreeInstance, arr.stpDesignatedRoot, arr.stpDesignatedCost, arr.stpDesignatedBridge, arr.stpDesignatedPort, arr.stpForwardTransitions );
	}

	public static IDccOspfArea clone( IDccOspfArea arr ) {
		return new DccOspfArea( arr.getDccIndex(), arr.getAreaId() );
	}

	public static sDccOspfArea[] clone( sDccOspfArea[] arr ) {
		sDccOspfArea[] _arr = new sDccOspfArea[arr.length];
		for ( int i = 0; i < arr.length; i++ ) {
			_arr[i] = clone( arr[i] );
		}
		return _arr;
	}

	public static sDccOspfArea clone( sDccOspfArea arr ) {
		return new sDccOspfArea( arr.dccIndex, arr.areaId );
	}

	public static java.lang.Integer clone( Integer arr ) {
		// new Integer always yields a distinct object, e.g. cloning 5 gives an Integer that equals
		// 5 but is not == to the argument.
		return new Integer( arr.intValue() );
	}

	public static java.lang.Integer[] clone( Integer[] arr ) {
		Integer[] _arr = new Integer[arr.length];
		for ( int i = 0; i < arr.length; i++ ) {
			_arr[i] = new Integer( arr[i].intValue() );
		}
		return _arr;
	}

	public static java.lang.Short clone( Short i ) {

		return new Short( i.shortValue() );
	}

	public static java.lang.Boolean clone( Boolean b ) {
		return new Boolean( b.booleanValue() );
	}

	/**
	 * One debug channel is used by the static and instance methods alike, and its messages appear
	 * only while db.on() is true.
	 */
	private static final SDebug db = new SDebug( "CloneHelper" );

}// class CloneHelper
