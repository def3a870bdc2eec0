/*
 * Servant that forwards each factory call to a separate OverheadCircuitFactoryOperations object,
 * so the implementation need not extend the skeleton. The inherited _invoke unmarshals the request
 * and calls the forwarding methods here, which call the delegate. The delegate can be swapped at
 * run time, and an optional POA overrides the default POA.
 */
package sellatix.cms.idl.OverheadCircuits;

public class OverheadCircuitFactoryPOATie extends OverheadCircuitFactoryPOA
{
    //Instance variables
    private OverheadCircuitFactoryOperations _delegate;

    /**
     * Stays null unless the two-argument constructor is used, in which case _default_POA falls
     * back to the inherited choice.
     */
    private org.omg.PortableServer.POA _poa;

    /**
     * The delegate must be set before the first request arrives, since each operation dereferences
     * it.
     */
    public OverheadCircuitFactoryPOATie ( OverheadCircuitFactoryOperations delegate )
    {
        _delegate = delegate;
    }

    public OverheadCircuitFactoryPOATie ( OverheadCircuitFactoryOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    public OverheadCircuitFactory _this()
    {
        return OverheadCircuitFactoryHelper.narrow(_this_object());
    }
    public OverheadCircuitFactory _this( org.omg.CORBA.ORB orb )
    {
        return OverheadCircuitFactoryHelper.narrow(_this_object( orb ));
     }
    public OverheadCircuitFactoryOperations _delegate ( )
    {
        return _delegate;
    }
    /**
     * Requests dispatched after this call go to the new delegate.
     */
    public void _delegate( OverheadCircuitFactoryOperations delegate )
    {
       _delegate = delegate;
    }
    /**
     * A POA given at construction wins; otherwise the Servant base class decides.
     */
    public org.omg.PortableServer.POA _default_POA( )
    {
        if ( _poa != null )
           return _poa;
         else
           return super._default_POA( );
    }
    /**
     * Declared exceptions from the delegate pass through unchanged, so the skeleton can marshal
     * them as exception replies.
     */
    public sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo createOverheadCircuit (sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo circuitInfo) throws sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters, sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId, sellatix.cms.idl.Circuits.xInvalidCircuitName
    {
        return _delegate.createOverheadCircuit (circuitInfo);
    } // createOverheadCircuit

    public sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] getAllCircuitInfos ()
    {
        return _delegate.getAllCircuitInfos ();
    } // getAllCircuitInfos


} // class OverheadCircuitFactoryPOATie
