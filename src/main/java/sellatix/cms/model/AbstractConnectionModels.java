/*
 * Abstract Model base that implements IConnectionModels; the constructor only forwards the debug
 * handle.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

abstract public class AbstractConnectionModels extends Model 
   implements IConnectionModels  { 
  protected AbstractConnectionModels(SDebug debug) {
    super(debug); 
  }
}
