package sellatix.cms.model.circuits;

import sellatix.util.HoLoComparator;
import sellatix.util.HoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

/** An extension to HoLoComparator, which will process AU4s
 * as no Lo situated, non-expandable objects.
 *
 */
public class SpanRowHoLoComparator extends HoLoComparator
{

   /**
    * Stateless shared instance; SpanRow takes it for all its ordering and equality of ranges.
    */
   private static SpanRowHoLoComparator myComparator = new SpanRowHoLoComparator();

   /** Returns an instance of this comparator.
    */
   public static HoLoComparator instance()
   {
      return myComparator;
   }

   /** You either get this object via the static accessor, or via
    * derived class construction.
    */
   protected SpanRowHoLoComparator()
   { }


   // framing type 1 is AU4
   static boolean isAu4(IHoNum ho)
   {
      // Framing type 1 is treated as AU4 throughout this comparator.
      return (ho != null && ho.getFramingType() == 1);
   }

   static boolean isAu4(ILoNum lo)
   {
      return (lo != null && lo.getFramingType() == 1);
   }

   // Overridden compare method//////////////////////////////
   /** Overrided compare method to check for AU4 SpanRow compares, which are
    * different than Au3/TU3s when compared against each other.
    */
   protected int compare( IHoNum hoNum1, ILoNum loNum1,
                          IHoNum hoNum2, ILoNum loNum2)
   {
      int result = 0;
      // Any AU4 operand sends both sides to the plain HO/LO comparison, so AU4 rows are never
      // treated as adjacent to their neighbours.
      if (isAu4(hoNum1) || isAu4(hoNum2) || isAu4(loNum1) || isAu4(loNum2))
      {
         // AU4s are different in that they have a fixed integer boundary, so even if
         // their LO portions are defined, we use the standard HoLoNum compare to
         // make them stand-offish (not adjacent).
         result = HoLoNum.compare(hoNum1, loNum1, hoNum2, loNum2);
      }
      else
      {
        result = super.compare(hoNum1, loNum1, hoNum2, loNum2);
      }
      return result;
   }
}
