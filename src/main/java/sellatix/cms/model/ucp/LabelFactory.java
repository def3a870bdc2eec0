/*
 * Converts labels between the IDL struct sLabel and the model's ILabel/Label, either singly or
 * element by element over arrays. The LSP encoding crosses as an int through from_int and value,
 * and the s, u, k, l and m fields are copied as they are.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.UcpCircuits.eLspEncoding;
import sellatix.cms.idl.UcpCircuits.sLabel;

public class LabelFactory {
  public static sLabel getLabel(ILabel i) {
    return new sLabel(
      eLspEncoding.from_int(i.getLspEncoding()),
      i.getS(),
      i.getU(),
      i.getK(),
      i.getL(),
      i.getM()
    );
  }
  
  public static ILabel getILabel(sLabel s) {
    return new Label(
      s.encoding.value(),
      s.s,s.u,s.k,s.l,s.m
    );
  }
  
  public static ILabel[] getILabelArray(sLabel[] s) {
    ILabel[] i = new ILabel[s.length];
    for(int index=0; index<s.length; index++)
      i[index]=getILabel(s[index]);
    return i;
  }
  
  public static sLabel[] getLabelArray(ILabel[] i) {
    sLabel[] s = new sLabel[i.length];
    for(int index=0; index<s.length; index++)
      s[index]=getLabel(i[index]);
    return s;
  }
}
