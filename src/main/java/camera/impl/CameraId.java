/*
 * Holds a camera id string and a config id as a value object. Both are rejected if null at
 * construction. equals and hashCode use the same two fields, so equal ids hash alike and any
 * CameraIdentity.Id reporting the same pair compares equal.
 */
package camera.impl;

import F.f0_2;

/**
 * Identifies a camera by its id string together with a config id.
 */
public final class CameraId extends CameraIdentity.Id {
    public final String cameraIdString;
    public final f0_2 cameraConfigId;

    public CameraId(String cameraIdString, F.f_2 cameraConfigId) {
        // A null argument throws at once, so the getters, equals and hashCode never meet a null
        // field.
        if (cameraIdString == null) {
            throw new NullPointerException("Null cameraIdString");
        }
        this.cameraIdString = cameraIdString;
        if (cameraConfigId == null) {
            throw new NullPointerException("Null cameraConfigId");
        }
        this.cameraConfigId = cameraConfigId;
    }

    @Override
    public final f0_2 getCameraConfigId() {
        return cameraConfigId;
    }

    @Override
    public final String getCameraIdString() {
        return cameraIdString;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) { // fast path
            return true;
        }
        // Compares through the getters, so equality also holds against other CameraIdentity.Id
        // types with matching values.
        if (!(o instanceof CameraIdentity.Id)) {
            return false;
        }
        CameraIdentity.Id that = (CameraIdentity.Id) o;
        return cameraIdString.equals(that.getCameraIdString())
                && cameraConfigId.equals(that.getCameraConfigId());
    }

    @Override
    public final int hashCode() {
        // With id "0" (hashCode 48), the first steps give 1000003 ^ 48 = 1000051; the later
        // multiplications may overflow and wrap.
        int h = 1;
        h *= 1000003;
        h ^= cameraIdString.hashCode();
        h *= 1000003;
        h ^= cameraConfigId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "CameraId{"
                + "cameraIdString=" + cameraIdString
                + ", cameraConfigId=" + cameraConfigId
                + "}";
    }
}
