/*
 * Wraps four unrelated conversions behind one Function and picks which one to run from the integer
 * fixed at construction, so a single class can serve as several different callbacks.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

import java.util.List;

public final class b_2 implements Function<Object, Object> {
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return RequestMonitor.b((List) obj);
            case 1:
                return ImageCapture.a((List) obj);
            case 2:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            // Every selector other than 0, 1 or 2, negative ones included, runs the video encoder
            // lookup, so a bad selector never raises an error here.
            default:
                return VideoEncoderInfoImpl.a((VideoEncoderConfig) obj);
        }
    }
}
