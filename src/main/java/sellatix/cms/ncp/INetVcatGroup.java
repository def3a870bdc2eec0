/*
 * Groups VCAT member circuits and terminations, with list and size accessors.
 */
package sellatix.cms.ncp;

import java.util.List;

public interface INetVcatGroup
{
  public List getAllMemberCircuits();
  public List getAllVcatTerms();
  public int getMemberCircuitsSize();
  public int getVcatTermsSize();

}
