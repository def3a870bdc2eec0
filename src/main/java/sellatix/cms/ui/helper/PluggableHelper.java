/*
 * Builds integer arrays that place an entity in a hierarchy, one entry per level, and joins such
 * arrays into text through PortHelper with a chosen separator.
 */
package sellatix.cms.ui.helper;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.PluggableModel;

public class PluggableHelper {
   /**
    * The result is the parent's numbers plus one entry for this entity: its port if it is a port
    * model, otherwise its position in the parent; a parent that is not pluggable contributes
    * nothing. Example: parent numbers [1, 3] and port 2 give [1, 3, 2].
    */
   public static int[] getHierarchyNums(IEntityModel entity) {
      IEntityModel parent = entity.getParent();
      int[] hierarchyNums;

      if (parent instanceof PluggableModel) {
         PluggableModel parentPluggable = (PluggableModel) parent;
         int[] parentHierarchyNums = parentPluggable.getHierarchyNums();

         hierarchyNums = new int[parentHierarchyNums.length + 1];
         System.arraycopy(parentHierarchyNums, 0, hierarchyNums, 0, parentHierarchyNums.length);
      } else {
         hierarchyNums = new int[1];
      }
      if (entity instanceof IPortModel) {
         hierarchyNums[hierarchyNums.length - 1] = entity.getPort();
      } else {
         hierarchyNums[hierarchyNums.length - 1] = entity.getPositionInParent();
      }
      return hierarchyNums;
   }

   public static int[] buildHierarchyNums(int[] hierarchyStack, int lastNum) {
      int[] hierarchyNums = new int[hierarchyStack.length + 1];

      System.arraycopy(hierarchyStack, 0, hierarchyNums, 0, hierarchyStack.length);
      hierarchyNums[hierarchyNums.length - 1] = lastNum;
      return hierarchyNums;
   }

   public static String getHierarchyNumString(int[] hierarchyNums, char separator) {
      return PortHelper.getConcatenatedString(hierarchyNums, separator);
   }
}
