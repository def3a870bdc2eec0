/*
 * Abstract Model base for element models; the constructor only forwards the debug handle.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

abstract public class AbstractElementModels extends Model {
  protected AbstractElementModels(SDebug debug) {
    super(debug); 
  }
}
