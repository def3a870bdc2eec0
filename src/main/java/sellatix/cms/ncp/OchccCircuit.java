package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DetailedConfigError;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OchccCircuit extends NetCcatCircuit
{
   // remembers extra tunnel circuits used to build this path
   private ArrayList tunnelCircuits = new ArrayList();

   private int specificSize;

   // original trunk attributes, kept so they can be restored on failure
   private CircuitCreatInfo.TrunkInfo srcTrunkInfo;
   private CircuitCreatInfo.TrunkInfo dropTrunkInfo;
   // original reversions, kept so they can be restored on failure
   private IRevertiveBehavior srcReversion;
   private IRevertiveBehavior dropReversion;

   private static final SDebug db = new SDebug( "OchccCircuit" );

   // constructor for DISCOVERED OCHTRAIL Circuit
   protected OchccCircuit( CircuitCreatInfo info, 
                           INodeModel iNodeModel,
                           ICircuitModel iCircuitModel )
      throws AbstractCmsObjectNotExistException
   {
      this( info );
      // The state is set before the discovered info is added, and clearChanged runs last so that
      // building the circuit does not count as a change.
      initState( 4 );
      addDiscoveredCircuitInfo( iNodeModel, iCircuitModel );
      
      clearChanged();
   }

   // constructor for a new OCHTRAIL Circuit from its source network element
   protected OchccCircuit( CircuitCreatInfo info, INetElement srcElement )
   {
      this( info );

      NetCircuitEnd end = 
         NetCircuitEndFactory.createNodeDrop( info.type(), srcElement );

      // The source point is recorded before the node is created, and the drop info is attached
      // only after the node has been inserted.
      circuitInfo.setSrcPoint( end.getCircuitEnd() );

      insertSource( end );

      NetCircuitDropInfo dropInfo = 
         new NetCircuitDropInfo( end, 2 );

      srcCircuitNode = NetCircuitNodeFactory.createCircuitNode( srcElement,
                                                                this );
      // set active member
      setSrcNodeModel( srcElement.getNodeModel() );

      insertCktNode( srcCircuitNode );
      srcCircuitNode.addDropInfo( dropInfo );
   }

   protected OchccCircuit( CircuitCreatInfo info )
   {
      super( info );
      specificSize = info.specificSize();
   }

   protected OchccCircuit( CircuitCreatInfo info, 
                           INetCircuitEnd source,
                           INetCircuitEnd drop )
   {
      super( info, source, drop );
      specificSize = info.specificSize();

      // send the circuit's fixed size down to every circuit node, so that
      // the correct path is chosen.
      Iterator iter = getCircuitNodes().iterator();
      while( iter.hasNext() )
      {
         OchccCircuitNode node = ( OchccCircuitNode )iter.next();
         node.updateSpecificSize( specificSize );
      }
   }

   protected OchccCircuit( CircuitCreatInfo info,
                           INetElement iNetElement,
                           Object attrs )
   {
      super( info, iNetElement, attrs );
      specificSize = info.specificSize();

      clearChanged();
   }
   
   //--------------------------------------------------------------------------

   public synchronized void routeNetElement( INetElement ne, RoutePrefs prefs )
       throws SanityCheckFailed, IncorrectCircuitState,  
       CTCUserException, AbstractCmsIOException
   {
     if( dbgOn() )
       db.println( "routeNetElement called for circuit " +
                   getCircuitName() + ". NE = " + ne.getName() );

     // The lookup happens before addNetElement, which would create the node. This is how a newly
     // added element is told apart from one already in the circuit.
     NetCircuitNode node = (NetCircuitNode)getCircuitNodeFromNE( ne );

     addNetElement( ne, prefs );

     if( node != null )  
     {
       // node was already part of the circuit; nothing to route
       return;
     }
       
     try
     {
       // If routing finds no path, the element just added is deleted again and NoRoute is still
       // thrown. A failed deletion is only logged.
       routeCurrentDrop(ne, prefs, true );
     }
     catch( NoRoute e )
     {
       if( dbgOn() )
         db.println( "routeCurrentDrop failed. deleting the net element" ); 

       try
       {
         deleteNetElement( ne );
       }
       catch( DeletionError dle )
       {
         if( dbgOn() )
           db.println( "unable to reverse as deleting routed drop " +
                       "encountered exception " + dle.getMessage() );
       }

       throw e;
     }
   }
    
   /////////////////////////////////////////////////////////////////

   public void provision()
      throws NoRoute,
             ConnTypeUnsupported,
             SanityCheckFailed,
             CircuitProvError,
             AnnotatedException  
   {
      // restore is cleared only after super.provision() returns. Any exception, including an
      // unchecked one, leaves it true, so the finally block undoes the trunk changes.
      boolean restore = true;
      try
      {
         // actually provision the circuit
         super.provision();

         // Provisioning succesful
         restore = false;
      }
      catch( NoRoute e )
      {
         throw e;
      }
      catch( ConnTypeUnsupported e )
      {
         throw e;
      }
      catch( SanityCheckFailed e )
      {
         throw e;
      }
      catch( CircuitProvError e )
      {
         throw e;
      }
      catch( AnnotatedException e )
      {
         throw e;
      }
      finally
      {
         if( restore )
         {
            // Try to restore the original reversion on the trunk card when the
            // provisioning is unsuccessful.
            try
            {
               // Reversions are restored before trunk attributes. Each restore has its own try, so
               // a failure in one never skips the other. Neither failure replaces the exception
               // that is propagating.
               restoreReversions();
            }
            catch( Exception e )
            {
               if( db.on() )
                  db.println( "Caught exception while restoring reversions: " 
                    + e.getMessage() );

               SDebug.printStackTrace( e ); 
            }

            try
            {
               // Try to restore the original trunk attrs on the trunk card
               // when the provisioning is unsuccessful.
               restoreTrunkAttrs();
            }
            catch( Exception e )
            {
               if( db.on() )
                  db.println( "Caught exception while restoring trunk attrs: " 
                    + e.getMessage() );

               SDebug.printStackTrace( e ); 
            }
         }
      }
   }

  /**
   * Destroys the circuit, then deletes those of its tunnel circuits
   * whose trails are not in use.
   */
  public void destroyCircuit()
    throws IncorrectCircuitState, SanityCheckFailed, DeletionError
  {
    super.destroyCircuit();

    if( dbgOn() )
      debug( "OCHCC destroyCircuit: tunnel ckt size " + tunnelCircuits.size() );

    // delete tunnel circuits
    Iterator it = tunnelCircuits.iterator();

    while( it.hasNext() )
    {
      INetCircuit ckt = (INetCircuit)it.next();

      if( dbgOn() )
        debug( "OCHCC destroyCircuit: destroying (" + ckt.getCircuitName() +
               ", " + prettyString( ckt.getCircuitId() ) + ")" );

      try
      {
        // Test for inUse before deleting
        List ckts = ckt.getCircuitNodes();
        boolean allOk = false;
        Iterator iCkt = ckts.iterator();
        allOk = ckts.size()>0;

        // check if one of the trails is being used by a tunnel
        while( allOk && iCkt.hasNext() )
        {
          NetCircuitNode ckitNode = ( NetCircuitNode )iCkt.next();
          OchTrailTunnelNode ochTrailAdit = null;
          // For a dual connection node, only its first member is checked. Nodes of any other kind
          // do not block deletion.
          if( ckitNode instanceof OchTrailTunnelNode )
            ochTrailAdit = ( OchTrailTunnelNode )ckitNode;
          else
          if( ckitNode instanceof DualConnectionCircuitNode )
            ochTrailAdit =
               ( OchTrailTunnelNode )
                  ( ( DualConnectionCircuitNode )ckitNode ).getFstCircuitNode();
          else
            continue;

          try
          {
            // if inUse, do nothing
            if( ochTrailAdit != null && ochTrailAdit.inUse() )
            {
              if( dbgOn() )
                debug( "OCHCC destroyCircuit: ochTrailAdit is in USE " +
                       ochTrailAdit.getName() );

              allOk = false;
            }
          }
          catch( AbstractCmsIOException ignoreMe )
          {
            if( dbgOn() )
              debug( "OCHCC destroyCircuit: the OchTrailAdit is no longer accessible." );
          }
        }

        // if not inUse, delete ochTrails and the circuit
        if( allOk )
        {
          if( dbgOn() )
            debug( "OCHCC destroyCircuit: (" + ckt.getCircuitName() +
                   ", " + prettyString( ckt.getCircuitId() ) +
                   " is being deleted" );

          ckt.destroyCircuit();
        }
      }
      catch( IncorrectCircuitState e )
      {
        if( dbgOn() )
          debug( "OCHCC destroyCircuit: (" + ckt.getCircuitName() + 
                   ", " + prettyString( ckt.getCircuitId() ) + e );
      }
      catch( SanityCheckFailed e )
      {
        if( dbgOn() )
          debug( "OCHCC destroyCircuit: (" + ckt.getCircuitName() + 
                   ", " + prettyString( ckt.getCircuitId() ) + e );
      }
      catch( DeletionError e )
      {
        if( dbgOn() )
          debug( "OCHCC destroyCircuit: (" + ckt.getCircuitName() + 
                   ", " + prettyString( ckt.getCircuitId() ) + e );
      }
    }
  }

   public synchronized void addTunnelCircuit( INetCircuit ckt )
   {
      tunnelCircuits.add( ckt );
   }

   public synchronized void addNetElement( INetElement ne, RoutePrefs prefs ) 
     throws IncorrectCircuitState
   {
     NetCircuitNode node; 
     NetCircuitEnd newDrop;
     NetCircuitDropInfo dropInfo;

     if( dbgOn() )
       db.println("Adding a Network Element to circuit. NE = " + ne.getName());

     if( !isCircuitRefValid() )
       throw new IncorrectCircuitState( "Circuit already destroyed" );

     // Only states 0 and 1 accept new elements. For an Ochcc-type circuit, state 1 is rejected as
     // well.
     if( getState() != 1 && 
         getState() != 0 )
       throw new IncorrectCircuitState( "Circuit should have DISCOVERED or" +
                              " CREATING status when adding a Network Element" );

     if( getCircuitTypeObj().isOchccCircuitType() && 
         getState() == 1 )
       throw new IncorrectCircuitState("Cannot add a Node to a DISCOVERED" +
                                      " OchTrail Circuit");

     if( prefs != null )
     {
       // so that net element paths will automatically get populated in GUI
       setMemberPrefs( prefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs() );
     }

     // An existing node is reused, but a new drop is always added. Adding the same element twice
     // gives it a second drop.
     if( ( node = ( NetCircuitNode )getCircuitNodeFromNE( ne ) ) == null )
     {
       node = NetCircuitNodeFactory.createCircuitNode( ne, this );
       insertCktNode( node );
     }
 
     newDrop = NetCircuitEndFactory.createNodeDrop( getCircuitType(), ne );

     dropInfo = new NetCircuitDropInfo( newDrop, 2 );
     node.addDropInfo( dropInfo );

     insertDrop( dropInfo );

     // In state 0 the state stays as it is. In any other allowed state, adding an element moves
     // the circuit to state 3.
     if( getState() != 0 )
       setState( 3 );

  }

   /**
    * Delete the net element.
    * @param ne - network element.
   */
   public void deleteNetElement( INetElement ne )
      throws ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState,
             DeletionError, SanityCheckFailed
   {
      if( dbgOn() )
         db.println( "Deleting Net Element from circuit. Node = " + ne.getName() );

      synchronized( this )
      {
         NetCircuitNode node = (NetCircuitNode)getCircuitNodeFromNE( ne );
      
         if( node == null )
         {
            if( dbgOn() )
               db.println( "Warning! unable to find circuit node" );

            throw new ObjNotFound( "Unable to find the Network Element" );
         }
      
         // The source node anchors the circuit and cannot be removed through this method.
         if( node == srcCircuitNode )
         {
            if( dbgOn() )
               db.println( "Cannot delete source circuit node" );

            throw new SanityCheckFailed( "Cannot delete Source circuit node" );
         }
                     
         // create a dummy created drop so as to lookup
         NetCircuitEnd drop = NetCircuitEndFactory.createNodeDrop( getCircuitType(),
                                                                   ne );
      
         try
         {
            deleteDropCktEnd( drop );
         }
         catch( CircuitDropOutstanding e )
         {
            if( dbgOn() )
               db.println( "deleteNetElement- circuit drop outstanding " + e );
            // no need to handle this as this is an expected exception
         }
      }
      // Called outside the lock so that listeners do not run while this circuit is held. It is
      // skipped when the method throws.
      notifyChanged();
   }
   
   //---------------------------------------------------------------------------

   /**
    * This method is used to validate circuit type specific circuit topology.
    */
   protected boolean validateCircuitTopology()
   {
      if( dbgOn() )
         db.println( "validateCircuitTopology: Circuit has " + 
            getCktNodeListSize() + " nodes " + getDropsSize() + " drops " + 
            getSourcesSize() + " sources" );

      if( getCircuitTypeObj().isOchccCircuitType() )
      {
         // An Ochcc-type circuit is valid only with at least two nodes, exactly one source and
         // exactly one drop.
         if(  getCktNodeListSize() >= 2 &&
              getSourcesSize() == 1 && getDropsSize() == 1 )
         {
            return true;
         }

         if( dbgOn() )
         {
            db.println( "Circuit has invalid nodes/drops/sources" );
         }

         return false;
      }

      return super.validateCircuitTopology();
   }

   protected void getNodeLevelSourcesAndDrops( List sources, List drops )
   {
      super.getNodeLevelSourcesAndDrops( sources, drops );

      // check if user is currently changing drop info on circuit
      if( circuitInfoActive() ) return;

      // walk thru all the nodes...internally determine the drops based on 
      // number of paths added/associated with the particular node.

      Iterator iter = getCircuitNodes().iterator();

      while( iter.hasNext() )
      {
         NetCircuitNode node = ( NetCircuitNode )iter.next();
         try
         {
            // Only nodes with exactly one path give an end. The first such node becomes the source
            // only if the superclass added no source. Every later one becomes a drop.
            if( node.getPathList().size() == 1 )
            {
               // create a new node level drop from the "single" available path. 
               NetCircuitEnd ckt = NetCircuitEndFactory.
                  createNodeDrop( getCircuitType(), node.getNetElement() );

               if( sources.size() == 0 )
               {
                  if( dbgOn() ) db.println( "OCHCC ITU TL1, Added node level source" );
                  sources.add( ckt );
               }
               else
               {
                  if( dbgOn() ) db.println( "OCHCC ITU TL1, Added node level drop" );
                  drops.add( ckt );
               }
            }
         }
         catch( AbstractCmsObjectNotExistException e )
         {
           if( dbgOn() )
             db.println( "OchccCircuit.getNodeLevelSourcesAndDrops: circuit is being deleted" );
         }
      }
   }
  public ICircuitSize getCircuitSizeObj()
  {
    return CircuitSize.SIZE_OCHCC;
  }

  //-------------------------------------------------------------------------
  // compatibility
  //-------------------------------------------------------------------------
   public int getCircuitSize()
   {
     return CircuitSize.SIZE_OCHCC.value();
   }
   
   /**
    * Returns the specific size of the OCHCC circuit.
    */ 
   public int getSpecificSize()
   {
      // Zero means the size is unknown. It is then taken lazily from the width of the first
      // circuit node, and stays zero while there is no source node.
      if( specificSize == 0 )
      {
         // size not known yet; take it from the first circuit node
         if( getSrcCircuitNode() != null )
         {
            specificSize =
               ((OchccCircuitNode)getCircuitNodes().get(0)).getPathWidth();
         }
      }
      return specificSize;
   }

   public CircuitCreatInfo.TrunkInfo getSrcTrunkInfo( )
   {
      return( srcTrunkInfo );
   }

   public CircuitCreatInfo.TrunkInfo getDropTrunkInfo( )
   {
      return( dropTrunkInfo );
   }

   public void applyTrunkAttrs( IEntityModel specSrc,
                                IEntityModel specDst,
                                CircuitCreatInfo.TrunkInfo trunkAttrs )
      throws NoSuchEquipment, DetailedConfigError, AbstractCmsNoSuchEntityException,
             NoSuchInterface, WrongInterfaceType, ConfigError, ObjNotFound
   {
      // If there is no trunk Port info, then do not modifying the trunk card data.
      srcTrunkInfo = null;
      dropTrunkInfo = null; 
      if( trunkAttrs == null ) // If the Trunk info object is null.
      {
        if( db.on() ) db.println( "Cannot apply null trunk attrs" );
        return;
      }
      
      if( OchTrailHelper.isLineCard( specSrc ) ||
          OchTrailHelper.isLineCard( specDst ) )
      {
        if( db.on() ) db.println( "Cannot apply null trunk attrs to ITU-T line cards." );
        return;
      }

      IEntityModel trunkSrc = OchTrailHelper.getWorkingTrunk( specSrc );
      IEntityModel trunkDst = OchTrailHelper.getWorkingTrunk( specDst );

      // In-use state is read before any write. A trunk that is in use gets no saved info, so it is
      // neither changed nor restored.
      boolean isSrcInUse = OchTrailHelper.isTrunkInUse( trunkSrc );
      boolean isDstInUse = OchTrailHelper.isTrunkInUse( trunkDst );
      
      if( db.on() ) 
      {
        db.println( "Applying trunk attrs: isSrcInUse = " + isSrcInUse +
                    ", isDstInUse = " + isDstInUse );
      } 
      // Modify trunk card data by applying trunk Port info, once the information
      // is extracted from the trunk card.
      // If a trunk is in use, then the information is not retrieved and the trunk
      // card data is not restored onto the Trunk cards in the event of circuit
      // creation failure.
      if( !isSrcInUse )
      {
         // The current attributes must be read before setTrunkAttrs overwrites them. Without this
         // read there would be nothing to restore.
         srcTrunkInfo = OchTrailHelper.getTrunkAttrs( trunkSrc );

         if( db.on() ) 
           db.println( "Stored src trunk attrs: " + srcTrunkInfo );

         OchTrailHelper.setTrunkAttrs( trunkAttrs, trunkSrc );
      }

      if( !isDstInUse )
      {
         dropTrunkInfo = OchTrailHelper.getTrunkAttrs( trunkDst );

         if( db.on() ) 
           db.println( "Stored dst trunk attrs: " + dropTrunkInfo );

         OchTrailHelper.setTrunkAttrs( trunkAttrs, trunkDst );
      }

      if( db.on() ) 
        db.println( "Applied trunk attrs: " + trunkAttrs );
   }
   
   public void restoreTrunkAttrs( ) throws Exception
   {
      // This throws if the circuit has no source or no drop yet. provision() catches that
      // exception and logs it.
      INetCircuitEnd srcEnd = ( INetCircuitEnd )getSources().get( 0 ); 
      INetCircuitEnd dropEnd = ( INetCircuitEnd )getDrops().get( 0 ) ;

      IEntityModel specSrc = srcEnd.getEntityModel();
      // Restore writes to the working trunk of each endpoint, which is the trunk that
      // applyTrunkAttrs read from and wrote to.
      IEntityModel specDst = dropEnd.getEntityModel();

      IEntityModel workingSrc =
          OchTrailHelper.getWorkingTrunk( specSrc );
      IEntityModel workingDst =
          OchTrailHelper.getWorkingTrunk( specDst );
 
      // Only the source working trunk is checked here. applyTrunkAttrs returns early for line
      // cards on either end, so in that case both saved infos are null and nothing would be
      // restored anyway.
      if( OchTrailHelper.isLineCard( workingSrc ) )
      {
        if( db.on() ) 
          db.println( "Line Cards , Apply skipped." ); 

        return;
      }

      // the last failure is rethrown after both trunks were tried
      Exception caughtException = null;

      // A null saved info means that trunk was in use, or was never touched, when the attributes
      // were applied. Such a trunk is left as it is.
      if( srcTrunkInfo != null )
      {
         try
         {
            if( db.on() ) 
              db.println( "Restoring src trunk attrs: " + srcTrunkInfo );

            OchTrailHelper.setTrunkAttrs( srcTrunkInfo, workingSrc );
         }
         catch( Exception e )
         {
            caughtException = e;
            if( db.on() )
              db.println( "Got exception while restoring src trunk attrs: " 
                          + e.getMessage() ); 
         }
      }

      if( dropTrunkInfo != null )
      {
         try
         {
           if( db.on() ) 
             db.println( "Restoring dst trunk attrs: " + dropTrunkInfo );

            OchTrailHelper.setTrunkAttrs( dropTrunkInfo, workingDst );
         }
         catch( Exception e )
         {
            caughtException = e;
            if( db.on() )
              db.println( "Got exception while restoring dst trunk attrs: " 
                          + e.getMessage() ); 
         }
      }

      // Both trunks are tried before anything is thrown. If both fail, only the drop-side
      // exception reaches the caller.
      if( caughtException != null )
      {
         throw caughtException;
      }

      if( db.on() ) 
        db.println( "Restored trunk attrs" );
   }

   public IRevertiveBehavior getSrcReversion( )
   {
      return( srcReversion );
   }

   public IRevertiveBehavior getDropReversion( )
   {
      return( dropReversion );
   }

   /**
    * Applies the reversion behavior to the working trunks of both endpoints
    * when both endpoints are protected. The original reversions are stored
    * first so that they can be restored.
    * @param specSrc EntityModel of source.
    * @param specDst EntityModel of destination.
    * @param reversions Object holding the new reversion settings to be applied.
    */
   public void applyReversions( IEntityModel specSrc,
                                IEntityModel specDst,
                                IRevertiveBehavior reversions )
      throws AbstractCmsNoSuchEntityException, NoSuchEquipment, 
             AbstractCmsNoSuchElementException, ObjNotFound
   {
    // If there is no reversion info, then do not modifying the trunk card data.
    if( reversions == null ) // If the reversion object is null.
    {
      if( db.on() ) db.println( "Cannot apply null reversions" );
      return;
    }
     // Apply reversion only if the trunk is protected
     if( !( OchTrailHelper.isProtected( specSrc ) &&
            OchTrailHelper.isProtected( specDst ) ) )
     {
        // This is the case where the ports are non-protected.
        srcReversion = null;
        dropReversion = null;
     }
     else
     {
        specSrc.getNodeModel();
        specDst.getNodeModel();

        // Need to get the working Trunks in order to set Reversions.
        IEntityModel workingSrc =
          OchTrailHelper.getWorkingTrunk( specSrc );
        IEntityModel workingDst =
          OchTrailHelper.getWorkingTrunk( specDst );
 
        // The originals are saved before the new values are written. If the first setReversion
        // throws, both saved values are already set, so a restore writes back to both trunks.
        srcReversion = 
          OchTrailHelper.getReversion( workingSrc );
        dropReversion = 
          OchTrailHelper.getReversion( workingDst );
 
        if( db.on() ) 
          db.println( "Stored reversions: " + srcReversion + ", " +
                      dropReversion );

        // Modify reversion behavior by applying the given reversions,
        // once the reversion values are extracted from the trunk cards.

        OchTrailHelper.setReversion( reversions, workingSrc );
        OchTrailHelper.setReversion( reversions, workingDst );
     }
       
     if( db.on() ) 
       db.println( "Applied reversion: " + reversions );
   }

   /**
    * This method restores the reversions already obtained from the
    * cards onto the cards for which they were modified by the applyReversion
    * methods.
    */
   public void restoreReversions() throws Exception
   {
      INetCircuitEnd srcEnd  = ( INetCircuitEnd )getSources().get( 0 ); 
      INetCircuitEnd dropEnd = ( INetCircuitEnd )getDrops().get( 0 ) ; 

      // the last failure is rethrown after both trunks were tried
      Exception caughtException = null;
    
      if( srcReversion != null )
      {
         if( db.on() ) 
           db.println( "Restoring src reversion: " + srcReversion );

         try
         {
            IEntityModel workingSrc =
                OchTrailHelper.getWorkingTrunk( srcEnd.getEntityModel() );
            OchTrailHelper.setReversion( srcReversion, workingSrc );
         }
         catch( Exception e )
         {
            caughtException = e;
            if( db.on() )
              db.println( "Got exception while restoring src reversion: " 
                          + e.getMessage() ); 
         }
      }

      if( dropReversion != null )
      {
         if( db.on() ) 
           db.println( "Restoring dst reversion: " + dropReversion );

         try
         {
            IEntityModel workingDrop =
                OchTrailHelper.getWorkingTrunk( dropEnd.getEntityModel() );
            OchTrailHelper.setReversion( dropReversion, workingDrop );
         }
         catch( Exception e )
         {
            caughtException = e;
            if( db.on() )
              db.println( "Got exception while restoring dst reversion: " 
                          + e.getMessage() ); 
         }
      }

      // Both trunks are tried before anything is thrown. If both fail, only the drop-side
      // exception is rethrown.
      if( caughtException != null )
      {
         throw caughtException;
      }

      if( db.on() ) 
        db.println( "Restored original reversions" );
   }

   public int getProtType( )
   {
      // The value is 3 unless the first source is protected, in which case it is 8.
      int protType = 3;

      if( isSplitterProtected() )
      {
         protType = 8;
      }

      return( protType );
   }

   public boolean isCircuitProtected( )
   {
      return( isSplitterProtected() );
   }

   private boolean isSplitterProtected( )
   {
      boolean retVal = false;

      // A circuit with no sources, or whose source entity cannot be found, counts as unprotected.
      if( getSources().size() > 0 )
      {
         INetCircuitEnd src = ( INetCircuitEnd )getSources().get( 0 ); 

         try 
         {
            IEntityModel entSrc = src.getEntityModel();
            retVal = OchTrailHelper.isProtected( entSrc );
         }
         catch( ObjNotFound e )
         {
            if( db.on )
              db.println( "Cannot get source port: " + e.getMessage() ); 
         }
      }
      return( retVal );
   }
}
