package sellatix.cms.route;

public class VcatFilter  {
}
