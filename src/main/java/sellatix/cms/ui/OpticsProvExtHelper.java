/*
 * Builds per-element tables of reach and wavelength attributes for optics elements. Each public
 * getter picks an attribute type and a mode constant; getAllRowAttributes queries every element
 * through the model interface, turns the returned enum arrays into ints with eReachToInt or
 * eWavelengthToInt, and maps each int to an Attribute through the module's attribute map. The
 * combined getters fetch the full and the supported lists for the same elements and mark, row by
 * row, which full entries are supported. All members are static and the private constructor blocks
 * instances.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOpticsProvExtModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.SDebug;

import java.util.HashSet;
import java.util.Set;

public class OpticsProvExtHelper
{
  /**
   * Mode constants for getAllRowAttributes; they only select which model query runs, and their
   * values carry no other meaning.
   */
  private static final int ALL_LINE_REACH = 1;
  private static final int LINE_REACH = 2;
  private static final int ALL_LINE_WAVE = 3;
  private static final int LINE_WAVE = 4;

  // we don't want anyone creating one of these
  private OpticsProvExtHelper() {}

  public static Attribute[][] getWavelengths(ModuleModel mm,
      IOpticsProvExtModel[] ioperm, SDebug db)
  {
    return getAllRowAttributes(mm, ioperm, "declAllWavelength",
                               LINE_WAVE, db);
  }

  /** @return an array of Attribute objects for all available wavelengths */
  public static Attribute[][] getAllWavelengths(ModuleModel mm,
      IOpticsProvExtModel[] ioperm, SDebug db)
  {
    return getAllRowAttributes(mm, ioperm, "declAllWavelength",
                               ALL_LINE_WAVE, db);
  }

  /** @return an array of Attribute objects for all available wavelengths
   *  with entrys corresponding to the wavelengths supported by the
   *  optics element being marked.
   */

  public static Attribute[][] getCombinedWavelengths(ModuleModel mm,
                                                     IOpticsProvExtModel[] oper,
                                                     SDebug db)
  {
    // Both calls query the same elements in the same order, so row i of attr1 and row i of attr2
    // both describe element i.
    Attribute[][] attr1 = getAllWavelengths(mm, oper, db);
    Attribute[][] attr2 = getWavelengths(mm, oper, db);
    // If either lookup found no values for any element it returns null, and then the full list is
    // returned unmarked (or is itself null).
    if (attr1 != null && attr2 != null) {
      // flag the valid all rows with asterisks
      for (int i = 0; i < attr1.length; i++) {
        // The bound check keeps a shorter attr2 from being indexed past its end;
        // markValidSelections edits attr1's rows in place, so its return value is not needed.
        if (i < attr2.length) {
          markValidSelections(attr1[i], attr2[i]);
        }
      }
    }

    return attr1;
  }

  /** @return an array of Attribute objects for the supported reaches **/
  public static Attribute[][] getReaches(ModuleModel mm,
      IOpticsProvExtModel[] oper, SDebug db)
  {
    return getAllRowAttributes(mm, oper, "declDwdmReach",
                               LINE_REACH, db);
  }

  /** @return an array of Attribute objects for all available reaches */
  public static Attribute[][] getAllReaches(ModuleModel mm,
      IOpticsProvExtModel[] oper, SDebug db)
  {
    return getAllRowAttributes(mm, oper, "declDwdmReach",
                               ALL_LINE_REACH, db);
  }

  /** @return an array of Attribute objects for all available reaches
   *  with entrys corresponding to the reaches supported by the
   *  optics element being marked.
   */

  public static Attribute[][] getCombinedReaches(ModuleModel mm,
                                                 IOpticsProvExtModel[] oper,
                                                 SDebug db)
  {
    Attribute[][] attr1 = getAllReaches(mm, oper, db);
    Attribute[][] attr2 = getReaches(mm, oper, db);
    // Same marking as for wavelengths: with all reaches A, B, C and supported reach B, that row
    // becomes A, "B **", C.
    if (attr1 != null && attr2 != null) {
      // flag the valid all rows with asterisks
      for (int i = 0; i < attr1.length; i++) {
        if (i < attr2.length) {
          markValidSelections(attr1[i], attr2[i]);
        }
      }
    }
    return attr1;
  }

  /**
   * Replaces each entry of allAttr that the supported set contains with a new Attribute whose key
   * has " **" appended and whose value is unchanged; membership is a HashSet lookup, so matching
   * rests on Attribute's equals and hashCode.
   */
  private static Attribute[] markValidSelections(Attribute[] allAttr,
                                                 Attribute[] goodAttr)
  {
    Set s = new HashSet(goodAttr.length);
    for (int i = 0; i < goodAttr.length; i++) {
      s.add(goodAttr[i]);
    }
    for (int i = 0, count = allAttr.length; i < count; i++) {
      Attribute orig = allAttr[i];
      if (s.contains(orig)) {
        allAttr[i] = new Attribute(orig.getKey() + " **",
                                   orig.getValue());
      }
    }

    return allAttr;
  }

  /** Performs the work to extract the appropriate attributes
   * @param aType - a constant number that signifies which type of attribute to
   *             extract.
   */
  private static Attribute[][] getAllRowAttributes(
      ModuleModel aMm,
      IOpticsProvExtModel[] aIoperm,
      String aAttributeType,
      int aType,
      SDebug db)
  {
    Attribute[][] allRowAttributes;
    boolean validAttributes = false;
    int[] attributes;

    AttributeMaps attrmaps = ElementDefaults.getAttributeMap(aMm);

    // One row per element, including elements whose query throws.
    allRowAttributes = new Attribute[aIoperm.length][];

    for (int i = 0; i < aIoperm.length; i++) {

      // Starting each element empty means a caught exception leaves that element's row as a
      // zero-length array.
      attributes = new int[0];

      try {
        switch (aType) {
          case ALL_LINE_REACH:
            attributes = new int[1];
            attributes[0] = 0;
            attributes = eReachToInt(aIoperm[i].getAllLineReaches());
            break;
          case LINE_REACH:
            attributes = eReachToInt(aIoperm[i].getLineReaches());
            break;
          case ALL_LINE_WAVE:
            attributes = new int[1];
            attributes[0] = 173;
            attributes = eWavelengthToInt(aIoperm[i].getAllLineWavelengths());
            break;
          case LINE_WAVE:
            attributes = eWavelengthToInt(aIoperm[i].getLineWavelengths());
            break;
        }
      } catch (NoSuchInterface e) {
      } catch (WrongInterfaceType e) {
      } catch (UnsupportedOperation e) {
        // Only UnsupportedOperation is logged; the two earlier catches drop their exception
        // without output.
        if (db.on()) {
          db.println("OpticsProvExtHelper: " + e);
        }
      }

      allRowAttributes[i] = new Attribute[attributes.length];

      // One non-empty row is enough to make the whole result non-null; for elements giving 2, 0
      // and 4 values the rows have lengths 2, 0 and 4.
      if (attributes.length > 0) {
        validAttributes = true;
        for (int j = 0; j < attributes.length; j++) {
          allRowAttributes[i][j] =
              attrmaps.getAttributeForVal(aAttributeType, attributes[j]);
        }
      }
    }

    if (db.on()) {
      if (validAttributes) {
        for (int i = 0; i < allRowAttributes.length; i++) {
          Attribute[] row = allRowAttributes[i];
          for (int j = 0; j < row.length; j++) {
            db.println("allRowAttributes [" + i + "][" + j + "] is "
                               + row[j].getKey());
          }
        }
      } else {
        db.println(" NULL ");
      }
    }

    // Null when no element returned any value, which includes an empty aIoperm.
    return validAttributes ? allRowAttributes : (Attribute[][])null;
  }

  /**
   * Copies each enum's value() in order, so the result has the same length as the input.
   */
  public static int[] eReachToInt(eReach[] aReaches) {
    int intReaches[] = new int[aReaches.length];

    for (int i = 0; i < aReaches.length; i++) {
      intReaches[i] = aReaches[i].value();
    }

    return intReaches;
  }

  public static int[] eWavelengthToInt(eWavelength[] aWavelengths) {
    int intWavelengths[] = new int[aWavelengths.length];

    for (int i = 0; i < aWavelengths.length; i++) {
      intWavelengths[i] = aWavelengths[i].value();
    }

    return intWavelengths;
  }
}
