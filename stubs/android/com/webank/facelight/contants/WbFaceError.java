// Stand-in for the face-verification SDK's error (com.webank.facelight.contants.WbFaceError).
package com.webank.facelight.contants;

/**
 * Unlike the SDK class, it offers no getters.
 */
public class WbFaceError {
    private final String code;
    private final String desc;

    public WbFaceError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "WbFaceError{code=" + code + ", desc=" + desc + "}";
    }
}
