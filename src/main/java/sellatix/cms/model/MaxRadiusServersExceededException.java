/*
 * A checked exception that always carries a cause, optionally with a message, and adds no state of
 * its own.
 */
package sellatix.cms.model;

public class MaxRadiusServersExceededException extends java.lang.Exception {
  public MaxRadiusServersExceededException(Throwable cause) { super(cause); }
  public MaxRadiusServersExceededException(String msg, Throwable cause) { super(msg, cause); }
}
