package sellatix.cms.model;

import sellatix.cms.idl.Epos.RPR;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.General;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
* Module model for an L2sc card.
*/
public class L2scModuleModel extends IosModuleModel implements IL2scModuleModel {

    ///////////////////////////////////////////////////////////////////////////
    // static attributes
    ///////////////////////////////////////////////////////////////////////////
    private static final SDebug db = new SDebug( "L2scModuleModel" );

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    /**
    * Primary constructor.
    * @param nmd               The NodeModelDelegate to use.
    * @param dbEntity          The Database Entity that generated this class.
    * @param entityIndex       The index of this module's entity.
    * @param id                The eEqType identifying the type of card.
    * @param ec                The eClass of this module.
    * @param entityParentIndex The index of the parent entity.
    */
    public L2scModuleModel( NodeModelDelegate nmd, Entity dbEntity,
        int entityIndex, eEqType id, eClass ec, int entityParentIndex ) {
        // Uses a child debug channel keyed by this class; subclasses can pass their own through
        // the other constructor.
        this( nmd, dbEntity, entityIndex, id, ec, entityParentIndex,
              nmd.getChildDebug( L2scModuleModel.class ) );
    }

    public L2scModuleModel( NodeModelDelegate nmd, Entity dbEntity,
        int entityIndex, eEqType id, eClass ec, int entityParentIndex, SDebug db ) {
        super( nmd, dbEntity, entityIndex, id, ec, entityParentIndex, db );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors (other attributes and associations)
    ///////////////////////////////////////////////////////////////////////////

    /**
     *  Gets a List of ConnectionModel that are the connections currently associated with the POS ports.
     * @return List of ConnectionModel
     */
    public List getConnectionsList()
    {
        // A new list is built on every call, so callers may modify it without affecting the ports.
        List connections = new LinkedList();

        Object result = null;
        // getPortModels() never returns null, so the null check below never fires.
        IL2scPosPortModel[] l2scPosPortList = getL2scPosPorts();
        if (l2scPosPortList != null)
        {
            for (int idx=0;idx<l2scPosPortList.length;idx++)
            {
                // This is the union of each POS port's connections. Ether ports are not included,
                // and a connection shared by two ports appears twice.
                List circuits = l2scPosPortList[idx].getConnectionsList();
                if (circuits != null)
                {
                   for(Iterator iter = circuits.iterator();iter.hasNext();){
                    connections.add(iter.next());
                }
                }
            }
        }
        return connections;
    }

    /**
    * Returns the ports of the specified eEqType found on this line. If
    * eEqType is null, the ether ports of an MS_ISC_100T_CARD or else all
    * interface descendants of this module are returned.
    * @return PortModel[] with the ports found.
    */
    protected PortModel[] getPortModels( eEqType eqType ) {
        L2scPortModel[] l2scPortList = null;
        if ( eqType == null ) {
            // With no type given, an MS_ISC_100T_CARD returns only its ether children; any other
            // card returns all descendants of class type 7.
            if ( getEqTypeEnum() == eEqType.MS_ISC_100T_CARD ) {
                List nonPos = getChildrenOfType( eEqType.L2SC_ETHER_PORT );
                // The runtime type of the array follows the requested kind, so the downcasts in
                // getL2scEtherPorts() and the interface getters succeed. Returning a plain
                // L2scPortModel[] there would throw ClassCastException.
                l2scPortList = (L2scEtherPortModel[]) nonPos.toArray( new L2scEtherPortModel[0] );
            } else {
                List ios = getDescendantsOfClassType( 7 );
                // Every class-7 descendant must be an L2scPortModel, or toArray throws
                // ArrayStoreException.
                l2scPortList = (L2scPortModel[]) ios.toArray( new L2scPortModel[0] );
            } // else normal combo module
        } else if ( eqType.equals( eEqType.L2SC_ETHER_PORT ) ) {
            List ethPorts = getChildrenOfType( eqType );
            l2scPortList = (L2scEtherPortModel[]) ethPorts.toArray( new L2scEtherPortModel[0] );
        } else if ( eqType.equals( eEqType.L2SC_POS_PORT ) ) {
            List posPorts = getChildrenOfType( eqType );
            l2scPortList = (L2scPosPortModel[]) posPorts.toArray( new L2scPosPortModel[0] );
        } else {
            List anyPorts = getDescendantsOfClassType( 7 );
            l2scPortList = (L2scPortModel[]) anyPorts.toArray( new L2scPortModel[0] );
        }        
        // Every branch above assigns an array, so this fallback is not reached.
        if (l2scPortList == null) 
        {
             l2scPortList = new L2scPortModel[0];
        }
        return l2scPortList;
    } // getPortModels( eEqType )

    /**
    * Returns all L2SC_ETHER_PORT PortModel objects for this line.
    * @return L2scEtherPortModel[] with all ports.
    */
    public L2scEtherPortModel[] getL2scEtherPorts() {
        return (L2scEtherPortModel[]) getPortModels( eEqType.L2SC_ETHER_PORT );
    } // getL2scEtherPorts()

    /**
    * Returns all L2SC_POS_PORT PortModel objects for this line.
    * @return L2scPosPortModel[] with all ports.
    */
    public L2scPosPortModel[] getL2scPosPorts() {
        return (L2scPosPortModel[]) getPortModels( eEqType.L2SC_POS_PORT );
    } // getL2scPosPorts()

    /**
    * Returns an array of the IL2scEtherPortModel objects in this line card.
    * @return the Ethernet ports.
    */
    public IL2scEtherPortModel[] getIL2scEtherPorts() {
        return (IL2scEtherPortModel[]) getPortModels( eEqType.L2SC_ETHER_PORT );
    } // getIL2scEtherPorts()

    /**
    * Returns an array of the IL2scPosPortModel objects in this line card.
    * @return the POS ports.
    */
    public IL2scPosPortModel[] getIL2scPosPorts() {
        return (IL2scPosPortModel[]) getPortModels( eEqType.L2SC_POS_PORT );
    } // getIL2scPosPorts()

    /**
    * Returns all line models of the specified type on this module.
    * @param eqType       The line type.
    * @return InterfaceModel[].
    */
    protected InterfaceModel[] getLineModels( eEqType eqType ) {
        // eqType must not be null here: equals() is called on it directly.
        PortModel[] portModelAry = getPortModels( eqType );
        InterfaceModel[] lineModels = null;

        if ( eqType.equals( eEqType.L2SC_ETHER_PORT ) ) {
            L2scEtherLineModel[] ethList = new L2scEtherLineModel[portModelAry.length];
            for ( int i = 0; i < portModelAry.length; i++ ) {
                // Each port's interface model must be of the matching line class, or the cast
                // throws ClassCastException. The array is typed so that the callers' casts
                // succeed.
                ethList[i] = (L2scEtherLineModel) portModelAry[i].getInterfaceModel();
            }
            lineModels = ethList;
        } else if ( eqType.equals( eEqType.L2SC_POS_PORT ) ) {
            L2scPosLineModel[] posList = new L2scPosLineModel[portModelAry.length];
            for ( int i = 0; i < portModelAry.length; i++ ) {
                posList[i] = (L2scPosLineModel) portModelAry[i].getInterfaceModel();
            }
            lineModels = posList;
        } else {
            // Any other type yields a plain L2scLineModel[], which only getLineModels callers may
            // use without a further cast.
            L2scLineModel[] allLines = new L2scLineModel[portModelAry.length];
            for ( int i = 0; i < portModelAry.length; i++ ) {
                allLines[i] = (L2scLineModel) portModelAry[i].getInterfaceModel();
            }
            lineModels = allLines;
        }

        if (lineModels == null)
        {
           lineModels = new InterfaceModel[0];
        }
        return lineModels;
    } // getLineModels( eEqType )

    /**
    * Get the L2SCEtherLineModels.
    * @return L2scEtherLineModel[]
    */
    public L2scEtherLineModel[] getL2scEtherLines() {
        return (L2scEtherLineModel[]) getLineModels( eEqType.L2SC_ETHER_PORT );
    } // getL2scEtherLines()

    /**
    * Get the L2SCPosLineModels.
    * @return L2scPosLineModel[]
    */
    public L2scPosLineModel[] getL2scPosLines() {
        return (L2scPosLineModel[]) getLineModels( eEqType.L2SC_POS_PORT );
    } // getL2scPosLines()

    ///////////////////////////////////////////////////////////////////////////
    // Internal actions
    ///////////////////////////////////////////////////////////////////////////

    public String toString() {
        return "L2sc" + super.toString();
    } // toString()

    protected RPR getRPRRef() {
        return getNodeModelDelegate().getIorRepository().getRPRRef();
    }
    
    protected General getEtherMediaRef() {
        return getNodeModelDelegate().getIorRepository().getEtherMediaRef();
    }

    /**
     * Callers receive an L2scPosLineModel[] typed as InterfaceModel[].
     */
    public InterfaceModel[] getPathTraceLines() {
        // Path trace applies to the POS lines only
        return getLineModels( eEqType.L2SC_POS_PORT );
    }

    /**
    * Port numbers are never treated as unique on this card.
    */
    boolean isPortNumUnique( int portNum ) {
        // Always false, whatever portNum is passed.
        return false;
    } // isPortNumUnique( int )

    public boolean isComboModule() {
        return true;
    }

    public boolean supportsClearPM() {
        return false;
    }

    public boolean supportsIOS() {
        return true;
    }
    /*
     * Returns "true" if RPR mode is set on this module.
     */
    public boolean isRPRMode() {
        // Only the 802.17 RPR operating mode counts as RPR mode; every other mode returns false.
        if ( getCardOperMode() == eCardOperMode.OPER_MODE_ML_802_17_RPR ) {
            return true;
        } else {
            return false;
        }
    }
} // class L2scModuleModel
