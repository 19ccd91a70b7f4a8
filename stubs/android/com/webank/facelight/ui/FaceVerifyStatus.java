// Stand-in for the face-verification SDK's status holder (com.webank.facelight.ui.FaceVerifyStatus):
// only the liveness mode enum.
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        REFLECTION
    }
}
