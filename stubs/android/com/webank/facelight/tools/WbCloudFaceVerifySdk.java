// Stand-in for the face-verification SDK (com.webank.facelight.tools.WbCloudFaceVerifySdk): no face
// check is done here. initSdk accepts a session whose values are all filled in, and a started
// verification finishes successfully, so the caller goes on to its own server check.
// Listeners are called on the main thread.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** The session parameters a caller puts in the Bundle under "inputData". */
    public static class InputData implements Serializable {
        final String faceId;
        final String agreementNo;
        final String openApiAppId;
        final String openApiAppVersion;
        final String openApiNonce;
        final String userId;
        final String userSign;
        final FaceVerifyStatus.Mode verifyMode;
        final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String userId, String userSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.userId = userId;
            this.userSign = userSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        boolean isComplete() {
            return !TextUtils.isEmpty(faceId) && !TextUtils.isEmpty(agreementNo)
                    && !TextUtils.isEmpty(openApiAppId) && !TextUtils.isEmpty(openApiAppVersion)
                    && !TextUtils.isEmpty(openApiNonce) && !TextUtils.isEmpty(userId)
                    && !TextUtils.isEmpty(userSign) && verifyMode != null
                    && !TextUtils.isEmpty(keyLicence);
        }
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner loginListener) {
        // Only the "inputData" entry is read; any other options the SDK takes from this Bundle are
        // ignored.
        final InputData inputData = (InputData) data.getSerializable("inputData");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (inputData != null && inputData.isComplete()) {
                    loginListener.onLoginSuccess();
                } else {
                    loginListener.onLoginFailed(new WbFaceError("-1", "参数不完整"));
                }
            }
        });
    }

    /**
     * The context is unused: no capture screen opens, unlike the SDK, which starts its own camera
     * activity; success is posted on the next main-loop turn.
     */
    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener resultListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultListener.onFinish(new WbFaceVerifyResult(true));
            }
        });
    }
}
