package sellatix.cms.ocm;

import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.IOhXconModel;
import sellatix.util.ComparisonUtil;

import java.util.Comparator;

public class OhConnectionModelComparator implements Comparator {
  
  /**
   * Nulls sort first. A term and an xcon are ordered by kind; any other pair, including a pair of
   * the same kind, goes by node id and then index.
   */
  public int compare(Object a, Object b){
    if ((a == null) && (b == null)){
      return 0;
    }
    if (a == null){
      return -1;
    }
    if (b == null){
      return 1;
    }
    IOhConnectionModel o1 = (IOhConnectionModel)a;
    IOhConnectionModel o2 = (IOhConnectionModel)b;
    
    /* terms sort before xcons, then by node id, then by index */
    
    if ((o1 instanceof IOhTermModel) &&
        (o2 instanceof IOhXconModel)){
      return -1;
    }
    if ((o1 instanceof IOhXconModel) &&
        (o2 instanceof IOhTermModel)){
      return 1;
    }
    if (!o1.getNodeModel().equals(o2.getNodeModel())){
      // The ids are compared, not subtracted, so ids far apart in sign keep their order; equal
      // node models fall through to the index.
      return ComparisonUtil.compare(o1.getNodeModel().getNodeId(),
             o2.getNodeModel().getNodeId());
    }
    return o1.getIndex() - o2.getIndex();
  }
}
