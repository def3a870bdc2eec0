package sellatix.cms.xml.ncvcall;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A static call of the binder put off to the second pass, with the arguments it was to be made
 * with.
 */
public class Thunk
{
  private final Method method;
  private final Object[] args;

  public Thunk (Method method, Object... args)
  {
    this.method = method;
    this.args = args;
    // Set once here, so non-public static methods of the binder can be called later.
    method.setAccessible (true);
  }

  /** Makes the call; a failure of the call comes out as a RuntimeException. */
  public void invoke()
  {
    try
    {
      // The receiver is null, so the method must be static and args must fit its parameters.
      method.invoke (null, args);
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      // Unchecked failures pass through unchanged; checked ones are wrapped.
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      throw new RuntimeException (cause);
    }
    catch (IllegalAccessException e)
    {
      throw new RuntimeException (e);
    }
  }
}
