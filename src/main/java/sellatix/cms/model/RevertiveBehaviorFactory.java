/*
 * Converts revertive behavior between the IDL struct and the model interface in both directions,
 * and builds the model form from two text values.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;

/*
 * Provides convenient access to Idl version of IRevertiveBehavior
 */
public class RevertiveBehaviorFactory
{
    public static sRevertiveBehavior getRevertiveBehavior(IRevertiveBehavior irb) {
        return new sRevertiveBehavior(
                eReversionMode.from_int(irb.getReversionMode()),
                irb.getReversionTime());
    }
    
    public static IRevertiveBehavior getIRevertiveBehavior(sRevertiveBehavior srb) {
        return new RevertiveBehavior(srb.reversionMode.value(),
                srb.reversionTime);
    }
    
    /**
     * Any text other than true, in any case, gives mode 1, so ("TRUE", "30") yields mode 2 and
     * time 30; a non-numeric time makes parseInt throw NumberFormatException.
     */
    public static IRevertiveBehavior getIRevertiveBehavior(String revertiveMode, String revertiveTime) {
        // mode 2 when revertive, otherwise mode 1
        return new RevertiveBehavior(
                revertiveMode.equalsIgnoreCase("true") ? 2 : 1,
                        Integer.parseInt(revertiveTime));
    }
}
