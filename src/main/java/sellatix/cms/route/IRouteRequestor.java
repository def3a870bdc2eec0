package sellatix.cms.route;

public interface IRouteRequestor {
}
