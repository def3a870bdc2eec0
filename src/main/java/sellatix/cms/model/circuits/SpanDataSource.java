package sellatix.cms.model.circuits;

import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IFramingType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.AbstractNetLink;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.circuits.SpanCircuitsPane;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

/** This is a data source class that processes the spanRows to a JTable.
 *
 */
public class SpanDataSource extends AbstractRowDataSource
   implements Observer
{
   /**
    * Singleton manager; the constructor registers this as its observer, so dispose must run or
    * this source stays reachable from the manager.
    */
   private final NetCircuitManager ncm = NetCircuitManager.instance();
   private static final HoLoComparator holoComp = HoLoComparator.instance();
   private final Network net = Network.instance();
   private INetLink forwardLink;
   private INetLink reverseLink;
   /**
    * Every circuit this source observes; kept so deleteCircuitObservers can undo exactly the
    * registrations made by registerWithAllCircuits.
    */
   private List allCircuits = new ArrayList();
   /** This is not the cached SpanRow list, but this is the circuit list that
    * backs the cached SpanRow list, in the same order.
    */
   private List circuits = new ArrayList();
   /** Make sure we protect shared references to this list! */
   private List spanRows = Collections.synchronizedList( new ArrayList() );
   /**
    * Cached result of the last refresh; fireDataChanged compares against it to decide between a
    * structure change and a plain data change.
    */
   boolean atLeastOneUpsrInPreviousSpanRows = false;
   /** A reference to the SpanCircuitsPane that is containing the JTable that
    * renders this datasource, so that whenever the spanRows changes,
    * I can make sure the containing SpanCircuitsPane can multiplex the table
    * based on the <code>atLeastOneUpsrInPreviousSpanRows</code> field.
    */
   private SpanCircuitsPane scp;
   private static SDebug db = new SDebug("SpanDataSource");
   private SdsDebug dumpDebug = new SdsDebug("SpanDataSourceDump");

   /** Creates a new SpanDataSource with the given containing SpanCircuitPane. */
   public SpanDataSource(SpanCircuitsPane scp)
   {
      ncm.addObserver(this);
      this.scp = scp;
   }

   /** Sets the Forward and Reverse NetLinks for this data source, forcing
    * a re-parse of the datasource.  Normally you would just call this once
    * when you're wanting the SpanCircuitsPane to be using this datasource.
    */
   public void setNetLink(INetLink forwardLink)
   {
      this.forwardLink = forwardLink;

      // Rows from both directions of the link are merged, so the reverse link is looked up once
      // here; a null result is skipped by getLinkCircuits.
      this.reverseLink = net.findReverseLink(forwardLink);
      // Runs the full manager path so the rows are rebuilt and every circuit gets this observer,
      // not only a refresh.
      update( ncm, null );
   }

   /** For unit testing, creates the unused span rows without a link.
    */
   public Set TestUnusedSpanRows(Set usedRows)
   {
     // A null link means no HO bounds apply, so only gaps between the given rows are produced,
     // with no leading or trailing free range.
     return createUnusedSpanRows(usedRows, (INetLink) null);
   }

   /** Always call this before you forget about a SpanDataSource.  It will
    * delete the NetCircuitManager Observer connection, and delete the
    * Observer connections to all of the NetCircuits that it's
    * managing.
    */
   public void dispose()
   {
      // Order matters less than completeness: circuit observers are removed using allCircuits,
      // then the manager observer, so no later update can refill spanRows.
      dumpDebug.dispose();
      // make sure we release these guys too
      spanRows.clear();
      deleteCircuitObservers();
      circuits = new ArrayList();
      ncm.deleteObserver(this);
   }


   // Observer methods... NetCircuit Events
   /** Gets notified whenever the NetCircuitManager changes, or whenever
    * any NetCircuit that this DataSource has registered with changes.
    * Begins the processing of the NetCircuits into a Set of SpanRows,
    * which is then cached and the JTable is notified to re-render itself.
    */
   public synchronized void update(Observable obs, Object obj)
   {
      // A manager change may add or remove circuits, so observers are re-registered; a single
      // circuit change only needs the rows rebuilt.
      if (obs == ncm)
      {
         refreshCircuits();
         registerWithAllCircuits();
      }
      else if (obs instanceof INetCircuit)
      {
         refreshCircuits();
      }
   }

   /** Registers this as an Observer to all of the NetCircuits.
    */
   private void registerWithAllCircuits()
   {
      // Old registrations are removed first so a circuit kept across the refresh is not observed
      // twice and removed circuits stop notifying.
      deleteCircuitObservers();
      allCircuits = ncm.getCircuits();
      Iterator allCircuitIter = allCircuits.iterator();
      while (allCircuitIter.hasNext())
      {
         INetCircuit nc = (INetCircuit)allCircuitIter.next();
         nc.addObserver(this);
      }
   }

   /** Refreshes the circuit list, called whenever the circuit list changes or
    * circuits are fiddled with in some way.  Checks for differences in the
    * list, then updates it after checking, notify the JTable to update itself.
    */
   private void refreshCircuits()
   {
      // TreeSet orders rows by SpanRow.compareTo, which createUnusedSpanRows relies on to walk the
      // gaps in HO/LO order.
      Set allRows = new TreeSet();

      if (db.on) db.println("refreshCircuits: processing forward link");
      getLinkCircuits(allRows, forwardLink, null);
      if (db.on) db.println("refreshCircuits: processing reverse link");
      getLinkCircuits(allRows, reverseLink, null);
      // Gap rows are built from the used rows only, before they are merged, so gaps are not
      // computed against other gap rows.
      Set unusedRows = createUnusedSpanRows(allRows, forwardLink);
      if (!unusedRows.isEmpty())
      {
         allRows.addAll( unusedRows );
      }

      // now allRows is a sorted list of all of the used SpanRows and the
      // unused rows have been included already, so replace the spanRows with
      // these new ones.

      boolean selectorFound = false;
      ArrayList newRows = new ArrayList( allRows );
      // List equality uses SpanRow.equals, so a row whose circuit or span changed counts as a
      // change even with the same range.
      if ( spanRows.equals( newRows ) )
      {
         // no changed rows, so double check whether we have an upsr for selector button
         if (db.on) db.println("no change in spanRows, returning");
         // Iterating a synchronized list still needs an explicit lock on it, or a concurrent
         // reader could see it mid-change.
         synchronized (spanRows)
         {
            Iterator spanRowsIter = spanRows.iterator();
            while ( spanRowsIter.hasNext() )
            {
               SpanRow sr = (SpanRow)spanRowsIter.next();
               INetCircuitSpan span = sr.getSpan();
               if (span != null && span.isUpsr())
               {
                  selectorFound = true;
                  break;
               }
            }
         }
      }
      else
      {
         // different set of rows
         spanRows.clear();
         spanRows.addAll( newRows );

         // Rebuilt in row order so circuits.get(i) belongs to spanRows.get(i); unused rows
         // contribute a null entry.
         this.circuits = new ArrayList( spanRows.size() );
         // we're going to reget all circuits from the sorted order list, so
         // that each index in this circuit array matches the row index
         synchronized (spanRows)
         {
            Iterator sri = spanRows.iterator();
            while ( sri.hasNext() )
            {
               SpanRow sr = (SpanRow)sri.next();
               INetCircuitSpan span = sr.getSpan();
               if ( span != null && span.isUpsr() )
                  selectorFound = true;
               circuits.add( sr.circuit );
            }
         }
      }
      fireDataChanged( selectorFound );
   }

   /**
    * A change in the UPSR flag alters the table's columns, so it needs a structure change and the
    * pane is told first; otherwise only the data is refreshed.
    */
   private void fireDataChanged(boolean selectorFound)
   {
      if ( atLeastOneUpsrInPreviousSpanRows != selectorFound )
      {
         if ( db.on() )
            db.println("spanRows changed, plus the selector flag will no longer be " + atLeastOneUpsrInPreviousSpanRows);
         atLeastOneUpsrInPreviousSpanRows = selectorFound;
         scp.showUpsrObjects( atLeastOneUpsrInPreviousSpanRows );
         fireDataStructureChanged();
      }
      else
      {
         if ( db.on() )
            db.println("spanRows changed, but the selector flag will remain " + atLeastOneUpsrInPreviousSpanRows);
         fireDataSourceChanged();
      }
   }

   /** Clients will want to know if at least one of the SpanRows carries
    * a UPSR span.
    */
   public boolean hasAtLeastOneSelector()
   {
      return atLeastOneUpsrInPreviousSpanRows;
   }

   private static void addFoundRows(Set allRows, Set unusedSpanRows)
   {
      // now process the unusedSpanRows into allRows
      if ( !unusedSpanRows.isEmpty() )
      {
         Iterator unusedRowIter = unusedSpanRows.iterator();
         while (unusedRowIter.hasNext())
         {
            SpanRow newDummyRow = (SpanRow)unusedRowIter.next();
            allRows.add( newDummyRow );
         }
      }
   }
   /**
    * Forward and backward overloads differ only in whether the trailing bound comes from the
    * link's valid HO range or from a given HO.
    */
   static Set createUnusedSpanRows(Set usedRows, INetLink link)
   {
     return createUnusedSpanRows(usedRows, null, link);
   }

   static Set createUnusedSpanRows(Set usedRows, IHoNum initialLastHo)
   {
     return createUnusedSpanRows(usedRows, initialLastHo, null);
   }


   /** Creates a set of unused SpanRows from the passed usedRows set, which
    * should be a TreeSet sorted by first HoLoNum.  These created unused
    * SpanRows should be added to the usedRows set to find all free
    * spaces on this link.
    * <p>
    * If a NetLink is given, then the set returned will contain only the unused
    * span rows that fit into the valid range of HO numbers for the link.
    */
   static Set createUnusedSpanRows(Set usedRows, IHoNum initialLastHo, INetLink link)
   {
      Set unusedRows = new TreeSet();
      IHoNum firstHo  = null;
      IHoNum lastHo   = initialLastHo;
      if (null != link)
      {
         AbstractNetLink usablelink = ((AbstractNetLink) link);
         int framingType = usablelink.getSrc().getNodeModel().getFramingType();
         // When the link's first valid HO is after the framing's first HO, the start is set one HO
         // before it, so the first gap begins at the first valid HO rather than at the framing
         // start.
         if (holoComp.compare(HoLoFactory.createFirstHoNum(framingType), usablelink.getFirstValidSrcHo()) < 0)
         {
           firstHo = HoLoFactory.addOffset(usablelink.getFirstValidSrcHo(), -1);
         }
         // One past the last valid HO, so the trailing gap found below reaches the last valid HO
         // itself.
         lastHo = HoLoFactory.addOffset(usablelink.getLastValidSrcHo(), +1);
      }
      // Starts as the position just before the first used row; with firstHo null, the gap before
      // the first row runs from the very start.
      IHoLoNum lastHoLo = HoLoFactory.createHoLoNum(firstHo, null);
      Set emptyRows     = new HashSet();
      int numFound      = 0;
      if (db.on())
      {
         db.fine("total circuit rows=" + usedRows.size());
      }
      Iterator usedRowIter = usedRows.iterator();
      while (usedRowIter.hasNext())
      {
         SpanRow usedSpanRow = (SpanRow)usedRowIter.next();
         if (db.on())
         {
            db.fine("usedSpanRow=" + usedSpanRow.prettyString() + " " +
                    "prevlastHoLo=" + lastHoLo.prettyString("-"));
         }
         emptyRows = usedSpanRow.findUnusedSpanRow(lastHoLo);
         numFound = emptyRows.size();
         if (db.on())
         {
           db.fine("found " + numFound + " unused rows");
           Iterator iter = emptyRows.iterator();
           while(iter.hasNext())
           {
              SpanRow row = (SpanRow)iter.next();
              db.fine("unusedSpanRow=" + row.prettyString());
           }
         }
         unusedRows.addAll(emptyRows);
         // Each gap is measured from the end of the previous used row, which relies on usedRows
         // being sorted by first HO/LO.
         lastHoLo = HoLoFactory.createHoLoNum(usedSpanRow.getLast());
      }
      // there may be open HOs at the end
      if (null != lastHo && lastHoLo.getHoNum() != null)
      {
         emptyRows = SpanRow.findUnusedSpanRow(lastHo, null, lastHoLo);
         numFound = emptyRows.size();
         if (db.on())
         {
           db.fine("found " + numFound + " unused rows");
           Iterator iter = emptyRows.iterator();
           while(iter.hasNext())
           {
              SpanRow row = (SpanRow)iter.next();
              db.fine("unusedSpanRow=" + row.prettyString());
           }
         }
         unusedRows.addAll(emptyRows);
      }
      return unusedRows;
   }

   /** Deletes the Observer connectors from this Observer to every NetCircuit. */
   private void deleteCircuitObservers()
   {
      Iterator allCircuitIter = this.allCircuits.iterator();
      while (allCircuitIter.hasNext())
      {
         INetCircuit nc = (INetCircuit)allCircuitIter.next();
         nc.deleteObserver(this);
      }
   }

   /** Adds SpanRows for the circuits using the specified NetLink to the given set.
    * If you want to look for tunneled circuits, pass a HoNum representing
    * where to look for nested circuits in them.
    */
   private void getLinkCircuits(Set circuitRows, INetLink link, IHoNum tunneledInHoNum)
   {
      IFramingType endFrameType;

      // A missing reverse link simply contributes no rows.
      if (link == null) return;
      // find all of the Spans on this link, and all NetCircuitEnds that may
      // terminate here.
      List circuitSpans = null;
      List circuitEnds = null;
      // Member links of a composite share its circuits, so the composite is queried instead when
      // one exists.
      CompositeNetLink cl = CompositeNetLink.getCompositeLink( link );
      if ( cl != null )
      {
         circuitSpans = ncm.getCircuitSpans( cl );
         circuitEnds = ncm.getEndpointsUseLink( cl );
      }
      else
      {
         circuitSpans = ncm.getCircuitSpans(link);
         circuitEnds = ncm.getEndpointsUseLink(link);
      }
      // process all NetCircuitSpans on the given NetLink
      Iterator spanIter = circuitSpans.iterator();
      while(spanIter.hasNext())
      {
         INetCircuitSpan ncs = (INetCircuitSpan) spanIter.next();
         INetCircuit circuit = ncs.getCircuit();
         ILoNum spanLoNum;
         ILoNum spanStopLoNum;
         IHoNum spanHoNum;
         IHoNum spanStopHoNum;

         // LO circuits occupy a single HO; inside a tunnel the outer span's HO replaces the
         // circuit's own, so nested rows line up under the tunnel.
         if ( circuit.getCircuitTypeObj().isLoCircuitType() )
         {
            // tunnel lo
            if ( tunneledInHoNum != null )
            {
               // we already determined what the HO portion should be
               spanHoNum = tunneledInHoNum;
               spanStopHoNum = tunneledInHoNum;
            }
            else
            {
               // not tunneled, or something else determined the instance start HO
               spanHoNum = ncs.getSrcHoNum();
               spanStopHoNum = spanHoNum;
            }
            spanLoNum = ncs.getLoNum();
            spanStopLoNum = spanLoNum;
         }
         else
         {
            spanHoNum = ncs.getSrcHoNum();
            endFrameType = FramingType.getFramingType(spanHoNum.getFramingType());
            // A HO circuit occupies a run of HOs; its last HO is derived from its size and the
            // framing's path width.
            spanStopHoNum = determineLastHo(spanHoNum, circuit.getCircuitSizeObj(), endFrameType);
            spanLoNum = null;
            spanStopLoNum = null;
         }
         if (db.on) db.println("adding new SpanRow(" +
                                               spanHoNum+ ", " + spanStopHoNum +
                                               ", " + circuit.getCircuitName() + ")");
         // A duplicate returns false from the set and is only logged; the existing row is kept.
         if (!circuitRows.add(new SpanRow(spanHoNum, spanLoNum, spanStopHoNum, spanStopLoNum, circuit, ncs)))
         {
            if (db.on)
            {
              db.println("last add was a duplicate");
            }
         }
         if ( circuit.getCircuitTypeObj().isTunnelCircuitType() )
         {
            // Circuits carried inside the tunnel are added on both tunnel links at the tunnel's
            // HO; this recursion ends only when nested links carry no tunnels.
            getLinkCircuits(circuitRows, circuit.getLotLink(), spanHoNum);
            getLinkCircuits(circuitRows, circuit.getReverseLotLink(), spanHoNum);
         }

         if ( circuit.getCircuitTypeObj().isLAPCircuitType() )
         {
            // Circuits riding this LAP get a row each at the LAP's HO, using their own LO over the
            // HO.
            Iterator cktsInLotIter = ncm.getCircuitsUseLAP(circuit).iterator();
            while( cktsInLotIter.hasNext() )
            {
               INetCircuit lotCkt = (INetCircuit)cktsInLotIter.next();
               if (tunneledInHoNum != null)
               {
                  spanHoNum = tunneledInHoNum;
                  spanStopHoNum = tunneledInHoNum;
               }
               else
               {
                  spanHoNum = ncs.getSrcHoNum();
                  spanStopHoNum = spanHoNum;
               }
               spanLoNum = lotCkt.getLoOverHo();
               spanStopLoNum = spanLoNum;
               if (db.on) db.println("adding new SpanRow(" +
                                     spanHoNum+ ", " + spanStopHoNum +
                                     ", " + lotCkt.getCircuitName() + ")");
               INetCircuitSpan lcs = lotCkt.getCircuitSpanFromNetLink(circuit.getLapLink());
               // The rider's span may be on either direction of the LAP link; a row with a null
               // span is still allowed.
               if (lcs == null) lcs = lotCkt.getCircuitSpanFromNetLink(circuit.getReverseLapLink());

               if (!circuitRows.add( new SpanRow( spanHoNum, spanLoNum,
                                                  spanStopHoNum, spanStopLoNum,
                                                  lotCkt, lcs ) ))
               {
                  if (db.on) db.println("last add was a duplicate");
               }
               }
         }
      }

      // add the CircuitEnds as stub spans to the SpanRows
      Iterator cktEndIter = circuitEnds.iterator();
      while(cktEndIter.hasNext())
      {
         INetCircuitEnd nce = (INetCircuitEnd) cktEndIter.next();
         INetCircuit circuit = ncm.getCircuitFromCircuitEnd(nce);
         if (null == circuit)
         {
            if (db.on())
            {
              db.println("No circuit found with cktEnd = " + ((NetCircuitEnd)nce).prettyString());
            }
            // A circuit end without a circuit is skipped, so any later ends on this link are still
            // processed.
            continue;
         }
         ILoNum spanLoNum = null;
         ILoNum spanStopLoNum = null;
         IHoNum spanHoNum = null;
         IHoNum spanStopHoNum = null;
         IFramingType frameType  = null;

         if ( circuit.getCircuitTypeObj().isLoCircuitType() )
         {
            // tunnel lo
            if ( tunneledInHoNum != null )
            {
               // we already determined what the HO portion should be
               spanHoNum = tunneledInHoNum;
               spanStopHoNum = tunneledInHoNum;
            }
            else
            {
               spanHoNum = nce.getHoNum();
               spanStopHoNum = spanHoNum;
            }
            spanLoNum = nce.getLoNum();
            spanStopLoNum = spanLoNum;
         }
         else
         {
            spanHoNum = nce.getHoNum();
            frameType = FramingType.getFramingType(spanHoNum.getFramingType());
            spanStopHoNum = determineLastHo(spanHoNum, circuit.getCircuitSizeObj(), frameType);
            spanLoNum = null;
            spanStopLoNum = null;
         }
         if (db.on) db.println("adding new SpanRow(" +
                                               spanHoNum+ ", " + spanStopHoNum +
                                               ", " + circuit.getCircuitName() + ")");
         // End points are added with no span, so these rows carry only the circuit.
         if (!circuitRows.add(new SpanRow(spanHoNum, spanLoNum, spanStopHoNum, spanStopLoNum, circuit, null)))
         {
            if (db.on) db.println("last add was a duplicate");
         }
      }

   }

   /** Determines the highest possible HO number in a circuit of the given
    * size whose first HO is at the given HO.
    */
   private static IHoNum determineLastHo(IHoNum firstHo, ICircuitSize cktSize, IFramingType ft)
   {
      // Example: a first HO of 4 with a path width of 3 gives a last HO of 6, since the first HO
      // counts as one.
      return HoLoFactory.addOffset(
        firstHo,
        ft.getFramingTypeHoPathWidth(cktSize.getHoPathWidth()) - 1);
   }

   /** Adds an empty SpanRow from first to last to the passed
    * spanRows set.
    */
   private static void addEmptySpanRow(
        Set spanRows, IHoLoNum first, IHoLoNum last)
   {
      if (db.on)
      {
        db.println("adding empty SpanRow(" + first + ", " + last + ", null, null)");
      }
      spanRows.add(new SpanRow(first, last, null, null));
   }

   /** Returns how many STSs are usable on this link.
    */
   private static int getUsableStsCount( INetLink nl )
   {
      // Links whose type or physical type is not listed report one STS.
      int usableStsCount = 1;
      // link types 1 and 4
      if ( nl.getLinkType() == 1 ||
           nl.getLinkType() == 4 )
      {
         switch( nl.getPhysicalType() )
         {
            case 0:
            case 1:
            case 2:
            case 3:
               usableStsCount = nl.getPhysicalTypeObj().getStsCapacity();
         }
         // protection type 0 halves the capacity
         if ( nl.getProtectionType() == 0 )
            usableStsCount /= 2;
      }
      return usableStsCount;
   }

   // DataSource methods, implemented ////////////////////////////////////////

   /** Returns all available SpanRows for this data source. */
   public Collection getAllObjects()
   {
      Set temp;
      synchronized (spanRows)
      {
         // Copied under the lock so callers can iterate without holding it.
         temp = new HashSet( spanRows );
      }
      return temp;
   }

   /** Returns the SpanRow specified by the given row index.  If the index
    * is invalid, will return null.
    */
   public Object getObjectAtRow(int row)
   {
      SpanRow sr;
      synchronized (spanRows)
      {
         // Check and get share the lock so the list cannot shrink between them.
         if ( (row < 0) || (row >= spanRows.size()) ) return null;
         sr = (SpanRow)spanRows.get(row);
      }
      return sr;
   }

   /** Returns the number of SpanRows in this datasource.
    */
   public int getRowCount()
   {
      return spanRows.size();
   }

   public Class getRowObjectClass()
   {
      return SpanRow.class;
   }

   public class SdsDebug extends SDebug
   {
      SdsDebug( String ownerName )
      { super( ownerName ); }

      public final void dump()
      {

         // Reads circuits without the spanRows lock; entries can be null for unused rows and are
         // skipped.
         Iterator circuitIter = SpanDataSource.this.circuits.iterator();
         while( circuitIter.hasNext() )
         {
            INetCircuit ncc = (INetCircuit)circuitIter.next();
            if ( ncc != null ) ncc.prettyPrint(SpanDataSource.db);
         }

      }
   }
}
