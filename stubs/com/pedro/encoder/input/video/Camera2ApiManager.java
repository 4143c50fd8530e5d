/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) Camera2ApiManager: only the output
 * sizes of the cameras of one facing, read from the system's CameraManager.
 */
package com.pedro.encoder.input.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the real manager, which also opens the camera and drives its capture session, this stub
 * only lists output sizes and never opens a camera.
 */
public class Camera2ApiManager {

    private final CameraManager cameraManager;

    public Camera2ApiManager(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public List<Size> getCameraResolutions(CameraHelper.Facing facing) {
        List<Size> sizes = new ArrayList<>();
        int lensFacing = facing == CameraHelper.Facing.FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                StreamConfigurationMap map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (cameraFacing != null && cameraFacing == lensFacing && map != null) {
                    Size[] output = map.getOutputSizes(SurfaceTexture.class);
                    if (output != null) sizes.addAll(Arrays.asList(output));
                }
            }
        } catch (CameraAccessException e) {
            return sizes;
        }
        return sizes;
    }
}
