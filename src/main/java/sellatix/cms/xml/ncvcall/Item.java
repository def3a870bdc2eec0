/*
 * Mutable record for one element of a parsed expression: a kind code with its type, name, argument
 * count and depth, or a nested MethodCallsExpression for kind 6. toString shows the kind label
 * followed by fqName.
 */
package sellatix.cms.xml.ncvcall;

class Item
{
  public int callType;
  public String fqType;
  public String fqName;
  public int numArgs;
  public int callDepth;
  public boolean isField;
  public MethodCallsExpression methodCall;

  public Item (int callType, String fqName, int numArgs, int callDepth)
  {
    // Leaves fqType null.
    this (callType, null, fqName, numArgs, callDepth);
  }

  public Item (int callType, String fqType, String fqName)
  {
    this (callType, fqType, fqName, 0, 0);
  }

  public Item (int callType, String fqType, int callDepth)
  {
    // fqName is set to "" rather than null, so toString prints nothing after the separator.
    this (callType, fqType, "", 0, callDepth);
  }

  public Item (int callType, String fqType, String fqName, int numArgs, int callDepth)
  {
    this.callType = callType;
    this.fqType = fqType;
    this.fqName = fqName;
    this.numArgs = numArgs;
    this.callDepth = callDepth;
  }

  public Item (MethodCallsExpression methodCall)
  {
    // Only callType and methodCall are set; the other fields keep their defaults, so toString
    // prints "SUB_CALL - null".
    this.callType = 6;  // SUB_CALL
    this.methodCall = methodCall;
  }

  public String toString()
  {
    String callType;
    switch (this.callType)
    {
      case 2:
        callType = "PRIM_CALL";
        break;
      case 1:
        callType = "PIDENT_CALL";
        break;
      case 3:
        callType = "TYPECAST";
        break;
      case 4:
        callType = "FIELD_VAR_ACCESS";
        break;
      case 5:
        callType = "STATIC_TYPE_ACCESS";
        break;
      case 6:
        callType = "SUB_CALL";
        break;
      // Codes outside 1 to 6 print "???".
      default:
        callType = "???";
    }
    return callType + " - " + fqName;
  }
}
