/*
 * Trace provisioning pane that passes its constructor arguments straight to the generic base. It
 * changes two behaviours: disabling provisioning always forwards false, and no line is ever
 * treated as a protect line.
 */
package sellatix.cms.ui.trace;

import sellatix.cms.model.IGenericTraceLine;
import sellatix.cms.model.TraceMode;
import sellatix.cms.ui.TabbedView;

public class MrcSectionTraceProvPane extends GenericTraceProvPane
{
   public MrcSectionTraceProvPane(String title, TabbedView tabbedView, TraceMode mode,
                                  IGenericTraceLine[] sectionLine, int portType)
   {
      super(title, tabbedView, mode, sectionLine, portType);
   }

   protected void disableProvisioning(int alarm, boolean state)
   {
      // the requested state is ignored; false is always passed on
      super.disableProvisioning(alarm, false);
   }

   /**
    * Returns false for every line, whatever line is passed in.
    */
   protected boolean isProtectLine(IGenericTraceLine line)
   {
      return false;
   }
}
