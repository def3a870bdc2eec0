package sellatix.cms.model.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoLoRange;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Represents one row in the SpanCircuits JTable.
 * <p>
 * The SpanRow contains a NetCircuitSpan for the currently processed NetLink,
 * and a NetCircuit that refers to the NetCircuitSpan. Each NetCircuit has
 * multiple NetCircuitSpans correlated to it.
 */
public class SpanRow implements Comparable
{
   /** Comparator used to order and compare the ranges of the rows. */
   protected static final HoLoComparator holoComp = SpanRowHoLoComparator.instance();
   /** The range describing this row, from the first to last holo num */
   protected IHoLoRange range;
   /**
    * Public and mutable; equals, hashCode and compareTo read it, so changing it while the row sits
    * in a set breaks lookups.
    */
   public INetCircuit circuit;
   public INetCircuitSpan span;

   /** Creates a row from the first to the last HoLoNum */
   public SpanRow( IHoLoNum      first,
                   IHoLoNum      last,
                   INetCircuit  circuit,
                   INetCircuitSpan span )
   {
      init( HoLoFactory.createRange(first, last), circuit, span );
   }

   public SpanRow( IHoNum firstHo, ILoNum firstLo,
                   IHoNum lastHo, ILoNum lastLo, INetCircuit circuit,
                   INetCircuitSpan span )
   {
      init( HoLoFactory.createRange( HoLoFactory.createHoLoNum(firstHo, firstLo),
                                     HoLoFactory.createHoLoNum(lastHo, lastLo) ),
            circuit,
            span );
   }

   /** Create an SpanRow from an HO representing a part of a circuit, without
    * specifying the Los in them this SpanRow carries.
    */
   public SpanRow( IHoNum firstHo, IHoNum lastHo, INetCircuit circuit, INetCircuitSpan span )
   {
      this(firstHo, null, lastHo, null, circuit, span);
   }

   public SpanRow( IHoLoRange range, INetCircuit circuit, INetCircuitSpan span )
   {
      init( range, circuit, span );
   }

   protected void init(IHoLoRange firstLastRange, INetCircuit circuit, INetCircuitSpan span)
   {
      // assumes that the SpanRow compareTo implementation will handle nulls,
      // which is what we're more interested in having right now.
      this.range = HoLoFactory.createRange(firstLastRange);
      // Don't allow a row with span but no circuit.
      // this implies a bidirectional association.
      if (circuit == null && span != null)
      {
        throw new IllegalArgumentException("You can not have a span without a corresponding circuit!");
      }
      this.circuit = circuit;
      this.span = span;
   }

   /** Returns a duplicate of this SpanRow, using all of the same fields except
    * the NetCircuitSpan will be null, but in the same relative position on the
    * SPE as this one was.
    */
   public SpanRow duplicateSpanRowWithoutSpan()
   {
      return new SpanRow( getFirstHo(), getFirstLo(), getLastHo(), getLastLo(),
                          this.getCircuit(), null );
   }

   // Comparable method ///////////////////////////////////
   public int compareTo(Object o)
   {
      SpanRow sr2 = (SpanRow)o;
      int result = holoComp.compare(this.range, sr2.range);
      // Rows with equal ranges but different circuits must not collapse in a TreeSet, so identity
      // breaks the tie: a null circuit sorts first, else hash codes decide.
      if (result == 0 && !(circuit == sr2.circuit))
      {
        // we have two rows with the same range but different circuits.
        if (circuit != null && sr2.circuit != null)
        {
          // if the first is "less" than the second based on hashCode then
          // return less, if "greater" return greater, else return equal
          result = ComparisonUtil.compare(this.circuit.hashCode(), sr2.circuit.hashCode());
        }
        else if ( circuit == null )
        {
          result = -1;
        }
        else
        {
          result = 1;
        }
      }
      return result;
   }

   public IHoLoRange getRange()
   {
      return range;
   }

   /** Returns the instance start HO/Lo number this span contains. */
   public IHoLoNum getFirst()
   {
      if ( range == null )
         return null;
      else
         return range.getFirst();
   }

   /** Returns the instance end HO/Lo number this span contains. */
   public IHoLoNum getLast()
   {
      if ( range == null )
         return null;
      else
         return range.getLast();
   }

   /** Returns the instance start HO number this span contains. */
   public IHoNum getFirstHo()
   {
      IHoLoNum holo = getFirst();
      return ( (holo == null) ? null : holo.getHoNum() );
   }

   /** Returns the instance end HO number this span contains. */
   public IHoNum getLastHo()
   {
      IHoLoNum holo = getLast();
      return ( (holo == null) ? null : holo.getHoNum() );
   }

   /** Returns the instance start LO number this span contains. */
   public ILoNum getFirstLo()
   {
      IHoLoNum holo = getFirst();
      return ( (holo == null) ? null : holo.getLoNum() );
   }

   /** Returns the instance end LO number this span contains. */
   public ILoNum getLastLo()
   {
      IHoLoNum holo = getLast();
      return ( (holo == null) ? null : holo.getLoNum() );
   }
   /** Returns the circuit object. */
   public INetCircuit getCircuit()
   {
      return circuit;
   }

   /** Returns the current NetCircuitSpan object. */
   public INetCircuitSpan getSpan()
   {
      return span;
   }

   /** Returns true if the HoNum is at or after the first HoLoNum and
    * before the last HoLoNum of this row.
    */
   public boolean doesContain(IHoNum ho)
   {
      // Inclusive at the first HO/LO, exclusive at the last.
      return ( holoComp.compare(ho, getFirst()) >= 0 &&
               holoComp.compare(ho, getLast()) < 0 );
   }

   /** Returns true if the HoNum is contained inside this row as a
    * straddler, in other words, the HoNum is after the first
    * HoLoNum and before the last HoLoNum.
    */
   public boolean doesStraddle(IHoNum ho)
   {
      // Both ends exclusive, unlike doesContain.
      return ( holoComp.compare(getFirst(), ho) < 0 &&
               holoComp.compare(ho, getLast() ) < 0  );
   }


   /**
    * Equality for SpanRow objects is dependent upon equality of its
    * members.
    */
   public boolean equals(Object sr)
   {
     boolean isEqual = false;
     if (sr instanceof SpanRow)
     {
       SpanRow srTest = (SpanRow)sr;
       if (null != this.circuit)
       {
         // Circuits and spans must match as well as the range; null must match null.
         isEqual = (this.range.equals(srTest.getRange()) && this.circuit.equals(srTest.getCircuit()));
       }
       else
       {
         isEqual = this.range.equals(srTest.getRange());
         if (null != srTest.getCircuit())
         {
           isEqual = false;
         }
       }
       if (null != this.span)
       {
         isEqual = isEqual && this.span.equals(srTest.getSpan());
       }
       else
       {
         if (null != srTest.getSpan())
         {
           isEqual = false;
         }
       }
     }
     return isEqual;
   }

   /**
    * Returns a hashcode for a SpanRow object
    */
   public int hashCode()
   {
     int value = 17;
     // store the elements of the SpanRow object in the hashcode value
     value = 37 * value + this.range.hashCode();
     if (null != this.circuit)
     {
       value = 37 * value + this.circuit.hashCode();
     }
     if (null != this.span)
     {
       value = 37 * value + this.span.hashCode();
     }
     return value;
   }


   /** Returns a Set of unused SpanRows between the passed stopHoLo and the
    * start of this SpanRow.
    */
   public Set findUnusedSpanRow(IHoLoNum stopHoLo )
   {
      return SpanRow.findUnusedSpanRow( getFirstHo(), getFirstLo(), stopHoLo );
   }

   /** Returns a Set of empty SpanRows covering the gaps between the given
    * stopHoLo and the given start HO/LO numbers.  Note that the LO portion
    * of stopHoLo is changed when the HOs differ.
    * <p>
    * Returns an empty set if stopHoLo is null or there are no unused rows
    * in this range.
    */
   public static Set findUnusedSpanRow(
        IHoNum startHoNum,
        ILoNum startLoNum,
        IHoLoNum stopHoLo)
   {
      Set result = new HashSet();
      int startLoLoNum = -1;
      int stopLoLoNum = -1;
      Object loGap = null;
      if (null == stopHoLo)
      {
        return result;
      }
      IHoNum stopHoNum = stopHoLo.getHoNum();
      ILoNum stopLoNum = stopHoLo.getLoNum();
      // Two paths: across different HOs the free space splits into a whole-HO gap plus LO tails on
      // each HO; on one HO only LO gaps lie between.
      boolean isOnSameHo = holoComp.isEqual(stopHoNum, startHoNum);

      // if end Ho != stop Ho, then finish off the start SpanRow plus add any
      // open HOs in between
      if ( !isOnSameHo )
      {
        // The HOs strictly between the previous end and this start; null when they are adjacent.
        IHoLoRange lastGap = HoLoFactory.createGap(stopHoNum, startHoNum, holoComp);
        if (lastGap != null)
        {
          result.add(new SpanRow(lastGap, null, null));
        }
      }
      if (!isOnSameHo)
      {
        // starting/ending HOs are not equal, assign the instance ends to be
        // on instance end/starts of HOs
        // we will create new empty spans out from the startHo and stopHo,
        // plus blank out the HOs in between
        List gapResults = HoLoFactory.createGaps(null, startLoNum, holoComp);
        Iterator gapIter = gapResults.iterator();
        while (gapIter.hasNext())
        {
          IHoLoRange range = (IHoLoRange)gapIter.next();
          range.getFirst().setHoNum(startHoNum);
          range.getLast().setHoNum(startHoNum);
          result.add(new SpanRow(range, null, null));
        }
        // Mutates the caller's stopHoLo, which createUnusedSpanRows replaces each pass so the
        // change is not reused.
        stopHoLo.setLoNum(startLoNum);
        // From the previous row's end LO to the end of its HO, placed on the stop HO.
        gapResults = HoLoFactory.createGaps(stopLoNum, null, holoComp);
        gapIter = gapResults.iterator();
        while (gapIter.hasNext())
        {
          IHoLoRange range = (IHoLoRange)gapIter.next();
          range.getFirst().setHoNum(stopHoNum);
          range.getLast().setHoNum(stopHoNum);
          result.add(new SpanRow(range, null, null));
        }
      }
      // if end Ho = stop Ho, then create LO Gaps in between the given
      // portions
      else
      {
        // we will create an empty SpanRow from the end Lo to the start Lo
        // of the passed stopHoLo, if it is not null
        List gapResults = HoLoFactory.createGaps(stopLoNum, startLoNum, holoComp);
        Iterator gapIter = gapResults.iterator();
        while (gapIter.hasNext())
        {
          IHoLoRange range = (IHoLoRange)gapIter.next();
          range.getFirst().setHoNum(startHoNum);
          range.getLast().setHoNum(startHoNum);
          result.add(new SpanRow(range, null, null));
        }
      }
      return result;
   }



   /** Returns a String representation of the circuit name and the HO
    * numbers of this row.
    * @see #getFirstHo()
    * @see #getLastHo()
    */
   public String toString()
   {
      String circuitName = "[Null circuit]";
      if (circuit != null)
         circuitName = circuit.getCircuitName();
      // Last HO is printed before first; a row with a null range throws here.
      return "Circuit '" + circuitName + "' using HO " + getLastHo().getHoNum() +
             " through " + getFirstHo().getHoNum();
   }


   /** Returns a string of this SpanRow, used for debugging
    */
   public String prettyString()
   {
     String holoPrefix = "";
     if (range != null)
     {
       holoPrefix = range.prettyString();
     }
     else
     {
        holoPrefix = "null";
     }
     String circuitName = "null";
     if (circuit != null)
     {
       circuitName = circuit.getCircuitName();
     }
     else
     {
        circuitName = "null";
     }
     return
       "range=" + holoPrefix + ", " +
	     "circuit=" + circuitName + ", " +
	     "span=" + ( (span == null) ? "null" : span.toString() );
   }

   private static SDebug db = new SDebug("SpanRow");

}
