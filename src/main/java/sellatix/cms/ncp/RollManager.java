package sellatix.cms.ncp;

import sellatix.cms.idl.SonetTopology.eRollError;
import sellatix.cms.idl.SonetTopology.eRollOperation;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.BridgeAndRollNotSupported;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotCancelRoll;
import sellatix.cms.model.CannotCompleteRoll;
import sellatix.cms.model.CannotFinishRoll;
import sellatix.cms.model.CannotForceCompleteRoll;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DropsExceedMax;
import sellatix.cms.model.FailedBulkRoll;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathRollModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathFailedRoll;
import sellatix.cms.model.IHoPathRollModel;
import sellatix.cms.model.IHoRollModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoPathFailedRoll;
import sellatix.cms.model.ILoPathRollModel;
import sellatix.cms.model.ILoRollModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidRollMode;
import sellatix.cms.model.LoPathRollModel;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoRollCondition;
import sellatix.cms.model.NoRollValidSignal;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.RollDestNoBandwidth;
import sellatix.cms.model.RollDestNotAligned;
import sellatix.cms.model.RollNotConnected;
import sellatix.cms.model.SiblingRollNotComplete;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.EnumStrings;
import sellatix.util.IDebugDiag;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.TreeSet;

public class RollManager extends CmsObservable implements IObserver {

	private static RollManager rollManager = null;
	private List brNodes = Collections.synchronizedList( new ArrayList() );
	private List netRolls = Collections.synchronizedList( new ArrayList() );
	private RollObserver rollObserver = new RollObserver();
	private SortedSet neList = null;
	private SortedSet rollList = null;
	public DumpDebug dumpDb = new DumpDebug("Rolls");
	private static final SDebug db = new SDebug("RollManager");
	private static final SDebug pkgDb = new SDebug("BnrPackage");
	private static int HO_ROLL = 1;
	private static int LO_ROLL = 2;

	private RollManager() {
		new NetElemComparator();
		neList = Collections.synchronizedSortedSet( new TreeSet( new NetElemComparator() ) );
		rollList = Collections.synchronizedSortedSet( new TreeSet( new NetElemComparator() ) ); 
		// One background thread polls the queues every 5 seconds. Exceptions are logged and the
		// loop continues, so one failing node does not stop later discovery. The thread is never
		// stopped and is not a daemon.
		Thread eventThread = new Thread( "RollManager" ) {
			public void run() {
				while ( true ) {
					try {
						sleep( 5000 );
						processUpdates();
					} catch ( Exception ex ) {
						db.println( "Roll Manager hit an exception in run() method" );
						db.printStackTrace(ex);
					}
				}
			}
		};

		eventThread.setName( "CTC RollManagerThread" );
		eventThread.start();
	}

	/** Instance of RollManager
	 */
	public static synchronized RollManager instance() {
		if ( rollManager == null ) {
			rollManager = new RollManager();
		}
		return rollManager;
	}

	/**
	 * Creates NetRolls for the HO rolls (and, with enhanced bridge and roll,
	 * the LO rolls) that already exist on a node.
	 */
	private synchronized void discoverRollsOnNode( INodeModel node ) {
		if (dbgOn())
			db.println("calling discoverRollsOnNode on NE (" + node.getName() +")");
		
		IConnectionModels connModels = node.getConnectionModels();
	
		// HO rolls are read for both feature levels. LO rolls are read only with enhanced bridge
		// and roll.
		if( node.provides( Feature.BRIDGE_AND_ROLL ) || node.provides( Feature.ENHANCED_BRIDGE_AND_ROLL ) ) {
			//Get the HO Rolls from the NE
			IHoRollModel[] hoRollModels = connModels.getHoRollModels();
			
			if(dbgOn())
				db.println("Number of HO Rolls retrieved from NE is: " + hoRollModels.length);
			
			for ( int i = 0; i < hoRollModels.length; i++ ) {
				createNewNetRoll( hoRollModels[ i ] );
			}
		}

		if( node.provides( Feature.ENHANCED_BRIDGE_AND_ROLL ) ){
			//Get the LO Rolls from the NE
			ILoRollModel[] loRollModels = connModels.getLoRollModels();
			
			if(dbgOn())
				db.println("Number of LO Rolls retrieved from NE is: " + loRollModels.length);
			
			for ( int i = 0; i < loRollModels.length; i++ ) {
				createNewNetRoll( loRollModels[ i ] );
			}
			
		}
	}

	/**
	 * This method will instantiate a NetRoll object for the corresponding IRollModel
	 * provided to it, unless one is already known.
	 */
	public synchronized void createNewNetRoll( IRollModel newRoll ) {
		// The lookup prevents a duplicate NetRoll when discovery runs again on a node that was
		// already discovered.
		NetRoll nr = findNetRoll ( newRoll );

		if ( nr == null ) {
			if (dbgOn())
				db.println("Adding roll to RollManager with connection index " + newRoll.getConnectionIndex() );

			nr = null;

			//Create a new NetRoll object
			if(newRoll instanceof IHoRollModel){
				if ( dbgOn() )
					db.println("Creating new Ho Roll on " + newRoll.getNodeModel().getName());
				nr = new HoRoll( newRoll.getNodeModel(), (IHoRollModel) newRoll );
			}else if(newRoll instanceof ILoRollModel ){
				if ( dbgOn() )
					db.println("Creating new Lo Roll on " + newRoll.getNodeModel().getName());
				nr = new LoRoll( newRoll.getNodeModel(), (ILoRollModel) newRoll );
			}

			// Only rolls whose reference is valid are registered. Invalid ones are dropped
			// silently.
			if( nr.isRollRefValid() ){
				insertRoll( nr );
			}
		} else {
			if ( dbgOn() )
				db.println("Roll already in RollManager " + newRoll.getConnectionIndex() );
		}
	}

	/**
	 * Creates rolls on the given NE, as a bulk roll if the node provides enhanced
	 * bridge and roll, otherwise as a single HO roll
	 */
	public IRollModel createNewRollModel( INetElement edgeElement, RollCreateInfo rcInfo[], boolean bulk ) 
		throws 	Busy, DropsExceedMax, ConnectionInRoll, ConnectionInTestAccess, ConnectionInLoopback,
				ConnectionTypeError, PathInUse, InvalidPath, InvalidRollMode, FailedBulkRoll, 
				RollDestNotAligned, RollDestNoBandwidth, BlsrSpanSwitched, NoSuchConnection, 
				LoopbackActive, ProvisionError, BridgeAndRollNotSupported, CTCUserException {

		IRollModel newlyCreatedRoll = null;
		StringBuffer msg;

		INodeModel edgeNode = edgeElement.getNodeModel();

		if( edgeNode.provides( Feature.ENHANCED_BRIDGE_AND_ROLL ) ) { //Create bulk roll
			if(dbgOn())
				db.println("Creating bulk roll");

			msg = new StringBuffer();

			//Create two lists to contain all the path roll models to send all at up once
			List hoPathModelList = new LinkedList();
			List loPathModelList = new LinkedList();

			//This method will seperate the single rolls and populate the lists
			StringBuffer errMsg = getPathRollModels( rcInfo, hoPathModelList, loPathModelList );

			if( errMsg.length() > 0 ) {
				msg.append( "Error validating roll:" );
				msg.append( errMsg.toString() );
			}

			if ( hoPathModelList.size() > 0 || loPathModelList.size() > 0 ) {
				List successfulHoRolls = new LinkedList();
				List successfulLoRolls = new LinkedList();
				List failedHoRollList = new LinkedList();
				List failedLoRollList = new LinkedList();

				// The model fills the four lists with the successful and failed rolls. A false
				// return means at least one roll failed, and the failed lists are turned into
				// text. Failures are reported together with any validation errors, after all valid
				// rolls have been attempted.
				if( !edgeNode.getConnectionModels().createBulkRoll( (IHoPathRollModel[]) hoPathModelList.toArray( new HoPathRollModel[0] ),
					(ILoPathRollModel[]) loPathModelList.toArray( new LoPathRollModel[0] ), bulk, successfulHoRolls, 
					successfulLoRolls, failedHoRollList, failedLoRollList) ) {
					
					msg.append( "\n" );
					msg.append( getBulkRollError( edgeElement, "Error creating roll:", failedHoRollList, failedLoRollList ) );  
				}

				// A roll is returned only when exactly one roll was requested and it succeeded.
				// For a multi-roll request the result is null, even when every roll succeeded.
				if ( rcInfo.length == 1 ) {
					if ( successfulHoRolls.size() == 1 ) {
						newlyCreatedRoll = (IHoRollModel)successfulHoRolls.get( 0 );
					} else if ( successfulLoRolls.size() == 1 ) {
						newlyCreatedRoll = (ILoRollModel)successfulLoRolls.get( 0 );
					}
				}
			}

			//Throw an exception containing the creation errors
			if ( msg.toString().length() > 0 ) {
				throw new FailedBulkRoll( msg.toString() );
			}

		} else { //Create single roll

			// Without enhanced bridge and roll only the first entry is used, and only when its
			// circuit is HO. Otherwise nothing is created and null is returned without an error.
			if ( rcInfo[0].getRollFromCircuit().getCircuitTypeObj().isHoCircuitType() ) {
				if(dbgOn())
					db.println("Creating single roll");

				newlyCreatedRoll = edgeNode
										.getConnectionModels()
										.createHoRoll( rcInfo[0].getRollFromHoPath(),
													   rcInfo[0].getRollToHoPath(),
													   rcInfo[0].getRollMode(),
													   rcInfo[0].getRollToCircuit().getCircuitId(),
													   rcInfo[0].getCircuitRollNumber(),
													   rcInfo[0].getCircuitRollMode() );
			}
		}
		return newlyCreatedRoll;

	}

	/**
	 * Create a list of all the Rolls found on a specific node, filtered by
	 * Ho or Lo Rolls
	 */
	private synchronized List getRollsOnNode( List rolls, INetElement edgeElement, int typeToGet ) {
		Iterator iter = rolls.iterator();
		List retList = new LinkedList();

		while ( iter.hasNext() ) {
			NetRoll tmp = (NetRoll)iter.next();
			INetElement rndEle = tmp.getNetElement();
			
			//Filter for Low Roll and node equality
			if ( typeToGet == LO_ROLL ) {
				if ( tmp instanceof LoRoll ) {
					if ( rndEle.equals( edgeElement ) ) {
						retList.add( tmp );
					}
				}
			} else if ( typeToGet == HO_ROLL ) { //Filter for High Roll and node equality
				if ( tmp instanceof HoRoll ) {
					if ( rndEle.equals( edgeElement ) ) {
						retList.add( tmp );
					}
				}
			}
		}

		//Return a list of rolls of one type on one node
		return retList;
	}

	/**
	 * Get a list of unique Netnodes in a List of NetRolls
	 */
	private synchronized List getUniqueNodes( List rolls ) {
		Iterator iter = rolls.iterator();
		List newList = new LinkedList();

		//Loop through all the rolls in a list
		while ( iter.hasNext() ) {
			NetRoll newRoll = (NetRoll)iter.next();
			INetElement myEle = newRoll.getNetElement();
			
			//Filter out duplicates
			if ( !newList.contains( myEle ) ) {
				newList.add( myEle );
			}
		}

		return newList;
	}

	/**
	 * Adds the rolls that allow the operation to the list and returns the
	 * error messages of those that don't
	 */
	private StringBuffer getValidRolls( NetRoll rlArray[], int operation, LinkedList newList ) {
		StringBuffer errMsg = new StringBuffer();

		int len = rlArray.length;
		for ( int i = 0; i < len; i++ ) {
			// Operation codes as used here: 0 complete, 1 finish, 2 cancel, 3 force complete. Any
			// other value adds nothing and reports nothing.
			if ( operation == 2 ) { // cancel
				try {
					if( rlArray[i].canBeCancelled() ) {
						// Cancel and finish mark the roll as being processed by this client before
						// the request is sent. Complete and force complete do not.
						rlArray[i].setIsRollProcessingClient( true );
						// For cancel, rolls that have a valid signal go to the front of the list
						// and the rest to the back. This order is kept when the list is later
						// split per node and type, so each node receives its valid-signal rolls
						// first.
						if ( rlArray[i].getRollValidSignal() ) {
							newList.addFirst( rlArray[i] );
						} else {
							newList.addLast( rlArray[i] );
						}
					}
				} catch (CannotCancelRoll e2) {
					errMsg.append(
						getSingleRollError( rlArray[i], e2.getMessage() ) );
				}

			} else if ( operation == 0 ) { // complete
				try {
					if( rlArray[i].canBeCompleted() ) {
						newList.add( rlArray[i] );
					}
				} catch (CannotCompleteRoll e2) {
					errMsg.append(
						getSingleRollError( rlArray[i], e2.getMessage() ) );
				}
			} else if ( operation == 1 ) { // finish
				try {
					if( rlArray[i].canBeFinished() ) {
						rlArray[i].setIsRollProcessingClient( true );
						newList.add( rlArray[i] );
					}
				} catch (CannotFinishRoll e2) {
					errMsg.append(
						getSingleRollError( rlArray[i], e2.getMessage() ) );
				}
			} else {
				try {
					if( ( operation == 3 ) // force complete
						&& rlArray[i].canBeForceCompleted() ) {

						newList.add( rlArray[i] );
					}
				} catch (CannotForceCompleteRoll e2) {
					errMsg.append(
						getSingleRollError( rlArray[i], e2.getMessage() ) );
				}
			}
		}
		return errMsg;
	}

	/**
	 * Based on the operation to perform this function will call the
	 * appropiate model method to perform the action. This method
	 * makes no assumptions about what type of rolls (Ho or Lo) are
	 * passed into it; the rolls are split by node and type.
	 */
	public synchronized void editBulkRoll( NetRoll rlArray[], int operation )
		throws FailedBulkRoll, InvalidRollMode, NoRollValidSignal,
				NoRollCondition, RollNotConnected, SiblingRollNotComplete,
				CannotCancelRoll, NoSuchConnection, CTCUserException {

		StringBuffer msg = new StringBuffer();

		//Create the list which will index the array of Rolls to operate on
		LinkedList newList = new LinkedList();

		//Will go through the Rolls passed in and add the good ones to the List
		StringBuffer errMsg = getValidRolls( rlArray, operation, newList );
		if ( errMsg.length() > 0 ) {
			msg.append( "Error validating roll:" );
			msg.append( errMsg.toString() );
		}

		Iterator iter = ( getUniqueNodes( newList ) ).iterator();

		//Loop through unique nodes
		while ( iter.hasNext() ) {
			INetElement edgeElement = (INetElement)iter.next();
			INodeModel edgeNode = edgeElement.getNodeModel();

			List hoRolls = getRollsOnNode( newList, edgeElement, HO_ROLL );
			List loRolls = getRollsOnNode( newList, edgeElement, LO_ROLL );
		
			//Check to see what feature the NE provides
			if( edgeNode.provides( Feature.ENHANCED_BRIDGE_AND_ROLL ) ) {
				if ( dbgOn() )
					db.println("Editing bulk roll with operation " + EnumStrings.getString( eRollOperation.class, operation ));
				
				//Call the model method to perform the operation on the array of roll indexes
				List failedHoIndexes = new LinkedList();
				List failedLoIndexes = new LinkedList();
				List hoRollNetCircuitEnds = getRollIndexes( hoRolls );
				List loRollNetCircuitEnds = getRollIndexes( loRolls );
			
				if(!edgeNode.getConnectionModels().editBulkRoll( hoRollNetCircuitEnds, loRollNetCircuitEnds, 
					operation, failedHoIndexes, failedLoIndexes ) ) {  
					msg.append( "\n" );
					msg.append( getBulkRollError( edgeElement, "Error editing roll:", failedHoIndexes, failedLoIndexes ) );
				}
			} else {
				if ( dbgOn() )
					db.println("Editing single roll with operation " + operation);
			
				Iterator tmpIter = hoRolls.iterator();
				while( tmpIter.hasNext() ) {
					NetRoll tmpRoll = (NetRoll)tmpIter.next();
					if( tmpRoll != null ) {
						try {
							// A failure on one roll is recorded and the loop moves on to the
							// remaining rolls.
							performOperation( tmpRoll, operation );
						} catch (Exception e) {
							msg.append( 
								getSingleRollError( tmpRoll, e.getMessage() ) );
						}
					}
				}
			}
		}

		//Throw the collected errors as one exception
		if ( msg.toString().length() > 0 ) {
			throw new FailedBulkRoll( msg.toString() );
		}

	}

	/**
	 * If a specific node is to have rolls editted a list of roll indexes
	 * must be created. This list of indexes must be made for each roll type
	 */
	private List getRollIndexes( List rolls ) {
		Iterator iter = rolls.iterator();
		List retList = new LinkedList();

		while ( iter.hasNext() ) {
			NetRoll curRoll = (NetRoll)iter.next();
			retList.add( new Integer( curRoll.getConnectionIndex() ));
		}

		return retList;
	}

	/**
	 * Each operations calls a specifc method associated with it
	 */
	private void performOperation(  NetRoll curRoll, int operation )
		throws InvalidRollMode, NoRollValidSignal, NoRollCondition, RollNotConnected,
				SiblingRollNotComplete, CannotCancelRoll, Exception {

		try {
			if ( operation == 0 ) { // complete
				curRoll.rollComplete();
			} else if ( operation == 2 ) { // cancel
				curRoll.rollCancel();
			} else if ( operation == 1 ) { // finish
				curRoll.rollFinish();
			}
	
		} catch (InvalidRollMode e) {
			throw e;
		} catch (NoRollValidSignal e) {
			throw e;
		} catch (NoRollCondition e) {
			throw e;
		} catch (RollNotConnected e) {
			throw e;
		} catch (SiblingRollNotComplete e) {
			throw e;
		} catch (CannotCancelRoll e) {
			throw e;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Depending on what type of circuit is passed in, a different type of
	 * IPathRollModel must be created. Error messages from creating them will
	 * be returned by this method
	 */
	private StringBuffer getPathRollModels( RollCreateInfo rcInfo[], List hoPathModels, List loPathModels ){
		StringBuffer msg = new StringBuffer();

		for ( int i = 0; i < rcInfo.length; i++ ) {
			ICircuitType curCircuit = rcInfo[i].getRollFromCircuit().getCircuitTypeObj();

			// Tunnel, LAP and Ethernet circuits are rolled as HO paths. Circuit types that match
			// neither branch are dropped with no error message.
			if ( curCircuit.isHoCircuitType() || curCircuit.isTunnelCircuitType() || curCircuit.isLAPCircuitType() || curCircuit.isEthernetCircuitType() ) {
				try {
					HoPathRollModel hoPathModel = new HoPathRollModel(
													   rcInfo[i].getRollFromHoPath(),
													   rcInfo[i].getRollToHoPath(),
													   rcInfo[i].getRollMode(),
													   rcInfo[i].getRollToCircuit().getCircuitId(),
													   rcInfo[i].getCircuitRollNumber(),
													   rcInfo[i].getCircuitRollMode() );
					hoPathModels.add( hoPathModel );
				} catch (Exception e) {
					msg.append( getSingleRollError( rcInfo[i], e.getMessage() ) );
				}
			} else if ( curCircuit.isLoCircuitType() ) {
				try {
					LoPathRollModel loPathModel = new LoPathRollModel(
													   rcInfo[i].getRollFromLoPath(),
													   rcInfo[i].getRollToLoPath(),
													   rcInfo[i].getRollMode(),
													   rcInfo[i].getRollToCircuit().getCircuitId(),
													   rcInfo[i].getCircuitRollNumber(),
													   rcInfo[i].getCircuitRollMode() );
					loPathModels.add( loPathModel );
				} catch (Exception e) {
					msg.append( getSingleRollError( rcInfo[i], e.getMessage() ) );
				}
			}
		}

		return msg;
	}

	/**
	 * Whether a Node is Bridge and Roll or Enhanced Bridge and Roll capable
	 */
	public boolean isBridgeAndRollSupported( INodeModel nd ) {
		if( nd.provides( Feature.BRIDGE_AND_ROLL ) ||
			nd.provides( Feature.ENHANCED_BRIDGE_AND_ROLL ) ) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Puts a Roll into the list of all found Rolls
	 */
	private void insertRoll( NetRoll r1 ){
		// The add is locked on the list and the observers are notified outside the lock, so an
		// observer can read the rolls without waiting on this lock.
		synchronized ( netRolls ) {
			netRolls.add( r1 );
		}
		setChanged();
		notifyObservers( r1 );

	}

	protected void removeRoll( NetRoll r1 ) {
		synchronized ( netRolls ) {
			netRolls.remove( r1 );
			r1 = null;
		}
	}

	/**
	 * Finds the NetRoll whose roll model has the same node, connection index and type
	 */
	public NetRoll findNetRoll( IRollModel mod ) {
		if ( mod == null ) {
			return null;
		}

		boolean foundRoll = false;
		NetRoll tmpRoll = null;
		IRollModel tmpRollModel = null;

		//Loop through each NetRoll
		Iterator iter = getRolls().iterator();
		while ( iter.hasNext() ) {
			tmpRoll = (NetRoll) iter.next();
			tmpRollModel = tmpRoll.getRollModel();
			// A match requires the same node ID, the same connection index and the same roll
			// family (HO or LO). HO and LO rolls may share an index on one node without colliding.
			// Models that are null are skipped.
			if (
				tmpRollModel != null
					&& (tmpRollModel.getNodeModel().getNodeId() ==
					mod.getNodeModel().getNodeId())
					&& (tmpRollModel.getConnectionIndex() ==
					mod.getConnectionIndex())

					&& ( (tmpRollModel instanceof IHoRollModel)
					&& (mod instanceof IHoRollModel)
					||
					(tmpRollModel instanceof ILoRollModel)
					&& (mod instanceof ILoRollModel) ) ) {
					foundRoll = true;
					break;
			}
		}

		if ( foundRoll ) {
			if ( dbgOn() )
				db.println( "Found roll model with connection index " + mod.getConnectionIndex());
			return tmpRoll;
		} else {
			if ( dbgOn() )
				db.println( "Could not find roll model with connection index " + mod.getConnectionIndex());
			return null;
		}
	}

	/**
	 * Takes in a IConnectionModel and discovers if that connection resides inside a Roll
	 */
	public NetRoll findNetRoll( IConnectionModel mod )
	{
		if ( mod == null ) {
			return null;
		}

		IRollModel rmod = null;
		INodeModel nd = mod.getNodeModel();
		if ( nd != null ) {
			// A NoSuchConnection means the connection is not part of any roll, so null is
			// returned.
			IConnectionModels conMod = nd.getNodeModel().getConnectionModels();
			try {
				if ( mod instanceof IHoConnectionModel ) {
					rmod = conMod.getHoRollModels( mod.getIndex() );
				} else if ( mod instanceof ILoConnectionModel ) {
					rmod = conMod.getLoRollModels( mod.getIndex() );
				}
			} catch ( NoSuchConnection e ) {
				return null;
			}
			return findNetRoll( rmod );
		} else {
			return null;
		}
	}

	/**
	 * Returns a list of all Network rolls which reside in a NetCircuit
	 */
	public List getRolls( INetCircuit inc ){
		if(dbgOn())
			db.println("calling getRolls on circuit: " + inc.getCircuitName());
		
		List nCktNodes = inc.getCircuitNodes();
		List conns = new LinkedList();
		
		//Loop through each node in the network circuit
		for ( Iterator iter = nCktNodes.iterator(); iter.hasNext(); ) {
			NetCircuitNode ncn = (NetCircuitNode)iter.next();
			if ( ncn != null ) {
				//Is the node a BNR or Enhanced BNR node
				if ( brNodes.contains( ncn.getNodeModel() ) ) {
					//Add Connection to the list of all the connections to
					//discover networkRolls on them
					conns.add( ncn.getConn() );
					if ( ncn.hasDualConnections() ) {
						conns.add( ( (DualConnectionCircuitNode) ncn ).getSecConn() );
					}
				}
			}
		}
		
		return getRolls( conns );
	}

	/**
	 * Returns a List of all the found NetRolls in the Session
	 */
	public List getRolls() {
		synchronized ( netRolls ) {
			// Returns a snapshot copy. Changing it does not affect the manager.
			return new LinkedList( netRolls );
		}
	}

	/**
	 * Return all the Rolls found on a specific node
	 */
	public List getRolls( INodeModel node ) {
		List rolls = new ArrayList();
		INetElement ine = null;
		NetRoll tmpRoll = null;

		if( node != null )
			ine = Network.instance().findNetElem( node );

		if( ine != null ){
			Iterator iter = getRolls().iterator();
			while( iter.hasNext() ) {
				tmpRoll = (NetRoll) iter.next();
				// Compares by identity with the element that Network returns for this node.
				if( tmpRoll.getNetElement() == ine )
					rolls.add( tmpRoll );
			}
		}

		return rolls;
	}

	/**
	 * Returns a list of Rolls which have a ConnectionModel that is passed in
	 */
	public List getRolls( List conns ) {
		IConnectionModel iCon = null;
		INodeModel nd = null;
		NetRoll retNR = null;
		IRollModel tmpIRoll = null;
		List retList = new LinkedList();

		Iterator iter = conns.iterator();
		while ( iter.hasNext() ) {
			retNR = null;
			nd = null;
			iCon = (IConnectionModel) iter.next();
			if ( iCon != null) {
				nd = iCon.getNodeModel();
			}
			if ( nd != null ) {
				IConnectionModels conMod = nd.getNodeModel().getConnectionModels();
				try {
					tmpIRoll = null;
					if ( iCon instanceof IHoConnectionModel ) {
						tmpIRoll = conMod.getHoRollModels( iCon.getIndex() ); 
					} else if ( iCon instanceof ILoConnectionModel ) {
						tmpIRoll = conMod.getLoRollModels( iCon.getIndex() ); 
					}
					
					retNR = findNetRoll( tmpIRoll );
					if ( retNR != null) {
						// A connection with no roll, or a NoSuchConnection from the model,
						// contributes nothing. The result has one entry per matching connection,
						// so it can repeat a roll.
						retList.add( retNR );
					}
				} catch (NoSuchConnection e) {
				}
			}
		}

		return retList;
	}

	/**
	 * Whether there are any BnR Rolls anywhere in the session
	 */
	public boolean hasRollsInNetwork() {
		if ( netRolls.size() > 0 ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Whether there any Nodes in the Session which are BnR or Enhanced BnR enabled
	 */
	public boolean isRollEnabledNetwork() {
		if ( brNodes.size() > 0 ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A List of all BnR or Enhanced BnR nodes found in the Session
	 */
	public List getBNRNodes() {
		synchronized ( brNodes ) {
			// Snapshot copy of the registered nodes.
			return new LinkedList( brNodes );
		}
	}

	class RollObserver implements IObserver {
		public void update( IObservable observable, Object updateType ) {
			if ( observable instanceof IConnectionModels ) {
				IConnectionModels cmd = (IConnectionModels) observable;
				INodeModel imd = cmd.getNodeModel();
				INetElement ine = Network.instance().findNetElem( imd );
				if ( ine == null && dbgOn() )  {
					db.println("RollManager unable to find NetElem in update method");
					db.println(" Was searching for node with NodeId "+Integer.toHexString(imd.getNodeId()));
				}
				// An ADDED event from a node that is not yet registered queues the whole node for
				// addNode. From a registered node it only queues roll rediscovery. In both cases
				// ine may be null, and the queueing methods ignore null.
				if ( ((Integer) updateType).equals(ModelUpdateType.ADDED) ) {
					if ( dbgOn() )
						db.println("update: received ADDED event from ConnectionModels");
					if( !brNodes.contains( imd ) ) {
						newNetElement( ine );
					} else {
						newRollElement( ine );
					}
				} else if ( ((Integer) updateType).equals(ModelUpdateType.DELETED) ) {
					if ( dbgOn() )
						db.println("update: received DELETED event from ConnectionModels");
					// Removing a node only drops it from brNodes. Its NetRolls stay in netRolls.
					removeNode( imd );
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see sellatix.util.IObserver#update(sellatix.util.IObservable, java.lang.Object)
	 */
	public void update( IObservable observable, Object arg ) {
		if ( observable instanceof Network.NetElementCreationNotifier ) {
			if ( arg instanceof NetElement ) {
				NetElement netElem = (NetElement)arg;
				if ( dbgOn() ) {
					db.println("update: received update about new NE " + netElem.getHostName());
				}
				// A node ID of 0 or -1 is treated as not yet valid, so the element is watched for
				// a CHANGED event instead of being queued; queuing it now would key the sorted
				// queues and the roll lookups on an ID that is not final.
				if ( netElem.getNodeId() == 0 || netElem.getNodeId() == -1 ) {
					if ( dbgOn() ) {
						db.println("update: NE has invalid node ID, continue monitoring CHANGED event");
					}
					netElem.addObserver( this );
				} else {
					if ( dbgOn() ) {
						db.println("update: NE has valid node ID, adding new NE");
					}
					newNetElement( netElem );
				}
			}
		} else if ( observable instanceof NetElement ) {
			NetElement netElem = (NetElement)observable;
			if ( arg == ModelUpdateType.CHANGED ) {
				if ( dbgOn() ) {
					db.println("update: received CHANGED event from NE " + netElem.getHostName());
				}
				if ( netElem.getNodeId() != 0 && netElem.getNodeId() != -1 ) {
					if ( dbgOn() ) {
						db.println("update: NE has valid node ID, adding new NE");
					}
					// The observer is dropped before queuing so that later CHANGED events from the
					// same element do not queue it again; the sorted set would absorb a duplicate,
					// but the element would stay observed for no purpose.
					netElem.deleteObserver( this );
					newNetElement( netElem );
				}
			}
		}

	}

	/**
	 * Queues a new NetElement; the RollManager thread picks it up and adds
	 * the node once its model is initialized
	 */
	private void newNetElement( INetElement ie ) {
		if ( ie != null ) {
			neList.add( ie );
		}
	}

	/**
	 * Queues a NetElement whose rolls are to be discovered again
	 */
	private void newRollElement( INetElement ie ) {
		if ( ie != null ) {
			rollList.add( ie );
		}
	}

	/**
	 * Processes the queued NetElements; those whose node is not yet
	 * initialized are put back in the queue
	 */
	private void processUpdates() {
		INetElement pickList = null;
		INetElement tieList = null;
		List backList = new LinkedList();
		List execBackList = new LinkedList();

		// The queue is drained one element at a time, taking first() and remove() under the set's
		// own lock, so an element added by an observer thread during the pass is either taken in
		// this pass or left for the next one. NoSuchElementException only ends the loop early.
		while ( neList.size() != 0 ) {
			try {
				synchronized ( neList ) {
					pickList = (INetElement) neList.first();
					neList.remove( pickList );
				}
			} catch ( NoSuchElementException ex ) {
				break;
			}

			if ( pickList != null && !pickList.isDeleted() ) {
				INodeModel imd = pickList.getNodeModel();

				if ( imd == null ) {
					if ( dbgOn() )
						db.println( pickList.getName() +
									": Node model is null" );
					continue;
				}
				// Nodes that are not yet initialized go to a side list rather than straight back
				// into neList; re-adding them inside the loop would make this pass spin on the
				// same element. They are retried after the next 5 second sleep.
				if ( !imd.isInited() ) {
					if ( dbgOn() ) {
						db.println( pickList.getName() +
								   ": node not initialized" );
						db.println( "putting back in queue" );
					}
					backList.add( pickList );
					continue;
				}
				addNode( imd );
			} else {
				if ( dbgOn() )
					db.println( "NetElement is null!" );
			}
		}
		// Re-queued only after the loop finishes, for the reason given above.
		if ( backList.size() != 0 )
			neList.addAll( backList );

		//Rediscover rolls on nodes that reported new connections
		while ( rollList.size() != 0 ) {
			try {
				synchronized ( rollList ) {
					tieList = (INetElement) rollList.first();
					rollList.remove( tieList );
				}
			} catch ( NoSuchElementException ex ) {
				break;
			}

			if ( tieList != null && !tieList.isDeleted() ) {
				INodeModel imd = tieList.getNodeModel();

				if ( imd == null ) {
					if ( dbgOn() )
						db.println( tieList.getName() +
									": Node model is null" );

					continue;
				}
				if ( !imd.isInited() ) {
					if ( dbgOn() ) {
						db.println( tieList.getName() +
									": node not initialized" );
						db.println( "putting back in queue" );
					}

					execBackList.add( tieList );
					continue;
				}
				discoverRollsOnNode( imd );
			} else {
				if ( dbgOn() )
					db.println( "NetElement is null!" );
			}
		}
		if ( execBackList.size() != 0 )
			rollList.addAll( execBackList );
	}

	/**
	 * Observes the node's connection models and, if the node supports
	 * bridge and roll, registers it and discovers its rolls
	 */
	private synchronized void addNode( INodeModel node ) {
		IConnectionModels connModel = node.getConnectionModels();
		// The node's connection models are observed even if the node does not support bridge and
		// roll, so events still arrive from it. Registration and the first discovery happen only
		// once for each node.
		ModelIndirectObservable.instance().addObserver( connModel, rollObserver );

		if ( isBridgeAndRollSupported( node ) ) {

			if ( !brNodes.contains( node ) ) {

				if ( dbgOn() )
					db.println( "[addNode] Adding NE (" + node.getName() + ")" );

				brNodes.add( node );
				// the network may have become roll enabled: tell the observers (the Circuits tab mounts its Rolls sub-tab)
				setChanged();
				notifyObservers( node );
				// discover any existing Rolls in a Roll Node
				discoverRollsOnNode( node );
			}
		}
	}

	private synchronized void removeNode( INodeModel node ) {
		if ( brNodes.contains( node ) ) {
					if ( dbgOn() )
						db.println( "[removeNode] Removing NE (" + node.getName() + ")" );

					brNodes.remove( node );
					setChanged();
					notifyObservers( node );
		}
	}

	/**
	 * Get a set of all Rolls, provided the node is found in the network
	 */
	public HashSet getRollsHashSet( INodeModel node ) {
		HashSet rolls = new HashSet();
		INetElement ine = null;

		if( node != null )
			ine = Network.instance().findNetElem( node );

		if( ine != null ){
			synchronized( netRolls ) {
				// Gives every known roll, not only those on this node, provided the node's element
				// is found. Otherwise it gives an empty set.
				rolls = new HashSet( netRolls );
			}
		}

		return rolls;
	}

	/**
	 * Get a set of all rolls
	 */
	public HashSet getRollsHashSet() {
		synchronized ( netRolls ) {
			return new HashSet( netRolls );
		}
	}

	/**
	 * Get a set of all rolls on the nodes of the given connections
	 */
	public HashSet getRollsHashSet( List conns ) {
		IConnectionModel iCon = null;
		INodeModel nd = null;
		INetElement ine = null;
		List tmpList;
		HashSet retSet = new HashSet();

		Iterator iter = conns.iterator();
		while ( iter.hasNext() ) {
			nd = null;
			ine = null;
			iCon = (IConnectionModel) iter.next();
			if ( iCon != null) {
				nd = iCon.getNodeModel();
			}
			if ( nd != null ) {
				ine = Network.instance().findNetElem( nd );
			}
			// Collects the rolls of each distinct node that can be found. The set removes rolls
			// that appear for more than one connection on the same node.
			if( ine != null ){
				tmpList = getRolls( nd );

				Iterator iter2 = tmpList.iterator();
				while( iter2.hasNext() )
					retSet.add( iter2.next() );
			}
		}

		return retSet;
	}

	/**
	 Builds the error message for the failed Ho and Lo rolls of a bulk
	 roll operation. When creating, the roll-to end of a failed Lo roll
	 is cleaned up.
	 */
	private String getBulkRollError( INetElement ie, String name, List failedHoIndexes, List failedLoIndexes ) {
		StringBuffer failRolls = new StringBuffer(name);

		Iterator failHoRollIndexes = failedHoIndexes.iterator();
		while ( failHoRollIndexes.hasNext() ) {
			IHoPathFailedRoll currFailedRoll = (IHoPathFailedRoll)failHoRollIndexes.next();

			failRolls.append( "\nRollFrom = " );
			failRolls.append( ie.getName() );
			failRolls.append( "/" );
			failRolls.append( NetRoll.slashSeparatedStr(
				NetCircuitEndFactory.createCircuitEndFromConn(ie,currFailedRoll.getRollFromPath()) ) );

			failRolls.append( ", RollTo = " );
			failRolls.append( ie.getName() );
			failRolls.append( "/" );
			failRolls.append( NetRoll.slashSeparatedStr(
				NetCircuitEndFactory.createCircuitEndFromConn(ie,currFailedRoll.getRollToPath()) ) );

			failRolls.append( ", Reason = " );
			failRolls.append( EnumStrings.getString( eRollError.class, currFailedRoll.getRollError() ) );
		}

		Iterator failLoRollIndexes = failedLoIndexes.iterator();
		while ( failLoRollIndexes.hasNext() ) {
			ILoPathFailedRoll currFailedRoll = (ILoPathFailedRoll)failLoRollIndexes.next();

			failRolls.append( "\nRollFrom = " );
			failRolls.append( ie.getName() );
			failRolls.append( "/" );
			failRolls.append( NetRoll.slashSeparatedStr(
				NetCircuitEndFactory.createCircuitEndFromConn(ie,currFailedRoll.getRollFromPath()) ) );

			failRolls.append( ", RollTo = " );
			failRolls.append( ie.getName() );
			failRolls.append( "/" );

			NetCircuitEnd netCkt;
			netCkt=NetCircuitEndFactory.createCircuitEndFromConn(ie,currFailedRoll.getRollToPath());
			failRolls.append( NetRoll.slashSeparatedStr(netCkt) );

			// Only after a failed create, the LO roll-to end is cleaned up. Failed edits leave it
			// as it is.
			if( name.equals("Error creating roll:") ) {
				netCkt.cleanupLoAdit();
			}

			failRolls.append( ", Reason = " );
			failRolls.append( EnumStrings.getString( eRollError.class, currFailedRoll.getRollError() ) );
		}

		return ( failRolls.toString() );
	}

	/**
	 * If operation on a single rolls fails an error message
	 * must be created and added to the other messages to form
	 * one String to be displayed at the end as one message
	 */
	private String getSingleRollError( NetRoll curRoll, String msg ){
		StringBuffer failRollMsg = new StringBuffer();

		failRollMsg.append( "\nRollFrom = " );
		failRollMsg.append( curRoll.getNetElement().getName() );
		failRollMsg.append( "/" );
		failRollMsg.append(
			NetRoll.slashSeparatedStr( curRoll.getRollFromCktEnd() ) );

		failRollMsg.append( ", RollTo = " );
		failRollMsg.append( curRoll.getNetElement().getName() );
		failRollMsg.append( "/" );
		failRollMsg.append( NetRoll.slashSeparatedStr( curRoll.getRollToCktEnd() ) );

		failRollMsg.append( ", Reason = " );
		failRollMsg.append( msg );

		return failRollMsg.toString();
	}

	/**
	 * If a roll to be created fails an error message
	 * must be created and added to the other messages to form
	 * one String to be displayed at the end as one message
	 */
	private String getSingleRollError( RollCreateInfo rcInfo, String msg ){
		StringBuffer failRollMsg = new StringBuffer();

		failRollMsg.append( "\nRollFrom = " );
		failRollMsg.append( rcInfo.getRollFromNetCircuitEnd().getNetElement().getName() );
		failRollMsg.append( "/" );
		failRollMsg.append(
			NetRoll.slashSeparatedStr( rcInfo.getRollFromNetCircuitEnd() ) );

		failRollMsg.append( ", RollTo = " );
		failRollMsg.append( rcInfo.getRollToNetCircuitEnd().getNetElement().getName() );
		failRollMsg.append( "/" );
		failRollMsg.append( NetRoll.slashSeparatedStr( rcInfo.getRollToNetCircuitEnd() ) );

		failRollMsg.append( ", Reason = " );
		failRollMsg.append( msg );

		return failRollMsg.toString();
	}


	/** The diagnostic dump
	 */
	public class DumpDebug extends SDebug implements IDebugDiag {

		public DumpDebug( String name ) {
			super( name );
		}

		public final void dump() {
			// Locks on the singleton so the dump does not interleave with synchronized roll
			// updates. It turns this debug channel on if it is off, so the dump always prints.
			synchronized ( RollManager.instance() ) {
				if( !on() )
					set();

				Iterator iter = getRolls().iterator();
				NetRoll tmpRoll = null;
				while ( iter.hasNext() ) {
					tmpRoll = (NetRoll) iter.next();
					tmpRoll.prettyPrint( this );
					println( "==========================================================" );
				}
			}

		}

		public final void dumpBNRCapableNodes() {
			synchronized ( RollManager.instance() ) {
				if(!on())
					set();
				Iterator iter = getBNRNodes().iterator();
				INodeModel tmpIMod = null;
				while ( iter.hasNext() ) {
					tmpIMod = (INodeModel) iter.next();
					println( tmpIMod.getName() );
				}
			}
		}

		public void dumpDiag() {
			dump();
		}
	}


	/** Is package diagnostic output on?
	 */
	protected static boolean pkgDbgOn() {
		return pkgDb.on();
	}


	/** Is diagnostic output on?
	 */
	protected static boolean dbgOn() {
		// Output is on when either this class's channel or the package channel is enabled.
		return db.on() || pkgDbgOn();
	}
	
}
