// Stand-in for the face-verification SDK's result (com.webank.facelight.contants.WbFaceVerifyResult).
package com.webank.facelight.contants;

public class WbFaceVerifyResult {
    private final boolean success;

    public WbFaceVerifyResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
