/*
 * Pairs a reflected Field with a name string (fqname) and compares instances by both values, so
 * two Data built from the same pair are equal and hash alike.
 */
package sellatix.cms.model;

import java.lang.reflect.Field;

// container fields for data
class Data {

  //member vars
  private Field field;
  private String fqname;

  //constructor
  public Data(Field argField, String argFQName)  {
    field = argField;
    fqname = argFQName;
  }

  public Field getField()  {
    return (field);
  }

  public String getFQName()  {
    return (fqname);
  }

  //
  // equals method
  //
  public boolean equals(Object o)  {
    boolean result = ((o != null) && (o instanceof Data));
    if (result)  {
      Data otherData = (Data) o;
      // Both members must be non-null here and in hashCode, or a NullPointerException follows.
      if (field.equals(otherData.field) &&
              fqname.equals(otherData.fqname))  {
        result = true;
      } else  {
        result = false;
      }
    }
    return result;
  }

  public int hashCode() {
    return field.hashCode() + 17*fqname.hashCode();
  }
}
