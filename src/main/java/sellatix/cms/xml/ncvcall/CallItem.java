/*
 * Immutable value pairing an integer call depth with a text string.
 */
package sellatix.cms.xml.ncvcall;

class CallItem
{
  public final int callDepth;
  public final String text;

  public CallItem (int callDepth, String text)
  {
    this.callDepth = callDepth;
    this.text = text;
  }
}
