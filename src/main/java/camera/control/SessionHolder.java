/*
 * Mutable holder for one session info reference, which is null until assigned.
 */
package camera.control;

import camera2.SessionInfo;

public final class SessionHolder {
        public SessionInfo session;
	}
