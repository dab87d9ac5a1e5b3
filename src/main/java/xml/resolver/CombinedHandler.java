/*
 * Interface that merges the two imported handler interfaces into one type and adds no members.
 */
package xml.resolver;

import common.CommonHandler;

public interface CombinedHandler extends base.BaseHandler, CommonHandler {
}
