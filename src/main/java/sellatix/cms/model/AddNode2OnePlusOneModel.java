/*
 * Checks whether a node has enough free ports of a link's physical type for a 1+1 upgrade, then
 * creates or rolls back the DCC terminations and 1+1 groups for it. The single shared instance
 * comes from instance(). For port discovery, the node is handed this object and the reflected
 * matchedPortList method so it can filter ports per entity. matchedPortList narrows by equipment
 * type through getPortsMatchingLink. Creation and rollback act on the same four entities and
 * choose the termination model by the same local flag.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class AddNode2OnePlusOneModel extends Model {
    /**
     * isNodeValidForUpgrade accepts a node only when it has at least this many available ports.
     */
    private int MIN_PORTS_REQUIRED = 4;
    private static AddNode2OnePlusOneModel instance = null;
    private static final SDebug db;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two.
     */
    public static final synchronized AddNode2OnePlusOneModel instance() {
        if ( instance == null )
            instance = new AddNode2OnePlusOneModel();
        return instance;
    }

    public void update( Observable o, Object arg ) {
    }

    public boolean isNodeValidForUpgrade( INodeModel nodeModel, ILinkModel tempLinkModel ) {
        // An uninitialized node is rejected before any port lookup. Example: an initialized node
        // with 3 matching free ports fails, and one with 4 passes.
        if ( !nodeModel.isInited() )
            return false;
        List listOfPorts = getAvailablePortsForUpgrade( nodeModel, tempLinkModel );
        if ( listOfPorts.size() >= MIN_PORTS_REQUIRED )
            return true;
        return false;
    }

    /**
     * The node calls back matchedPortList through reflection for each card. If the method cannot be found, the trace is
     * printed and an empty list is returned, so the node reads as not valid for upgrade.
     */
    public List getAvailablePortsForUpgrade( INodeModel nodeModel, ILinkModel tempLinkModel ) {
        try {
            // These types must match matchedPortList's parameters exactly; changing that signature
            // makes getMethod fail, and every node then reports no ports.
            Class[] paramTypes
                    = new Class[]
                      {IEntityModel.class,
                       ILinkModel.class};
            return nodeModel.getAvailablePortsForUpgrade
                   ( tempLinkModel, this,
                     AddNode2OnePlusOneModel.class.getMethod( "matchedPortList",
                                                                   paramTypes ) );
        } catch ( NoSuchMethodException e ) {
            SDebug.printStackTrace( e );
            return new ArrayList();
        }
    }

    public List matchedPortList( IEntityModel selectedCardModel, ILinkModel tempLink ) {
        List listMatchingPorts = getPortsMatchingLink( selectedCardModel, tempLink );
        List returnList = new ArrayList();
        for ( int i = 0; i < listMatchingPorts.size(); i++ ) {
            ITdmPortModel selectedItemModel = (ITdmPortModel)listMatchingPorts.get( i );
            // A port is kept only if it has no optical protection, is not a SONET DCC termination
            // and carries no connections. Every matching port must be an ITdmPortModel, or the
            // cast fails.
            if ( !selectedItemModel.hasOpticalProtection() && !selectedItemModel.isSonetDccTermination()
                 && selectedItemModel.getConnectionsList().size() == 0 ) {
                returnList.add( selectedItemModel );
            }
        }
        return returnList;
    }

    private List getPortsMatchingLink( IEntityModel selectedCardModel, ILinkModel tempLink ) {
        int eqType = 0;
        // Maps the link's physical type to the equipment type searched under the card: 0 to 28, 1
        // to 29, 2 to 30, 3 to 61. Any other physical type leaves 0, so descendants of equipment
        // type 0 are requested.
        switch ( tempLink.physicalType() ) {
            case 2:
                eqType = 30;
                break;
            case 3:
                eqType = 61;
                break;
            case 1:
                eqType = 29;
                break;
            case 0:
                eqType = 28;
                break;
        }
        return selectedCardModel.getDescendantsOfEqType( eqType );
    }

    private boolean isMrcCard( int cardType ) {
        if ( cardType == 146 || cardType == 219 )
            return true;
        return false;
    }

    public void createDccAndOnePlusOne( INodeModel selectedNodeModel, boolean local, IEntityModel worksrc, IEntityModel protsrc, String oppname, IEntityModel workdest, IEntityModel protdest, String destoppname, IRevertiveBehavior workRevByearly ) throws Exception {
        boolean workErr = false;
        boolean destErr = false;
        ITermConnectionModel ite = null;
        // The local flag selects the LDCC termination model, otherwise the DCC one; rollback makes
        // the same choice.
        if ( local )
            ite = selectedNodeModel.getLdccTermConnectionModel();
        else
            ite = selectedNodeModel.getDccTermConnectionModel();
        // Terminations are created on the two working entities only; the protect entities appear
        // just as partners in the 1+1 groups.
        ite.createTermination( worksrc, new Serializable[] {Boolean.valueOf( true ),
                                                            Boolean.valueOf( false )} );
        ite.createTermination( workdest, new Serializable[] {Boolean.valueOf( true ),
                                                             Boolean.valueOf( false )} );
        selectedNodeModel.getIElementModels
        ().createOnePlusOne( worksrc.getEntityIndex(),
                             protsrc.getEntityIndex(), workRevByearly, false, oppname );
        selectedNodeModel.getIElementModels
        ().createOnePlusOne( workdest.getEntityIndex(), protdest.getEntityIndex(), workRevByearly, false, destoppname );
        // Poll until both 1+1 groups show up on the node
        for ( int count = 0; count < 20; count++ ) {
            // The element list is rescanned up to 20 times, with a 500 ms pause after each miss,
            // about 10 seconds in all, before failing. A flag turns true when a group's working
            // entity matches worksrc or workdest and stays true across rounds.
            Iterator itelist = selectedNodeModel.getNodeModel().getIElementModels().getOnePlusOneElements().iterator
                               ();
            while ( itelist.hasNext() ) {
                IOnePlusOneModel onePlusOneModel = (IOnePlusOneModel)itelist.next();
                if ( onePlusOneModel.getWorkingEntityIndex() == worksrc.getEntityIndex() )
                    workErr = true;
                if ( onePlusOneModel.getWorkingEntityIndex() == workdest.getEntityIndex() )
                    destErr = true;
            }
            if ( workErr && destErr )
                return;
            else {
                Thread.sleep( 500L );
            }
        }
        throw new Exception( "Error in creating 1+1" );
    }

    public void rollBackDccAndOnePlusOne( INodeModel selectedNodeModel, boolean local, IEntityModel worksrc, IEntityModel protsrc, IEntityModel workdest, IEntityModel protdest ) throws Exception {
        ITermConnectionModel ite = null;
        if ( local )
            ite = selectedNodeModel.getLdccTermConnectionModel();
        else
            ite = selectedNodeModel.getDccTermConnectionModel();
        // Terminations are looked up by getIndex, whereas the 1+1 groups below are matched by
        // getEntityIndex.
        IOhTermModel otm1 = ite.getTermModel( worksrc.getIndex() );
        IOhTermModel otm2 = ite.getTermModel( workdest.getIndex() );
        ite.deleteTermination( otm1 );
        ite.deleteTermination( otm2 );
        Iterator itelist = selectedNodeModel.getIElementModels().getOnePlusOneElements
                           ().iterator();
        while ( itelist.hasNext() ) {
            IOnePlusOneModel onePlusOneModel = (IOnePlusOneModel)itelist.next();
            if ( ( onePlusOneModel.getWorkingEntityIndex() == worksrc.getEntityIndex() )
                 || ( onePlusOneModel.getWorkingEntityIndex() == workdest.getEntityIndex() ) ) {
                // A Busy delete is retried after a 1 second pause up to 5 times; a sixth Busy is
                // rethrown, so each group gets at most 6 delete attempts.
                int count = 0;
                while ( true ) {
                    try {
                        onePlusOneModel.delete();
                    } catch ( Busy busy ) {
                        if ( ++count <= 5 )
                            Thread.sleep( 1000L );
                        else
                            throw busy;
                        continue;
                    }
                    break;
                }
            }
        }
        ( (IPortModel)worksrc ).setAdminState( 3 );
        ( (IPortModel)protsrc ).setAdminState( 3 );
        ( (IPortModel)workdest ).setAdminState( 3 );
        ( (IPortModel)protdest ).setAdminState( 3 );
    }

    /**
     * Instances come only from instance(). The debug channel db is set in the static initializer,
     * which runs before instance() can call this.
     */
    private AddNode2OnePlusOneModel() {
        super( db );
    }

    static {
        db = new SDebug( "AddNode2OnePlusOneModel" );
    }

}
